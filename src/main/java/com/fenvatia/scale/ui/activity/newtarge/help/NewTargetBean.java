/*
 * A weight target record that ORMLite persists to table "table_68", with every column name kept as
 * a constant for use in queries. Scalar fields are stored as they are. The week goals and the
 * adjustment records are stored as JSON text and turned into lists of the nested beans on read
 * through fastjson. Fields without a DatabaseField annotation live only in memory. The int code
 * groups encode the target direction, the overall status and each week's status, and the progress
 * view compares them against this bean's getters.
 */
package com.fenvatia.scale.ui.activity.newtarge.help;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 目标
 * 对应数据库表：table_68 目标表
 */
@DatabaseTable(tableName = "table_68")
public class NewTargetBean implements Serializable {

    /**
     * Codes held in targetType. The column default of -1 matches none of them, so a row stored
     * without a type equals none of these codes when read back.
     */
    public static final int NEW_TARGET_TYPE_HEIGHT = 0; // 增轻
    public static final int NEW_TARGET_TYPE_LOW = 1; // 减脂
    public static final int NEW_TARGET_TYPE_KEEP = 2; // 保持

    /**
     * Codes for the whole target's status field.
     */
    public static final int NEW_TARGET_STATUS_UNDERWAY = 0; // 进行中
    public static final int NEW_TARGET_STATUS_SUCC = 1; // 成功
    public static final int NEW_TARGET_STATUS_FAIL = 2; // 失败

    /**
     * Codes for WeekGoalsBean.status. They use the same numbers as the overall status codes but
     * are a separate group.
     */
    public static final int NEW_TARGET_WEEK_STATUS_UNDERWAY = 0; // 进行中
    public static final int NEW_TARGET_WEEK_STATUS_SUCC = 1; // 成功
    public static final int NEW_TARGET_WEEK_STATUS_FAIL = 2; // 失败

    public static final int TRAIN_TYPE_TARGET_RECOMMEND = 1;
    public static final int TRAIN_TYPE_SPORT_PLAN = 2;

