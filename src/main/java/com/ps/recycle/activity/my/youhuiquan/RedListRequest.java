/*
 * Carries the four coupon-list filters as plain strings from the presenter to the use case.
 * YouHuiQuanPresenter fills every field through the setters, and YouHuiQuanUseCase reads them back
 * when it builds the request. No field is checked or defaulted, so an unset filter stays null.
 */
package com.ps.recycle.activity.my.youhuiquan;

import com.ps.mvp.base.domain.UseCase;

public class RedListRequest implements UseCase.UseCaseParams {

    String redType;
    String redStatus;
    String startDate;
    String endDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
    }

    public String getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(String redStatus) {
        this.redStatus = redStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
