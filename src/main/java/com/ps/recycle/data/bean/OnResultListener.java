/*
 * Generic callback: onSuccess receives the typed result and onFail receives a plain error message.
 */
package com.ps.recycle.data.bean;

public interface OnResultListener<T> {
    void onSuccess(T model);

    void onFail(String errMsg);
}
