// Stands in for the private risk SDK's entry class.
package com.lorrevik.risk.df.android;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.lorrevik.risk.df.android.device.SystemInfo;
import com.lorrevik.risk.df.android.device.TelephonyInfo;
import com.lorrevik.risk.df.android.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the risk SDK: the permissions its device collection needs, and the device token, a
 * hash of identifiers collected by SystemInfo and TelephonyInfo.
 */
public class a_2 extends SystemInfo {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Permissions to ask for before collecting, for the parts that are switched on.
     *
     * @param phoneState phone identity (IMEI, SIM)
     * @param location   cell and GPS location
     * @param storage    media on external storage
     * @param contacts   contacts
     */
    public String[] a(boolean phoneState, boolean location, boolean storage, boolean contacts) {
        List<String> permissions = new ArrayList<>();
        if (phoneState) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (location) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (storage) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (contacts) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * The device token: the same for the same device and permissions granted. Null when there is
     * no application to read the device through.
     */
    public String i() {
        Context context = currentApplication();
        if (context == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getAndroidId(context)).append('|')
                .append(Telephony.imei(context)).append('|')
                .append(getWifiMac(context)).append('|')
                .append(Build.BRAND).append('|')
                .append(Build.MODEL).append('|')
                .append(Build.FINGERPRINT).append('|')
                .append(getCpuInfo());
        return HashUtils.hash(sb.toString());
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reaches TelephonyInfo's collectors.
     */
    private static final class Telephony extends TelephonyInfo {
        static String imei(Context context) {
            return getImei(context);
        }
    }
}
