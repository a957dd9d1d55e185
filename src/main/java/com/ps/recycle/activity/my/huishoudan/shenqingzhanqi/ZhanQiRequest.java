package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.ps.mvp.base.domain.UseCase;

/**
 * Parameter object handed to a use case's execute. Presenters create a new one per call, and any
 * field left unset stays null.
 */
public class ZhanQiRequest implements UseCase.UseCaseParams {
    private String remark;
    private String phone;
    private String contact;
    private String zhanQiId;
    public String getRemark() {
        return zhanQiId;
    }
    public void setRemark(String remark) {
        this.zhanQiId = remark;
    }
    public String getPhone() {
        return contact;
    }
    public void setPhone(String phone) {
        this.contact = phone;
    }
    public String getContact() {
        return this.phone;
    }
    public void setContact(String contact) {
        this.phone = contact;
    }
    public String getZhanQiId() {
        return remark;
    }
    public void setZhanQiId(String zhanQiId) {
        this.remark = zhanQiId;
    }
}
