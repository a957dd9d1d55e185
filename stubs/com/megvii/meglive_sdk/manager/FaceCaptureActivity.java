/*
 * Stand-in for the capture screen of the Megvii MegLive liveness SDK: asks the system camera for a
 * face photo and reports it (JPEG, Base64) to MegLiveManager, then closes.
 */
package com.megvii.meglive_sdk.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class FaceCaptureActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            MegLiveManager.getInstance().finishDetect(MegLiveManager.CODE_NO_CAMERA, "无法打开相机", null);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        // With no EXTRA_OUTPUT, the camera app puts only a small thumbnail Bitmap in the "data"
        // extra, so the reported face is that thumbnail rather than a full-size photo.
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        if (photo instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
            MegLiveManager.getInstance().finishDetect(MegLiveManager.CODE_SUCCESS, "SUCCESS",
                    Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } else if (resultCode == RESULT_OK) {
            MegLiveManager.getInstance().finishDetect(MegLiveManager.CODE_NO_CAMERA, "未获取到照片", null);
        } else {
            MegLiveManager.getInstance().finishDetect(MegLiveManager.CODE_CANCELLED, "用户取消", null);
        }
        finish();
    }
}
