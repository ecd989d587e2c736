package com.hq.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat pay hands its reply to this activity (its package and name are fixed by WeChat). It shows
 * nothing: it passes the outcome of a pay to the listener and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public interface OnWXPayEntryListener {
		void onPaid(boolean isPaid);
	}

	// Static, because the screen that asks for the pay lives in another activity.
	private static OnWXPayEntryListener onWXPayEntryListener;

	private IWXAPI api;

	public static void SetWXPayEntryListener(OnWXPayEntryListener listener) {
		onWXPayEntryListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (!api.handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 is the only paid outcome.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && onWXPayEntryListener != null) {
			onWXPayEntryListener.onPaid(resp.errCode == 0);
		}
		finish();
	}
}
