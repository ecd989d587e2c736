/*
 * Renders User_paysTable records as rows showing remark, time and a signed coin amount in an
 * adapter-backed list widget. The list given to the constructor must be non-null, since getCount
 * calls size on it directly. Rows are recycled through a tagged ViewHolder. Every field is
 * rewritten on each bind, with an empty or "0" fallback, so reused rows show no leftover text.
 */
package com.hq.app.adapter.adaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hq.app.R;
import com.bralenor.api.table.User_paysTable;

import java.util.List;

public class AdAccountDetailRecordAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	List<User_paysTable> mList;

    public AdAccountDetailRecordAdapter(Context context,List<User_paysTable> list) {
    	this.mContext = context;
    	// The inflater is created once here and reused for every new row.
    	mInflater = LayoutInflater.from(mContext);
    	this.mList = list;
    }
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// Inflating against the parent with attachToRoot false keeps the row's layout params
			// while leaving attachment to the list.
			view = mInflater.inflate(R.layout.item_withdrawals_record, parent,
					false);
			holder.tvWalletTitle = (TextView) view.findViewById(R.id.tv_wallet_title);
			holder.tvWalletTime = (TextView) view.findViewById(R.id.tv_wallet_time);
			holder.tvWalletPrice = (TextView) view.findViewById(R.id.tv_wallet_price);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Passes only for a non-null remark with at least one character; otherwise the title is
		// cleared so a recycled row drops the old remark.
		if (!TextUtils.isEmpty(mList.get(position).remark) && !mList.get(position).remark.equals("") && mList.get(position).remark != null) {
			holder.tvWalletTitle.setText(mList.get(position).remark);
		}else{
			holder.tvWalletTitle.setText("");
		}
		if (!TextUtils.isEmpty(mList.get(position).add_time) && !mList.get(position).add_time.equals("") && mList.get(position).add_time != null) {
			holder.tvWalletTime.setText(mList.get(position).add_time);
		}else{
			holder.tvWalletTime.setText("");
		}
		// With coin "50", type "1" displays "+50" and any other type displays "-50"; a null or
		// empty coin displays "0" with no sign.
		if (!TextUtils.isEmpty(mList.get(position).coin) && !mList.get(position).coin.equals("") && mList.get(position).coin != null){
			// type "1" is an income record, anything else an expense
			if (mList.get(position).type.equals("1")) {
				holder.tvWalletPrice.setText("+" + mList.get(position).coin);
			}else{
				holder.tvWalletPrice.setText("-" + mList.get(position).coin);
			}
		}else{
			holder.tvWalletPrice.setText("0");
		}

		return view;
	}


    /**
     * Static, so holders keep no adapter reference; one is created per inflated row and stored in
     * its tag.
     */
    static class ViewHolder {
        TextView tvWalletTitle,tvWalletTime,tvWalletPrice;
    }
}
