/*
 * Serializable data holder for a user's settings: profile values such as status, sex, weight,
 * unit, target type and creation time, plus lists of sport-plan alerts and weighing alerts, a
 * menstrual-cycle alert setting and weekly exercise goals. It has no logic. Each field is read and
 * written through a plain getter and setter pair.
 */
package com.fenvatia.scale.ui.activity.xiaomi;

import com.fenvatia.scale.logic.bean.AlertInfo;
import com.fenvatia.scale.ui.activity.cydetor.notify.SportPlanAlertBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because this implements Serializable, Java serialization of an instance succeeds only if every
 * non-null field value, including each element of the lists, is itself serializable.
 */
public class XiaomiConfigBean implements Serializable {
    private int status;
    private int sex;
    private float weight;
    /**
     * Unlike the other numeric fields, unit is a short, so an int value must be cast before it is
     * passed to setUnit.
     */
    private short unit;
    private int targetType;
    private long createTime;
    //运动提醒列表
    private List<SportPlanAlertBean> planAlertList;
    //称重提醒列表
    private List<AlertInfo> weightAlertList;
    //生理周期提醒
    private MenstrualSetBean menstrualAlert;
    //锻炼周目标
    private List<NewTargetBean.WeekGoalsBean> weekGoalList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The list getters return the stored list itself, so a caller that edits the returned list
     * changes this bean's contents too.
     */
    public List<SportPlanAlertBean> getPlanAlertList() {
        return planAlertList;
    }

    /**
     * The setters keep the caller's reference as is, so a list passed here and changed later by
     * the caller changes this bean as well.
     */
    public void setPlanAlertList(List<SportPlanAlertBean> planAlertList) {
        this.planAlertList = planAlertList;
    }

    public List<AlertInfo> getWeightAlertList() {
        return weightAlertList;
    }

    public void setWeightAlertList(List<AlertInfo> weightAlertList) {
        this.weightAlertList = weightAlertList;
    }

    public MenstrualSetBean getMenstrualAlert() {
        return menstrualAlert;
    }

    public void setMenstrualAlert(MenstrualSetBean menstrualAlert) {
        this.menstrualAlert = menstrualAlert;
    }

    public List<NewTargetBean.WeekGoalsBean> getWeekGoalList() {
        return weekGoalList;
    }

    public void setWeekGoalList(List<NewTargetBean.WeekGoalsBean> weekGoalList) {
        this.weekGoalList = weekGoalList;
    }

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }
}
