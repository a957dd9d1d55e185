/*
 * An entry in the home page marquee, read only for its memo text.
 */
package com.ps.recycle.data.bean;

/**
 * A recent recycle shown in the home page marquee; memo is the line of text shown.
 */
public class HomeOrder extends BaseModel {

    private String memo;

    public String getMemo() {
        return memo;
    }
}
