/*
 * Debounces clicks with static state shared by every caller. A click counts as repeated only when
 * it hits the same view id as the last accepted click within the interval.
 */
package com.ps.mvp.util;

public class ClickFilter {
    private static long lastClickTime = 0;
    private static long intervalMillis = 1000;
    private static int lastViewId = -1;

    public ClickFilter() {
    }

    public static boolean isRepeatClick(int viewId) {
        return isRepeatClick(viewId, intervalMillis);
    }

    public static boolean isRepeatClick(int viewId, long fastClickIntervalMillis) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;
        //如果当前点击时间戳与上次点击时间戳相差的毫秒数在fastClickIntervalMillis范围内,则返回true
        boolean isRepeat = (lastViewId == viewId) && (lastClickTime > 0) && (diff < fastClickIntervalMillis);
        // Only accepted clicks move the reference time: on one view, clicks at 0, 600 and 1100 ms
        // give false, true, false.
        if (!isRepeat) {
            lastClickTime = currentTime;
            lastViewId = viewId;
        }
        return isRepeat;
    }
}
