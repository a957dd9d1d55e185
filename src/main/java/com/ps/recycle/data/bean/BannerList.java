/*
 * Holds one banner entry for Gson: an id, an invite_type, a picture path and a URL. It does not
 * extend BaseModel and is not Serializable.
 */
package com.ps.recycle.data.bean;

import com.google.gson.annotations.SerializedName;

public class BannerList {

    /**
     * Each SerializedName key equals its field name, so the JSON keys stay fixed even if a field
     * is renamed.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("invite_type")
    private String invite_type;
    @SerializedName("picPath")
    private String picPath;
    @SerializedName("url")
    private String url;

    /**
     * Sets only picPath and url; id and invite_type stay null until their setters run.
     */
    public BannerList(String imageUrl, String url) {
        this.picPath = imageUrl;
        this.url = url;
    }


    public String getId() {
        return id;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
