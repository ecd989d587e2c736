/*
 * Builds the home screen as a pull-to-refresh, two-column list of items whose first row is an
 * inflated header holding a banner carousel, a category grid, a single banner and up to four ad
 * tiles. onCreateView shows a progress dialog and requests the index. callback parses the reply,
 * fills every header part and the first page of items through initUI, resets paging and then
 * attaches the click handlers. Pulling down reruns the index request, while pulling up asks for
 * the next page of items and appends it. Every ad tap goes through commonSwitch, which picks a
 * destination screen from the ad's app_type, and several destinations first send a user who is not
 * logged in to the login screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.HeaderSpanSizeLookup;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.hq.app.R;
import com.hq.app.adapter.HomeRecyclerViewAdapter;
import com.hq.app.adapter.home.HomeMenuAdapter;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.cate.HomeCateFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.search.SearchFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyGridView;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.abview.AbOnItemClickListener;
import com.hq.tframework.view.abview.AbSlidingPlayView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.IndexGetRequest;
import com.bralenor.api.request.ZhuanZhuan_listsRequest;
import com.bralenor.api.response.IndexGetResponse;
import com.bralenor.api.response.ZhuanZhuan_listsResponse;
import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 首页
 * Use the {@link NewHomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewHomeFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener, BaseRefreshListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @InjectView(R.id.llHeader)
    LinearLayout llHeader;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.iv_logo)
    ImageView ivLogo;
    @InjectView(R.id.topright)
    ImageView topright;
    @InjectView(R.id.main_rv)
    RecyclerView main_rv;
    @InjectView(R.id.search_et)
    TextView search_et;
    private String mParam1;
    private String mParam2;

    /**
     * Running sum of the vertical scroll deltas reported to the list's scroll listener; it drives
     * the header background alpha and is set back to 0 only in onCreateView and onDestroy, not on
     * refresh.
     */
    private float scrollYCount;
    /**
     * Scroll distance over which the header background fades in; it goes through Utils.pxFromDip
     * before it is compared with scrollYCount.
     */
    private int scrollHeight = 100;

    /**
     * Header row of main_rv, inflated from include_head_home; the menu grid, carousel and ad views
     * below are all looked up inside it rather than in the fragment layout.
     */
    View headView;
    MyGridView gvMenu;
    AbSlidingPlayView mAdlist1;

    HomeMenuAdapter homeMenuAdapter;

    /**
     * banner 图片视图
     */
    ArrayList<View> allListAbSlidingPlayView;
    /**
     * Backing list for mainRvAdapter: initUI replaces its contents, loadMore appends to it, and
     * item clicks index into it by position, so it has to stay in step with what the adapter
     * shows.
     */
    ArrayList<ZhuanTable> zhuanTables;
    /**
     * Backing list for the category grid; initMenu refills it in place before notifying
     * homeMenuAdapter, and grid taps read it by position.
     */
    ArrayList<Zhuan_cateTable> homeMenuModels;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    HomeRecyclerViewAdapter mainRvAdapter;

    ImageView ivReleaseAd;
    LinearLayout llTopLeft;
    LinearLayout llTopRight;
    LinearLayout llBottomLeft;
    LinearLayout llBottomRight;
    ImageView ivAdTopLeft;
    ImageView ivAdTopRight;
    ImageView ivAdBottomLeft;
    ImageView ivAdBottomRight;
    TextView tvAdTopLeft;
    TextView tvAdTopRight;
    TextView tvAdBottomLeft;
    TextView tvAdBottomRight;

    IndexGetRequest indexGetRequest;
    IndexGetResponse indexGetResponse;

    ZhuanZhuan_listsRequest zhuanZhuanListsRequest;
    ZhuanZhuan_listsResponse zhuanZhuanListsResponse;
    /**
     * Whether loadMore may request another page; set from the page info of the last page reply and
     * reset to true after every index reply.
     */
    private boolean haveNext = true;

    private OnFragmentInteractionListener mListener;

    public NewHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewHomeFragment.
     */
    public static NewHomeFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle so that they are still available when the
        // system re-creates the fragment; onCreate reads them back.
        NewHomeFragment fragment = new NewHomeFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_home, container, false);
        // Must run before any injected field is touched; ptrlSv and main_rv below are null until
        // this call sets them.
        ButterKnife.inject(this, v);

        ptrlSv.setRefreshListener(this);

        // The page request starts at page 1, the same value callback sets after each index reply;
        // loadMore counts up from here.
        zhuanZhuanListsRequest = new ZhuanZhuan_listsRequest();
        zhuanZhuanListsRequest.pageParams = new PageParamsData();
        zhuanZhuanListsRequest.pageParams.page = "1";
        scrollYCount = 0;

        // Inflated without a parent, so the header stays detached here until initUI passes it to
        // RecyclerViewUtils.setHeaderView.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_head_home, null);


        llTopLeft = (LinearLayout) headView.findViewById(R.id.ll_company);
        llTopRight = (LinearLayout) headView.findViewById(R.id.ll_store);
        llBottomLeft = (LinearLayout) headView.findViewById(R.id.ll_wechat);
        llBottomRight = (LinearLayout) headView.findViewById(R.id.ll_person);

        ivAdTopLeft = (ImageView) headView.findViewById(R.id.iv_top_left);
        ivAdTopRight = (ImageView) headView.findViewById(R.id.iv_top_right);
        ivAdBottomLeft = (ImageView) headView.findViewById(R.id.iv_bottom_left);
        ivAdBottomRight = (ImageView) headView.findViewById(R.id.iv_bottom_right);
        tvAdTopLeft = (TextView) headView.findViewById(R.id.tv_top_left);
        tvAdTopRight = (TextView) headView.findViewById(R.id.tv_top_right);
        tvAdBottomLeft = (TextView) headView.findViewById(R.id.tv_bottom_left);
        tvAdBottomRight = (TextView) headView.findViewById(R.id.tv_bottom_right);

        gvMenu = (MyGridView) headView.findViewById(R.id.gv_menu);
        homeMenuModels = new ArrayList<>();

        // initMenu later refills homeMenuModels in place and notifies this adapter, so the grid
        // never needs a new adapter.
        homeMenuAdapter = new HomeMenuAdapter(homeMenuModels, getActivity());
        gvMenu.setAdapter(homeMenuAdapter);

        zhuanTables = new ArrayList<>();
        mainRvAdapter = new HomeRecyclerViewAdapter(getActivity());
        mainRvAdapter.setList(zhuanTables);
        // The item adapter is wrapped so a header row can come before the items; after every list
        // change both the inner and the wrapping adapter are notified.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mainRvAdapter);
        main_rv.setAdapter(headerAndFooterRecyclerViewAdapter);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The span lookup is built from the wrapping adapter and the span count of 2, so header
        // positions can be sized apart from the ordinary one-column items.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) main_rv.getAdapter(), manager.getSpanCount()));
        main_rv.setLayoutManager(manager);

        // Dismissed in callback when the first index reply arrives; refresh does not show it
        // again.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        indexGetRequest = new IndexGetRequest();
        // The reply comes back through this fragment's own callback, the same path refresh uses.
        apiClient.doIndexGet(indexGetRequest, this);

        return v;
    }

    /**
     * Fills every part of the header from one index reply and replaces the item list with the
     * reply's first page. ivReleaseAd and mAdlist1 are read from headView again on each call, and
     * the scroll listeners are cleared before one is added, so repeated refreshes do not stack
     * listeners.
     */
    private void initUI(IndexGetResponse indexGetResponse) {

        if (!TextUtils.isEmpty(indexGetResponse.data.logo) && !indexGetResponse.data.logo.equals("")) {
            Utils.getImage(getActivity(), ivLogo, indexGetResponse.data.logo);
        }

        ivReleaseAd = (ImageView) headView.findViewById(R.id.img_release_ad);


        mAdlist1 = (AbSlidingPlayView) headView.findViewById(R.id.main_adlist_1);
        // The carousel's layout params are computed from the window width by the Utils helper, so
        // its height follows the device width.
        mAdlist1.setLayoutParams(Utils.get2to1LayoutParamRela(getActivity(),
                Utils.getWindowWidth(getActivity())));
        ArrayList<String> lists = new ArrayList<>();
        lists.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2217897727,3687268377&fm=27&gp=0.jpg");
        lists.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2217897727,3687268377&fm=27&gp=0.jpg");
        lists.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2217897727,3687268377&fm=27&gp=0.jpg");
        initAd(indexGetResponse.data.ad_list1);

        initMenu(indexGetResponse.data.cate_list);
        initAd2(indexGetResponse.data.ad_list2);
        initAd3(indexGetResponse.data.ad_list3);

        // Cleared and refilled instead of replaced, because mainRvAdapter and the item click
        // handler both work from the zhuanTables reference.
        zhuanTables.clear();
        zhuanTables.addAll(indexGetResponse.data.list);
        mainRvAdapter.setList(zhuanTables);
        mainRvAdapter.notifyDataSetChanged();
        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        RecyclerViewUtils.setHeaderView(main_rv, headView);
        // 标题栏背景随滚动距离渐变显示
        main_rv.clearOnScrollListeners();
        // The listener keeps one running total for the whole list, so the header's look depends on
        // the accumulated scroll rather than on the last delta.
        main_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is signed, so scrolling back up lowers the total again.
                scrollYCount = scrollYCount + dy;
                if (scrollYCount > 0) {
                    // With T = Utils.pxFromDip(getActivity(), scrollHeight) equal to 200, a total
                    // of 50 gives 50 / 200 * 255 = 63.75, applied as 63; any total above 200 gives
                    // 255. A negative total matches neither branch and leaves the last alpha in
                    // place.
                    float alpha = ((scrollYCount > Utils.pxFromDip(getActivity(), scrollHeight) ? 1.0F : scrollYCount / Utils.pxFromDip(getActivity(), scrollHeight))) * 255F;
                    llHeader.getBackground().setAlpha((int) alpha);
                } else if (scrollYCount == 0) {
                    llHeader.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * 初始化广告
     *
     * @param list
     */
    private void initAd(final ArrayList<AdTable> list) {
        // A null list leaves the carousel untouched. Otherwise any old pages are removed, one page
        // per ad is inflated, sized from the window width and loaded with the ad's image, then
        // playback starts with play type 1 and a sleep time of 8000.
        if (list != null) {
            mAdlist1.setPlayType(1);
            mAdlist1.setSleepTime(8000);
            mAdlist1.setPageLineHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            if (mAdlist1.getCount() > 0) {
                mAdlist1.removeAllViews();
            }
            // The previous page list is emptied and dropped so that only the pages built in this
            // call are handed to addViews.
            if (allListAbSlidingPlayView != null) {
                allListAbSlidingPlayView.clear();
                allListAbSlidingPlayView = null;
            }
            allListAbSlidingPlayView = new ArrayList<View>();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view;
            ImageView imageView;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                view = inflater.inflate(R.layout.tf_item_pic_100, null);
                imageView = (ImageView) view.findViewById(R.id.pic_item);
                imageView.setLayoutParams(Utils.get2to1LayoutParamLinear(getActivity(), Utils.getWindowWidth(getActivity())));
                Utils.getImage(getActivity(), imageView, list.get(i).img);
                allListAbSlidingPlayView.add(view);
            }
            mAdlist1.addViews(allListAbSlidingPlayView);
            mAdlist1.startPlay();
            // The click position indexes the list captured by this call, so it lines up with the
            // pages just added.
            mAdlist1.setOnItemClickListener(new AbOnItemClickListener() {
                @Override
                public void onClick(int position) {
                    commonSwitch(list.get(position));
                }
            });
        }
    }

    /**
     * 初始化菜单
     *
     * @param zhuanCateTables
     */
    private void initMenu(ArrayList<Zhuan_cateTable> zhuanCateTables) {
        // The grid shows the reply's cate_list in order, and the grid click handler reads the same
        // list by position.
        homeMenuModels.clear();
        homeMenuModels.addAll(zhuanCateTables);
        homeMenuAdapter.notifyDataSetChanged();
    }

    private void initAd2(final ArrayList<AdTable> adTables) {
        // Only the first entry is used, both for the image and for the click target. An empty list
        // leaves the slot as it was.
        if (adTables.isEmpty()) {
            return;
        }
        Utils.getImage(getActivity(), ivReleaseAd, adTables.get(0).img);
        // Setting the listener again on every reply replaces the previous one, so a tap always
        // follows the newest first entry.
        ivReleaseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonSwitch(adTables.get(0));
            }
        });
    }

    /**
     * One to three entries show that many tiles, filling top left, top right, bottom left in that
     * order and hiding the rest. Four or more show all four tiles, and entries past the fourth are
     * ignored. Each visible tile gets its ad's image and desc and opens the ad through
     * commonSwitch. A non-null empty list changes nothing, so the tiles keep whatever visibility
     * and content they had before.
     */
    private void initAd3(final ArrayList<AdTable> adTables) {
        if (adTables == null || adTables.size() < 4) {
            if (adTables.size() == 1) {
                Utils.getImage(getActivity(), ivAdTopLeft, adTables.get(0).img);
                tvAdTopLeft.setText(adTables.get(0).desc);
                llTopLeft.setVisibility(View.VISIBLE);
                llTopRight.setVisibility(View.GONE);
                llBottomLeft.setVisibility(View.GONE);
                llBottomRight.setVisibility(View.GONE);

                llTopLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(0));
                    }
                });
            } else if (adTables.size() == 2) {
                Utils.getImage(getActivity(), ivAdTopLeft, adTables.get(0).img);
                tvAdTopLeft.setText(adTables.get(0).desc);
                Utils.getImage(getActivity(), ivAdTopRight, adTables.get(1).img);
                tvAdTopRight.setText(adTables.get(1).desc);

                llTopLeft.setVisibility(View.VISIBLE);
                llTopRight.setVisibility(View.VISIBLE);
                llBottomLeft.setVisibility(View.GONE);
                llBottomRight.setVisibility(View.GONE);

                llTopLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(0));
                    }
                });
                llTopRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(1));
                    }
                });
            } else if (adTables.size() == 3) {
                Utils.getImage(getActivity(), ivAdTopLeft, adTables.get(0).img);
                tvAdTopLeft.setText(adTables.get(0).desc);
                Utils.getImage(getActivity(), ivAdTopRight, adTables.get(1).img);
                tvAdTopRight.setText(adTables.get(1).desc);
                Utils.getImage(getActivity(), ivAdBottomLeft, adTables.get(2).img);
                tvAdBottomLeft.setText(adTables.get(2).desc);

                llTopLeft.setVisibility(View.VISIBLE);
                llTopRight.setVisibility(View.VISIBLE);
                llBottomLeft.setVisibility(View.VISIBLE);
                llBottomRight.setVisibility(View.GONE);

                llTopLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(0));
                    }
                });
                llTopRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(1));
                    }
                });
                llBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonSwitch(adTables.get(2));
                    }
                });
            }
        } else {
            // Four or more entries: every tile is shown and filled from indices 0 to 3.
            llTopLeft.setVisibility(View.VISIBLE);
            llTopRight.setVisibility(View.VISIBLE);
            llBottomLeft.setVisibility(View.VISIBLE);
            llBottomRight.setVisibility(View.VISIBLE);

            Utils.getImage(getActivity(), ivAdTopLeft, adTables.get(0).img);
            Utils.getImage(getActivity(), ivAdTopRight, adTables.get(1).img);
            Utils.getImage(getActivity(), ivAdBottomLeft, adTables.get(2).img);
            Utils.getImage(getActivity(), ivAdBottomRight, adTables.get(3).img);

            tvAdTopLeft.setText(adTables.get(0).desc);
            tvAdTopRight.setText(adTables.get(1).desc);
            tvAdBottomLeft.setText(adTables.get(2).desc);
            tvAdBottomRight.setText(adTables.get(3).desc);

            llTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonSwitch(adTables.get(0));
                }
            });
            llTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonSwitch(adTables.get(1));
                }
            });
            llBottomLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonSwitch(adTables.get(2));
                }
            });
            llBottomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonSwitch(adTables.get(3));
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields; headView and the ad views found inside it stay referenced
        // until onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null, as it is after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        // Sets the support Fragment's private mChildFragmentManager field to null through
        // reflection. If the field is missing under that name or cannot be written, the stack
        // trace is printed and detaching carries on.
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

    @Override
    public void callback(JSONObject object) {

        // The dialog is dismissed before the activity check, so it closes even when the reply
        // arrives after the activity started finishing.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Views are touched only while the activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Both calls are made so the layout leaves whichever refresh or load state it is in.
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            indexGetResponse = new IndexGetResponse(object);
            initUI(indexGetResponse);
            // Paging starts again after this first page.
            zhuanZhuanListsRequest.pageParams.page = "1";
            haveNext = true;
            // initClick runs after initUI on every index reply, setting the grid and item handlers
            // again; until the first reply arrives they have none.
            initClick();
        }
    }

    private void initClick() {
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes homeMenuModels, which initMenu keeps in the grid's
                // order; its id and name become the category screen's arguments.
                HomeCateFragment homeCateFragment = HomeCateFragment.newInstance(homeMenuModels.get(position).id, homeMenuModels.get(position).name);
                startActivityWithFragment(homeCateFragment);
            }
        });
        mainRvAdapter.setOnRecyclerViewListener(new HomeRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Item details need a logged-in user; a guest is sent to the login screen instead
                // of the detail screen.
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

    @Override
    public void refresh() {
        // A new IndexGetRequest is built each time; the reply reloads the whole screen through
        // callback, which also resets paging to page 1.
        indexGetRequest = new IndexGetRequest();
        apiClient.doIndexGet(indexGetRequest, this);
    }

    @Override
    public void loadMore() {
        // Reads the current page, installs a new PageParamsData with that page plus one, and asks
        // for it with pid "1". Starting from "1", the request asks for "2". In the reply, haveNext
        // stays true only while the totalPage string differs from the page string, so "3" against
        // "2" allows more pulls and "3" against "3" stops them.
        if (haveNext) {
            // Integer.valueOf needs a numeric string; onCreateView and callback only ever set "1",
            // and this method only sets a number it has just computed.
            int page = Integer.valueOf(zhuanZhuanListsRequest.pageParams.page);
            zhuanZhuanListsRequest.pageParams = new PageParamsData();
            zhuanZhuanListsRequest.pid = "1";
            // The incremented number stays in the request, so the next pull counts up from it.
            zhuanZhuanListsRequest.pageParams.page = String.valueOf(page + 1);
            apiClient.doZhuanZhuan_lists(zhuanZhuanListsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        zhuanZhuanListsResponse = new ZhuanZhuan_listsResponse(object);
                        if (!zhuanZhuanListsResponse.data.pageInfo.totalPage.equals(zhuanZhuanListsResponse.data.pageInfo.page)) {
                            haveNext = true;
                        } else {
                            haveNext = false;
                        }
                        // Appended, not replaced, so the list grows by one page per reply until
                        // the next index reply clears it.
                        zhuanTables.addAll(zhuanZhuanListsResponse.data.list);
                        mainRvAdapter.notifyDataSetChanged();
                        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();

                        ptrlSv.finishRefresh();
                        ptrlSv.finishLoadMore();

                    }
                }
            });
        } else {
            // No further pages: only the loading indicator is stopped and no request is sent.
            ptrlSv.finishLoadMore();
        }
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        // Bound to the ll_search click through the generated injector; opens the search screen
        // with null arguments.
        startActivityWithFragment(SearchFragment.newInstance(null, null));
    }

    @Override
    public void onClick(View v) {
        // The base class gets every click first; only the search field's id is handled here, and
        // any other id falls through with no effect.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_et:
                startActivityWithFragment(SearchFragment.newInstance(null, null));
                break;
        }
    }

    @OnClick(R.id.topright)
    void clickTopright() {

        //判断是否登录
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            MessageFragment messageFragment = MessageFragment.newInstance(null, null);
            startActivityWithFragment(messageFragment);
        }

    }

    /**
     * 统一跳转类型,根据app_type 及content和desc
     *
     * @param adtable
     */
    private void commonSwitch(final AdTable adtable) {
        // Picks the destination from app_type, and any other type does nothing. For html and
        // cate_id, an empty content or "0" cancels the jump, and the screen title is desc when it
        // is set, otherwise name. zhuan_id and zhuan_add check login first, sending a guest to the
        // login screen before any content check.
        switch (adtable.app_type) {
            case "html":
                if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                    return;
                }
                if (TextUtils.isEmpty(adtable.desc)) {
                    WebViewFragment hf = WebViewFragment.newInstance(adtable.name, adtable.content);
                    startActivityWithFragment(hf);
                    return;
                }
                WebViewFragment hf = WebViewFragment.newInstance(adtable.desc, adtable.content);
                startActivityWithFragment(hf);
                break;
            case "keywords":

                // Non-empty keywords are saved to the search history before the results screen
                // opens; empty content still opens that screen, just without a history entry.
                if (!TextUtils.isEmpty(adtable.content)) {
                    SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(adtable.content);
                }
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", adtable.content);
                startActivityWithFragment(searchResultFragment);
                break;
            case "cate_id":
                if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                    return;
                }
                if (TextUtils.isEmpty(adtable.desc)) {
                    HomeCateFragment homeCateFragment = HomeCateFragment.newInstance(adtable.content, adtable.name);
                    startActivityWithFragment(homeCateFragment);
                    return;
                }
                HomeCateFragment homeCateFragment = HomeCateFragment.newInstance(adtable.content, adtable.desc);
                startActivityWithFragment(homeCateFragment);
                break;
            case "zhuan_id":
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    // Checked only for logged-in users, so a guest with an empty or "0" content
                    // still reaches the login screen.
                    if (TextUtils.isEmpty(adtable.content) || adtable.content.equals("0")) {
                        return;
                    }
                    ZhuanDetailFragment zhuanDetailFragment = ZhuanDetailFragment.newInstance(adtable.name, adtable.content);
                    startActivityWithFragment(zhuanDetailFragment);
                }
                break;
            case "zhuan_add":
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    ReleaseFragment releaseFragment = ReleaseFragment.newInstance(null, null, "0");
                    startActivityWithFragment(releaseFragment);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops references to the lists, adapters, requests, responses and tile views, and sets
        // the scroll total, fade distance and haveNext back to their starting values.
        super.onDestroy();
        zhuanTables = null;
        mainRvAdapter = null;
        headerAndFooterRecyclerViewAdapter = null;
        homeMenuAdapter = null;
        gvMenu = null;
        homeMenuModels = null;
        indexGetRequest = null;
        indexGetResponse = null;
        zhuanZhuanListsRequest = null;
        zhuanZhuanListsResponse = null;
        scrollYCount = 0;
        scrollHeight = 100;

        ivReleaseAd = null;
        llTopLeft = null;
        llTopRight = null;
        llBottomLeft = null;
        llBottomRight = null;
        ivAdTopLeft = null;
        ivAdTopRight = null;
        ivAdBottomLeft = null;
        ivAdBottomRight = null;
        tvAdTopLeft = null;
        tvAdTopRight = null;
        tvAdBottomLeft = null;
        tvAdBottomRight = null;
        haveNext = true;
    }

    /**
     * Contract through which a host can receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
