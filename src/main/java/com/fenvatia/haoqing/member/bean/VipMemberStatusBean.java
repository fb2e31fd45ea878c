/*
 * Snapshot of a subscription's state: the subscription and user ids, int codes for status,
 * auto-renew and time type, an extension string, and the end and current times as int timestamps.
 * No method here compares the times, so any remaining-time check is left to callers.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipMemberStatusBean implements Serializable {

    /**
     * 续费状态
     */
    private int autoRenewStatus;
    /**
     * 失效时间 (戳)
     */
    private int endTime;
    /**
     * 拓展字段
     */
    private String extArgs;
    /**
     * 订阅ID
     */
    private int id;
    /**
     * 当前时间（戳）
     */
    private int nowTime;
    /**
     * 会员状态
     */
    private int status;
    /**
     * 时间类型
     */
    private int timeType;
    /**
     * 用户id
     */
    private int userId;

    public int getAutoRenewStatus() {
        return autoRenewStatus;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * The extension field is kept as an unparsed string.
     */
    public String getExtArgs() {
        return extArgs;
    }

    public int getId() {
        return id;
    }

    /**
     * A caller can subtract this value from getEndTime() to get the remaining time in the same
     * unit without reading the device clock; for example, 1000 minus 400 gives 600.
     */
    public int getNowTime() {
        return nowTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getUserId() {
        return userId;
    }

    public void setAutoRenewStatus(int autoRenewStatus) {
        this.autoRenewStatus = autoRenewStatus;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setExtArgs(String extArgs) {
        this.extArgs = extArgs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
