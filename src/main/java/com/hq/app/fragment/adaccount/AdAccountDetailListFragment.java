/*
 * Shows a paged list of entries for one item id, fetched through the API client ten rows at a
 * time, with a pull-to-refresh layout driving reload and load-more. onResume and refresh both
 * restart from page 1, loadMore asks for the next page, and every response arrives in callback.
 * callback appends rows to the shared zhuanTables list, builds a fresh adapter on page 1, tracks
 * whether more pages exist, and switches between the list and the empty view. Tapping a row opens
 * a detail fragment for that row's id.
 */
package com.hq.app.fragment.adaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.adaccount.AdAccountListAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.ZhuanZhuan_hitsRequest;
import com.bralenor.api.response.ZhuanZhuan_hitsResponse;
import com.bralenor.api.table.Zhuan_viewTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdAccountDetailListFragment extends BaseShikuFragment implements
        BaseRefreshListener, ApiClient.OnSuccessListener {

    /**
     * Argument keys; param2 is sent as zhuan_id in every request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in callback by comparing the response's page with totalPage; loadMore only fetches while
     * it is true.
     */
    private boolean haveNext = true;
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

    AdAccountListAdapter adAccountAdapter;
    /**
     * Backing list for the adapter; cleared on page-1 requests and appended to by each response.
     */
    ArrayList<Zhuan_viewTable> zhuanTables;
    /**
     * Holds the last page requested, which loadMore reads to work out the next page number.
     */
    ZhuanZhuan_hitsRequest zhuanZhuan_hitsRequest;
    ZhuanZhuan_hitsResponse zhuanZhuan_hitsResponse;

    public static AdAccountDetailListFragment newInstance(String param1, String param2) {
        // These are static assignments, so they take effect for whatever screen reads them next,
        // not just for this instance.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.txt_user_ggmx;
        AdAccountDetailListFragment fragment = new AdAccountDetailListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        zhuanTables = new ArrayList<>();
        // The adapter may still be null here; callback attaches a real one when the first page
        // arrives.
        lvAd.setAdapter(adAccountAdapter);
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
        View v = inflater.inflate(R.layout.layout_adaccount_list_detail_fragment, container, false);
        ButterKnife.inject(this, v);
        ptrlSV.setRefreshListener(this);
        initData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Dismissed in callback once the response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(
                R.string.text_load));
        myProgressDialog.show();

        zhuanZhuan_hitsRequest = new ZhuanZhuan_hitsRequest();
        zhuanZhuan_hitsRequest.zhuan_id = mParam2;
        zhuanZhuan_hitsRequest.pageParams = new PageParamsData();
        zhuanZhuan_hitsRequest.pageParams.page = "1";
        zhuanZhuan_hitsRequest.pageParams.perPage = "10";
        // Clearing before the request keeps page 1 from being appended to rows from an earlier
        // visit.
        zhuanTables.clear();
        if (adAccountAdapter != null) {
            adAccountAdapter.notifyDataSetChanged();
        }
        apiClient.doZhuanZhuan_hits(zhuanZhuan_hitsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initClick() {
        lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into zhuanTables, which matches the adapter's rows
                // because the adapter is built over that same list.
                ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(
                        zhuanTables.get(position).zhuan_title, zhuanTables.get(position).zhuan_id);
                startActivityWithFragment(zhuanDetailFragment);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refresh() {
        // Same page-1 reset as onResume, but without the progress dialog since the pull layout
        // shows its own indicator.
        zhuanZhuan_hitsRequest = new ZhuanZhuan_hitsRequest();
        zhuanZhuan_hitsRequest.zhuan_id = mParam2;
        zhuanZhuan_hitsRequest.pageParams = new PageParamsData();
        zhuanZhuan_hitsRequest.pageParams.page = "1";
        zhuanZhuan_hitsRequest.pageParams.perPage = "10";
        zhuanTables.clear();
        if (adAccountAdapter != null) {
            adAccountAdapter.notifyDataSetChanged();
        }
        apiClient.doZhuanZhuan_hits(zhuanZhuan_hitsRequest, this);
    }

    @Override
    public void loadMore() {
        if (haveNext) {
            // The next page comes from the previous request, not the response: page "2" becomes
            // "3", with zhuan_id and page size kept.
            int page = Integer.valueOf(zhuanZhuan_hitsRequest.pageParams.page);
            zhuanZhuan_hitsRequest.zhuan_id = mParam2;
            zhuanZhuan_hitsRequest.pageParams = new PageParamsData();
            zhuanZhuan_hitsRequest.pageParams.page = String.valueOf(page + 1);
            zhuanZhuan_hitsRequest.pageParams.perPage = "10";
            apiClient.doZhuanZhuan_hits(zhuanZhuan_hitsRequest, this);
        } else {
            // No more pages, so the pull layout's load-more state is ended without a request.
            ptrlSV.finishLoadMore();
        }
    }

    @Override
    public void callback(JSONObject object) {
        // Responses can arrive after the screen has gone away; touching views then is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        zhuanZhuan_hitsResponse = new ZhuanZhuan_hitsResponse(object);

        if (zhuanZhuan_hitsResponse.data.list != null && zhuanZhuan_hitsResponse.data.list.size() != 0) {
            ptrlSV.setCanRefresh(true);
            ptrlSV.setCanLoadMore(true);
            llEmpty.setVisibility(View.GONE);
            lvAd.setVisibility(View.VISIBLE);

            // Both values are compared as strings: page "1" of totalPage "3" leaves haveNext true,
            // and page "3" of "3" sets it false.
            if (!zhuanZhuan_hitsResponse.data.pageInfo.totalPage
                    .equals(zhuanZhuan_hitsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSV.finishRefresh();
            }

            zhuanTables.addAll(zhuanZhuan_hitsResponse.data.list);
            // A first page gets a new adapter over zhuanTables; later pages only notify the
            // existing one, so a later page must not arrive before page 1 has built it.
            if ("1".equals(zhuanZhuan_hitsResponse.data.pageInfo.page)) {
                adAccountAdapter = new AdAccountListAdapter(getActivity(), zhuanTables);
                lvAd.setAdapter(adAccountAdapter);
                ptrlSV.finishRefresh();
                if (Integer.valueOf(zhuanZhuan_hitsResponse.data.pageInfo.totalPage) > 1) {

                } else {

                }
            } else {
                adAccountAdapter.notifyDataSetChanged();
            }

            ptrlSV.finishLoadMore();
        } else {
            // An empty result shows the empty view and disables load-more, but refresh stays
            // enabled so the user can retry.
            ptrlSV.setCanRefresh(true);
            ptrlSV.setCanLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getActivity().getString(R.string.text_no_content));

            lvAd.setVisibility(View.GONE);
            ptrlSV.finishRefresh();
            ptrlSV.finishLoadMore();
        }

        // Runs after every response and sets a new listener each time, replacing the previous one.
        initClick();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging state so a recreated view starts over from page 1.
        haveNext = true;
        adAccountAdapter = null;
        zhuanTables = null;
        zhuanZhuan_hitsRequest = null;
        zhuanZhuan_hitsResponse = null;
    }

}
