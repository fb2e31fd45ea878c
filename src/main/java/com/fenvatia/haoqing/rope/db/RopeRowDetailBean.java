/*
 * Maps one jump-rope session detail record to an ORMLite table, binding each Java field to a coded
 * column name held in the string constants, with s_id as the locally generated key. Instances are
 * plain getter/setter holders. The only derived values are the two display times, which read
 * startTime and duration as seconds and format them with one shared pattern. compareTo puts later
 * start times first. The class is Serializable, so a whole record can be passed through Java
 * serialization, for example as an Intent extra.
 */
package com.fenvatia.haoqing.rope.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

import app.date.DateUtils2;

/**
 * 类说明：跳绳详情数据库table
 */
@DatabaseTable(tableName = "table_67")
public class RopeRowDetailBean implements Serializable, Comparable<RopeRowDetailBean> {

    /**
     * Values for isUpload: 0 marks a row that is still waiting to be uploaded, and 1 marks one
     * that has been uploaded.
     */
    public static final int STATUS_NOT_SYNC = 0; //未同步
    public static final int STATUS_ALREADY_SYNC = 1; //已同步

    /**
     * Column names for the mapped fields. The stored schema is keyed by these strings, so changing
     * one renames a column and existing rows no longer map to that field. They are public so a
     * query can name a column through the same constant instead of a literal.
     */
    public static final String S_ID = "c_00"; //主键
    public static final String ID = "c_01"; //跳绳记录id
    public static final String USERID = "c_02"; //记录用户id
    public static final String CHALLENGEID = "c_03"; //挑战id
    public static final String CHALLENGESTATUS = "c_04"; //挑战状态
    public static final String COUNT = "c_05"; //次数
    public static final String DURATION = "c_06"; // 时间
    public static final String ENERGY = "c_07"; // 卡路里
    public static final String ISCHALLENGE = "c_08"; //是否挑战
    public static final String TARGETCOUNT = "c_09"; //目标次数
    public static final String TARGETDURATION = "c_10"; //目标时间
    public static final String TARGETTYPE = "c_11"; //目标类型
    public static final String STARTTIME = "c_12"; //开始时间
    public static final String UPDATETIME = "c_13"; //更新时间
    public static final String MACNO = "c_14"; //设备编号码
    public static final String ISUPLOAD = "c_15"; //是否已上传
    public static final String ZEROTIME = "c_16"; //时间戳
    public static final String DEVICE_NAME = "c_17"; //设备名称
    public static final String COURSE_NAME = "c_18"; //课程名称
    public static final String COURSE_NO = "c_19"; //课程no
    public static final String MODE_TYPE = "c_20"; //模式类型
    public static final String COURSE_TYPE = "c_21"; //课程类型
    public static final String KEEP_LIST = "c_22"; //连跳次数
    public static final String SPEED_LIST = "c_23"; //速度列表
    public static final String COURSE_COUNT = "c_24"; //课程组数
    public static final String TRIP_COUNT = "c_25"; //跳绳转次数
    public static final String MAX_SPEED = "c_26"; //最大速度
    public static final String AVG_SPEED = "c_27"; //平均速度
    public static final String MAX_KEEP = "c_28"; //最长连续跳绳次数
    public static final String AVG_KEEP = "c_29"; //平均连续跳绳次数


