/*
 * Tests the invite screen opened from the "me" tab. It covers the invite code, link and
 * 400-pixel-wide QR code shown after loading, copying the link, saving the QR code to external
 * storage and the gallery, and the share buttons. Other tests cover a failed load, a save blocked
 * by a file in the folder's place, and a QR code that finishes while another fragment covers the
 * screen. The Gallery shadow, installed for the whole class through @Config, replaces insertImage
 * and records the path it receives for the save checks.
 */
package com.hq.app.recommend;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.recommend.RecommendFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = RecommendTest.Gallery.class)
public class RecommendTest extends AppTest {

    /**
     * The link the screen must show and copy: the test server's address on port 18080 plus the
     * invite code the screen displays.
     */
    private static final String LINK = "http://127.0.0.1:18080/passport/reg.html?invite_code=HQ8K3M";

    @Test
    public void showsMyCodeLinkAndQrCodeCopiesSavesAndTheSharesFail() throws Exception {
        final RecommendFragment invite = open(logIn());
        // The QR image view holds a BitmapDrawable only after encoding is done, so the checks wait
        // on that.
        waitFor(() -> ((ImageView) invite.getView().findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("推荐好友", text(invite.getActivity().getWindow().getDecorView(), R.id.pop_title));
        assertEquals("HQ8K3M", text(invite.getView(), R.id.tv_invite_code));
        assertEquals(LINK, text(invite.getView(), R.id.tv_url));
        assertEquals(400, ((BitmapDrawable) ((ImageView) invite.getView().findViewById(R.id.iv_qrcode)).getDrawable())
                .getBitmap().getWidth());

        click(invite, R.id.btn_copy);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) invite.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.iv_qrcode);
        assertEquals("保存成功", toast());
        // A non-empty file at this fixed path, and the same absolute path in Gallery.inserted,
        // show that both the write and the gallery insert took place.
        File saved = new File(Environment.getExternalStorageDirectory(), "app_recommend_qrcode/image.jpg");
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), Gallery.inserted);

        // The toast count is taken before the share taps, so any toast they raise would show as a
        // difference.
        int toasts = ShadowToast.shownToastCount();
        int[] shares = {R.id.ll_wx_share, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_sina,
                R.id.ll_zfb_friend, R.id.ll_zfb_circle, R.id.ll_renren};
        for (int share : shares) {
            click(invite, share);
        }
        // No client takes the invite here: no share succeeds.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNotEquals("分享成功", toast());
    }

    @Test
    public void withoutTheInviteCopyAndTheQrCodeSaveNothing() throws Exception {
        MainActivity main = logIn();
        // Stopped before the screen opens, so the invite never loads and there is no link for copy
        // or save to use. The loading dialog must still end up closed.
        server.stop();
        final RecommendFragment invite = open(main);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        click(invite, R.id.btn_copy);
        assertEquals("没有可复制的url", toast());
        click(invite, R.id.iv_qrcode);
        assertEquals("没有可复制的url", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aQrCodeThatCannotBeWrittenIsNotReportedSaved() throws Exception {
        final RecommendFragment invite = open(logIn());
        waitFor(() -> ((ImageView) invite.getView().findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        // A file stands where the folder goes.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "app_recommend_qrcode").createNewFile());
        // Reset so that a null afterwards proves insertImage was not called for this failed save.
        Gallery.inserted = null;
        click(invite, R.id.iv_qrcode);
        assertEquals("保存失败", toast());
        assertNull(Gallery.inserted);
    }

    @Test
    public void aQrCodeEncodedWhileAnotherScreenCoversThisOneIsDropped() throws Exception {
        final RecommendFragment invite = open(logIn());
        // The invite has come; its QR code is being encoded.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        FragmentManager screens = invite.getFragmentManager();
        // A blank fragment covers the invite screen on the back stack. About a second of looper
        // runs lets encoding finish while it is covered, and after popping back the image must
        // still arrive.
        screens.beginTransaction().replace(R.id.pop_content, new Fragment()).addToBackStack(null).commit();
        screens.executePendingTransactions();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        screens.popBackStackImmediate();
        waitFor(() -> ((ImageView) invite.getView().findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
    }

    private static RecommendFragment open(MainActivity main) {
        main.findViewById(R.id.recommend_ll).performClick();
        return opened(main, RecommendFragment.class);
    }

    /**
     * The device's gallery: it takes the saved file's path. (Robolectric's legacy graphics cannot decode a file,
     * which the real insertImage does first.)
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static because the shadowed method is static. The value persists across tests in the
         * class, which is why the failure test clears it first.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            return "content://media/external/images/media/1";
        }
    }
}
