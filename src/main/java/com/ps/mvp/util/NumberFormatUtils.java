/*
 * Formats with exactly two decimals and no forced integer digit, so 0.5 becomes ".50".
 */
package com.ps.mvp.util;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatDecimal(double d) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(d);
    }
}
