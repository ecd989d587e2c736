/*
 * This screen is the first step of both sign-up and password reset: the user types a mobile
 * number, asks for an SMS code, then moves on. onSendVerificationCode checks the number with the
 * server and requests the code. On success it records the number in sms_tele and the reply in
 * smsSend_verify_codeResponse, and starts the countdown. onNext requires the recorded number to
 * still match the field. It then hands the mobile, the MD5 of the typed code and the reply's
 * tele_token to the reset fragment or, for sign-up, to step two with the city and invite code. The
 * action type comes from newInstance's arguments and decides which rows show and which branch
 * runs.
 */
package com.hq.app.fragment.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.view.citywheel.SecondCityListView;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.SmsSend_verify_codeRequest;
import com.bralenor.api.request.UserExistRequest;
import com.bralenor.api.response.SmsSend_verify_codeResponse;
import com.bralenor.api.response.UserExistResponse;

import org.json.JSONObject;

public class UserRegisterStep1Fragment extends BaseShikuFragment {

	@InjectView(R.id.invite_code)
	EditText inviteCode;
	private static final String ARG_ACTION_TYPE = "action_type";
	public static final String ACTION_REGISTER = "register";
	public static final String ACTION_RESET_PASSWORD = "reset_password";
	@InjectView(R.id.sendVerificationCode)
	TextView sendVerificationCode;

	/**
	 * Holds either ACTION_REGISTER or ACTION_RESET_PASSWORD, read from the arguments in onCreate.
	 * The later equals calls on it need newInstance to have set it.
	 */
	private String mActionType;
	@InjectView(R.id.ll_invite)
	LinearLayout llInvite;
	@InjectView(R.id.ll_city)
	LinearLayout llCity;
	@InjectView(R.id.view_bottom)
	View viewBottom;
	SecondCityListView secondCityListView;
	@InjectView(R.id.tv_city_select)
	TextView tvCitySelect;
	private OnFragmentInteractionListener mListener;

	@InjectView(R.id.mobile_et)
	EditText mobile_et;

	@InjectView(R.id.sms_code)
	EditText sms_code_et;
	/**
	 * The number the last code was sent to, exactly as typed then. It stays null until a send
	 * succeeds.
	 */
	private String sms_tele;
	@InjectView(R.id.btnnext)
	Button mNext;
	@InjectView(R.id.ll_license)
	LinearLayout ll_license;
	SmsSend_verify_codeResponse smsSend_verify_codeResponse;

