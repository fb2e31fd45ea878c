/*
 * Package-private contract for the habit home task screen. The presenter holds the current
 * HabitPlanBean and selected task, which can be read back or replaced. It also loads the home task
 * or a plan, switches day, signs in to a task and moves to the next plan. The view receives each
 * outcome through refreshUi, signInSucc, onNextPlanSucc or the plan-complete dialog, and controls
 * the loading and sign-in dialogs.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.model.HabitSignResult;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class HabitHomeTaskContract {

    interface Presenter extends IBasePresenter {

        void loadHomeTask();

        void loadPlan(int isLinked, int planId);

        HabitPlanBean getPlan();

        HabitPlanBean.UserTasksListBean getCurrentTask();

        void setPlan(HabitPlanBean bean);

        void setCurrentTask(HabitPlanBean.UserTasksListBean currentTask);

        void switchDay(int planId, int taskId, boolean isMain);

        void signIn(int planId, int taskId);

        void nextPlan();
    }

    interface HabitHomeTaskView extends BaseView {
        void showLoadDialog(boolean error);

        void showToast(String message);

        void refreshUi(HabitPlanBean bean, int isLinked, boolean isMain);

        void changeStatusUi(int isShow);

        void hideLoadDialog();

        void hideSignInDialog();

        void signInSucc(HabitSignResult result);

        void onNextPlanSucc(HabitPlanBean bean);

        void showPlanCompleteDialog();

    }
}
