/*
 * Maps one stored record of an ORMLite table to a Java object: each persisted field carries a
 * column name taken from the string constants at the top, and ORMLite reads and writes the fields
 * through those names. Besides plain getters and setters, a record derives a tag from its
 * startTime by converting seconds to milliseconds and formatting the result with DATE_YEAR_NUM. It
 * also orders itself so that sorting a list puts larger startTime values first. Because it is
 * Serializable, instances can be written out with Java serialization.
 */
package com.fenvatia.haoqing.gardania.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

import app.decoration.TaggedItem;

import app.date.DateUtils2;

/**
 * The annotations use the constants below as column names, so changing a constant's value changes
 * which column that field is read from and written to; stored rows keep the old names.
 */
@DatabaseTable(tableName = "table_95")
public class GardaNiaDetailBean implements Serializable, Comparable<GardaNiaDetailBean> , TaggedItem {
    /**
     * The column constants are numbered in the same order as the fields declared further down.
     */
    public static final String S_ID = "c_00";
    public static final String ID = "c_01";
    public static final String USER_ID = "c_02";
    public static final String MAC_NO = "c_03";
    public static final String DEVICE_NAME = "c_04";
    public static final String START_TIME = "c_05";
    public static final String OFFLINE_TYPE = "c_06";
    public static final String RELAX_TYPE = "c_07";
    public static final String RELAX_TIME = "c_08";
    public static final String HIT_TIME = "c_09";
    public static final String WHITE_LIGHT_DURATION = "c_10";
    public static final String BLUE_LIGHT_DURATION = "c_11";
    public static final String RED_LIGHT_DURATION = "c_12";
    public static final String INSTALLED_HOT_DURATION = "c_13";
    public static final String STATIC_HOT_DURATION = "c_14";
    public static final String DYNAMIC_HOT_DURATION = "c_15";
    public static final String COURSE_NO = "c_16";
    public static final String RECORD_TYPE = "c_17";
    public static final String VALID = "c_18";

    /**
     * s_id is the primary key, and generatedId makes ORMLite assign it on insert, so a newly built
     * object holds 0 until it has been created in the table; id is an ordinary column with no
     * uniqueness set in its annotation.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id;
    @DatabaseField(columnName = ID)
    private int id;
    @DatabaseField(columnName = USER_ID)
    private int userId;
    @DatabaseField(columnName = MAC_NO)
    private String macNo;
    @DatabaseField(columnName = DEVICE_NAME)
    private String deviceName;
    /**
     * getTag treats this value as seconds since the epoch when it builds a Date, and compareTo
     * orders records by it.
     */
    @DatabaseField(columnName = START_TIME)
    private int startTime;
    @DatabaseField(columnName = OFFLINE_TYPE)
    private int offlineType;
    @DatabaseField(columnName = RELAX_TYPE)
    private int relaxType;
    @DatabaseField(columnName = RELAX_TIME)
    private int relaxTime;
    @DatabaseField(columnName = HIT_TIME)
    private int hitTime;
    @DatabaseField(columnName = WHITE_LIGHT_DURATION)
    private int whiteLightDuration;
    @DatabaseField(columnName = BLUE_LIGHT_DURATION)
    private int blueLightDuration;
    @DatabaseField(columnName = RED_LIGHT_DURATION)
    private int redLightDuration;
    @DatabaseField(columnName = INSTALLED_HOT_DURATION)
    private int installedHotDuration;
    @DatabaseField(columnName = STATIC_HOT_DURATION)
    private int staticHotDuration;
    @DatabaseField(columnName = DYNAMIC_HOT_DURATION)
    private int dynamicHotDuration;
    @DatabaseField(columnName = COURSE_NO)
    private String courseNo;
    @DatabaseField(columnName = RECORD_TYPE)
    private int recordType;
    @DatabaseField(columnName = VALID)
    private int valid;

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(int offlineType) {
        this.offlineType = offlineType;
    }

    public int getRelaxType() {
        return relaxType;
    }

    public void setRelaxType(int relaxType) {
        this.relaxType = relaxType;
    }

    public int getRelaxTime() {
        return relaxTime;
    }

    public void setRelaxTime(int relaxTime) {
        this.relaxTime = relaxTime;
    }

    public int getHitTime() {
        return hitTime;
    }

    public void setHitTime(int hitTime) {
        this.hitTime = hitTime;
    }

    public int getWhiteLightDuration() {
        return whiteLightDuration;
    }

    public void setWhiteLightDuration(int whiteLightDuration) {
        this.whiteLightDuration = whiteLightDuration;
    }

    public int getBlueLightDuration() {
        return blueLightDuration;
    }

    public void setBlueLightDuration(int blueLightDuration) {
        this.blueLightDuration = blueLightDuration;
    }

    public int getRedLightDuration() {
        return redLightDuration;
    }

    public void setRedLightDuration(int redLightDuration) {
        this.redLightDuration = redLightDuration;
    }

    public int getInstalledHotDuration() {
        return installedHotDuration;
    }

    public void setInstalledHotDuration(int installedHotDuration) {
        this.installedHotDuration = installedHotDuration;
    }

    public int getStaticHotDuration() {
        return staticHotDuration;
    }

    public void setStaticHotDuration(int staticHotDuration) {
        this.staticHotDuration = staticHotDuration;
    }

    public int getDynamicHotDuration() {
        return dynamicHotDuration;
    }

    public void setDynamicHotDuration(int dynamicHotDuration) {
        this.dynamicHotDuration = dynamicHotDuration;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    @NonNull
    @Override
    public String getTag() {
        // The cast to long happens before the multiply, so the product is computed in long; in int
        // arithmetic any startTime above 2,147,483 would overflow, whereas 1,700,000,000 as long
        // gives 1,700,000,000,000 ms. A startTime of 0 yields the epoch itself.
        return DateUtils2.format2(new Date((long) startTime * 1000), EnumDateFormatter.DATE_YEAR_NUM);
    }

    @Override
    public String toString() {
        // Lists every persisted field in column order; the String fields are wrapped in single
        // quotes, so a null shows as 'null'.
        return "GardaNiaDetailBean{" +
                "s_id=" + s_id +
                ", id=" + id +
                ", userId=" + userId +
                ", macNo='" + macNo + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", startTime=" + startTime +
                ", offlineType=" + offlineType +
                ", relaxType=" + relaxType +
                ", relaxTime=" + relaxTime +
                ", hitTime=" + hitTime +
                ", whiteLightDuration=" + whiteLightDuration +
                ", blueLightDuration=" + blueLightDuration +
                ", redLightDuration=" + redLightDuration +
                ", installedHotDuration=" + installedHotDuration +
                ", staticHotDuration=" + staticHotDuration +
                ", dynamicHotDuration=" + dynamicHotDuration +
                ", courseNo='" + courseNo + '\'' +
                ", recordType=" + recordType +
                ", valid=" + valid +
                '}';
    }

    @Override
    public int compareTo(@NonNull GardaNiaDetailBean gardaNiaDetailBean) {
        // Subtracts this record's startTime from the other's, so the order is descending: with
        // this at 100 and the other at 200 the result is 100, which places this after the other,
        // and a sort puts the latest startTime first. Records with equal startTime compare as 0
        // whatever their other fields hold.
        return gardaNiaDetailBean.startTime - this.startTime;
    }
}
