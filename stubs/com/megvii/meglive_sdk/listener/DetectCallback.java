/*
 * Stand-in for the Megvii MegLive SDK (com.megvii.meglive_sdk.listener) DetectCallback: outcome of
 * MegLiveManager.startDetect.
 */
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {

    /** resultCode 1000: success, data holds the captured face (Base64 JPEG); otherwise message says why. */
    void onDetectFinish(String token, int resultCode, String message, String data);
}
