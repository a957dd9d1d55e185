/*
 * Stand-in for the Megvii licence manager (com.megvii.licensemanager) Manager: fetches licences for
 * the registered licence holders. This build has no licence service, so every request is
 * refused: takeLicenseFromNetwork never grants a licence and the holders keep none.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private final Context context;
    private final List<IDCardQualityLicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context) {
        this.context = context;
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        if (licenseManager != null) licenseManagers.add(licenseManager);
    }

    /** Asks for a licence for uuid; always refused, nothing is stored. */
    public void takeLicenseFromNetwork(String uuid) {
        // refused: no licence is ever granted
    }
}
