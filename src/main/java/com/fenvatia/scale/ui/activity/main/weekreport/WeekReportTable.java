/*
 * Maps one stored weekly weight report to an ORMLite table. Each annotated field is a column whose
 * name comes from a C_ constant, and the getters and setters only read and write those fields. The
 * constants are public so query code can name columns without repeating the strings. Serializable
 * lets a row travel through Java serialization.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, and ORMLite needs one to build rows from query
 * results; adding another constructor requires declaring an explicit no-argument one as well.
 */
@DatabaseTable(tableName = "table_61")
public class WeekReportTable implements Serializable {

    /**
     * These strings are the stored column names. Changing one makes ORMLite look for a column that
     * existing databases do not have, while renaming a Java field alone leaves storage unchanged.
     */
    public static final String C_ID = "c_id";
    public static final String C_USERID = "c_01";
    public static final String C_CREATE_TIME = "c_02";
    public static final String C_END_WEIGHT = "c_03";
    public static final String C_PERIOD = "c_04";
    public static final String C_START_DATE_OF_WEEK = "c_05";
    public static final String C_START_WEIGHT = "c_06";//体重
    public static final String C_WEEK = "c_07";//当前周
    public static final String C_WEIGHT_DAYS = "c_08";
    public static final String C_YEAR = "c_09";
    public static final String C_DAILY = "c_10";//每日体重
    public static final String C_PERIOD_TYPE = "c_11";
    public static final String C_IS_CLICK = "c_12";

    /**
     * ORMLite assigns id itself when a row is created, so a new object needs no id before insert.
     */
    @DatabaseField(generatedId = true, columnName = C_ID)
    private int id;
    /**
     * 用户ID
     */
    @DatabaseField(columnName = C_USERID)
    private int userId;
    /**
     * 创建时间
     */
    @DatabaseField(columnName = C_CREATE_TIME)
    private int createTime;
    /**
     * 周报体重
     */
    @DatabaseField(columnName = C_END_WEIGHT)
    private float endWeight;
    /**
     * 周报周期
     */
    @DatabaseField(columnName = C_PERIOD)
    private String period;
    /**
     * 周报开始日期
     */
    @DatabaseField(columnName = C_START_DATE_OF_WEEK)
    private int startDateOfWeek;
    /**
     * 周报开始体重
     */
    @DatabaseField(columnName = C_START_WEIGHT)
    private double startWeight;
    /**
     * 属于第几周
     */
    @DatabaseField(columnName = C_WEEK)
    private int week;
    /**
     * 一周量了几天体重
     */
    @DatabaseField(columnName = C_WEIGHT_DAYS)
    private int weightDays;
    /**
     * 年份
     */
    @DatabaseField(columnName = C_YEAR)
    private int year;
    /**
     * 周期类型
     */
    @DatabaseField(columnName = C_PERIOD_TYPE)
    private int periodType;

    /**
     * daily is kept as a single string column and this class never parses it, so its format is set
     * by whatever code writes it.
     */
    @DatabaseField(columnName = C_DAILY)
    private String daily;

    /**
     * The accessors for this field are named isClick and setClick. ORMLite reads and writes fields
     * directly by default, so these names do not affect storage.
     */
    @DatabaseField(columnName = C_IS_CLICK)
    private boolean isClick;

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

    /**
     * startWeight is a double while endWeight is a float, so comparing the two widens endWeight to
     * double.
     */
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

    /**
     * ORMLite updates and deletes rows by id, so changing it redirects those calls to another row.
     */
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
     * Lists every persisted field for logging; a new column field must be added here by hand.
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
