/*
 * Changes the signed-in user's password. The factory sets the shared navigation-bar flag and a
 * literal title, onCreateView focuses the old-password field, and sureClick validates the three
 * inputs before sending a reset request. The request carries the user's phone number from
 * UserController and MD5 hashes of the old and new passwords, not the plain text. The callback
 * dismisses the progress dialog, then either closes the host activity on success or shows the
 * server's message and leaves the form open for another try.
 */
package com.hq.app.fragment.user;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserResetPasswordRequest;
import com.bralenor.api.response.UserResetPasswordResponse;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PwdUpdateFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String SHOW_IN_MAIN = "in_main_activity";
    public static final String SHOW_IN_POPUP = "in_popup_activity";
    private String mShowIn;
    String newPassword;
    /**
     * 旧密码
     */
    @InjectView(R.id.old_pwd)
    EditText old_pwd;
    /**
     * 新密码
     */
    @InjectView(R.id.new_pwd)
    EditText new_pwd;


    @InjectView(R.id.again)
    EditText again;


    private String mParam1;
    private String mParam2;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PwdUpdateFragment.
     */
    public static PwdUpdateFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        // These fields are static, so titleResId is cleared to drop any value an earlier factory
        // left, and a literal title is set instead.
        titleResId = 0;
        title = "修改密码";

        topRightText = "";
        PwdUpdateFragment fragment = new PwdUpdateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PwdUpdateFragment() {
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_password_update, container, false);
        ButterKnife.inject(this, v);
        // Puts the cursor in the old-password field so typing starts there.
        old_pwd.requestFocus();

        return v;
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.sure_btn)
    public void sureClick(){
              String oldPassword = old_pwd.getText().toString();
              // Stored in a field rather than a local; inputs are not trimmed, so spaces count as
              // characters in the length checks below.
              newPassword = new_pwd.getText().toString();
              String confirmPassword = again.getText().toString();
              // Checks run in order and only the first failure is shown: empty fields, then
              // lengths, then the match.
              if(TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)){
                  ToastView.showMessage(getActivity(),"请输入密码");
              } else if(oldPassword.length()<6 || oldPassword.length()>20 || newPassword.length()<6 || newPassword.length()>20){
                  ToastView.showMessage(getActivity(),"请输入6-20位有效密码！");
              } else if(!newPassword.equals(confirmPassword)){ // 两次密码不一致
                  ToastView.showMessage(getActivity(),"两次密码不一致！");
              }
              else{
                  myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                  myProgressDialog.show();
                  final UserResetPasswordRequest request=new UserResetPasswordRequest();
                        //加密
                         request.tele = UserController.getInstance().getUser().tele;
                         // Only MD5 hashes of the passwords are sent.
                         request.oldpassword = MD5.getMD5(oldPassword);
                         request.newpassword = MD5.getMD5(newPassword);
                         request.type = "2";
                  apiClient.doUserResetPassword(request, new ApiClient.OnSuccessListener() {
                      @Override
                      public void callback(JSONObject object) {
                          // The reply may arrive after the screen is gone; returning early skips
                          // the toast and finish on a missing or finishing activity.
                          if (getActivity() == null || getActivity().isFinishing()){
                              return;
                          }
                          if(myProgressDialog!=null&&myProgressDialog.isShowing()){
                              myProgressDialog.dismiss();
                          }
                          UserResetPasswordResponse response = new UserResetPasswordResponse(object);
                          // Only status "1" counts as success; any other value shows the server's
                          // result text and keeps the form so the user can correct it.
                          if(response.status.equals("1")){
                              ToastView.showMessage(getActivity(),"操作成功！");
                              getActivity().finish();
                          }else {
                              ToastView.showMessage(getActivity(),response.result);
                          }
                      }
                  });
              }
    }

}
