/*
 * A read-only view of an assessment's choices, with one getter for each value that
 * HomeApi.userAddCheckAssess sends. Any implementation must supply all nine.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

/**
 * What HomeApi.userAddCheckAssess reads from a submitted assessment. AssessRequest supplies it from its choices.
 */
public interface CheckAssessRequest {
    String getGmsType();

    String getChannelType();

    String getHullStatus();

    String getScreenStatus();

    String getGuaranteeDate();

    String getRepairStatus();

    String getVideoStatus();

    String getFunctions();

    String getSeriNum();
}
