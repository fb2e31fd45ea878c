/*
 * Maps one rope training session to the ORMLite table table_90, with free training, challenges,
 * courses and group trainings all sharing this one row type. A row holds counts, duration, energy,
 * targets and how far they were met, frequencies, course and group details, device name and MAC,
 * and timestamps. Every persisted field is bound to a c_NN column constant, while the heart-rate
 * list and statistics are plain in-memory fields that never reach the table. getShowTime and
 * getShowEndTime render the session span for display, and compareTo orders sessions newest first.
 */
package com.fenvatia.scale.dralerex.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesStatisticsBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "table_90")
public class RopeV2RowDetailBean implements Serializable,Comparable<RopeV2RowDetailBean> {

    /**
     * Column names c_00 to c_32 back the fields below. Queries must use these constants, since
     * several do not follow their field names, for example MAXCOUNT for maxContinueCount,
     * TRIPCOUNT for tripRopeCount and OFFILNE_TYPE for offlineType. A new column needs a name not
     * yet used here.
     */
    public final static String S_ID  = "c_00";
    public final static String ID = "c_01";
    public final static String USERID = "c_02";
    public final static String CHALLENGEID = "c_03";
    public final static String CHALLENGESTATUS = "c_04";
    public final static String COUNT = "c_05";
    public final static String DURATION = "c_06";
    public final static String ENERGY = "c_07";
    public final static String ISCHALLENGE = "c_08";
    public final static String TARGETCOUNT = "c_09";
    public final static String TARGETDURATION = "c_10";
    public final static String TARGETTYPE = "c_11";
    public final static String STARTTIME = "c_12";
    public final static String UPDATETIME = "c_13";
    public final static String MACNO = "c_14";
    public final static String OFFILNE_TYPE = "c_15";

    public final static String AVGFREQUENCY = "c_16";
    public final static String GROUPID = "c_17";
    public final static String COURSENAME = "c_18";
    /**
     * 课程编号
     */
    public final static String COURSENO = "c_19";
    public final static String FREQUENCY = "c_20";
    /**
     * 课程包含的自由模式
     */
    public final static String GROUPTRAINS = "c_21";
    public final static String MAXCOUNT = "c_22";

    /**
     * 自由训练 模式
     */
    public final static String MODETYPE = "c_23";

    public final static String TRIPCOUNT = "c_24";
    public final static String FINISHTARGETCOUNT = "c_25";
    public final static String FINISHTARGETDURATION = "c_26";
    public final static String ISFINISH = "c_27";
    public final static String ZEROTIME = "c_28";
    public final static String LEVEL = "c_29";
    public final static String COURSECOUNT = "c_30";

    public final static String DEVICENAME = "c_31";
    public final static String COURSE_TYPE = "c_32";

    /**
     * ORMLite needs this empty constructor to build an object for each row before it fills the
     * fields.
     */
    public RopeV2RowDetailBean(){}

