/*
 * Serializable holder of six string fields, all null until they are assigned.
 */
package com.ps.recycle.data.bean.Entities;

public class UserInfoEntity extends  BaseEntity {
    public  String name;
    public  String sex;
    public  String num;
    public  String birthday;
    public  String address;
    public  String date;
}
