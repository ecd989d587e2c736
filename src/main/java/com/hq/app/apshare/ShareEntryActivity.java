/*
 * Inherits all its behaviour from ShareSDK's AlipayHandlerActivity and adds nothing.
 */
package com.hq.app.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

public class ShareEntryActivity extends AlipayHandlerActivity {

}
