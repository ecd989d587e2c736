/*
 * Signs a user in by phone number and password, and links to the register and reset-password
 * flows. The fragment is its own success listener: onClick validates the inputs, shows the
 * progress dialog and sends the login request with this as the callback. callback dismisses the
 * dialog, then either shows the server message or stores the user and session token and closes the
 * host activity. The navigation-bar flag is set false in both the factory and the constructor, so
 * an instance created through the constructor alone sets it as well.
 */
package com.hq.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.btc.protocol.SESSION;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserLoginRequest;
import com.bralenor.api.response.UserLoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserLoginFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    /**
     * 用户帐号
     */
    @InjectView(R.id.username)
    EditText username;

    /**
     * 用户密码
     */
    @InjectView(R.id.password)
    EditText password;

    /**
     * 标题
     */
    @InjectView(R.id.top_menu_text_title)
    TextView top_menu_text_title;
    /**
     * 登录按钮
     */
    @InjectView(R.id.loginbtn)
     TextView tvLogin;
    /**
     * 注册按钮
     */
    @InjectView(R.id.tv_register)
     TextView tvRegister;
    /**
     * 忘记密码按钮
     */
    @InjectView(R.id.btnforgetpsw)
    TextView btnforgetpsw;

    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;

    public static UserLoginFragment newInstance() {
        PopActivity.gShowNavigationBar = false;
        UserLoginFragment fragment = new UserLoginFragment();
        return fragment;
    }

    public UserLoginFragment() {
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_user_login, container, false);
        ButterKnife.inject(this,v);
        toprightbtn.setText("");
        top_menu_text_title.setText("登录");
        username.requestFocus();
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.loginbtn,R.id.btnforgetpsw,R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginbtn:

                // Both checks look at trimmed text, so input of only spaces is rejected; the first
                // empty field found is the one reported.
                if(Utils.isEmpty(username.getText().toString().trim())){
                    ToastView.showMessage(getActivity(),"请输入登录账号！");
                    return;
                }
                if(Utils.isEmpty(password.getText().toString().trim())){
                    ToastView.showMessage(getActivity(),"请输入登录密码！");
                    return;
                }
                myProgressDialog = new MyProgressDialog(getActivity(),getActivity().getResources().getString(R.string.text_load));
                myProgressDialog.show();
                UserLoginRequest request = new UserLoginRequest();
                                //加密
                request.tele  = username.getText().toString().trim();
                request.password = MD5.getMD5(password.getText().toString());
                apiClient.doUserLogin(request, this);
                break;

            case R.id.btnforgetpsw:
                UserRegisterStep1Fragment resetPswFragment = UserRegisterStep1Fragment.newInstance("reset_password");
                startActivityWithFragment(resetPswFragment);
                // Unlike register, the reset path also finishes the login activity, so returning
                // from it does not come back here.
                getActivity().finish();
                break;
            case R.id.tv_register:
                UserRegisterStep1Fragment userRegisterStep1Fragment = UserRegisterStep1Fragment.newInstance("register");
                startActivityWithFragment(userRegisterStep1Fragment);
                break;
        }
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null){
            return ;
        }
        // The dialog was created in onClick before the request that leads here, so it is not null.
        if(myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        UserLoginResponse response = new UserLoginResponse(object);
        // Only status "0" is treated as failure; any other value, including a missing one, takes
        // the success branch.
        if("0".equals(response.status)){
            ToastView.showMessage(getActivity(),response.result);
        }
        else {
         //登录成功
          UserController.getInstance().setUserTable(response.data);
            try {
                // The token is read from data.token of the raw JSON and saved both to shared
                // preferences and to the in-memory SESSION; if that key is missing the
                // JSONException is swallowed and the activity still closes.
                SharedPrefsUtil.getInstance(getActivity()).setSession(object.getJSONObject("data").getString("token"));
                SESSION.getInstance().token=object.getJSONObject("data").getString("token");
            } catch (JSONException e) {
            }
            getActivity().finish();
        }
        }

    @OnClick(R.id.iv_back)
    void backbtnClick(){
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
