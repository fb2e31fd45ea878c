/*
 * Maps one rope-jump session row of table_90 through ORMLite, holding the count, duration, energy,
 * target and challenge settings, course data and device details of a single session. Scalar values
 * are persisted columns. The heart-rate data, the keep and speed lists and the group trains live
 * only in memory as typed objects, and the three lists sit beside stored string forms in
 * keepListJson, speedListJson and groupTrainsJson. The class never converts between a list and its
 * string, so whoever loads or saves a row has to fill each side. Sessions sort newest first by
 * start time, and two helpers format the session's start and end for display.
 */
package com.fenvatia.haoqing.dralerex.db;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

/**
 * 跳绳详情
 */
@DatabaseTable(tableName = "table_90")
public class RopeV2RowDetailBean implements Serializable, Comparable<RopeV2RowDetailBean> {

    /**
     * The field annotations and any query that filters on a column share these names, so editing a
     * value here renames the stored column.
     */
    public static final String S_ID = "c_00";
    public static final String ID = "c_01"; /// 每次跳绳的唯一标识
    public static final String USERID = "c_02";
    public static final String CHALLENGEID = "c_03";
    public static final String CHALLENGESTATUS = "c_04";
    public static final String COUNT = "c_05"; // 跳绳个数
    public static final String DURATION = "c_06"; // 持续时间
    public static final String ENERGY = "c_07"; // 消耗的能量
    public static final String ISCHALLENGE = "c_08";
    public static final String TARGETCOUNT = "c_09";
    public static final String TARGETDURATION = "c_10";
    public static final String TARGETTYPE = "c_11";
    public static final String STARTTIME = "c_12"; // 开始时间
    public static final String UPDATETIME = "c_13"; // 更新时间
    public static final String MACNO = "c_14";
    public static final String OFFILNE_TYPE = "c_15";
    public static final String AVGFREQUENCY = "c_16";
    public static final String GROUPID = "c_17";
    public static final String COURSENAME = "c_18";
    public static final String COURSENO = "c_19";
    public static final String FREQUENCY = "c_20";
    public static final String GROUPTRAINS = "c_21";
    public static final String MAXCOUNT = "c_22";
    public static final String MODETYPE = "c_23";
    public static final String TRIPCOUNT = "c_24";
    public static final String FINISHTARGETCOUNT = "c_25";
    public static final String FINISHTARGETDURATION = "c_26";
    public static final String ISFINISH = "c_27";
    public static final String ZEROTIME = "c_28";
    public static final String LEVEL = "c_29";
    public static final String COURSECOUNT = "c_30";
    public static final String DEVICENAME = "c_31"; // 设备名
    public static final String COURSE_TYPE = "c_32"; // 模式
    public static final String KEEP_LIST = "c_33"; // 保持列表
    public static final String SPEED_LIST = "c_34"; // 速度列表
    public static final String MAX_SPEED = "c_35"; // 最高速度
    public static final String AVG_KEEP = "c_36"; // 平均连跳
    /**
     * ORMLite assigns this on insert, so it is 0 on a new object; id below is a separate value set
     * by the caller, and nothing marks it unique, so it may repeat across rows.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    private int s_id;       //跳绳详情id


    @DatabaseField(columnName = ID)
    private int id;    //The rope jump id

    @DatabaseField(columnName = USERID)
    private int userId;    //Users id

    @DatabaseField(columnName = CHALLENGEID)
    private int challengeId;    //User challenge id

    @DatabaseField(columnName = CHALLENGESTATUS)
    private int challengeStatus;    //User challenge status

    @DatabaseField(columnName = COUNT)
    private int count;    //Rope number

    /**
     * getShowEndTime adds this to startTime, so it must use the same seconds unit.
     */
    @DatabaseField(columnName = DURATION)
    private int duration;    //Duration

    @DatabaseField(columnName = ENERGY)
    private float energy;    //energy

    @DatabaseField(columnName = ISCHALLENGE)
    private int isChallenge;    // Is the user challenge mode

