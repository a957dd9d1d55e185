/*
 * Stand-in for the Megvii ID-card scanner (com.megvii.idcardlib) IDCardScanActivity. It needs the
 * licence that IDCardQualityLicenseManager holds: without a cached licence it returns
 * RESULT_CANCELED and no card image. There is no card scanner in this build: with a licence the
 * user picks a photo of the card side asked for (extra "side": 0 front, 1 back; "isvertical" is
 * accepted) and it is returned as JPEG bytes in the result extra "idcardImg", together with
 * "side". Cancelling returns RESULT_CANCELED.
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IDCardScanActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final int MAX_EDGE = 1600;
    // stays well below the size an Intent result can carry
    private static final int MAX_BYTES = 400 * 1024;

    private int side;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        side = getIntent().getIntExtra("side", 0);
        setTitle(side == 0 ? "身份证正面" : "身份证反面");
        if (savedInstanceState != null) return;
        if (new IDCardQualityLicenseManager(this).checkCachedLicense() <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (pick.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        byte[] jpeg = resultCode == RESULT_OK && data != null && data.getData() != null ? readJpeg(data.getData()) : null;
        if (jpeg == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("side", side);
            result.putExtra("idcardImg", jpeg);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private byte[] readJpeg(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(uri, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_EDGE) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = decode(uri, opts);
            if (bitmap == null) return null;
            byte[] bytes;
            int quality = 90;
            do {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                bytes = out.toByteArray();
                quality -= 10;
            } while (bytes.length > MAX_BYTES && quality >= 30);
            return bytes;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) return null;
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
