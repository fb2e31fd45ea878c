/*
 * Stores one EMS exercise record in table_70 through ORMLite: the user, the device's unique number
 * in macNo, a type, calories, duration and a creation time. Each field maps to one of the short
 * column-name constants. EmsSprotModelDao declares the insert, update and delete operations for
 * these beans.
 */
package com.fenvatia.haoqing.ems.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ems记录对象
 */
@DatabaseTable(tableName = "table_70")
public class EmsSportBean implements Serializable, Cloneable {
    /**
     * These column values repeat names also used by EmsConfigBean, but each class maps to its own
     * table, so they do not collide.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_MAC = "c_03";
    public static final String C_TYPE = "c_04";
    public static final String C_CREATE_TIME = "c_05";
    public static final String C_CALORY = "c_06";
    public static final String C_DURATION = "c_07";

    /**
     * ORMLite assigns this key on insert, so a bean built in code holds 0 until it is created in
     * the table.
     */
    @DatabaseField(generatedId = true, columnName = C_ID)
    private int id;

    /**
     * 用户ID
     */
    @DatabaseField(defaultValue = "0" , columnName = C_USER_ID)
    private int   userId;

    /**
     * 设备唯一编号
     */
    @DatabaseField(columnName = C_MAC)
    private String macNo;

    @DatabaseField(columnName = C_TYPE)
    int type;

    @DatabaseField(columnName = C_CALORY)
    int calory;

    @DatabaseField(columnName = C_DURATION)
    int duration;

    /**
     * Stored as a plain int column.
     */
    @DatabaseField(columnName = C_CREATE_TIME)
    int createTime;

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

    public void setType(int type) {
        this.type = type;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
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



}
