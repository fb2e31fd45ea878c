/*
 * Persists one weight target per row through ORMLite, with public C_ constants naming each column.
 * A target carries goal, start and finish weights, a type code, a description, a cloud flag, a
 * difference, a day count, four dates, a status, a detail id, a difficulty, and today's plan name
 * and energy text. Three constructors cover a bare local target, a target given both its row and
 * target ids, and a full copy of every field; a fourth, with no arguments, is the one ORMLite
 * uses. getNewtargetType translates the stored type code into another numbering, and the two
 * today-text getters never return null.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * 体脂秤设置目标
 */
@DatabaseTable(tableName = "table_13")
public class ScalesSetTarget implements Serializable {
    public final static String C_ID = "c_01";
    public final static String C_USER_ID = "c_02";
    public final static String C_TARGET_TYPE = "c_04";
    public final static String C_TARGET_WEIGHT = "c_05";
    public final static String C_TARGET_DESC = "c_06";
    public final static String C_IS_CLOUD = "c_07";
    public final static String C_TARGET_ID = "c_08";
    public final static String C_TARGET_DIFF = "c_09";
    public final static String C_TARGET_DAYS = "c_10";
    public final static String C_TARGET_UPDATE_TIME = "c_11";
    public final static String C_TARGET_OVER_TIME = "c_12";
    public final static String C_TARGET_START_WEIGHT = "c_13";
    public final static String C_FINISH_TIME = "c_14";
    public final static String C_STATUS = "c_15";
    public final static String C_FINISH_WEIGHT = "c_16";
    public final static String C_START_TIME = "c_17";
    public final static String C_DETAIL_ID = "c_18";
    public final static String C_DIFFICLUT = "c_19";
    public final static String C_TODAY_PLAN_NAME = "c_20";
    public final static String C_TODAY_ENERGY = "c_21";

    // 主键id
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;

    /**
     * targetId is a plain column separate from the generated key id; the four-argument constructor
     * sets it to 0.
     */
    @DatabaseField(columnName = C_TARGET_ID)
    private long targetId;

    @DatabaseField(columnName = C_USER_ID, canBeNull = false, defaultValue = "0")
    private int userId;

    @DatabaseField(columnName = C_TARGET_TYPE, defaultValue = "1")
    private short targetType;

    @DatabaseField(columnName = C_TARGET_WEIGHT)
    private float targetWeight;

    /**
     * The explicit 0.f initialiser here, like the one on targetDays, matches the Java default;
     * difficulty below is the only numeric field that starts at a non-zero value.
     */
    @DatabaseField(columnName = C_TARGET_START_WEIGHT)
    private float startWeight =0.f;

    @DatabaseField(columnName = C_TARGET_DESC)
    private String targetDesc;

    /**
     * A Boolean object rather than a boolean, so it can be null through setIsCloud or the full
     * constructor; getIsCloud then returns null, and unboxing that result to boolean throws a
     * NullPointerException.
     */
    @DatabaseField(columnName = C_IS_CLOUD)
    private Boolean isCloud = false;

    @DatabaseField(columnName = C_TARGET_DIFF)
    private float targetDiff;

    @DatabaseField(columnName = C_TARGET_DAYS)
    private int targetDays = 0;

