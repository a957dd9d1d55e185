/*
 * Cleans a mobile number by removing spaces and the country prefix, takes its first three digits
 * and looks them up in three fixed prefix arrays in turn. A prefix found in none of the arrays
 * gives the unknown result.
 */
package com.ps.mvp.util;

/**
 * Mainland China carrier of a mobile number, from its first three digits.
 */
public class OperatorUtils {

    /**
     * The three arrays share no prefix, so the order in which getOperator checks them does not
     * change the answer.
     */
    private static final String[] MOBILE = {"134", "135", "136", "137", "138", "139", "147", "148", "150", "151",
            "152", "157", "158", "159", "165", "172", "178", "182", "183", "184", "187", "188", "195", "197", "198"};
    private static final String[] UNICOM = {"130", "131", "132", "145", "146", "155", "156", "166", "167", "171",
            "175", "176", "185", "186", "196"};
    private static final String[] TELECOM = {"133", "149", "153", "162", "173", "174", "177", "180", "181", "189",
            "190", "191", "193", "199"};

    /**
     * "中国移动", "中国联通" or "中国电信"; "未知" for any other or a null number. A leading "+86" or
     * "86" is ignored.
     */
    public static String getOperator(String mobile) {
        if (mobile == null) {
            return "未知";
        }
        String number = mobile.replace(" ", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        // Fewer than three characters cannot form a prefix, and without this check the substring
        // below would throw.
        if (number.length() < 3) {
            return "未知";
        }
        // Only the first three characters count; the rest is not checked for length or digits, so
        // "1381" still maps to a carrier.
        String prefix = number.substring(0, 3);
        if (contains(MOBILE, prefix)) {
            return "中国移动";
        }
        if (contains(UNICOM, prefix)) {
            return "中国联通";
        }
        if (contains(TELECOM, prefix)) {
            return "中国电信";
        }
        return "未知";
    }

    private static boolean contains(String[] prefixes, String prefix) {
        for (String p : prefixes) {
            if (p.equals(prefix)) {
                return true;
            }
        }
        return false;
    }
}
