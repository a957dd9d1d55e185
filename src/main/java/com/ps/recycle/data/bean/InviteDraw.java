/*
 * One row of the invite-reward withdrawal record, parsed from user/app/queryInviteDraw. Amount,
 * status and type stay as the text the server sent. applyTime is a long of epoch milliseconds, so
 * it can be passed straight to Date or a date formatter.
 */
package com.ps.recycle.data.bean;

/**
 * One withdrawal of invite reward. status "0" is applied for, anything else paid out. applyTime is
 * in milliseconds since the epoch.
 */
public class InviteDraw extends BaseModel {

    private String amount;
    private String status;
    private String type;
    private String account;
    private String nickname;
    private long applyTime;

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public long getApplyTime() {
        return applyTime;
    }
}
