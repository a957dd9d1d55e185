/*
 * Both methods first remove any spaces, so input that is already formatted is grouped again rather
 * than getting extra spaces. They then insert single spaces at fixed positions.
 */
package com.ps.mvp.util;

/**
 * Groups long numbers with spaces for display. Null gives "".
 */
public class FormatUtils {

    /**
     * Groups of four: "6222021234567890123" gives "6222 0212 3456 7890 123".
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before each index that is a multiple of four, except index 0, so there
            // is never a space at the start or the end; 19 digits give groups of 4, 4, 4, 4 and 3.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Region, birth date and rest: "110101199001011234" gives "110101 19900101 1234".
     */
    public static String formatIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.replace(" ", "");
        // Six or fewer characters have no split point and come back without spaces.
        if (id.length() <= 6) {
            return id;
        }
        // Seven to fourteen characters get only the split after the region part, so "1101011990"
        // gives "110101 1990".
        if (id.length() <= 14) {
            return id.substring(0, 6) + " " + id.substring(6);
        }
        return id.substring(0, 6) + " " + id.substring(6, 14) + " " + id.substring(14);
    }
}
