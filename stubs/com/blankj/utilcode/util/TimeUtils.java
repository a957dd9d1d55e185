/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcode) TimeUtils: formats a Date with the library's
 * default pattern "yyyy-MM-dd HH:mm:ss".
 */
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(Date date) {
        // SimpleDateFormat is not thread-safe, so each call gets its own.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
