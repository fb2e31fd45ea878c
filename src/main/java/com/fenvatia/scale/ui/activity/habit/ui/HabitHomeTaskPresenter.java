/*
 * Presenter for the habit home screen that loads the user's habit plan through HabitModel, caches
 * it with its active task, and drives the view's loading dialog, task binding and status display.
 * loadHabitPlan, or setHabitPlan together with setCurrentTask, has to run first, because
 * finishPreviousTask dereferences both cached fields. startPlan and completeTask announce success
 * to other screens through EventBus events. updateTaskState writes reminder settings both locally
 * and to the server, but only when they differ from what HabitAlarmStore already holds.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.habit.HabitAlarmStore;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.HabitEvents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class HabitHomeTaskPresenter implements HabitHomeContract.HabitTaskPresenter {

    private HabitHomeContract.HabitTaskView view;
    HabitModel habitModel;

    /**
     * Last plan received from the server or passed to setHabitPlan; null until one arrives.
     * startPlan replaces it but leaves currentTask as it was.
     */
    private HabitPlanBean habitPlan;

    /**
     * Task treated as the active one; set by loadHabitPlan or setCurrentTask, and its status is
     * changed in place by completeTask.
     */
    private HabitPlanBean.UserTasksListBean currentTask;


    public HabitHomeTaskPresenter(HabitHomeContract.HabitTaskView view) {
        this.view = view;
        habitModel = new HabitModel();
    }

    @Override
    public void loadHabitPlan() {
        view.showLoadDialog(false);
        // The subscription is not kept: onSubscribe ignores the Disposable, so the request runs
        // until it ends on its own.
        habitModel.fetchMyHabitPlan().subscribe(new Observer<HttpResponse<HabitPlanBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<HabitPlanBean> bean) {
                // A null response or null data returns without touching the cached state; the
                // dialog is then hidden only by onComplete or onError.
                if (bean == null || bean.getData() == null) {
                    return;
                }

                view.hideLoadDialog();

                habitPlan = bean.getData();
                // The active task is taken from the same response, so habitPlan and currentTask
                // describe the same plan.
                currentTask = bean.getData().getActivityTask();
                view.bindTaskUi(bean.getData(), bean.getData().getActiveTaskIndex(), true);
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

    @Override
    public void finishPreviousTask() {
        // The previous task is the one just before the active index in getUserTasksList. Example:
        // active index 2 gives preTaskIndex 1 and that task's id; active index 0 gives -1, so
        // previousTaskId stays 0 and 0 is sent.
        int preTaskIndex = habitPlan.getActiveTaskIndex() - 1;
        int previousTaskId = 0;
        if (preTaskIndex >= 0) {
            previousTaskId = habitPlan.getUserTasksList().get(preTaskIndex).getId();
        }
        // currentTask must be non-null here, since its id is read directly.
        completeTask(previousTaskId, currentTask.getId());
    }

    @Override
    public HabitPlanBean getHabitPlan() {
        return habitPlan;
    }

    @Override
    public HabitPlanBean.UserTasksListBean getCurrentTask() {
        return currentTask;
    }

    @Override
    public void startPlan(int bizId, int taskId) {
        view.showLoadDialog(false);
        habitModel.openNextPlan2(bizId, taskId).subscribe(new Observer<HttpResponse<HabitPlanBean>>() {
            @Override
            public void onNext(HttpResponse<HabitPlanBean> value) {
                if (value == null || value.getData() == null) {
                    return;
                }

                // Only habitPlan is replaced here; unlike loadHabitPlan, currentTask keeps its
                // earlier value.
                habitPlan = value.getData();
                view.refreshPlan(habitPlan);
                // Posted after the view is refreshed so listeners see the plan already shown.
                EventBus.getDefault().post(new HabitEvents.PlanStarted(true));
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoadDialog();
                view.showToast("开启计划失败");
            }

            @Override
            public void onComplete() {
                view.hideLoadDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void completeTask(int previousTaskId, int currentTaskId) {
        // No loading dialog is shown for this request, unlike loadHabitPlan and startPlan.
        habitModel.openNextTask2(previousTaskId, currentTaskId).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                // Only a true result changes anything. False or an error leaves the cached task
                // and the view as they were; false shows no message.
                if (value) {
                    EventBus.getDefault().post(new HabitEvents.TaskCompleted());
                    // Status 1 is written to the cached task before the view is told, so
                    // getCurrentTask reflects the change at once.
                    currentTask.setStatus(1);
                    view.changeStatusUi(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only shows a toast; there is no dialog to hide on this path.
                view.showToast("完成任务失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateTaskState(int alarmTime, int taskId, boolean reminderActive) {
        // Does nothing when the stored reminder flag and time for this task already match the
        // request. This avoids rescheduling the alarm and saving it again.
        if (reminderActive == HabitAlarmStore.isReminderActive(taskId) && alarmTime == HabitAlarmStore.getAlarmTime(taskId)) {
            return;
        }

        // The alarm is scheduled locally first, then the same settings go to saveAlarm2, whose
        // result is not observed.
        habitModel.scheduleAlarm(alarmTime, taskId, reminderActive);
        habitModel.saveAlarm2(alarmTime, taskId, reminderActive).subscribe();
    }

    @Override
    public void setHabitPlan(HabitPlanBean habitPlan) {
        this.habitPlan = habitPlan;
    }

    @Override
    public void setCurrentTask(HabitPlanBean.UserTasksListBean currentTask) {
        this.currentTask = currentTask;
    }
}
