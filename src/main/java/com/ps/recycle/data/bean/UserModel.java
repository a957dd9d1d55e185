/*
 * Holds the signed-in user in public fields that callers read and write directly, as the
 * verification screen does with creditStatus after a step. Step checks read one character of
 * creditStatus, and order checks compare orderStatus with fixed codes.
 */
package com.ps.recycle.data.bean;

/**
 * The signed-in user, as sent by login, register and user/info and as stored under "LOGIN".
 * creditStatus holds one '0'/'1' flag per verification step: index 0 identity, 1 personal info,
 * 2 bank card, 3 carrier, 4 sell application (made after the free appraisal). orderStatus is the
 * status of the user's current recycle order: "4" under review, "5" or "13" awaiting redemption,
 * "6" being redeemed; empty when there is none.
 */
public class UserModel extends BaseModel {

    public String userId;
    public String mobile;
    public String realName;
    public String idCard;
    public String status;
    public String creditStatus;
    public String headImg;
    public int msgUnreadCount;
    public String orderStatus;

    public String getUserId() {
        return userId;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setMsgUnreadCount(int msgUnreadCount) {
        this.msgUnreadCount = msgUnreadCount;
    }

    public boolean isIdAuth() {
        return isStepDone(0);
    }

    public boolean isAuthPersonalInfo() {
        return isStepDone(1);
    }

    public boolean isAuthBindBank() {
        return isStepDone(2);
    }

    public boolean isCarrieroperator() {
        return isStepDone(3);
    }

    public boolean isSesameAuth() {
        return isStepDone(4);
    }

    public boolean isDingDanShenHeZhong() {
        return "4".equals(orderStatus);
    }

    public boolean isDingDanDaiHuanKuan() {
        // Either code counts as awaiting redemption.
        return "5".equals(orderStatus) || "13".equals(orderStatus);
    }

    public boolean isDingDanShuHuiZhong() {
        return "6".equals(orderStatus);
    }

    /**
     * True when no order is under review, awaiting redemption or being redeemed.
     */
    public boolean isLiJiHuiShou() {
        // A null orderStatus matches none of the codes, so a user without an order gets true.
        return !isDingDanShenHeZhong() && !isDingDanDaiHuanKuan() && !isDingDanShuHuiZhong();
    }

    private boolean isStepDone(int index) {
        // A null or short creditStatus counts as not done: "11" gives true for steps 0 and 1 and
        // false for steps 2 to 4, with no exception.
        return creditStatus != null && creditStatus.length() > index && creditStatus.charAt(index) == '1';
    }
}