    public int getAvgFrequency() {
        return avgFrequency;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public int getCount() {
        return count;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * energy is the only float column; every other numeric value in this row is an int.
     */
    public float getEnergy() {
        return energy;
    }

    public int getFinishTargetCount() {
        return finishTargetCount;
    }

    public int getFinishTargetDuration() {
        return finishTargetDuration;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupTrains() {
        return groupTrains;
    }

    /**
     * Returns whatever setHeartRateStat last stored. A row just read from the table has null here,
     * because the field has no column.
     */
    public RopeV2HeartRatesStatisticsBean getHeartRateStat() {
        return heartRateStat;
    }

    /**
     * Likewise null after a load until setHeartRates is called.
     */
    public List<RopeV2HeartRatesInfo> getHeartRates() {
        return heartRates;
    }

    public int getId() {
        return id;
    }

    public int getIsChallenge() {
        return isChallenge;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getLevel() {
        return level;
    }

    public String getMacNo() {
        return macNo;
    }

    public int getMaxContinueCount() {
        return maxContinueCount;
    }

    public int getModeType() {
        return modeType;
    }

    public int getOfflineType() {
        return offlineType;
    }

    /**
     * s_id is the local row key the database generates, while id is a separate ordinary column
     * that changes only through setId.
     */
    public int getS_id() {
        return s_id;
    }

    /**
     * Adds duration to startTime in int seconds before converting. A session starting at 1,000
     * with duration 90 ends at 1,090 s, which becomes 1,090,000 ms and is formatted with the same
     * pattern as getShowTime.
     */
    public String getShowEndTime() {
        Date date = new Date((startTime + duration) * 1000L);
        return DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    /**
     * Start time in seconds is turned into milliseconds in long arithmetic, then formatted as a
     * short date-hour string.
     */
    public String getShowTime() {
        Date date = new Date(startTime * 1000L);
        return DateUtils2.formatDate(date, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTripRopeCount() {
        return tripRopeCount;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getZeroTime() {
        return zeroTime;
    }

    @DatabaseField(columnName = AVGFREQUENCY)
    private     int    avgFrequency;
    /**
     * challengeId, challengeStatus and isChallenge are each set only through their own setters;
     * this class keeps no link between them.
     */
    @DatabaseField(columnName = CHALLENGEID)
    private     int    challengeId;
    @DatabaseField(columnName = CHALLENGESTATUS)
    private     int    challengeStatus;
    @DatabaseField(columnName = COUNT)
    private     int    count;
    @DatabaseField(columnName = COURSECOUNT)
    private     int    courseCount;
    @DatabaseField(columnName = COURSENAME)
    private     String courseName;
    @DatabaseField(columnName = COURSENO)
    private     String courseNo;
    /**
     * ORMLite uses 0 as the column default for courseType, so the column reads 0 whenever nothing
     * else was written to it.
     */
    @DatabaseField(columnName = COURSE_TYPE, defaultValue = "0")
    private     int    courseType;
    @DatabaseField(columnName = DEVICENAME)
    private     String deviceName;
    @DatabaseField(columnName = DURATION)
    private     int    duration;
    @DatabaseField(columnName = ENERGY)
    private     float  energy;
    @DatabaseField(columnName = FINISHTARGETCOUNT)
    private     int    finishTargetCount;
    @DatabaseField(columnName = FINISHTARGETDURATION)
    private     int    finishTargetDuration;
    @DatabaseField(columnName = FREQUENCY)
    private     int    frequency;
    @DatabaseField(columnName = GROUPID)
    private     int    groupId;
    /**
     * The group's trains are kept as one string; this class neither builds nor parses it.
     */
    @DatabaseField(columnName = GROUPTRAINS)
    private     String groupTrains;
    /**
     *  不入库字段
     */
    private List<RopeV2HeartRatesInfo>          heartRates;
    /**
     *  不入库字段
     */
    private RopeV2HeartRatesStatisticsBean      heartRateStat;
    /**
     * Generated on insert: a new object holds 0 here until ORMLite writes the assigned key back
     * after the row is created.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private     int    s_id;
    @DatabaseField(columnName = ID)
    private     int    id;


    @DatabaseField(columnName = ISCHALLENGE)
    private     int    isChallenge;
    /**
     * Target count, duration and type sit beside finishTargetCount and finishTargetDuration, which
     * hold what was reached; this class never compares the two sets.
     */
    @DatabaseField(columnName = TARGETCOUNT)
    private     int    targetCount;
    @DatabaseField(columnName = TARGETDURATION)
    private     int    targetDuration;
    @DatabaseField(columnName = TARGETTYPE)
    private     int    targetType;
    @DatabaseField(columnName = STARTTIME)
    private     int    startTime;
    /**
     * updateTime is kept apart from startTime; neither getShowTime, getShowEndTime nor compareTo
     * reads it.
     */
    @DatabaseField(columnName = UPDATETIME)
    private     int    updateTime;
    @DatabaseField(columnName = MACNO)
    private     String macNo;
    /**
     * New sessions start with offlineType 0 until setOfflineType stores another value.
     */
    @DatabaseField(columnName = OFFILNE_TYPE)
    private     int    offlineType = 0;
    @DatabaseField(columnName = MAXCOUNT)
    private     int    maxContinueCount;
    @DatabaseField(columnName = MODETYPE)
    private     int    modeType;
    @DatabaseField(columnName = TRIPCOUNT)
    private     int    tripRopeCount;
    /**
     * isFinish is an int flag, like isChallenge, and its values come only from callers.
     */
    @DatabaseField(columnName = ISFINISH)
    private     int    isFinish;
    @DatabaseField(columnName = USERID)
    private     int    userId;
    @DatabaseField(columnName = LEVEL)
    private     int    level;
    @DatabaseField(columnName = ZEROTIME)
    private     int    zeroTime;

    public void setAvgFrequency(int avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setFinishTargetCount(int finishTargetCount) {
        this.finishTargetCount = finishTargetCount;
    }

    public void setFinishTargetDuration(int finishTargetDuration) {
        this.finishTargetDuration = finishTargetDuration;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupTrains(String groupTrains) {
        this.groupTrains = groupTrains;
    }

    /**
     * Setting the statistics or the heart-rate list changes nothing in the stored row, so a caller
     * must set them again after every load if they are needed.
     */
    public void setHeartRateStat(RopeV2HeartRatesStatisticsBean heartRateStat) {
        this.heartRateStat = heartRateStat;
    }

    public void setHeartRates(List<RopeV2HeartRatesInfo> heartRates) {
        this.heartRates = heartRates;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChallenge(int isChallenge) {
        this.isChallenge = isChallenge;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setMaxContinueCount(int maxContinueCount) {
        this.maxContinueCount = maxContinueCount;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setOfflineType(int offlineType) {
        this.offlineType = offlineType;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTripRopeCount(int tripRopeCount) {
        this.tripRopeCount = tripRopeCount;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setZeroTime(int zeroTime) {
        this.zeroTime = zeroTime;
    }

    /**
     * Also prints heartRates and heartRateStat, so the text can show data that is not in the
     * stored row.
     */
    @Override
    public String toString() {
        return "RopeV2RowDetailBean{" +
                       "zeroTime=" + zeroTime +
                       ", s_id=" + s_id +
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
                       ", macNo='" + macNo + '\'' +
                       ", offlineType=" + offlineType +
                       ", avgFrequency=" + avgFrequency +
                       ", groupId=" + groupId +
                       ", courseName='" + courseName + '\'' +
                       ", courseNo='" + courseNo + '\'' +
                       ", frequency=" + frequency +
                       ", groupTrains='" + groupTrains + '\'' +
                       ", maxContinueCount=" + maxContinueCount +
                       ", modeType=" + modeType +
                       ", tripRopeCount=" + tripRopeCount +
                       ", finishTargetCount=" + finishTargetCount +
                       ", finishTargetDuration=" + finishTargetDuration +
                       ", isFinish=" + isFinish +
                       ", courseCount=" + courseCount +
                       ", level=" + level +
                       ", deviceName='" + deviceName + '\'' +
                       ", courseType='" + courseType + '\'' +
                       ", heartRates=" + heartRates +
                       ", heartRateStat=" + heartRateStat +
                       '}';
    }

    /**
     * Same newest-first rule as the heart-rate record. If o starts at 500 and this at 300, the
     * result is 200, so this goes after o.
     */
    @Override
    public int compareTo(@NonNull RopeV2RowDetailBean o) {
        return o.getStartTime() - this.startTime;
    }
}