    /**
     * The four Date columns declare a "yyyy-MM-dd HH:mm:ss" format, which has second precision and
     * no time zone; all four stay null unless they are set.
     */
    @DatabaseField(columnName = C_TARGET_UPDATE_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date targetUpdateTime;

    @DatabaseField(columnName = C_TARGET_OVER_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date targetTime;

    @DatabaseField(columnName = C_FINISH_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date finishTime;

    @DatabaseField(columnName = C_START_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @DatabaseField(columnName = C_STATUS)
    private int status;

    @DatabaseField(columnName = C_FINISH_WEIGHT)
    private float finishWeight;

    @DatabaseField(columnName = C_DETAIL_ID)
    private int detailId;
    /**
     * Starts at 1 for new objects, but unlike userId and targetType the column declares no
     * defaultValue.
     */
    @DatabaseField(columnName = C_DIFFICLUT)
    private int difficulty = 1;
    /**
     * These two text fields may be null; their getters turn null into an empty string, while
     * toString prints the raw field.
     */
    @DatabaseField(columnName = C_TODAY_PLAN_NAME)
    private String todayPlanName;
    @DatabaseField(columnName = C_TODAY_ENERGY)
    private String todayEnergy;

    public int getDetailId() {
        return detailId;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public float getFinishWeight() {
        return finishWeight;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsCloud() {
        return isCloud;
    }

    /**
     * 将存储的目标类型转换为新的目标类型值
     */
    public int getNewtargetType() {
        // Maps stored type 1 to 1, 2 to 2 and 3 to 0; any other value, such as 0 or 4, falls
        // through to 1, so an unset type and a type-1 target both yield 1.
        if (targetType == 1) {
            return 1;
        } else if (targetType == 2) {
            return 2;
        } else if (targetType == 3) {
            return 0;
        }
        return 1;
    }

    public Date getStartTime() {
        return startTime;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetDays() {
        return targetDays;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public float getTargetDiff() {
        return targetDiff;
    }

    public long getTargetId() {
        return targetId;
    }

    public Date getTargetTime() {
        return targetTime;
    }

    public short getTargetType() {
        return targetType;
    }

    public Date getTargetUpdateTime() {
        return targetUpdateTime;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public String getTodayEnergy() {
        // Returning "" for null lets callers concatenate or compare the result without a null
        // check; getTodayPlanName below does the same.
        if (todayEnergy == null) {
            return "";
        }
        return todayEnergy;
    }

    public String getTodayPlanName() {
        if (todayPlanName == null) {
            return "";
        }
        return todayPlanName;
    }

    public int getUserId() {
        return userId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishWeight(float finishWeight) {
        this.finishWeight = finishWeight;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsCloud(Boolean cloud) {
        isCloud = cloud;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetDays(int targetDays) {
        this.targetDays = targetDays;
    }

    public void setTargetDesc(String targetDesc) {
        this.targetDesc = targetDesc;
    }

    public void setTargetDiff(float targetDiff) {
        this.targetDiff = targetDiff;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetTime(Date targetTime) {
        this.targetTime = targetTime;
    }

    public void setTargetType(short targetType) {
        this.targetType = targetType;
    }

    public void setTargetUpdateTime(Date targetUpdateTime) {
        this.targetUpdateTime = targetUpdateTime;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public void setTodayPlanName(String todayPlanName) {
        this.todayPlanName = todayPlanName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Wraps the three String fields in single quotes, so a null one shows as 'null', and prints
     * Dates with Date.toString rather than the column format.
     */
    @Override
    public String toString() {
        return "ScalesSetTarget{" +
                "id=" + id +
                ", targetId=" + targetId +
                ", userId=" + userId +
                ", targetType=" + targetType +
                ", targetWeight=" + targetWeight +
                ", startWeight=" + startWeight +
                ", targetDesc='" + targetDesc + '\'' +
                ", isCloud=" + isCloud +
                ", targetDiff=" + targetDiff +
                ", targetDays=" + targetDays +
                ", targetUpdateTime=" + targetUpdateTime +
                ", targetTime=" + targetTime +
                ", finishTime=" + finishTime +
                ", startTime=" + startTime +
                ", status=" + status +
                ", finishWeight=" + finishWeight +
                ", detailId=" + detailId +
                ", difficulty=" + difficulty +
                ", todayPlanName='" + todayPlanName + '\'' +
                ", todayEnergy='" + todayEnergy + '\'' +
                '}';
    }

    /**
     * ORMLite calls this no-argument constructor to build objects from query rows; the other
     * constructors would otherwise suppress the implicit one.
     */
    public ScalesSetTarget() {
    }

    /**
     * The primitive isCloud argument is boxed into the Boolean field, so this path never stores
     * null there; startWeight, targetDays and difficulty keep their initial values of 0, 0 and 1.
     */
    public ScalesSetTarget(long id, long targetId, int userId, short targetType, float targetWeight, String targetDesc, boolean isCloud) {
        this.id = id;
        this.targetId = targetId;
        this.userId = userId;
        this.targetType = targetType;
        this.targetWeight = targetWeight;
        this.targetDesc = targetDesc;
        this.isCloud = isCloud;
    }

    /**
     * Sets id and targetId to 0 so that ORMLite treats the object as new and generates the key on
     * create; isCloud is false and every date stays null.
     */
    public ScalesSetTarget(int userId, short targetType, float targetWeight, String targetDesc) {
        this.id = 0;
        this.userId = userId;
        this.targetId = 0;
        this.targetType = targetType;
        this.targetWeight = targetWeight;
        this.targetDesc = targetDesc;
        this.isCloud = false;
    }

    /**
     * Copies every field as given, without checks, so a null Boolean or Date, or a difficulty
     * other than 1, passes straight into the object.
     */
    public ScalesSetTarget(long id, long targetId, int userId, short targetType, float targetWeight, float startWeight, String targetDesc, Boolean isCloud, float targetDiff, int targetDays, Date targetUpdateTime, Date targetTime, Date finishTime, Date startTime, int status, float finishWeight, int detailId, int difficulty, String todayPlanName, String todayEnergy) {
        this.id = id;
        this.targetId = targetId;
        this.userId = userId;
        this.targetType = targetType;
        this.targetWeight = targetWeight;
        this.startWeight = startWeight;
        this.targetDesc = targetDesc;
        this.isCloud = isCloud;
        this.targetDiff = targetDiff;
        this.targetDays = targetDays;
        this.targetUpdateTime = targetUpdateTime;
        this.targetTime = targetTime;
        this.finishTime = finishTime;
        this.startTime = startTime;
        this.status = status;
        this.finishWeight = finishWeight;
        this.detailId = detailId;
        this.difficulty = difficulty;
        this.todayPlanName = todayPlanName;
        this.todayEnergy = todayEnergy;
    }
}
