/*
 * Shows an invite code, an invite link and the link's QR code, copies the link, saves the QR image
 * to the gallery, and shares a registration link through several social platforms. onCreateView
 * binds the views, shows a progress dialog and sends the invite request with the fragment as
 * listener. callback builds the response, and initUI fills in the texts and starts newCodeImage,
 * which encodes the url on a worker thread and dismisses the dialog on the UI thread. The
 * response, the invite code and the QR bitmap are kept in fields that the click handlers read
 * later. So before the response arrives, copy only shows a toast, shares carry an empty code and a
 * QR tap does nothing.
 */
package com.hq.app.fragment.recommend;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.alipay.moments.AlipayMoments;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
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
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.hq.tframework.view.abview.AbSlidingPlayView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserInviteRequest;
import com.bralenor.api.response.UserInviteResponse;
import com.bralenor.api.table.AdTable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Invitation screen: shows the user's invite code, link and QR code and
 * shares the invite link to the social platforms.
 * Use the {@link RecommendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecommendFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    /**
     * Written by the encoding thread in newCodeImage and read on the UI thread by the image view
     * and by clickQrCode; it is null until the first encoding finishes.
     */
    Bitmap qrBitmap;
    ArrayList<View> allListAbSlidingPlayView;
    UserInviteRequest userInviteRequest;
    /**
     * Null until callback runs; the copy handler checks it before reading the url.
     */
    UserInviteResponse userInviteResponse;
    @InjectView(R.id.main_adlist_1)
    AbSlidingPlayView mAdlist1;
    @InjectView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @InjectView(R.id.tv_url)
    TextView tvUrl;
    @InjectView(R.id.btn_copy)
    Button btnCopy;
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
    @InjectView(R.id.tv_invite_code)
    TextView tvInviteCode;
    /**
     * Starts empty and is set only when a response carries a non-empty code. Every share link
     * appends it, so a share made before that yields a link ending in invite_code= with nothing
     * after it.
     */
    private String inviteCode = "";

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    boolean mNeedRefresh = true;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecommendFragment.
     */
    public static RecommendFragment newInstance(String param1, String param2) {
        // Both assignments go to static fields. They take effect when the factory runs, before the
        // fragment is attached, and apply beyond this one instance.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_recommend;
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive recreation of the fragment, which is why onCreate reads the
        // parameters back from the bundle.
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the empty constructor is used directly, both parameters stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_recommend, container, false);
        // Binding must happen before anything touches the annotated fields; the response handling
        // later relies on it.
        ButterKnife.inject(this, view);
        // The dialog stays up until newCodeImage has set the QR image, so it covers both the
        // request and the encoding.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();

        userInviteRequest = new UserInviteRequest();
        // The fragment itself is the success listener, so the result comes back through callback.
        apiClient.doUserInvite(userInviteRequest, this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. callback and the encoding thread's
        // UI step check getView() so they skip view work after this point.
        ButterKnife.reset(this);
    }

    /**
     * Forwards the uri only while a listener is set; after onDetach the listener is null and the
     * call does nothing.
     */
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void callback(JSONObject jsonObject) {
        // The response can arrive after the host activity has gone or started finishing, or after
        // this fragment's view has gone; no view work is done then.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null)
            return;
        // Parsing happens only after the lifecycle check, so a late response is dropped unparsed.
        userInviteResponse = new UserInviteResponse(jsonObject);
        initUI(userInviteResponse);
    }

    /**
     * Reached only through callback, after its view check, so the bound views are present.
     */
    private void initUI(final UserInviteResponse userInviteResponse) {
        // Encoding starts first, from the response field assigned just before, and runs alongside
        // the text updates below.
        newCodeImage();
        // A missing or empty code clears the text and leaves inviteCode unchanged. A code of AB12,
        // for example, is both shown and stored, so later share links end in invite_code=AB12.
        if (TextUtils.isEmpty(userInviteResponse.data.invite_code)
                || userInviteResponse.data.invite_code.equals("")
                || userInviteResponse.data.invite_code == null) {
            tvInviteCode.setText("");

        } else {
            inviteCode=userInviteResponse.data.invite_code;
            tvInviteCode.setText(userInviteResponse.data.invite_code);
        }
        // Only the text is cleared for an empty url; the QR encoding started above still runs with
        // whatever url the response holds.
        if (TextUtils.isEmpty(userInviteResponse.data.url)
                || userInviteResponse.data.url.equals("")
                || userInviteResponse.data.url == null) {
            tvUrl.setText("");
        } else {
            tvUrl.setText(userInviteResponse.data.url);
        }

    }

    // Encodes the invite url as a QR code off the UI thread, then shows it
    private void newCodeImage(){
        // Taken now, on the UI thread: the fragment may be detached before encoding ends.
        final Activity activity = getActivity();
        // The worker thread only computes the bitmap and stores it in qrBitmap; all view work is
        // posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 400 is the size passed to the encoder. The url comes from the response field,
                // not from initUI's parameter.
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(userInviteResponse.data.url, 400);
                // Views can only be changed on the UI thread, hence the hop back through the
                // activity captured earlier.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have gone while encoding ran.
                        if (getView() == null)
                            return;
                        ivQrcode.setImageBitmap(qrBitmap);
                        // Dismissing only a dialog that is still showing keeps a late run from
                        // acting on one already closed.
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                    }
                });
            }
        }).start();

    }

    private void initAd(ArrayList<AdTable> allAdTables) {
        if (allAdTables != null) {
            mAdlist1.setPlayType(1);
            mAdlist1.setSleepTime(8000);

            //设置圆点指示图标组居中显示
            mAdlist1.setPageLineHorizontalGravity(Gravity.CENTER_HORIZONTAL);

            if (mAdlist1.getCount() > 0) {
                mAdlist1.removeAllViews();
            }
            if (allListAbSlidingPlayView != null) {
                allListAbSlidingPlayView.clear();
                allListAbSlidingPlayView = null;
            }
            allListAbSlidingPlayView = new ArrayList<View>();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view;
            for (int i = 0, size = allAdTables.size(); i < size; i++) {
                view = inflater.inflate(R.layout.tf_item_pic_100, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.pic_item);
                LinearLayout.LayoutParams linearParams = Utils.get2to1LayoutParamLinear(getActivity(),
                        Utils.getWindowWidth(getActivity()));
                imageView.setLayoutParams(linearParams);
                Utils.getImage(
                        getActivity(),
                        imageView,
                        allAdTables.get(i).img);
                allListAbSlidingPlayView.add(view);
            }
            mAdlist1.addViews(allListAbSlidingPlayView);
            mAdlist1.startPlay();
        }
    }


    /**
     * With no invite response yet, or no url in it, there is only a toast and the clipboard is
     * left untouched; otherwise the url is copied and a confirmation toast follows.
     */
    @OnClick({R.id.btn_copy})
    public void onViewClicked() {
        if (userInviteResponse == null
                || TextUtils.isEmpty(userInviteResponse.data.url)
                || userInviteResponse.data.url.equals("")
                || userInviteResponse.data.url == null) {
            ToastView.showMessage(getActivity(), "没有可复制的url");
        }else {
            // Below API level 11 only the older text clipboard exists, so the url is set as plain
            // text there. Newer devices get a ClipData with no label.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager =
                        (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(userInviteResponse.data.url);
            } else {
                android.content.ClipboardManager clipboardManager =
                        (android.content.ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, userInviteResponse.data.url));
            }
            ToastView.showMessage(getActivity(), "已复制到粘贴板");
        }

    }

    @OnClick({R.id.ll_wx_share, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_sina, R.id.ll_zfb_friend, R.id.ll_zfb_circle, R.id.ll_renren})
    public void onViewClicked(View view) {
        // Each share item maps to one share method. An id not listed matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_wx_share:
                initWechatShare("wx");
                break;
            case R.id.ll_wx_circle:
                initWechatCircleShare("wx");
                break;
            case R.id.ll_qq:
                initQQShare("qq");
                break;
            case R.id.ll_qq_zone:
                initQQZoneShare("qq");
                break;
            case R.id.ll_zfb_friend:
                initZfbShare("alipay");
                break;
            case R.id.ll_zfb_circle:
                initZfbCircleShare("alipay");
                break;
            case R.id.ll_renren:
                initWechatFavoriteShare("wx");
                break;
            case R.id.ll_sina:
                initSinaWeiBoShare("sina");
                break;
        }
    }

    /**
     * Builds a web-page share with the fixed title, text and image plus the registration link
     * carrying the current inviteCode. It registers a listener that shows a toast on completion,
     * then hands the share to the WeChat platform. The later share methods follow the same steps
     * with their own platform and fields.
     */
    private void initWechatShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
        sp.setUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set before share so the platform's result reaches it; only completion is
        // reported to the user.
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
     * Same fields and steps as the WeChat share, sent to WeChat Moments.
     */
    private void initWechatCircleShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
        sp.setUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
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
     * Same fields and steps again, sent to the WeChat favorites platform.
     */
    private void initWechatFavoriteShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
        sp.setUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        Platform wechat = ShareSDK.getPlatform(WechatFavorite.NAME);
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

    private void initQQShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        // The QQ platform takes the link as titleUrl instead of url, so the title opens the
        // registration page.
        sp.setTitleUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");

        Platform qqPlatorm = ShareSDK.getPlatform(QQ.NAME);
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

    private void initQQZoneShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setTitleUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        // QZone also carries a site name and a site url, set to the same text and link as the
        // title.
        sp.setSite("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setSiteUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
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

    private void initSinaWeiBoShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Sina Weibo gets no title or url field; the link is appended to the text itself.
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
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

    private void initZfbShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
        sp.setUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);

        // The Alipay friend share uses the same fields as the WeChat share: title, text, image and
        // url.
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
     * Alipay Moments gets the same fields as the Alipay friend share.
     */
    private void initZfbCircleShare(String platformStr) {
        ShareParams sp = new ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setText("无需投资，转发就可赚取月工资，现金提现秒到。");
        sp.setImageUrl("http://api.invite-app.example/data/upload/nopic.jpg");
        sp.setUrl("http://m.invite-app.example/passport/reg.html?invite_code="+inviteCode);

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

    /**
     * Called from the completion callback of each of the eight share listeners.
     */
    private void showShareSuccess() {
        ToastView.showMessage(getActivity(), "分享成功");

    }

    @OnClick(R.id.iv_qrcode)
    public void clickQrCode() {
        // Saves whichever QR bitmap the encoding thread last produced; there is none before the
        // invite has come and been encoded.
        if (qrBitmap != null) {
            saveImageToGallery(getActivity(), qrBitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //保存文件到指定路径
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Runs on the calling thread, here the UI thread via clickQrCode. The dialog is dismissed
        // on each exit path below.
        myProgressDialog = new MyProgressDialog(context, "请稍候");
        myProgressDialog.show();

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "app_recommend_qrcode");
        // Files go to a fixed folder at the root of external storage, which is created here if
        // absent.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "image.jpg";
        File file = new File(appDir, fileName);
        // A single fixed file name means each save replaces the previous image rather than adding
        // a new one.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting. A failure to open or write the file ends
            // the method with a failure toast before anything reaches the gallery.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            myProgressDialog.dismiss();
            ToastView.showMessage(context, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            myProgressDialog.dismiss();
            ToastView.showMessage(context, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds the file to the media store with the file name as its title. A
            // failure here is only logged, and the broadcast and success toast below still run.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();

        }

        ToastView.showMessage(context, "保存成功");
    }

    /**
     * Callback for passing interaction events from this fragment
     * to its host activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed, as long as a listener is set.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
