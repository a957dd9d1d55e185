/*
 * Masks a mobile number for display by replacing its fourth to seventh characters with stars.
 */
package com.ps.mvp.util;

public class PhoneUtils {

    /**
     * Hides the middle four digits of an 11-digit mobile: "13812345678" gives "138****5678".
     * Other lengths are returned as they are; null gives "".
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        // The length check comes before any substring, so no input can throw; spaces are not
        // removed first.
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
