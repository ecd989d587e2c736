package com.hq.app.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hq.app.R;
import com.bralenor.api.table.User_applyTable;

import java.util.List;

/**
 * Adapter for withdrawal records. Each row shows an item's remark, add_time and score.
 */
public class WithdrawalsRecordAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mInflater;
	List<User_applyTable> mImg_list;

	/**
	 * The list is kept by reference, so changes the caller makes appear after
	 * notifyDataSetChanged. It must be non-null, because getCount reads its size.
	 */
	public WithdrawalsRecordAdapter(Context c, List<User_applyTable> imglist) {
		this.mContext = c;
		this.mInflater = LayoutInflater.from(c);
		this.mImg_list = imglist;
	}
	
	@Override
	public int getCount() {
		return mImg_list.size();
	}

	@Override
	public Object getItem(int position) {
		return mImg_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its three views are looked up only once. Recycled rows get their
		// ViewHolder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_withdrawals_record,
					parent, false);
			holder.tvWalletTitle = (TextView) convertView
					.findViewById(R.id.tv_wallet_title);
			holder.tvWalletTime = (TextView) convertView
					.findViewById(R.id.tv_wallet_time);
			holder.tvWalletPrice = (TextView) convertView
					.findViewById(R.id.tv_wallet_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or empty remark sets empty text. This clears anything a recycled row still shows.
		if (TextUtils.isEmpty(mImg_list.get(position).remark)
				|| mImg_list.get(position).remark.equals("")
				|| mImg_list.get(position).remark == null) {
			holder.tvWalletTitle.setText("");
		} else {
			holder.tvWalletTitle.setText(mImg_list.get(position).remark);
		}
		// A null or empty add_time is handled the same way, blanking the time left from a reused
		// row.
		if (TextUtils.isEmpty(mImg_list.get(position).add_time)
				|| mImg_list.get(position).add_time.equals("")
				|| mImg_list.get(position).add_time == null) {
			holder.tvWalletTime.setText("");
		} else {
			holder.tvWalletTime.setText(mImg_list.get(position).add_time);
		}
		if (TextUtils.isEmpty(mImg_list.get(position).score)
				|| mImg_list.get(position).score.equals("")
				|| mImg_list.get(position).score == null) {
			holder.tvWalletPrice.setText(mImg_list.get(position).score);
		} else {
			holder.tvWalletPrice.setText(mImg_list.get(position).score);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvWalletTitle;
		TextView tvWalletTime;
		TextView tvWalletPrice;
	}

}
