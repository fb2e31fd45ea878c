/*
 * Maps one row of the ORMLite table table_66, which stores a user's training tallies for one
 * dateNum: overall total and increment counts, the last and highest grip value with an update
 * time, and separate total and increment counters for finger groups A and B, power groups A to C,
 * wrist and speed training. Every column name comes from the public C_ constants that the
 * annotations reference, so the constants and the stored schema must stay in step. The class only
 * holds state and neither computes nor checks any value, so callers keep each total and its
 * increment consistent.
 */
package com.fenvatia.scale.ui.activity.taldalix.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here; renaming it points ORMLite at a different table, and rows in the
 * old one are no longer read.
 */
@DatabaseTable(tableName = "table_66")
public class TaldalixIncrementBean implements Serializable {

    /**
     * Each annotation below takes its columnName from one of these constants, so changing a value
     * changes which column ORMLite reads and writes, and any query built from the constant follows
     * it. The codes are not in field order: C_LAST_GRIP_UPDATETIME is c_18 while C_LASTGRIPVALUE
     * is c_06.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_DATANUM = "c_03";
    public static final String C_TOTAL_COUNT = "c_04";
    public static final String C_INCREMENT_COUNT = "c_05";
    public static final String C_LASTGRIPVALUE = "c_06";
    public static final String C_MAXGRIPVALUE = "c_07";
    public static final String C_FINGER_INCREMENT_A = "c_08";
    public static final String C_FINGER_INCREMENT_B = "c_09";
    public static final String C_FINGER_TOTAL_COUNT_A = "c_10";
    public static final String C_FINGER_TOTAL_COUNT_B = "c_11";
    public static final String C_POWER_INCREMENT_A = "c_12";
    public static final String C_POWER_INCREMENT_B = "c_13";
    public static final String C_POWER_INCREMENT_C = "c_14";
    public static final String C_POWER_TOTAL_COUNT_A = "c_15";
    public static final String C_POWER_TOTAL_COUNT_B = "c_16";
    public static final String C_POWER_TOTAL_COUNT_C = "c_17";
    public static final String C_LAST_GRIP_UPDATETIME = "c_18";
    public static final String C_SPEED_GROUP_COUNT = "c_19";
    public static final String C_SPEED_MAX_COUNT = "c_20";
    public static final String C_WRIST_GROUP_COUNT = "c_21";
    public static final String C_WRIST_GRIP_COUNT = "c_22";
    public static final String C_SPEED_INCREMENT_GROUP_COUNT = "c_23";
    public static final String C_WRIST_INCREMENt_GROUP_COUNT = "c_24";
    public static final String C_WRIST_GROUP_DURATUON = "c_25";

    /**
     * generatedId has the database assign the key when the row is created, and ORMLite then writes
     * that key back into this field.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;
    /**
     * This is the only column declared NOT NULL, and its default of 0 is what the column holds
     * when an insert leaves it out.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0", columnName = C_USER_ID)
    private int userId;  //用户id
    /**
     * Plain int with no default or nullability rule; the report beans in this package turn their
     * own dateNum into a date by parsing its decimal string with EnumDateFormatter.DATE_NUM.
     */
    @DatabaseField(columnName = C_DATANUM)
    private int dateNum;
    @DatabaseField(columnName = C_TOTAL_COUNT)
    private int totalCount;  //总次数
    /**
     * There is no range check, so a negative increment is stored as given.
     */
    @DatabaseField(columnName = C_INCREMENT_COUNT)
    private int incrementCount; //增量

    /**
     * Grip readings are floats, unlike the int counters, so they keep fractional values as given.
     */
    @DatabaseField(columnName = C_LASTGRIPVALUE)
    private float lastGripValue; //当前值
    /**
     * This class fixes no unit for this long, and setLastGripValue does not touch it, so callers
     * set both fields themselves.
     */
    @DatabaseField(columnName = C_LAST_GRIP_UPDATETIME)
    private long lastGripUpdateTime;
    /**
     * Nothing here compares it with lastGripValue, so a caller must raise it when a new reading is
     * higher.
     */
    @DatabaseField(columnName = C_MAXGRIPVALUE)
    private float maxGripValue;   //最大值

