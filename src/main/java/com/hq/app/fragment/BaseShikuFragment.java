/*
 * Base for the app's fragments. onAttach builds an ApiClient whose reply hook closes the loading
 * dialog and toasts failures. onViewCreated wires a release button when the layout has one, and
 * startActivityWithFragment hands a fragment to a new PopActivity. validateRules reads EditTexts
 * from myView, which a subclass must set first. The rest are empty defaults for subclasses.
 */
package com.hq.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bralenor.api.ApiClient;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.view.MySwipListView;
import com.hq.btc.protocol.SESSION;
import com.hq.external.androidquery.callback.AjaxStatus;
import com.hq.tframework.fragment.BackHandledFragment;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;

import org.json.JSONObject;

/**
 * Base of the app's screens: the API client, the loading dialog, opening another screen in a new PopActivity,
 * messages and form checks.
 */
public class BaseShikuFragment extends BackHandledFragment implements View.OnClickListener,
        MySwipListView.IXListViewListener {

    /** validateRules: the field must hold a mobile number. */
    public static final int RULE_MOBILE = 8;

    /**
     * Built anew on each attach, so it is null before onAttach.
     */
    protected ApiClient apiClient;

    /**
     * Set by subclasses; the reply hook dismisses it when it is showing.
     */
    protected MyProgressDialog myProgressDialog;

    /**
     * validateRules looks up its fields in this view, so it must be set before that call.
     */
    protected View myView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        apiClient = new ApiClient(activity, new ApiClient.OnApiClientListener() {
            @Override
            public String getApiUrl() {
                return getString(R.string.api_url);
            }

            @Override
            public String getToken() {
                String token = SESSION.getInstance().token;
                // The in-memory token wins; when it is empty the stored session is sent, so
                // requests carry the login even if SESSION was never filled.
                return TextUtils.isEmpty(token) ? SharedPrefsUtil.getInstance(getActivity()).getSession() : token;
            }

            @Override
            public void beforeAjaxPost(JSONObject request, String url, boolean showProgress) {
            }

            @Override
            public void afterAjaxPost(JSONObject response, String url, boolean showProgress) {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // A detached fragment has no activity to toast on, so it stops after closing the
                // dialog.
                if (getActivity() == null) {
                    return;
                }
                // A null reply means the request failed. Otherwise a status other than 1 shows the
                // reply's result text when there is one: {"status":0,"result":"x"} toasts "x",
                // while {"status":1} or a blank result toasts nothing.
                if (response == null) {
                    toast("网络连接失败，请稍后再试");
                } else if (response.optInt("status") != 1 && !TextUtils.isEmpty(response.optString("result"))) {
                    toast(response.optString("result"));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category screens handle their release button in onClick(View).
        View release = view.findViewById(R.id.ll_release);
        if (release != null) {
            release.setOnClickListener(this);
        }
    }

    /**
     * Opens the fragment, arguments and all, in a new PopActivity over the current screen.
     */
    public void startActivityWithFragment(Fragment fragment) {
        // PopActivity takes the fragment from this static field in onCreate, so it must be set
        // before the start.
        PopActivity.gFragment = fragment;
        getActivity().startActivity(new Intent(getActivity(), PopActivity.class));
    }

    public void toast(String msg) {
        ToastView.showMessage(getActivity(), msg);
    }

    /**
     * Each rule: {message string id, EditText id[, rule]}. The first empty field, or a field breaking its rule,
     * shows its message and gives false.
     */
    public boolean validateRules(int[][] rules) {
        // Rules run in the given order and stop at the first failure, so only one message shows.
        for (int[] rule : rules) {
            // Trimmed, so all-space input counts as empty.
            String text = ((EditText) myView.findViewById(rule[1])).getText().toString().trim();
            // The mobile rule needs a 1 then ten digits. For example "13800000000" passes, while
            // "1380000000" (ten digits) fails and gets the bad-format suffix.
            boolean bad = text.isEmpty()
                    || (rule.length > 2 && rule[2] == RULE_MOBILE && !text.matches("1\\d{10}"));
            if (bad) {
                toast(getString(rule[0]) + (text.isEmpty() ? "不能为空" : "格式不正确"));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // false lets PopActivity carry out the normal back.
        return false;
    }

    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
    }

    /**
     * MySwipListView callbacks; they do nothing until a subclass overrides them.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
