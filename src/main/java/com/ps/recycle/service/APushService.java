/*
 * An Android Service that offers no binding: onBind always returns null, so it can only be
 * started.
 */
package com.ps.recycle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service class handed to the push SDK at initialisation (MainActivity). It adds nothing of its own.
 */
public class APushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