    /**
     * Finger counters come as increment and total pairs for groups A and B. Each pair lives in two
     * separate columns, and no code here links the two values.
     */
    @DatabaseField(columnName = C_FINGER_INCREMENT_A)
    private int fingerIncrementCountA; //A增量
    @DatabaseField(columnName = C_FINGER_TOTAL_COUNT_A)
    private int fingerTotalCountA; //A总量
    @DatabaseField(columnName = C_FINGER_INCREMENT_B)
    private int fingerIncrementCountB;  //B增量
    @DatabaseField(columnName = C_FINGER_TOTAL_COUNT_B)
    private int fingerTotalCountB;  //B总量

    /**
     * Power counters repeat the same increment and total pairing for three groups, A to C, which
     * makes six columns in all.
     */
    @DatabaseField(columnName = C_POWER_INCREMENT_A)
    private int powerIncrementCountA;  //A增量
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_A)
    private int powerTotalCountA;  //A总量
    @DatabaseField(columnName = C_POWER_INCREMENT_B)
    private int powerIncrementCountB;  //B增量
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_B)
    private int powerTotalCountB;  //B总量
    @DatabaseField(columnName = C_POWER_INCREMENT_C)
    private int powerIncrementCountC;  //C增量
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_C)
    private int powerTotalCountC;  //C总量

    /**
     * Wrist training keeps a group count, its own increment, a duration and a grip total: four
     * columns declared out of the order of their codes c_21, c_24, c_25 and c_22.
     */
    @DatabaseField(columnName = C_WRIST_GROUP_COUNT)
    private int wristTrainingGroupCount;       //腕力组数
    @DatabaseField(columnName = C_WRIST_INCREMENt_GROUP_COUNT)
    private int wristIntrementGroupCount;     //腕力  增量 组数

    @DatabaseField(columnName = C_WRIST_GROUP_DURATUON)
    private int wristGroupDuration;       //腕力   总时长
    @DatabaseField(columnName = C_WRIST_GRIP_COUNT)
    private int wristTrainingGripCount;     //腕力次数 总量

    /**
     * Speed training stores a maximum plus a group count and its increment, under codes c_20, c_19
     * and c_23.
     */
    @DatabaseField(columnName = C_SPEED_MAX_COUNT)
    private int speedTrainingMaxCount;     //速度训练  最大的速度
    @DatabaseField(columnName = C_SPEED_GROUP_COUNT)
    private int speedTrainingGroupCount;     //速度训练组数
    @DatabaseField(columnName = C_SPEED_INCREMENT_GROUP_COUNT)
    private int speedIntrementGroupCount;     //速度训练 增量

    /**
     * ORMLite builds each row object through this no-argument constructor before filling the
     * fields from the columns, so it must stay.
     */
    public TaldalixIncrementBean() {
    }

    public int getDateNum() {
        return dateNum;
    }

    public int getFingerIncrementCountA() {
        return fingerIncrementCountA;
    }

    public int getFingerIncrementCountB() {
        return fingerIncrementCountB;
    }

    public int getFingerTotalCountA() {
        return fingerTotalCountA;
    }

    public int getFingerTotalCountB() {
        return fingerTotalCountB;
    }

    /**
     * Returns 0 until the row has been created or loaded, since the field starts at the long
     * default and only the database assigns it.
     */
    public long getId() {
        return id;
    }

    public int getIncrementCount() {
        return incrementCount;
    }

    public long getLastGripUpdateTime() {
        return lastGripUpdateTime;
    }

    public float getLastGripValue() {
        return lastGripValue;
    }

    public float getMaxGripValue() {
        return maxGripValue;
    }

    public int getPowerIncrementCountA() {
        return powerIncrementCountA;
    }

    public int getPowerIncrementCountB() {
        return powerIncrementCountB;
    }

    public int getPowerIncrementCountC() {
        return powerIncrementCountC;
    }

    public int getPowerTotalCountA() {
        return powerTotalCountA;
    }

    public int getPowerTotalCountB() {
        return powerTotalCountB;
    }

    public int getPowerTotalCountC() {
        return powerTotalCountC;
    }

    public int getSpeedIntrementGroupCount() {
        return speedIntrementGroupCount;
    }

    public int getSpeedTrainingGroupCount() {
        return speedTrainingGroupCount;
    }

    public int getSpeedTrainingMaxCount() {
        return speedTrainingMaxCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUserId() {
        return userId;
    }

    public int getWristGroupDuration() {
        return wristGroupDuration;
    }

    public int getWristIntrementGroupCount() {
        return wristIntrementGroupCount;
    }

    public int getWristTrainingGripCount() {
        return wristTrainingGripCount;
    }

    public int getWristTrainingGroupCount() {
        return wristTrainingGroupCount;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setFingerIncrementCountA(int fingerIncrementCountA) {
        this.fingerIncrementCountA = fingerIncrementCountA;
    }

    public void setFingerIncrementCountB(int fingerIncrementCountB) {
        this.fingerIncrementCountB = fingerIncrementCountB;
    }

    public void setFingerTotalCountA(int fingerTotalCountA) {
        this.fingerTotalCountA = fingerTotalCountA;
    }

    public void setFingerTotalCountB(int fingerTotalCountB) {
        this.fingerTotalCountB = fingerTotalCountB;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncrementCount(int incrementCount) {
        this.incrementCount = incrementCount;
    }

    public void setLastGripUpdateTime(long lastGripUpdateTime) {
        this.lastGripUpdateTime = lastGripUpdateTime;
    }

    public void setLastGripValue(float lastGripValue) {
        this.lastGripValue = lastGripValue;
    }

    public void setMaxGripValue(float maxGripValue) {
        this.maxGripValue = maxGripValue;
    }

    public void setPowerIncrementCountA(int powerIncrementCountA) {
        this.powerIncrementCountA = powerIncrementCountA;
    }

    public void setPowerIncrementCountB(int powerIncrementCountB) {
        this.powerIncrementCountB = powerIncrementCountB;
    }

    public void setPowerIncrementCountC(int powerIncrementCountC) {
        this.powerIncrementCountC = powerIncrementCountC;
    }

    public void setPowerTotalCountA(int powerTotalCountA) {
        this.powerTotalCountA = powerTotalCountA;
    }

    public void setPowerTotalCountB(int powerTotalCountB) {
        this.powerTotalCountB = powerTotalCountB;
    }

    public void setPowerTotalCountC(int powerTotalCountC) {
        this.powerTotalCountC = powerTotalCountC;
    }

    public void setSpeedIntrementGroupCount(int speedIntrementGroupCount) {
        this.speedIntrementGroupCount = speedIntrementGroupCount;
    }

    public void setSpeedTrainingGroupCount(int speedTrainingGroupCount) {
        this.speedTrainingGroupCount = speedTrainingGroupCount;
    }

    public void setSpeedTrainingMaxCount(int speedTrainingMaxCount) {
        this.speedTrainingMaxCount = speedTrainingMaxCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWristGroupDuration(int wristGroupDuration) {
        this.wristGroupDuration = wristGroupDuration;
    }

    public void setWristIntrementGroupCount(int wristIntrementGroupCount) {
        this.wristIntrementGroupCount = wristIntrementGroupCount;
    }

    public void setWristTrainingGripCount(int wristTrainingGripCount) {
        this.wristTrainingGripCount = wristTrainingGripCount;
    }

    public void setWristTrainingGroupCount(int wristTrainingGroupCount) {
        this.wristTrainingGroupCount = wristTrainingGroupCount;
    }

    @Override
    public String toString() {
        // Lists every field, including id, by its Java name rather than its column code, so a
        // logged row must be matched to table columns through the C_ constants.
        return "TaldalixIncrementBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", dateNum=" + dateNum +
                ", totalCount=" + totalCount +
                ", incrementCount=" + incrementCount +
                ", lastGripValue=" + lastGripValue +
                ", lastGripUpdateTime=" + lastGripUpdateTime +
                ", maxGripValue=" + maxGripValue +
                ", fingerIncrementCountA=" + fingerIncrementCountA +
                ", fingerTotalCountA=" + fingerTotalCountA +
                ", fingerIncrementCountB=" + fingerIncrementCountB +
                ", fingerTotalCountB=" + fingerTotalCountB +
                ", powerIncrementCountA=" + powerIncrementCountA +
                ", powerTotalCountA=" + powerTotalCountA +
                ", powerIncrementCountB=" + powerIncrementCountB +
                ", powerTotalCountB=" + powerTotalCountB +
                ", powerIncrementCountC=" + powerIncrementCountC +
                ", powerTotalCountC=" + powerTotalCountC +
                ", wristTrainingGroupCount=" + wristTrainingGroupCount +
                ", wristIntrementGroupCount=" + wristIntrementGroupCount +
                ", wristGroupDuration=" + wristGroupDuration +
                ", wristTrainingGripCount=" + wristTrainingGripCount +
                ", speedTrainingMaxCount=" + speedTrainingMaxCount +
                ", speedTrainingGroupCount=" + speedTrainingGroupCount +
                ", speedIntrementGroupCount=" + speedIntrementGroupCount +
                '}';
    }
}
