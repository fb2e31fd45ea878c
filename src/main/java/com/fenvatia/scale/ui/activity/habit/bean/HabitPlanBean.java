/*
 * Plain data holders nested three levels deep: a plan owns its tasks, and each task owns its
 * check-in items. All three levels implement Serializable because putting a plan or an item into
 * an Intent serializes everything it references, and one non-serializable level would fail at that
 * point. Only some fields have setters, such as counts, statuses and dates. Those are the values
 * callers change locally; the rest are only read.
 */
package com.fenvatia.scale.ui.activity.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A habit plan of the older version (written from its callers, the habit screens): its tasks in
 * order, the task in progress and the counts the screens show and update after a check-in. Dates
 * are unix seconds; the alarm time is seconds from midnight.
 */
public class HabitPlanBean implements Serializable {

    private int id;
    private String name;
    private int color;
    private int status;
    /**
     * Int fields default to 0, so a count that was never filled in reads as 0.
     */
    private int totalTask;
    private int completeCount;
    /**
     * Has a setter, while activityTask has none. Changing this index leaves activityTask pointing
     * at whatever object it held, so this class does not keep the two in step.
     */
    private int activeTaskIndex;
    private boolean hasNextPlan;
    private UserTasksListBean activityTask;
    /**
     * May be null when no tasks were supplied. HabitPlanAdapter checks for that before numbering
     * tasks.
     */
    private List<UserTasksListBean> userTasksList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalTask() {
        return totalTask;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getActiveTaskIndex() {
        return activeTaskIndex;
    }

    public void setActiveTaskIndex(int activeTaskIndex) {
        this.activeTaskIndex = activeTaskIndex;
    }

    public boolean isHasNextPlan() {
        return hasNextPlan;
    }

    public UserTasksListBean getActivityTask() {
        return activityTask;
    }

    public List<UserTasksListBean> getUserTasksList() {
        return userTasksList;
    }

    /**
     * Replaces the list reference itself. Adapters that already copied the old list keep showing
     * it until they are given the new one.
     */
    public void setUserTasksList(List<UserTasksListBean> userTasksList) {
        this.userTasksList = userTasksList;
    }

    /** One task of the plan, run for cycle days with its items to check in each day. */
    public static class UserTasksListBean implements Serializable {

        private int id;
        private String name;
        private String description;
        private String img;
        private int sort;
        /**
         * HabitTaskAdapter reads 0 as not started and reports taps on the task's items as locked.
         * Because 0 is the int default, a status that was never set also locks the task.
         */
        private int status;
        private int cycle;
        private int startDate;
        private int endDate;
        private int totalCount;
        private int completeCount;
        private int taskItemCount;
        private int completeTaskItemCount;
        /**
         * HabitTaskAdapter shows this as hours and minutes, so 0 to 86399 maps to 00:00 through
         * 23:59.
         */
        private int localAlarmTime;
        /**
         * Drives the task row's switch. It defaults to false, so the switch starts off when the
         * value was never set.
         */
        private boolean localAlarmIsOpen;
        /**
         * Null when absent. HabitTaskAdapter then draws no item views for the task.
         */
        private List<TaskItemListBean> taskItemList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCycle() {
            return cycle;
        }

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getEndDate() {
            return endDate;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public int getTaskItemCount() {
            return taskItemCount;
        }

        public int getCompleteTaskItemCount() {
            return completeTaskItemCount;
        }

        public void setCompleteTaskItemCount(int completeTaskItemCount) {
            this.completeTaskItemCount = completeTaskItemCount;
        }

        public int getLocalAlarmTime() {
            return localAlarmTime;
        }

        public boolean getLocalAlarmIsOpen() {
            return localAlarmIsOpen;
        }

        public List<TaskItemListBean> getTaskItemList() {
            return taskItemList;
        }

        /** One item of a task to check in (type 1 or 2 picks how the check-in is taken). */
        public static class TaskItemListBean implements Serializable {

            private int id;
            private int userTaskId;
            private String name;
            private int type;
            /**
             * 1 is drawn as checked in, both in the task rows and on the check-in cards; any other
             * value shows as not yet.
             */
            private int status;

            public int getId() {
                return id;
            }

            public int getUserTaskId() {
                return userTaskId;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this object. Rows and cards built from it show the new status once
             * their adapter is refreshed.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
