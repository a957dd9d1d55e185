/*
 * Maps a card number to its bank and card kind by checking its leading digits against a fixed
 * table of six-digit BINs. formatBankCardNo strips spaces, then scans the rows in table order and
 * stops at the first BIN the number starts with.
 */
package com.ps.mvp.util;

/**
 * The bank that issued a card, read from the card number's first six digits (its BIN).
 */
public class BankCardUtils {

    /**
     * Bank name, card kind, then the BINs of that bank and kind.
     */
    private static final String[][] BINS = {
            {"中国工商银行", "借记卡", "622202", "622208", "621226", "621225", "955880"},
            {"中国农业银行", "借记卡", "622848", "622845", "622841", "622846"},
            {"中国银行", "借记卡", "601382", "621661", "621663", "621785", "621786"},
            {"中国建设银行", "借记卡", "621700", "436742", "622700", "622280"},
            {"交通银行", "借记卡", "622262", "622260", "622261"},
            {"招商银行", "借记卡", "622588", "621483", "621485", "621486"},
            {"招商银行", "信用卡", "622575", "622576"},
            {"中国邮政储蓄银行", "借记卡", "621799", "622188", "621098", "620062"},
            {"兴业银行", "借记卡", "622909", "622908"},
            {"中信银行", "借记卡", "622690", "622691", "622692", "622696", "622698", "621771"},
            {"中国光大银行", "借记卡", "622660", "622662", "622663", "622666", "622669"},
            {"中国民生银行", "借记卡", "622622", "622615", "622617", "622618", "622619"},
            {"平安银行", "借记卡", "622155", "622156", "621626", "602907"},
            {"浦发银行", "借记卡", "622521", "622522", "622518", "621791", "621792"},
            {"华夏银行", "借记卡", "622630", "622631", "622632", "622633"},
            {"广发银行", "借记卡", "622568", "621462"},
            {"北京银行", "借记卡", "602969"},
            {"上海银行", "借记卡", "622892"},
    };

    /**
     * "中国工商银行·借记卡" for a card number starting with an ICBC debit BIN (spaces are ignored);
     * "" when the number is null or its BIN is unknown.
     */
    public static String formatBankCardNo(String cardNo) {
        // Null becomes the empty string, which starts with no BIN, so it falls through to the
        // empty result.
        String digits = cardNo == null ? "" : cardNo.replace(" ", "");
        for (String[] bank : BINS) {
            // Index 0 holds the bank name and index 1 the card kind, so BINs start at index 2.
            for (int i = 2; i < bank.length; i++) {
                // A plain prefix test: a number shorter than six digits never matches, and if a
                // number matched BINs in two rows, the earlier row would win.
                if (digits.startsWith(bank[i])) {
                    // For example "6222 0812 3456" becomes "622208123456", matches the second BIN
                    // of the first row, and gives that row's name and kind joined by a middle dot.
                    return bank[0] + "·" + bank[1];
                }
            }
        }
        return "";
    }
}
