/*
 * Parameter holder for the withdrawal call. All four values are strings, and the amount is kept as
 * the text taken from the intent. The use case reads them back in the order that
 * userAppSaveUserInvite takes them.
 */
package com.ps.recycle.activity.my.tixian;

import com.ps.mvp.base.domain.UseCase;

public class TiXianRequest implements UseCase.UseCaseParams{

    String amount;
    /**
     * Holds the chosen action sheet label as displayed, not a code.
     */
    String payMethod;
    String account;
    String accountName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