    /**
     * Each field below is bound to its column through these strings, so changing a value moves the
     * field to a different column name in "table_68".
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_TARGET_TYPE = "c_04";//增轻、降体重、保持 1降体重、0增体重、2保持
    public static final String C_TARGET_WEIGHT = "c_05";
    public static final String C_START_WEIGHT = "c_06";
    public static final String C_START_BMI = "c_07";
    public static final String C_TARGET_ID = "c_08";
    public static final String C_TARGET_STATUS = "c_09"; // 目标状态 0:进行中,1:成功,2:失败
    public static final String C_START_DATE = "c_10";
    public static final String C_END_DATE = "c_11";
    public static final String C_MIN_WEIGHT = "c_12";
    public static final String C_MAX_WEIGHT = "c_13";
    public static final String C_TOTAL_WEEK = "c_14";
    public static final String C_WEEK_SUB_WEIGHT = "c_15";
    public static final String C_EVALUATETYPE = "c_16";//区间评估 0健康降脂，1普通减脂，2轻度减脂
    public static final String C_WEIGHT_GOALS = "c_17";
    public static final String C_WEIGHT_AJUSTRECORDS = "c_18";
    public static final String C_REAL_END_WEIGHT = "c_19";//实际结束体重
    public static final String C_REAL_END_DATE = "c_20";//实际目标结束日期
    public static final String C_DAILY_SUB_WEIGHT = "c_21";//日均减少体重
    public static final String C_HAS_ADD_WEIGHT = "c_22";//是否使用体重估算
    public static final String C_SLOGAN = "c_23";//标语
    public static final String C_IS_FAT_RECOMMEND = "c_24";//是否是减脂推荐
    public static final String C_CURRENT_WEEK = "c_25";// 当前周数
    public static final String C_CURRENT_WEEK_TARGET_WEIGHT = "c_26";// 当前周数目标体重
    public static final String C_RECIPE_TYPE = "c_27";// 食谱类型
    public static final String C_TRAIN_PLAN_TYPE = "c_28";// 运动计划类型
    /**
     * generatedId lets ORMLite assign the primary key on insert, so id stays 0 on a bean that has
     * not been created yet.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;
    @DatabaseField(columnName = C_USER_ID)
    private int userId;
    /**
     * Stored under C_TARGET_ID; the field and column names differ, so queries must use the
     * constant.
     */
    @DatabaseField(columnName = C_TARGET_ID)
    private int planId;
    @DatabaseField(columnName = C_START_WEIGHT)
    private float startWeight;
    /**
     * Stored under C_START_BMI, so this holds the BMI at the start, not the current BMI kept in
     * currBmi.
     */
    @DatabaseField(columnName = C_START_BMI)
    private float bmi;
    /**
     * Stored under C_TARGET_WEIGHT.
     */
    @DatabaseField(columnName = C_TARGET_WEIGHT)
    private float planEndWeight;
    /**
     * defaultValue "-1" is the column default and matches none of the target type codes.
     */
    @DatabaseField(columnName = C_TARGET_TYPE, defaultValue = "-1")
    private int targetType;
    @DatabaseField(columnName = C_TARGET_STATUS)
    private int status; // 0进行中，1成功，2失败
    /**
     * Dates are stored as plain ints; this class never interprets them.
     */
    @DatabaseField(columnName = C_START_DATE)
    private int planStartDate;
    @DatabaseField(columnName = C_END_DATE)
    private int planEndDate;
    @DatabaseField(columnName = C_MIN_WEIGHT)
    private float minWeight;
    @DatabaseField(columnName = C_MAX_WEIGHT)
    private float maxWeight;
    @DatabaseField(columnName = C_TOTAL_WEEK)
    private int totalWeek;
    /**
     * The progress view uses this bean-level value as the threshold for every underway week, not
     * the value on each WeekGoalsBean.
     */
    @DatabaseField(columnName = C_WEEK_SUB_WEIGHT)
    private float weeklySubWeight;
    @DatabaseField(columnName = C_EVALUATETYPE)
    private int evaluateType; //区间评估 0健康降脂，1普通减脂，2轻度减脂
    /**
     * JSON text of the week list. It is the only form of the weeks that is persisted, and
     * getWeekGoals parses it when the weekGoals field is null.
     */
    @DatabaseField(columnName = C_WEIGHT_GOALS)
    private String weekGoalsGson;
    /**
     * JSON text of the adjustment list, read by getAjustRecord in the same way as weekGoalsGson.
     */
    @DatabaseField(columnName = C_WEIGHT_AJUSTRECORDS)
    private String ajustRecordGson;
    @DatabaseField(columnName = C_REAL_END_WEIGHT)
    private float realEndWeight;
    @DatabaseField(columnName = C_REAL_END_DATE)
    private int realEndDate;
    @DatabaseField(columnName = C_DAILY_SUB_WEIGHT)
    private float dailySubWeight;
    @DatabaseField(columnName = C_HAS_ADD_WEIGHT)
    private int hasAddWeight;
    @DatabaseField(columnName = C_SLOGAN)
    private String slogan;
    @DatabaseField(columnName = C_IS_FAT_RECOMMEND)
    private int isFatRecommend;//是否是减脂推荐
    @DatabaseField(columnName = C_CURRENT_WEEK)
    private int currentWeek;
    @DatabaseField(columnName = C_CURRENT_WEEK_TARGET_WEIGHT)
    private float currentWeekTargetWeight;
    @DatabaseField(columnName = C_RECIPE_TYPE)
    private int recipeType;
    @DatabaseField(columnName = C_TRAIN_PLAN_TYPE)
    private int trainplanType;
    /**
     * This field and those below carry no DatabaseField, so ORMLite neither writes nor reads them.
     * Because they are not transient, Java serialization still includes them.
     */
    private int confidenceGrade;
    /**
     * When set, this list takes priority over weekGoalsGson in getWeekGoals. setWeekGoals does not
     * rewrite the JSON string, so the two can differ, and only the string is stored.
     */
    private List<WeekGoalsBean> weekGoals;
    private List<AjustRecordBean> ajustRecord;
    private boolean isCalendarRefresh;//是否刷新过日历
    private float currWeight;//当前体重
    private float currBmi;
    private String thing;

