/*
 * Shows one category of zhuan items: a title, a header that holds a category menu grid and an ad
 * list, and a scrolling list of items. newInstance stores the category id and name, and onCreate
 * reads them back. onCreateView binds the views and builds adapters around lists that this class
 * fills in place, then requests the first page. callback is this class's listener for every
 * first-page response, whether it comes from onCreateView, refresh or refreshList. It replaces the
 * menu, ads and items, resets paging and attaches the click handlers. loadMore keeps its own
 * request as a page counter and appends later pages. Menu taps and "cate_id" ads change cateId and
 * reload the first page.
 */
package com.hq.app.fragment.cate;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The class is a View.OnClickListener, the ApiClient.OnSuccessListener for first-page requests,
 * and the BaseRefreshListener for pull-to-refresh and load-more gestures; myProgressDialog and
 * apiClient are inherited fields.
 */
public class HomeCateFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener, BaseRefreshListener {

    /**
     * Argument key for the category id; ARG_PARAM2 holds the category name.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The category now shown; menu taps and "cate_id" ads overwrite it, and refresh and loadMore
     * both read it.
     */
    private String cateId;

    /**
     * The category name from the arguments, used only as the first title text.
     */
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    @InjectView(R.id.iv_back)
    LinearLayout backbtn;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    /**
     * homeMenuModels is the list that homeMenuAdapter shows, so initMenu changes it in place
     * instead of replacing it.
     */
    HomeMenuAdapter homeMenuAdapter;
    ArrayList<Zhuan_cateTable> homeMenuModels;
    @InjectView(R.id.main_rv)
    RecyclerView main_rv;
    LocalServiceRecyclerViewAdapter mainRvAdapter;
    MyGridView gvMenu;
    /**
     * Header that holds gvMenu and lvAd; initUI attaches it to main_rv.
     */
    View headView;
    /**
     * Wraps mainRvAdapter so a header can be added, and it is notified as well after data changes.
     */
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * The ZhuanLists pair fetches a first page that carries the menu, the ads and the items; the
     * ZhuanZhuan_lists pair fetches later pages for loadMore.
     */
    ZhuanListsResponse zhuanListsResponse;
    ZhuanListsRequest zhuanListsRequest;
    ZhuanZhuan_listsResponse zhuanZhuanListsResponse;
    ZhuanZhuan_listsRequest zhuanZhuanListsRequest;
    ArrayList<ZhuanTable> zhuanTables;
    /**
     * Becomes false once a loadMore response reports its page equal to totalPage; every first page
     * sets it back to true.
     */
    private boolean haveNext = true;
    MyListView2 lvAd;
    ArrayList<AdTable> mAdTables;
    HomeAdListAdapter homeAdListAdapter;

