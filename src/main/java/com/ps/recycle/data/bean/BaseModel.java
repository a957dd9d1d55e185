/*
 * Serializable base that gives each subclass a public id string.
 */
package com.ps.recycle.data.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public String id;


}
