/*
 * Restores a stored login and shows the main screens under a radio-button tab bar. At start, a
 * non-empty saved session becomes SESSION's token and a user fetch is sent, whose reply goes to
 * UserController. Each tab check builds a fresh fragment for that tab and swaps it into
 * main_content.
 */
package com.hq.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserGetRequest;
import com.bralenor.api.response.UserGetResponse;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BusinessCooperationFragment;
import com.hq.app.fragment.LocalServiceFragment;
import com.hq.app.fragment.NewHomeFragment;
import com.hq.app.fragment.UserFragment;
import com.hq.btc.protocol.SESSION;
import com.hq.tframework.utils.SharedPrefsUtil;

import org.json.JSONObject;

/**
 * The launcher: a tab bar over the four main screens. A stored session is restored at start.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String session = SharedPrefsUtil.getInstance(this).getSession();
        // An empty saved session sends no request and leaves SESSION's token as it was.
        if (!TextUtils.isEmpty(session)) {
            SESSION.getInstance().token = session;
            // The hooks before and after each post do nothing here, so unlike BaseShikuFragment's
            // client this one shows no progress dialog and no error toast.
            new ApiClient(this, new ApiClient.OnApiClientListener() {
                public String getApiUrl() {
                    return getString(R.string.api_url);
                }

                public String getToken() {
                    return SESSION.getInstance().token;
                }

                public void beforeAjaxPost(JSONObject request, String url, boolean showProgress) {
                }

                public void afterAjaxPost(JSONObject response, String url, boolean showProgress) {
                }
            }).doUserGet(new UserGetRequest(), new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject response) {
                    // Runs only on success; the reply's data becomes the current user record.
                    UserController.getInstance().setUserTable(new UserGetResponse(response).data);
                }
            });
        }
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // After recreation the fragment manager puts back the shown fragment itself, so the home
        // tab is forced only on a first start.
        if (savedInstanceState == null) {
            onCheckedChanged(tabs, R.id.tab_home);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        switch (checkedId) {
            case R.id.tab_local:
                fragment = LocalServiceFragment.newInstance(null, null);
                break;
            case R.id.tab_business:
                fragment = BusinessCooperationFragment.newInstance(null, null);
                break;
            case R.id.tab_user:
                fragment = UserFragment.newInstance(null, null);
                break;
            // Any other id, tab_home included, falls to the home screen.
            default:
                fragment = NewHomeFragment.newInstance(null, null);
        }
        // replace drops the previous tab's fragment, so switching back builds it again from
        // newInstance with no kept state.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
