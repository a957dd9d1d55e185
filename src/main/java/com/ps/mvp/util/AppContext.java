/*
 * Static holder for a Context plus resource helpers. setContext must run before any helper,
 * because each helper reads getContext() and would fail on null.
 */
package com.ps.mvp.util;

import android.content.Context;
import android.content.res.Resources;

public class AppContext {
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static Context context;

    public static int dp2px(int dp) {
        float scale = getResources2().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static String getString2(int stringResId) {
        return getResources2().getString(stringResId);
    }

    public static int getColor2(int colorResId) {
        return getResources2().getColor(colorResId);
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }
}
