/*
 * Carries the one value the unbind request needs, the card identifier, from the presenter to the
 * unbind use case.
 */
package com.ps.recycle.activity.my.yinghangka;

import com.ps.mvp.base.domain.UseCase;

public class BankUnbindParams implements UseCase.UseCaseParams {
    private String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
