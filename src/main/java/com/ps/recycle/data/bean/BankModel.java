/*
 * Pairs a public bank code with a bank name, plus the inherited id.
 */
package com.ps.recycle.data.bean;

public class BankModel extends BaseModel {

    public String bankCode;
    public String bankName;

}
