/*
 * Holds a weight-target recommendation payload as plain Serializable beans: daily sport entries,
 * meal recommendations, a featured subject with a redirect link, and goods. The outer bean and its
 * nested types hold only getters, setters and toString, with one exception.
 * FoodBean.toPlanFoodGroup turns a single meal recommendation into the
 * PlanCalendarBean.FoodgroupDaily shape. That conversion reads localized meal names from the app
 * resources through BaseApplication.mContext, so the context must be set when it runs.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.ui.activity.target.PlanCalendarBean;
import com.fenvatia.scale.R;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable so that a filled instance can go through Java
 * serialization. This still succeeds only if the PlanCalendarBean.PlanDaily objects in sport are
 * serializable too.
 */
public class NewTargetRecommendBean implements Serializable {

    /**
     * 科学训练 sport
     * 三餐推荐 foodsRecommend
     * 每日推荐 subjectRecommend
     * 其他服务商品 goods
     */
    private List<PlanCalendarBean.PlanDaily> sport;


    /**
     * Meal recommendations; each entry can be turned into a plan calendar food group with
     * FoodBean.toPlanFoodGroup.
     */
    private List<FoodBean> foodsRecommend;
    private SubjectRecommendBean subjectRecommend;
    /**
     * Same item type that NewTargetHttpService.getNewTargetRecommendGoods returns as a list.
     */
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
        // Lists print through their elements' own toString, so the nested beans appear in full,
        // and null fields print as null.
        return "NewTargetRecommendBean{" +
                "sport=" + sport +
                ", foodsRecommend=" + foodsRecommend +
                ", subjectRecommend=" + subjectRecommend +
                ", goods=" + goods +
                '}';
    }

    /**
     * Title and redirect link of the featured subject, with accessors and toString only.
     */
    public static class  SubjectRecommendBean implements Serializable{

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

    /**
     * One goods entry with its image, name, description and redirect link; it has no logic beyond
     * accessors.
     */
    public static class GoodsBean implements Serializable{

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
     * One meal recommendation. type holds a meal name that toPlanFoodGroup matches against
     * localized strings, and calory is a whole number.
     */
    public static class FoodBean implements Serializable{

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

        /**
         * Copies id, then desc as the food group name and calory as its energy, then derives the
         * numeric meal type. Example: a FoodBean with id 12, desc "oatmeal", calory 300 and type
         * equal to the lunch string gives id 12, name "oatmeal", energy 300 and food type 1.
         */
        public PlanCalendarBean.FoodgroupDaily toPlanFoodGroup() {
            PlanCalendarBean.FoodgroupDaily foodgroupDaily = new PlanCalendarBean.FoodgroupDaily();
            foodgroupDaily.setId(id);
            foodgroupDaily.setFoodgroupName(desc);
            foodgroupDaily.setEnergy(calory);
            // type is compared with the resource strings of the current locale, giving breakfast
            // 0, lunch 1, dinner 2 and extra meal 3. type must not be null, because equals is
            // called on it. A type matching none of the four leaves setFoodType uncalled.
            if (type.equals(BaseApplication.mContext.getString(R.string.plan_calendar_breakfast))){
                foodgroupDaily.setFoodType(0);
            }else if (type.equals(BaseApplication.mContext.getString(R.string.plan_calendar_lunch))){
                foodgroupDaily.setFoodType(1);
            }else if (type.equals(BaseApplication.mContext.getString(R.string.plan_calendar_dinner))){
                foodgroupDaily.setFoodType(2);
            }else if (type.equals(BaseApplication.mContext.getString(R.string.plan_calendar_extra_meal))){
                foodgroupDaily.setFoodType(3);
            }

            // The redirect link is copied whatever meal type was matched.
            foodgroupDaily.setSubjectRedirectUrl(subjectRedirectUrl);
            return foodgroupDaily;
        }
    }

}
