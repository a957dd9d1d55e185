// Stand-in for LeakCanary 1.x com.squareup.leakcanary.LeakCanary: no analyzer process, no leak watching.
package com.squareup.leakcanary;

import android.app.Application;
import android.content.Context;

public final class LeakCanary {

    public static boolean isInAnalyzerProcess(Context context) {
        return false;
    }

    public static void install(Application application) {
    }
}
