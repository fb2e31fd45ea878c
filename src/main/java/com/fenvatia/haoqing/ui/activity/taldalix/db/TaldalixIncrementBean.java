/*
 * Holds one ORMLite row of per-user training counters in table_66. The row keeps an overall total
 * and increment, the last and maximum grip readings, finger and power counters in lettered slots,
 * and wrist and speed training figures. Column names live in public constants so query code can
 * name columns without literal strings, and each persisted field is bound to one of them by its
 * annotation. ORMLite builds instances with the no-argument constructor and fills them field by
 * field. The accessors do no validation and derive no values.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 *   taldalix 的增量 数据
 */
@DatabaseTable(tableName = "table_66")
public class TaldalixIncrementBean implements Serializable {
    /**
     * Column names do not follow declaration order: the last-grip update time is c_18, and the
     * speed counts are c_19 and c_20. A new column must therefore take an unused name rather than
     * the next number. Changing an existing value makes the field stop matching the column in
     * tables already created.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_DATANUM = "c_03";
    public static final String C_TOTAL_COUNT = "c_04";
    public static final String C_INCREMENT_COUNT = "c_05";

    /**
     * Grip columns hold floats for the last and the highest reading, plus a long for when the last
     * reading was written.
     */
    public static final String C_LASTGRIPVALUE = "c_06";
    public static final String C_LAST_GRIP_UPDATETIME = "c_18";
    public static final String C_MAXGRIPVALUE = "c_07";

    /**
     * Finger counters use two slots, A and B, and each slot has both an increment column and a
     * total column.
     */
    public static final String C_FINGER_INCREMENT_A = "c_08";
    public static final String C_FINGER_INCREMENT_B = "c_09";
    public static final String C_FINGER_TOTAL_COUNT_A = "c_10";
    public static final String C_FINGER_TOTAL_COUNT_B = "c_11";

    /**
     * Power counters use three slots, A to C, again split into increment columns here and total
     * columns just below.
     */
    public static final String C_POWER_INCREMENT_A = "c_12";
    public static final String C_POWER_INCREMENT_B = "c_13";
    public static final String C_POWER_INCREMENT_C = "c_14";

    public static final String C_POWER_TOTAL_COUNT_A = "c_15";
    public static final String C_POWER_TOTAL_COUNT_B = "c_16";
    public static final String C_POWER_TOTAL_COUNT_C = "c_17";
    // 手腕
    public static final String C_WRIST_GROUP_COUNT = "c_21";
    /**
     * Two wrist columns sit apart from the wrist increment and duration columns declared further
     * down, so all four are needed to read the full wrist state.
     */
    public static final String C_WRIST_GRIP_COUNT = "c_22";

    // 速度
    public static final String C_SPEED_MAX_COUNT = "c_20";
    /**
     * Speed columns hold a maximum value and a group count. The speed increment column further
     * down is kept separately from both.
     */
    public static final String C_SPEED_GROUP_COUNT = "c_19";
    // 速度  增量
    public static final String C_SPEED_INCREMENT_GROUP_COUNT = "c_23";
    // 手腕   增量
    public static final String C_WRIST_INCREMENt_GROUP_COUNT = "c_24";
    // 手腕   最大持续时间
    public static final String C_WRIST_GROUP_DURATUON = "c_25";

    /**
     * Every annotated field below maps to exactly one constant above. ORMLite writes the generated
     * key back into id when the object is created, so id reads 0 until then. userId is NOT NULL
     * with a database default of 0. Because all counters are primitives, a row never holds null in
     * them; an unset counter is stored as 0.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;
    // 用户id
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0", canBeNull = false)
    private int userId;
    // 数据日期
    @DatabaseField(columnName = C_DATANUM)
    private int dateNum;
    // 当前计数
    @DatabaseField(columnName = C_TOTAL_COUNT)
    private int totalCount;
    // 当前增量
    @DatabaseField(columnName = C_INCREMENT_COUNT)
    private int incrementCount;
    // 最后一次握力值
    @DatabaseField(columnName = C_LASTGRIPVALUE)
    private float lastGripValue;
    // 最后一次握力值更新时间
    @DatabaseField(columnName = C_LAST_GRIP_UPDATETIME)
    private long lastGripUpdateTime;

    // 最大握力值
    @DatabaseField(columnName = C_MAXGRIPVALUE)
    private float maxGripValue;
    //手指增量a
    @DatabaseField(columnName = C_FINGER_INCREMENT_A)
    private int fingerIncrementCountA;
    //手指增量b
    @DatabaseField(columnName = C_FINGER_INCREMENT_B)
    private int fingerIncrementCountB;
    //手指统计a
    @DatabaseField(columnName = C_FINGER_TOTAL_COUNT_A)
    private int fingerTotalCountA;
    //手指统计b
    @DatabaseField(columnName = C_FINGER_TOTAL_COUNT_B)
    private int fingerTotalCountB;
    //力量增量a
    @DatabaseField(columnName = C_POWER_INCREMENT_A)
    private int powerIncrementCountA;
    //力量增量b
    @DatabaseField(columnName = C_POWER_INCREMENT_B)
    private int powerIncrementCountB;
    //力量增量c
    @DatabaseField(columnName = C_POWER_INCREMENT_C)
    private int powerIncrementCountC;
    //力量统计a
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_A)
    private int powerTotalCountA;
    //力量统计b
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_B)
    private int powerTotalCountB;
    //力量统计c
    @DatabaseField(columnName = C_POWER_TOTAL_COUNT_C)
    private int powerTotalCountC;
    // 增量 手腕持续锻炼组数
    @DatabaseField(columnName = C_WRIST_GROUP_COUNT)
    private int wristTrainingGroupCount;
    // 增量 手腕持续时间
    @DatabaseField(columnName = C_WRIST_GROUP_DURATUON)
    private int wristGroupDuration;
    // 增量 手腕持续锻炼 次数
    @DatabaseField(columnName = C_WRIST_GRIP_COUNT)
    private int wristTrainingGripCount;

    // 持续握力 速度 值
    @DatabaseField(columnName = C_SPEED_MAX_COUNT)
    private int speedTrainingMaxCount;
    //持续握力 速度 持续次数
    @DatabaseField(columnName = C_SPEED_GROUP_COUNT)
    private int         speedTrainingGroupCount;
    // 增量 速度持续训练次数
    @DatabaseField(columnName = C_SPEED_INCREMENT_GROUP_COUNT)
    private int speedIntrementGroupCount;

    // 增量 手腕持续锻炼 组数
    @DatabaseField(columnName = C_WRIST_INCREMENt_GROUP_COUNT)
    private int wristIntrementGroupCount;


    /**
     * ORMLite needs this no-argument constructor to create an instance for each row it reads
     * before it sets the fields.
     */
    public TaldalixIncrementBean() {
    }

