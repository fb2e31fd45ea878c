/*
 * Holds one day's health summary: body figures such as BMI, BMR and weight, calorie totals, the
 * day's meal slots as FoodsTypeBean items and exercise slots as the nested ExercisesTypeBean, plus
 * nutrient and image sub-records. getFoodTypeBean selects one meal slot by punchType and falls
 * back to an empty bean, so it never returns null. Each exercise slot keeps its items as JSON text
 * in content, as a meal slot does, and getSportAddBeansByJson parses that text into SportAddBean
 * objects.
 */
package com.fenvatia.haoqing.health.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

public class HealthHomeBean implements Serializable{

    /**
     * bmi and bmr are whole numbers, while weight is a float.
     */
    private int bmi;
    private int bmr;
    private int customCalory;
    private int dietNum;
    private int exerciseCalory;
    private int foodCalory;
    private float weight;
    private int recommendIntakeType;

    private List<FoodsTypeBean> foods;
    private List<ExercisesTypeBean> exercises;

    private HealthDayNutrientBean nutritionLabel; // 营养素统计

    private HealthDayAIRecognitionImgBean punchImgs; // 识别图片情况

    public int getBmi() {
        return bmi;
    }

    public int getBmr() {
        return bmr;
    }

    public int getCustomCalory() {
        return customCalory;
    }

    public int getDietNum() {
        return dietNum;
    }

    public int getExerciseCalory() {
        return exerciseCalory;
    }

    public List<ExercisesTypeBean> getExercises() {
        return exercises;
    }

    public int getFoodCalory() {
        return foodCalory;
    }

    /**
     * Scans foods in list order and returns the first slot whose punchType equals type. With slot
     * types [1, 3, 3], a request for 3 returns the item at index 1, and the later duplicate is
     * never reached. The match is the same object held in foods, so edits to it change this bean.
     * When foods is null or nothing matches, a new default FoodsTypeBean is returned, and it
     * belongs to no list.
     */
    public FoodsTypeBean getFoodTypeBean(int type) {
        if(foods == null){
            return new FoodsTypeBean();
        }

        for (int i = 0; i < foods.size(); i++) {
            if(foods.get(i).getPunchType() == type){
                return foods.get(i);
            }
        }
        return new FoodsTypeBean();
    }

    public List<FoodsTypeBean> getFoods() {
        return foods;
    }

    public HealthDayNutrientBean getNutritionLabel() {
        return nutritionLabel;
    }

    public HealthDayAIRecognitionImgBean getPunchImgs() {
        return punchImgs;
    }

    public int getRecommendIntakeType() {
        return recommendIntakeType;
    }

    public float getWeight() {
        return weight;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public void setCustomCalory(int customCalory) {
        this.customCalory = customCalory;
    }

    public void setDietNum(int dietNum) {
        this.dietNum = dietNum;
    }

    public void setExerciseCalory(int exerciseCalory) {
        this.exerciseCalory = exerciseCalory;
    }

    public void setExercises(List<ExercisesTypeBean> exercises) {
        this.exercises = exercises;
    }

    public void setFoodCalory(int foodCalory) {
        this.foodCalory = foodCalory;
    }

    public void setFoods(List<FoodsTypeBean> foods) {
        this.foods = foods;
    }

    public void setNutritionLabel(HealthDayNutrientBean nutritionLabel) {
        this.nutritionLabel = nutritionLabel;
    }

    public void setPunchImgs(HealthDayAIRecognitionImgBean punchImgs) {
        this.punchImgs = punchImgs;
    }

    public void setRecommendIntakeType(int recommendIntakeType) {
        this.recommendIntakeType = recommendIntakeType;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * One exercise slot of the day, shaped like FoodsTypeBean: calorie burn and id and day fields.
     * Its sport items are held both as raw JSON in content and as a separately set sportAddBeans
     * list, and nothing keeps the two in step.
     */
    public static class ExercisesTypeBean implements Serializable{

        private int burn;
        private int createTime;
        private int dayNum;
        private long id;
        private int pastesId;
        private int punchType;
        private long punchDay;
        private String content; // 字段：sport列表字符串
        private List<SportAddBean> sportAddBeans;

        public int getBurn() {
            return burn;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDayNum() {
            return dayNum;
        }

        public long getId() {
            return id;
        }

        public int getPastesId() {
            return pastesId;
        }

        public long getPunchDay() {
            return punchDay;
        }

        public int getPunchType() {
            return punchType;
        }

        public List<SportAddBean> getSportAddBeans() {
            return sportAddBeans;
        }

        /**
         * When StringUtil.hasValue accepts content, parses it into a new list on each call;
         * otherwise returns an empty ArrayList. The parsed list is not stored in sportAddBeans.
         */
        public List<SportAddBean> getSportAddBeansByJson() {
            if(StringUtil.hasValue(content)){
                return JSON.parseArray(content, SportAddBean.class);
            }
            return new ArrayList<>();
        }

        public void setBurn(int burn) {
            this.burn = burn;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        /**
         * Takes a boxed Long and unboxes it into the primitive id, so passing null throws a
         * NullPointerException.
         */
        public void setId(Long id) {
            this.id = id;
        }

        public void setPastesId(int pastesId) {
            this.pastesId = pastesId;
        }

        public void setPunchDay(long punchDay) {
            this.punchDay = punchDay;
        }

        public void setPunchType(int punchType) {
            this.punchType = punchType;
        }

        public void setSportAddBeans(List<SportAddBean> sportAddBeans) {
            this.sportAddBeans = sportAddBeans;
        }

        @Override
        public String toString() {
            // Prints every field except punchDay; sportAddBeans prints through each SportAddBean's
            // toString.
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

    @Override
    public String toString() {
        // Prints only the diet count, the three calorie figures and the two slot lists. bmi, bmr,
        // weight, recommendIntakeType and the nutrient and image records are left out.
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
