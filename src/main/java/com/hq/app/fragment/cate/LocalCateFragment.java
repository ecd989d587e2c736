/*
 * Shows the listings of one category, with a header that holds a sub-category menu grid and an ad
 * list above a one-column RecyclerView. onCreateView builds the adapters over empty lists and
 * requests the first page through doZhuanLists, with this fragment as the listener. callback then
 * fills the menu, ads and listings, attaches the header, resets paging state and wires the item
 * taps. Pull-to-refresh, a menu tap or a "cate_id" ad re-run that first-page request for the
 * current cateId. loadMore fetches later pages through doZhuanZhuan_lists and appends them to the
 * shared zhuanTables list until haveNext turns false.
 */
package com.hq.app.fragment.cate;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.HeaderSpanSizeLookup;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.LocalServiceRecyclerViewAdapter;
import com.hq.app.adapter.ad.HomeAdListAdapter;
import com.hq.app.adapter.home.HomeMenuAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.WebViewFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.MyGridView;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.ZhuanListsRequest;
import com.bralenor.api.request.ZhuanZhuan_listsRequest;
import com.bralenor.api.response.ZhuanListsResponse;
import com.bralenor.api.response.ZhuanZhuan_listsResponse;
import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Serves as the OnSuccessListener for every first-page request; later pages use their own
 * anonymous listener in loadMore.
 */
