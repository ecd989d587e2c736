/*
 * Lets a user set a new password once their phone has been verified. newInstance packs the mobile
 * number, code, phone token, city id and invite code into arguments, and onCreate copies them into
 * fields. onCreateView inflates the form and binds the views. onNext checks the two entries, sends
 * the MD5 of the password with the stored mobile, code and token, and on status "1" closes the
 * hosting activity. Otherwise it shows the server's message. The bound view fields are nulled in
 * onDestroyView, so onNext relies on the view being alive.
 */
package com.hq.app.fragment.user;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.external.androidquery.callback.AjaxStatus;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserResetPasswordRequest;
import com.bralenor.api.response.UserResetPasswordResponse;

import org.json.JSONObject;

/**
 * 设置新密码页面
 */
public class UserRestPswFragment extends BaseShikuFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * the two must stay in step.
     */
    private static final String ARG_MOBILE = "mobile";
    private static final String ARG_CODE = "code";
    private static final String ARG_TEL_TOKEN = "telToken";
    private static final String ARG_CITY_ID = "cityId";
    private static final String ARG_INVITE_CODE = "inviteCode";

    private String mMobile;
    private String code;
    private String telToken;
    private String cityId;
    private String inviteCode;
    private boolean hadIntercept;
    private OnFragmentInteractionListener mListener;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UserRestPswFragment.
     */
    public static UserRestPswFragment newInstance(String mobile, String code, String telToken, String cityId, String inviteCode) {
        // These assignments happen inside a static method, so they set static state inherited from
        // the base fragment, not anything on the new instance. Whatever reads them next sees the
        // last value set.
        titleResId = R.string.title_fragment_user_set_newpassword;
        topRightText = "";
        UserRestPswFragment fragment = new UserRestPswFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_CODE, code);
        args.putString(ARG_TEL_TOKEN, telToken);
        args.putString(ARG_CITY_ID, cityId);
        args.putString(ARG_INVITE_CODE, inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    public UserRestPswFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so all five fields stay null and
        // onNext would send null for tele, code and tele_token.
        if (getArguments() != null) {
            mMobile = getArguments().getString(ARG_MOBILE);
            code = getArguments().getString(ARG_CODE);
            telToken = getArguments().getString(ARG_TEL_TOKEN);
            cityId = getArguments().getString(ARG_CITY_ID);
            inviteCode = getArguments().getString(ARG_INVITE_CODE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_user_resetpsw, container,false);
        // Binding fills mPassword and mConfirmedPassword and wires btnnext to onNext. Nothing may
        // touch those fields before this line runs.
        ButterKnife.inject(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both EditText fields. A click that reached onNext after this point would hit null
        // views.
        ButterKnife.reset(this);
    }

    /**
     * The call is forwarded only while mListener is set, and onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {

    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.validcode)
    EditText mConfirmedPassword;

    @OnClick(R.id.btnnext)
    public void onNext() {
        // Only the confirmation field is checked for emptiness. An empty password paired with a
        // non-empty confirmation fails the equality test below instead. For example "abc" and
        // "abd" get the mismatch message, while "abc" and "abc" go through.
        if (mConfirmedPassword.length() < 1) {
            ToastView.showMessage(getActivity(), "您输入的密码为空，请输入后再进行操作～");
            return;
        }
        String password = mPassword.getText().toString();
        String confirmedPassword = mConfirmedPassword.getText().toString();
        if (!password.equals(confirmedPassword)) {
            ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
            return;
        }

        // The dialog goes into the inherited field so the async callback below can dismiss it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        UserResetPasswordRequest req = new UserResetPasswordRequest();
        // The request always carries type "1" together with the arguments captured in onCreate.
        req.type = "1";
        req.tele = mMobile;
        // Only the MD5 digest of the typed password leaves the device, never the plain text.
        req.newpassword = MD5.getMD5(password);
        req.code = code;
        req.tele_token = telToken;
        apiClient.doUserResetPassword(req, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply can arrive after the activity has closed or is closing. In that case
                // it is ignored before any dialog or toast touches it.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                UserResetPasswordResponse resp = new UserResetPasswordResponse(object);
                // Comparing as "1".equals(...) means a missing status counts as failure instead of
                // throwing. The failure branch then toasts resp.result.
                if ("1".equals(resp.status)) {
                    ToastView.showMessage(getActivity(), "操作成功");
                    getActivity().finish();
                } else {
                    ToastView.showMessage(getActivity(), resp.result);
                }
            }
        });
    }
}
