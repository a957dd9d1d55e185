/*
 * String constants for the status codes listed below. They are strings, so compare them with
 * equals rather than ==.
 */
package com.ps.recycle.data.bean.Entities;

public class UserStatusEntity extends BaseEntity {
    /**
     *  0：未认证（可进行实名认证，或者个人资料补充）
     *  1：待人脸识别（需要人脸识别）
     *  2：待人脸识别审核
     *  3：待个人认证（或者手机认证，或者是个人资料补充，初始为手机认证）
     *  4：个人信息待审核（三要素认证，待人工确认）
     *  5：已认证(通过)
     *  7：个人资料待补充（没有及时填写个人资料，职业信息，亲属关系)
     *  9：认证被退回
     */
    public static String NONE= "0";
    public static String ID_AUTHED ="1";
    public static String PERSONAL_AUTHED ="3";
    public static String AUTHING ="4";
    public static String AUTHED ="5";
    public static String REPLENISHING ="7";
    public static String REJUST ="9";
}
