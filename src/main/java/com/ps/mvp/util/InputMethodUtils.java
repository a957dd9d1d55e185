/*
 * Clears references that the system InputMethodManager keeps to views of a given Context by
 * writing null into its private view fields through reflection.
 */
package com.ps.mvp.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {
    public static void clearInputMethodViews(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) {
            return;
        }
        // These are private platform fields. If a device lacks one, the lookup throws, the error
        // is printed and the loop moves to the next name.
        String[] fieldNames = new String[]{
                "mCurRootView",
                "mServedView",
                "mNextServedView"
        };

        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            try {
                Field f = im.getClass().getDeclaredField(fieldName);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object fieldValue = f.get(im);
                if (fieldValue != null && fieldValue instanceof View) {
                    View v = (View) fieldValue;
                    if (v.getContext() == context) {//如果假泄露View的 (作用范围)*上下文* 是InputMethodManager回调方法的*Activity*
                        f.set(im, null);//主动设为null,使InputMethodManager不持有该Activity (生命周期的)引用
                    } else {//如果假泄露View的Context不是InputMethodManager回调方法的Activity
                        // The first field holding a view of another context ends the whole method,
                        // so the remaining names are not checked.
                        return;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
