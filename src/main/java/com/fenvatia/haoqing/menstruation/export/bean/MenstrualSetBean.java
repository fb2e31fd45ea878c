/*
 * Holds one user's menstrual settings as a plain Serializable value: a day count, the last-period
 * value, the cycle, the user id and three reminder settings. Each is reached through a getter and
 * setter pair with no checks and no derived values.
 */
package com.fenvatia.haoqing.menstruation.export.bean;

import java.io.Serializable;

public class MenstrualSetBean implements Serializable {
    /**
     * Starts at 0, like lastTime, period and userId, whereas the three alert fields start at -1.
     */
    private int days;
    // 上次经期.
    private int lastTime;
    // 周期.
    private int period;
    // 用户id.
    private int userId;
    // 经期提醒天数，默认为-1
    private int menstrualAlertTime = -1;
    /**
     * 经期开始时提醒
     */
    private int startAlertTime = -1;

    /**
     * 经期结束时提醒
     */
    private int endAlertTime = -1;

    /**
     * 天数
     *
     * @return 天数
     */
    public int getDays() {
        return days;
    }

    /**
     * 改变天数。
     *
     * @param days 天数
     */
    public void setDays(int days) {
        this.days = days;
    }

    /**
     * 上次日期
     *
     * @return 上次日期
     */
    public int getLastTime() {
        return lastTime;
    }

    /**
     * 经期周期
     *
     * @return 经期周期
     */
    public int getPeriod() {
        return period;
    }

    /**
     * 获取用户id.
     *
     * @return int
     */
    public int getUserId() {
        return userId;
    }

    /**
     * 上次日期.
     *
     * @param lastTime 上次日期
     */
    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * 改变月经周期。
     *
     * @param period 周期
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * 设置用户id.
     *
     * @param userId 用户id.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns -1 until setMenstrualAlertTime is called, the default noted on the field.
     */
    public int getMenstrualAlertTime() {
        return menstrualAlertTime;
    }

    /**
     * Stores any int as given, with no range check, so -1 can be written back.
     */
    public void setMenstrualAlertTime(int menstrualAlertTime) {
        this.menstrualAlertTime = menstrualAlertTime;
    }

    /**
     * Also -1 until set, so a bean that was never configured reports -1 for all three alerts.
     */
    public int getStartAlertTime() {
        return startAlertTime;
    }

    public void setStartAlertTime(int startAlertTime) {
        this.startAlertTime = startAlertTime;
    }

    public int getEndAlertTime() {
        return endAlertTime;
    }

    /**
     * Like the other setters, it accepts any int, negative values included.
     */
    public void setEndAlertTime(int endAlertTime) {
        this.endAlertTime = endAlertTime;
    }

    /**
     * Prints all seven fields in declaration order, so unset alerts show as -1 and unset ints as
     * 0.
     */
    @Override
    public String toString() {
        return "MenstrualSetBean{" +
                "days=" + days +
                ", lastTime=" + lastTime +
                ", period=" + period +
                ", userId=" + userId +
                ", menstrualAlertTime=" + menstrualAlertTime +
                ", startAlertTime=" + startAlertTime +
                ", endAlertTime=" + endAlertTime +
                '}';
    }
}
