/*
 * Binds a list of Text_listData records to rows of item_hq_buisniess_list_layout for an
 * AdapterView. Each row view is created once and then reused through a ViewHolder stored as the
 * view's tag. For each row, getView passes the record's img to Utils.getImage, then splits title
 * into two labels using text. When title contains text, text is shown as the name and the rest of
 * title as the type; otherwise the name label is hidden and the whole title becomes the type. A
 * null or empty abst clears the abstract label.
 */
package com.hq.app.adapter.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.data.Text_listData;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class BusinessListAdapter extends BaseAdapter {

	private ArrayList<Text_listData> mBusinessList;
	private Context mContext;

	public BusinessListAdapter(ArrayList<Text_listData> list, Context context) {
		super();
		this.mBusinessList = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the adapter can be built before any data is supplied.
		return mBusinessList != null ? mBusinessList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mBusinessList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id follows the row slot, not the record, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hq_buisniess_list_layout, null);
			viewHolder.ivBuisness = (ImageView) convertView
					.findViewById(R.id.iv_buisness_protocol);
			viewHolder.tvProtocalName = (TextView) convertView
					.findViewById(R.id.tv_protocol_name);
			viewHolder.tvProtocolType = (TextView) convertView
					.findViewById(R.id.tv_protocol_type);
			viewHolder.tvProtocolAbst = (TextView) convertView
					.findViewById(R.id.tv_business_abst);

			// The holder is kept as the tag so that recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Utils.getImage(mContext, viewHolder.ivBuisness,
				mBusinessList.get(position).img);
		if (!TextUtils.isEmpty(mBusinessList.get(position).text)
				&& !mBusinessList.get(position).text.equals("")) {

			// Example: with title "Foo Plan" and text "Foo", the name label shows "Foo"; with
			// title "Bar Plan" and the same text, the name label is hidden.
			if (mBusinessList.get(position).title.contains(mBusinessList.get(
					position).text)) {
				viewHolder.tvProtocalName.setVisibility(View.VISIBLE);
				viewHolder.tvProtocalName.setText(mBusinessList.get(position).text);
			} else {

				viewHolder.tvProtocalName.setVisibility(View.GONE);
			}
		} else {
			viewHolder.tvProtocalName.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(mBusinessList.get(position).title)
				&& !mBusinessList.get(position).title.equals("")) {
			// This is the same containment test as for the name label, so in the "Foo Plan"
			// example the type becomes " Plan", with the leading space kept.
			if (mBusinessList.get(position).title.contains(mBusinessList.get(
					position).text)) {
				// strip the protocol name (matched literally) from the title
				String replaceTitle = mBusinessList.get(position).title
						.replaceFirst(
								Pattern.quote(mBusinessList.get(position).text), "");
				viewHolder.tvProtocolType.setText(replaceTitle);
			} else {
				viewHolder.tvProtocolType
				.setText(mBusinessList.get(position).title);
			}
		} else {
			viewHolder.tvProtocolType.setText("");
		}
		if (!TextUtils.isEmpty(mBusinessList.get(position).abst)
				&& !mBusinessList.get(position).abst.equals("")) {
			viewHolder.tvProtocolAbst
					.setText(mBusinessList.get(position).abst);
		} else {
			viewHolder.tvProtocolAbst.setText("");
		}
		return convertView;
	}

	class ViewHolder {
		ImageView ivBuisness;
		TextView tvProtocalName;
		TextView tvProtocolType;
		TextView tvProtocolAbst;
	}
}
