/*
 * Stand-in for the Megvii MegLive liveness SDK (com.megvii.meglive_sdk.manager) MegLiveManager.
 * No liveness detection is available in this build: preDetect only checks that a bizToken was
 * given, and startDetect lets the user take a face photo with the system camera
 * (FaceCaptureActivity) and hands it back Base64-encoded with result code 1000; a cancelled or
 * failed capture reports another code with a message.
 */
package com.megvii.meglive_sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {

    static final int CODE_SUCCESS = 1000;
    static final int CODE_NOT_READY = 3000;
    static final int CODE_NO_CAMERA = 4000;
    static final int CODE_CANCELLED = 6000;

    private static MegLiveManager instance;

    private Context context;
    private String bizToken;
    private DetectCallback pendingCallback;

    private MegLiveManager() {
    }

    public static synchronized MegLiveManager getInstance() {
        if (instance == null) instance = new MegLiveManager();
        return instance;
    }

    /** Prepares a detection for bizToken; the callbacks arrive on the main thread. */
    public void preDetect(final Context context, final String bizToken, final PreCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                if (TextUtils.isEmpty(bizToken)) {
                    MegLiveManager.this.bizToken = null;
                    callback.onPreFinish(bizToken, CODE_NOT_READY, "bizToken为空");
                    return;
                }
                MegLiveManager.this.context = context;
                MegLiveManager.this.bizToken = bizToken;
                callback.onPreFinish(bizToken, CODE_SUCCESS, "SUCCESS");
            }
        });
    }

    /** Captures the face photo; needs a successful preDetect first. */
    public void startDetect(DetectCallback callback) {
        if (context == null || bizToken == null) {
            callback.onDetectFinish(bizToken, CODE_NOT_READY, "请先完成preDetect", null);
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, FaceCaptureActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by FaceCaptureActivity with the capture outcome; ends the detection. */
    void finishDetect(int resultCode, String message, String data) {
        DetectCallback callback = pendingCallback;
        String token = bizToken;
        pendingCallback = null;
        bizToken = null;
        context = null;
        if (callback != null) callback.onDetectFinish(token, resultCode, message, data);
    }
}
