/*
 * Bitmap helpers: one re-encodes a bitmap as JPEG with a quality derived from its PNG size, the
 * other returns a PNG data URI string.
 */
package com.ps.mvp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap compressToSize(Bitmap bmp, int maxSizeInK) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] outArray = out.toByteArray();
        int len = outArray.length;
        // Quality is bs divided by the PNG byte length, capped at 100. With maxSizeInK 1, bs is
        // 102400: a 204800-byte PNG gives quality 0, a 51200-byte one gives 2, and anything under
        // 1024 bytes hits the cap.
        int bs = maxSizeInK * 100 * 1024;
        int quality = bs / len;
        if ((bs / len) > 100) {
            quality = 100;
        }
        out.reset();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        return BitmapFactory.decodeStream(in, null, null);
    }

    /**
     * bitmap转base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or an IOException occurs.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                //将bitmap压缩成png格式
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the encoded text.
                result = "data:image/png;base64," + Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
