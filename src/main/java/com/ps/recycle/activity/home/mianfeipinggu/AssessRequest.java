/*
 * Holds one set of evaluation answers: the device serial number and up to eight chosen-option
 * strings. MianFeiPingGuActivity.submit fills it, and the presenter passes it to
 * SubmitAssessUseCase as the request parameters. It also implements CheckAssessRequest, whose
 * named getters return the same eight slots by position, so both views always agree.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import com.ps.mvp.base.domain.UseCase;

public class AssessRequest implements UseCase.UseCaseParams, CheckAssessRequest {
    private String serialNumber;
    /**
     * Slot N holds the option id tag chosen in group N. A slot stays null when the loaded list has
     * N or fewer groups, and groups past index 7 have no slot at all.
     */
    private String choice0;
    private String choice1;
    private String choice2;
    private String choice3;
    private String choice4;
    private String choice5;
    private String choice6;
    private String choice7;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getChoice0() {
        return choice0;
    }

    public void setChoice0(String choice0) {
        this.choice0 = choice0;
    }

    public String getChoice1() {
        return choice1;
    }

    public void setChoice1(String choice1) {
        this.choice1 = choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public void setChoice2(String choice2) {
        this.choice2 = choice2;
    }

    public String getChoice3() {
        return choice3;
    }

    public void setChoice3(String choice3) {
        this.choice3 = choice3;
    }

    public String getChoice4() {
        return choice4;
    }

    public void setChoice4(String choice4) {
        this.choice4 = choice4;
    }

    public String getChoice5() {
        return choice5;
    }

    public void setChoice5(String choice5) {
        this.choice5 = choice5;
    }

    public String getChoice6() {
        return choice6;
    }

    public void setChoice6(String choice6) {
        this.choice6 = choice6;
    }

    public String getChoice7() {
        return choice7;
    }

    public void setChoice7(String choice7) {
        this.choice7 = choice7;
    }

    // CheckAssessRequest: groups 0..7 in the order HomeApi sends them; the last (comma-joined) group is functions.
    public String getGmsType() { return choice0; }

    public String getChannelType() { return choice1; }

    public String getHullStatus() { return choice2; }

    public String getScreenStatus() { return choice3; }

    public String getGuaranteeDate() { return choice4; }

    public String getRepairStatus() { return choice5; }

    public String getVideoStatus() { return choice6; }

    public String getFunctions() { return choice7; }

    /**
     * Returns the same serialNumber field as getSerialNumber, under the name CheckAssessRequest
     * uses.
     */
    public String getSeriNum() { return serialNumber; }
}
