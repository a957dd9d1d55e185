/*
 * Sends risk-control data. uploadTokenKey posts a token for the signed-in user. The static
 * uploadLbs reads the last known location and posts it for a scene through a new RiskManageApi on
 * SERVER_URL. Both sign their fields with MD5Util in the same order as they are put. uploadLbs
 * subscribes to the request itself, so callers only learn the outcome through the optional
 * listener.
 */
package com.ps.recycle.data.risk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.lzy.okgo.model.HttpParams;
import com.ps.recycle.Aapplication;
import com.ps.recycle.RxSchedulers;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.OnResultListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 风控接口: the risk token and the device location of a scene (1 register, 2 start, 3 identity,
 * 5 recycle confirm, 7 bank card).
 */
public class RiskManageApi extends BaseApi {

    public RiskManageApi(String service) {
        super(service);
    }

    public Observable<Object> uploadTokenKey(String tokenKey) {
        HttpParams params = new HttpParams();
        // This needs a signed-in user, because getCurrentUser() is dereferenced both here and in
        // the sign.
        params.put("userId", Aapplication.getCurrentUser().userId);
        params.put("tokenKey", tokenKey);
        params.put("md5Sign", MD5Util.getMD5(Aapplication.getCurrentUser().userId, tokenKey));
        // A null type makes BaseApi emit the raw JSON data, or JsonNull when there is none.
        return requestPost("risk/uploadTokenKey", params, null);
    }

    public static void uploadLbs(Activity activity, int scene) {
        uploadLbs(activity, scene, null);
    }

    /**
     * Sends the last known location (empty when there is none or no location permission) and reports
     * the outcome to the listener, if any, on the main thread.
     */
    public static void uploadLbs(Activity activity, int scene, final OnResultListener<Object> listener) {
        Location location = lastKnownLocation(activity);
        // Unlike uploadTokenKey, this works before sign-in: a null userId is sent and is left out
        // of the sign.
        String userId = Aapplication.getCurrentUser() == null ? null : Aapplication.getCurrentUser().userId;
        String sceneValue = String.valueOf(scene);
        // Without a location, both coordinates are sent as empty text, and the sign then covers
        // only userId and scene.
        String longitude = location == null ? "" : String.valueOf(location.getLongitude());
        String latitude = location == null ? "" : String.valueOf(location.getLatitude());
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("scene", sceneValue);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("md5Sign", MD5Util.getMD5(userId, sceneValue, longitude, latitude));
        new RiskManageApi(SERVER_URL).<Object>requestPost("risk/uploadLbs", params, null)
                .compose(RxSchedulers.<Object>applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            // The message comes from the throwable as it is and can be null for
                            // exceptions that carry none.
                            listener.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // && binds tighter than ||, so this returns null when there is no location service or when
        // neither fine nor coarse permission is granted. Either permission alone is enough.
        if (manager == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Only enabled providers are asked, in the order the manager lists them. The first cached
        // fix wins, even when another provider holds a newer one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        // No provider has a cached fix, and no new fix is requested.
        return null;
    }
}
