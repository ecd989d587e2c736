/*
 * Shows one item's HTML content in a WebView and lets the user share a link to it on eight
 * targets. onCreateView binds the views, shows a progress dialog and asks the API for the item by
 * the id passed to newInstance; callback wraps the reply and initData loads its HTML and dismisses
 * the dialog. A share click first reports the share to the API and, when that reply arrives,
 * builds ShareSDK parameters from the stored response and passes them to one platform.
 * zhuanIndexResponse and myProgressDialog are shared by all of these steps, so sharing only works
 * after the first reply has been stored.
 */
package com.hq.app.fragment.detail;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.tframework.view.MyProgressDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.ZhuanIndexRequest;
import com.bralenor.api.request.ZhuanZhuan_shareRequest;
import com.bralenor.api.response.ZhuanIndexResponse;

import java.util.HashMap;

import org.json.JSONObject;

public class ZhuanDetailFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {

    /**
     * Bundle key for the item id; newInstance writes it and onCreate reads it back, so both must
     * use this same constant.
     */
    private static final String ARG_ID = "arg_id";
    /**
     * The view fields are filled by ButterKnife.inject in onCreateView through the view injector
     * and set back to null by ButterKnife.reset in onDestroyView; outside that window they are
     * null.
     */
    @InjectView(R.id.webview_detail_zhuan)
    WebView mWebView;
    @InjectView(R.id.ll_wx_share)
    LinearLayout llWxShare;
    @InjectView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @InjectView(R.id.ll_qq)
    LinearLayout llQq;
    @InjectView(R.id.ll_qq_zone)
    LinearLayout llQqZone;
    @InjectView(R.id.ll_sina)
    LinearLayout llSina;
    @InjectView(R.id.ll_zfb_friend)
    LinearLayout llZfbFriend;
    @InjectView(R.id.ll_zfb_circle)
    LinearLayout llZfbCircle;
    @InjectView(R.id.ll_renren)
    LinearLayout llRenren;

    /**
     * Copied from the arguments in onCreate and sent as the index request's id in onCreateView.
     */
    private String id;
    private String type;
    ZhuanIndexRequest zhuanIndexRequest;
    /**
     * The last index reply: null until callback runs and null again after onDestroy. Every share
     * case checks it before use, and the share methods read title, img, id and share_uid from it.
     */
    ZhuanIndexResponse zhuanIndexResponse;


    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title 头标题
     * @param id    传入ID
     * @return A new instance of fragment ZhuanDetailFragment.
     */
    public static ZhuanDetailFragment newInstance(String title, String id) {
        // These assignments go to static members, so they are set on the class before any instance
        // exists, and a later newInstance call overwrites them for every instance; topRightText is
        // cleared to an empty string.
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        ZhuanDetailFragment.title = title;
        topRightText = "";
        ZhuanDetailFragment fragment = new ZhuanDetailFragment();

        // The id travels in the arguments Bundle rather than through the constructor, so it
        // survives the framework recreating the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public ZhuanDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; id then stays null
        // and the index request in onCreateView goes out with a null id.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            type = getArguments().getString("arg_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.layout_zhuan_detail_webview_fragemnt, container, false);
        // Must run before anything touches mWebView: inject fills every view field and fails if
        // one of the bound ids is missing from the inflated layout.
        ButterKnife.inject(this, myView);
        // The dialog is shown before the request starts so it covers the wait; initData dismisses
        // it once the HTML has been handed to the WebView.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getResources().getString(R.string.text_load));
        myProgressDialog.show();

        zhuanIndexRequest = new ZhuanIndexRequest();
        zhuanIndexRequest.id = id;
        // Passing this makes callback below the reply handler; the call returns at once and the
        // reply arrives later.
        apiClient.doZhuanIndex(zhuanIndexRequest, this);

        return myView;
    }

