/*
 * Sends a text of any length through the platform's default SmsManager: divideMessage splits it
 * into pieces, and each piece goes out as its own message.
 */
package com.ps.recycle.data;

import android.telephony.SmsManager;

import java.util.List;

public class SMSUtil {
    public static void sendSMS(String phoneNumber, String content) {
        SmsManager smsManager = SmsManager.getDefault();

        List<String> parts = smsManager.divideMessage(content);

        for (String part : parts) {
            // No sent or delivery intents are passed, so the caller gets no report of success or
            // failure; the app needs the SEND_SMS permission.
            smsManager.sendTextMessage(phoneNumber, null, part, null, null);
        }
    }
}
