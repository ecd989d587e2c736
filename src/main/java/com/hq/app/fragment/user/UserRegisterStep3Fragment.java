/*
 * Final registration screen that only offers a finish button, and pressing it closes the hosting
 * activity. newInstance sets static navigation state and packs two strings into the arguments,
 * which onCreate reads back.
 */
package com.hq.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.BaseShikuFragment;

/**
 * Last register step: the account is made (the user and token are stored by step 2). The button
 * closes the page.
 */
public class UserRegisterStep3Fragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserRegisterStep3Fragment.
     */
    public static UserRegisterStep3Fragment newInstance(String param1, String param2) {
        // These fields are static, so they hold whatever the last screen set; here they are set
        // before the fragment is constructed.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_user_register_step3;
        topRightText = "";
        UserRegisterStep3Fragment fragment = new UserRegisterStep3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The system needs this constructor to recreate the fragment, so state goes through the
     * arguments bundle.
     */
    public UserRegisterStep3Fragment() {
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
        View v = inflater.inflate(R.layout.layout_user_register3, container, false);
        // The fragment itself is the click listener, so onClick below handles the button.
        v.findViewById(R.id.btn_register_finish).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then matches the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_register_finish:
                // Finishes the hosting activity rather than removing only this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed, so the host applies its default handling.
        return false;
    }
}
