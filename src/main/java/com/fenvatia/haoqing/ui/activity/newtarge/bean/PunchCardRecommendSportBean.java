/*
 * Holds a serializable recommended-sport payload: two int plan flags, a list of Sport entries, a
 * skip flag and two plan-type codes, each exposed through plain getters and setters with no
 * checks. The only logic sits in getSports and toString.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchCardRecommendSportBean implements Serializable {

    private int hasSportPlan;
    private int hasTargetWeightPlan;
    private List<Sport> sports;


    /**
     * 自定义处理 是否跳过 跳转
     */
    private int skipJump;

    private int trainplanType;

    /** 目标体重计划中运动计划的类型 */
    private int targetWeightPlanType;


    public int getHasSportPlan() {
        return hasSportPlan;
    }

    public int getHasTargetWeightPlan() {
        return hasTargetWeightPlan;
    }

    public int getSkipJump() {
        return skipJump;
    }

    public List<Sport> getSports() {
        // When no list was set, this returns a new empty ArrayList on every call, so callers can
        // loop without a null check; items added to that list are not stored in the bean, so use
        // setSports to keep a list.
        return sports==null?new ArrayList<>():sports;
    }

    public int getTargetWeightPlanType() {
        return targetWeightPlanType;
    }

    public int getTrainplanType() {
        return trainplanType;
    }

    public void setHasSportPlan(int hasSportPlan) {
        this.hasSportPlan = hasSportPlan;
    }

    public void setHasTargetWeightPlan(int hasTargetWeightPlan) {
        this.hasTargetWeightPlan = hasTargetWeightPlan;
    }

    public void setSkipJump(int skipJump) {
        this.skipJump = skipJump;
    }

    public void setSports(List<Sport> sports) {
        this.sports = sports;
    }

    public void setTargetWeightPlanType(int targetWeightPlanType) {
        this.targetWeightPlanType = targetWeightPlanType;
    }

    public void setTrainplanType(int trainplanType) {
        this.trainplanType = trainplanType;
    }

    @Override
    public String toString() {
        // Only the two plan flags and the sports list are printed; skipJump and both type codes do
        // not appear in the text.
        return "PunchCardRecommendSportBean{" +
                "hasSportPlan=" + hasSportPlan +
                ", hasTargetWeightPlan=" + hasTargetWeightPlan +
                ", sports=" + sports +
                '}';
    }
}
