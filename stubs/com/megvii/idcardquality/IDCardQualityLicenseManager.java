/*
 * Stand-in for the Megvii FaceID ID-card quality SDK (com.megvii.idcardquality)
 * IDCardQualityLicenseManager: the licence holder of the ID-card scanner. No licence can be
 * obtained in this build, so none is ever cached: checkCachedLicense() always reports 0
 * (no valid licence).
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {

    private final Context context;

    public IDCardQualityLicenseManager(Context context) {
        this.context = context;
    }

    /** Expiry time of the cached licence; 0 means there is none. */
    public long checkCachedLicense() {
        return 0;
    }
}
