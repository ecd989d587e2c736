/*
 * Shows a paged list of fans fetched through apiClient.doUserFans, ten per page, with
 * pull-to-refresh and load-more. onCreateView binds the views, creates the list and adapter, shows
 * a progress dialog and asks for page 1. refresh clears the list and restarts at page 1, while
 * loadMore asks for the next page as long as haveNext holds. Every response comes back to
 * callback, which appends the rows, decides haveNext from the page info and stops the indicators.
 * When a page has no rows, callback shows the empty view instead.
 */
package com.hq.app.fragment.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.myfans.MyFansAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.UserFansRequest;
import com.bralenor.api.response.UserFansResponse;
import com.bralenor.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyFansFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Holds the request last sent. loadMore reads its page string to compute the next page, so
     * that value must stay a whole-number string.
     */
    UserFansRequest userFansRequest;
    UserFansResponse userFansResponse;
    /**
     * True while the server reports more pages than the current one. It starts true, so a
     * load-more before any response is allowed.
     */
    private boolean haveNext = true;
    MyFansAdapter adapter;
    /**
     * Backing list for the adapter: callback appends to it and refresh clears it. The adapters
     * built in initData and in callback all wrap this same list object.
     */
    ArrayList<UserTable> fansList;

    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty_subtext)
    TextView llEmptySubtext;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.square_list)
    MyListView2 lvFans;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSV;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFansFragment.
     */
    public static MyFansFragment newInstance(String param1, String param2) {
        // Both values are static, so they are shared rather than set per instance.
        // MyForwardFragment.newInstance writes the same two fields, so the last call wins.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.txt_user_wdfs;
        MyFansFragment fragment = new MyFansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyFansFragment() {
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
        View v = inflater.inflate(R.layout.layout_myfans, container, false);
        // Binding must come first: ptrlSV and lvFans stay null until inject runs, and initData
        // uses lvFans.
        ButterKnife.inject(this,v);
        ptrlSV.setRefreshListener(this);
        initData();
        // Only this first load shows the dialog; callback dismisses it when a response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(),getActivity().getResources().getString(R.string.text_load));
        myProgressDialog.show();
        userFansRequest = new UserFansRequest();
        userFansRequest.pageParams = new PageParamsData();
        // Page numbers travel as strings. Page 1 with ten rows is the start that loadMore counts
        // up from.
        userFansRequest.pageParams.page = "1";
        userFansRequest.pageParams.perPage = "10";
        apiClient.doUserFans(userFansRequest,this);
        return v;
    }

    private void initData(){
        fansList  = new ArrayList<>();
        adapter = new MyFansAdapter(getActivity(),fansList);
        lvFans.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone, which is why callback checks
        // getView() before touching them.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refresh() {
        // A fresh request restarts paging at page 1. Clearing the list and notifying the adapter
        // empties the screen at once, so page 1 is not appended after stale rows.
        userFansRequest = new UserFansRequest();
        userFansRequest.pageParams = new PageParamsData();
        userFansRequest.pageParams.page = "1";
        userFansRequest.pageParams.perPage = "10";
        fansList.clear();
        adapter.notifyDataSetChanged();
        apiClient.doUserFans(userFansRequest,this);
    }

    @Override
    public void loadMore() {
        if(haveNext){
            // Worked case: the last request had page "2", so this one asks for "3" with ten rows.
            // The page params object is replaced rather than edited.
            int page = Integer.valueOf(userFansRequest.pageParams.page);
            userFansRequest.pageParams = new PageParamsData();
            userFansRequest.pageParams.page = String.valueOf(page+1);
            userFansRequest.pageParams.perPage = "10";
            apiClient.doUserFans(userFansRequest,this);
        } else {
            // With no next page, nothing is fetched and only the load-more indicator is stopped.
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
            userFansResponse = new UserFansResponse(object);
            // A null or empty list goes to the empty branch below.
            if(userFansResponse.data.list != null && userFansResponse.data.list.size() != 0) {
                ptrlSV.setCanRefresh(true);
                ptrlSV.setCanLoadMore(true);
                llEmpty.setVisibility(View.GONE);
                lvFans.setVisibility(View.VISIBLE);
                // The two page strings are compared as text. With totalPage "3" and page "1",
                // haveNext stays true; with page "3" of "3", it turns false and the refresh
                // indicator stops.
                if(!userFansResponse.data.pageInfo.totalPage.equals(userFansResponse.data.pageInfo.page)){
                    haveNext = true;
                } else {
                    haveNext = false;
                    ptrlSV.finishRefresh();
                }
                fansList.addAll(userFansResponse.data.list);
                // For page 1 the adapter is rebuilt over the same fansList and reattached. Later
                // pages only notify the existing adapter of the appended rows.
                if("1".equals(userFansResponse.data.pageInfo.page)){
                    adapter = new MyFansAdapter(getActivity(), fansList);
                    lvFans.setAdapter(adapter);
                    ptrlSV.finishRefresh();
                    if (Integer.valueOf(userFansResponse.data.pageInfo.totalPage) > 1) {
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The load-more indicator is stopped for every non-empty response, whether it
                // answered a refresh or a load-more.
                ptrlSV.finishLoadMore();
            } else {
                ptrlSV.setCanRefresh(true);
                // Load-more is switched off when a page comes back empty, but refresh stays
                // allowed so the user can retry.
                ptrlSV.setCanLoadMore(false);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getActivity().getString(R.string.text_no_content));
                lvFans.setVisibility(View.GONE);
                ptrlSV.finishRefresh();
                ptrlSV.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // haveNext returns to its start value, and the request, response, adapter and list
        // references are released with the fragment.
        haveNext = true;
        userFansRequest = null;
        userFansResponse = null;
        adapter = null;
        fansList = null;
    }
}
