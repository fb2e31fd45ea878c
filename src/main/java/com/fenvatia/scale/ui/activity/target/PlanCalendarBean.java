/*
 * Holds one plan-calendar payload: a list of daily exercise entries, a list of daily meal groups
 * and an optional subject recommendation, each as a nested plain data class. Both lists start
 * empty, so their getters return non-null unless a setter stores null. getFoodTypeStr is the only
 * member with logic; it turns a numeric meal type into a localized label.
 */
package com.fenvatia.scale.ui.activity.target;

import android.content.Context;

import com.fenvatia.scale.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanCalendarBean implements Serializable {
    /**
     * Every nested class implements Serializable as well, because serializing the outer object
     * also serializes these list elements and the recommendation, and would fail on a
     * non-serializable one.
     */
    private List<PlanDaily> planDaily = new ArrayList<>();
    private List<FoodgroupDaily> foodgroupDailies = new ArrayList<>();
    /**
     * Starts null, unlike the lists, so callers must check it before use.
     */
    private SubjectRecommend subjectRecommend;

    public List<FoodgroupDaily> getFoodgroupDailies() {
        return foodgroupDailies;
    }

    public List<PlanDaily> getPlanDaily() {
        return planDaily;
    }

    public SubjectRecommend getSubjectRecommend() {
        return subjectRecommend;
    }

    public void setFoodgroupDailies(List<FoodgroupDaily> foodgroupDailies) {
        this.foodgroupDailies = foodgroupDailies;
    }

    public void setPlanDaily(List<PlanDaily> planDaily) {
        this.planDaily = planDaily;
    }

    public void setSubjectRecommend(SubjectRecommend subjectRecommend) {
        this.subjectRecommend = subjectRecommend;
    }

    /**
     * subjectRecommend is left out, so two instances that differ only in their recommendation
     * print the same text.
     */
    @Override
    public String toString() {
        return "PlanCalendarBean{" +
                "planDaily=" + planDaily +
                ", foodgroupDailies=" + foodgroupDailies +
                '}';
    }

    /**
     * One exercise entry of a day's plan, with its name, detail text, link, duration, group count,
     * count and unit.
     */
    public static class PlanDaily implements Serializable {
        private int duration;
        private String exerciseDetail;
        private String exerciseName;
        private String exerciseUrl;
        private int groupNum;
        private int num;
        private String unit;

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
     * One meal group of a day's plan; foodType selects the label returned by getFoodTypeStr.
     */
    public static class FoodgroupDaily implements Serializable {
        private int energy;
        private int foodType;
        private String foodgroupName;
        private int id;
        private String subjectRedirectUrl;
        private int userId;

        public int getEnergy() {
            return energy;
        }


        public int getFoodType() {
            return foodType;
        }

        /**
         * 0, 1 and 2 select the plan_calendar_breakfast, plan_calendar_lunch and
         * plan_calendar_dinner strings; any other value, negative ones included, falls to
         * plan_calendar_extra_meal. Example: foodType 5 returns the extra-meal string.
         */
        public String getFoodTypeStr(Context context) {
            if (foodType == 0) {
                return context.getString(R.string.plan_calendar_breakfast);
            } else if (foodType == 1) {
                return context.getString(R.string.plan_calendar_lunch);
            } else if (foodType == 2) {
                return context.getString(R.string.plan_calendar_dinner);
            } else {
                return context.getString(R.string.plan_calendar_extra_meal);
            }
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
     * A recommended subject with a title and a redirect link.
     */
    public static class SubjectRecommend implements Serializable {
        private String subjectRedirectUrl;
        private String title;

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
}
