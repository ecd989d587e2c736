/*
 * Supplies a ListView with one row per User_applyTable record, showing its remark, add_time and
 * score in the three text views of the item_withdrawals_record layout. getView keeps the looked-up
 * TextViews in a ViewHolder stored as the row's tag, so findViewById runs only when a row is first
 * inflated. The adapter keeps the list reference it was given, so counts and rows follow whatever
 * that list holds when the ListView asks.
 */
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

public class WithdrawalsRecordAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Read by getCount, getItem and getView; a null list fails on the first getCount.
	 */
	List<User_applyTable> mList;

	public WithdrawalsRecordAdapter(Context c, List<User_applyTable> list) {
		this.mContext = c;
		this.mInflater = LayoutInflater.from(c);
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
		// The id is just the position, so ids change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Without a recycled row, inflate with attachToRoot false so the ListView adds the row
		// itself, then cache the three views in the tag.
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
		// An empty remark sets an empty title explicitly, because a recycled row would otherwise
		// keep the previous record's text.
		if (TextUtils.isEmpty(mList.get(position).remark)
				|| mList.get(position).remark.equals("")
				|| mList.get(position).remark == null) {
			holder.tvWalletTitle.setText("");
		} else {
			holder.tvWalletTitle.setText(mList.get(position).remark);
		}
		if (TextUtils.isEmpty(mList.get(position).add_time)
				|| mList.get(position).add_time.equals("")
				|| mList.get(position).add_time == null) {
			holder.tvWalletTime.setText("");
		} else {
			holder.tvWalletTime.setText(mList.get(position).add_time);
		}
		if (TextUtils.isEmpty(mList.get(position).score)
				|| mList.get(position).score.equals("")
				|| mList.get(position).score == null) {
			holder.tvWalletPrice.setText(mList.get(position).score);
		} else {
			holder.tvWalletPrice.setText(mList.get(position).score);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvWalletTitle;
		TextView tvWalletTime;
		TextView tvWalletPrice;
	}

}
