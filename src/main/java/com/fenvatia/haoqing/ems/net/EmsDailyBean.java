/*
 * Maps one ORMLite table row to an object that is also Serializable and cloneable. The annotated
 * fields are the stored columns, while totalDays and the two create-time bounds live only in
 * memory. Accessors are plain field access except setType, which takes text and keeps an int.
 * clone gives a shallow copy that can be changed without touching the original.
 */
package com.fenvatia.haoqing.ems.net;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One EMS training record of a user and device type: calories, minutes trained and the seconds
 * still to be counted into the calories. Stored locally until uploaded.
 */
@DatabaseTable(tableName = "table_72")
public class EmsDailyBean implements Serializable, Cloneable {

    /**
     * ORMLite assigns this when the row is created, so a bean not yet stored keeps the int default
     * 0.
     */
    @DatabaseField(generatedId = true, columnName = "c_01")
    private int id;

    /**
     * The column default matches the int field's own initial value, so an unset user reads back as
     * 0 either way.
     */
    @DatabaseField(defaultValue = "0", columnName = "c_02")
    private int userId;

    @DatabaseField(columnName = "c_03")
    private String macNo;

    @DatabaseField(columnName = "c_04")
    private int type;

    @DatabaseField(columnName = "c_05")
    private float calory;

    @DatabaseField(columnName = "c_06")
    private int duration;

    @DatabaseField(columnName = "c_07")
    private int createTime;

    @DatabaseField(columnName = "c_08")
    private int calculateTime;

    /** 0 not uploaded, 1 uploaded, 2 upload failed. */
    @DatabaseField(columnName = "c_09")
    private int uploadstate;

    /** 1 when the record came from the device's offline store. */
    @DatabaseField(columnName = "c_10")
    private int offline;

    @DatabaseField(columnName = "c_11")
    private int tempDuration;

    private int totalDays;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMacNo() {
        return macNo;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public int getType() {
        return type;
    }

    /**
     * Parses before assigning: "4" stores 4, while null or non-numeric text throws
     * NumberFormatException and leaves the previous type unchanged.
     */
    public void setType(String type) {
        this.type = Integer.parseInt(type);
    }

    public float getCalory() {
        return calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCalculateTime() {
        return calculateTime;
    }

    public void setCalculateTime(int calculateTime) {
        this.calculateTime = calculateTime;
    }

    public int getUploadstate() {
        return uploadstate;
    }

    public void setUploadstate(int uploadstate) {
        this.uploadstate = uploadstate;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getTempDuration() {
        return tempDuration;
    }

    public void setTempDuration(int tempDuration) {
        this.tempDuration = tempDuration;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    /** Earliest and latest record time (seconds) of the server's daily list; the report detail pages between them. */
    private int minCreateTime;

    /**
     * Neither this nor minCreateTime is a column, so both are 0 on any bean loaded from the table.
     */
    private int maxCreateTime;

    public int getMinCreateTime() {
        return minCreateTime;
    }

    public void setMinCreateTime(int minCreateTime) {
        this.minCreateTime = minCreateTime;
    }

    public int getMaxCreateTime() {
        return maxCreateTime;
    }

    public void setMaxCreateTime(int maxCreateTime) {
        this.maxCreateTime = maxCreateTime;
    }

    /**
     * Object.clone copies each field shallowly, including id. Because the class implements
     * Cloneable, the declared exception does not occur. The covariant return spares callers a
     * cast.
     */
    @Override
    public EmsDailyBean clone() throws CloneNotSupportedException {
        return (EmsDailyBean) super.clone();
    }

    /** All fields, for the logs. */
    public String toString2() {
        // Covers every stored column plus totalDays, but not minCreateTime or maxCreateTime.
        return "EmsDailyBean{id=" + id + ", userId=" + userId + ", macNo=" + macNo + ", type=" + type
                + ", calory=" + calory + ", duration=" + duration + ", createTime=" + createTime
                + ", calculateTime=" + calculateTime + ", uploadstate=" + uploadstate
                + ", offline=" + offline + ", tempDuration=" + tempDuration + ", totalDays=" + totalDays + '}';
    }
}