    public long getId() {
        return id;
    }

    /**
     * Read as 0 when setUserId was never called, matching the column default.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * A plain int day key with no date checks. Rows for the same user and day are told apart only
     * by whatever the calling queries match on.
     */
    public int getDateNum() {
        return dateNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getIncrementCount() {
        return incrementCount;
    }

    /**
     * Returns the float reading as stored; no unit conversion happens in this class.
     */
    public float getLastGripValue() {
        return lastGripValue;
    }

    /**
     * Only a long value paired with lastGripValue. Nothing here keeps the two in step, so callers
     * must set them together.
     */
    public long getLastGripUpdateTime() {
        return lastGripUpdateTime;
    }

    /**
     * Nothing here compares this value with lastGripValue. Keeping it a maximum is up to the code
     * that calls setMaxGripValue.
     */
    public float getMaxGripValue() {
        return maxGripValue;
    }

    /**
     * Increment and total for a slot are separate fields. Updating one slot means setting both,
     * for example the A increment and the A total.
     */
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
     * Power slots A, B and C each have an increment getter here and a total getter further down,
     * six values in all.
     */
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

    /**
     * Backed by C_WRIST_GROUP_COUNT, while getWristIntrementGroupCount below is backed by
     * C_WRIST_INCREMENt_GROUP_COUNT. The two are stored in different columns.
     */
    public int getWristTrainingGroupCount() {
        return wristTrainingGroupCount;
    }

    public int getWristGroupDuration() {
        return wristGroupDuration;
    }

    public int getWristTrainingGripCount() {
        return wristTrainingGripCount;
    }

    /**
     * Backed by C_SPEED_MAX_COUNT (c_20), whereas getSpeedTrainingGroupCount uses
     * C_SPEED_GROUP_COUNT (c_19).
     */
    public int getSpeedTrainingMaxCount() {
        return speedTrainingMaxCount;
    }

    public int getSpeedTrainingGroupCount() {
        return speedTrainingGroupCount;
    }

    public int getSpeedIntrementGroupCount() {
        return speedIntrementGroupCount;
    }

    public int getWristIntrementGroupCount() {
        return wristIntrementGroupCount;
    }

    /**
     * Setting a nonzero id before an update makes ORMLite target that row. On create, the
     * generated key replaces it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setIncrementCount(int incrementCount) {
        this.incrementCount = incrementCount;
    }

    public void setLastGripValue(float lastGripValue) {
        this.lastGripValue = lastGripValue;
    }

    public void setLastGripUpdateTime(long lastGripUpdateTime) {
        this.lastGripUpdateTime = lastGripUpdateTime;
    }

    public void setMaxGripValue(float maxGripValue) {
        this.maxGripValue = maxGripValue;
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

    public void setWristTrainingGroupCount(int wristTrainingGroupCount) {
        this.wristTrainingGroupCount = wristTrainingGroupCount;
    }

    public void setWristGroupDuration(int wristGroupDuration) {
        this.wristGroupDuration = wristGroupDuration;
    }

    public void setWristTrainingGripCount(int wristTrainingGripCount) {
        this.wristTrainingGripCount = wristTrainingGripCount;
    }

    public void setSpeedTrainingMaxCount(int speedTrainingMaxCount) {
        this.speedTrainingMaxCount = speedTrainingMaxCount;
    }

    public void setSpeedTrainingGroupCount(int speedTrainingGroupCount) {
        this.speedTrainingGroupCount = speedTrainingGroupCount;
    }

    public void setSpeedIntrementGroupCount(int speedIntrementGroupCount) {
        this.speedIntrementGroupCount = speedIntrementGroupCount;
    }

    public void setWristIntrementGroupCount(int wristIntrementGroupCount) {
        this.wristIntrementGroupCount = wristIntrementGroupCount;
    }

    /**
     * Lists every field, with each finger and power increment placed next to its total rather than
     * in declaration order, so a logged row reads slot by slot.
     */
    @Override
    public String toString() {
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
