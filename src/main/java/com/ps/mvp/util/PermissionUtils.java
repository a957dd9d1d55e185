/*
 * Runtime-permission helper that asks the system for ungranted permissions under request code 123
 * and reports back through PermissionCallback. requestPermissions sorts the ungranted permissions
 * into two lists, then requests one list directly, requests the other after a confirmation dialog,
 * or calls back at once. The activity must pass its own permission result to
 * onRequestPermissionsResult to reach the callback.
 */
package com.ps.mvp.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static interface PermissionCallback {
        void onResult(int requestCode, String[] permissions, int[] grantResults, String[] deniedPermissions);
    }

    /**
     * getDeniedPermissions
     *
     * @param withRetry   true:需要重新获取授权 false:只能去setting页面设置
     */
    private static ArrayList<String> getDeniedPermissions(
            final Activity activity,
            final String[] permissions,
            boolean withRetry) {
        // Collects ungranted permissions. With withRetry true it keeps those for which the system
        // says to show a rationale. With false it keeps the rest, which includes permissions never
        // asked for and those the user blocked. A RuntimeException from the permission check makes
        // it return null.
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int isGranted = 0;
            try {
                isGranted = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                return null;
            }
            if (isGranted != PackageManager.PERMISSION_GRANTED) {
                //判断这个权限是否可以由用户选择是否授权
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                if (shouldShowRationale) {
                    if (withRetry) deniedPermissions.add(permission);
                } else {
                    if (!withRetry) deniedPermissions.add(permission);
                }
            }
        }
        return deniedPermissions;
    }

    public static void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults,
            String[] originPermissions, PermissionCallback callback) {

        // Only request code 123 reaches the callback, whose last argument receives
        // originPermissions.
        if (requestCode == 123)
            callback.onResult(requestCode, permissions, grantResults, originPermissions);
    }

    private static void showRationaleDialog(final Activity activity, String rationale,
                                            DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so it closes only through its button, which starts the
        // request.
        builder.setMessage(rationale)
                .setPositiveButton("确定", clickListener)
                .setCancelable(false)
                .create().show();
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final PermissionCallback callback) {
        final List<String> denyPermissions = getDeniedPermissions(activity, permissions, false);
        final List<String> rationalePermissions = getDeniedPermissions(activity, permissions, true);
        // A failed check yields null; then nothing is requested and no callback runs.
        if (denyPermissions == null || rationalePermissions == null) return;
        // Stays all zeros, the value of PERMISSION_GRANTED, in the callbacks made from here.
        final int[] grantRes = new int[permissions.length];
        // Permissions without a rationale are requested first. When any exist, the rationale ones
        // wait for a later call.
        if (denyPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, denyPermissions.toArray(new String[denyPermissions.size()]), 123);
        } else {
            if (rationalePermissions.size() > 0) {
                showRationaleDialog(activity, "应用缺少所需权限，是否重新去授权？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, rationalePermissions.toArray(new String[rationalePermissions.size()]), 123);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(123, permissions, grantRes, permissions);
                    }
                });
            } else {
                // Nothing is ungranted, so the callback runs at once.
                callback.onResult(123, permissions, grantRes, permissions);
            }
        }
    }
}
