package com.ps.recycle.data.bean;

public class CarrModel extends BaseModel {

    public String status;
}
