/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcode) StringUtils: the emptiness test the app uses.
 */
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or a zero-length sequence (blank text is not empty). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
