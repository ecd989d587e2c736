/*
 * Shows a list of article entries, optionally topped by an auto-playing banner of ads, and opens a
 * tapped entry in a WebViewFragment. onCreateView binds the views, attaches an adapter over an
 * empty list, shows a progress dialog and starts the article request with this fragment as the
 * listener. callback parses the reply and then either shows the empty state or passes the data to
 * initUI, which adds the banner header when there are ads and refills the list. It then calls
 * initClick to set up tap handling. Whether the header was added decides how list positions map to
 * data indices, so initUI and the click handler must agree on that.
 */
package com.hq.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.adapter.business.BusinessListAdapter;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.abview.AbOnItemClickListener;
import com.hq.tframework.view.abview.AbSlidingPlayView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.Text_listData;
import com.bralenor.api.request.ArticleListsRequest;
import com.bralenor.api.response.ArticleListsResponse;
import com.bralenor.api.table.AdTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class BusinessCooperationFragment extends BaseShikuFragment implements
		ApiClient.OnSuccessListener {

	@InjectView(R.id.lv_buisness_cooperation)
	ListView lvBuisnessCooperation;
	@InjectView(R.id.ll_empty_text)
	TextView llEmptyText;
	@InjectView(R.id.ll_empty)
	LinearLayout llEmpty;

	/**
	 * Bundle keys shared by newInstance and onCreate; the values land in mParam1 and mParam2,
	 * which this class does not read elsewhere.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	ArticleListsRequest articleListsRequest;
	ArticleListsResponse articleListsResponse;
	BusinessListAdapter businessListAdapter;

	ArrayList<Text_listData> mBuisnessList;
	private String mParam1;
	private String mParam2;
	View headView;
	AbSlidingPlayView mAdlist1;
	ArrayList<View> allListAbSlidingPlayView;
	private OnFragmentInteractionListener mListener;

	public BusinessCooperationFragment() {

	}

	/**
	 * Arguments go through setArguments so they survive the system recreating the fragment, and
	 * onCreate reads them back.
	 */
	public static BusinessCooperationFragment newInstance(String param1,
			String param2) {
		BusinessCooperationFragment fragment = new BusinessCooperationFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_business_cooperation,
				container, false);
		// Binding must come before initData, which sets the adapter on the injected list view.
		ButterKnife.inject(this, v);
		// Inflated without a parent so it can later be added as a list header; initUI attaches it
		// only when ads exist.
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.include_head_business, null);
		initData();
		// The dialog stays up until callback dismisses it when the response arrives.
		myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
		myProgressDialog.show();
		articleListsRequest = new ArticleListsRequest();
		apiClient.doArticleLists(articleListsRequest,
				BusinessCooperationFragment.this);
		return v;
	}

	private void initData() {
		// Starts empty; initUI clears and refills this same instance and then calls
		// notifyDataSetChanged.
		mBuisnessList = new ArrayList<Text_listData>();
		businessListAdapter = new BusinessListAdapter(mBuisnessList,
				getActivity());
		lvBuisnessCooperation.setAdapter(businessListAdapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected views through the injector's reset, so they are not used after the
		// view hierarchy is gone.
		ButterKnife.reset(this);
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * With ads, the header is added, so list position 0 is the banner and data item i sits at
	 * position i+1.
	 */
	private void initUI(ArticleListsResponse articleListsResponse) {
		if (articleListsResponse.data.ad_list != null
				&& articleListsResponse.data.ad_list.size() > 0) {
			mAdlist1 = (AbSlidingPlayView) headView
					.findViewById(R.id.main_adlist_1);
			mAdlist1.setLayoutParams(Utils.get2to1LayoutParamRela(
					BusinessCooperationFragment.this.getActivity(),
					Utils.getWindowWidth(BusinessCooperationFragment.this
							.getActivity())));
			initAd(articleListsResponse.data.ad_list);
			lvBuisnessCooperation.addHeaderView(headView);
		}
		mBuisnessList.clear();
		mBuisnessList.addAll(articleListsResponse.data.text_list);
		businessListAdapter.notifyDataSetChanged();
	}

	private void initAd(ArrayList<AdTable> list) {
		if (list != null) {
			mAdlist1.setPlayType(1);
			mAdlist1.setSleepTime(8000);
			mAdlist1.setPageLineHorizontalGravity(Gravity.CENTER_HORIZONTAL);

			// Removing old pages and dropping the old view list first means a repeated call
			// replaces the banner contents instead of appending to them.
			if (mAdlist1.getCount() > 0) {
				mAdlist1.removeAllViews();
			}
			if (allListAbSlidingPlayView != null) {
				allListAbSlidingPlayView.clear();
				allListAbSlidingPlayView = null;
			}
			allListAbSlidingPlayView = new ArrayList<View>();
			// 广告栏1数据
			LayoutInflater inflater = LayoutInflater
					.from(BusinessCooperationFragment.this.getActivity());
			int length = list.size();
			// Builds one page per ad with its img loaded into the page's ImageView. The pages are
			// collected first, then handed to the banner in a single addViews call before playback
			// starts.
			for (int i = 0; i < length; i++) {
				View view = inflater.inflate(R.layout.tf_item_pic_100,
						null);
				ImageView imageViewAd = (ImageView) view
						.findViewById(R.id.pic_item);
				// 动态布局，设置比例宽高比2:1
				imageViewAd
						.setLayoutParams(Utils.get2to1LayoutParamLinear(
								BusinessCooperationFragment.this.getActivity(),
								Utils.getWindowWidth(BusinessCooperationFragment.this
										.getActivity())));
				Utils.getImage(BusinessCooperationFragment.this.getActivity(),
						imageViewAd, list.get(i).img);
				allListAbSlidingPlayView.add(view);
			}
			mAdlist1.addViews(allListAbSlidingPlayView);
			mAdlist1.startPlay();
		}
	}

	/**
	 * Called after every callback, including the empty case, so the list always gets a click
	 * listener once data has arrived.
	 */
	private void initClick() {
		// 无广告时轮播控件未初始化
		if (mAdlist1 != null) {
			mAdlist1.setOnItemClickListener(new AbOnItemClickListener() {
				@Override
				public void onClick(int position) {

				}
			});
		}
		lvBuisnessCooperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With the ad header present, position minus one gives the data index: tapping
				// position 2 opens mBuisnessList.get(1). Without ads the position maps directly.
				if (articleListsResponse.data.ad_list!=null&&articleListsResponse.data.ad_list.size()>0) {
					WebViewFragment webViewFragment = WebViewFragment.newInstance(mBuisnessList.get(position-1).title,mBuisnessList.get(position-1).url);
					startActivityWithFragment(webViewFragment);
				}else{
					WebViewFragment webViewFragment = WebViewFragment.newInstance(mBuisnessList.get(position).title,mBuisnessList.get(position).url);
					startActivityWithFragment(webViewFragment);
				}
				
			}
		});
	}
	
	@Override
	public void callback(JSONObject jsonObject) {
		// The response can arrive after the activity or the view is gone. Returning early avoids
		// touching views of a finished screen.
		if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
			return;
		}
		if (myProgressDialog != null && myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}
		// Kept in a field because the click listener reads ad_list later to choose the position
		// offset.
		articleListsResponse = new ArticleListsResponse(jsonObject);
		// The empty state appears only when both the ad list and the text list are empty; ads
		// alone still show the list with its banner header.
		if ((articleListsResponse.data.ad_list.size() == 0 || articleListsResponse.data.ad_list == null)
				&& (articleListsResponse.data.text_list.size() == 0 || articleListsResponse.data.text_list == null)) {
			// 无数据
			llEmpty.setVisibility(View.VISIBLE);
			llEmptyText.setText("暂无数据");
			lvBuisnessCooperation.setVisibility(View.GONE);
		} else {
			// 有数据
			llEmpty.setVisibility(View.GONE);
			lvBuisnessCooperation.setVisibility(View.VISIBLE);
			initUI(articleListsResponse);
		}
		initClick();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops references when the fragment is destroyed; the injected views were already
		// released by ButterKnife.reset in onDestroyView.
		articleListsRequest = null;
		articleListsResponse = null;
		mBuisnessList = null;
		businessListAdapter = null;
		headView = null;
		mAdlist1 = null;
		allListAbSlidingPlayView = null;
	}
}
