/*
 * Holds the top section of the course home: a TodayTrainUserBean, a list of special topics, and
 * two lists of CourseRecommendBean named goodCourses and goodRecommend. It has no logic beyond
 * plain accessors and toString.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseHomeTopBean implements Serializable {

    private TodayTrainUserBean todayTrains;
    private List<CourseSpecialTopicsBean> specialTopics;
    /**
     * Both recommend lists share one element type and are null, not empty, until set.
     */
    private List<CourseRecommendBean> goodCourses;
    private List<CourseRecommendBean> goodRecommend;





    public List<CourseRecommendBean> getGoodCourses() {
        return goodCourses;
    }

    public List<CourseRecommendBean> getGoodRecommend() {
        return goodRecommend;
    }

    public List<CourseSpecialTopicsBean> getSpecialTopics() {
        return specialTopics;
    }

    public TodayTrainUserBean getTodayTrains() {
        return todayTrains;
    }


    public void setGoodCourses(List<CourseRecommendBean> goodCourses) {
        this.goodCourses = goodCourses;
    }

    public void setGoodRecommend(List<CourseRecommendBean> goodRecommend) {
        this.goodRecommend = goodRecommend;
    }

    public void setSpecialTopics(List<CourseSpecialTopicsBean> specialTopics) {
        this.specialTopics = specialTopics;
    }

    public void setTodayTrains(TodayTrainUserBean todayTrains) {
        this.todayTrains = todayTrains;
    }


    /**
     * Prints all four fields, starting with goodCourses rather than following declaration order,
     * and each nested value prints through its own toString.
     */
    @Override
    public String toString() {
        return "CourseHomeTopBean{" +
                "goodCourses=" + goodCourses +
                ", specialTopics=" + specialTopics +
                ", todayTrains=" + todayTrains +
                ", goodRecommend=" + goodRecommend +
                '}';
    }
}