    /**
     * Sets the static PopActivity.gShowNavigationBar to false as a side effect, before the
     * fragment is built.
     */
    public static HomeCateFragment newInstance(String cateId, String cateName) {
        PopActivity.gShowNavigationBar = false;
        HomeCateFragment fragment = new HomeCateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, cateId);
        args.putString(ARG_PARAM2, cateName);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeCateFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, cateId and mParam2 stay null, and the first request is sent with a
        // null cate_id.
        if (getArguments() != null) {
            cateId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_cate_home_service, container, false);
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        // This request only holds the loadMore page counter. It is seeded to "1" here and set
        // back to "1" with every first page in callback().
        zhuanZhuanListsRequest = new ZhuanZhuan_listsRequest();
        zhuanZhuanListsRequest.cate_id = cateId;
        zhuanZhuanListsRequest.pageParams = new PageParamsData();
        zhuanZhuanListsRequest.pageParams.page = "1";
        topMenuTextTitle.setText(mParam2);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_head_cate_home, null);
        gvMenu = (MyGridView) headView.findViewById(R.id.gv_home_cate_menu);
        lvAd = (MyListView2) headView.findViewById(R.id.lv_ad);
        homeMenuModels = new ArrayList<>();
        homeMenuAdapter = new HomeMenuAdapter(homeMenuModels, getActivity());
        gvMenu.setAdapter(homeMenuAdapter);
        mAdTables = new ArrayList<>();
        homeAdListAdapter = new HomeAdListAdapter(mAdTables, getActivity());
        lvAd.setAdapter(homeAdListAdapter);

        zhuanTables = new ArrayList<>();
        mainRvAdapter = new LocalServiceRecyclerViewAdapter(getActivity());
        // mainRvAdapter is given zhuanTables itself, so every clear and addAll below changes what
        // it displays.
        mainRvAdapter.setList(zhuanTables);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
        main_rv.setAdapter(headerAndFooterRecyclerViewAdapter);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

        // The lookup reads the wrapper adapter set just above so it can tell header positions from
        // items; with a span count of 1 every row is one column wide.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) main_rv.getAdapter(), manager.getSpanCount()));
        main_rv.setLayoutManager(manager);
        // callback dismisses this dialog when the first response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        // Unlike refresh(), this first request sets no pageParams.
        zhuanListsRequest = new ZhuanListsRequest();
        zhuanListsRequest.cate_id = cateId;
        apiClient.doZhuanLists(zhuanListsRequest, this);
        return v;
    }

    /**
     * Expects a non-null list, because ArrayList.addAll throws on null.
     */
    private void initMenu(ArrayList<Zhuan_cateTable> zhuanCateTables) {
        homeMenuModels.clear();
        homeMenuModels.addAll(zhuanCateTables);
        homeMenuAdapter.notifyDataSetChanged();
    }

    private void initAd2(ArrayList<AdTable> adTables) {
        mAdTables.clear();
        mAdTables.addAll(adTables);
        homeAdListAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces all three data sets from one first-page response, then sets the header; callback
     * runs it each time a first page arrives.
     */
    private void initUI(ZhuanListsResponse zhuanListsResponse) {
        //菜单
        initMenu(zhuanListsResponse.data.cate_lists);
        //广告二
        initAd2(zhuanListsResponse.data.ad_list2);
        //初始化发现更多的转
        zhuanTables.clear();
        zhuanTables.addAll(zhuanListsResponse.data.list);
        mainRvAdapter.setList(zhuanTables);
        mainRvAdapter.notifyDataSetChanged();
        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        RecyclerViewUtils.setHeaderView(main_rv, headView);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, because the layout they belong to is gone.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Forwards the uri only while mListener is set; onDetach clears it.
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
        // Uses reflection to clear the support Fragment's private mChildFragmentManager field. If
        // the field is absent or cannot be written, the exception is printed and detach goes on.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the activity is gone or finishing. It ends both the refresh and the
     * load-more indicators because it cannot tell which gesture, if any, started the request.
     */
    @Override
    public void callback(JSONObject object) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            zhuanListsResponse = new ZhuanListsResponse(object);
            initUI(zhuanListsResponse);
            // Paging starts again after this first page, of the category now shown.
            zhuanZhuanListsRequest.pageParams.page = "1";
            haveNext = true;
            // Runs after every first page, so the listeners are set again each time; before the
            // first response the menu and ad lists are empty and have no handlers.
            initClick();
        }
    }

    private void initClick() {
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes homeMenuModels, the list the grid adapter shows.
                topMenuTextTitle.setText(homeMenuModels.get(position).name);
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                // cateId is stored before the request so that later refresh and loadMore calls use
                // the new category.
                cateId = homeMenuModels.get(position).id;
                refreshList(homeMenuModels.get(position).id);

            }
        });
        lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                commonSwitch(mAdTables.get(position));
            }
        });

        mainRvAdapter.setOnRecyclerViewListener(new LocalServiceRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the login screen instead of the detail screen while no user is ready.
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(zhuanTables.get(position).title, zhuanTables.get(position).id);
                    startActivityWithFragment(zhuanDetailFragment);
                }
            }
        });
    }

    /**
     * Picks an action from the ad's app_type, and types not listed here do nothing. A null
     * app_type throws, because a switch on a null String throws. For "html", "cate_id" and
     * "zhuan_id", an empty content or "0" means there is no target. For example, app_type
     * "cate_id" with content "12" sets the title to the ad's name, sets cateId to "12" and reloads
     * the list.
     */
    private void commonSwitch(AdTable adtable) {
        switch (adtable.app_type) {
            case "html":
                if (!TextUtils.isEmpty(adtable.content) && !adtable.content.equals("0")) {
                    WebViewFragment hf = WebViewFragment.newInstance(adtable.name, adtable.content);
                    startActivityWithFragment(hf);
                }
                break;
            case "keywords": {
                // Only a non-empty keyword is saved to search history, but the search screen opens
                // either way.
                if (!TextUtils.isEmpty(adtable.content)) {
                    SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(adtable.content);
                }
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", adtable.content
                );
                startActivityWithFragment(searchResultFragment);
                break;
            }
            case "cate_id":
                //分类id（用于转的分类）
                if (!TextUtils.isEmpty(adtable.content) && !adtable.content.equals("0")) {
                    //选择菜单点击效果
                    topMenuTextTitle.setText(adtable.name);
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    cateId = adtable.content;
                    refreshList(adtable.content);
                }
                break;
            case "zhuan_id"://转
                // Logged-out users go to login even when content is empty or "0".
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    if (!TextUtils.isEmpty(adtable.content) && !adtable.content.equals("0")) {
                        ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(adtable.name, adtable.content);
                        startActivityWithFragment(zhuanDetailFragment);
                    }
                }
                break;
            case "zhuan_add":
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    startActivityWithFragment(ReleaseFragment.newInstance(null, null, "0"));
                }
                break;
        }
    }

    /**
     * Clears the items at once so the old category's items disappear while the request runs. The
     * parameter has the same name as the field, so callers set the field themselves first.
     */
    private void refreshList(String cateId) {
        zhuanTables.clear();
        mainRvAdapter.notifyDataSetChanged();
        zhuanListsRequest = new ZhuanListsRequest();
        zhuanListsRequest.cate_id = cateId;
        apiClient.doZhuanLists(zhuanListsRequest, this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void refresh() {
        zhuanTables.clear();
        mainRvAdapter.notifyDataSetChanged();
        zhuanListsRequest = new ZhuanListsRequest();
        zhuanListsRequest.cate_id = cateId;
        zhuanListsRequest.pageParams = new PageParamsData();
        zhuanListsRequest.pageParams.page = "1";
        zhuanListsRequest.pageParams.perPage = "10";
        apiClient.doZhuanLists(zhuanListsRequest, this);
    }

    @Override
    public void loadMore() {
        // When no page is left, it only stops the load-more indicator.
        if (haveNext) {
            // The counter holds the last page asked for; after a first page it is "1", so loadMore
            // asks for "2", then "3".
            int page = Integer.valueOf(zhuanZhuanListsRequest.pageParams.page);
            // Each call uses a new PageParamsData with perPage "10", the same page size that
            // refresh uses.
            zhuanZhuanListsRequest.pageParams = new PageParamsData();
            zhuanZhuanListsRequest.pageParams.perPage = "10";
            zhuanZhuanListsRequest.pageParams.page = String.valueOf(page + 1);
            zhuanZhuanListsRequest.cate_id = cateId;
            apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        zhuanZhuanListsResponse = new ZhuanZhuan_listsResponse(object);
                        // Compares as strings. For example, totalPage "3" with page "2" keeps
                        // haveNext true, and totalPage "3" with page "3" sets it false.
                        if (!zhuanZhuanListsResponse.data.pageInfo.totalPage.equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
                            haveNext = true;
                        } else {
                            haveNext = false;
                        }
                        // Appends to the same list the adapter holds, after items already shown.
                        zhuanTables.addAll(zhuanZhuanListsResponse.data.list);
                        mainRvAdapter.notifyDataSetChanged();
                        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                        ptrlSv.finishRefresh();
                        ptrlSv.finishLoadMore();
                    }
                }
            });
        } else {
            ptrlSv.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Runs the superclass handling first, then handles the release view, which needs a
        // logged-in user.
        super.onClick(v);

        if (v.getId() == R.id.ll_release) {
            if (!UserController.getInstance().isUserReady()) {
                UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                startActivityWithFragment(userLoginFragment);
            } else {
                startActivityWithFragment(ReleaseFragment.newInstance(null, null, "0"));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the adapters, lists and requests, and sets haveNext back to true.
        super.onDestroy();
        homeMenuAdapter = null;
        gvMenu = null;
        homeMenuModels = null;
        mainRvAdapter = null;
        headerAndFooterRecyclerViewAdapter = null;
        zhuanTables = null;
        zhuanListsRequest = null;
        zhuanListsResponse = null;
        zhuanZhuanListsRequest = null;
        zhuanZhuanListsResponse = null;
        haveNext = true;
        lvAd = null;
        homeAdListAdapter = null;
        mAdTables = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
