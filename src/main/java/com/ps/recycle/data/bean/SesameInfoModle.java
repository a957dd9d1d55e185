/*
 * Holds a single public authInfoUrl string, which is null until assigned.
 */
package com.ps.recycle.data.bean;

/**
 * 芝麻授权跳转
 */

public class SesameInfoModle extends BaseModel {

    public String authInfoUrl;
}
