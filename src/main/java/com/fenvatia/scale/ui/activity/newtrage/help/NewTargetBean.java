/*
 * Holds one weight-target plan both as an ORMLite-mapped table row and as the payload that the
 * target HTTP calls return. The scalar plan values map one-to-one onto columns. The per-week goals
 * and the adjustment records are persisted only as JSON text in two String columns. getWeekGoals
 * and getAjustRecord turn that text into lists of the nested WeekGoalsBean and AjustRecordBean on
 * demand, unless a list was set directly. currWeight and currBmi have no column and live only in
 * memory.
 */
package com.fenvatia.scale.ui.activity.newtrage.help;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import app.date.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The table and column names are opaque codes. ORMLite maps each field to the columnName in its
 * annotation, so queries must use the C_ constants rather than the Java field names.
 */
@DatabaseTable(tableName = "table_68")
public class NewTargetBean implements Serializable{

    /**
     * Codes for targetType (0, 1, 2). The column itself does not restrict values to these.
     */
    public static final int NEW_TARGET_TYPE_HEIGHT = 0;
    public static final int NEW_TARGET_TYPE_LOW = 1;
    public static final int NEW_TARGET_TYPE_KEEP = 2;

    /**
     * Codes for the plan status column. They reuse the numbers 0 to 2, so a raw int alone does not
     * show which code set it came from.
     */
    public static final int NEW_TARGET_STATUS_UNDERWAY = 0;
    public static final int NEW_TARGET_STATUS_SUCC = 1;
    public static final int NEW_TARGET_STATUS_FAIL = 2;

    /**
     * A separate set of week-level codes. Their numbers coincide with the plan status codes above.
     */
    public static final int NEW_TARGET_WEEK_STATUS_UNDERWAY = 0;
    public static final int NEW_TARGET_WEEK_STATUS_SUCC = 1;
    public static final int NEW_TARGET_WEEK_STATUS_FAIL = 2;

    /**
     * Single source of the column names, used by the annotations below. Any query should reference
     * these constants so that a column rename touches only one string.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_TARGET_TYPE = "c_04";
    public static final String C_TARGET_WEIGHT = "c_05";
    public static final String C_START_WEIGHT = "c_06";
    public static final String C_START_BMI = "c_07";
    public static final String C_TARGET_ID = "c_08";
    public static final String C_TARGET_STATUS = "c_09";
    public static final String C_START_DATE = "c_10";
    public static final String C_END_DATE = "c_11";
    public static final String C_MIN_WEIGHT = "c_12";
    public static final String C_MAX_WEIGHT = "c_13";
    public static final String C_TOTAL_WEEK = "c_14";
    public static final String C_WEEK_SUB_WEIGHT = "c_15";
    public static final String C_EVALUATETYPE = "c_16";
    public static final String C_WEIGHT_GOALS = "c_17";
    public static final String C_WEIGHT_AJUSTRECORDS = "c_18";
    public static final String C_REAL_END_WEIGHT = "c_19";
    public static final String C_REAL_END_DATE = "c_20";
    /**
     * ORMLite generates this id: the database assigns it on insert and ORMLite writes it back into
     * the field. A new bean should therefore leave it at 0 before create.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = C_USER_ID)
    private int userId;

    /**
     * planId is stored under C_TARGET_ID and is separate from the local generated id. Its int type
     * matches the planId field that stopTarget, changeTarget and changeKeepTarget send.
     */
    @DatabaseField(columnName = C_TARGET_ID)
    private int planId;


    @DatabaseField(columnName = C_START_WEIGHT)
    private float startWeight;

    @DatabaseField(columnName = C_START_BMI)
    private float bmi;

    @DatabaseField(columnName = C_TARGET_WEIGHT)
    private float planEndWeight;

    /**
     * The column is declared with a default of -1, which is outside the three type codes. The Java
     * field still starts at 0 on a new instance.
     */
    @DatabaseField(columnName = C_TARGET_TYPE, defaultValue = "-1")
    private int targetType;

    @DatabaseField(columnName = C_TARGET_STATUS)
    private int status;

    /**
     * Plan dates are held as plain int values. The same int type is used for the endDate form
     * fields and for the dates in the nested beans.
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

    @DatabaseField(columnName = C_WEEK_SUB_WEIGHT)
    private float weeklySubWeight;

    @DatabaseField(columnName = C_EVALUATETYPE)
    private int evaluateType;

    /**
     * Week goals reach the database only as this JSON text. Calling setWeekGoals alone persists
     * nothing, so setWeekGoalsGson must also be called before saving if the goals are to survive a
     * reload.
     */
    @DatabaseField(columnName = C_WEIGHT_GOALS)
    private String weekGoalsGson;

    /**
     * Adjustment records use the same JSON-text storage, read back through getAjustRecord.
     */
    @DatabaseField(columnName = C_WEIGHT_AJUSTRECORDS)
    private String ajustRecordGson;

    /**
     * The actual end weight and date have columns of their own, apart from planEndWeight and
     * planEndDate. The real outcome can therefore be recorded without overwriting the planned
     * values.
     */
    @DatabaseField(columnName = C_REAL_END_WEIGHT)
    private float realEndWeight;

    @DatabaseField(columnName = C_REAL_END_DATE)
    private int realEndDate;

