/*
 * Lets the user set a real name once. The factory sets the shared title and navigation-bar state.
 * onCreateView shows the cached user's name read-only if one exists, and otherwise opens an
 * editable field with a confirm button. Tapping confirm checks the trimmed name and sends an
 * update request holding only the name. The success callback stores the returned user in
 * UserController, so the next visit finds the name set and locks the field; it then closes the
 * host activity.
 */
package com.hq.app.fragment.setting;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserUpdateRequest;
import com.bralenor.api.response.UserUpdateResponse;
import com.bralenor.api.table.UserTable;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AccountSettingFragment extends BaseShikuFragment {
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_pay_id)
    EditText etPayId;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private String openId;
    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountSettingFragment.
     */
    public static AccountSettingFragment newInstance(String param1, String param2) {
        // These assignments change class-wide state, not the new instance, because this method is
        // static; whichever factory runs last decides the navigation bar, title resource and
        // top-right text.
        PopActivity.gShowNavigationBar   = true;
        titleResId  = R.string.txt_user_id_setting;
        topRightText = "";
        AccountSettingFragment fragment = new AccountSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so inputs must travel in
     * the arguments Bundle set by newInstance.
     */
    public AccountSettingFragment() {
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
        View v = inflater.inflate(R.layout.layout_hq_account_setting, container, false);
        ButterKnife.inject(this,v);
        boolean nameEmpty;
        // TextUtils.isEmpty runs first and || short-circuits, so a null name never reaches the
        // equals call; null and "" both count as empty.
        if(TextUtils.isEmpty(UserController.getInstance().getUser().realname)||UserController.getInstance().getUser().realname.equals("")||UserController.getInstance().getUser().realname==null) {
            nameEmpty = true;
        }else{
            nameEmpty = false;
        }
        if(!nameEmpty){
            etName.setText(UserController.getInstance().getUser().realname);
            etName.setEnabled(false);
            etName.setFocusable(false);
            // Dropping the key listener stops typing even if the field regains focus, so a saved
            // name cannot be edited here.
            etName.setKeyListener(null);

            // With a name already saved nothing can be submitted, so the confirm button is removed
            // from the layout.
            btnConfirm.setVisibility(View.GONE);
        }else{
            etName.setEnabled(true);
            etName.setFocusable(true);
            etName.requestFocus();
            btnConfirm.setVisibility(View.VISIBLE);
        }


        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, nulling the view fields so the fragment holds no views after
        // its layout is gone.
        ButterKnife.reset(this);
    }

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
        // Dropping the listener on detach keeps no reference to the departed activity.
        mListener = null;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Trimming means a name of only spaces, such as "   ", is rejected here, and the trimmed
        // text is what gets sent.
        if(TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入姓名");
        }else{
            addAccountApi(etName.getText().toString().trim(),openId);
        }
    }

    /**修改姓名
     */
    private void addAccountApi(String realname,String openId){
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        final UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        userUpdateRequest.user = new UserTable();
        userUpdateRequest.user.realname = realname;
        apiClient.doUserUpdate(userUpdateRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply can arrive after the user has left; returning early avoids using a
                // missing or finishing activity.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                if(myProgressDialog!=null&&myProgressDialog.isShowing()){
                    myProgressDialog.dismiss();
                }
                UserUpdateResponse  userUpdateResponse = new UserUpdateResponse(object);
                    // Replaces the cached user with the server's copy, which is what makes
                    // onCreateView lock the name on the next visit.
                    UserController.getInstance().setUserTable(userUpdateResponse.data);
                    ToastView.showMessage(getActivity(),"保存成功");
                    getActivity().finish();
            }
        });
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