public class LocalCateFragment extends BaseShikuFragment implements BaseRefreshListener,ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View headView;
    ArrayList<View> allListAbSlidingPlayView;

    private String cateId;
    private String mParam2;
    @InjectView(R.id.iv_back)
    LinearLayout backbtn;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    @InjectView(R.id.local_service_rv)
    RecyclerView local_service_rv;
    LocalServiceRecyclerViewAdapter mainRvAdapter;
    ArrayList<ZhuanTable> zhuanTables;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    ArrayList<Zhuan_cateTable> homeMenuModels;
    HomeMenuAdapter homeMenuAdapter;
    MyGridView gvMenu;

    ZhuanListsRequest zhuanListsRequest;
    ZhuanListsResponse zhuanListsResponse;

    ZhuanZhuan_listsRequest zhuanZhuanListsRequest;
    ZhuanZhuan_listsResponse zhuanZhuanListsResponse;
    /**
     * Gates loadMore. It is set false once a returned page equals totalPage, and set back to true
     * after every first-page response.
     */
    private boolean haveNext = true;
    MyListView2 lvAd;
    HomeAdListAdapter homeAdListAdapter;
    ArrayList<AdTable> mAdTables;

    public LocalCateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LocalCateFragment.
     */
    public static LocalCateFragment newInstance(String param1, String param2) {
        // This static flag is set on PopActivity before the fragment exists, so it affects the
        // activity globally rather than this instance.
        PopActivity.gShowNavigationBar = false;
        LocalCateFragment fragment = new LocalCateFragment();
        Bundle args = new Bundle();
        // param1 becomes cateId for the list requests, and param2 becomes the title text shown in
        // the top bar.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cateId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_cate_local_service, container, false);
        ButterKnife.inject(this, rootView);
        // Pull gestures call back into refresh and loadMore on this fragment.
        ptrlSv.setRefreshListener(this);
        //接口
        zhuanZhuanListsRequest=new ZhuanZhuan_listsRequest();
        zhuanZhuanListsRequest.pageParams=new PageParamsData();
        zhuanZhuanListsRequest.pageParams.page="1";
        zhuanZhuanListsRequest.cate_id=cateId;
        topMenuTextTitle.setText(mParam2);
        //头部view
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_head_cate_local_service, null);
        gvMenu = (MyGridView) headView.findViewById(R.id.gv_local_menu);
        lvAd=(MyListView2)headView.findViewById(R.id.lv_ad);

        homeMenuModels = new ArrayList<>();
        homeMenuAdapter = new HomeMenuAdapter(homeMenuModels, getActivity());
        gvMenu.setAdapter(homeMenuAdapter);

        //广告
        mAdTables=new ArrayList<>();
        homeAdListAdapter=new HomeAdListAdapter(mAdTables,getActivity());
        lvAd.setAdapter(homeAdListAdapter);

        zhuanTables = new ArrayList<>();
        mainRvAdapter = new LocalServiceRecyclerViewAdapter(getActivity());
        // zhuanTables is later cleared and refilled in place, with the adapters notified after
        // each change, so this list object must stay the one the adapter was given.
        mainRvAdapter.setList(zhuanTables);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
        local_service_rv.setAdapter(headerAndFooterRecyclerViewAdapter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        // The lookup is built from the wrapping adapter so header rows take the full width. With a
        // span count of 1, every row already fills the width.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) local_service_rv.getAdapter(), manager.getSpanCount()));
        local_service_rv.setLayoutManager(manager);
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // The dialog is dismissed in callback once the first page arrives.
        myProgressDialog.show();

        zhuanListsRequest=new ZhuanListsRequest();
        zhuanListsRequest.cate_id=cateId;
        // The response comes back to callback below, which builds the whole screen from it.
        apiClient.doZhuanLists(zhuanListsRequest,this);
        return rootView;
    }
    /**
     * The list the grid adapter was built with is refilled in place rather than replaced, so the
     * adapter keeps reading the same object.
     */
    private void initMenu(ArrayList<Zhuan_cateTable> menuTables){
        homeMenuModels.clear();
        homeMenuModels.addAll(menuTables);
        homeMenuAdapter.notifyDataSetChanged();

    }
    /**
     * The ad list is refilled the same way as the menu, then the ad adapter is notified.
     */
    private void initAd2(ArrayList<AdTable> adTables){
        mAdTables.clear();
        mAdTables.addAll(adTables);
        homeAdListAdapter.notifyDataSetChanged();

    }
    /**
     * The menu, the ads and the listings are all replaced from one response. The header is set
     * only after its contents are filled.
     */
    private void initUI(ZhuanListsResponse zhuanListsResponse){
        initMenu(zhuanListsResponse.data.cate_lists);
        initAd2(zhuanListsResponse.data.ad_list2);
        zhuanTables.clear();
        zhuanTables.addAll(zhuanListsResponse.data.list);
        mainRvAdapter.setList(zhuanTables);
        mainRvAdapter.notifyDataSetChanged();
        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        RecyclerViewUtils.setHeaderView(local_service_rv, headView);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void callback(JSONObject object) {
        // Responses that arrive after the activity is gone or finishing are dropped before any
        // view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Both indicators are stopped because this response may answer either a pull-to-refresh or
        // an initial load.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadMore();
        zhuanListsResponse = new ZhuanListsResponse(object);
        initUI(zhuanListsResponse);
        // Paging starts again after this first page, of the category now shown.
        zhuanZhuanListsRequest.pageParams.page="1";
        haveNext=true;
        // Click handling is installed only after the first response, so taps before then do
        // nothing. Each later first-page response sets the listeners again, and AdapterView
        // replaces any previous item listener.
        initClick();

    }

    private void initClick() {
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes homeMenuModels, the list the grid adapter shows. cateId is
                // updated before the request so that later refresh and loadMore calls target the
                // new category.
                topMenuTextTitle.setText(homeMenuModels.get(position).name);
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                cateId=homeMenuModels.get(position).id;
                refreshList(homeMenuModels.get(position).id);


            }
        });
        lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mAdTables, which backs the ad list adapter.
                commonSwitch(mAdTables.get(position));

            }
        });
        mainRvAdapter.setOnRecyclerViewListener(new LocalServiceRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Opening a detail screen needs a ready user. Otherwise the login screen opens,
                // and the tapped item is not opened afterwards.
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(zhuanTables.get(position).title,
                            zhuanTables.get(position).id);
                    startActivityWithFragment(zhuanDetailFragment);
                }
            }
        });
    }
    /**
     * Dispatches on app_type, and content is read differently per case. For "html", "cate_id" and
     * "zhuan_id", an empty content or "0" does nothing. Any unmatched type is ignored.
     */
    private void commonSwitch(AdTable adtable){
        switch (adtable.app_type){
            case "html":
                if(!TextUtils.isEmpty(adtable.content)) {
                    if (!adtable.content.equals("0")) {
                        WebViewFragment hf = WebViewFragment.newInstance(adtable.name, adtable.content);
                        startActivityWithFragment(hf);
                    }
                }
                break;
            case "keywords":
                // The keyword is stored in search history only when non-empty, but the search
                // screen opens even when content is empty.
                if(!TextUtils.isEmpty(adtable.content)) {
                    SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(adtable.content);
                }
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", adtable.content);
                startActivityWithFragment(searchResultFragment);
                break;
            // Switches this same screen to another category, exactly as a menu tap does.
            case "cate_id":
                if(!TextUtils.isEmpty(adtable.content)) {
                    if (!adtable.content.equals("0")) {
                        topMenuTextTitle.setText(adtable.name);
                        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                        myProgressDialog.show();
                        cateId=adtable.content;
                        refreshList(adtable.content);
                    }
                }
                break;
            case "zhuan_id":
                // The login check comes before the content check, so a user who is not ready sees
                // the login screen even when content is empty or "0".
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);

                } else {
                    if(!TextUtils.isEmpty(adtable.content)) {
                        if (!adtable.content.equals("0")) {
                            ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(adtable.name, adtable.content);
                            startActivityWithFragment(zhuanDetailFragment);
                        }
                    }

                }

                break;
            case "zhuan_add":
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);

                } else {
                    ReleaseFragment releaseFragment = ReleaseFragment.newInstance(null,null,"0");
                    startActivityWithFragment(releaseFragment);
                }

                break;
            default:

                break;
        }
    }

    /**
     * The current items are removed and the adapter notified at once, so the old category's rows
     * vanish while the new request is pending. Callers assign cateId themselves before calling.
     */
    private void refreshList(String cateId) {
        zhuanTables.clear();
        mainRvAdapter.notifyDataSetChanged();
        zhuanListsRequest=new ZhuanListsRequest();
        zhuanListsRequest.cate_id=cateId;
        apiClient.doZhuanLists(zhuanListsRequest,this);
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Follows the same steps as refreshList, using the stored cateId. The page counter is reset
     * only when the response reaches callback.
     */
    @Override
    public void refresh() {
        zhuanTables.clear();
        mainRvAdapter.notifyDataSetChanged();
        zhuanListsRequest=new ZhuanListsRequest();
        zhuanListsRequest.cate_id=cateId;
        apiClient.doZhuanLists(zhuanListsRequest,this);
    }

    @Override
    public void loadMore() {
        if (haveNext) {
            // The page is kept as a string and parsed here. For example, after a first-page
            // response it is "1", so this call requests "2" with 10 items per page.
            int page = Integer.valueOf(zhuanZhuanListsRequest.pageParams.page);
            // A fresh PageParamsData is created each call, so only perPage and page are set on the
            // outgoing request.
            zhuanZhuanListsRequest.pageParams = new PageParamsData();
            zhuanZhuanListsRequest.pageParams.perPage = "10";
            zhuanZhuanListsRequest.pageParams.page = String.valueOf(page + 1);
            zhuanZhuanListsRequest.cate_id=cateId;
            apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    zhuanZhuanListsResponse = new ZhuanZhuan_listsResponse(object);
                    // The two values are compared as strings. For example, totalPage "3" with page
                    // "2" keeps haveNext true, while "3" and "3" sets it false.
                    if (!zhuanZhuanListsResponse.data.pageInfo.totalPage.equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
                        haveNext = true;
                    } else {
                        haveNext = false;
                    }
                    // Later pages are appended to the shared list without clearing it, and both
                    // adapters are notified so the header wrapper recounts its items.
                    zhuanTables.addAll(zhuanZhuanListsResponse.data.list);
                    mainRvAdapter.notifyDataSetChanged();
                    headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    ptrlSv.finishRefresh();
                    ptrlSv.finishLoadMore();

                }
            });
        } else {
            // Once there are no further pages, only the load-more indicator is stopped and no
            // request is sent.
            ptrlSv.finishLoadMore();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the fragment is destroyed, and haveNext returns to its
        // initial true.
        headView=null;
        allListAbSlidingPlayView=null;

        cateId=null;
        mParam2=null;
        zhuanTables=null;
        mainRvAdapter=null;
        headerAndFooterRecyclerViewAdapter=null;
        homeMenuModels=null;
        homeMenuAdapter=null;
        gvMenu=null;
        zhuanListsRequest=null;
        zhuanListsResponse=null;
        zhuanZhuanListsRequest=null;
        zhuanZhuanListsResponse=null;
        haveNext=true;
        lvAd=null;
        homeAdListAdapter=null;
        mAdTables=null;


    }
}
