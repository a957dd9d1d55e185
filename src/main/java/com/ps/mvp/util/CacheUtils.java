/*
 * Reads strings from an app-private shared preferences file through the context held by
 * AppContext.
 */
package com.ps.mvp.util;

import android.content.Context;

/**
 * Strings cached on the device between runs, in the shared preferences file "cache".
 */
public class CacheUtils {

    /**
     * Any code that writes to this cache must use the same file name for getString to find its
     * values.
     */
    private static final String CACHE_NAME = "cache";

    /**
     * Null when nothing is cached under the key. Needs AppContext to be set.
     */
    public static String getString(String key) {
        return AppContext.getContext()
                .getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .getString(key, null);
    }
}
