/*
 * Shows a wallet screen with the current balance, a paged list of payment records, and a recharge
 * form that pays through Alipay or WeChat. onCreateView binds the views, creates the list and
 * adapter, then requests page 1. callback handles every list page: it sets haveNext from the page
 * info, appends the rows and updates the balance. refresh and loadMore reuse one
 * userWalletRequest, resetting its page or stepping it forward. onViewClicked asks the server for
 * an order in the chosen method. The Alipay result comes back through mAlipayHandler and the
 * WeChat result through onPaid.
 */
package com.hq.app.fragment.adaccount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.adaccount.AdAccountDetailRecordAdapter;
import com.hq.app.alipay.PayResult;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.wxapi.WXPayEntryActivity;
import com.hq.external.pulltorefresh.BaseRefreshListener;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.data.PageParamsData;
import com.bralenor.api.request.PaysPayRequest;
import com.bralenor.api.request.User_paysListsRequest;
import com.bralenor.api.response.PaysPayResponse;
import com.bralenor.api.response.User_paysListsResponse;
import com.bralenor.api.table.User_paysTable;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 用户钱包界面
 * 使用的工厂方法
 */
public class AdAccountDetailFragment
		extends BaseShikuFragment
		implements BaseRefreshListener, ApiClient.OnSuccessListener, WXPayEntryActivity.OnWXPayEntryListener {
	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	//显示内容的listview
	@InjectView(R.id.lv_log)
	MyListView2 lvWallet;
	//动态添加当前界面的listview数据
	ArrayList<User_paysTable> mUserWalletList;
	AdAccountDetailRecordAdapter adapter;//listview的适配器
	/**
	 * Holds the latest recharge order response; each recharge callback overwrites it before
	 * reading its fields.
	 */
	PaysPayResponse paysResponse;
	/**
	 * Kept between calls so loadMore can read the current page number and step it forward.
	 */
	User_paysListsRequest userWalletRequest;//获取数据的请求
	User_paysListsResponse userWalletResponse;
	@InjectView(R.id.ptrl_sv)
	PullToRefreshLayout ptrlSv;

	//liestview底布局是否显示加载更多
	private boolean haveNext = true;
	/**
	 * Created in onCreateView; the WeChat recharge branch registers the app id and sends its
	 * request through it.
	 */
	IWXAPI mWxApi;
	//判断是否是支付宝模式
	private boolean isZfb = true;
	@InjectView(R.id.tv_current_score)
	TextView tvCurrentScore;//当前余额
	@InjectView(R.id.et_recharge_money)
	EditText etRechargeMoney;//充值的金额
	@InjectView(R.id.btn_save)
	Button btnSave;
	@InjectView(R.id.cb_zfb_method)
	RadioButton cbZfbMethod;//支付宝支付
	@InjectView(R.id.cb_wx_method)
	RadioButton cbWxMethod;//微信支付
	@InjectView(R.id.tv_shouzhi_detail_text)
	TextView tvShouzhiDetailText;//说明信息
	/**
	 * Message codes for mAlipayHandler; the Alipay pay thread sends SDK_PAY_FLAG with the raw
	 * result string as msg.obj.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
	 * results posted from the pay thread show their toasts and finish the activity there rather
	 * than on the background thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler mAlipayHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						ToastView.showMessage(getActivity(), "支付成功");
						// A successful payment closes the whole host activity, not just this
						// fragment.
						getActivity().finish();
					} else if (TextUtils.equals(resultStatus, "8000")) {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT
						).show();

					} else {
						ToastView.showMessage(getActivity(), "支付失败");
					}
					break;
				}
				// Shows msg.obj as text in a toast.
				case SDK_CHECK_FLAG: {
					Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
					break;
				}
				default:
					break;
			}
		}
	};

	public AdAccountDetailFragment() {
		// Required empty public constructor
	}

	/**
	 * Sets shared static state (navigation bar flag and title resource) before building the
	 * fragment, so the host reads them for whichever fragment was created last.
	 */
	public static AdAccountDetailFragment newInstance(String param1, String param2) {
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.txt_user_ggdetail;
		AdAccountDetailFragment fragment = new AdAccountDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment created without arguments leaves both params null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.layout_ad_account_detail, container, false);
		// Must run before any view field is used, because the fields stay null until injection.
		ButterKnife.inject(this, v);
		ptrlSv.setRefreshListener(this);
		etRechargeMoney.requestFocus();
		//获取微信支付的实例
		mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
		WXPayEntryActivity.SetWXPayEntryListener(this);
		// Creates the backing list before the first request, so callback has a list to append to.
		initData();//设置适配器
		//设置微信支付宝切换的监听
		initCheck();
		//设置加载加载框
		myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
		// This dialog is dismissed by callback when page 1 arrives.
		myProgressDialog.show();
		//获取当前用户所有的支付记录
		userWalletRequest = new User_paysListsRequest();
		userWalletRequest.pageParams = new PageParamsData();
		userWalletRequest.pageParams.page = "1";
		userWalletRequest.pageParams.perPage = "10";
		// The response comes back to this fragment's callback.
		apiClient.doUser_paysLists(userWalletRequest, this);
		return v;
	}

	/**
	 * The two radio buttons are kept mutually exclusive by hand: checking one unchecks the other
	 * and sets isZfb. Alipay is checked before the listeners are attached, so this matches the
	 * initial isZfb value of true.
	 */
	private void initCheck() {
		//设置默认选择的是支付宝
		cbZfbMethod.setChecked(true);
		//支付宝监听
		cbZfbMethod.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
			//选中监听
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Uncheck events, including the ones triggered by the other listener, change
				// nothing.
				if (isChecked) {
					//如果选择支付宝,去掉微信的选择
					cbWxMethod.setChecked(false);
					isZfb = true;
				}
			}
		});
		//微信监听
		cbWxMethod.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {//是否选中
					cbZfbMethod.setChecked(false);
					isZfb = false;
				}
			}
		});

	}

	private void initData() {
		//添加数据到动态链表
		mUserWalletList = new ArrayList<>();
		// The adapter shares mUserWalletList, so adding rows and calling notifyDataSetChanged
		// updates the list view.
		adapter = new AdAccountDetailRecordAdapter(getActivity(), mUserWalletList);
		lvWallet.setAdapter(adapter);

	}


	/**
	 * An empty balance shows a blank; otherwise the value gets a currency prefix, so coin "12.5"
	 * shows "￥12.5".
	 */
	private void initUI(User_paysListsResponse userWalletResponse) {
		//当前余额
		if (TextUtils.isEmpty(userWalletResponse.data.coin) || userWalletResponse.data.coin.equals("") || userWalletResponse.data.coin == null) {
			tvCurrentScore.setText("");
		} else {
			tvCurrentScore.setText("￥" + userWalletResponse.data.coin);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears the view fields through the view injector's reset.
		ButterKnife.reset(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void refresh() {
		// Starts over at page 1 with 10 rows and empties the shared list, so the page-1 response
		// refills it from scratch.
		userWalletRequest = new User_paysListsRequest();
		userWalletRequest.pageParams = new PageParamsData();
		userWalletRequest.pageParams.page = "1";
		userWalletRequest.pageParams.perPage = "10";
		mUserWalletList.clear();
		apiClient.doUser_paysLists(userWalletRequest, this);
	}

	@Override
	public void loadMore() {
		if (haveNext) {
			// Steps the stored page, so page "1" becomes a request for "2" and the following call
			// asks for "3".
			int page = Integer.valueOf(userWalletRequest.pageParams.page);
			userWalletRequest.pageParams = new PageParamsData();
			userWalletRequest.pageParams.page = String.valueOf(page + 1);
			apiClient.doUser_paysLists(userWalletRequest, this);
		} else {
			// With no further pages, the load-more spinner is stopped without any request.
			ptrlSv.finishLoadMore();
		}
	}

	/**
	 * Performs the same reset as refresh, but also shows a progress dialog that callback
	 * dismisses.
	 */
	private void initRefresh() {
		myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
		myProgressDialog.show();
		userWalletRequest = new User_paysListsRequest();
		userWalletRequest.pageParams = new PageParamsData();
		userWalletRequest.pageParams.page = "1";
		userWalletRequest.pageParams.perPage = "10";
		mUserWalletList.clear();
		apiClient.doUser_paysLists(userWalletRequest, this);
	}

	@Override
	public void callback(JSONObject object) {
		// Drops the response if the fragment has left its activity or the activity is closing,
		// since the views and context can't be used then.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (myProgressDialog != null && myProgressDialog.isShowing()) {
			myProgressDialog.dismiss();
		}
		userWalletResponse = new User_paysListsResponse(object);
		// The explanatory text is shown only when the page has records.
		if (userWalletResponse.data.list == null || userWalletResponse.data.list.size() == 0) {
			tvShouzhiDetailText.setVisibility(View.GONE);
		} else {
			tvShouzhiDetailText.setVisibility(View.VISIBLE);
		}

		// Page info is compared as strings: totalPage "3" with page "1" leaves haveNext true,
		// while page "3" clears it and stops the refresh.
		if (!userWalletResponse.data.pageInfo.totalPage.equals(userWalletResponse.data.pageInfo.page)) {
			haveNext = true;
		} else {
			haveNext = false;
			ptrlSv.finishRefresh();
		}
		// Rows are appended first, so a page-1 response (after refresh cleared the list) and later
		// pages share one list.
		mUserWalletList.addAll(userWalletResponse.data.list);
		// Page 1 gets a fresh adapter over the same list; later pages only notify the existing
		// adapter.
		if ("1".equals(userWalletResponse.data.pageInfo.page)) {
			adapter = new AdAccountDetailRecordAdapter(getActivity(), mUserWalletList);
			lvWallet.setAdapter(adapter);
			ptrlSv.finishRefresh();
			if (Integer.valueOf(userWalletResponse.data.pageInfo.totalPage) > 1) {
			}
		} else {

			adapter.notifyDataSetChanged();
		}
		// Stops any load-more spinner whichever page arrived.
		ptrlSv.finishLoadMore();
		initUI(userWalletResponse);
	}

	/**
	 * 充值点击事件
	 */
	@OnClick(R.id.btn_save)
	public void onViewClicked() {
		// A blank or whitespace-only amount shows a prompt and sends no request.
		if (TextUtils.isEmpty(etRechargeMoney.getText().toString().trim())) {
			ToastView.showMessage(getActivity(), "请输入充值金额");
		} else {
			if (isZfb) {
				myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
				myProgressDialog.show();
				PaysPayRequest paysPaysRequest = new PaysPayRequest();
				// The Alipay branch sends pays "2" and the WeChat branch sends "1", each with the
				// trimmed amount text as prices.
				paysPaysRequest.pays = "2";
				paysPaysRequest.prices = etRechargeMoney.getText().toString().trim();
				apiClient.doPaysPay(paysPaysRequest, new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject object) {
						if (getActivity() == null || getActivity().isFinishing()) {
							return;
						}
						if (myProgressDialog != null && myProgressDialog.isShowing()) {
							myProgressDialog.dismiss();
						}
						paysResponse = new PaysPayResponse(object);
						// Backslashes are stripped from the server's order string before it is
						// handed to PayTask.
						final String orderString = paysResponse.data.ali_pay_result.orderString.replace("\\", "");
						Runnable aliPayTask = new Runnable() {

							@Override
							public void run() {
								// 构造PayTask 对象
								PayTask payTask = new PayTask(getActivity());
								// 调用支付接口，获取支付结果
								String result = payTask.pay(orderString, true);
								Message msg = new Message();
								msg.what = SDK_PAY_FLAG;
								msg.obj = result;
								mAlipayHandler.sendMessage(msg);
							}
						};
						// 必须异步调用
						Thread payThread = new Thread(aliPayTask);
						payThread.start();
					}
				});
			} else {
				myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
				myProgressDialog.show();
				PaysPayRequest paysPaysRequest = new PaysPayRequest();
				paysPaysRequest.pays = "1";
				paysPaysRequest.prices = etRechargeMoney.getText().toString().trim();
				apiClient.doPaysPay(paysPaysRequest, new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject object) {
						if (getActivity() == null || getActivity().isFinishing()) {
							return;
						}
						if (myProgressDialog != null && myProgressDialog.isShowing()) {
							myProgressDialog.dismiss();
						}
						paysResponse = new PaysPayResponse(object);
						PayReq req = new PayReq();
						req.appId = paysResponse.data.wx_pay_result.appid;
						req.partnerId = paysResponse.data.wx_pay_result.partnerid;
						req.prepayId = paysResponse.data.wx_pay_result.prepayid;
						// Every field except packageValue, which is a fixed literal, comes from
						// the server's WeChat order data.
						req.packageValue = "Sign=WXPay";
						req.nonceStr = paysResponse.data.wx_pay_result.noncestr;
						req.timeStamp = paysResponse.data.wx_pay_result.timestamp;
						req.sign = paysResponse.data.wx_pay_result.sign;
						// The app id is registered before sendReq; the outcome is delivered later
						// to onPaid through the listener set in onCreateView.
						mWxApi.registerApp(req.appId);
						mWxApi.sendReq(req);
					}
				});
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets paging state and drops the list, adapter and request references when the fragment
		// is destroyed.
		haveNext = true;
		userWalletRequest = null;
		userWalletResponse = null;
		mUserWalletList = null;
		adapter = null;

	}

	@Override
	public void onPaid(boolean isPaid) {
		// Called with the WeChat payment outcome; on success it closes the host activity, matching
		// the Alipay success path.
		if (isPaid) {
			ToastView.showMessage(getActivity(), "支付成功");
			getActivity().finish();
		} else {
			ToastView.showMessage(getActivity(), "支付失败");
		}
	}
}
