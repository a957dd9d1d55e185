/*
 * Holds seven public strings for a bound card and its owner's place, with no checks of its own.
 */
package com.ps.recycle.data.bean;

public class BindBankInfoModel extends BaseModel {
    public String bankCard;
    public String bankCode;
    public String bankMobile;
    public String bankName;
    public String cityName;
    public String provinceName;
    public String realName;

}
