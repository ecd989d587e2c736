/*
 * Settings screen with two rows: one opens the password change screen, the other signs the user
 * out and closes the hosting activity. newInstance sets static navigation state before the
 * fragment exists. onCreate reads the argument bundle back, and onCreateView wires both rows to
 * this fragment's onClick.
 */
package com.hq.app.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.fragment.user.PwdUpdateFragment;

/**
 * Other settings: change the password (PwdUpdateFragment) and sign out, which closes this page.
 */
public class OtherSettingFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OtherSettingFragment.
     */
    public static OtherSettingFragment newInstance(String param1, String param2) {
        // These values are static, so a later newInstance call for another screen overwrites them.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_other_setting;
        topRightText = "";
        OtherSettingFragment fragment = new OtherSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, which is why values travel
     * in the arguments bundle rather than as constructor parameters.
     */
    public OtherSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_other_setting, container, false);
        v.findViewById(R.id.ll_update_pwd).setOnClickListener(this);
        v.findViewById(R.id.ll_signout).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then matches the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_update_pwd:
                startActivityWithFragment(PwdUpdateFragment.newInstance("", ""));
                break;
            case R.id.ll_signout:
                //退出登录
                UserController.getInstance().signout();
                // Closes the whole hosting activity, not only this fragment, after the sign-out
                // above has run.
                getActivity().finish();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // False leaves the back key unconsumed, so the host handles it as usual.
        return false;
    }
}
