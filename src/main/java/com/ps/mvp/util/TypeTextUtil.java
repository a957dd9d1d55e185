/*
 * Builds a device description from the Build brand and model fields.
 */
package com.ps.mvp.util;

import android.os.Build;

public class TypeTextUtil {

    /**
     * Brand and model of this phone, for example "Xiaomi MI 8".
     */
    public static String getTypeText() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