    /**
     * This field is not annotated, so ORMLite neither stores nor loads it, and a bean read from
     * the table has null here. The field is not transient, though, so Java serialization does
     * write it. The nested classes must therefore implement Serializable, or serializing a bean
     * with a list set would fail.
     */
    private List<WeekGoalsBean> weekGoals;

    private List<AjustRecordBean> ajustRecord;

    /**
     * currWeight and currBmi have no column, so their values are lost whenever the row is saved
     * and reloaded.
     */
    private float currWeight;

    private float currBmi;

    /**
     * Returns the directly set list if there is one. Otherwise, when StringUtil reports the JSON
     * text as not empty, fastjson parses it into a new list on every call without storing it, so
     * edits to that list are not kept. With neither source it returns null.
     */
    public List<AjustRecordBean> getAjustRecord() {
        if (ajustRecord == null && StringUtil.isNotEmpty(ajustRecordGson)) {
            return JSON.parseArray(ajustRecordGson, AjustRecordBean.class);
        }
        return ajustRecord;
    }

    public String getAjustRecordGson() {
        return ajustRecordGson;
    }

    public float getBmi() {
        return bmi;
    }


    public float getCurrBmi() {
        return currBmi;
    }

    public float getCurrWeight() {
        return currWeight;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public long getId() {
        return id;
    }

    public float getMaxWeight() {
        return maxWeight;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public int getPlanEndDate() {
        return planEndDate;
    }

    public float getPlanEndWeight() {
        return planEndWeight;
    }

    public int getPlanId() {
        return planId;
    }

    public int getPlanStartDate() {
        return planStartDate;
    }

    public int getRealEndDate() {
        return realEndDate;
    }

    public float getRealEndWeight() {
        return realEndWeight;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Same rule as getAjustRecord. For example, with weekGoals null and the text holding two goal
     * objects, each call returns a fresh two-element list, and modifying one does not affect the
     * next.
     */
    public List<WeekGoalsBean> getWeekGoals() {
        if (weekGoals == null && StringUtil.isNotEmpty(weekGoalsGson)) {
            return JSON.parseArray(weekGoalsGson, WeekGoalsBean.class);
        }
        return weekGoals;
    }

    public String getWeekGoalsGson() {
        return weekGoalsGson;
    }

    public float getWeeklySubWeight() {
        return weeklySubWeight;
    }

    /**
     * Sets only the in-memory list and leaves ajustRecordGson untouched. The two can then
     * disagree, and the getter prefers this list.
     */
    public void setAjustRecord(List<AjustRecordBean> ajustRecord) {
        this.ajustRecord = ajustRecord;
    }

    public void setAjustRecordGson(String ajustRecordGson) {
        this.ajustRecordGson = ajustRecordGson;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setCurrBmi(float currBmi) {
        this.currBmi = currBmi;
    }

    public void setCurrWeight(float currWeight) {
        this.currWeight = currWeight;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Takes an int and widens it into the float field. Java picks this overload for int arguments
     * and the float overload further down for float arguments; both write the same field.
     */
    public void setMaxWeight(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    public void setPlanEndDate(int planEndDate) {
        this.planEndDate = planEndDate;
    }

    public void setPlanEndWeight(float planEndWeight) {
        this.planEndWeight = planEndWeight;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setRealEndDate(int realEndDate) {
        this.realEndDate = realEndDate;
    }

    public void setRealEndWeight(float realEndWeight) {
        this.realEndWeight = realEndWeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeekGoals(List<WeekGoalsBean> weekGoals) {
        this.weekGoals = weekGoals;
    }

    public void setWeekGoalsGson(String weekGoalsGson) {
        this.weekGoalsGson = weekGoalsGson;
    }

    public void setWeeklySubWeight(float weeklySubWeight) {
        this.weeklySubWeight = weeklySubWeight;
    }

    /**
     * Prints the JSON text fields and the in-memory list fields exactly as held. It does not call
     * the getters, so a list that was never set prints as null even when its JSON text is present.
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
                ", weekGoals=" + weekGoals +
                ", ajustRecord=" + ajustRecord +
                ", currWeight=" + currWeight +
                ", currBmi=" + currBmi +
                '}';
    }

    /**
     * Float overload of the int setter above. A float argument such as 72.5f is stored here
     * unchanged.
     */
    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    /**
     * One week's entry, produced when getWeekGoals parses weekGoalsGson. fastjson fills it through
     * these setters by matching JSON keys to the property names, so the class needs its implicit
     * no-argument constructor and public setters.
     */
    public static class WeekGoalsBean implements Serializable {
        private int weekNum;
        private int startDate;
        private float weeklySubWeight;
        private float startWeight;
        private int endWeight;
        private float targetWeight;
        private int status;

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

        public float getTargetWeight() {
            return targetWeight;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public float getWeeklySubWeight() {
            return weeklySubWeight;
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

        public void setTargetWeight(float targetWeight) {
            this.targetWeight = targetWeight;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setWeeklySubWeight(float weeklySubWeight) {
            this.weeklySubWeight = weeklySubWeight;
        }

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
     * One adjustment entry, produced when getAjustRecord parses ajustRecordGson. It covers a date
     * span, the starting weight and BMI, the end weight and a weekly amount, all filled by
     * fastjson through the setters.
     */
    public static class AjustRecordBean implements Serializable {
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
