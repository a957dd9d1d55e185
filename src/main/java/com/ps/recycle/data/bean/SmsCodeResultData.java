/*
 * Holds one private mchntSsn string behind a getter and setter, and it stays null until set.
 */
package com.ps.recycle.data.bean;

/**
 * 短信点的响应 的 data层
 */

public class SmsCodeResultData extends BaseModel {

    private String mchntSsn;

    public String getMchntSsn() {
        return mchntSsn;
    }

    public void setMchntSsn(String mchntSsn) {
        this.mchntSsn = mchntSsn;
    }
}
