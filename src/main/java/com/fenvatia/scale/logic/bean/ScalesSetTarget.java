/*
 * Persists a user's weight target as an ORMLite row in table_13: its type, start, goal and finish
 * weights, several dates, a status, a difficulty, and today's diet plan name and energy path.
 * Instances come from an empty constructor, from four- or seven-argument constructors that fill
 * only the core goal fields, or from a constructor that sets every column. Most accessors are
 * plain, but getNewtargetType remaps the stored type code and the two today-plan getters turn null
 * into an empty string. Nothing here validates values or links one field to another.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * <p/>
 * 小秤设置目标警告表
 */
@DatabaseTable(tableName = "table_" + 13)
public class ScalesSetTarget implements Serializable {

    /**
     * 编号
     */
    public static final String C_ID = "c_01";

    /**
     * The four-argument constructor sets this to 0, which ORMLite treats as unset and replaces
     * with a generated value when the row is created.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;

    /**
     * 问答id
     */
    public static final String C_TARGET_ID = "c_08";

    /**
     * A separate long id kept beside the primary key. Both short constructors default it to 0, and
     * nothing here derives it from id.
     */
    @DatabaseField(columnName = C_TARGET_ID)
    private long targetId;

    /**
     * 用户id
     */
    public static final String C_USER_ID = "c_02";

    @DatabaseField(columnName = C_USER_ID, canBeNull = false, defaultValue = "0")
    private int userId;

    /**
     * 目标类型 1:减肥,2:健美3保持
     */
    public static final String C_TARGET_TYPE = "c_04";

    /**
     * The column defaults to 1, but the Java field has no initializer. A bean made with the
     * no-argument constructor therefore holds 0 until the field is set or loaded.
     */
    @DatabaseField(columnName = C_TARGET_TYPE, defaultValue = "1")
    private short targetType;

    /**
     * 目标体重
     */
    public static final String C_TARGET_WEIGHT = "c_05";

    /**
     * Weights are plain floats with no unit or range check, and both targetWeight and startWeight
     * start at 0.
     */
    @DatabaseField(columnName = C_TARGET_WEIGHT)
    private float targetWeight = 0f;

    /**
     * 开始的目标体重
     */
    public static final String C_TARGET_START_WEIGHT = "c_13";

    @DatabaseField(columnName = C_TARGET_START_WEIGHT)
    private float startWeight = 0f;

    /**
     * 目标描述
     */
    public static final String C_TARGET_DESC = "c_06";

    @DatabaseField(columnName = C_TARGET_DESC)
    private String targetDesc;

    /**
     * 是否上传和获取
     */
    public static final String C_IS_CLOUD = "c_07";

    /**
     * This is a Boolean wrapper, not a primitive. The setter or the full constructor can store
     * null, and getIsCloud then returns null, which throws if a caller unboxes it.
     */
    @DatabaseField(columnName = C_IS_CLOUD)
    private Boolean isCloud = false;

    /**
     * 变化幅度（百分比）
     */
    public static final String C_TARGET_DIFF = "c_09";

    @DatabaseField(columnName = C_TARGET_DIFF)
    private float targetDiff;

    /**
     * 目标天数
     */
    public static final String C_TARGET_DAYS = "c_10";

    @DatabaseField(columnName = C_TARGET_DAYS)
    private int targetDays = 0;

    /**
     * 目标更新时间
     */
    public static final String C_TARGET_UPDATE_TIME = "c_11";

