package com.fenvatia.scale.ui.activity.habit;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

/**
 * The habit plan's EventBus events of the older version (written from their callers, the screens
 * under habit/ui): a check-in's result, a saved plan, a started plan, a completed task and the
 * request to quit the plan.
 */
public class HabitEvents {

    /**
     * A check-in of a task item went through (posted by HabitTaskDetailPresenter, read by
     * HabitHomeTaskFragment): the updated plan, the item checked in and what it moved on.
     */
    public static class SignInEvent {
        private HabitPlanBean habitPlanBean;
        private HabitPlanBean.UserTasksListBean.TaskItemListBean taskItemBean;
        /** The task (stage) is complete, so the plan moved on to its next task. */
        private boolean taskComplete;
        private boolean planComplete;
        /** The task's progress moved (false for a task already complete). */
        private boolean progressUpdated;

        public HabitPlanBean getHabitPlanBean() {
            return habitPlanBean;
        }

        public void setHabitPlanBean(HabitPlanBean habitPlanBean) {
            this.habitPlanBean = habitPlanBean;
        }

        public HabitPlanBean.UserTasksListBean.TaskItemListBean getTaskItemBean() {
            return taskItemBean;
        }

        public void setTaskItemBean(HabitPlanBean.UserTasksListBean.TaskItemListBean taskItemBean) {
            this.taskItemBean = taskItemBean;
        }

        public boolean isTaskComplete() {
            return taskComplete;
        }

        public void setTaskComplete(boolean taskComplete) {
            this.taskComplete = taskComplete;
        }

        public boolean isPlanComplete() {
            return planComplete;
        }

        public void setPlanComplete(boolean planComplete) {
            this.planComplete = planComplete;
        }

        public boolean isProgressUpdated() {
            return progressUpdated;
        }

        public void setProgressUpdated(boolean progressUpdated) {
            this.progressUpdated = progressUpdated;
        }
    }

    /** A record (card) of a task item was published; the task's detail screen shows it as its latest record. */
    public static class RecordSuccessEvent {
        private final CardsDetailBean cardsDetailBean;

        public RecordSuccessEvent(CardsDetailBean cardsDetailBean) {
            this.cardsDetailBean = cardsDetailBean;
        }

        public CardsDetailBean getCardsDetailBean() {
            return cardsDetailBean;
        }
    }

    /** A new plan was saved; the fat reason screen closes on it. */
    public static class SavePlanSuccessEvent {
    }

    /** Posted by the result screen after saving a plan; read as the SavePlanSuccessEvent it is. */
    public static class PlanSavedEvent extends SavePlanSuccessEvent {
    }

    /** The next plan was started. */
    public static class PlanStarted {
        private final boolean started;

        public PlanStarted(boolean started) {
            this.started = started;
        }

        public boolean isStarted() {
            return started;
        }
    }

    /** The previous task was closed and the current one opened. */
    public static class TaskCompleted {
    }

    /**
     * Asks the habit home to open the plan's quit screen; extra is the quit request's isDel flag
     * (HabitModel.deletePlan).
     */
    public static class DelectEvent {
        private final int extra;

        public DelectEvent(int extra) {
            this.extra = extra;
        }

        public int getExtra() {
            return extra;
        }
    }
}