    @Override
    public void callback(JSONObject object) {
        // The reply can arrive after the activity has gone or is finishing, or after the view is
        // gone; then it is dropped and no view is touched.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
        } else {

            // Only reached while the activity and the view are alive, so initData can use
            // mWebView; the wrapped reply is also stored for the share clicks.
            zhuanIndexResponse = new ZhuanIndexResponse(object);
            initData(zhuanIndexResponse);
        }
    }

    /**
     * Expects data and data.info to be present in the reply. info.info is an HTML string loaded
     * directly with a null base URL, a text/html mime type and utf-8 encoding, and the default
     * text encoding is set to match before loading.
     */
    private void initData(ZhuanIndexResponse zhuanIndexResponse) {

        //设置相关属性
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        //加载网页源代码
        mWebView.loadDataWithBaseURL(null, zhuanIndexResponse.data.info.info, "text/html", "utf-8", null);
        //拦截页面内的链接跳转
        mWebView.setWebViewClient(new MyWebViewClient());

        // The null and isShowing checks let this run safely when the dialog was never created or
        // has already been dismissed.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    /**
     * One handler for all eight rows, bound through the view injector. Every case follows the same
     * steps (check the reply, show a new dialog, report the share, then open a platform on the
     * reply); only the target platform and the mod tag differ.
     */
    @OnClick({R.id.ll_wx_share, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_zfb_friend, R.id.ll_sina, R.id.ll_zfb_circle, R.id.ll_renren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_share:
                // A click that comes before the index reply has been stored does nothing, because
                // every case is guarded this way.
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    // Replacing the field means the share reply dismisses the most recent dialog.
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    // The share is reported to the API with the stored share_uid and item id
                    // before any platform is opened.
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequest = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequest.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequest.zhuan_id = zhuanIndexResponse.data.info.id;
                    // The reply body is not read; its arrival alone starts the share. Only the
                    // activity is checked here, because the share methods use the stored response
                    // and touch no views.
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }

                                // "wx" becomes the mod value in the shared link.
                                initWechatShare("wx");
                            }
                        }
                    });
                }
                break;
            // Same flow as the row above, but it opens WeChat Moments; the mod tag is again "wx".
            case R.id.ll_wx_circle:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestWX = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestWX.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestWX.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestWX, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initWechatCircleShare("wx");
                            }
                        }
                    });
                }
                break;
            // Same flow, but it opens QQ with the mod tag "qq".
            case R.id.ll_qq:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestQQ = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestQQ.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestQQ.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestQQ, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initQQShare("qq");
                            }
                        }
                    });
                }
                break;
            // Opens QZone with the same "qq" tag as the QQ row, so the links from both rows are
            // identical.
            case R.id.ll_qq_zone:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestQQZone = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestQQZone.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestQQZone.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestQQZone, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initQQZoneShare("qq");
                            }
                        }
                    });
                }
                break;
            // Opens Alipay friends with the mod tag "alipay".
            case R.id.ll_zfb_friend:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestZfb = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestZfb.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestZfb.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestZfb, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initZfbShare("alipay");
                            }
                        }
                    });
                }
                break;
            // Opens Alipay Moments, also with the tag "alipay".
            case R.id.ll_zfb_circle:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestZfbCircle = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestZfbCircle.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestZfbCircle.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestZfbCircle, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initZfbCircleShare("alipay");
                            }
                        }
                    });
                }
                break;
            // The ll_renren row opens the WeChat favorites platform with the mod tag "wx".
            case R.id.ll_renren:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequesWXFav = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequesWXFav.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequesWXFav.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequesWXFav, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null
                                    || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initWechatFavoriteShare("wx");
                            }
                        }
                    });
                }
                break;
            // Opens Sina Weibo with the mod tag "sina".
            case R.id.ll_sina:
                if (zhuanIndexResponse != null && zhuanIndexResponse.data != null) {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanZhuan_shareRequest zhuanZhuanShareRequestWB = new ZhuanZhuan_shareRequest();
                    zhuanZhuanShareRequestWB.share_uid = zhuanIndexResponse.data.share_uid;
                    zhuanZhuanShareRequestWB.zhuan_id = zhuanIndexResponse.data.info.id;
                    apiClient.doZhuanZhuan_share(zhuanZhuanShareRequestWB, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                            } else {
                                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                    myProgressDialog.dismiss();
                                }
                                initSinaWeiBoShare("sina");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returning true for every URL keeps a tap on a link inside the loaded HTML from loading
     * anything, so the WebView stays on the item content; onPageFinished adds nothing beyond the
     * default.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }


    /**
     * mListener is only ever set to null in this class (in onDetach); while it is null this call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, which is why callback checks getView() before
        // reaching initData.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only the onComplete callbacks call this; an error or a cancel shows nothing.
     */
    private void showShareSuccess() {
        toast("分享成功");
    }

    /**
     * 分享到微信
     */
    private void initWechatShare(String method) {
        // Builds a webpage share: title and text are both the item title, the image is info.img,
        // and the link carries share_uid, the item id and the method as the uid, id and mod query
        // values. For example, share_uid 7, id 42 and method "wx" give the query
        // uid=7&id=42&mod=wx. The same link is logged.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        sp.setUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        // getPlatform returns the WeChat friends platform; the listener must be set before share()
        // so that onComplete can be delivered.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    private void initWechatCircleShare(String method) {
        // Same parameters and link as the WeChat friends share; only the platform differs (WeChat
        // Moments). Logging before setUrl makes no difference to the result.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        sp.setUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Platform wechatCircle = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatCircle.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechatCircle.share(sp);
    }

    /**
     * 分享到微信收藏
     */
    private void initWechatFavoriteShare(String method) {
        // Same parameters and link again, sent to the WeChat favorites platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        sp.setUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(sp);
    }

    /**
     * 分享到qq
     */
    private void initQQShare(String method) {
        // QQ takes the link through titleUrl instead of url; the title, text and image come from
        // the same stored response fields.
        Platform.ShareParams sp = new Platform.ShareParams();
        // 分享类型
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // 标题
        sp.setTitle(zhuanIndexResponse.data.info.title);
        // titleUrl QQ和QQ空间跳转链接
        sp.setTitleUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        // text是分享文本
        sp.setText(zhuanIndexResponse.data.info.title);
        // 分享网络图片
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        Platform qqPlatorm = ShareSDK.getPlatform(QQ.NAME);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        qqPlatorm.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qqPlatorm.share(sp);
    }

    /**
     * QQ下的空间
     */
    private void initQQZoneShare(String method) {
        // QZone gets the link three ways: as titleUrl, as siteUrl, and with the item title also
        // used as the site name.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        // titleUrl是标题的网络链接
        sp.setTitleUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        sp.setSite(zhuanIndexResponse.data.info.title);
        sp.setSiteUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Platform qqZone = ShareSDK.getPlatform(QZone.NAME);
        qqZone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qqZone.share(sp);
    }

    /**
     * 新浪微博
     */
    private void initSinaWeiBoShare(String method) {
        // Weibo gets no separate title or url; the link is appended straight after the title
        // inside the text with no separator. A title "A" therefore gives text that starts with "A"
        // and runs directly into the link.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(zhuanIndexResponse.data.info.title + "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);


        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        sina.share(sp);
    }

    /**
     * 分享到支付宝
     *
     * @param method
     */
    private void initZfbShare(String method) {
        // Same webpage parameters and link as the WeChat share, sent to the Alipay friends
        // platform with the mod tag passed in.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        sp.setUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Platform alipay = ShareSDK.getPlatform(Alipay.NAME);
        alipay.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        alipay.share(sp);
    }

    /**
     * 分享到支付宝朋友圈
     */
    private void initZfbCircleShare(String method) {
        // Same parameters and link, sent to the Alipay Moments platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(zhuanIndexResponse.data.info.title);
        sp.setText(zhuanIndexResponse.data.info.title);
        sp.setImageUrl(zhuanIndexResponse.data.info.img);
        sp.setUrl("http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Log.e("share------>", "http://m.sharepage.example/zhuan/index.html?uid=" + zhuanIndexResponse.data.share_uid + "&id=" + zhuanIndexResponse.data.info.id + "&mod=" + method);
        Platform alipayCircle = ShareSDK.getPlatform(AlipayMoments.NAME);
        alipayCircle.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        alipayCircle.share(sp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored request, the reply and the values copied from the arguments; the view
        // fields were already cleared in onDestroyView.
        zhuanIndexRequest = null;
        zhuanIndexResponse = null;
        id = null;
        type = null;
    }

    /**
     * Callback for passing interactions in this fragment on to its listener.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host that receives onButtonPressed calls through mListener.
         */
        public void onFragmentInteraction(Uri uri);
    }



}
