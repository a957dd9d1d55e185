/*
 * Data bean for one red-envelope entry: private fields, each with a plain getter and setter and no
 * other logic. Every value, including times and the validity period, is stored exactly as set.
 * Nothing is parsed or checked here.
 */
package com.ps.recycle.data.bean;

public class YouHuiQuan extends  BaseModel{
    private String addTime;// 红包领取时间
    /**
     * Amount is a float here, while redAmount below is a String. The two are stored separately and
     * nothing keeps them in step.
     */
    private float amount;// 红包金额
    private String description;// 红包备注信息
    /**
     * Both enveName and name are commented as the envelope name, but they are separate fields, and
     * each getter returns only its own field.
     */
    private String enveName;// 红包名
    private String expiredTime;//过期时间
    private String name;// 红包名
    /**
     * Held as text, so any number in it must be parsed by the caller.
     */
    private String redAmount;

    private String redId;// 红包ID
    private String sourceType;// 红包类型
    private String status;// 状态
    private String type;
    /**
     * Stored as a string with no parsing, like addTime and expiredTime.
     */
    private String validDay;

    public String getAddTime() {
        return addTime;
    }

    public float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getEnveName() {
        return enveName;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getName() {
        return name;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public String getRedId() {
        return redId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnveName(String enveName) {
        this.enveName = enveName;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }
}
