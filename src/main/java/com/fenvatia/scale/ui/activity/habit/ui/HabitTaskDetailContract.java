/*
 * Package-private contract for a habit task detail screen. The presenter loads a TaskDetailBean
 * for a plan and task, signs in to one task item of a plan and posts a sign-in event. The view
 * shows the detail, receives the same plan and item back on sign-in success, and exposes its
 * current HabitPlanBean.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;

import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class HabitTaskDetailContract {
    interface Presenter extends BasePresenter2 {

        void postSignInEvent();

        void signIn(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean currentItem);

        void loadTaskDetail(int planId,int taskId);
    }

    interface View2 extends BaseView {


        void showDetailUi(TaskDetailBean bean);

        void signInSucc(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean currentItem);

        void showLoadDialog(boolean error);

        void hideLoadDialog();

        void showToast(String message);

        Context getContext();

        HabitPlanBean getHabitPlanBean();
    }
}
