/*
 * Masks card and identity numbers for display after removing spaces; input too short to hide
 * anything comes back unmasked.
 */
package com.ps.mvp.util;

/**
 * Hides the middle of card and ID numbers for display. Null gives "".
 */
public class MaskUtil {

    /**
     * Only the last four digits stay: "6222021234567890123" gives "**** **** **** 0123".
     */
    public static String maskBankCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        // Four or fewer digits would all stay visible anyway, so they are returned without the
        // star prefix.
        if (digits.length() <= 4) {
            return digits;
        }
        // The prefix is always three star groups whatever the real length, so a 16-digit card and
        // a 19-digit card look the same.
        return "**** **** **** " + digits.substring(digits.length() - 4);
    }

    /**
     * The first three and last four characters stay: "110101199001011234" gives
     * "110***********1234".
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.replace(" ", "");
        if (id.length() <= 7) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 3));
        // One star goes in for each hidden character, so the output keeps the input's length: 18
        // characters give 3 kept, 11 stars and 4 kept.
        for (int i = 3; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
