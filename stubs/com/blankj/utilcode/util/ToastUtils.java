/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcode) ToastUtils: a short toast from any thread,
 * shown with the Application given to Utils.init.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT).show();
            }
        };
        // Each call adds another toast, while the library first cancels the one it showed last.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
