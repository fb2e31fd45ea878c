package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;

import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/**
 * The interfaces are package-private. The view supplies the current plan through getHabitPlanBean,
 * and sign-in results carry the same plan and item types.
 */
public class HabitTaskDetailContract {
    interface Presenter extends IBasePresenter {

        void loadDetail();

        void signInTask(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean currentItem);

        void loadTaskDetail(int planId,int taskId);
    }

    interface HabitTaskDetailView extends BaseView {


        void showDetailUi(TaskDetailBean bean);

        void signInSucc(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean currentItem);

        void showLoadDialog(boolean error);

        void hideLoadDialog();

        void showToast(String message);

        Context getContext();

        HabitPlanBean getHabitPlanBean();
    }
}
