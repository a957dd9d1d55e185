package com.ps.mvp.base;

/**
 * Process-wide record of the start-up permission request.
 */
public class PermissionState {
    /**
     * True once the start-up permission request has been answered.
     */
    public static boolean checked;
}
