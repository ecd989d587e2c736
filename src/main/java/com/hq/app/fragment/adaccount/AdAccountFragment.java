/*
 * Shows the current user's ad entries in a pull-to-refresh list, ten per page, and lets each entry
 * be taken down, put back up, edited, or opened. onResume and refresh clear the list and request
 * page 1, loadMore requests the page after the last one asked for, and callback handles every page
 * response by switching the empty state, appending rows and re-attaching the row handlers. The
 * shared request object carries the current page, so loadMore depends on onResume or refresh
 * having built it first. Status changes send a request and, on success, update the row's
 * apply_status in place without reloading.
 */
package com.hq.app.fragment.adaccount;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.myfans.AdAccountAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.ZhuanChange_zhuan_statusRequest;
import com.bralenor.api.request.ZhuanZhuan_listsRequest;
import com.bralenor.api.response.ZhuanZhuan_listsResponse;
import com.bralenor.api.table.ZhuanTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdAccountFragment extends BaseShikuFragment implements
		BaseRefreshListener, ApiClient.OnSuccessListener {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	@InjectView(R.id.ll_empty_text)
	TextView llEmptyText;
	@InjectView(R.id.ll_empty_subtext)
	TextView llEmptySubtext;
	@InjectView(R.id.ll_empty)
	LinearLayout llEmpty;
	@InjectView(R.id.square_list)
	MyListView2 lvAd;
	@InjectView(R.id.ptrl_sv)
	PullToRefreshLayout ptrlSV;
	private String mParam1;
	private String mParam2;
	/**
	 * Backing list handed to the adapter; it is cleared or appended to in place, followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<ZhuanTable> zhuanTables;
	ZhuanZhuan_listsRequest zhuanZhuanListsRequest;
	ZhuanZhuan_listsResponse zhuanZhuanListsResponse;
	ClearDialog clearDialog;
	AdAccountAdapter adAccountAdapter;
	/**
	 * Set by callback: false once the response's page equals its totalPage, which stops loadMore
	 * from sending requests.
	 */
	private boolean haveNext = true;


	/**
	 * Needs lvAd, so it runs only after ButterKnife.inject in onCreateView.
	 */
	private void initData() {
		zhuanTables = new ArrayList<ZhuanTable>();
		adAccountAdapter = new AdAccountAdapter(getActivity(), zhuanTables);
		lvAd.setAdapter(adAccountAdapter);

	}

	public static AdAccountFragment newInstance(String param1, String param2) {
		// These two assignments are static, not per instance, and happen before the fragment is
		// created.
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.txt_user_wdggzh;
		AdAccountFragment fragment = new AdAccountFragment();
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
		View v = inflater.inflate(R.layout.layout_ad_account, container, false);

		ButterKnife.inject(this, v);
		ptrlSV.setRefreshListener(this);
		initData();

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dismissed in callback when the first page arrives.
		myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
		myProgressDialog.show();
		zhuanZhuanListsRequest = new ZhuanZhuan_listsRequest();
		zhuanZhuanListsRequest.uid = UserController.getInstance().getUser().id;
		zhuanZhuanListsRequest.pageParams = new PageParamsData();
		zhuanZhuanListsRequest.pageParams.page = "1";
		zhuanZhuanListsRequest.pageParams.perPage = "10";
		// Cleared before the page 1 request so results are not appended to rows from an earlier
		// load; each resume, including a return from the edit screen, reloads from page 1.
		zhuanTables.clear();
		adAccountAdapter.notifyDataSetChanged();
		apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Same request as onResume but with no progress dialog; the pull indicator is closed by
	 * finishRefresh in callback.
	 */
	@Override
	public void refresh() {
		zhuanZhuanListsRequest = new ZhuanZhuan_listsRequest();
		zhuanZhuanListsRequest.uid = UserController.getInstance().getUser().id;
		zhuanZhuanListsRequest.pageParams = new PageParamsData();
		zhuanZhuanListsRequest.pageParams.page = "1";
		zhuanZhuanListsRequest.pageParams.perPage = "10";
		zhuanTables.clear();
		adAccountAdapter.notifyDataSetChanged();
		apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, this);

	}

	@Override
	public void loadMore() {

		if (haveNext) {

			// Reads the page of the previous request, so after page "2" this asks for page "3";
			// the page advances when the request is sent, not when it succeeds.
			int page = Integer.valueOf(zhuanZhuanListsRequest.pageParams.page);

			zhuanZhuanListsRequest.uid = UserController.getInstance().getUser().id;
			zhuanZhuanListsRequest.pageParams = new PageParamsData();
			zhuanZhuanListsRequest.pageParams.page = String.valueOf(page + 1);
			zhuanZhuanListsRequest.pageParams.perPage = "10";

			apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, this);
		} else {
			// No further pages, so only the loading footer is closed.
			ptrlSV.finishLoadMore();
		}
	}

	@Override
	public void callback(JSONObject object) {


		// Skips handling once the fragment is detached or its activity is finishing, because the
		// code below uses getActivity and the views.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (myProgressDialog != null && myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}


		zhuanZhuanListsResponse = new ZhuanZhuan_listsResponse(object);
		// A null or empty list shows the empty message and disables load-more, leaving
		// pull-to-refresh as the way to retry.
		if (zhuanZhuanListsResponse.data.list == null || zhuanZhuanListsResponse.data.list.size() == 0) {
			ptrlSV.setCanRefresh(true);
			ptrlSV.setCanLoadMore(false);
			llEmpty.setVisibility(View.VISIBLE);
			llEmptyText.setText(getActivity().getString(R.string.text_no_content));
			lvAd.setVisibility(View.GONE);

			ptrlSV.finishRefresh();
			ptrlSV.finishLoadMore();
		} else {
			ptrlSV.setCanRefresh(true);
			ptrlSV.setCanLoadMore(true);
			llEmpty.setVisibility(View.GONE);
			lvAd.setVisibility(View.VISIBLE);


			// Compares the page strings as text; for example, totalPage "3" with page "3" ends
			// paging, while "3" with "2" keeps it on.
			if (zhuanZhuanListsResponse.data.pageInfo.totalPage.equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
				haveNext = false;
				ptrlSV.finishRefresh();
			} else {
				haveNext = true;
			}
			zhuanTables.addAll(zhuanZhuanListsResponse.data.list);
			// On page 1 a new adapter is built over the same list and set on the view; later pages
			// only notify the existing adapter.
			if ("1".equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
				adAccountAdapter = new AdAccountAdapter(getActivity(), zhuanTables);
				lvAd.setAdapter(adAccountAdapter);

				ptrlSV.finishRefresh();
				if (Integer.valueOf(zhuanZhuanListsResponse.data.pageInfo.totalPage) > 1) {
				}
			} else {
				adAccountAdapter.notifyDataSetChanged();
			}
			ptrlSV.finishLoadMore();
		}
		// Runs after every response because the adapter may have just been replaced, and the row
		// handlers are registered on the adapter instance.
		initClick();
	}

	private void initClick() {
		adAccountAdapter.setInDeleteListener(new AdAccountAdapter.InDeleteListener() {
			@Override
			public void onDeleteAd(final int position) {

				myProgressDialog = new MyProgressDialog(getActivity(), "请稍候");
				myProgressDialog.show();

				ZhuanChange_zhuan_statusRequest zhuanChangeZhuanStatusRequest = new ZhuanChange_zhuan_statusRequest();
				// position indexes zhuanTables directly; the row stays in the list and only its
				// status changes.
				zhuanChangeZhuanStatusRequest.zhuan_id = zhuanTables.get(position).id;
				zhuanChangeZhuanStatusRequest.apply_status = "0";
				apiClient.doZhuanChange_zhuan_status(zhuanChangeZhuanStatusRequest, new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject object) {

						if (getActivity() == null || getActivity().isFinishing()) {
							return;
						}
						if (myProgressDialog != null && myProgressDialog.isShowing()) {
							myProgressDialog.dismiss();
						}
						// Mirrors the server change locally so the adapter shows the taken-down
						// state without a reload.
						zhuanTables.get(position).apply_status="0";
						adAccountAdapter.notifyDataSetChanged();
						if (zhuanTables.size() == 0) {
							llEmpty.setVisibility(View.VISIBLE);
							llEmptyText.setText("暂无数据");
							lvAd.setVisibility(View.GONE);
						} else {
							llEmpty.setVisibility(View.GONE);
							lvAd.setVisibility(View.VISIBLE);
						}
						ToastView.showMessage(getActivity(), "下架成功");
					}
				});
			}
		});
		adAccountAdapter.setInUPListener(new AdAccountAdapter.InUPListener() {
			@Override
			public void onUpAdd(final int position) {
				// Asks for confirmation first: cancel only closes the dialog, while submit calls
				// up, which closes it after the request succeeds.
				clearDialog = new ClearDialog(getActivity(), R.style.dialog, new ClearDialog.OnCloseListener() {
					@Override
					public void onClick(Dialog dialog, boolean isCancel) {
						if (isCancel) {
							dialog.dismiss();
						} else {
							up(position);
						}
					}
				});
				clearDialog.show();
			}
		});
		adAccountAdapter.setInEditListener(new AdAccountAdapter.InEditListener() {
			@Override
			public void onEditAd(int position) {
				// The edit screen receives the whole entry serialized to JSON with Gson, plus the
				// flag "1".
				ReleaseFragment releaseFragment = ReleaseFragment.newInstance(null, new Gson().toJson(zhuanTables.get(position)), "1");
				startActivityWithFragment(releaseFragment);
			}
		});
		adAccountAdapter.setInDetailListener(new AdAccountAdapter.InDetailListener() {
			@Override
			public void onClickedDetail(int position) {
				// The detail list is opened by the entry's id alone.
				AdAccountDetailListFragment adAccountDetailListFragment = AdAccountDetailListFragment.newInstance(null, zhuanTables.get(position).id);
				startActivityWithFragment(adAccountDetailListFragment);
			}
		});
		lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ZhuanDetailFragment zhuanDetailFragment=ZhuanDetailFragment.newInstance(zhuanTables.get(position).title,zhuanTables.get(position).id);
				startActivityWithFragment(zhuanDetailFragment);
			}
		});
	}

	/**
	 * Counterpart of the take-down handler, setting apply_status to "1".
	 */
	public void up(final int position) {
		myProgressDialog = new MyProgressDialog(getActivity(), "请稍候");
		myProgressDialog.show();

		ZhuanChange_zhuan_statusRequest zhuanChangeZhuanStatusRequest = new ZhuanChange_zhuan_statusRequest();
		zhuanChangeZhuanStatusRequest.zhuan_id = zhuanTables.get(position).id;
		zhuanChangeZhuanStatusRequest.apply_status = "1";
		apiClient.doZhuanChange_zhuan_status(zhuanChangeZhuanStatusRequest, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject object) {

				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				if (myProgressDialog != null && myProgressDialog.isShowing()) {
					myProgressDialog.dismiss();
				}
				// Relies on clearDialog having been created by the put-up handler, which is the
				// path that reaches this method.
				clearDialog.dismiss();

				zhuanTables.get(position).apply_status="1";
				adAccountAdapter.notifyDataSetChanged();
				if (zhuanTables.size() == 0) {
					llEmpty.setVisibility(View.VISIBLE);
					llEmptyText.setText("暂无数据");
					lvAd.setVisibility(View.GONE);
				} else {
					llEmpty.setVisibility(View.GONE);
					lvAd.setVisibility(View.VISIBLE);
				}
				ToastView.showMessage(getActivity(), "上架成功");
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this, the list and adapter are null until onCreateView runs initData again.
		haveNext = true;
		adAccountAdapter = null;
		zhuanTables = null;
		zhuanZhuanListsRequest = null;
		zhuanZhuanListsResponse = null;
	}


}
