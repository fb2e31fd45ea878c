/*
 * Persists one training-session record as a table row through ORMLite, mapping each annotated
 * field to the column named by one of the static constants. Getters and setters read and write
 * fields with no checks. The only derived values are the formatted start time, the formatted
 * duration and the compareTo order, which puts the newest record first. The completion flag and
 * the progress-tracking ids are held in memory only: they have no column, so a record loaded from
 * the table has them at false and 0.
 */
package com.fenvatia.haoqing.gardania.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

import time.format.TimeFormatter;

import app.date.DateUtils2;

/**
 * Records live in the table named here; together with the column constants below, this name fixes
 * the schema that ORMLite reads and writes for this class.
 */
@DatabaseTable(tableName = "table_96")
public class GardaNiaRecordBean implements Serializable, Comparable<GardaNiaRecordBean> {

    /**
     * 存储字段名
     */
    public static final String S_ID = "c_00";
    public static final String RECORD_ID = "c_01";
    public static final String USER_ID = "c_02";
    public static final String MAC_NO = "c_03";
    public static final String DEVICE_NAME = "c_04";
    public static final String START_TIME = "c_05";
    public static final String DURATION = "c_06";
    public static final String STATIC_HOT_DURATION = "c_07"; //静热时长
    public static final String DYNAMIC_HOT_DURATION = "c_08"; //动热时长
    public static final String COURSE_NO = "c_09"; // 课程编号
    public static final String COURSE_NAME = "c_10"; // 课程名
    public static final String COURSE_COVER = "c_11"; // 课程封面
    public static final String FINISH = "c_12"; // 是否完成
    public static final String SCORE = "c_13"; // 动作评分
    public static final String UPLOAD = "c_14"; // 是否已上传
    public static final String TRAIN_TYPE = "c_15"; // 是否为训练课程

    public static final String FINISH_COUNT = "c_16"; // 训练次数
    public static final String MOMENTS_CODE = "c_17"; // 圈子分享code
    public static final String RECORD_TYPE = "c_18"; // 记录类型
    /**
     * 0-有效
     * 1-无效
     */
    public static final String VALID = "c_19"; // 是否为有效数据



    /**
     * The table's key, separate from the string record id in the next field; after ORMLite creates
     * a row, it writes the generated key back into this field.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id; // 数据库id

    @DatabaseField(columnName = RECORD_ID)
    private String id; // 此条数据的id

    @DatabaseField(columnName = USER_ID)
    private int userId;

    /**
     * Held as seconds since the epoch, as getStartTimeFormat multiplies it by 1000 to get
     * milliseconds; compareTo also sorts on it.
     */
    @DatabaseField(columnName = START_TIME)
    private int startTime; // 开始时间

    @DatabaseField(columnName = MAC_NO)
    private String macNo; // 设备mac地址

    @DatabaseField(columnName = DEVICE_NAME)
    private String deviceName; // deviceName

    @DatabaseField(columnName = DURATION)
    private int duration; // 时长 单位秒

    @DatabaseField(columnName = STATIC_HOT_DURATION)
    private int staticHotDuration;

    @DatabaseField(columnName = DYNAMIC_HOT_DURATION)
    private int dynamicHotDuration;

    @DatabaseField(columnName = COURSE_NO)
    private String courseNo; // 课程编号

    @DatabaseField(columnName = COURSE_NAME)
    private String courseName; // 课程名称

    @DatabaseField(columnName = COURSE_COVER)
    private String imgUrl; // 课程封面

    @DatabaseField(columnName = FINISH)
    private int courseFinish; // 是否完成 0 未完成 1 完成

    @DatabaseField(columnName = SCORE)
    private int score;

    @DatabaseField(columnName = UPLOAD)
    private int upload;

    @DatabaseField(columnName = TRAIN_TYPE)
    private int trainingType;

    @DatabaseField(columnName = FINISH_COUNT)
    private int courseFinishTimes; // 完成训练次数

    /**
     * 圈子分享code
     */
    @DatabaseField(columnName = MOMENTS_CODE)
    private String momentsCode;

    /**
     * 记录类型
     */
    @DatabaseField(columnName = RECORD_TYPE)
    private int recordType;

