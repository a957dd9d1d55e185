/*
 * Carries one public string, base64, plus the inherited id, with no encoding or decoding here.
 */
package com.ps.recycle.data.bean;

public class ImageModel extends BaseModel {

    public String base64;
}
