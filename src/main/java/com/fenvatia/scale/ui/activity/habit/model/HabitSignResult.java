package com.fenvatia.scale.ui.activity.habit.model;

import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

/**
 * What a habit check-in changed (written from its callers, the check-in dialog and the habit home
 * contract): the updated plan, the checked item, and whether the day's items, the task or the plan
 * are now complete.
 */
public class HabitSignResult {

    private HabitPlanBean planBean;
    private HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem;
    private boolean signSuccess;
    private boolean taskCompleted;
    private boolean planCompleted;

    public HabitPlanBean getPlanBean() {
        return planBean;
    }

    public void setPlanBean(HabitPlanBean planBean) {
        this.planBean = planBean;
    }

    public HabitPlanBean.UserTasksListBean.TaskItemListBean getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {
        this.taskItem = taskItem;
    }

    public boolean isSignSuccess() {
        return signSuccess;
    }

    public void setSignSuccess(boolean signSuccess) {
        this.signSuccess = signSuccess;
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    public boolean isPlanCompleted() {
        return planCompleted;
    }

    public void setPlanCompleted(boolean planCompleted) {
        this.planCompleted = planCompleted;
    }
}
