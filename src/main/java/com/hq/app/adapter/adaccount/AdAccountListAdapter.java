/*
 * Shows Zhuan_viewTable records in an adapter-backed list widget, each row giving the entry's
 * zhuan_title, add_time and uname in three text views. The constructor's list must be non-null
 * because getCount calls size on it. Convert views are reused through a tagged ViewHolder. Each
 * bind rewrites all three texts, using an empty string when a field is null or empty, so recycled
 * rows never show another record's values.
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
import com.bralenor.api.table.Zhuan_viewTable;

import java.util.List;

public class AdAccountListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	List<Zhuan_viewTable> mList;

    public AdAccountListAdapter(Context context,List<Zhuan_viewTable> list) {
    	this.mContext = context;
    	// Built once from the context and reused for each inflation.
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
		// The position serves as the id, so it changes if rows shift.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// The parent supplies layout params, and attachToRoot is false because the list
			// attaches the row.
			view = mInflater.inflate(R.layout.item_adaccount_click_detail, parent,
					false);
			holder.tvWalletTitle = (TextView) view.findViewById(R.id.tv_wallet_title);
			holder.tvWalletTime = (TextView) view.findViewById(R.id.tv_wallet_time);
			holder.tvWalletPrice = (TextView) view.findViewById(R.id.tv_wallet_price);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Sets the title only when it is non-null and non-empty; null or "" both leave the view
		// blank.
		if (!TextUtils.isEmpty(mList.get(position).zhuan_title) && !mList.get(position).zhuan_title.equals("") && mList.get(position).zhuan_title != null) {
			holder.tvWalletTitle.setText(mList.get(position).zhuan_title);
		}else{
			holder.tvWalletTitle.setText("");
		}
		// The same rule applies to the time: missing values clear the view instead of keeping a
		// recycled row's text.
		if (!TextUtils.isEmpty(mList.get(position).add_time) && !mList.get(position).add_time.equals("") && mList.get(position).add_time != null) {
			holder.tvWalletTime.setText(mList.get(position).add_time);
		}else{
			holder.tvWalletTime.setText("");
		}
		// the price column shows the clicking user's name
		if (!TextUtils.isEmpty(mList.get(position).uname) && !mList.get(position).uname.equals("") && mList.get(position).uname != null) {
			holder.tvWalletPrice.setText(mList.get(position).uname);
		}else{
			holder.tvWalletPrice.setText("");
		}

		return view;
	}


    /**
     * A static holder with one instance per inflated row, reached through the view's tag.
     */
    static class ViewHolder {
        TextView tvWalletTitle,tvWalletTime,tvWalletPrice;
    }
}
