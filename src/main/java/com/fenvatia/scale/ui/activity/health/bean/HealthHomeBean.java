/*
 * Models one day's health summary: calorie totals, body figures, a nutrient label, and separate
 * lists of meal and exercise check-ins. Each check-in keeps its items as a JSON array string in
 * content. getFoodAddBeansByJson and getSportAddBeansByJson parse that string on demand with
 * fastjson, while the foodAddBeans and sportAddBeans lists hold only what a caller sets.
 * getFoodTypeBean picks the meal entry for a punchType code, and getPunchTypeName turns that code
 * into a localized label through the application context.
 */
package com.fenvatia.scale.ui.activity.health.bean;
import com.fenvatia.haoqing.health.bean.SportAddBean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthHomeBean implements Serializable {
    private int dietNum;  // 饮食打卡条数
    private int customCalory;
    private float weight;
    private int foodCalory;
    private int exerciseCalory;
    private int bmi;
    private int bmr;
    private int recommendIntakeType;
    private HealthDayNutrientBean nutritionLabel;
    /**
     * Either list stays null when nothing was set; getFoodTypeBean guards foods, but the plain
     * getters return null as is.
     */
    private List<FoodsTypeBean> foods;
    private List<ExercisesTypeBean> exercises;

    public int getDietNum() {
        return dietNum;
    }

    public void setDietNum(int dietNum) {
        this.dietNum = dietNum;
    }

    public int getCustomCalory() {
        return customCalory;
    }

    public void setCustomCalory(int customCalory) {
        this.customCalory = customCalory;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getFoodCalory() {
        return foodCalory;
    }

    public void setFoodCalory(int foodCalory) {
        this.foodCalory = foodCalory;
    }

    public int getExerciseCalory() {
        return exerciseCalory;
    }

    public void setExerciseCalory(int exerciseCalory) {
        this.exerciseCalory = exerciseCalory;
    }

    public int getBmi() {
        return bmi;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public int getRecommendIntakeType() {
        return recommendIntakeType;
    }

    public void setRecommendIntakeType(int recommendIntakeType) {
        this.recommendIntakeType = recommendIntakeType;
    }

    public HealthDayNutrientBean getNutritionLabel() {
        return nutritionLabel;
    }

    public void setNutritionLabel(HealthDayNutrientBean nutritionLabel) {
        this.nutritionLabel = nutritionLabel;
    }

    public List<FoodsTypeBean> getFoods() {
        return foods;
    }

    public void setFoods(List<FoodsTypeBean> foods) {
        this.foods = foods;
    }

    public List<ExercisesTypeBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<ExercisesTypeBean> exercises) {
        this.exercises = exercises;
    }

    /**
     * A linear scan that returns the first entry with a matching punchType; for example, entries
     * typed 7, 6, 7 and a request for 7 return the first one. It never returns null. With no list
     * or no match it returns a new bean with zero and null fields, which is not added to foods, so
     * changes made to it are not kept here.
     */
    public FoodsTypeBean getFoodTypeBean(int punchType) {
        if (foods == null) {
            return new FoodsTypeBean();
        }
        for (int i = 0; i < foods.size(); i++) {
            if (foods.get(i).getPunchType() == punchType) {
                return foods.get(i);
            }
        }
        return new FoodsTypeBean();
    }

    /**
     * One exercise check-in; content holds its exercises as a JSON array that parses into
     * SportAddBean objects.
     */
    public static class ExercisesTypeBean implements Serializable {
        private int id;
        private int pastesId;
        private int burn;
        private String content;
        private int dayNum;
        private int punchType;
        private int createTime;

        /**
         * Not filled from content by this class; callers either set it or use
         * getSportAddBeansByJson.
         */
        private List<SportAddBean> sportAddBeans;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPastesId() {
            return pastesId;
        }

        public void setPastesId(int pastesId) {
            this.pastesId = pastesId;
        }

        public int getBurn() {
            return burn;
        }

        public void setBurn(int burn) {
            this.burn = burn;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public List<SportAddBean> getSportAddBeans() {
            return sportAddBeans;
        }

        public void setSportAddBeans(List<SportAddBean> sportAddBeans) {
            this.sportAddBeans = sportAddBeans;
        }

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        /**
         * Parses content on every call, so each call returns a new list, and edits to it change
         * neither content nor sportAddBeans. When StringUtils.isNotEmpty rejects content, an empty
         * mutable ArrayList comes back instead of null. Parse errors from fastjson are not caught
         * here.
         */
        public List<SportAddBean> getSportAddBeansByJson() {
            if (StringUtils.isNotEmpty(content)) {
                return JSON.parseArray(content, SportAddBean.class);
            } else {
                return new ArrayList<>();
            }
        }

        @Override
        public String toString() {
            return "ExercisesTypeBean{" +
                    "burn=" + burn +
                    ", createTime=" + createTime +
                    ", dayNum=" + dayNum +
                    ", id=" + id +
                    ", pastesId=" + pastesId +
                    ", punchType=" + punchType +
                    ", content='" + content + '\'' +
                    ", sportAddBeans=" + sportAddBeans +
                    '}';
        }
    }

    /**
     * One meal check-in, with its foods stored in content as a JSON array of FoodAddBean objects
     * and figures such as intake and burn alongside.
     */
    public static class FoodsTypeBean implements Serializable {

        private int burn;
        private int dayNum;
        private boolean fastCard;
        private String icon;
        private String name;
        /**
         * No setter is declared for this field, and getPunchTypeName computes its label from
         * punchType instead of reading it; toString is the only reader here.
         */
        private String punchTypeName;
        private int id;
        private int intake;
        private int pastesId;
        private int punchType;
        private String content;
        /**
         * Kept apart from content: getFoodAddBeansByJson neither reads nor fills this list.
         */
        private List<FoodAddBean> foodAddBeans;

        public int getBurn() {
            return burn;
        }

        public void setBurn(int burn) {
            this.burn = burn;
        }

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public boolean isFastCard() {
            return fastCard;
        }

        public void setFastCard(boolean fastCard) {
            this.fastCard = fastCard;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntake() {
            return intake;
        }

        public void setIntake(int intake) {
            this.intake = intake;
        }

        public int getPastesId() {
            return pastesId;
        }

        public void setPastesId(int pastesId) {
            this.pastesId = pastesId;
        }

        public int getPunchType() {
            return punchType;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public String getContent() {

            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        /**
         * Maps punchType to a string resource. Codes 6 to 9 give the breakfast, lunch, dinner and
         * snack punch labels, and 1006 to 1008 give the recipe meal labels. Any other code, 0
         * included, falls back to the breakfast label. MainApplication.mContext must be set before
         * this is called.
         */
        public String getPunchTypeName() {
            switch (getPunchType()) {
                case 6:
                    return MainApplication.mContext.getResources().getString(R.string.health_punch_breakfast);
                case 7:
                    return MainApplication.mContext.getResources().getString(R.string.health_punch_lunch);
                case 8:
                    return MainApplication.mContext.getResources().getString(R.string.health_punch_dinner);
                case 9:
                    return MainApplication.mContext.getResources().getString(R.string.health_punch_snack);
                case 1006:
                    return MainApplication.mContext.getResources().getString(R.string.recipe_morning_meal);
                case 1007:
                    return MainApplication.mContext.getResources().getString(R.string.recipe_lunch_plus_meal);
                case 1008:
                    return MainApplication.mContext.getResources().getString(R.string.recipe_late_meal);
            }
            return MainApplication.mContext.getResources().getString(R.string.health_punch_breakfast);
        }

        public List<FoodAddBean> getFoodAddBeans() {
            return foodAddBeans;
        }

        public void setFoodAddBeans(List<FoodAddBean> foodAddBeans) {
            this.foodAddBeans = foodAddBeans;
        }

        /**
         * Same on-demand parsing as the exercise version, but into FoodAddBean objects, whose own
         * unit lookup then drives their display strings. Empty content again yields a new empty
         * ArrayList.
         */
        public List<FoodAddBean> getFoodAddBeansByJson() {
            if (StringUtils.isNotEmpty(content)) {
                return JSON.parseArray(content, FoodAddBean.class);
            } else {
                return new ArrayList<>();
            }
        }

        @Override
        public String toString() {
            return "FoodsTypeBean{" +
                    "burn=" + burn +
                    ", dayNum=" + dayNum +
                    ", fastCard=" + fastCard +
                    ", icon='" + icon + '\'' +
                    ", name='" + name + '\'' +
                    ", punchTypeName='" + punchTypeName + '\'' +
                    ", id=" + id +
                    ", intake=" + intake +
                    ", pastesId=" + pastesId +
                    ", punchType=" + punchType +
                    ", content='" + content + '\'' +
                    ", foodAddBeans=" + foodAddBeans +
                    '}';
        }
    }

    /**
     * Prints only the counters and the two lists; weight, bmi, bmr, recommendIntakeType and
     * nutritionLabel are left out.
     */
    @Override
    public String toString() {
        return "HealthHomeBean{" +
                "dietNum=" + dietNum +
                ", customCalory=" + customCalory +
                ", foodCalory=" + foodCalory +
                ", exerciseCalory=" + exerciseCalory +
                ", foods=" + foods +
                ", exercises=" + exercises +
                '}';
    }
}
