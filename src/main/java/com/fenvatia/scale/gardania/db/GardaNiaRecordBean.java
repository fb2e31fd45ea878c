/*
 * Maps each row of a second ORMLite table to a session record. Each record carries a string record
 * id, user and device identifiers, a start time in seconds, durations, course details, a score, an
 * upload value and type codes. Three extra fields without @DatabaseField live only in memory and
 * hold their default values after a query. Objects sort newest first by start time, and two helper
 * getters turn stored numbers into display strings through the shared date and duration
 * formatters.
 */
package com.fenvatia.scale.gardania.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * 筋膜枪作战记录表
 */
@DatabaseTable(tableName = "table_96")
public class GardaNiaRecordBean implements Serializable, Comparable<GardaNiaRecordBean> {

    /**
     * Id 自增 id
     */
    public static final String S_ID = "c_00";

    /**
     * 记录Id
     */
    public static final String RECORD_ID = "c_01";

    /**
     * userId，用户Id
     */
    public static final String USER_ID = "c_02";

    /**
     * macNo 设备mac地址
     */
    public static final String MAC_NO = "c_03";

    /**
     * 设备名称
     */
    public static final String DEVICE_NAME = "c_04";

    /**
     * 放松开始时间，单位秒
     */
    public static final String START_TIME = "c_05";

    /**
     * 放松时长
     */
    public static final String DURATION = "c_06";

    /**
     * 静热时长
     */
    public static final String STATIC_HOT_DURATION = "c_07";

    /**
     * 动热时长
     */
    public static final String DYNAMIC_HOT_DURATION = "c_08";

    /**
     * 课程No
     */
    public static final String COURSE_NO = "c_09";

    /**
     * 课程名称
     */
    public static final String COURSE_NAME = "c_10";

    /**
     * 课程封面图片
     */
    public static final String COURSE_COVER = "c_11";

    /**
     * 完成状态
     */
    public static final String FINISH = "c_12";

    /**
     * score 评分
     */
    public static final String SCORE = "c_13";

    /**
     * Column for the upload field, an int that the code here only stores and returns; what its
     * values mean is set by the callers that write and filter on it.
     */
    public static final String UPLOAD = "c_14";

    /**
     * train_type 训练类型
     */
    public static final String TRAIN_TYPE = "c_15";

    /**
     * 完成次数
     */
    public static final String FINISH_COUNT = "c_16";

    /**
     * 动态No
     */
    public static final String MOMENTS_CODE = "c_17";

    /**
     * 记录类型
     */
    public static final String RECORD_TYPE = "c_18";

    /**
     * 失效字段
     */
    public static final String VALID = "c_19";

    /**
     * Local primary key that the database assigns on insert and ORMLite writes back into the
     * object; it is 0 on an object built in code until it is created.
     */
    @DatabaseField(generatedId = true, columnName = S_ID)
    private int s_id;

    /**
     * Unlike the detail table's int id, this record id is a String stored under the RECORD_ID
     * column; it is separate from s_id, so lookups by it must filter on that column.
     */
    @DatabaseField(columnName = RECORD_ID)
    private String id;

    @DatabaseField(columnName = USER_ID)
    private int userId;

    @DatabaseField(columnName = MAC_NO)
    private String macNo;

    @DatabaseField(columnName = DEVICE_NAME)
    private String deviceName;

    /**
     * Seconds since the epoch: getStartTimeFormat multiplies by 1000 to get the milliseconds a
     * Date expects, and compareTo orders records by this value alone.
     */
    @DatabaseField(columnName = START_TIME)
    private int startTime;

    @DatabaseField(columnName = DURATION)
    private int duration;

    @DatabaseField(columnName = STATIC_HOT_DURATION)
    private int staticHotDuration;

    @DatabaseField(columnName = DYNAMIC_HOT_DURATION)
    private int dynamicHotDuration;

    @DatabaseField(columnName = COURSE_NO)
    private String courseNo;

    @DatabaseField(columnName = COURSE_NAME)
    private String courseName;

