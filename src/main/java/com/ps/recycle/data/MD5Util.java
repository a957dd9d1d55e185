/*
 * Computes the request signature that every Api call sends as md5Sign.
 */
package com.ps.recycle.data;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The md5Sign of a request: lower-case hex MD5 of the UTF-8 bytes of the parts joined in order,
     * a null part adding nothing.
     */
    public static String getMD5(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            // Null parts are skipped and the rest are joined with no separator, so getMD5("a",
            // null, "b") signs the same text as getMD5("ab").
            if (part != null) {
                text.append(part);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking each byte to 0..255 and padding it to two digits keeps every byte at two
                // characters, 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime is required to provide MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
