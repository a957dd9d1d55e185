/*
 * Pairs a code with its display value as two public strings.
 */
package com.ps.recycle.data.bean;

/**
 * 职业
 */
public class ProfessionModel extends BaseModel {

    public String code;
    public String value;

}
