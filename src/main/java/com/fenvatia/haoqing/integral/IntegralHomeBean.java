/*
 * Serializable holder for the points home payload. It carries two task lists, an award task list,
 * a group list, a list of integer sign entries, a tip string and a total points value. It has only
 * plain getters and setters, so every list may be null until it is set.
 */
package com.fenvatia.haoqing.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralHomeBean implements Serializable {
    private List<TaskListBean> awardTaskList;

    private List<HubbleBean> groupList;
    /**
     * Integers match the List<Integer> that IntegralSignCalendar.setSignDate takes. That method
     * parses the first entry as a date number and uses the list size as the signed-day count.
     */
    private List<Integer> signList;
    private List<TaskListBean> taskList;
    private String tips;

    /**
     * Plain int with no range check. It defaults to 0 when never set.
     */
    private int totalScope;

    public List<TaskListBean> getAwardTaskList() {
        return awardTaskList;
    }

    public List<HubbleBean> getGroupList() {
        return groupList;
    }

    public List<Integer> getSignList() {
        return signList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public String getTips() {
        return tips;
    }

    public int getTotalScope() {
        return totalScope;
    }

    public void setAwardTaskList(List<TaskListBean> awardTaskList) {
        this.awardTaskList = awardTaskList;
    }

    public void setGroupList(List<HubbleBean> groupList) {
        this.groupList = groupList;
    }

    public void setSignList(List<Integer> signList) {
        this.signList = signList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalScope(int totalScope) {
        this.totalScope = totalScope;
    }

    @Override
    public String toString() {
        return "IntegralHomeBean{" +
                "taskList=" + taskList +
                ", signList=" + signList +
                ", groupList=" + groupList +
                ", totalScope=" + totalScope +
                ", tips='" + tips + '\'' +
                '}';
    }
}
