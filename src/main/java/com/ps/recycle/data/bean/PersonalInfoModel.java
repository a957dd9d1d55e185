/*
 * Holds a user's contact, relationship, company and income details as public string fields that
 * callers read and assign directly, with no accessors or checks, so unset fields stay null.
 */
package com.ps.recycle.data.bean;

/**
 * 关系信息
 */

public class PersonalInfoModel extends BaseModel {

    public String socialRelationTel;
    public String socialRelation;
    public String companyProvince;
    public String relationshipTel;
    public String companyCity;
    public String nowAddress;
    public String yearIncome;
    public String relationship;
    public String socialRelationName;
    public String education;
    public String relationshipName;
    public String companyName;
    public String companyAddress;
    public String profession;

}