    @DatabaseField(columnName = TARGETCOUNT)
    private int targetCount;    //Target number

    @DatabaseField(columnName = TARGETDURATION)
    private int targetDuration;    //Target duration

    @DatabaseField(columnName = TARGETTYPE)
    private int targetType;    //type of target

    /**
     * The value is in seconds, not milliseconds: getShowTime and getShowEndTime multiply it by
     * 1000L before building a Date.
     */
    @DatabaseField(columnName = STARTTIME)
    private int startTime;    //Start time

    @DatabaseField(columnName = UPDATETIME)
    private int updateTime;    //Update time

    @DatabaseField(columnName = MACNO)
    private String macNo;  //SN

    /**
     * A freshly built object starts at 0, and ORMLite writes whatever value is set when the row is
     * saved.
     */
    @DatabaseField(columnName = OFFILNE_TYPE)
    private int offlineType = 0;

    @DatabaseField(columnName = AVGFREQUENCY)
    private int avgFrequency;

    @DatabaseField(columnName = GROUPID)
    private int groupId; //组合id

    @DatabaseField(columnName = COURSENAME)
    private String courseName; //课程名称

    @DatabaseField(columnName = COURSENO)
    private String courseNo; //课程编号

    @DatabaseField(columnName = FREQUENCY)
    private int frequency; //频率

    /**
     * This is the stored text that sits beside groupTrains: setGroupTrains does not update it, and
     * getGroupTrains does not read it.
     */
    @DatabaseField(columnName = GROUPTRAINS)
    private String groupTrainsJson;

    @DatabaseField(columnName = MAXCOUNT)
    private int maxContinueCount; //最大连跳个数

    @DatabaseField(columnName = MODETYPE)
    private int modeType;

    @DatabaseField(columnName = TRIPCOUNT)
    private int tripRopeCount;

    @DatabaseField(columnName = FINISHTARGETCOUNT)
    private int finishTargetCount;

    @DatabaseField(columnName = FINISHTARGETDURATION)
    private int finishTargetDuration;

    @DatabaseField(columnName = ISFINISH)
    private int isFinish; //是否完成

    @DatabaseField(columnName = ZEROTIME)
    private int zeroTime;

    @DatabaseField(columnName = LEVEL)
    private int level;

    @DatabaseField(columnName = COURSECOUNT)
    private int courseCount; // 课程次数

    /**
     * defaultValue gives this column a default of 0 in the table ORMLite creates; maxSpeed and
     * avgContinueCount below are declared the same way.
     */
    @DatabaseField(columnName = COURSE_TYPE, defaultValue = "0")
    private int courseType; //课程模式
    /**
     * This is the stored text for the keep list. continueArr holds the typed list, and this class
     * never derives one from the other.
     */
    @DatabaseField(columnName = KEEP_LIST)
    private String keepListJson; //保持列表

    /**
     * This is the stored text for the speed list. speeds holds the typed list, and nothing here
     * keeps the two in step.
     */
    @DatabaseField(columnName = SPEED_LIST)
    private String speedListJson; //速度列表

    @DatabaseField(columnName = DEVICENAME)
    private String deviceName; // 设备名

    @DatabaseField(columnName = MAX_SPEED, defaultValue = "0")
    private int maxSpeed; // 最高速度

    @DatabaseField(columnName = AVG_KEEP, defaultValue = "0")
    private int avgContinueCount; // 平均连跳


    private List<RopeV2HeartRatesInfo> heartRates;  //心率

    private RopeV2HeartRatesStatisticsBean heartRateStat;  //心率

    private List<DradeFenKeepBean> continueArr; //保持列表

    private List<DradeFenSpeedBean> speeds; //速度列表

    private List<RopeV2GroupTrainsBean> groupTrains; //每个动作列表


    public RopeV2RowDetailBean() {
    }

    public int getAvgContinueCount() {
        return avgContinueCount;
    }

