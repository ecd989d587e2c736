// Stand-in for ShareSDK's Alipay share callback activity (a service not rebuilt here): a plain
// activity, the base of the app's apshare.ShareEntryActivity. No Alipay client calls it here.
package cn.sharesdk.alipay.utils;

import android.app.Activity;

public class AlipayHandlerActivity extends Activity {
}
