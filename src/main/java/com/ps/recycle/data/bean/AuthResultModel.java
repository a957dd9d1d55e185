/*
 * Holds one public status string alongside the id inherited from BaseModel.
 */
package com.ps.recycle.data.bean;

public class AuthResultModel extends BaseModel {
    public String status;
}
