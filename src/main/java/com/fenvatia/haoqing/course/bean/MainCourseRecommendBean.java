/*
 * Carries a recommendation result: a list of courses, a list of plans and several int status
 * values. The getters return the stored list objects themselves. A caller sees null when a list
 * was never set, and changes to a returned list change this bean. Only the plan-type getter
 * substitutes a value instead of returning the field as stored.
 */
package com.fenvatia.haoqing.course.bean;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;

import java.io.Serializable;
import java.util.List;

public class MainCourseRecommendBean implements Serializable {
    private List<CourseBean> courses;
    private int planStatus;
    private List<TrainDetailBean> plans;
    private int skipStatus;
    /**
     * An Integer rather than an int, so it can hold null when no value arrives or null is set.
     */
    private Integer targetWeightPlanType;
    private int targetWeightStatus;

    public List<CourseBean> getCourses() {
        return this.courses;
    }

    public int getPlanStatus() {
        return this.planStatus;
    }

    public List<TrainDetailBean> getPlans() {
        return this.plans;
    }

    public int getSkipStatus() {
        return this.skipStatus;
    }

    /**
     * Returns 1 whenever the field is null, so callers never get null. For example, after
     * setTargetWeightPlanType(null) this returns 1, while after setTargetWeightPlanType(3) it
     * returns 3.
     */
    public Integer getTargetWeightPlanType() {
        if (this.targetWeightPlanType == null) {
            return 1;
        }
        return this.targetWeightPlanType;
    }

    public int getTargetWeightStatus() {
        return this.targetWeightStatus;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setPlans(List<TrainDetailBean> plans) {
        this.plans = plans;
    }

    public void setSkipStatus(int skipStatus) {
        this.skipStatus = skipStatus;
    }

    public void setTargetWeightPlanType(Integer targetWeightPlanType) {
        this.targetWeightPlanType = targetWeightPlanType;
    }

    public void setTargetWeightStatus(int targetWeightStatus) {
        this.targetWeightStatus = targetWeightStatus;
    }

    /**
     * Leaves out targetWeightPlanType, so a logged instance does not show whether the default of 1
     * would apply.
     */
    public String toString() {
        return "MainCourseRecommendBean{planStatus=" + this.planStatus + ", skipStatus=" + this.skipStatus + ", targetWeightStatus=" + this.targetWeightStatus + ", plans=" + this.plans + ", courses=" + this.courses + '}';
    }
}
