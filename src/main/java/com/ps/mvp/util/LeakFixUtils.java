/*
 * Two reflection routines that drop references the system keeps to activities. One rebuilds a map
 * inside a vendor window class. The other tells InputMethodManager a window is gone and clears one
 * of its view fields.
 */
package com.ps.mvp.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

public class LeakFixUtils {
    public static void fixHwChangeButtonLeak() {
        Class sMapClz = null;
        Field sMapField = null;
        HashMap sMap = null;

        // The body runs up to five times. The first exception of any kind, such as an absent class
        // or field, ends the loop.
        for (int i = 0; i < 5; i++) {
            try {
                sMapClz = Class.forName("android.app.HwChangeButtonWindowCtrl");
                if (sMapClz == null) {
                    continue;
                }
                sMapField = sMapClz.getDeclaredField("mInstanceMap");
                sMapField.setAccessible(true);
                sMap = (HashMap) sMapField.get(sMapField.getType().newInstance());
                // A fresh map of the field's declared type receives every key whose value holds a
                // Context in mActivity, each mapped to null. Other keys are dropped, and the new
                // map replaces the field's value.
                HashMap newMap = (HashMap) sMapField.getType().newInstance();

                Iterator<Object> iterator = sMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A value that lacks mActivity makes findField return null, and the resulting
                    // exception ends the loop.
                    Field activityField = ReflectUtils.findField(sMap.get(next), "mActivity");
                    activityField.setAccessible(true);
                    Object activityInstance = activityField.get(sMap.get(next));
                    if (activityInstance instanceof Context) {
                        newMap.put(next, null);
                    }
                }
                sMapField.set(sMapClz, newMap);
            } catch (Exception e) {
                break;
            }
        }
    }

    public static void fixInputMethodLeak(Activity activity) {
        if (activity == null) return;
        // Up to four attempts. The loop stops after mLastSrvView is cleared; an exception prints
        // its trace and the next attempt starts.
        for (int i = 0; i < 4; i++)
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) continue;
                Method method = InputMethodManager.class.getMethod("windowDismissed", IBinder.class);
                if (method != null) {
                    method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                }
                Field mLastSrvView = InputMethodManager.class.getDeclaredField("mLastSrvView");
                if (mLastSrvView != null) {
                    mLastSrvView.setAccessible(true);
                    mLastSrvView.set(inputMethodManager, null);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