    /**
     * The Java name differs from its column: this field maps to COURSE_COVER, and ORMLite
     * where-clauses take column names, so queries must use that constant rather than imgUrl.
     */
    @DatabaseField(columnName = COURSE_COVER)
    private String imgUrl;

    /**
     * Stored in the FINISH column; like trainingType and courseFinishTimes below, its Java name
     * does not match its column constant, so queries must use FINISH, TRAIN_TYPE and FINISH_COUNT.
     */
    @DatabaseField(columnName = FINISH)
    private int courseFinish;

    @DatabaseField(columnName = SCORE)
    private int score;

    @DatabaseField(columnName = UPLOAD)
    private int upload;

    @DatabaseField(columnName = TRAIN_TYPE)
    private int trainingType;

    @DatabaseField(columnName = FINISH_COUNT)
    private int courseFinishTimes;

    @DatabaseField(columnName = MOMENTS_CODE)
    private String momentsCode;

    @DatabaseField(columnName = RECORD_TYPE)
    private int recordType;

    @DatabaseField(columnName = VALID)
    private int valid;

    // ====== 以下字段为APP使用字段，不存入数据库

    /**
     * 用户训练计划id，APP使用
     */
    private int userTrainId;

    /**
     * 计划用户课程Id，APP使用
     */
    private int userTrainCourseId;

    /**
     * 此次作战是否完成，APP使用
     */
    private boolean isTrainComplete;


    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getStartTimeFormat() {
        // Same seconds-to-milliseconds step as elsewhere: 1000L forces long arithmetic so values
        // above 2,147,483 seconds do not wrap, and DATE_TIME_MM_STR picks the output pattern. The
        // string is built on each call and never stored.
        return DateUtils2.formatDate(new Date(this.startTime * 1000L), EnumDateFormatter.DATE_TIME_MM_STR);
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationFormat() {
        // Passes the raw stored duration to the shared formatter on every call, so the unit that
        // formatter expects is the unit this column has to hold.
        return SportFormatter.formatDuration(duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getCourseFinish() {
        return courseFinish;
    }

    public void setCourseFinish(int courseFinish) {
        this.courseFinish = courseFinish;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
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

    public String getMomentsCode() {
        return momentsCode;
    }

    public void setMomentsCode(String momentsCode) {
        this.momentsCode = momentsCode;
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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Not filled in by ORMLite, so it returns 0 for any record just loaded from the table until a
     * caller sets it.
     */
    public int getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public boolean isTrainComplete() {
        return isTrainComplete;
    }

    public void setIsTrainComplete(boolean trainComplete) {
        // The flag lives only in memory; a record read back from the table always starts with
        // false here.
        isTrainComplete = trainComplete;
    }

    @Override
    public int compareTo(@NonNull GardaNiaRecordBean o) {
        // Descending order by start time: with this at 300 and o at 120 the result is -180, so
        // this record sorts before o and the newest session comes first.
        return o.startTime - this.startTime;
    }

    @Override
    public String toString() {
        // Prints only the persisted columns; userTrainId, userTrainCourseId and isTrainComplete
        // are left out, so the output does not show the in-memory plan state.
        return "GardaNiaRecordBean{"
                + "s_id=" + s_id
                + ", id='" + id + '\''
                + ", userId=" + userId
                + ", startTime=" + startTime
                + ", macNo='" + macNo + '\''
                + ", deviceName='" + deviceName + '\''
                + ", duration=" + duration
                + ", staticHotDuration=" + staticHotDuration
                + ", dynamicHotDuration=" + dynamicHotDuration
                + ", courseNo='" + courseNo + '\''
                + ", courseName='" + courseName + '\''
                + ", imgUrl='" + imgUrl + '\''
                + ", courseFinish=" + courseFinish
                + ", score=" + score
                + ", upload=" + upload
                + ", trainingType=" + trainingType
                + ", courseFinishTimes=" + courseFinishTimes
                + ", momentsCode='" + momentsCode + '\''
                + ", recordType=" + recordType
                + ", valid=" + valid
                + '}';
    }
}
