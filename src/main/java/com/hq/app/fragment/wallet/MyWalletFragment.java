/*
 * Shows the user's score, the exchange fee and a paged list of withdrawal records, and lets the
 * user turn score into a WeChat payout. onCreateView first fetches public settings and only then
 * requests wallet page 1, so the settings are in place before any wallet reply is drawn. Every
 * wallet reply, whether from the first load, refresh or loadMore, goes to this fragment's
 * callback, which appends rows, tracks whether more pages exist and redraws the score.
 * onViewClicked checks the amount against the settings, gets the WeChat openid through ShareSDK,
 * and then initCash submits the request. A success closes the activity; a failure of type "1"
 * opens account settings.
 */
package com.hq.app.fragment.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.wallet.WithdrawalsRecordAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.setting.AccountSettingFragment;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.PublicSettingsRequest;
import com.bralenor.api.request.UserUser_apply_addRequest;
import com.bralenor.api.request.UserWalletRequest;
import com.bralenor.api.response.PublicSettingsResponse;
import com.bralenor.api.response.UserUser_apply_addResponse;
import com.bralenor.api.response.UserWalletResponse;
import com.bralenor.api.table.User_applyTable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Use the {@link MyWalletFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 我的钱包fragment
 */
public class MyWalletFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter over mUserWalletList; refresh clears that list and callback appends to it, so the
     * adapter always sees the live rows.
     */
    WithdrawalsRecordAdapter adapter;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    /**
     * Filled by the settings request in onCreateView; initUI reads the fee and onViewClicked reads
     * the step from it.
     */
    PublicSettingsResponse publicSettingResonse;
    private String mParam1;
    ArrayList<User_applyTable> mUserWalletList;
    @InjectView(R.id.tv_current_score)
    TextView tvCurrentScore;
    @InjectView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @InjectView(R.id.btn_save)
    Button btnSave;
    @InjectView(R.id.tv_shouxu_fee)
    TextView tvShouxuFee;
    @InjectView(R.id.tv_cash_record)
    TextView tvCashRecord;
    @InjectView(R.id.lv_log)
    MyListView2 lvWallet;
    UserWalletResponse userWalletResponse;
    /**
     * Holds the page last requested, and loadMore derives the next page number from it.
     */
    UserWalletRequest userWalletRequest;
    private String mParam2;
    private String openId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyWalletFragment.
     */
    public static MyWalletFragment newInstance(String param1, String param2) {
        // Sets static display flags before the instance exists; they apply to whatever screen
        // reads them next.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_my_wallet;
        MyWalletFragment fragment = new MyWalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyWalletFragment() {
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
        View v = inflater.inflate(R.layout.layout_wallet, container, false);
        ButterKnife.inject(this, v);
        // This fragment handles both pull-to-refresh and load-more, through refresh and loadMore.
        ptrlSv.setRefreshListener(this);
        // The list and adapter must exist before any wallet reply arrives, because callback
        // appends to the list.
        initData();
        etRechargeMoney.requestFocus();
        // The dialog stays up through both chained requests and is dismissed only when the wallet
        // reply reaches callback.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        PublicSettingsRequest publicSettingsRequest = new PublicSettingsRequest();
        apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                publicSettingResonse = new PublicSettingsResponse(object);
                // The wallet request is sent only after the settings reply has been stored, so
                // initUI can read score_apply_fee when the first page lands.
                userWalletRequest = new UserWalletRequest();
                userWalletRequest.pageParams = new PageParamsData();
                userWalletRequest.pageParams.page = "1";
                userWalletRequest.pageParams.perPage = "10";
                apiClient.doUserWallet(userWalletRequest, MyWalletFragment.this);
            }
        });
        return v;
    }

    private void initData() {
        mUserWalletList = new ArrayList();
        adapter = new WithdrawalsRecordAdapter(getActivity(), mUserWalletList);
        lvWallet.setAdapter(adapter);
    }

    private void initUI(UserWalletResponse userWalletResponse) {
        // TextUtils.isEmpty already covers both null and "", so a missing score shows as "0积分" and
        // a value of 1200 shows as "1200积分".
        if (TextUtils.isEmpty(userWalletResponse.data.score) || userWalletResponse.data.score.equals("") || userWalletResponse.data.score == null) {
            tvCurrentScore.setText("0积分");
        } else {

            tvCurrentScore.setText(userWalletResponse.data.score + "积分");

        }
        tvShouxuFee.setText("手续费" + publicSettingResonse.data.score_apply_fee);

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


    @Override
    public void refresh() {
        // Starts again from page 1 with 10 rows. The list is cleared first so the new page-1 rows
        // replace the old ones instead of following them.
        userWalletRequest = new UserWalletRequest();
        userWalletRequest.pageParams = new PageParamsData();
        userWalletRequest.pageParams.page = "1";
        userWalletRequest.pageParams.perPage = "10";
        mUserWalletList.clear();
        adapter.notifyDataSetChanged();
        apiClient.doUserWallet(userWalletRequest, this);
    }

    @Override
    public void loadMore() {
        // haveNext comes from the latest reply. The next page is the stored page plus one, so "2"
        // becomes "3" with 10 rows per page. On the last page this only stops the loading
        // indicator.
        if (haveNext) {
            int page = Integer.valueOf(userWalletRequest.pageParams.page);
            userWalletRequest.pageParams = new PageParamsData();
            userWalletRequest.pageParams.page = String.valueOf(page + 1);
            userWalletRequest.pageParams.perPage = "10";
            apiClient.doUserWallet(userWalletRequest, this);
        } else {
            ptrlSv.finishLoadMore();
        }
    }

    /**
     * Starts as true so the first load-more before any reply is allowed. After that, callback sets
     * it from each page's info.
     */
    private boolean haveNext = true;

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        userWalletResponse = new UserWalletResponse(object);

        // The record header is shown only when the returned page has rows.
        if (userWalletResponse.data.list == null || userWalletResponse.data.list.size() == 0) {
            tvCashRecord.setVisibility(View.GONE);
        } else {
            tvCashRecord.setVisibility(View.VISIBLE);

        }
        // The totals are compared as strings. Page "2" of totalPage "3" keeps haveNext true, while
        // "3" of "3" sets it false and ends the refresh indicator.
        if (!userWalletResponse.data.pageInfo.totalPage.equals(userWalletResponse.data.pageInfo.page)) {
            haveNext = true;
        } else {
            haveNext = false;
            ptrlSv.finishRefresh();
        }
        mUserWalletList.addAll(userWalletResponse.data.list);

        // A page-1 reply rebinds a fresh adapter to the same list. Later pages only notify the
        // existing adapter of the appended rows.
        if ("1".equals(userWalletResponse.data.pageInfo.page)) {
            adapter = new WithdrawalsRecordAdapter(getActivity(), mUserWalletList);
            lvWallet.setAdapter(adapter);
            ptrlSv.finishRefresh();
            if (Integer.valueOf(userWalletResponse.data.pageInfo.totalPage) > 1) {
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // Load-more ends on every reply, and the score and fee labels are redrawn from the newest
        // response.
        ptrlSv.finishLoadMore();
        initUI(userWalletResponse);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // An exchange needs a wallet reply that carries a non-empty score. The entered amount is
        // not compared against that score here.
        if (userWalletResponse == null || TextUtils.isEmpty(userWalletResponse.data.score) || userWalletResponse.data.score.equals("") || userWalletResponse.data.score == null) {
            ToastView.showMessage(getActivity(), "没有可以兑换的积分");
            return;
        }
        if (TextUtils.isEmpty(etRechargeMoney.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入要兑换的积分");
            return;
        }
        // The check applies only when score_step is set. The trimmed input is parsed as a
        // BigInteger, so the field is expected to hold digits only. With step 100, an input of 250
        // leaves 50 and is refused, while 300 leaves 0 and passes.
        if (!TextUtils.isEmpty(publicSettingResonse.data.score_step) && new BigInteger(etRechargeMoney.getText().toString().trim()).mod(new BigInteger(publicSettingResonse.data.score_step)).signum() != 0) {
            ToastView.showMessage(getActivity(), "兑换积分为" + publicSettingResonse.data.score_step + "的倍数");
            return;
        }
        Toast.makeText(getActivity(), "授权中，请稍候", Toast.LENGTH_SHORT).show();
        // showUser asks ShareSDK to authorize with WeChat and fetch the user's profile. The result
        // arrives in the listener set below.
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                // Each entry is logged with its value masked. openId is re-read from the "openid"
                // key on every pass, which gives the same result as one lookup.
                Iterator iter = hashMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    openId = (String) hashMap.get("openid");
                    Log.e("---------->", key + "： " + (val == null ? "" : "***"));
                }
                // The fragment may be gone by the time authorization returns. initCash touches the
                // dialog and the amount input, so it is posted to the UI thread.
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCash(openId);
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.showUser(null);
    }

    /**
     * Sends the trimmed amount and the WeChat openid. The new dialog replaces the inherited field
     * so either listener can dismiss it.
     */
    private void initCash(String openId) {
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        UserUser_apply_addRequest userApplyAddRequest = new UserUser_apply_addRequest();
        userApplyAddRequest.score = etRechargeMoney.getText().toString().trim();
        userApplyAddRequest.openid = openId;
        apiClient.doUserUser_apply_add(userApplyAddRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                UserUser_apply_addResponse userApplyResonse = new UserUser_apply_addResponse(object);
                // On status "1" the server message is shown if present and the activity closes.
                // Any other status on this path only dismisses the dialog.
                if (userApplyResonse.status.equals("1")) {
                    if (!TextUtils.isEmpty(userApplyResonse.result))
                        ToastView.showMessage(getActivity(), userApplyResonse.result);
                    getActivity().finish();
                }
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject object) {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                UserUser_apply_addResponse userApplyResonse = new UserUser_apply_addResponse(object);
                if (!TextUtils.isEmpty(userApplyResonse.data.type) && userApplyResonse.data.type.equals("1")) {
                    AccountSettingFragment accountSettingFragment = AccountSettingFragment.newInstance(null, "1");
                    startActivityWithFragment(accountSettingFragment);
                } else {
                    ToastView.showMessage(getActivity(), userApplyResonse.result);
                }

            }
        });
    }
}
