/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib) PictureMimeType: the media kind passed to
 * PictureSelector.openGallery.
 */
package com.luck.picture.lib.config;

/**
 * Only the image kind here; the library also offers ofAll, ofVideo and ofAudio.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}
