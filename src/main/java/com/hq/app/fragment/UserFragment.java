/*
 * Shows the user's page, with a logged-in header (avatar, blurred background, user name and
 * counts) or a logged-out header, and opens sub-screens from its rows. On resume, a logged-in user
 * with a stored session gets two chained requests, first the user record and then the index data.
 * The user record is stored in UserController, its token in SESSION and shared preferences, and
 * the results are drawn by initUI. Otherwise only the index data is fetched and the logged-out
 * header is drawn. Pull-to-refresh repeats the logged-in fetch. Clicks arrive in onViewClicked,
 * which makes most rows ask for login first; the three protocol rows open web pages whose URLs
 * come from the last index response.
 */
package com.hq.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.adaccount.AdAccountDetailFragment;
import com.hq.app.fragment.adaccount.AdAccountFragment;
import com.hq.app.fragment.fans.MyFansFragment;
import com.hq.app.fragment.forward.MyForwardFragment;
import com.hq.app.fragment.income.MyIncomeFragment;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.fragment.recommend.RecommendFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.setting.OtherSettingFragment;
import com.hq.app.fragment.user.UserEditInfoFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.fragment.wallet.MyWalletFragment;
import com.hq.btc.protocol.SESSION;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.circle.CircleImageView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserGetRequest;
import com.bralenor.api.request.UserIndexRequest;
import com.bralenor.api.response.UserGetResponse;
import com.bralenor.api.response.UserIndexResponse;
import com.bralenor.api.table.UserTable;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Implementing BaseRefreshListener lets the pull-to-refresh layout call refresh and loadMore on
 * this fragment once onCreateView registers it.
 */
public class UserFragment extends BaseShikuFragment implements BaseRefreshListener {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The injected fields below are filled by the view injector in onCreateView and nulled in
     * onDestroyView. Any code that runs outside that window must not touch them.
     */
    @InjectView(R.id.user_avatar_unlogin)
    ImageView userAvatarUnlogin;
    @InjectView(R.id.ll_usrwithoutlogin)
    LinearLayout llUsrwithoutlogin;
    @InjectView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Hold the argument strings that onCreate copies from the bundle; they stay null when the
     * fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;
    @InjectView(R.id.user_avatar)
    CircleImageView userAvatar;
    @InjectView(R.id.tv_user_id)
    TextView tvUserId;
    @InjectView(R.id.ll_usrlogin)
    RelativeLayout llUsrlogin;
    @InjectView(R.id.ll_wallet)
    LinearLayout llWallet;
    @InjectView(R.id.fl_user_info)
    FrameLayout flUserInfo;
    @InjectView(R.id.my_ad_account_ll)
    LinearLayout myAdAccountLl;
    @InjectView(R.id.my_photo_ll)
    LinearLayout myPhotoLl;
    @InjectView(R.id.my_income_ll)
    LinearLayout myIncomeLl;
    @InjectView(R.id.my_fans_ll)
    LinearLayout myFansLl;
    @InjectView(R.id.my_forward_ll)
    LinearLayout myForwardLl;
    @InjectView(R.id.my_gift_ll)
    LinearLayout myGiftLl;
    @InjectView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @InjectView(R.id.other_setting_ll)
    LinearLayout otherSettingLl;
    @InjectView(R.id.tv_wallet_nums)
    TextView tvWalletNums;
    @InjectView(R.id.tv_wallet_fans)
    TextView tvWalletFans;
    @InjectView(R.id.tv_wallet_msgs)
    TextView tvWalletMsgs;
    @InjectView(R.id.tv_income_nums)
    TextView tvIncomeNums;
    @InjectView(R.id.tv_forward_level)
    TextView tvForwardLevel;


    /**
     * Null-checked before each use and cleared in onDetach, so onButtonPressed does nothing while
     * it is unset.
     */
    private OnFragmentInteractionListener mListener;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;

    /**
     * The last index request built by refresh or by the logged-in path of onResume; onDestroy
     * clears it.
     */
    UserIndexRequest userIndexRequest;
    /**
     * The latest parsed index reply. The protocol rows read it, so it stays null until the first
     * index reply arrives, and each later reply replaces it.
     */
    UserIndexResponse userIndexResponse;