    public void setAvgContinueCount(int avgContinueCount) {
        this.avgContinueCount = avgContinueCount;
    }

    public int getAvgFrequency() {
        return avgFrequency;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public int getChallengeStatus() {
        return challengeStatus;
    }

    /**
     * Returns a new empty list when the field is unset, so callers never see null. Adding to that
     * fresh list stores nothing; only setContinueArr changes the field.
     */
    public List<DradeFenKeepBean> getContinueArr() {
        return continueArr == null ? new ArrayList<>() : continueArr;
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

    /**
     * Same null handling as getContinueArr: an unset field yields a fresh empty list, and
     * groupTrainsJson is never consulted.
     */
    public List<RopeV2GroupTrainsBean> getGroupTrains() {
        return groupTrains == null ? new ArrayList<>() : groupTrains;
    }

    public String getGroupTrainsJson() {
        return groupTrainsJson;
    }

    /**
     * Unlike the list getters, this returns null when nothing was set, which is the state right
     * after a database load.
     */
    public RopeV2HeartRatesStatisticsBean getHeartRateStat() {
        return heartRateStat;
    }

    /**
     * This may also return null, since there is no empty-list fallback and no stored column to
     * load from.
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

    public String getKeepListJson() {
        return keepListJson;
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

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getModeType() {
        return modeType;
    }

    public int getOfflineType() {
        return offlineType;
    }

    public int getS_id() {
        return s_id;
    }

    /**
     * The end time is start plus duration in seconds, e.g. startTime 1,000 and duration 90 give
     * 1,090 s, or 1,090,000 ms. It uses the same pattern as getShowTime, so the two strings line
     * up.
     */
    public String getShowEndTime() {
        return DateUtils2.formatWithPattern(new Date((startTime + duration) * 1000L), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    /**
     * Formats only the start. The 1000L factor makes the multiplication long, so the millisecond
     * value does not wrap.
     */
    public String getShowTime() {
        return DateUtils2.formatWithPattern(new Date(startTime * 1000L), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public String getSpeedListJson() {
        return speedListJson;
    }

    /**
     * Returns an empty list, built fresh on each call, when no speeds were set; changes to that
     * list are not kept.
     */
    public List<DradeFenSpeedBean> getSpeeds() {
        return speeds == null ? new ArrayList<>() : speeds;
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

    public void setAvgFrequency(int avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    /**
     * Stores the caller's list reference itself, so getContinueArr later hands back that same list
     * and outside changes to it show through.
     */
    public void setContinueArr(List<DradeFenKeepBean> continueArr) {
        this.continueArr = continueArr;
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

    public void setGroupTrains(List<RopeV2GroupTrainsBean> groupTrains) {
        this.groupTrains = groupTrains;
    }

    public void setGroupTrainsJson(String groupTrainsJson) {
        this.groupTrainsJson = groupTrainsJson;
    }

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

    /**
     * Changes only the stored string; continueArr keeps whatever list it held before.
     */
    public void setKeepListJson(String keepListJson) {
        this.keepListJson = keepListJson;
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

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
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

    /**
     * Changes only the stored string; speeds is left as it was, so set both when a row is to be
     * saved and shown.
     */
    public void setSpeedListJson(String speedListJson) {
        this.speedListJson = speedListJson;
    }

    public void setSpeeds(List<DradeFenSpeedBean> speeds) {
        this.speeds = speeds;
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
     * Prints the stored columns plus the heart-rate objects. The speeds and keeps entries show the
     * stored strings rather than the typed lists, and avgContinueCount is not included.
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
                ", speeds=" + speedListJson +
                ", keeps=" + keepListJson +
                ", maxSpeed=" + maxSpeed +
                '}';
    }

    /**
     * Sorts newest first: a session starting at 500 compared with one at 800 returns 300, which
     * places the 800 session ahead.
     */
    @Override
    public int compareTo(@NonNull RopeV2RowDetailBean o) {
        return o.startTime - this.startTime;
    }

}
