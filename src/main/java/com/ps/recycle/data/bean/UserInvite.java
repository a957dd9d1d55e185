/*
 * Groups one user's record, two summary strings and a list of invite entries on top of BaseModel,
 * using two static nested classes for the user and for each invite. Every value is a string except
 * the user object and the list, and no accessor computes, copies or validates anything. The outer
 * getters therefore return the same user object and list instance that were stored.
 */
package com.ps.recycle.data.bean;

import java.util.List;

public class UserInvite extends BaseModel {

    /**
     * user stays null until setUser is called, so getUser().getMobile() and similar chained calls
     * need a null check first.
     */
    private UserBean user;
    /**
     * total and amt are text, so adding them, or checking amt against a sum of project_amt values,
     * requires parsing each string first.
     */
    private String total;
    private String amt;
    /**
     * invite is null until set, and an empty list and a null list are different states, so code
     * iterating getInvite() must guard against null.
     */
    private List<InviteBean> invite;

    public String getAmt() {
        return amt;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's list.
     */
    public List<InviteBean> getInvite() {
        return invite;
    }

    public String getTotal() {
        return total;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setInvite(List<InviteBean> invite) {
        this.invite = invite;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Because it is static nested, a UserBean can be created without an outer UserInvite, and it
     * does not extend BaseModel and holds only strings.
     */
    public static class UserBean {

        private String mobile;
        private String status;
        /**
         * isTrust and creditStatus are strings rather than booleans or enums, so checks on them
         * must compare text and handle null.
         */
        private String isTrust;
        private String creditStatus;
        /**
         * useLimit is text like the outer amounts and needs parsing before any arithmetic.
         */
        private String useLimit;
        private String realName;
        private String inviteCode;
        private String userId;
        private String idCard;
        private String headImg;
        private String devName;

        public String getCreditStatus() {
            return creditStatus;
        }

        public String getDevName() {
            return devName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getIsTrust() {
            return isTrust;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public String getStatus() {
            return status;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreditStatus(String creditStatus) {
            this.creditStatus = creditStatus;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsTrust(String isTrust) {
            this.isTrust = isTrust;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUseLimit(String useLimit) {
            this.useLimit = useLimit;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * One invite entry, also static nested and not a BaseModel subclass, whose field names use
     * underscores that the accessors follow, as in getTo_user_id.
     */
    public static class InviteBean {

        /**
         * to_user_id and from_user_id are two separate ids, with no check that they differ or that
         * either matches the outer user's userId.
         */
        private String to_user_id;
        private String invite_code;
        private String from_user_id;
        private String status;
        private String to_mobile;
        private String equipment_model;
        private String sys_type;
        private String fcd;
        private String delete_flag;
        /**
         * project_amt is a string amount, so summing entries means parsing each one, and a null or
         * non-numeric value makes that parse throw.
         */
        private String project_amt;

        public String getDelete_flag() {
            return delete_flag;
        }

        public String getEquipment_model() {
            return equipment_model;
        }

        public String getFcd() {
            return fcd;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getProject_amt() {
            return project_amt;
        }

        public String getStatus() {
            return status;
        }

        public String getSys_type() {
            return sys_type;
        }

        public String getTo_mobile() {
            return to_mobile;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public void setDelete_flag(String delete_flag) {
            this.delete_flag = delete_flag;
        }

        public void setEquipment_model(String equipment_model) {
            this.equipment_model = equipment_model;
        }

        public void setFcd(String fcd) {
            this.fcd = fcd;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setProject_amt(String project_amt) {
            this.project_amt = project_amt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSys_type(String sys_type) {
            this.sys_type = sys_type;
        }

        public void setTo_mobile(String to_mobile) {
            this.to_mobile = to_mobile;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }
    }
}
