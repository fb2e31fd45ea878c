/*
 * Holds one user's weight target as an ORMLite row in table_68, where the C_* column name
 * constants map the persisted fields; unannotated fields live only in memory and in Java
 * serialization. The week goals and adjustment records are stored as JSON strings in two columns.
 * getWeekGoals and getAjustRecord parse those strings with fastjson when no list has been set. The
 * list setters only fill the in-memory fields and leave the strings untouched. deepCopy clones the
 * whole object graph through Java serialization, which is why the bean and both nested record
 * classes implement Serializable.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import app.date.StringUtil;

@DatabaseTable(tableName = "table_68")
public class NewTargetBean implements Serializable {

    /**
     * 目标分类-增肌
     */
    public static final int NEW_TARGET_TYPE_HEIGHT = 0;

    /**
     * 目标分类-减脂
     */
    public static final int NEW_TARGET_TYPE_LOW = 1;

    /**
     * 目标分类-保持
     */
    public static final int NEW_TARGET_TYPE_KEEP = 2;

    /**
     * 目标状态-进行中
     */
    public static final int NEW_TARGET_STATUS_UNDERWAY = 0;

    /**
     * 目标状态-成功
     */
    public static final int NEW_TARGET_STATUS_SUCC = 1;

    /**
     * 目标状态-失败
     */
    public static final int NEW_TARGET_STATUS_FAIL = 2;

    /**
     * 周目标状态-进行中
     */
    public static final int NEW_TARGET_WEEK_STATUS_UNDERWAY = 0;

    /**
     * 周目标状态-成功
     */
    public static final int NEW_TARGET_WEEK_STATUS_SUCC = 1;

    /**
     * 周目标状态-失败
     */
    public static final int NEW_TARGET_WEEK_STATUS_FAIL = 2;

    /**
     * type, 问答类型,NORMAL_STANDARD常规标准目标，AI_ACCURATE AI精确目标
     */
    public static final int NORMAL_TARGET_WEIGHT = 1;
    /**
     * These two are the values meant for the type field, stored in column c_29; no constant stands
     * for 0, which is what type holds until something sets it.
     */
    public static final int AI_TARGET_WEIGHT = 2;

    /**
     *健身计划表方案类型,0=无面板,1=常规标准,2=sportplan推荐,3=AI
     */
    public static final int TRAIN_TYPE_NONE = 0;
    /**
     * These are the values for trainplanType; 0 is also the value of a bean where nothing has set
     * it, so a fresh bean reads as TRAIN_TYPE_NONE.
     */
    public static final int TRAIN_TYPE_TARGET_RECOMMEND = 1;
    public static final int TRAIN_TYPE_SPORT_PLAN = 2;
    public static final int TRAIN_TYPE_AI = 3;

    /**
     * 菜谱方案类型,1=自定义,2=菜谱推荐,3=AI菜谱推荐
     */
    public static final int RECIPE_TYPE_CUSTOM = 1;
    /**
     * These are the values for recipeType; none of them is 0, so an unset recipeType matches no
     * constant.
     */
    public static final int RECIPE_TYPE_RECOMMEND = 2;
    public static final int RECIPE_TYPE_AI = 3;

    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_TARGET_TYPE = "c_04";
    public static final String C_START_WEIGHT = "c_06";
    public static final String C_START_BMI = "c_07";
    /**
     * C_TARGET_WEIGHT is the column of planEndWeight, and C_TARGET_ID further down is the column
     * of planId, not fields with matching names.
     */
    public static final String C_TARGET_WEIGHT = "c_05";
    public static final String C_TARGET_ID = "c_08";
    public static final String C_TARGET_STATUS = "c_09";
    public static final String C_START_DATE = "c_10";
    public static final String C_END_DATE = "c_11";
    public static final String C_MIN_WEIGHT = "c_12";
    public static final String C_MAX_WEIGHT = "c_13";
    public static final String C_TOTAL_WEEK = "c_14";
    public static final String C_EVALUATETYPE = "c_16";
    public static final String C_WEEK_SUB_WEIGHT = "c_15";//周减重
    public static final String C_WEIGHT_GOALS = "c_17";
    public static final String C_WEIGHT_AJUSTRECORDS = "c_18";
    public static final String C_REAL_END_WEIGHT = "c_19";//实际结束体重
    public static final String C_REAL_END_DATE = "c_20";//实际结束时间
    public static final String C_DAILY_SUB_WEIGHT = "c_21";//预估日扣除密重
    public static final String C_HAS_ADD_WEIGHT = "c_22";//如果偏差了，是否已加码(主页右上角的考试提示）
    public static final String C_SLOGAN = "c_23";
    public static final String C_IS_FAT_RECOMMEND = "c_24";
    public static final String C_CURRENT_WEEK = "c_25";
    public static final String C_CURRENT_WEEK_TARGET_WEIGHT = "c_26";
    public static final String C_RECIPE_TYPE = "c_27";
    public static final String C_TRAIN_PLAN_TYPE = "c_28";
    public static final String C_TYPE = "c_29";

    /**
     * With generatedId, ORMLite assigns id when the row is created, so a bean built with new keeps
     * 0 here until it has been inserted.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id; //目标ID

    @DatabaseField(columnName = C_USER_ID)
    private int userId;

    private int skipJump;//是否跳过面板页（新手引导，如果填写了但是没选择方案，下次进入还跳转）
    private int confidenceGrade;//给了几颗星提示度  1-5

    private String allergicFoods;

    /**
     * Unlike startWeight and bmi, currWeight and currBmi have no column, so they must be set again
     * after a row is loaded.
     */
    private float currWeight; //当前体重 kg
    private float currBmi;  //当前bmi
    @DatabaseField(columnName = C_CURRENT_WEEK)
    private int currentWeek; //当前所处第几周 -从1开始

    private int bmiLevel;//bmi等级 面板用到
    private int fatLevel;//脂肪等级 面板用到
    private int sportLevel;//运动等级

    @DatabaseField(columnName = C_DAILY_SUB_WEIGHT)
    private float dailySubWeight; //预估日扣除密重

    /**
     * height, muscle, bmr and fat are boxed, so they read as null when unset; unboxing one without
     * a check, as in float m = getMuscle(), throws NullPointerException.
     */
    private Integer height; //cm单位
    private Float muscle; //0-100 根据评估方式做的评估
    private Float bmr; //bmr值
    private Float fat; //0-100 根据评估方式做的评估
    private String favoriteFruits; //喜爱所有水果
    private String favoriteVegetables;//所有蔬菜:
    private String favoriteStapleFoods; // "所有喜爱的主食"
    private String thing;
    private TargetDietMethod dietMethod;//饮食模式
    private String executionDays; //执行天数1-7
    private boolean isCalendarRefresh; //是否更新日历状态

    @DatabaseField(columnName = C_TYPE)
    private int type;     //问答类型,NORMAL_STANDARD常规标准目标，AI_ACCURATE AI精确目标
    @DatabaseField(columnName = C_HAS_ADD_WEIGHT)
    private int hasAddWeight;//如果偏差了，是否已加码(主页右上角的考试提示）
    /**
     * defaultValue puts -1, the initial state, into the column definition, but a bean created with
     * new still starts at 0 in memory, the same value as NEW_TARGET_TYPE_HEIGHT, so set targetType
     * explicitly before relying on it.
     */
    @DatabaseField(columnName = C_TARGET_TYPE, defaultValue = "-1")
    private int targetType; //目标类型 -1初始状态，0-增重，1-减重，2-体重保持
    /**
     * The codes listed in the comment line up with EnumTargetEvaluateType.getType(), but nothing
     * in this class ties the two together; the int is stored exactly as given.
     */
    @DatabaseField(columnName = C_EVALUATETYPE)
    private int evaluateType; //根据类型评估后的属性值，0-健康，1-正常，2-补养

    @DatabaseField(columnName = C_START_WEIGHT)
    private float startWeight; //起始体重 kg

    @DatabaseField(columnName = C_TARGET_WEIGHT)
    private float planEndWeight; //计划最终体重
    @DatabaseField(columnName = C_START_BMI)
    private float bmi;  //对应的bmi

    @DatabaseField(columnName = C_RECIPE_TYPE)
    private int recipeType;//菜谱方案类型,1=自定义,2=菜谱推荐,3=AI菜谱推荐

    @DatabaseField(columnName = C_TRAIN_PLAN_TYPE)
    private int trainplanType;//健身计划表方案类型,0=无面板,1=常规标准,2=sportplan推荐,3=AI
    @DatabaseField(columnName = C_IS_FAT_RECOMMEND)
    private int isFatRecommend;//0=后台返回,1=推荐身材

    @DatabaseField(columnName = C_TARGET_ID)
    private int planId;//属于哪个计划
    /**
     * Takes the NEW_TARGET_STATUS_* values; 0, underway, is also what a bean holds when status was
     * never set.
     */
    @DatabaseField(columnName = C_TARGET_STATUS)
    private int status;   //目标状态，0进行中,1成功,2失败

    @DatabaseField(columnName = C_START_DATE)
    private int planStartDate;  //开始日期

    @DatabaseField(columnName = C_END_DATE)
    private int planEndDate;    //最终目标日期

    @DatabaseField(columnName = C_MIN_WEIGHT)
    private float minWeight; //最下体重

    @DatabaseField(columnName = C_MAX_WEIGHT)
    private float maxWeight; //最大体重

    /**
     * totalWeek is stored on its own; nothing in this class derives it from the plan dates or from
     * the size of weekGoals, so keep it consistent when changing either.
     */
    @DatabaseField(columnName = C_TOTAL_WEEK)
    private int totalWeek; //总共的周数

    @DatabaseField(columnName = C_WEEK_SUB_WEIGHT)
    private float weeklySubWeight;//周减重

    /**
     * This is a boxed Integer that stays null until set; neither it nor lastChangeTypeTime has a
     * column.
     */
    private Integer uploadWeightDeviationDays;//上一次提醒用户上传体重的日期
    private Integer lastChangeTypeTime;//进入就减功能点过多久后才能切换就减模式，所以要记录。

    //--------------------------提交状态集合------------------------

    @DatabaseField(columnName = C_WEIGHT_GOALS)
    private String weekGoalsGson;

    /**
     * weekGoalsGson and ajustRecordGson are the persisted forms of weekGoals and ajustRecord;
     * nothing in this class turns a list back into JSON, so code that changes a list must also
     * write the matching string before saving the row.
     */
    @DatabaseField(columnName = C_WEIGHT_AJUSTRECORDS)
    private String ajustRecordGson;

    @DatabaseField(columnName = C_REAL_END_WEIGHT)
    private float realEndWeight;//实际结束体重

    @DatabaseField(columnName = C_REAL_END_DATE)
    private int realEndDate;  //实际结束时间

    @DatabaseField(columnName = C_SLOGAN)
    private String slogan;//文案提示(主页卡片的天气提示）

    /**
     * This list has no column; once set, it takes priority over weekGoalsGson in getWeekGoals.
     */
    private List<WeekGoalsBean> weekGoals; //每周目标对象

    /**
     * Round-trips this bean through an in-memory ObjectOutputStream and ObjectInputStream, so the
     * copy shares no mutable state with the original, including the weekGoals and ajustRecord
     * lists and every entry in them.
     */
    public NewTargetBean deepCopy(){
        try {
            // 将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            // readObject builds a new NewTargetBean; the cast holds because this bean is the only
            // object written to the stream.
            return (NewTargetBean) ois.readObject();
        } catch (Exception e) {
            // Any exception ends here, including NotSerializableException when a non-null field's
            // type does not implement Serializable; the same instance is then returned, so callers
            // cannot count on getting a separate object.
            return this;
        }
    }

    /**
     * This list has no column; once set, it takes priority over ajustRecordGson in getAjustRecord.
     */
    private List<AjustRecordBean> ajustRecord; //调整包途列表

    @Override
    public String toString() {
        // Prints the fields directly, so weekGoals and ajustRecord show as null when only their
        // JSON strings are filled, and list entries print through their own toString. type,
        // slogan, hasAddWeight and the other unlisted fields are left out.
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
     * ORMLite maps this field like the ones above; it finds annotated fields wherever they are
     * declared, so placing it after the methods makes no difference.
     */
    @DatabaseField(columnName = C_CURRENT_WEEK_TARGET_WEIGHT)
    private float currentWeekTargetWeight;//当前所处周目标体重

    /**
     * Returns the in-memory list when one is set. Otherwise, when StringUtil.hasValue accepts
     * weekGoalsGson, it parses the string into a new list on every call without storing it; a JSON
     * array of two objects, for example, yields a fresh two-element list each time. Edits to that
     * list are therefore lost unless it is passed to setWeekGoals and written back into
     * weekGoalsGson. When both are unset it returns null, and malformed JSON makes fastjson throw.
     */
    public List<WeekGoalsBean> getWeekGoals() {
        if (weekGoals == null && StringUtil.hasValue(weekGoalsGson)) {
            return JSON.parseArray(weekGoalsGson, NewTargetBean.WeekGoalsBean.class);
        }
        return weekGoals;
    }

    public void setWeekGoals(List<WeekGoalsBean> weekGoals) {
        this.weekGoals = weekGoals;
    }

    /**
     * Uses the same lookup as getWeekGoals over ajustRecord and ajustRecordGson, with the same
     * parse-on-every-call and null behaviour.
     */
    public List<AjustRecordBean> getAjustRecord() {
        if (ajustRecord == null && StringUtil.hasValue(ajustRecordGson)) {
            return JSON.parseArray(ajustRecordGson, NewTargetBean.AjustRecordBean.class);
        }
        return ajustRecord;
    }

    public void setAjustRecord(List<AjustRecordBean> ajustRecord) {
        this.ajustRecord = ajustRecord;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getPlanEndWeight() {
        return planEndWeight;
    }

    public void setPlanEndWeight(float planEndWeight) {
        this.planEndWeight = planEndWeight;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public int getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(int planEndDate) {
        this.planEndDate = planEndDate;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    public float getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    public float getWeeklySubWeight() {
        return weeklySubWeight;
    }

    public void setWeeklySubWeight(float weeklySubWeight) {
        this.weeklySubWeight = weeklySubWeight;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getWeekGoalsGson() {
        return weekGoalsGson;
    }

    public void setWeekGoalsGson(String weekGoalsGson) {
        this.weekGoalsGson = weekGoalsGson;
    }

    public String getAjustRecordGson() {
        return ajustRecordGson;
    }

    public void setAjustRecordGson(String ajustRecordGson) {
        this.ajustRecordGson = ajustRecordGson;
    }

    public float getRealEndWeight() {
        return realEndWeight;
    }

    public void setRealEndWeight(float realEndWeight) {
        this.realEndWeight = realEndWeight;
    }

    public int getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(int realEndDate) {
        this.realEndDate = realEndDate;
    }

    public float getDailySubWeight() {
        return dailySubWeight;
    }

    public void setDailySubWeight(float dailySubWeight) {
        this.dailySubWeight = dailySubWeight;
    }

    public float getCurrWeight() {
        return currWeight;
    }

    public void setCurrWeight(float currWeight) {
        this.currWeight = currWeight;
    }

    public float getCurrBmi() {
        return currBmi;
    }

    public void setCurrBmi(float currBmi) {
        this.currBmi = currBmi;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public int getTrainplanType() {
        return trainplanType;
    }

    public void setTrainplanType(int trainplanType) {
        this.trainplanType = trainplanType;
    }

    public int getIsFatRecommend() {
        return isFatRecommend;
    }

    public void setIsFatRecommend(int isFatRecommend) {
        this.isFatRecommend = isFatRecommend;
    }

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    public float getCurrentWeekTargetWeight() {
        return currentWeekTargetWeight;
    }

    public void setCurrentWeekTargetWeight(float currentWeekTargetWeight) {
        this.currentWeekTargetWeight = currentWeekTargetWeight;
    }

    public Integer getUploadWeightDeviationDays() {
        return uploadWeightDeviationDays;
    }

    public void setUploadWeightDeviationDays(Integer uploadWeightDeviationDays) {
        this.uploadWeightDeviationDays = uploadWeightDeviationDays;
    }

    public int getHasAddWeight() {
        return hasAddWeight;
    }

    public void setHasAddWeight(int hasAddWeight) {
        this.hasAddWeight = hasAddWeight;
    }

    public int getSkipJump() {
        return skipJump;
    }

    public void setSkipJump(int skipJump) {
        this.skipJump = skipJump;
    }

    public String getAllergicFoods() {
        return allergicFoods;
    }

    public void setAllergicFoods(String allergicFoods) {
        this.allergicFoods = allergicFoods;
    }

    public int getBmiLevel() {
        return bmiLevel;
    }

    public void setBmiLevel(int bmiLevel) {
        this.bmiLevel = bmiLevel;
    }

    public int getFatLevel() {
        return fatLevel;
    }

    public void setFatLevel(int fatLevel) {
        this.fatLevel = fatLevel;
    }

    public int getSportLevel() {
        return sportLevel;
    }

    public void setSportLevel(int sportLevel) {
        this.sportLevel = sportLevel;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Float getMuscle() {
        return muscle;
    }

    public void setMuscle(Float muscle) {
        this.muscle = muscle;
    }

    public Float getBmr() {
        return bmr;
    }

    public void setBmr(Float bmr) {
        this.bmr = bmr;
    }

    public Float getFat() {
        return fat;
    }

    public void setFat(Float fat) {
        this.fat = fat;
    }

    public String getFavoriteFruits() {
        return favoriteFruits;
    }

    public void setFavoriteFruits(String favoriteFruits) {
        this.favoriteFruits = favoriteFruits;
    }

    public String getFavoriteVegetables() {
        return favoriteVegetables;
    }

    public void setFavoriteVegetables(String favoriteVegetables) {
        this.favoriteVegetables = favoriteVegetables;
    }

    public String getFavoriteStapleFoods() {
        return favoriteStapleFoods;
    }

    public void setFavoriteStapleFoods(String favoriteStapleFoods) {
        this.favoriteStapleFoods = favoriteStapleFoods;
    }

    public TargetDietMethod getDietMethod() {
        return dietMethod;
    }

    public void setDietMethod(TargetDietMethod dietMethod) {
        this.dietMethod = dietMethod;
    }

    public String getExecutionDays() {
        return executionDays;
    }

    public void setExecutionDays(String executionDays) {
        this.executionDays = executionDays;
    }

    public boolean isCalendarRefresh() {
        return isCalendarRefresh;
    }

    public void setCalendarRefresh(boolean calendarRefresh) {
        isCalendarRefresh = calendarRefresh;
    }

    public Integer getLastChangeTypeTime() {
        return lastChangeTypeTime;
    }

    public void setLastChangeTypeTime(Integer lastChangeTypeTime) {
        this.lastChangeTypeTime = lastChangeTypeTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConfidenceGrade() {
        return confidenceGrade;
    }

    public void setConfidenceGrade(int confidenceGrade) {
        this.confidenceGrade = confidenceGrade;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Describes one week of the plan; fastjson fills it from weekGoalsGson through its implicit
     * no-arg constructor and its setters, and deepCopy copies it along with the bean.
     */
    public static class WeekGoalsBean implements Serializable {
        /**
         * 该封装类里startDate为周开始时间，endWeight为周目标体重。
         */
        private int weekNum;   //周期数
        private int startDate; //周起始时间
        private float startWeight;   //周起始体重 kg
        /**
         * endWeight is an int while startWeight and targetWeight are floats, so a caller passing a
         * float has to cast and loses the fraction; for example, 62.8f becomes 62.
         */
        private int endWeight;   //周结束体重 kg
        private float weeklySubWeight; //周减重
        /**
         * Takes the NEW_TARGET_WEEK_STATUS_* values.
         */
        private int status;   //周目标状态，0进行中,1成功,2失败
        private float targetWeight;   //周目标体重,

        public int getStartDate() {
            return startDate;
        }

        public float getStartWeight() {
            return startWeight;
        }

        public int getEndWeight() {
            return endWeight;
        }

        public int getStatus() {
            return status;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public void setStartWeight(float startWeight) {
            this.startWeight = startWeight;
        }

        public void setEndWeight(int endWeight) {
            this.endWeight = endWeight;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public float getWeeklySubWeight() {
            return weeklySubWeight;
        }

        public void setWeeklySubWeight(float weeklySubWeight) {
            this.weeklySubWeight = weeklySubWeight;
        }

        public float getTargetWeight() {
            return targetWeight;
        }

        public void setTargetWeight(float targetWeight) {
            this.targetWeight = targetWeight;
        }

        @Override
        public String toString() {
            // Leaves out weeklySubWeight and targetWeight.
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
     * Describes one adjustment period, parsed from ajustRecordGson the same way as WeekGoalsBean.
     * The -1 markers on startDate and weeklySubWeight are ordinary values, so readers must check
     * for them before using either in date or weight arithmetic, where -1 would otherwise count as
     * a real value.
     */
    public static class AjustRecordBean implements Serializable {

        /**
         * 周调整目标的开始时间和结束时间，由于会扩周，所以需要开始和结束时间作为标杆。
         */
        private int startDate;   //包途开始，-1为包途开始时间不存在
        private int endDate;   //包途结束
        private float startWeight;   //周起始体重 kg
        private float startBmi;   //包途开始的BMI
        private float endWeight;   //当周加码后的结束体重 kg
        private float weeklySubWeight; //周减重,-1为减重减不是预估出来值

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getEndDate() {
            return endDate;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public float getStartWeight() {
            return startWeight;
        }

        public void setStartWeight(float startWeight) {
            this.startWeight = startWeight;
        }

        public float getEndWeight() {
            return endWeight;
        }

        public void setEndWeight(float endWeight) {
            this.endWeight = endWeight;
        }

        public float getWeeklySubWeight() {
            return weeklySubWeight;
        }

        public void setWeeklySubWeight(float weeklySubWeight) {
            this.weeklySubWeight = weeklySubWeight;
        }

        public float getStartBmi() {
            return startBmi;
        }

        public void setStartBmi(float startBmi) {
            this.startBmi = startBmi;
        }

        @Override
        public String toString() {
            // Prints all six fields of the record.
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
