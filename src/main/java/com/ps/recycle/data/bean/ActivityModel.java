/*
 * Holds one activity record as plain strings: an id, a title, an image URL, a jump URL, a
 * recommend flag and start and end times, with the id inherited from BaseModel. Each field has its
 * own getter and setter, and nothing is parsed or checked.
 */
package com.ps.recycle.data.bean;

public class ActivityModel extends BaseModel {

    /**
     * The start and end times are raw strings, so no date parsing or start-before-end check
     * happens here.
     */
    private String endTime;
    private String imageUrl;
    /**
     * isRecommend is a String rather than a boolean, so callers must compare its text value.
     */
    private String isRecommend;
    private String startTime;
    private String title;

    /**
     * activityId is separate from the inherited id field, so each can hold a different value.
     */
    private String activityId;
    private String jumpUrl;

    public String getActivityId() {

        return activityId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
