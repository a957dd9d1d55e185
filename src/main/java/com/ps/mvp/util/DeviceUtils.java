/*
 * Reads details that identify the device from android.os.Build: the model, the maker plus the
 * model, and the hardware serial. Only the serial depends on the API level and a runtime
 * permission, so it is the only method that needs a Context.
 */
package com.ps.mvp.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class DeviceUtils {

    /**
     * The model name, for example "Pixel 3".
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Maker and model, for example "Google Pixel 3".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * From Android 8 on, the serial can be read only with the phone-state permission; without it
     * this gives Build.UNKNOWN.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        // Build.getSerial exists only from API 26; earlier levels read the static Build.SERIAL
        // field without a permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                // getSerial throws SecurityException when the caller lacks access, and that case
                // also gives Build.UNKNOWN instead of crashing.
                try {
                    return Build.getSerial();
                } catch (SecurityException e) {
                    return Build.UNKNOWN;
                }
            }
            return Build.UNKNOWN;
        }
        // Below API 26, the deprecated static field is returned as it is.
        return Build.SERIAL;
    }
}