    /**
     * ORMLite fills this in on insert, so it stays 0 on a bean that has not been saved yet. It is
     * separate from id, which holds the record's own id.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id; //主键，本地数据库id
    @DatabaseField(columnName = ID)
    private int id;
    @DatabaseField(columnName = USERID)
    private int userId;
    @DatabaseField(columnName = CHALLENGEID)
    private int challengeId;
    @DatabaseField(columnName = CHALLENGESTATUS)
    private int challengeStatus;
    @DatabaseField(columnName = COUNT)
    private int count;
    /**
     * Counted in seconds, since getShowEndTime adds it directly to startTime before scaling.
     */
    @DatabaseField(columnName = DURATION)
    private int duration;
    @DatabaseField(columnName = ENERGY)
    private int energy;
    @DatabaseField(columnName = ISCHALLENGE)
    private int isChallenge;
    @DatabaseField(columnName = TARGETCOUNT)
    private int targetCount;
    @DatabaseField(columnName = TARGETDURATION)
    private int targetDuration;
    @DatabaseField(columnName = TARGETTYPE)
    private int targetType;
    /**
     * Read as whole seconds by getShowTime, getShowEndTime and compareTo.
     */
    @DatabaseField(columnName = STARTTIME)
    private int startTime;
    @DatabaseField(columnName = UPDATETIME)
    private int updateTime;
    @DatabaseField(columnName = ZEROTIME)
    private int zeroTime;
    @DatabaseField(columnName = MACNO)
    private String macNo;
    /**
     * A new bean counts as already synced. Code that creates a record needing upload must call
     * setIsUpload(STATUS_NOT_SYNC) before saving it.
     */
    @DatabaseField(columnName = ISUPLOAD)
    private int isUpload = STATUS_ALREADY_SYNC;
    @DatabaseField(columnName = DEVICE_NAME)
    private String deviceName;
    @DatabaseField(columnName = COURSE_NAME)
    private String courseName;
    @DatabaseField(columnName = COURSE_NO)
    private String courseNo;
    /**
     * defaultValue only sets the column default in the table definition. It does not change the
     * Java field, which still starts at 0.
     */
    @DatabaseField(columnName = MODE_TYPE, defaultValue = "0")
    private int modeType;
    @DatabaseField(columnName = COURSE_TYPE, defaultValue = "0")
    private int courseType;
    /**
     * Each per-segment series is kept in one string column rather than a separate table, so
     * reading the individual values means parsing this text.
     */
    @DatabaseField(columnName = KEEP_LIST)
    private String keepList;
    @DatabaseField(columnName = SPEED_LIST)
    private String speedList;
    /**
     * The column default here is 1, while a bean built in Java starts with courseCount 0 until it
     * is set.
     */
    @DatabaseField(columnName = COURSE_COUNT, defaultValue = "1")
    private int courseCount;
    @DatabaseField(columnName = TRIP_COUNT, defaultValue = "0")
    private int tripCount;
    @DatabaseField(columnName = MAX_SPEED, defaultValue = "0")
    private int maxSpeed;
    @DatabaseField(columnName = AVG_SPEED, defaultValue = "0")
    private int avgSpeed;
    @DatabaseField(columnName = MAX_KEEP, defaultValue = "0")
    private int maxContinueCount;
    @DatabaseField(columnName = AVG_KEEP, defaultValue = "0")
    private int avgContinueCount;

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

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getIsChallenge() {
        return isChallenge;
    }

    public void setIsChallenge(int isChallenge) {
        this.isChallenge = isChallenge;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getMacNo() {
        return macNo;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }


    public int getZeroTime() {
        return zeroTime;
    }

    public void setZeroTime(int zeroTime) {
        this.zeroTime = zeroTime;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Multiplying by 1000L widens to long before scaling seconds to milliseconds, because a
     * seconds value near two billion times 1000 would overflow int. For example, startTime 1000
     * gives new Date(1000000).
     */
    public String getShowTime() {
        return DateUtils2.formatWithPattern(new Date(startTime * 1000L), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    /**
     * The end time is start plus duration, both in seconds, summed as int and then scaled.
     * startTime 100 with duration 60 gives 160 s, which is Date(160000). It uses the same pattern
     * as getShowTime, so the two strings match in format.
     */
    public String getShowEndTime() {
        return DateUtils2.formatWithPattern(new Date((startTime + duration) * 1000L), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getKeepList() {
        return keepList;
    }

    public void setKeepList(String keepList) {
        this.keepList = keepList;
    }

    public String getSpeedList() {
        return speedList;
    }

    public void setSpeedList(String speedList) {
        this.speedList = speedList;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getTripCount() {
        return tripCount;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getMaxContinueCount() {
        return maxContinueCount;
    }

    public void setMaxContinueCount(int maxContinueCount) {
        this.maxContinueCount = maxContinueCount;
    }

    public int getAvgContinueCount() {
        return avgContinueCount;
    }

    public void setAvgContinueCount(int avgContinueCount) {
        this.avgContinueCount = avgContinueCount;
    }

    /**
     * Only part of the columns are printed: keepList, speedList, courseCount, tripCount and the
     * speed and keep statistics do not appear in this output.
     */
    @Override
    public String toString() {
        return "RopeRowDetailBean{" +
                "s_id=" + s_id +
                ", id=" + id +
                ", userId=" + userId +
                ", challengeId=" + challengeId +
                ", challengeStatus=" + challengeStatus +
                ", count=" + count +
                ", duration=" + duration +
                ", energy=" + energy +
                ", isChallenge=" + isChallenge +
                ", targetCount=" + targetCount +
                ", targetDuration=" + targetDuration +
                ", targetType=" + targetType +
                ", startTime=" + startTime +
                ", updateTime=" + updateTime +
                ", zeroTime=" + zeroTime +
                ", macNo='" + macNo + '\'' +
                ", isUpload=" + isUpload +
                ", deviceName='" + deviceName + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseNo='" + courseNo + '\'' +
                ", modeType=" + modeType +
                ", courseType=" + courseType +
                '}';
    }

    /**
     * Subtracting this start from the other's gives descending order. With this.startTime 100 and
     * bean.startTime 200 the result is 100, which is positive, so this sorts after bean and a
     * sorted list shows the newest session first.
     */
    @Override
    public int compareTo(@NonNull RopeRowDetailBean bean) {
        return bean.startTime - startTime;
    }
}
