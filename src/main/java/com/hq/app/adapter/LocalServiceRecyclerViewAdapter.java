/*
 * Binds ZhuanTable rows to full-width RecyclerView items with an image, a hot badge, a title and
 * share and view counters. The list arrives through setList after construction, and getItemCount
 * treats a missing list as empty. Each bind writes every view, using blank text or a zero count
 * when a field is null or empty, so recycled rows never keep stale values. Each holder keeps the
 * index it was last bound to, and its root click passes that index to the optional
 * OnRecyclerViewListener.
 */
package com.hq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.table.ZhuanTable;

import java.util.ArrayList;

public class LocalServiceRecyclerViewAdapter extends
		RecyclerView.Adapter<LocalServiceRecyclerViewAdapter.ViewHolder> {

	Context mContext;
	private ArrayList<ZhuanTable> list;

	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;
	}

	private OnRecyclerViewListener onRecyclerViewListener;

	public LocalServiceRecyclerViewAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Keeps the reference only; the RecyclerView is not notified here, so the caller must trigger
	 * the refresh.
	 */
	public void setList(ArrayList<ZhuanTable> list) {
		this.list = list;
	}

	@Override
	public LocalServiceRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false because the RecyclerView adds the row itself; the parent is still
		// passed so layout params resolve.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_local_service_rv, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Recorded for ViewHolder.onClick, which reports it to the listener.
		holder.position = position;
		ZhuanTable zhuanTable = list.get(position);
		Utils.getImage(mContext,holder.img,zhuanTable.img);
		// Passes the whole window width to the layout-param helper, where the home list passes
		// half.
		holder.img.setLayoutParams(
				Utils.get2to1LayoutParamRela(mContext, Utils.getWindowWidth(mContext)));
		// Any is_hots other than "0" shows the badge; the else branch hides a badge left visible
		// on a recycled holder.
		if (!list.get(position).is_hots.equals("0")) {
			holder.ivHot.setVisibility(View.VISIBLE);
		} else {
			holder.ivHot.setVisibility(View.GONE);
		}
		// TextUtils.isEmpty is true for null and for zero length, so the title is set only when it
		// has text; otherwise the view is cleared rather than left showing a previous row.
		if (!TextUtils.isEmpty(zhuanTable.title) && !zhuanTable.title.equals("")) {
			holder.title.setText(zhuanTable.title);
		}else{
			holder.title.setText("");
		}
		// A null or empty count shows as zero with the same suffix; for example, shares "12" gives
		// "12次" and null gives "0次".
		if (!TextUtils.isEmpty(zhuanTable.shares) && !zhuanTable.shares.equals("")) {
			holder.tvForwardTimes.setText(zhuanTable.shares + "次");
		}else{
			holder.tvForwardTimes.setText("0次");
		}
		if (!TextUtils.isEmpty(zhuanTable.hits) && !zhuanTable.hits.equals("")) {
			holder.tvViewTimes.setText(zhuanTable.hits + "次");
		}else{
			holder.tvViewTimes.setText("0次");
		}
	}

	@Override
	public int getItemCount() {
		// A null list, before setList, counts as zero items.
		return list == null ? 0 : list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView img;
		public ImageView ivHot;
		public TextView title;
		public TextView tvForwardTimes;
		public TextView tvViewTimes;
		public LinearLayout llRoot;
		public int position;

		public ViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img);
			ivHot = (ImageView) itemView.findViewById(R.id.iv_hot);
			title = (TextView) itemView.findViewById(R.id.title);
			tvForwardTimes = (TextView) itemView.findViewById(R.id.tv_foward_times);
			tvViewTimes = (TextView) itemView.findViewById(R.id.tv_view_times);
			llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
			llRoot.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Taps are dropped when no listener is registered.
			if (onRecyclerViewListener != null) {
				onRecyclerViewListener.onItemClick(position);
			}
		}
	}

	/**
	 * Callback receiving the last bound index of the tapped row.
	 */
	public interface OnRecyclerViewListener {
		void onItemClick(int position);
	}
}
