/*
 * Drives the habit task detail screen: it loads one task's detail through HabitModel into the view
 * and handles sign-in on a task item. signIn checks that the item is not already signed in and
 * that its task has started. It then picks a weight of 0 or today's last stored weight, depending
 * on item type, and saveSignIn sends it. On a successful response, updateTaskProgress updates the
 * in-memory plan counters and builds a SignInEvent; the event is kept and three boolean fields are
 * set from it. postSignInEvent later publishes that stored event on the default EventBus, so it
 * does nothing before a successful sign-in.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import logging.AppLogger;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

public class HabitTaskDetailPresenter implements HabitTaskDetailContract.Presenter {
  private HabitModel model;

  private HabitTaskDetailContract.View2 view;

  /**
   * Last event built by a successful sign-in; stays null until then.
   */
  private HabitEvents.SignInEvent signInEvent;

  /**
   * These three flags are only ever set to true in saveSignIn and nothing here resets them, so
   * they accumulate over every sign-in made through this presenter.
   */
  boolean itemCompleted;

  boolean taskCompleted;

  boolean planCompleted;

  public HabitTaskDetailPresenter(HabitTaskDetailContract.View2 view) {
    this.view = view;
    this.model = new HabitModel();
  }

  @Override
  public void postSignInEvent() {
    // Before any successful sign-in there is no event, so nothing is posted.
    if (signInEvent != null) {
      // The plan bean is re-read from the view at post time, and the accumulated flags are written
      // back into the event over the values updateTaskProgress gave it.
      signInEvent.setHabitPlanBean(view.getHabitPlanBean());
      signInEvent.setPlanComplete(taskCompleted);
      signInEvent.setTaskComplete(itemCompleted);
      signInEvent.setProgressUpdated(planCompleted);
      EventBus.getDefault().post(signInEvent);
    }
  }

  /**
   * 加载任务详情
   */
  @Override
  public void loadTaskDetail(int planId, int taskId) {
    // The dialog is hidden in both onError and onComplete, so it closes whatever the outcome.
    view.showLoadDialog(false);
    model.fetchTaskItemDetail(planId, taskId).subscribe(new Observer<HttpResponse<TaskDetailBean>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(HttpResponse<TaskDetailBean> response) {
        // A response without data leaves the screen as it is; only the dialog is dismissed.
        if (response != null && response.getData() != null) {
          TaskDetailBean data = response.getData();
          view.showDetailUi(data);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.hideLoadDialog();
      }

      @Override
      public void onComplete() {
        view.hideLoadDialog();
      }

    });
  }

  /**
   * Mutates habitPlanBean in place and marks the item signed in (status 1). Unless its task
   * already has status 2, it counts the item, then a finished day when all of the day's items are
   * done, then a finished task when the day count reaches the task's total, and finally a finished
   * plan. Example: taskItemCount 3, completeTaskItemCount 2, completeCount 6 and totalCount 7
   * become 3 items and 7 days, the task gets status 2, and the plan's completeCount rises by one.
   */
  private HabitEvents.SignInEvent updateTaskProgress(HabitPlanBean habitPlanBean, HabitPlanBean.UserTasksListBean.TaskItemListBean signInTaskItemBean) {
    int index;
    HabitEvents.SignInEvent event = new HabitEvents.SignInEvent();
    List<HabitPlanBean.UserTasksListBean> userTasksList = habitPlanBean.getUserTasksList();
    HabitPlanBean.UserTasksListBean userTasksListBean = new HabitPlanBean.UserTasksListBean();
    int taskPlanListPosition = 0;
    // 找出item所属的task
    for (index = 0; index < userTasksList.size(); index++) {
      if (userTasksList.get(index).getId() == signInTaskItemBean.getUserTaskId()) {
        userTasksListBean = userTasksList.get(index);
        taskPlanListPosition = index;
        break;
      }
    }
    List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItemList = userTasksListBean.getTaskItemList();
    int position = 0;
    for (index = 0; index < taskItemList.size(); index++) {
      if (taskItemList.get(index).getId() == signInTaskItemBean.getId()) {
        position = index;
        break;
      }
    }
    signInTaskItemBean.setStatus(1);
    taskItemList.set(position, signInTaskItemBean);
    // 这个task已经完成了
    if (userTasksListBean.getStatus() == 2) {
      // For an already finished task only the item status changes; progressUpdated false tells
      // listeners that no counter moved.
      event.setProgressUpdated(false);
    } else {
      event.setProgressUpdated(true);
      userTasksListBean.setCompleteTaskItemCount(userTasksListBean.getCompleteTaskItemCount() + 1); // 任务完成的item数
      if (userTasksListBean.getCompleteTaskItemCount() == userTasksListBean.getTaskItemCount()) {  // 今日任务已完成
        AppLogger.log("今日任务已完成");
        userTasksListBean.setCompleteCount(userTasksListBean.getCompleteCount() + 1);
      }
      if (userTasksListBean.getCompleteCount() == userTasksListBean.getTotalCount()) {   // 任务已完成
        AppLogger.log("任务已完成");
        event.setTaskComplete(true);
        userTasksListBean.setStatus(2);   // 任务完成
        habitPlanBean.setCompleteCount(habitPlanBean.getCompleteCount() + 1); // 计划完成任务数量
        if (habitPlanBean.getCompleteCount() == habitPlanBean.getTotalTask()) {  // 计划完成
          habitPlanBean.setStatus(2);   // 计划完成
          event.setPlanComplete(true);
          if (habitPlanBean.isHasNextPlan()) {
            AppLogger.log("计划已完成");
          } else {
            AppLogger.log("所有计划已完成");
          }
        } else {  // 开启下一阶段
          // 开启下一个task，更新记录位置，开始结束时间
          int currentPlanTaskPosition = habitPlanBean.getActiveTaskIndex() + 1;
          HabitPlanBean.UserTasksListBean currentPlanTask = userTasksList.get(currentPlanTaskPosition);
          // The next task gets a start 1 day and an end cycle + 1 days after the current
          // Unix-second time; with cycle 7 these are offsets of 1 and 8 days, so canSignIn rejects
          // it until the start has passed.
          currentPlanTask.setStartDate(DateUtil.addDays(1, DateUtil.toUnixSeconds(new Date())));
          currentPlanTask.setEndDate(DateUtil.addDays(currentPlanTask.getCycle() + 1, DateUtil.toUnixSeconds(new Date())));
          userTasksList.set(currentPlanTaskPosition, currentPlanTask);
          habitPlanBean.setActiveTaskIndex(currentPlanTaskPosition);
        }
      }
      // Writing the list back happens only on the counted path; the beans were already changed in
      // place.
      userTasksList.set(taskPlanListPosition, userTasksListBean);
      habitPlanBean.setUserTasksList(userTasksList);
    }
    event.setTaskItemBean(signInTaskItemBean);
    event.setHabitPlanBean(habitPlanBean);
    return event;
  }

  /**
   * 打卡
   */
  @Override
  public void signIn(final HabitPlanBean habitPlanBean, final HabitPlanBean.UserTasksListBean.TaskItemListBean taskItemListBean) {

    // 已打卡
    if (taskItemListBean.getStatus() == 1) {
      // A tap on an already signed-in item is still tracked, under its own label, and only shows a
      // toast.
      AnalyticsTracker.trackEvent("c_slimming_task_click", "已打卡状态");
      view.showToast(view.getContext().getResources().getString(R.string.toast_habit_has_signin));
      return;
    }

    // 不满足打卡条件
    if (!canSignIn(findUserTaskById(habitPlanBean, taskItemListBean.getUserTaskId()))) {
      // canSignIn has already shown the reason as a toast, except when no task matches the id,
      // which returns silently.
      return;
    }
    AnalyticsTracker.trackEvent("c_slimming_task_click", "未打卡状态");

    // Type 1 items send weight 0, type 2 items need a weight record from today and send its
    // weight, and any other type does nothing.
    if (taskItemListBean.getType() == 1) {
      saveSignIn(habitPlanBean, taskItemListBean, 0);
    } else if (taskItemListBean.getType() == 2) {
      WeightChart lastWeightChart = getTodayWeightChart();
      if (lastWeightChart == null) {
        view.showToast(view.getContext().getResources().getString(R.string.toast_habit_sigin_no_weight));
      } else {
        float weight = lastWeightChart.getWeight();
        saveSignIn(habitPlanBean, taskItemListBean, weight);
      }
    }
  }

  /**
   * Rejects tasks with status 0 and tasks whose start date, in Unix seconds, is unset or later
   * than now; for example, startDate 0 and a start set for tomorrow by updateTaskProgress both
   * give the tomorrow toast.
   */
  private boolean canSignIn(HabitPlanBean.UserTasksListBean userTasksListBean) {
    if (userTasksListBean == null) {
      return false;
    }

    if (userTasksListBean.getStatus() == 0) {
      view.showToast(view.getContext().getResources().getString(R.string.toast_habit_sigin_no_open_step));
      return false;
    }

    if (userTasksListBean.getStartDate() == 0 || userTasksListBean.getStartDate() > System.currentTimeMillis() / 1000) {
      view.showToast(view.getContext().getResources().getString(R.string.toast_habit_sigin_tomorrow));
      return false;
    }

    return true;
  }

  /**
   * Linear scan over the plan's task list; returns null when no id matches.
   */
  private HabitPlanBean.UserTasksListBean findUserTaskById(HabitPlanBean habitPlanBean, int id) {
    AppLogger.log("marlo", "getSignInTaskListBeanById " + id);
    for (HabitPlanBean.UserTasksListBean userTasksListBean : habitPlanBean.getUserTasksList()) {
      if (userTasksListBean.getId() == id) {
        return userTasksListBean;
      }
    }
    AppLogger.log("marlo", "getSignInTaskListBeanById ");
    return null;

  }

  /**
   * Looks up rows for today's date number and the current user id and takes the last one; null
   * means nothing has been weighed today, which signIn turns into a toast.
   */
  private WeightChart getTodayWeightChart() {
    WeightChart weightChart = new WeightChartDBManager(view.getContext(), 2,
        new Object[]{DateUtil.toDateNum(new Date()), UserManager.getInstance().getUserId()}).queryLast(WeightChart.class);
    return weightChart;
  }

  public void saveSignIn(final HabitPlanBean habitPlanBean,
                         final HabitPlanBean.UserTasksListBean.TaskItemListBean signInTaskItemBean, float weight) {

    // The dialog is closed by onError or onComplete, not by onNext.
    view.showLoadDialog(false);
    model.saveSingIn(signInTaskItemBean.getId(),
        signInTaskItemBean.getUserTaskId(),
        weight)
        .subscribe(new Observer<HttpResponse<String>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<String> response) {
            // A response with no result or a non-zero code is dropped without a message.
            if (response.getResult() != null && response.getResult().getCode() == 0) {
              view.showToast(view.getContext().getResources().getString(R.string.toast_habit_signin_succ));
              // The returned event replaces any earlier one, while the flags below are only
              // raised, never lowered.
              signInEvent = updateTaskProgress(habitPlanBean, signInTaskItemBean);
              if (signInEvent.isTaskComplete()) {
                itemCompleted = true;
              }
              if (signInEvent.isPlanComplete()) {
                taskCompleted = true;
              }
              if (signInEvent.isProgressUpdated()) {
                planCompleted = true;
              }
              AppLogger.log("  post  signInSuccEvent");
              // The view receives the mutated plan and item to redraw; the event itself is
              // published only when postSignInEvent is called.
              view.signInSucc(signInEvent.getHabitPlanBean(), signInEvent.getTaskItemBean());

            }
          }

          @Override
          public void onError(Throwable e) {
            view.hideLoadDialog();
          }

          @Override
          public void onComplete() {
            view.hideLoadDialog();
          }
        });

  }

}
