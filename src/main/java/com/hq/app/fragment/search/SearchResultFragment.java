/*
 * Shows a paged list of search results for a keyword and lets the user search again, refresh or
 * load further pages. newInstance stores the keyword as the second argument. onCreateView copies
 * it into the search box, and initUI then requests page 1, ten rows per page, through apiClient
 * with this fragment as the success listener. refresh, loadMore and the search button all reuse
 * zhuanListsRequest. callback appends each returned page to zhuanTables and sets haveNext for the
 * next loadMore. Tapping a result opens its detail screen, or the login screen when no user is
 * ready.
 */
package com.hq.app.fragment.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.HeaderSpanSizeLookup;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.LocalServiceRecyclerViewAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.ZhuanListsRequest;
import com.bralenor.api.response.ZhuanListsResponse;
import com.bralenor.api.table.ZhuanTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchResultFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.rv_search)
    RecyclerView rvSearch;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;

    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty_subtext)
    TextView llEmptySubtext;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    ZhuanListsRequest zhuanListsRequest;
    ArrayList<ZhuanTable> zhuanTables;
    ZhuanListsResponse zhuanListsResponse;
    LocalServiceRecyclerViewAdapter mainRvAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Starts true so the first loadMore is allowed; callback recomputes it from every non-empty
     * response.
     */
    private boolean haveNext=true;

    public static SearchResultFragment newInstance(String param1, String param2) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchResultFragment() {
        super();
        // gShowNavigationBar is static, so this write is shared across PopActivity rather than
        // tied to this fragment's instance.
        PopActivity.gShowNavigationBar = false;
        titleResId = R.string.search_btn;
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
        View v = inflater.inflate(R.layout.layout_search_result_fragment, container, false);
        ButterKnife.inject(this, v);

        ptrlSv.setRefreshListener(this);

        // mParam2 carries the keyword; initUI sends the same value as the first request's
        // keywords.
        searchEt.setText(mParam2);
        // initData runs before initUI so zhuanTables and the adapters exist before any response
        // reaches callback.
        initData();
        initUI();
        return v;
    }

    private void initData() {
        // zhuanTables holds every loaded row in display order, and item clicks index into it by
        // position.
        zhuanTables = new ArrayList<>();
        mainRvAdapter = new LocalServiceRecyclerViewAdapter(getActivity());
        mainRvAdapter.setList(zhuanTables);

        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
        rvSearch.setAdapter(headerAndFooterRecyclerViewAdapter);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        // With a span count of 1 every row takes the full width; the lookup is given the wrapping
        // adapter read back from rvSearch.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rvSearch.getAdapter(), manager.getSpanCount()));
        rvSearch.setLayoutManager(manager);
    }

    private void initUI() {
        // The dialog is dismissed at the top of callback once a response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        zhuanListsRequest = new ZhuanListsRequest();
        zhuanListsRequest.keywords = mParam2;
        zhuanListsRequest.pageParams = new PageParamsData();
        zhuanListsRequest.pageParams.page = "1";
        zhuanListsRequest.pageParams.perPage = "10";
        apiClient.doZhuanLists(zhuanListsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Forwards uri only when a listener has been set; otherwise the call does nothing.
     */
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

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void refresh() {
        zhuanListsRequest = new ZhuanListsRequest();
        zhuanListsRequest.pageParams = new PageParamsData();
        zhuanListsRequest.pageParams.page = "1";
        zhuanListsRequest.pageParams.perPage = "10";
        // Keywords come from the current search box text, trimmed, not from mParam2, so a refresh
        // after editing searches the new text.
        zhuanListsRequest.keywords=searchEt.getText().toString().trim();
        // Clearing before the request keeps the new page 1 rows from landing after the old ones,
        // since callback always appends with addAll.
        zhuanTables.clear();
        mainRvAdapter.notifyDataSetChanged();
        apiClient.doZhuanLists(zhuanListsRequest, this);
    }

    @Override
    public void loadMore() {
        if(haveNext) {
            // Page numbers are kept as strings, so the previous page is parsed and incremented.
            // For example, "1" becomes 1 and the next request asks for "2"; a fresh PageParamsData
            // replaces the old one, with perPage kept at 10.
            int page = Integer.valueOf(zhuanListsRequest.pageParams.page);
            zhuanListsRequest.pageParams = new PageParamsData();
            zhuanListsRequest.pageParams.perPage = "10";
            zhuanListsRequest.pageParams.page = String.valueOf(page + 1);
            zhuanListsRequest.keywords=searchEt.getText().toString().trim();
            apiClient.doZhuanLists(zhuanListsRequest, this);
        }else{
            // With no further page, no request is made and the load-more indicator is simply
            // closed.
            ptrlSv.finishLoadMore();
        }
    }

    @Override
    public void callback(JSONObject object) {
        // Responses that arrive after the activity is gone or finishing are dropped before any
        // view is touched.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        zhuanListsResponse = new ZhuanListsResponse(object);
        // A missing or empty list shows the empty-state text, hides the results and turns off
        // load-more, while pull-to-refresh stays allowed.
        if (zhuanListsResponse.data.list == null || zhuanListsResponse.data.list.size() == 0) {
            ptrlSv.setCanRefresh(true);
            ptrlSv.setCanLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getActivity().getString(R.string.text_no_content));
            rvSearch.setVisibility(View.GONE);
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
        } else {
            ptrlSv.setCanRefresh(true);
            ptrlSv.setCanLoadMore(true);
            llEmpty.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);

            // Both values are compared as strings: page "2" of totalPage "3" leaves haveNext true,
            // while page "3" of "3" sets it false and ends the refresh.
            if(!zhuanListsResponse.data.pageInfo.totalPage.equals(zhuanListsResponse.data.pageInfo.page)){
                haveNext=true;
            }else{
                haveNext=false;
                ptrlSv.finishRefresh();
            }

            zhuanTables.addAll(zhuanListsResponse.data.list);

            // On page 1 the adapters are rebuilt around zhuanTables and attached again; later
            // pages only notify the existing adapter of the appended rows.
            if ("1".equals(zhuanListsResponse.data.pageInfo.page)) {
                mainRvAdapter = new LocalServiceRecyclerViewAdapter(getActivity());
                mainRvAdapter.setList(zhuanTables);

                headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
                rvSearch.setAdapter(headerAndFooterRecyclerViewAdapter);
                ptrlSv.finishRefresh();

                if(Integer.valueOf(zhuanListsResponse.data.pageInfo.totalPage)>1){
                }
            } else {
                mainRvAdapter.notifyDataSetChanged();
            }
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            ptrlSv.finishLoadMore();
        }
        // Runs after every response because page 1 replaces mainRvAdapter, and the item listener
        // must sit on the adapter currently shown.
        initClick();
    }

    private void initClick() {
        mainRvAdapter.setOnRecyclerViewListener(new LocalServiceRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Opening a result needs a ready user; without one, the login screen opens instead
                // of the detail screen.
                if(!UserController.getInstance().isUserReady()){
                    UserLoginFragment userLoginFragment=UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                }else {
                    // position indexes zhuanTables, and that row's title and id are passed to the
                    // detail screen.
                    ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(zhuanTables.get(position).title
                            , zhuanTables.get(position).id);
                    startActivityWithFragment(zhuanDetailFragment);
                }
            }
        });
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // Only non-blank trimmed text is saved to search history, but the search itself runs
        // either way, even with blank keywords.
        if(!TextUtils.isEmpty(searchEt.getText().toString().trim())){
            SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(searchEt.getText().toString().trim());
        }
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        refresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.iv_back)
    void back() {
        // Back finishes the whole hosting activity rather than removing just this fragment.
        getActivity().finish();
    }

    /**
     * Callback for passing interactions from this fragment on.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
