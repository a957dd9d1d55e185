// Stand-in for the private risk SDK's log helper of the device collectors.
package com.lorrevik.risk.df.android.device;

import android.util.Log;

/**
 * Log output of the device collectors; a failed read is logged and collection goes on.
 */
public class Logger {

    private static final String TAG = "RiskDevice";

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void printException(Throwable e) {
        Log.w(TAG, e);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
