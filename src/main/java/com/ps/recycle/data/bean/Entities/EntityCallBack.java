/*
 * Receiver for the result of entity validation. onResult does nothing unless a subclass overrides
 * it.
 */
package com.ps.recycle.data.bean.Entities;

public abstract class EntityCallBack {
    public void onResult(Boolean enable,String message){

    }
}
