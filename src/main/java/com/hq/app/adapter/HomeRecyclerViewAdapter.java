/*
 * Binds a list of ZhuanTable rows to RecyclerView item cards showing an image, a hot badge, a
 * title and share and view counters. The caller supplies the list through setList after
 * construction, and getItemCount reports zero until then. Each ViewHolder records the index it was
 * last bound to in onBindViewHolder. A click on its root layout forwards that index to an optional
 * OnRecyclerViewListener.
 */
package com.hq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.ViewHolder> {

	/**
	 * Context used to load images and to measure the window width while binding.
	 */
	Context mContext;
	private ArrayList<ZhuanTable> list;

	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;
	}

	private OnRecyclerViewListener onRecyclerViewListener;

	public HomeRecyclerViewAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Stores the reference only and makes no notify call, so redrawing depends on the caller.
	 */
	public void setList(ArrayList<ZhuanTable> list) {
		this.list = list;
	}

	@Override
	public HomeRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Passes the parent so the row's layout params resolve, with attachToRoot false because
		// the RecyclerView attaches the row itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_rv, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		ZhuanTable zhuanTable = list.get(i);
		// Saved so the holder's click handler can report which row was tapped.
		viewHolder.position = i;
		Utils.getImage(mContext,viewHolder.img,zhuanTable.img);
		// Sizes the image from half the window width; for example, a 1080 px window passes 540 to
		// the layout-param helper.
		viewHolder.img
				.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, Utils.getWindowWidth(mContext) / 2));
		// Any is_hots value other than "0" shows the badge; the else branch matters because a
		// recycled holder may still have it visible.
		if (!list.get(i).is_hots.equals("0")) {
			viewHolder.ivHot.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivHot.setVisibility(View.GONE);
		}
		viewHolder.title.setText(zhuanTable.title);
		// Counts are shown as the raw string with a fixed suffix appended.
		viewHolder.tvForwardTimes.setText(zhuanTable.shares + "次");
		viewHolder.tvViewTimes.setText(zhuanTable.hits + "次");
	}

	@Override
	public int getItemCount() {
		// A null list, before setList is called, yields an empty view instead of an exception.
		return list == null ? 0 : list.size();
	}

	/**
	 * Inner rather than static, so onClick reads the adapter's current listener at click time.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView img;
		public ImageView ivHot;
		public TextView title;
		public TextView tvForwardTimes;
		public TextView tvViewTimes;
		public LinearLayout llRoot;
		/**
		 * Index from the most recent bind, written by onBindViewHolder.
		 */
		public int position;

		public ViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img);
			ivHot = (ImageView) itemView.findViewById(R.id.iv_hot);
			title = (TextView) itemView.findViewById(R.id.title);
			tvForwardTimes = (TextView) itemView.findViewById(R.id.tv_foward_times);
			tvViewTimes = (TextView) itemView.findViewById(R.id.tv_view_times);
			llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
			// Only the root layout takes clicks, with the holder itself as the listener.
			llRoot.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored when no listener was set.
			if(onRecyclerViewListener != null){
				onRecyclerViewListener.onItemClick(position);
			}
		}
	}
	/**
	 * Callback receiving the bound index of a tapped row.
	 */
	public interface OnRecyclerViewListener{
		void onItemClick(int position);
	}
}