    public long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getPlanId() {
        return planId;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public float getBmi() {
        return bmi;
    }

    public float getPlanEndWeight() {
        return planEndWeight;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getStatus() {
        return status;
    }

    public int getPlanStartDate() {
        return planStartDate;
    }

    public int getPlanEndDate() {
        return planEndDate;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public float getMaxWeight() {
        return maxWeight;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    public float getWeeklySubWeight() {
        return weeklySubWeight;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public String getWeekGoalsGson() {
        return weekGoalsGson;
    }

    public String getAjustRecordGson() {
        return ajustRecordGson;
    }

    public float getRealEndWeight() {
        return realEndWeight;
    }

    public int getRealEndDate() {
        return realEndDate;
    }

    public float getDailySubWeight() {
        return dailySubWeight;
    }

    /**
     * Returns the in-memory list when present. Otherwise, if weekGoalsGson passes
     * StringUtils.isNotEmpty, it parses the JSON into a new list on every call without keeping it,
     * so edits to that returned list are lost unless written back. When both are absent it returns
     * null.
     */
    public List<WeekGoalsBean> getWeekGoals() {
        if (weekGoals == null && StringUtils.isNotEmpty(weekGoalsGson)) {
            return JSON.parseArray(weekGoalsGson, WeekGoalsBean.class);
        }
        return weekGoals;
    }

    /**
     * Follows the same rule as getWeekGoals: the field wins, else the JSON is parsed into a new
     * unkept list each call, else null.
     */
    public List<AjustRecordBean> getAjustRecord() {
        if (ajustRecord == null && StringUtils.isNotEmpty(ajustRecordGson)) {
            return JSON.parseArray(ajustRecordGson, AjustRecordBean.class);
        }
        return ajustRecord;
    }

    public float getCurrWeight() {
        return currWeight;
    }

    public float getCurrBmi() {
        return currBmi;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getHasAddWeight() {
        return hasAddWeight;
    }

    public int getIsFatRecommend() {
        return isFatRecommend;
    }

    public boolean isCalendarRefresh() {
        return isCalendarRefresh;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public float getCurrentWeekTargetWeight() {
        return currentWeekTargetWeight;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public int getTrainplanType() {
        return trainplanType;
    }

    public int getConfidenceGrade() {
        return confidenceGrade;
    }

    public String getThing() {
        return thing;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setPlanEndWeight(float planEndWeight) {
        this.planEndWeight = planEndWeight;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setPlanEndDate(int planEndDate) {
        this.planEndDate = planEndDate;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    /**
     * Lets int arguments be passed directly; the value is widened to float and lands in the same
     * field as the float overload.
     */
    public void setMaxWeight(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    public void setWeeklySubWeight(float weeklySubWeight) {
        this.weeklySubWeight = weeklySubWeight;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setWeekGoalsGson(String weekGoalsGson) {
        this.weekGoalsGson = weekGoalsGson;
    }

    public void setAjustRecordGson(String ajustRecordGson) {
        this.ajustRecordGson = ajustRecordGson;
    }

    public void setRealEndWeight(float realEndWeight) {
        this.realEndWeight = realEndWeight;
    }

    public void setRealEndDate(int realEndDate) {
        this.realEndDate = realEndDate;
    }

    public void setDailySubWeight(float dailySubWeight) {
        this.dailySubWeight = dailySubWeight;
    }

    public void setWeekGoals(List<WeekGoalsBean> weekGoals) {
        this.weekGoals = weekGoals;
    }

    public void setAjustRecord(List<AjustRecordBean> ajustRecord) {
        this.ajustRecord = ajustRecord;
    }

    public void setCurrWeight(float currWeight) {
        this.currWeight = currWeight;
    }

    public void setCurrBmi(float currBmi) {
        this.currBmi = currBmi;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setHasAddWeight(int hasAddWeight) {
        this.hasAddWeight = hasAddWeight;
    }

    public void setIsFatRecommend(int isFatRecommend) {
        this.isFatRecommend = isFatRecommend;
    }

    /**
     * The field is named isCalendarRefresh, so the parameter name differs and the assignment needs
     * no this prefix.
     */
    public void setCalendarRefresh(boolean calendarRefresh) {
        isCalendarRefresh = calendarRefresh;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setCurrentWeekTargetWeight(float currentWeekTargetWeight) {
        this.currentWeekTargetWeight = currentWeekTargetWeight;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public void setTrainplanType(int trainplanType) {
        this.trainplanType = trainplanType;
    }

    public void setConfidenceGrade(int confidenceGrade) {
        this.confidenceGrade = confidenceGrade;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    /**
     * Prints the weekGoals and ajustRecord fields rather than the getters, so they show null when
     * only the JSON strings are set. slogan, hasAddWeight, confidenceGrade, isCalendarRefresh and
     * thing are not printed.
     */
    @Override
    public String toString() {
        return "NewTargetBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", planId=" + planId +
                ", startWeight=" + startWeight +
                ", bmi=" + bmi +
                ", planEndWeight=" + planEndWeight +
                ", targetType=" + targetType +
                ", status=" + status +
                ", planStartDate=" + planStartDate +
                ", planEndDate=" + planEndDate +
                ", minWeight=" + minWeight +
                ", maxWeight=" + maxWeight +
                ", totalWeek=" + totalWeek +
                ", weeklySubWeight=" + weeklySubWeight +
                ", evaluateType=" + evaluateType +
                ", weekGoalsGson='" + weekGoalsGson + '\'' +
                ", ajustRecordGson='" + ajustRecordGson + '\'' +
                ", realEndWeight=" + realEndWeight +
                ", realEndDate=" + realEndDate +
                ", dailySubWeight=" + dailySubWeight +
                ", weekGoals=" + weekGoals +
                ", ajustRecord=" + ajustRecord +
                ", currWeight=" + currWeight +
                ", currBmi=" + currBmi +
                ", currentWeek=" + currentWeek +
                ", currentWeekTargetWeight=" + currentWeekTargetWeight +
                ", recipeType=" + recipeType +
                ", trainplanType=" + trainplanType +
                ", isFatRecommend=" + isFatRecommend +
                '}';
    }



    /**
     * One week's goal and one element of the list held as JSON in weekGoalsGson. fastjson builds
     * it through the implicit no-arg constructor and these setters, so JSON keys must match the
     * property names. The progress view reads status and startWeight from it.
     */
    public static class WeekGoalsBean implements Serializable{
        private int weekNum; // 第x周
        private int startDate;
        private float startWeight;
        private int endWeight;
        /**
         * The progress view treats 1 as met and 2 as unmet, and judges 0 against the current
         * weight.
         */
        private int status; // 0:进行中,1:成功,2:失败
        /**
         * Parsed and kept per week, but the progress view's met check uses the enclosing bean's
         * weeklySubWeight instead.
         */
        private float weeklySubWeight;
        private float targetWeight;

        public int getEndWeight() {
            return endWeight;
        }

        public int getStartDate() {
            return startDate;
        }

        public float getStartWeight() {
            return startWeight;
        }

        public int getStatus() {
            return status;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public float getWeeklySubWeight() {
            return weeklySubWeight;
        }

        public float getTargetWeight() {
            return targetWeight;
        }

        public void setEndWeight(int endWeight) {
            this.endWeight = endWeight;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setStartWeight(float startWeight) {
            this.startWeight = startWeight;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setTargetWeight(float targetWeight) {
            this.targetWeight = targetWeight;
        }

        public void setWeeklySubWeight(float weeklySubWeight) {
            this.weeklySubWeight = weeklySubWeight;
        }

        /**
         * Prints only five of the seven fields; weeklySubWeight and targetWeight are left out.
         */
        @Override
        public String toString() {
            return "WeekGoalsBean{" +
                    "weekNum=" + weekNum +
                    ", startDate=" + startDate +
                    ", startWeight=" + startWeight +
                    ", endWeight=" + endWeight +
                    ", status=" + status +
                    '}';
        }
    }


    /**
     * One adjustment entry parsed from ajustRecordGson. It holds values only, with no logic, and
     * like WeekGoalsBean it depends on property names matching the JSON keys.
     */
    public static class AjustRecordBean implements Serializable{
        private int startDate;
        private int endDate;
        private float startWeight;
        private float startBmi;
        private float endWeight;
        private float weeklySubWeight;

        public int getEndDate() {
            return endDate;
        }

        public float getEndWeight() {
            return endWeight;
        }

        public float getStartBmi() {
            return startBmi;
        }

        public int getStartDate() {
            return startDate;
        }

        public float getStartWeight() {
            return startWeight;
        }

        public float getWeeklySubWeight() {
            return weeklySubWeight;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public void setEndWeight(float endWeight) {
            this.endWeight = endWeight;
        }

        public void setStartBmi(float startBmi) {
            this.startBmi = startBmi;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setStartWeight(float startWeight) {
            this.startWeight = startWeight;
        }

        public void setWeeklySubWeight(float weeklySubWeight) {
            this.weeklySubWeight = weeklySubWeight;
        }

        /**
         * Prints all six fields in declaration order.
         */
        @Override
        public String toString() {
            return "AjustRecordBean{" +
                    "startDate=" + startDate +
                    ", endDate=" + endDate +
                    ", startWeight=" + startWeight +
                    ", startBmi=" + startBmi +
                    ", endWeight=" + endWeight +
                    ", weeklySubWeight=" + weeklySubWeight +
                    '}';
        }
    }

}
