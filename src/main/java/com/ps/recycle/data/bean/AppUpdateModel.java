/*
 * Carries a single public double version, readable directly or through its getter and setter.
 */
package com.ps.recycle.data.bean;

public class AppUpdateModel extends BaseModel {

    public double version;

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }

}