    /**
     * 本次测试数据是否为有效数据
     * 0-有效；1-无效
     */
    @DatabaseField(columnName = VALID)
    private int valid;

    /** 是否完成整个训练 */
    private boolean isTrainComplete;

    // 进度追踪相关id
    private int userTrainId; // 用户训练计划id
    private int userTrainCourseId; // 用户训练课程id
    private int velroNoPlanId; // 减脂计划id

    public int getUserId() {
        return userId;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public int getVelroNoPlanId() {
        return velroNoPlanId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public void setVelroNoPlanId(int velroNoPlanId) {
        this.velroNoPlanId = velroNoPlanId;
    }

    public void setIsTrainComplete(boolean trainComplete) {
        isTrainComplete = trainComplete;
    }

    public boolean isTrainComplete() {
        return isTrainComplete;
    }


    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public String getMacNo() {
        return macNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * After ORMLite creates the row, it writes the generated key into this field.
     */
    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public int getS_id() {
        return s_id;
    }

    /**
     * Taken in seconds, and getDurationFormat passes it on without converting the unit.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getDynamicHotDuration() {
        return dynamicHotDuration;
    }

    public void setDynamicHotDuration(int dynamicHotDuration) {
        this.dynamicHotDuration = dynamicHotDuration;
    }

    public int getStaticHotDuration() {
        return staticHotDuration;
    }

    public void setStaticHotDuration(int staticHotDuration) {
        this.staticHotDuration = staticHotDuration;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getUpload() {
        return upload;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setCourseFinish(int courseFinish) {
        this.courseFinish = courseFinish;
    }

    public int getCourseFinish() {
        return courseFinish;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public int getCourseFinishTimes() {
        return courseFinishTimes;
    }

    public void setCourseFinishTimes(int courseFinishTimes) {
        this.courseFinishTimes = courseFinishTimes;
    }

    public void setMomentsCode(String momentsCode) {
        this.momentsCode = momentsCode;
    }

    public String getMomentsCode() {
        return momentsCode;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getValid() {
        return valid;
    }

    /**
     * Lists every column-backed field but not the completion flag or the tracking ids, so a logged
     * record shows nothing of them.
     */
    @Override
    public String toString() {
        return "GardaNiaRecordBean{" +
                "s_id=" + s_id +
                ", id='" + id + '\'' +
                ", userId=" + userId +
                ", startTime=" + startTime +
                ", macNo='" + macNo + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", duration=" + duration +
                ", staticHotDuration=" + staticHotDuration +
                ", dynamicHotDuration=" + dynamicHotDuration +
                ", courseNo='" + courseNo + '\'' +
                ", courseName='" + courseName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", courseFinish=" + courseFinish +
                ", score=" + score +
                ", upload=" + upload +
                ", trainingType=" + trainingType +
                ", courseFinishTimes=" + courseFinishTimes +
                ", momentsCode='" + momentsCode + '\'' +
                ", recordType=" + recordType +
                ", valid=" + valid +
                '}';
    }

    /**
     * Converts startTime from seconds to a Date and formats it with DateUtils2.format2, using the
     * pattern that EnumDateFormatter.DATE_TIME_MM_STR selects.
     */
    public String getStartTimeFormat() {
        // The 1000L literal makes the multiplication long: 1,700,000,000 seconds times 1000 would
        // overflow int, while as long it gives 1,700,000,000,000 milliseconds.
        Date startDate = new Date(startTime * 1000L);
        return DateUtils2.format2(startDate, EnumDateFormatter.DATE_TIME_MM_STR);
    }

    /**
     * Passes the stored seconds straight to TimeFormatter.formatHhMmSs, so the text depends only
     * on that formatter and on duration.
     */
    public String getDurationFormat() {
        return TimeFormatter.formatHhMmSs(duration);
    }

    /**
     * Orders records by startTime descending, so sorting a list of them puts the latest session
     * first.
     */
    @Override
    public int compareTo(@NonNull GardaNiaRecordBean o) {
        // Example: this.startTime 100 and o.startTime 200 give 200 - 100 = 100, which is positive,
        // so this record sorts after the later one; equal start times give 0.
        return o.startTime - startTime;
    }
}
