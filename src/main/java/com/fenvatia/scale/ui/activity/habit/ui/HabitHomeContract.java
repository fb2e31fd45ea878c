package com.fenvatia.scale.ui.activity.habit.ui;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

/**
 * The habit home's task page and its presenter (written from their callers, HabitHomeTaskFragment
 * and HabitHomeTaskPresenter). The presenter holds the plan and its task in progress; the view
 * draws a task of the plan, its check-in button and the plan's end.
 */
public class HabitHomeContract {

    interface HabitTaskPresenter extends BasePresenter2 {

        void loadHabitPlan();

        /** Closes the task before the active one and opens the active one. */
        void finishPreviousTask();

        HabitPlanBean getHabitPlan();

        HabitPlanBean.UserTasksListBean getCurrentTask();

        void setHabitPlan(HabitPlanBean habitPlan);

        void setCurrentTask(HabitPlanBean.UserTasksListBean currentTask);

        /** Starts the plan after this one (type 1 opens it now, 0 after the rest). */
        void startPlan(int bizId, int taskId);

        void completeTask(int previousTaskId, int currentTaskId);

        /** The reminder of a task: its time in seconds from midnight, the task's id, on or off. */
        void updateTaskState(int alarmTime, int taskId, boolean reminderActive);
    }

    interface HabitTaskView {

        void showLoadDialog(boolean cancelable);

        void hideLoadDialog();

        void showToast(String message);

        /** Draws the task at activeTaskIndex of the plan; isAnim plays the progress ring. */
        void bindTaskUi(HabitPlanBean bean, int activeTaskIndex, boolean isAnim);

        /** The check-in button: 0 start, 1 under way (hidden), 2 complete. */
        void changeStatusUi(int status);

        void refreshPlan(HabitPlanBean bean);

        void showCompleteDialog();

        void dismissBottomDialog();

        void onSignInResult(HabitEvents.SignInEvent signInEvent);
    }
}
