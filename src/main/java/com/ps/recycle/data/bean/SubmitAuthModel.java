/*
 * Exposes one public status string, which is null until assigned.
 */
package com.ps.recycle.data.bean;

/**
 * 小额认证的model
 */

public class SubmitAuthModel extends BaseModel {
    public String status;
}