    /**
     * All four Date columns share this pattern, which has no fractional-seconds part.
     */
    @DatabaseField(columnName = C_TARGET_UPDATE_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date targetUpdateTime;

    /**
     * 目标完成时间
     */
    public static final String C_TARGET_OVER_TIME = "c_12";

    @DatabaseField(columnName = C_TARGET_OVER_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date targetTime;

    /**
     * 完成时间
     */
    public static final String C_FINISH_TIME = "c_14";

    @DatabaseField(columnName = C_FINISH_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date finishTime;

    /**
     * 开始时间
     */
    public static final String C_START_TIME = "c_17";

    @DatabaseField(columnName = C_START_TIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /**
     * 状态
     */
    public static final String C_STATUS = "c_15";

    @DatabaseField(columnName = C_STATUS)
    private int status;

    /**
     * 完成目标体重
     */
    public static final String C_FINISH_WEIGHT = "c_16";

    @DatabaseField(columnName = C_FINISH_WEIGHT)
    private float finishWeight = 0;

    /**
     *目标的每日细节记载 id
     */
    public static final String C_DETAIL_ID = "c_18";

    @DatabaseField(columnName = C_DETAIL_ID)
    private int detailId = 0;
    /**
     * 问题难度
     */
    public static final String C_DIFFICLUT = "c_19";

    /**
     * difficulty starts at 1 from its initializer, while detailId and finishWeight start at 0;
     * only the full constructor sets all three at once.
     */
    @DatabaseField(columnName = C_DIFFICLUT)
    private int difficulty = 1;


    /**
     * 今日饮食计划名
     */
    public static final String C_TODAY_PLAN_NAME = "c_20";

   /**
    * Neither today-plan string has a column default, so both stay null until set; their getters
    * hide that by returning an empty string.
    */
   @DatabaseField(columnName = C_TODAY_PLAN_NAME)
    private String todayPlanName;

    /**
     * 今日饮食建议路径
     */
    public static final String C_TODAY_ENERGY = "c_21";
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
     * Maps the stored type to another code: 1 stays 1, 2 stays 2, 3 becomes 0, and any other
     * value, including the 0 of an unset field, becomes 1.
     */
    public int getNewtargetType() {
        switch (targetType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 0;
            default:
                return 1;
        }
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
        // A null todayEnergy comes back as an empty string here, though toString still prints it
        // as null.
        return todayEnergy!=null?todayEnergy:"";
    }

    public String getTodayPlanName() {
        return todayPlanName!=null?todayPlanName:"";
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

    public void setIsCloud(Boolean isCloud) {
        this.isCloud = isCloud;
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

    @Override
    public String toString() {
        // Lists every persisted field, printing a literal null for any string or date that is
        // unset.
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
     * ORMLite creates objects through this constructor before filling their fields from a row; it
     * sets nothing beyond the field initializers.
     */
    public ScalesSetTarget() {

    }

    /**
     * Builds a target that is not yet saved: id and targetId are 0, isCloud is false, and every
     * other field keeps its initializer or Java default, such as difficulty 1 and startWeight 0.
     */
    public ScalesSetTarget(int userId, short type, float targetWeight,
                           String targetDesc) {
        super();
        this.id = 0;
        this.userId = userId;
        this.targetId = 0;
        this.targetType = type;
        this.targetWeight = targetWeight;
        this.targetDesc = targetDesc;
        this.isCloud = false;
    }

    /**
     * Sets the same core fields as the four-argument constructor but takes explicit ids and a
     * cloud flag. The primitive boolean is boxed, so isCloud is never null on this path.
     */
    public ScalesSetTarget(long id, long targetId, int userId, short type,
                           float targetWeight, String targetDesc, boolean isCloud) {
        super();
        this.id = id;
        this.targetId = targetId;
        this.userId = userId;
        this.targetType = type;
        this.targetWeight = targetWeight;
        this.targetDesc = targetDesc;
        this.isCloud = isCloud;
    }

    /**
     * Sets every persisted field in one call. Many parameters share a type (several floats, four
     * Dates), so swapped arguments still compile, and callers must match the parameter order
     * exactly. isCloud may be passed as null here.
     */
    public ScalesSetTarget(long id, long targetId, int userId, short type, float targetWeight, float startWeight, String targetDesc, Boolean isCloud, float targetDiff, int targetDays, Date targetUpdateTime, Date targetTime, Date finishTime, Date startTime, int status, float finishWeight, int detailId, int difficulty, String todayPlanName, String todayEnergy) {
        this.id = id;
        this.targetId = targetId;
        this.userId = userId;
        this.targetType = type;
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
