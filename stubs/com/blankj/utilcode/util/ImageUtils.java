/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcode) ImageUtils: decodes an image file.
 */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The decoded bitmap, or null when the path is blank or the file cannot be decoded. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return null;
        return BitmapFactory.decodeFile(filePath);
    }
}