	/**
	 * Sets the base class's static title and right text before the fragment exists. A null
	 * actionType throws on equals, and an unknown one leaves the previous title in place.
	 */
	public static UserRegisterStep1Fragment newInstance(String actionType) {
		PopActivity.gShowNavigationBar = true;
		if (actionType.equals(ACTION_REGISTER)) {
			titleResId = R.string.title_fragment_user_register_step1;
			topRightText = "";
		} else if (actionType.equals(ACTION_RESET_PASSWORD)) {
			titleResId = R.string.title_fragment_user_register_step1_alternative;
			topRightText = "";
		}
		UserRegisterStep1Fragment fragment = new UserRegisterStep1Fragment();
		Bundle args = new Bundle();
		args.putString(ARG_ACTION_TYPE, actionType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mActionType = getArguments().getString(ARG_ACTION_TYPE);
			if (mActionType.equals(ACTION_REGISTER)) {
				titleResId = R.string.title_fragment_user_register_step1;
				topRightText = "";
			} else if (mActionType.equals(ACTION_RESET_PASSWORD)) {
				titleResId = R.string.title_fragment_user_register_step1_alternative;
				topRightText = "";
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		myView = inflater.inflate(R.layout.layout_user_register1, container, false);
		ButterKnife.inject(this, myView);


		// Rebuilt on each view creation with tvCitySelect. onNext reads its cateSecondId as the
		// chosen city.
		secondCityListView = new SecondCityListView(getActivity(), apiClient, tvCitySelect);
		// Runs about 60 seconds in 1-second ticks. onTick shows whole seconds left, so 45300 ms
		// reads "45s".
		time = new TimeCount(60000, 1000);
		// Reset hides the city, invite and bottom rows, and sign-up shows them. The license row is
		// hidden either way.
		if (mActionType.equals(ACTION_RESET_PASSWORD)) {
			ll_license.setVisibility(View.GONE);
			llCity.setVisibility(View.GONE);
			llInvite.setVisibility(View.GONE);
			viewBottom.setVisibility(View.GONE);
		} else {
			llCity.setVisibility(View.VISIBLE);
			llInvite.setVisibility(View.VISIBLE);
			ll_license.setVisibility(View.GONE);
			viewBottom.setVisibility(View.VISIBLE);
		}

		mobile_et.requestFocus();
		return myView;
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
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}


	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}


	@OnClick(R.id.btnnext)
	public void onNext() {
		// The SMS row has only its label and field id, with no third rule entry.
		int[][] rules = {{R.string.rl_mobile, R.id.mobile_et, RULE_MOBILE}, {R.string.rl_sms_code, R.id.sms_code,}};

		if (validateRules(rules)) {
			// No recorded number means no code was sent from this screen. A changed number means
			// the code belongs to another phone.
			if (sms_tele == null) {
				toast("请重新获取验证码!");
				return;
			} else if (!sms_tele.equals(mobile_et.getText().toString())) {
				toast("您输入的手机号有变动，请重新获取验证码!");
				return;
			} else {
				// The server checks the code typed here once the next screen is sent.
				if (time != null) {
					time.cancel();
				}

				// Restores the send button that the countdown had disabled, so a return to this
				// screen can request a new code.
				sendVerificationCode.setText("获取验证码");
				sendVerificationCode.setTextColor(getResources().getColor(R.color.white));
				sendVerificationCode.setClickable(true);

				if (mActionType.equals(ACTION_RESET_PASSWORD)) {
					// smsSend_verify_codeResponse is non-null here because it is set in the same
					// callback as sms_tele. Finishing the activity drops this screen once the
					// reset screen starts.
					UserRestPswFragment fragment = UserRestPswFragment.newInstance(mobile_et.getText().toString(), MD5.getMD5(sms_code_et.getText().toString()), smsSend_verify_codeResponse.data.tele_token, "", "");
					startActivityWithFragment(fragment);
					this.getActivity().finish();
					return;
				}

				// Only sign-up needs a city, and this test catches both null and empty ids.
				if (TextUtils.isEmpty(secondCityListView.cateSecondId) || secondCityListView.cateSecondId == null || secondCityListView.cateSecondId.equals("")) {
					ToastView.showMessage(getActivity(),"请选择城市");
					return;
				}

				// Unlike the reset path, this activity stays open. The invite code is trimmed and
				// may be empty.
				UserRegisterStep2Fragment userRegisterStep2Fragment = UserRegisterStep2Fragment.newInstance(mobile_et.getText().toString(), MD5.getMD5(sms_code_et.getText().toString()), smsSend_verify_codeResponse.data.tele_token, secondCityListView.cateSecondId, inviteCode.getText().toString().trim());
				startActivityWithFragment(userRegisterStep2Fragment);
			}
		}
	}

	@OnClick(R.id.sendVerificationCode)
	public void onSendVerificationCode() {
		int[][] rules = {{R.string.rl_mobile, R.id.mobile_et, RULE_MOBILE}};

		if (validateRules(rules)) {
			myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
			myProgressDialog.show();
			UserExistRequest req = new UserExistRequest();
			req.tele = mobile_et.getText().toString().trim();
			// The SMS request is nested in this callback, so a code is sent only after the
			// existence check lets the action go ahead.
			apiClient.doUserExist(req, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject jsonObject) {
					if (null != getActivity()) {

						if (getActivity().isFinishing()) {
							return;
						}
						// Sign-up needs a new number and a reset a registered one; the server's message says which this is.
						if ("1".equals(new UserExistResponse(jsonObject).data) == mActionType.equals(ACTION_REGISTER)) {
							// Reached when the flag matches the action: sign-up with data "1"
							// (true == true), or reset with any other data (false == false). Reset
							// with "1", or sign-up without it, falls through to the SMS request.
							toast(jsonObject.optString("result"));
							return;
						}
						final SmsSend_verify_codeRequest req = new SmsSend_verify_codeRequest();
						// req.tele is read, untrimmed, when the first reply arrives. This is the
						// value later stored in sms_tele.
						req.tele = UserRegisterStep1Fragment.this.mobile_et.getText().toString();
						apiClient.doSmsSend_verify_code(req, new ApiClient.OnSuccessListener() {
							@Override
							public void callback(JSONObject jsonObject) {
								if (null != getActivity()) {

									if (getActivity().isFinishing()) {
										return;
									}

									if (myProgressDialog != null) {
										if (myProgressDialog.isShowing()) {
											myProgressDialog.dismiss();
										}
									}

									// The reply and the number are stored together, which onNext
									// relies on before it reads tele_token.
									smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(jsonObject);
									sms_tele = req.tele;
									toast("验证码已发送");
									// onTick keeps the send button disabled until onFinish or
									// onNext re-enables it.
									UserRegisterStep1Fragment.this.time.start();
								}
							}
						});
					}
				}
			});
		}
	}

	@OnTextChanged(value = {R.id.mobile_et, R.id.sms_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onTextChanged() {
		// Enables next as soon as both fields have any text. Format checks wait for onNext.
		mNext.setEnabled(mobile_et.length() > 0 && sms_code_et.length() > 0);
	}


	@OnClick(R.id.tv_city_select)
	public void onViewClicked() {
		secondCityListView.showCitySelect();
	}


	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			// The getActivity check skips UI updates once the fragment is detached.
			if (UserRegisterStep1Fragment.this.getActivity() != null) {

				sendVerificationCode.setText("获取验证码");
				sendVerificationCode.setTextColor(getResources().getColor(R.color.white));
				sendVerificationCode.setClickable(true);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			if (UserRegisterStep1Fragment.this.getActivity() != null) {

				sendVerificationCode.setClickable(false);
				sendVerificationCode.setText(millisUntilFinished / 1000 + "s");
				sendVerificationCode.setTextColor(getResources().getColor(R.color.white));
			}
		}
	}

	private TimeCount time;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ticks once the fragment is destroyed.
		if (time != null) {
			time.cancel();
		}
	}


}
