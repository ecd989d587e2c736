/*
 * Shows a paged list of forwarded items from apiClient.doUserZhuan_view, ten per page, together
 * with two totals taken from the same response. onCreateView binds the views, creates the list and
 * adapter, shows a progress dialog and requests page 1. refresh clears the list and restarts at
 * page 1, while loadMore requests the next page as long as haveNext holds. callback appends each
 * page, updates haveNext and the indicators, writes the totals through initUI and sets the row
 * click handler through initClick. That handler opens a ZhuanDetailFragment for the tapped row.
 */
package com.hq.app.fragment.forward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.forward.MyForwardAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.UserZhuan_viewRequest;
import com.bralenor.api.response.UserZhuan_viewResponse;
import com.bralenor.api.table.Zhuan_viewTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyForwardFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Holds the request last sent. loadMore derives the next page from its page string, so that
     * value must stay a whole-number string.
     */
    UserZhuan_viewRequest userZhuanViewRequest;
    UserZhuan_viewResponse userZhuanViewResponse;
    /**
     * True while the reported total pages differ from the current page. It starts true, so a
     * load-more before any response is allowed.
     */
    private boolean haveNext = true;
    MyForwardAdapter adapter;
    /**
     * Rows shown by the adapter. The click handler indexes into this list by position, so its
     * order must match the adapter's order.
     */
    ArrayList<Zhuan_viewTable> zhuanViewTables;

    @InjectView(R.id.tv_hints_total)
    TextView tvHintsTotal;
    @InjectView(R.id.tv_ads_total)
    TextView tvAdsTotal;
    @InjectView(R.id.square_list)
    MyListView2 lvZhuan;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSV;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyForwardFragment.
     */
    public static MyForwardFragment newInstance(String param1, String param2) {
        // Both values are static and shared, not per instance. MyFansFragment.newInstance writes
        // the same two fields, so the last call wins.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.txt_user_wzfdgg;
        MyForwardFragment fragment = new MyForwardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyForwardFragment() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_myforward, container, false);
        // Binding must precede the use of ptrlSV and the initData call, since the bound fields are
        // null until inject runs.
        ButterKnife.inject(this,v);
        ptrlSV.setRefreshListener(this);
        initData();
        // The dialog is shown only for this first load and is dismissed in callback.
        myProgressDialog = new MyProgressDialog(getActivity(),getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        userZhuanViewRequest = new UserZhuan_viewRequest();
        userZhuanViewRequest.pageParams = new PageParamsData();
        userZhuanViewRequest.pageParams.perPage = "10";
        // The paging starts at page "1" with ten rows; loadMore counts up from here.
        userZhuanViewRequest.pageParams.page = "1";
        apiClient.doUserZhuan_view(userZhuanViewRequest,this);
        return v;
    }

    private void initData(){
        zhuanViewTables = new ArrayList<>();
        adapter = new MyForwardAdapter(getActivity(),zhuanViewTables);
        lvZhuan.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why callback checks getView() before touching
        // them.
        ButterKnife.reset(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initUI(UserZhuan_viewResponse userZhuan_viewResponse){
        // Both totals come from the latest response, so they are rewritten on every page, refresh
        // included.
        tvHintsTotal.setText(userZhuan_viewResponse.data.hits_count);
        tvAdsTotal.setText(userZhuan_viewResponse.data.zhuan_count);
    }

    private void initClick(){
        // setOnItemClickListener replaces any earlier listener, so calling this on every response
        // leaves a single handler. Before the first response arrives, rows have no click handler
        // at all.
        lvZhuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped row's title and id build the detail fragment, which is then handed to
                // startActivityWithFragment.
                ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(zhuanViewTables.get(position).zhuan_title,
                        zhuanViewTables.get(position).zhuan_id);
                startActivityWithFragment(zhuanDetailFragment);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refresh() {
        // Restarts at page 1. Clearing and notifying first empties the screen, so the new page 1
        // is not appended after stale rows.
        userZhuanViewRequest = new UserZhuan_viewRequest();
        userZhuanViewRequest.pageParams = new PageParamsData();
        userZhuanViewRequest.pageParams.page = "1";
        userZhuanViewRequest.pageParams.perPage = "10";
        zhuanViewTables.clear();
        adapter.notifyDataSetChanged();
        apiClient.doUserZhuan_view(userZhuanViewRequest,this);
    }

    @Override
    public void loadMore() {
        if(haveNext){
            // Worked case: the last page was "4", so this requests "5" with ten rows, on a new
            // page params object.
            int page = Integer.valueOf(userZhuanViewRequest.pageParams.page);
            userZhuanViewRequest.pageParams = new PageParamsData();
            userZhuanViewRequest.pageParams.page = String.valueOf(page+1);
            userZhuanViewRequest.pageParams.perPage = "10";
            apiClient.doUserZhuan_view(userZhuanViewRequest,this);
        } else {
            // No next page: nothing is fetched, and only the load-more indicator is stopped.
            ptrlSV.finishLoadMore();
        }
    }

    @Override
    public void callback(JSONObject object) {
        // The response can arrive after the activity or this fragment's view has gone. Then no view
        // or dialog is touched.
        if(getActivity() != null && !getActivity().isFinishing() && getView() != null){
            if(myProgressDialog != null && myProgressDialog.isShowing()){
                myProgressDialog.dismiss();
            }
            userZhuanViewResponse = new UserZhuan_viewResponse(object);
            // Compared as text: totalPage "2" with page "1" keeps haveNext true, while page "2"
            // sets it false and stops the refresh indicator.
            if(!userZhuanViewResponse.data.pageInfo.totalPage.equals(userZhuanViewResponse.data.pageInfo.page)){
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSV.finishRefresh();
            }
            zhuanViewTables.addAll(userZhuanViewResponse.data.list);
            // Page 1 rebuilds the adapter over the same list and reattaches it. Later pages just
            // notify the existing adapter.
            if("1".equals(userZhuanViewResponse.data.pageInfo.page)){
                adapter = new MyForwardAdapter(getActivity(), zhuanViewTables);
                lvZhuan.setAdapter(adapter);
                ptrlSV.finishRefresh();
                if (Integer.valueOf(userZhuanViewResponse.data.pageInfo.totalPage) > 1) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
            // The load-more indicator is stopped after every response, whichever action triggered
            // it.
            ptrlSV.finishLoadMore();
            initUI(userZhuanViewResponse);
            initClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets haveNext to its start value and releases the list, adapter, request and response
        // with the fragment.
        haveNext = true;
        adapter = null;
        zhuanViewTables = null;
        userZhuanViewRequest = null;
        userZhuanViewResponse = null;
    }
}
