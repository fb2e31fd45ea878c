/*
 * ORMLite entity storing one weekly report per row in table "table_61". The columns include user
 * id, week, year, start and end weight, and a generated id. Column names are public constants, so
 * queries can name them without literal strings.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite builds rows reflectively through the implicit no-arg constructor, so adding a
 * constructor with arguments also needs an explicit no-arg one. No serialVersionUID is declared,
 * so changing fields changes the default one.
 */
@DatabaseTable(tableName = "table_61")
public class WeekReportTable implements Serializable {

    public static final String C_USERID = "c_01";

    public static final String C_CREATE_TIME = "c_02";
    public static final String C_END_WEIGHT = "c_03";
    public static final String C_PERIOD = "c_04";
    public static final String C_START_DATE_OF_WEEK = "c_05";
    public static final String C_START_WEIGHT = "c_06";
    public static final String C_WEEK = "c_07";
    public static final String C_WEIGHT_DAYS = "c_08";
    public static final String C_YEAR = "c_09";
    public static final String C_DAILY  = "c_10";
    public static final String C_PERIOD_TYPE  = "c_11";
    public static final String C_IS_CLICK = "c_12";

    public static final String C_ID       = "c_id";

    // userId
    @DatabaseField(columnName = C_USERID)
    private int userId;
    @DatabaseField(columnName = C_CREATE_TIME)
    private int createTime;
    @DatabaseField(columnName = C_END_WEIGHT)
    private float endWeight;
    @DatabaseField(columnName = C_PERIOD)
    private String period;
    // 每周的第1天
    @DatabaseField(columnName = C_START_DATE_OF_WEEK)
    private int startDateOfWeek;
    @DatabaseField(columnName = C_START_WEIGHT)
    private double startWeight;
    // 周
    @DatabaseField(columnName = C_WEEK)
    private int week;
    @DatabaseField(columnName = C_WEIGHT_DAYS)
    private int weightDays;
    // year
    @DatabaseField(columnName = C_YEAR)
    private int year;

    @DatabaseField(columnName = C_DAILY)
    private String daily;

    @DatabaseField(columnName = C_IS_CLICK)
    private boolean isClick;

    @DatabaseField(columnName = C_PERIOD_TYPE)
    private int periodType;
    /**
     * ORMLite assigns this on insert and writes it back onto the object; it stays 0 before that.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id;

    /**
     * ORMLite reads and writes the fields directly by default, so these accessors are not used
     * when persisting rows.
     */
    public int getCreateTime() {
        return createTime;
    }

    public String getDaily() {
        return daily;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public int getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public int getPeriodType() {
        return periodType;
    }

    public int getStartDateOfWeek() {
        return startDateOfWeek;
    }

    public double getStartWeight() {
        return startWeight;
    }

    public int getUserId() {
        return userId;
    }

    public int getWeek() {
        return week;
    }

    public int getWeightDays() {
        return weightDays;
    }

    public int getYear() {
        return year;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setStartDateOfWeek(int startDateOfWeek) {
        this.startDateOfWeek = startDateOfWeek;
    }

    public void setStartWeight(double startWeight) {
        this.startWeight = startWeight;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWeightDays(int weightDays) {
        this.weightDays = weightDays;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Lists every persisted column, with the two string columns in quotes; it is not used for
     * storage.
     */
    @Override
    public String toString() {
        return "WeekReportTable{" +
                "id=" + id +
                ", userId=" + userId +
                ", createTime=" + createTime +
                ", endWeight=" + endWeight +
                ", period='" + period + '\'' +
                ", startDateOfWeek=" + startDateOfWeek +
                ", startWeight=" + startWeight +
                ", week=" + week +
                ", weightDays=" + weightDays +
                ", year=" + year +
                ", periodType=" + periodType +
                ", daily='" + daily + '\'' +
                ", isClick=" + isClick +
                '}';
    }
}
