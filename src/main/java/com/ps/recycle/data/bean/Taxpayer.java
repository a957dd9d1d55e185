/*
 * Describes a taxpayer for an indexable list. It implements the indexablerv IndexableEntity
 * interface, whose index and pinyin hooks read and write taxpayerName and pinyin, and it
 * implements Serializable so instances can be passed as serialized objects. Unlike the other beans
 * it does not extend BaseModel.
 */
package com.ps.recycle.data.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 纳税人的bean
 */

public class Taxpayer implements Serializable, IndexableEntity {
    private String taxpayerId;
    private String pinyin;
    private String logoPhoto;
    private String phoneNumber;
    private String taxpayerCode;
    private String taxpayerName;

    /**
     * The list indexes entries by taxpayerName, so a null name is handed to the library as the
     * index field.
     */
    @Override
    public String getFieldIndexBy() {
        return taxpayerName;
    }

    public String getLogoPhoto() {
        return logoPhoto;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getTaxpayerCode() {
        return taxpayerCode;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public String getTaxpayerName() {
        return taxpayerName;
    }

    /**
     * The library's write to the index field goes straight into taxpayerName and replaces the
     * displayed name.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.taxpayerName = indexField;
    }

    /**
     * This writes the same field as setPinyin, so whichever call runs last wins.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setLogoPhoto(String logoPhoto) {
        this.logoPhoto = logoPhoto;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        this.taxpayerCode = taxpayerCode;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public void setTaxpayerName(String taxpayerName) {
        this.taxpayerName = taxpayerName;
    }
}