    /**
     * Starts true and gates the logged-in fetch in onResume together with the login and session
     * checks.
     */
    boolean mNeedRefresh = true;

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserFragment.
     */
    public static UserFragment newInstance(String param1, String param2) {
        // Stores both strings in the argument bundle rather than in fields, so onCreate can read
        // them back when the platform recreates the fragment.
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, in which case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_user, container, false);
        // Must run before any bound field is used. It fails at once if layout_user lacks one of
        // the required ids.
        ButterKnife.inject(this, v);

        // Registers this fragment for pull gestures; onResume then decides whether pulling is
        // enabled.
        ptrlSv.setRefreshListener(this);

        // The dialog is shown as soon as the view exists. The index-reply callbacks in onResume
        // are what dismiss it; refresh never does.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getResources().getString(R.string.text_load));

        myProgressDialog.show();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why every network callback checks
        // getView() before drawing.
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

    @Override
    public void onStart() {
        super.onStart();

        
    }


    @OnClick({R.id.fl_user_info, R.id.ll_wallet, R.id.ll_fans, R.id.ll_message, R.id.my_ad_account_detail,
            R.id.my_ad_account_ll, R.id.my_photo_ll, R.id.my_income_ll, R.id.my_fans_ll,
            R.id.my_forward_ll, R.id.my_gift_ll, R.id.recommend_ll, R.id.ll_country_protocol, R.id.ll_member_protocol,
            R.id.ll_person_protocol, R.id.other_setting_ll})
    public void onViewClicked(View view) {
        // Every injected listener passes the tapped view, so the id picks the destination.
        switch (view.getId()) {
            case R.id.fl_user_info:
                // Until UserController reports a ready user, this opens the login screen and
                // returns without opening the requested page; most rows below repeat the same
                // gate.
                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                UserEditInfoFragment userEditInfoFragment = UserEditInfoFragment.newInstance();

                startActivityWithFragment(userEditInfoFragment);
                break;
            case R.id.ll_wallet:
                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(MyWalletFragment.newInstance(null, null));
                break;
            // The two fans rows share one case and open the same page.
            case R.id.ll_fans:
            case R.id.my_fans_ll:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(MyFansFragment.newInstance(null, null));
                break;
            case R.id.ll_message:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(MessageFragment.newInstance(null, null));
                break;
            case R.id.my_ad_account_detail:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(AdAccountDetailFragment.newInstance("", ""));
                break;
            case R.id.my_ad_account_ll:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(AdAccountFragment.newInstance("", ""));
                break;
            case R.id.my_photo_ll:
                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                // Unlike the other rows, this one passes "0" as a third argument to its page.
                startActivityWithFragment(ReleaseFragment.newInstance(null, null, "0"));
                break;
            case R.id.my_income_ll:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(MyIncomeFragment.newInstance("", ""));
                break;
            case R.id.my_forward_ll:
                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(MyForwardFragment.newInstance("", ""));
                break;
            case R.id.recommend_ll:
                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }


                startActivityWithFragment(RecommendFragment.newInstance("", ""));
                break;
            case R.id.ll_country_protocol:

                // The protocol rows need no login. They read userIndexResponse from the last
                // onResume or refresh. No reply yet, or a URL list too short to hold the row's
                // entry, still opens the page, with an empty URL.
                if (userIndexResponse == null || userIndexResponse.data == null || userIndexResponse.data.daili_url == null || userIndexResponse.data.daili_url.size() < 3) {

                    startActivityWithFragment(WebViewFragment.newInstance("区域广告代理", ""));

                    return;
                }

                // Takes the third entry from the end. With five URLs, the country row opens index
                // 2, the member row index 3 and the person row index 4. With only two URLs, the
                // country row falls back to an empty URL, the member row opens index 0 and the
                // person row index 1.
                startActivityWithFragment(WebViewFragment.newInstance("区域广告代理",
                        userIndexResponse.data.daili_url.get(userIndexResponse.data.daili_url.size() - 3).url));
                break;
            case R.id.ll_member_protocol:
                if (userIndexResponse == null || userIndexResponse.data == null || userIndexResponse.data.daili_url == null || userIndexResponse.data.daili_url.size() < 2) {

                    startActivityWithFragment(WebViewFragment.newInstance("区域会员代理", ""));

                    return;
                }

                startActivityWithFragment(WebViewFragment.newInstance("区域会员代理",
                        userIndexResponse.data.daili_url.get(userIndexResponse.data.daili_url.size() - 2).url));
                break;
            case R.id.ll_person_protocol:

                // Only an empty list blocks the person row, since it always uses the last entry.
                if (userIndexResponse == null || userIndexResponse.data == null || userIndexResponse.data.daili_url == null || userIndexResponse.data.daili_url.size() == 0) {

                    startActivityWithFragment(WebViewFragment.newInstance("个人会员代理", ""));

                    return;
                }

                startActivityWithFragment(WebViewFragment.newInstance("个人会员代理",
                        userIndexResponse.data.daili_url.get(userIndexResponse.data.daili_url.size() - 1).url));
                break;
            case R.id.other_setting_ll:

                if (!UserController.getInstance().isUserReady()) {
                    login();

                    return;
                }

                startActivityWithFragment(OtherSettingFragment.newInstance("", ""));
                break;
        }
    }


    @Override
    public void refresh() {

        UserGetRequest userGetRequest = new UserGetRequest();

        apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(final JSONObject userObject) {

                // Stops before the second request when the activity is gone, so no index request
                // is sent for a closed screen.
                if (getActivity() == null || getActivity().isFinishing()) {

                    return;
                }

                userIndexRequest = new UserIndexRequest();

                apiClient.doUserIndex(userIndexRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {

                        // getView() is null after onDestroyView, when the bound fields are already
                        // null, so drawing must stop here.
                        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {

                            return;
                        }

                        // The user reply is parsed only now, from the outer callback's captured
                        // object, so both replies are applied together.
                        UserGetResponse userGetResponse = new UserGetResponse(userObject);

                        userIndexResponse = new UserIndexResponse(object);

                        // The user table is stored before isUserReady is asked below, so the
                        // branch initUI takes reflects this reply.
                        UserController.getInstance().setUserTable(userGetResponse.data);

                        // The token goes to the in-memory SESSION and to shared preferences; the
                        // stored session is what onResume checks on the next visit.
                        SESSION.getInstance().token = userGetResponse.data.token;

                        SharedPrefsUtil.getInstance(getActivity()).setSession(userGetResponse.data.token);

                        initUI(UserController.getInstance().isUserReady(), userGetResponse.data, userIndexResponse);

                        ptrlSv.finishRefresh();
                    }
                });

            }
        });
    }

    /**
     * Left empty; onResume turns load-more off in both branches, so the layout should not call it.
     */
    @Override
    public void loadMore() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses between the logged-in fetch, when the flag is set, a ready user exists and a session
     * is stored, and a logged-out fetch of index data only.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mNeedRefresh && UserController.getInstance().isUserReady()
                && !TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getSession())) {

            // Pull-to-refresh is enabled only on the logged-in path; the logged-out path disables
            // it.
            ptrlSv.setCanLoadMore(false);
            ptrlSv.setCanRefresh(true);

            UserGetRequest userGetRequest = UserGetRequest.getInstance();

            apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(final JSONObject userObject) {

                    if (getActivity() == null || getActivity().isFinishing()) {

                        return;
                    }

                    userIndexRequest = new UserIndexRequest();

                    // The index request is sent only after the user reply, so the second call
                    // never starts when the first fails.
                    apiClient.doUserIndex(userIndexRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {

                            // The dialog is dismissed before the lifecycle checks, so it closes
                            // even when the activity is finishing.
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }

                            if (getActivity() == null || getActivity().isFinishing() || getView() == null) {

                                return;
                            }

                            UserGetResponse userGetResponse = new UserGetResponse(userObject);

                            userIndexResponse = new UserIndexResponse(object);

                            UserController.getInstance().setUserTable(userGetResponse.data);

                            SESSION.getInstance().token = userGetResponse.data.token;

                            SharedPrefsUtil.getInstance(getActivity()).setSession(userGetResponse.data.token);

                            initUI(UserController.getInstance().isUserReady(), userGetResponse.data, userIndexResponse);
                        }
                    });
                }
            });

        } else {

            // A new dialog is made only when none is showing, so the one from onCreateView is
            // reused while still visible.
            if (!myProgressDialog.isShowing()) {
                myProgressDialog = new MyProgressDialog(getActivity(), "加载中");

                myProgressDialog.show();
            }

            // This local hides the field of the same name, so the field keeps its earlier value on
            // this path.
            UserIndexRequest userIndexRequest = new UserIndexRequest();

            apiClient.doUserIndex(userIndexRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {

                    if (getActivity() == null || getActivity().isFinishing() || getView() == null) {

                        return;
                    }

                    // Stored even on the logged-out path so the protocol rows, which need no
                    // login, can find their URLs.
                    userIndexResponse = new UserIndexResponse(object);

                    // Turning both gestures off keeps the logged-out page from being pulled into
                    // the logged-in refresh.
                    ptrlSv.setCanLoadMore(false);
                    ptrlSv.setCanRefresh(false);

                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    // With false, initUI never reads the user or response arguments, so nulls are
                    // accepted here.
                    initUI(false, null, null);
                }
            });
        }
    }

    /**
     * When isUserReady is true, user, userIndexResponse, its data and data.info must all be
     * non-null, since they are read without checks. The response parameter hides the field of the
     * same name.
     */
    private void initUI(boolean isUserReady, UserTable user, UserIndexResponse userIndexResponse) {

        if (!isUserReady) {
            llUsrlogin.setVisibility(View.GONE);
            llUsrwithoutlogin.setVisibility(View.VISIBLE);

            // The counts show "0" while logged out; the income text is hidden rather than zeroed.
            tvWalletNums.setText("0");
            tvWalletFans.setText("0");
            tvWalletMsgs.setText("0");
            tvIncomeNums.setVisibility(View.GONE);

        } else {
            tvIncomeNums.setVisibility(View.VISIBLE);
            llUsrlogin.setVisibility(View.VISIBLE);
            llUsrwithoutlogin.setVisibility(View.GONE);


            // An empty user name leaves whatever text the view already had.
            if (!TextUtils.isEmpty(user.username)) {
                tvUserId.setText(user.username);
            }

            // Falls back to bundled images when the image string is empty or contains "avatar" or
            // "default"; for example, a path ending in "default.png" shows icon_logo.
            if (TextUtils.isEmpty(user.img) || user.img.contains("avatar") || user.img.contains("default")) {

                userAvatar.setImageResource(R.drawable.icon_logo);
                ivBg.setImageResource(R.drawable.fragment_user_top_head_bg);
            }else{

                Glide.with(this).load(user.img).into(userAvatar);

                // The same image is loaded twice: plainly for the round avatar, and blurred with
                // radius 25 and sampling 16, then center-cropped, for the background.
                Glide.with(this).load(user.img)
                        .bitmapTransform(new BlurTransformation(getActivity(), 25, 16),
                                new CenterCrop(getActivity())).into(ivBg);
            }

            // Each count is written only when non-empty, so an empty value keeps the previous
            // text. The wallet figure and the income figure both take the same sr value.
            if (!TextUtils.isEmpty(userIndexResponse.data.info.sr)) {
                tvWalletNums.setText(userIndexResponse.data.info.sr);
            }
            if (!TextUtils.isEmpty(userIndexResponse.data.info.sr)) {
                tvIncomeNums.setText(userIndexResponse.data.info.sr);
            }
            if (!TextUtils.isEmpty(userIndexResponse.data.info.msg_count)) {

                tvWalletMsgs.setText(userIndexResponse.data.info.msg_count);
            }
            if (!TextUtils.isEmpty(userIndexResponse.data.info.fans_count)) {
                tvWalletFans.setText(userIndexResponse.data.info.fans_count);
            }
        }
    }

    /**
     * Lets a host receive a Uri through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Opens the login screen through the base class's activity helper. The gated rows call it and
     * then return, so the requested page is not opened.
     */
    public void login() {
        UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();

        startActivityWithFragment(userLoginFragment);
    }

    @Override
    public void onDestroy() {
        // Drops the request reference; replies that arrive later are still filtered by the
        // activity and view checks in their callbacks.
        super.onDestroy();

        userIndexRequest = null;
    }
}
