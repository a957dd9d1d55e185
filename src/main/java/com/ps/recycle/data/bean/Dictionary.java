/*
 * Holds a code, type and value triple as strings and implements Serializable itself rather than
 * extending BaseModel, so it has no id field.
 */
package com.ps.recycle.data.bean;

import java.io.Serializable;

public class Dictionary implements Serializable{

    /**
     * All three fields are private and can only be reached through their getters and setters.
     */
    private String dicCode;
    private String dicType;
    private String dicValue;

    public String getDicCode() {
        return dicCode;
    }

    public String getDicType() {
        return dicType;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicType(String dicType) {
        this.dicType = dicType;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }
}
