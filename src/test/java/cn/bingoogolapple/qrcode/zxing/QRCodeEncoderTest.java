package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.hq.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class QRCodeEncoderTest {

    @Test
    public void encodesTheTextAsASquareBlackAndWhiteBitmap() {
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("http://127.0.0.1:8080/invite?uid=7", 400);

        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        int black = 0;
        int[] pixels = new int[400 * 400];
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        for (int p : pixels) {
            if (p == Color.BLACK) {
                black++;
            } else {
                assertEquals(Color.WHITE, p);
            }
        }
        assertTrue(black > 0 && black < pixels.length);
    }
}
