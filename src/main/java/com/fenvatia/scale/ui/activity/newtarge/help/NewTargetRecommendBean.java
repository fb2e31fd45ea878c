/*
 * Holds target-plan recommendation data: daily sport entries, recommended foods by meal, one
 * subject link and shopping goods, each with plain getters and setters. Each class here implements
 * Serializable, nested ones included, so they can go through Java serialization along with the
 * outer bean. FoodBean alone carries logic: toPlanFoodGroup turns a recommended food into the
 * calendar's FoodgroupDaily, mapping the meal label in type to a numeric food type.
 */
package com.fenvatia.scale.ui.activity.newtarge.help;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.PlanCalendarBean;

import java.io.Serializable;
import java.util.List;

/**
 * 目标计划推荐数据
 */
public class NewTargetRecommendBean implements Serializable {

    /**
     * Sport entries already use the calendar's PlanDaily type, whereas foodsRecommend holds
     * FoodBean items that toPlanFoodGroup must convert into calendar food groups.
     */
    private List<PlanCalendarBean.PlanDaily> sport;

    private List<FoodBean> foodsRecommend;

    private SubjectRecommendBean subjectRecommend;

    // 商城推荐
    private List<GoodsBean> goods;

    public List<FoodBean> getFoodsRecommend() {
        return foodsRecommend;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<PlanCalendarBean.PlanDaily> getSport() {
        return sport;
    }

    public SubjectRecommendBean getSubjectRecommend() {
        return subjectRecommend;
    }

    public void setFoodsRecommend(List<FoodBean> foodsRecommend) {
        this.foodsRecommend = foodsRecommend;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setSport(List<PlanCalendarBean.PlanDaily> sport) {
        this.sport = sport;
    }

    public void setSubjectRecommend(SubjectRecommendBean subjectRecommend) {
        this.subjectRecommend = subjectRecommend;
    }

    @Override
    public String toString() {
        // Lists are printed through their elements' own toString, so nested GoodsBean, FoodBean
        // and SubjectRecommendBean entries show their field values, and a null field prints as the
        // text null.
        return "NewTargetRecommendBean{" +
                "sport=" + sport +
                ", foodsRecommend=" + foodsRecommend +
                ", subjectRecommend=" + subjectRecommend +
                ", goods=" + goods +
                '}';
    }

    /**
     * One shopping item with image, name, description and redirect address;
     * getNewTargetRecommendGoods returns a list of these on its own, outside any
     * NewTargetRecommendBean.
     */
    public static class GoodsBean implements Serializable {
        private String imgUrl;
        private String name;
        private String desc;
        private String redirectUrl;

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        @Override
        public String toString() {
            return "GoodsBean{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", desc='" + desc + '\'' +
                    ", redirectUrl='" + redirectUrl + '\'' +
                    '}';
        }
    }

    /**
     * One recommended food group for a meal: type is the meal label text, desc the group name,
     * calory its energy and id its identifier, as the mapping in toPlanFoodGroup shows.
     */
    public static class FoodBean implements Serializable {

        private String type;
        private String desc;
        private int calory;
        private int id;
        private String subjectRedirectUrl;

        public int getCalory() {
            return calory;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getSubjectRedirectUrl() {
            return subjectRedirectUrl;
        }

        public String getType() {
            return type;
        }

        public void setCalory(int calory) {
            this.calory = calory;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubjectRedirectUrl(String subjectRedirectUrl) {
            this.subjectRedirectUrl = subjectRedirectUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Copies id, desc as the group name and calory as energy into a new FoodgroupDaily, then
         * sets its food type from the meal label. A fresh object is built on each call and only
         * primitives and strings are copied, so changing the result leaves this bean as it was.
         */
        public PlanCalendarBean.FoodgroupDaily toPlanFoodGroup() {
            PlanCalendarBean.FoodgroupDaily foodgroupDaily = new PlanCalendarBean.FoodgroupDaily();
            foodgroupDaily.setId(id);
            foodgroupDaily.setFoodgroupName(desc);
            foodgroupDaily.setEnergy(calory);
            // type must not be null here. It is compared with the app's localized meal names, so
            // it matches only labels in the current language: breakfast gives 0, lunch 1, dinner 2
            // and extra meal 3. For example, a type equal to the lunch string fails the first test
            // and sets 1. Any other label leaves the food type unset.
            if (type.equals(MainApplication.mContext.getString(R.string.plan_calendar_breakfast))) {
                foodgroupDaily.setFoodType(0);
            } else if (type.equals(MainApplication.mContext.getString(R.string.plan_calendar_lunch))) {
                foodgroupDaily.setFoodType(1);
            } else if (type.equals(MainApplication.mContext.getString(R.string.plan_calendar_dinner))) {
                foodgroupDaily.setFoodType(2);
            } else if (type.equals(MainApplication.mContext.getString(R.string.plan_calendar_extra_meal))) {
                foodgroupDaily.setFoodType(3);
            }
            foodgroupDaily.setSubjectRedirectUrl(subjectRedirectUrl);
            return foodgroupDaily;
        }

        @Override
        public String toString() {
            return "FoodBean{" +
                    "type='" + type + '\'' +
                    ", desc='" + desc + '\'' +
                    ", calory=" + calory +
                    ", id=" + id +
                    ", subjectRedirectUrl='" + subjectRedirectUrl + '\'' +
                    '}';
        }
    }

    /**
     * The single subject recommendation: a title and its redirect link.
     */
    public static class SubjectRecommendBean implements Serializable {
        private String title;
        private String subjectRedirectUrl;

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

        @Override
        public String toString() {
            return "SubjectRecommendBean{" +
                    "title='" + title + '\'' +
                    ", subjectRedirectUrl='" + subjectRedirectUrl + '\'' +
                    '}';
        }
    }
}
