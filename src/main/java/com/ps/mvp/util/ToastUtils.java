/*
 * Shows messages through one reused Toast and changes its text only when the message differs from
 * the last one.
 */
package com.ps.mvp.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * One Toast is reused; it keeps the application context of the first call's context, and later
     * contexts are ignored.
     */
    private static Toast toast = null;
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage;

    public static void showToast(Context context, String message) {
        if (toast == null) {
            // The first message is not stored in lastMessage, so the next call with the same text
            // still goes through setText.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            //相同消息不更新文本,直接再次显示
            if (message.equals(lastMessage)) {
                // A repeated message is shown again only when the clock reads later than
                // lastShowTime.
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }
}
