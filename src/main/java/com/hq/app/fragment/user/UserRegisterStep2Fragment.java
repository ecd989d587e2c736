/*
 * This screen is the second sign-up step. It takes the mobile, hashed SMS code, tele_token, city
 * id and invite code from step one through its arguments, and lets the user set a user name and
 * password. onNext checks the length and match, then sends the MD5 of the password with the
 * carried values. On a status of "1" it stores the user and the returned token, opens step three
 * and closes this activity. Otherwise it shows the server's message.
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
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.btc.protocol.SESSION;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserRegisterRequest;
import com.bralenor.api.response.UserRegisterResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisterStep2Fragment extends BaseShikuFragment {
	private static final String TAG = UserRegisterStep2Fragment.class.getSimpleName();
	private static final String ARG_MOBILE = "mobile";
	private static final String ARG_CODE = "code";
	private static final String ARG_TEL_TOKEN = "telToken";
	private static final String ARG_CITY_ID = "cityId";
	private static final String ARG_INVITE_CODE = "inviteCode";
	private String mMobile;
	private boolean hadIntercept;

	private String code;
	private String telToken;
	private String cityId;
	private String inviteCode;
	@InjectView(R.id.username)
	EditText mUserName;
	@InjectView(R.id.password)
	EditText mPassword;
	@InjectView(R.id.validcode)
	EditText mConfirmedPassword;
	private OnFragmentInteractionListener mListener;

	/**
	 * Sets the base class's static title before the fragment exists. The arguments carry the
	 * values to onCreate.
	 */
	public static UserRegisterStep2Fragment newInstance(String mobile, String code, String telToken, String cityId, String inviteCode) {
		titleResId = R.string.title_fragment_user_register_step2;
		topRightText = "";
		UserRegisterStep2Fragment fragment = new UserRegisterStep2Fragment();
		Bundle args = new Bundle();
		args.putString(ARG_MOBILE, mobile);
		args.putString(ARG_CODE, code);
		args.putString(ARG_TEL_TOKEN, telToken);
		args.putString(ARG_CITY_ID, cityId);
		args.putString(ARG_INVITE_CODE, inviteCode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mMobile = getArguments().getString(ARG_MOBILE);
			code = getArguments().getString(ARG_CODE);
			telToken = getArguments().getString(ARG_TEL_TOKEN);
			cityId = getArguments().getString(ARG_CITY_ID);
			inviteCode = getArguments().getString(ARG_INVITE_CODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_user_register2, container, false);
		ButterKnife.inject(this, view);

		// The user name starts as the mobile number and can be edited.
		mUserName.setText(mMobile);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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

	@OnClick(R.id.btnnext)
	public void onNext() {

		// Both fields need at least 6 characters before they are compared. "12345" is rejected
		// here, while "123456" against "1234567" passes this check and fails the match below.
		if (mPassword.length() < 6 || mConfirmedPassword.length() < 6) {
			ToastView.showMessage(getActivity(), "请输入6位数以上密码，再进行操作～");
			return;
		}

		String password = mPassword.getText().toString();
		String confirmPassword = mConfirmedPassword.getText().toString();
		String name = mUserName.getText().toString();

		if (!password.equals(confirmPassword)) {
			ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
			return;
		}

		UserRegisterRequest req = new UserRegisterRequest();
		req.tele = mMobile;
		req.username = mUserName.getText().toString().trim();
		// code is already the MD5 of the SMS code from step one; only the password is hashed here.
		req.code = code;
		req.tele_token = telToken;
		req.c_id = cityId;
		req.password = MD5.getMD5(password);
		req.invite_code = inviteCode;

		apiClient.doUserRegister(req, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject obj) {
				// Ignores replies that arrive after the screen is gone.
				if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;
				UserRegisterResponse res = new UserRegisterResponse(obj);

				// Status "1" counts as success; any other status shows the server's result text.
				if (res.status.equals("1")) {
					UserController.getInstance().setUserTable(res.data);

					try {
						// The token is saved to preferences and then to the in-memory session. A
						// JSONException skips whatever is left of this block, but step three still
						// opens.
						SharedPrefsUtil.getInstance(getActivity()).setSession(obj.getJSONObject("data").getString("token"));
						SESSION.getInstance().token = obj.getJSONObject("data").getString("token");
					} catch (JSONException e) {
					}
					UserRegisterStep3Fragment f = UserRegisterStep3Fragment.newInstance("", "");
					startActivityWithFragment(f);

					// Finishing means back from step three does not return to this form.
					getActivity().finish();
				} else {
					ToastView.showMessage(getActivity(), res.result);
				}
			}
		});

	}


	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

}
