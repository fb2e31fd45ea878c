/*
 * Holds one user's step totals for a day: count, distance, calories and an optional start and end
 * time. Both constructors take the day as a number whose digits read as yyyyMMdd, parse it, and
 * store it as a string re-formatted by DateUtil.formatDate. Only the longer constructor sets the
 * time range, which otherwise stays 0. Setters replace values without checking them.
 */
package com.fenvatia.scale.logic.bean;

import com.fenvatia.utils.common.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StepBatchPVo {
    private int userId;
    private String createDate;
    private int count;
    private float distance;
    private double calory;

    /** 开始时间 */
    private long startTime;

    /** 结束时间 */
    private long endTime;

    /**
     * If the digits of createDate do not parse as yyyyMMdd, the exception is printed and
     * createDate stays null, while the other fields are still set.
     */
    public StepBatchPVo(int userId, long createDate, int count, float distance, double calory) {
        super();
        this.userId = userId;
        String date = String.valueOf(createDate);
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing. For example, month 13 parses as January of the following year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date dateobj = dateFormat.parse(date);
            this.createDate =  DateUtil.formatDate(dateobj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.count = count;
        this.distance = distance;
        this.calory = calory;
    }

    public double getCalory() {
        return calory;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public float getDistance() {
        return distance;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "StepBatchPVo{" +
                "userId=" + userId +
                ", createDate='" + createDate + '\'' +
                ", count=" + count +
                ", distance=" + distance +
                ", calory=" + calory +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    /**
     * Handles the date the same way as the five-argument constructor, then also records startTime
     * and endTime.
     */
    public StepBatchPVo(int userId, long createDate, int count, float distance, double calory, long startTime, long endTime) {
        super();
        this.userId = userId;
        String date = String.valueOf(createDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date dateobj = dateFormat.parse(date);
            this.createDate =  DateUtil.formatDate(dateobj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.count = count;
        this.distance = distance;
        this.calory = calory;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
