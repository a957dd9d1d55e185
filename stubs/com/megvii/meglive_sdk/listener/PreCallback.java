/*
 * Stand-in for the Megvii MegLive SDK (com.megvii.meglive_sdk.listener) PreCallback: progress of
 * MegLiveManager.preDetect.
 */
package com.megvii.meglive_sdk.listener;

public interface PreCallback {

    void onPreStart();

    /** resultCode 1000 means ready for startDetect. */
    void onPreFinish(String token, int resultCode, String message);
}
