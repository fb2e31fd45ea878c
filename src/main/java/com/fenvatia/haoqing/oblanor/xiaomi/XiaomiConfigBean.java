/*
 * Holds a user's profile values and several alert settings as one Serializable object, with no
 * logic beyond plain getters and setters for its ten fields.
 */
package com.fenvatia.haoqing.oblanor.xiaomi;

import com.fenvatia.haoqing.logic.bean.AlertInfo;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field. The list implementations, their elements and
 * MenstrualSetBean must therefore also be serializable at runtime, or writeObject throws
 * NotSerializableException.
 */
public class XiaomiConfigBean implements Serializable {
    private int sex;
    private float weight;
    private int targetType;
    private long createTime;
    private short unit;
    private int status;
    /**
     * The lists and menstrualAlert start as null, and the getters return the stored references.
     * Callers must check for null, and any change they make to a returned list is seen through
     * this bean.
     */
    private List<SportPlanAlertBean> planAlertList;
    private List<NewTargetBean.WeekGoalsBean> weekGoalList;
    private List<AlertInfo> weightAlertList;
    private MenstrualSetBean menstrualAlert;

    /**
     * Leaves the numbers at zero and the references at null until the setters run.
     */
    public XiaomiConfigBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public MenstrualSetBean getMenstrualAlert() {
        return menstrualAlert;
    }

    public List<SportPlanAlertBean> getPlanAlertList() {
        return planAlertList;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetType() {
        return targetType;
    }

    public short getUnit() {
        return unit;
    }

    public List<NewTargetBean.WeekGoalsBean> getWeekGoalList() {
        return weekGoalList;
    }

    public float getWeight() {
        return weight;
    }

    public List<AlertInfo> getWeightAlertList() {
        return weightAlertList;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMenstrualAlert(MenstrualSetBean menstrualAlert) {
        this.menstrualAlert = menstrualAlert;
    }

    /**
     * Stores the caller's list itself, not a copy, and this holds for each list setter.
     */
    public void setPlanAlertList(List<SportPlanAlertBean> planAlertList) {
        this.planAlertList = planAlertList;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    public void setWeekGoalList(List<NewTargetBean.WeekGoalsBean> weekGoalList) {
        this.weekGoalList = weekGoalList;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightAlertList(List<AlertInfo> weightAlertList) {
        this.weightAlertList = weightAlertList;
    }
}
