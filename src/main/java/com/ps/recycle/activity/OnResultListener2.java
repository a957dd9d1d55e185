/*
 * Callback that reports a single boolean result to its implementer.
 */
package com.ps.recycle.activity;

public interface OnResultListener2 {
    void onResult(boolean result);
}
