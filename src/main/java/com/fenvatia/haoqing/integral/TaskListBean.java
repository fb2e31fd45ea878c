/*
 * Serializable description of one points task, with its texts, image, rank, points and status
 * values. A task can hold nested child tasks of the same type, and the child getter never returns
 * null. MyIntegralPresenter splits a list of these into new and daily tasks by taskType.
 */
package com.fenvatia.haoqing.integral;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskListBean implements Serializable {

    private String desc;
    private String imgUrl;
    private int rank;
    private int scope;
    private int statuss;
    private int scopeStatuss;
    private int taskId;
    /**
     * MyIntegralPresenter.splitTasks sends every value other than 0 to the daily list, so an
     * unknown type shows up as a daily task.
     */
    private int taskType;        //任务类型:                   0==新手任务  1==每日任务
    private int type;
    private String secondDesc;
    /**
     * Nested tasks of the same type, forming a tree; the field itself may be null.
     */
    private List<TaskListBean> childTasks;
    private int puType;

    /**
     * When the field is null, a fresh empty list is returned, so items added to that returned list
     * are not stored on the task; use setChildTasks to attach children.
     */
    public List<TaskListBean> getChildTasks() {
        return childTasks == null? new ArrayList<>():childTasks;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPuType() {
        return puType;
    }

    public int getRank() {
        return rank;
    }

    public int getScope() {
        return scope;
    }

    public int getScopeStatuss() {
        return scopeStatuss;
    }

    public String getSecondDesc() {
        return secondDesc;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts null, which getChildTasks then hides behind an empty list.
     */
    public void setChildTasks(List<TaskListBean> childTasks) {
        this.childTasks = childTasks;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPuType(int puType) {
        this.puType = puType;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setScopeStatuss(int scopeStatuss) {
        this.scopeStatuss = scopeStatuss;
    }

    public void setSecondDesc(String secondDesc) {
        this.secondDesc = secondDesc;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * childTasks prints through the list's own toString, so a null field shows as null and nested
     * tasks expand recursively inside the output.
     */
    @Override
    public String toString() {
        return "TaskListBean{" +
                "desc='" + desc + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", rank=" + rank +
                ", scope=" + scope +
                ", statuss=" + statuss +
                ", scopeStatuss=" + scopeStatuss +
                ", taskId=" + taskId +
                ", taskType=" + taskType +
                ", type=" + type +
                ", secondDesc='" + secondDesc + '\'' +
                ", childTasks=" + childTasks +
                ", puType=" + puType +
                '}';
    }
}
