/*
 * Maps each row of an ORMLite table to a plain object holding a user id, device identifiers, a
 * start time in seconds and a set of integer durations and type codes. The public string constants
 * name the columns and feed the @DatabaseField annotations, so query code can use the same names
 * the schema uses. Objects order newest first through compareTo. getTag turns the start time into
 * a date string through the shared date formatter to serve as the TagProvider tag.
 */
package com.fenvatia.scale.gardania.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.ui.activity.main.setting.statistics.step.TagProvider;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * ORMLite reads this annotation to bind the class to its table and builds each object from a row
 * through the no-argument constructor, which Java supplies here by default; adding a constructor
 * with parameters would also need an explicit empty one.
 */
@DatabaseTable(tableName = "table_95")
public class GardaNiaDetailBean implements Serializable, Comparable<GardaNiaDetailBean>, TagProvider {

    /**
     * 自增Id
     */
    public static final String S_ID = "c_00";

    /**
     * Column for a caller-supplied integer id, kept apart from S_ID, which ORMLite fills in
     * itself; changing any of these constant values renames the column its field maps to, so rows
     * stored under the old name would not be read into that field.
     */
    public static final String ID = "c_01";

    /**
     * 用户id
     */
    public static final String USER_ID = "c_02";

    /**
     * 设备macNo
     */
    public static final String MAC_NO = "c_03";

    /**
     * 设备名称
     */
    public static final String DEVICE_NAME = "c_04";

    /**
     * 开始放松时间，单位秒
     */
    public static final String START_TIME = "c_05";

    /**
     * 脱机类型
     */
    public static final String OFFLINE_TYPE = "c_06";

    /**
     * 放松类型
     */
    public static final String RELAX_TYPE = "c_07";

    /**
     * 放松时长
     */
    public static final String RELAX_TIME = "c_08";

    /**
     * 打击时间
     */
    public static final String HIT_TIME = "c_09";

    /**
     * 白灯点亮时间
     */
    public static final String WHITE_LIGHT_DURATION = "c_10";

    /**
     * 蓝灯点亮时间
     */
    public static final String BLUE_LIGHT_DURATION = "c_11";

    /**
     * 红灯点亮时间
     */
    public static final String RED_LIGHT_DURATION = "c_12";

    /**
     * 安装热感应温度时间
     */
    public static final String INSTALLED_HOT_DURATION = "c_13";

    /**
     * 静热点亮时间
     */
    public static final String STATIC_HOT_DURATION = "c_14";

    /**
     * 动热点亮时间
     */
    public static final String DYNAMIC_HOT_DURATION = "c_15";

    /**
     * 课程No
     */
    public static final String COURSE_NO = "c_16";

    /**
     * 记录类型
     */
    public static final String RECORD_TYPE = "c_17";

    /**
     * 失效字段
     */
    public static final String VALID = "c_18";

    /**
     * Local primary key: because generatedId is true, the database assigns it on insert and
     * ORMLite writes it back into the object, so it stays 0 on a new object until it is created.
     */
    @DatabaseField(generatedId = true, columnName = S_ID)
    private int s_id;

    /**
     * Independent of s_id; ORMLite's id-based lookups use s_id, so finding a row by this value
     * must filter on the ID column instead.
     */
    @DatabaseField(columnName = ID)
    private int id;

    @DatabaseField(columnName = USER_ID)
    private int userId;

    @DatabaseField(columnName = MAC_NO)
    private String macNo;

    @DatabaseField(columnName = DEVICE_NAME)
    private String deviceName;

    /**
     * Seconds since the epoch, as getTag shows by multiplying by 1000 before building a Date; it
     * is also the only key compareTo uses.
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

    @Override
    public int compareTo(@NonNull GardaNiaDetailBean o) {
        // Returns the other start time minus this one, which gives descending order: with this at
        // 100 and o at 200 the result is 100, which is positive, so this object is placed after o
        // and the newest record comes first in a sort.
        return o.startTime - this.startTime;
    }

    @NonNull
    @Override
    public String getTag() {
        // The 1000L literal makes the product a long, so the seconds-to-milliseconds step cannot
        // wrap as an int would for any value above 2,147,483 seconds; 86400 seconds becomes
        // 86,400,000 ms. The DATE_YEAR_NUM pattern sets the tag text, so records whose start times
        // format to the same string share a tag.
        return DateUtils2.formatDate(new Date(this.startTime * 1000L), EnumDateFormatter.DATE_YEAR_NUM);
    }

    @Override
    public String toString() {
        // Lists every persisted field, s_id included, with string fields wrapped in single quotes;
        // a null string prints as null through string concatenation rather than throwing.
        return "GardaNiaDetailBean{"
                + "s_id=" + s_id
                + ", id=" + id
                + ", userId=" + userId
                + ", macNo='" + macNo + '\''
                + ", deviceName='" + deviceName + '\''
                + ", startTime=" + startTime
                + ", offlineType=" + offlineType
                + ", relaxType=" + relaxType
                + ", relaxTime=" + relaxTime
                + ", hitTime=" + hitTime
                + ", whiteLightDuration=" + whiteLightDuration
                + ", blueLightDuration=" + blueLightDuration
                + ", redLightDuration=" + redLightDuration
                + ", installedHotDuration=" + installedHotDuration
                + ", staticHotDuration=" + staticHotDuration
                + ", dynamicHotDuration=" + dynamicHotDuration
                + ", courseNo='" + courseNo + '\''
                + ", recordType=" + recordType
                + ", valid=" + valid
                + '}';
    }

}
