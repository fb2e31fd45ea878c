/*
 * Serializable holder for a plan calendar: a list of exercise entries, a list of meal entries and
 * an optional subject recommendation. Both lists start as empty ArrayLists, so their getters give
 * a list rather than null unless a setter stores null; subjectRecommend starts null. The nested
 * classes are plain field holders, except that FoodgroupDaily turns its numeric meal type into a
 * label read from the app's string resources.
 */
package com.fenvatia.haoqing.ui.activity.target;

import android.content.Context;

import com.fenvatia.scale.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanCalendarBean implements Serializable {

    /**
     * Starts empty; the getter returns this same list, so a caller can add to it in place.
     */
    private List<PlanDaily> planDaily = new ArrayList<>();

    private List<FoodgroupDaily> foodgroupDailies = new ArrayList<>();

    public List<FoodgroupDaily> getFoodgroupDailies() {
        return foodgroupDailies;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up here.
     */
    public void setFoodgroupDailies(List<FoodgroupDaily> foodgroupDailies) {
        this.foodgroupDailies = foodgroupDailies;
    }

    public List<PlanDaily> getPlanDaily() {
        return planDaily;
    }

    /**
     * Same reference rule as setFoodgroupDailies.
     */
    public void setPlanDaily(List<PlanDaily> planDaily) {
        this.planDaily = planDaily;
    }

    /**
     * Null until set, and toString leaves it out.
     */
    private SubjectRecommend subjectRecommend;

    public SubjectRecommend getSubjectRecommend() {
        return subjectRecommend;
    }

    public void setSubjectRecommend(SubjectRecommend subjectRecommend) {
        this.subjectRecommend = subjectRecommend;
    }

    /**
     * Must be Serializable itself, because a serialized PlanCalendarBean writes the elements of
     * its lists too.
     */
    public static class FoodgroupDaily implements Serializable {

        private int energy ;
        private int foodType ; //0 breakfast 1 lunch 2 dinner, other values extra meal
        private String foodgroupName; //饮食组合名称
        private int id;

        private String subjectRedirectUrl; //专题H5页面地址
        private int userId; //用户id

        public int getEnergy() {
            return energy;
        }

        public int getFoodType() {
            return foodType;
        }

        /**
         * Maps foodType to a label: 0, 1 and 2 give breakfast, lunch and dinner, and any other
         * value, such as 3 or -1, gives the extra-meal string. It needs a Context because the
         * labels come from resources and so follow the device language.
         */
        public String getFoodTypeStr(Context context) {
            if (foodType == 0) {
                return context.getString(R.string.plan_calendar_breakfast);
            } else if (foodType == 1) {
                return context.getString(R.string.plan_calendar_lunch);
            } else if (foodType == 2) {
                return context.getString(R.string.plan_calendar_dinner);
            }

            return context.getString(R.string.plan_calendar_extra_meal);
        }

        public String getFoodgroupName() {
            return foodgroupName;
        }

        public int getId() {
            return id;
        }

        public String getSubjectRedirectUrl() {
            return subjectRedirectUrl;
        }

        public int getUserId() {
            return userId;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setFoodType(int foodType) {
            this.foodType = foodType;
        }

        public void setFoodgroupName(String foodgroupName) {
            this.foodgroupName = foodgroupName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubjectRedirectUrl(String subjectRedirectUrl) {
            this.subjectRedirectUrl = subjectRedirectUrl;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds only a redirect address and a title, both null until set.
     */
    public static class SubjectRecommend implements Serializable {
        private String subjectRedirectUrl; //专题分类H5地址

        private String title; //专题分类名称

        public String getSubjectRedirectUrl() {
            return subjectRedirectUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setSubjectRedirectUrl(String subjectRedirectUrl) {
            this.subjectRedirectUrl = subjectRedirectUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One exercise entry: the int fields default to 0 and the strings to null until their setters
     * run.
     */
    public static class PlanDaily implements Serializable {
        private String exerciseDetail; //训练详情
        private String exerciseName;  //训练名称
        private String exerciseUrl;     //图片URL
        private int duration;           // 训练时间
        private int groupNum;           //重复组数
        private int num;                //个数
        private String unit;            // 单位

        public int getDuration() {
            return duration;
        }

        public String getExerciseDetail() {
            return exerciseDetail;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public String getExerciseUrl() {
            return exerciseUrl;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public int getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setExerciseDetail(String exerciseDetail) {
            this.exerciseDetail = exerciseDetail;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public void setExerciseUrl(String exerciseUrl) {
            this.exerciseUrl = exerciseUrl;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Prints both lists through their elements' toString. The nested classes don't override it, so
     * each element shows as class name and hash, and subjectRecommend is not included.
     */
    @Override
    public String toString() {
        return "PlanCalendarBean{" +
                "planDaily=" + planDaily +
                ", foodgroupDailies=" + foodgroupDailies +
                '}';
    }
}
