/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcode) Utils: keeps the Application that the other
 * utilcode stand-ins (SPUtils, ToastUtils, PhoneUtils) work with.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) sApp = app;
    }

    public static Application getApp() {
        // Throws before init, while the library looks the Application up by reflection instead.
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApp;
    }
}
