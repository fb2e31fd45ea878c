/*
 * Holds the sections shown at the top of the course home. These are two lists of
 * CourseRecommendBean (goodCourses and goodRecommend), a list of special topic sections and
 * today's training data. It has plain getters and setters and no logic. Any field stays null until
 * its setter is called.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseHomeTopBean implements Serializable {

    private List<CourseRecommendBean> goodCourses;
    private List<CourseSpecialTopicsBean> specialTopics;  //专区课程
    private TodayTrainUserBean todayTrains; // 今日练习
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
     * Nested beans print through their own toString, and null fields print as null.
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
