// Stand-in for the private risk SDK's cell model.
package com.lorrevik.risk.df.android.model;

/**
 * The cell the phone is registered in.
 */
public class BaseStationInfo {
    private int cid;
    private int lac;
    private int mnc;
    private int mcc;
    private int dbm;
    private int latitude;
    private int longitude;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "BaseStationInfo{cid=" + cid + ", lac=" + lac + ", mnc=" + mnc + ", mcc=" + mcc
                + ", dbm=" + dbm + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
