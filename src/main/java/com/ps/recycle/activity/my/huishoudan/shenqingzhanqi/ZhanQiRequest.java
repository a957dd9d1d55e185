/*
 * Parameter holder passed to the ZhanQi use cases, with four string fields and plain getters and
 * setters. Each presenter method sets only the fields its call needs and leaves the rest null; for
 * example, loadApplyInfo sets only orderId.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.ps.mvp.base.domain.UseCase;

public class ZhanQiRequest implements UseCase.UseCaseParams {
    private String orderId;
    private String amount;
    private String bankCard;
    private String delayOrderId;
    public String getDelayOrderId() {
        return delayOrderId;
    }
    public void setDelayOrderId(String delayOrderId) {
        this.delayOrderId = delayOrderId;
    }
    public String getBankCard() {
        return bankCard;
    }
    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
    public String getAmount() {
        return this.amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
