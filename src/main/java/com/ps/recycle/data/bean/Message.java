/*
 * Holds one message entry: a status, content, time and type as strings, and an int msgNo, each
 * behind a getter and setter.
 */
package com.ps.recycle.data.bean;

public class Message extends BaseModel {

    private String status;
    private String msgContent;
    /**
     * msgTime is raw text, so no date parsing or ordering happens here.
     */
    private String msgTime;
    private String msgType;
    /**
     * msgNo is a primitive int, so when it is never set it reads 0, which cannot be told apart
     * from a real 0.
     */
    private int msgNo;

    public String getStatus() {
        return status;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getMsgNo() {
        return msgNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgNo(int msgNo) {
        this.msgNo = msgNo;
    }
}
