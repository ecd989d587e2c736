/*
 * Runs the local-services screen. One request fills a header and the first page of a single-column
 * item list. The header holds a city label, a sliding ad player, a category grid and a shop-ad
 * list. onCreateView wires empty lists into their adapters and sends that request. callback, which
 * also handles refresh, copies the response into those same lists, notifies the adapters and
 * resets paging. loadMore uses the stored page request to append later pages and sets haveNext
 * from the returned page info. Clicks on ads, categories and items open other fragments through
 * startActivityWithFragment, and ads are routed by type in commonSwitch.
 */
package com.hq.app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.HeaderSpanSizeLookup;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.hq.app.R;
import com.hq.app.adapter.LocalServiceRecyclerViewAdapter;
import com.hq.app.adapter.ad.HomeAdListAdapter;
import com.hq.app.adapter.home.HomeMenuAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.cate.LocalCateFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyGridView;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.abview.AbOnItemClickListener;
import com.hq.tframework.view.abview.AbSlidingPlayView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.LocalGetRequest;
import com.bralenor.api.request.ZhuanZhuan_listsRequest;
import com.bralenor.api.response.LocalGetResponse;
import com.bralenor.api.response.ZhuanZhuan_listsResponse;
import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fragment showing local services. Use
 * {@link LocalServiceFragment#newInstance} factory method to create an instance
 * of this fragment.
 * 
 */
public class LocalServiceFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate, and null when no arguments were set or a value was
     * null.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    // views
    @InjectView(R.id.tv_city)
    TextView tvCity;

    @InjectView(R.id.local_service_rv)
    RecyclerView local_service_rv;
    /**
     * Row adapter for the item list; it is given zhuanTables, so rows change by editing that list
     * and notifying.
     */
    LocalServiceRecyclerViewAdapter mainRvAdapter;
    /**
     * Wraps mainRvAdapter and is the adapter actually set on local_service_rv; the header view is
     * attached through the RecyclerView in initUI.
     */
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;

    // ad
    AbSlidingPlayView mAdlist1;
    /**
     * Slide views built in initAd, one per ad in list order, so a slide position indexes the same
     * ad list.
     */
    ArrayList<View> allListAbSlidingPlayView;

    /**
     * These header views live in headView, not in the fragment layout, so they are found by hand
     * in onCreateView instead of being injected.
     */
    MyGridView gvMenu;
    HomeMenuAdapter homeMenuAdapter;//业务分类
    /**
     * Backing list of homeMenuAdapter; initMenu refills it in place so the adapter keeps the same
     * reference.
     */
    ArrayList<Zhuan_cateTable> homeMenuModels;//业务分类模型s

    /**
     * Built anew for each first-page load, in onCreateView and in refresh.
     */
    LocalGetRequest localGetRequest;
    LocalGetResponse localGetResponse;

    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;

    // 店家广告列表
    HomeAdListAdapter homeAdListAdapter;
    MyListView2 lvAd;

    /**
     * Backing list of homeAdListAdapter; the shop-ad click handler indexes it by list position.
     */
    ArrayList<AdTable> mAdTables;

    /**
     * Backing list of the rows: initUI replaces its contents with the first page, each later page
     * is appended in loadMore, and item clicks index it.
     */
    ArrayList<ZhuanTable> zhuanTables;
    /**
     * Inflated without a parent in onCreateView and attached to the RecyclerView in initUI.
     */
    View headView;

    // 加载更多
    ZhuanZhuan_listsRequest zhuanZhuanListsRequest;
    ZhuanZhuan_listsResponse zhuanZhuanListsResponse;
    /**
     * Whether loadMore may request another page: true at start and after each first-page load,
     * false once a returned page equals the total page count.
     */
    private boolean haveNext = true;

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     * 
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LocalServiceFragment.
     */
    public static LocalServiceFragment newInstance(String param1, String param2) {
        LocalServiceFragment fragment = new LocalServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LocalServiceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the constructor instead of
        // newInstance, and the parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_local_service, container, false);

        // Binds tvCity, local_service_rv and ptrlSv from the inflated layout; this must happen
        // before those fields are used below.
        ButterKnife.inject(this, v);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_head_local_service, null);
        mAdlist1 = (AbSlidingPlayView) headView.findViewById(R.id.main_adlist_1);
        gvMenu = (MyGridView) headView.findViewById(R.id.gv_local_service_menu);
        lvAd = (MyListView2) headView.findViewById(R.id.lv_ad);

        // Sends the layout's refresh and load-more events to refresh and loadMore in this class.
        ptrlSv.setRefreshListener(this);

        // Page starts at "1" so the first loadMore asks for page 2; pid and perPage are set only
        // in loadMore.
        zhuanZhuanListsRequest = new ZhuanZhuan_listsRequest();
        zhuanZhuanListsRequest.pageParams = new PageParamsData();
        zhuanZhuanListsRequest.pageParams.page = "1";

        homeMenuModels = new ArrayList<Zhuan_cateTable>();
        homeMenuAdapter = new HomeMenuAdapter(homeMenuModels, getActivity());
        gvMenu.setAdapter(homeMenuAdapter);

        mAdTables = new ArrayList<AdTable>();
        homeAdListAdapter = new HomeAdListAdapter(mAdTables, getActivity());
        lvAd.setAdapter(homeAdListAdapter);

        zhuanTables = new ArrayList<ZhuanTable>();
        mainRvAdapter = new LocalServiceRecyclerViewAdapter(getActivity());
        mainRvAdapter.setList(zhuanTables);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
        local_service_rv.setAdapter(headerAndFooterRecyclerViewAdapter);
        // One span gives a single column; HeaderSpanSizeLookup is given the wrapping adapter just
        // set and that span count.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) local_service_rv.getAdapter(), manager.getSpanCount()));
        local_service_rv.setLayoutManager(manager);

        // myProgressDialog and apiClient are inherited fields; the dialog stays up until callback
        // dismisses it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        localGetRequest = new LocalGetRequest();
        // The response arrives in callback, which fills every header section and the first page of
        // rows.
        apiClient.doLocalGet(localGetRequest, this);

        return v;
    }

    /**
     * 根据业务分类模型ui
     * 
     * @param zhuanCateTables
     */
    private void initMenu(ArrayList<Zhuan_cateTable> zhuanCateTables) {
        // Clears and refills rather than assigning a new list, because the adapter holds this same
        // reference.
        homeMenuModels.clear();
        homeMenuModels.addAll(zhuanCateTables);
        homeMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        // Runs after each first-page load, so these listeners are set again each time; the
        // handlers read the lists when clicked and so see the latest data.
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes homeMenuModels, the list the grid's adapter displays, and
                // passes that category's id and name.
                LocalCateFragment localCateFragment = LocalCateFragment.newInstance(homeMenuModels.get(position).id, homeMenuModels.get(position).name);
                startActivityWithFragment(localCateFragment);
            }
        });

        // 店家广告 listview item点击事件处理
        lvAd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l_position) {
                // Shop ads use the same type routing as slider ads.
                commonSwitch(mAdTables.get(position));
            }
        });

        // 本地服务回调
        mainRvAdapter.setOnRecyclerViewListener(new LocalServiceRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail page with the clicked item's title and id.
                ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(zhuanTables.get(position).title, zhuanTables.get(position).id);
                startActivityWithFragment(zhuanDetailFragment);
            }
        });
    }

    /**
     * 数据绑定至ui
     * 
     * @param localGetResponse
     */
    private void initUI(LocalGetResponse localGetResponse) {
        // data and its city, cate_list, ad_list2 and list must be non-null, since addAll on a null
        // list throws NullPointerException; a null ad_list1 is skipped inside initAd.
        tvCity.setText(localGetResponse.data.city);

        // 设置广告 宽高
        mAdlist1.setLayoutParams(Utils.get2to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));

        initAd(localGetResponse.data.ad_list1);

        // 业务分类ui
        initMenu(localGetResponse.data.cate_list);

        // 店家
        initAd2(localGetResponse.data.ad_list2);
        // zhuan数据与适配器绑定
        zhuanTables.clear();
        // Replacing the contents, not appending, is what makes a refresh show only the first page
        // again.
        zhuanTables.addAll(localGetResponse.data.list);
        mainRvAdapter.setList(zhuanTables);
        mainRvAdapter.notifyDataSetChanged();
        // Both adapters are notified because the RecyclerView holds the wrapper, not
        // mainRvAdapter.
        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();

        // Attached after the data is bound, on every first-page load.
        RecyclerViewUtils.setHeaderView(local_service_rv, headView);
    }

    /**
     * 广告ui
     * 
     * @param list
     */
    private void initAd(final ArrayList<AdTable> list) {
        // A null list leaves the slider as it was, with its earlier slides and click handler.
        if (list != null) {
            mAdlist1.setPlayType(1);
            mAdlist1.setSleepTime(8000);
            mAdlist1.setPageLineHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            // Clears existing slides only when the slider already holds some.
            if (mAdlist1.getCount() > 0) {
                mAdlist1.removeAllViews();
            }

            // 释放之前的资源
            if (allListAbSlidingPlayView != null) {
                // The old slide list is dropped and a new one built, so each load starts from an
                // empty list.
                allListAbSlidingPlayView.clear();
                allListAbSlidingPlayView = null;
            }
            allListAbSlidingPlayView = new ArrayList<View>();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // One slide per ad in list order; for example, three ads give slides 0 to 2, and a
            // click on slide 1 routes list.get(1).
            int length = list.size();
            for (int i = 0; i < length; i++) {
                View view = inflater.inflate(R.layout.tf_item_pic_100, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.pic_item);
                imageView.setLayoutParams(Utils.get2to1LayoutParamLinear(getActivity(), Utils.getWindowWidth(getActivity())));
                Utils.getImage(getActivity(), imageView, list.get(i).img);

                allListAbSlidingPlayView.add(view);
            }
            mAdlist1.addViews(allListAbSlidingPlayView);
            // 开始轮播
            mAdlist1.startPlay();

            // The listener captures this call's list, so positions map to the ads just shown.
            mAdlist1.setOnItemClickListener(new AbOnItemClickListener() {

                @Override
                public void onClick(int position) {
                    // Slider ads go through the same routing as shop-ad list clicks.
                    commonSwitch(list.get(position));
                }
            });
        }
    }

    /**
     * 广告通用点击事件
     * 
     * @param adtable
     */
    private void commonSwitch(AdTable adtable) {
        // Chooses the action from app_type, which must be non-null because a switch on a null
        // String throws NullPointerException; unmatched types do nothing.
        switch (adtable.app_type) {
        case "html":
            // An empty content or the value "0" means no target, so nothing opens.
            if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                return;
            }
            WebViewFragment hf = WebViewFragment.newInstance(adtable.name, adtable.content);
            startActivityWithFragment(hf);
            break;

        case "keywords":
            // 存入历史数据
            if (!TextUtils.isEmpty(adtable.content)) {
                // Only a non-empty keyword is saved to history, but the search page opens either
                // way, with content as its second argument.
                SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(adtable.content);
            }

            SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", adtable.content);
            startActivityWithFragment(searchResultFragment);
            break;

        case "cate_id":
            // As with html, an empty content or "0" opens nothing.
            if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                return;
            }
            // The category page title is desc when present, otherwise the ad name.
            if (TextUtils.isEmpty(adtable.desc)) {
                LocalCateFragment homeCateFragment = LocalCateFragment.newInstance(adtable.content, adtable.name);
                startActivityWithFragment(homeCateFragment);
            } else {
                LocalCateFragment homeCateFragment = LocalCateFragment.newInstance(adtable.content, adtable.desc);
                startActivityWithFragment(homeCateFragment);
            }
            break;

        case "zhuan_id":

            // The login check comes before the content check, so a logged-out user is sent to
            // login even when content is empty.
            if (!UserController.getInstance().isUserReady()) {
                UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                startActivityWithFragment(userLoginFragment);
                break;
            }

            if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                return;
            }
            ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(adtable.name, adtable.content);
            startActivityWithFragment(zhuanDetailFragment);
            break;

        case "zhuan_add":
            // Opening the release page also needs a ready user, and otherwise the login page opens
            // instead.
            if (!UserController.getInstance().isUserReady()) {
                UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                startActivityWithFragment(userLoginFragment);
                break;
            }

            startActivityWithFragment(ReleaseFragment.newInstance(null, null, "0"));
            break;

        default:
            break;
        }
    }

    /**
     * 店家ui
     * 
     * @param adTables
     */
    private void initAd2(ArrayList<AdTable> adTables) {
        // ad_list2 must be non-null; the list is refilled in place for the same reason as in
        // initMenu.
        mAdTables.clear();
        mAdTables.addAll(adTables);
        homeAdListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view hierarchy is gone, while the fragment
        // instance may remain.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // 清除子FragmentManager引用
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null. Any of the three caught exceptions is only printed, so detach still completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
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
     * Reloads the header data and replaces the list with the first page; load-more then pages on
     * from it.
     */
    @Override
    public void refresh() {
        // 刷新网络请求
        localGetRequest = new LocalGetRequest();
        // Shares callback with the first load: the dialog is dismissed only if still showing, both
        // indicators end and paging resets.
        apiClient.doLocalGet(localGetRequest, this);
    }

    @Override
    public void loadMore() {
        // With no pages left, the else branch only ends the load-more indicator.
        if (haveNext) {
            // The next page is one past the last one requested: after a first-page load page is
            // "1", so this asks for "2", then "3" on the next call.
            int page = Integer.valueOf(zhuanZhuanListsRequest.pageParams.page);

            zhuanZhuanListsRequest.pid = "2";
            // A new PageParamsData replaces the old one, so only perPage and page are set on it.
            zhuanZhuanListsRequest.pageParams = new PageParamsData();
            zhuanZhuanListsRequest.pageParams.perPage = "10";
            zhuanZhuanListsRequest.pageParams.page = String.valueOf(page + 1);

            // Later pages use their own listener instead of callback, so they append rows without
            // touching the header.
            apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    // Skips the update when the fragment is detached or its activity is finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    zhuanZhuanListsResponse = new ZhuanZhuan_listsResponse(object);
                    // 判断预翻页是否为总页数,决定是否继续下翻
                    if (!zhuanZhuanListsResponse.data.pageInfo.totalPage.equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
                        // page and totalPage are compared as strings: page "2" of totalPage "3"
                        // allows one more request, while "3" of "3" stops them.
                        haveNext = true;
                    } else {
                        haveNext = false;
                    }
                    // Appends to the shared row list, then notifies both adapters as initUI does.
                    zhuanTables.addAll(zhuanZhuanListsResponse.data.list);
                    mainRvAdapter.notifyDataSetChanged();
                    headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    // Ends both indicators, whichever of them started this request.
                    ptrlSv.finishRefresh();
                    ptrlSv.finishLoadMore();
                }
            });

        } else {
            ptrlSv.finishLoadMore();
        }
    }

    @Override
    public void callback(JSONObject object) {
        // Returns before touching any view when the fragment is detached or its activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The dialog is shown only for the first load, so on later refreshes the isShowing check
        // skips it.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        // Ends both indicators, since this callback serves the first load and every refresh.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadMore();

        localGetResponse = new LocalGetResponse(object);

        initUI(localGetResponse);
        // Paging starts again after this first page.
        zhuanZhuanListsRequest.pageParams.page = "1";
        // Re-enables loadMore, which a final page from an earlier load may have turned off.
        haveNext = true;

        // Click listeners are set only once data is bound, so before the first response none of
        // these handlers exist.
        initClick();
    }

    @Override
    public void onDestroy() {
        // Releases the adapters, lists, header views and requests held by the fragment.
        super.onDestroy();

        // ad
        allListAbSlidingPlayView = null;

        // 本地服务回调
        mainRvAdapter = null;

        headerAndFooterRecyclerViewAdapter = null;

        homeMenuAdapter = null;
        gvMenu = null;
        homeMenuModels = null;

        zhuanTables = null;
        localGetRequest = null;
        localGetResponse = null;

        zhuanZhuanListsRequest = null;
        zhuanZhuanListsResponse = null;
        // haveNext goes back to its starting value.
        haveNext = true;

        // 店家广告
        lvAd = null;
        homeAdListAdapter = null;
        mAdTables = null;

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated to
     * the activity and potentially other fragments contained in that activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
