package com.hq.app.recommend;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.recommend.RecommendFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@Config(shadows = RecommendTest.Gallery.class)
public class RecommendTest extends AppTest {

    private static final String LINK = "http://127.0.0.1:18080/passport/reg.html?invite_code=HQ8K3M";

    @Test
    public void showsMyCodeLinkAndQrCodeCopiesSavesAndTheSharesFail() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.recommend_ll).performClick();
        final RecommendFragment invite = opened(main, RecommendFragment.class);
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
        File saved = new File(Environment.getExternalStorageDirectory(), "app_recommend_qrcode/image.jpg");
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), Gallery.inserted);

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

    /**
     * The device's gallery: it takes the saved file's path. (Robolectric's legacy graphics cannot decode a file,
     * which the real insertImage does first.)
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            return "content://media/external/images/media/1";
        }
    }
}
