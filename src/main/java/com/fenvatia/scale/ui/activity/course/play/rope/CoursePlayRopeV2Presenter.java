package com.fenvatia.scale.ui.activity.course.play.rope;

import android.annotation.SuppressLint;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.ropeble.RopeBleCallbackHolder;
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeBean;
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeHrBean;
import com.fenvatia.scale.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.RopeRecordSaver;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.logic.RalviVoTimer;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;

import java.util.HashMap;
import java.util.List;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.DeviceStateUtils;
import logging.Logger;

/**
 * V2跳绳课程训练控制器，通过 RopeBleCallbackHolder 与跳绳设备通信（计数、心率、状态）。
 */
public class CoursePlayRopeV2Presenter implements CoursePlayRopeV2Contract.PlayContractPresenter {

    private static final String TAG = "CoursePlayRopeV2";
    private static final int LOADING_TIMEOUT_MS = 10000;

    private interface FinishCallback {
        void onFinish();
    }

    private final CoursePlayRopeV2Contract.PlayContractView view;
    private final RalviVoTimer trainTimer;
    private ShareRopeDialog trainDataManager;
    private RopeRecordSaver trainDataHelper;

    private int currentCount; // 当前组次数
    private int totalDuration; // 各组最大时长累计

    private volatile boolean trainStarted = false;
    private volatile boolean actionRunning = false;
    private volatile boolean trainEnded = false;
    private volatile boolean doubleClickEnded = false;
    private volatile boolean resetDone = false;

    private int endDuration; // 结束时上一个总时长
    private int endCount; // 结束时上一个总计数
    private int maxDuration; // 当前组最大时长
    private FinishCallback finishCallback;

    public CoursePlayRopeV2Presenter(CoursePlayRopeV2Contract.PlayContractView view) {
        this.view = view;
        // Guarded so a second registration of the same instance cannot happen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RopeBleCallbackHolder.Companion.init();
        trainTimer = new RalviVoTimer();
        trainDataManager = new ShareRopeDialog();
        trainDataHelper = new RopeRecordSaver();
        // Arms the heart-rate timeout from the start, before any reading can arrive.
        scheduleRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
    }

    private final RopeBleCallbackHolder.RopeBleListener bleListener =
            new RopeBleCallbackHolder.RopeBleListener() {
                @Override
                public void onCountData(int type, @NotNull RopeV2DecodeBean ropeBean) {
                    Logger.error(TAG, "======刷新跳绳个数数据:" + ropeBean);
                    if (trainEnded || !actionRunning || trainDataManager == null) {
                        return;
                    }
                    // The first count packet of a training only records the training id. Its count
                    // is not shown.
                    if (!trainStarted) {
                        Logger.error(TAG, "======开始训练，本次训练 id:" + ropeBean.getId());
                        trainStarted = true;
                        trainDataManager.setTrainId(ropeBean.getId());
                        return;
                    }
                    // Only a packet with a longer duration than any seen in this group updates the
                    // count; packets with an equal or shorter duration are ignored.
                    if (ropeBean.getDuration() > maxDuration) {
                        maxDuration = ropeBean.getDuration();
                        currentCount = ropeBean.getCount();
                        trainDataManager.updateCount(ropeBean.getCount());
                        view.refreshActionRope(getTrainUiBean());
                    }
                }

                @Override
                public void onHeartRateData(int type, @NotNull RopeV2DecodeHrBean ropeBean) {
                    Logger.error(TAG, "======刷新跳绳心率数据:" + ropeBean);
                    if (trainEnded || trainDataManager == null) {
                        return;
                    }
                    stopRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
                    trainDataManager.addHeartRate(ropeBean.getHeartRate(), ropeBean.getTimeStamp());
                }

                @Override
                public void onStateData(int type, @NotNull RopeV2DecodeBean ropeBean) {
                    if (!actionRunning) {
                        return;
                    }
                    Logger.error(TAG, "======返回暂停数据" + ropeBean + "=====type:" + type);
                    if (trainDataManager == null || view == null) return;
                    trainDataManager.updateCount(ropeBean.getCount());
                    view.refreshActionRope(getTrainUiBean());
                    // A state of type 3 stores the final count and duration, then runs the pending
                    // save, or closes the view if finishTrain has not run.
                    if (ropeBean.getType() == 3) {
                        endCount = ropeBean.getCount();
                        endDuration = ropeBean.getDuration();
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        } else if (view != null) {
                            view.finish();
                        }
                    }
                    if (ropeBean.getType() == 6) {
                        view.switchPauseOrContinue(true);
                    }
                    if (ropeBean.getType() == 7) {
                        view.switchPauseOrContinue(false);
                    }
                    ropeBean.getType();
                    // Type 4 adds the finished group's max duration to the total saved with the
                    // record.
                    if (ropeBean.getType() == 4) {
                        totalDuration += maxDuration;
                    }
                    // 类型 1：跳绳端双击结束
                    if (!trainEnded && ropeBean.getType() == 1) {
                        Logger.error(TAG, "======跳绳端双击结束" + ropeBean);
                        doubleClickEnded = true;
                        // doubleClickEnded must be set before this call, so the END status sent by
                        // finishTrain is not sent back to the rope, which has already ended on its
                        // own.
                        finishTrain(false);
                        view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_DOUBLE_CLICK);
                        endCount = ropeBean.getCount();
                        endDuration = ropeBean.getDuration();
                        // finishTrain has just set finishCallback, so the record is saved right
                        // away rather than waiting for the loading timeout.
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        } else if (view != null) {
                            view.finish();
                        }
                    }
                }

                @Override
                public void onTripData(int type, @NotNull RopeV2DecodeBean ropeBean) {
                    Logger.error(TAG, "======刷新绊绳数据:" + ropeBean);
                    if (trainEnded) return;
                }

                @Override
                @SuppressLint("CheckResult")
                public void onDisconnected() {
                    Logger.error(TAG, "======蓝牙断开连接");
                    if (trainEnded) return;
                    Logger.error(TAG, "======蓝牙断开连接");
                    switchTrainStatus(RopeV2Enums.UserTrainStatus.DISCONNECTED, 0);
                }
            };

    public TrainUiBean getTrainUiBean() {
        // After release this returns an empty bean rather than null.
        return trainDataManager == null ? new TrainUiBean() : trainDataManager.getTrainUiBean();
    }

    public void switchTrainStatus(@NonNull RopeV2Enums.UserTrainStatus status, int count) {
        Logger.info(TAG, "课程  --切换训练状态:" + status);
        if (trainTimer == null || view == null) return;
        switch (status) {
            case STRETCH:
                trainTimer.stop();
                break;
            case PAUSE:
                trainTimer.stop(); // 停止计时
                break;
            case CONTINUE:
                trainTimer.resume(); // 恢复计时
                break;
            case TIMEOUT:
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT);
                trainTimer.stop();
                break;
            case DISCONNECTED:
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED);
                // Moves the current group's count into the total and zeroes it, so the next
                // startAction does not add it a second time.
                endCount += currentCount;
                endDuration = view.createCourseRecordBean().getDuration();
                currentCount = 0;
                trainTimer.stop();
                break;
            default:
                break;
        }
        // After a double click on the rope, END is handled locally only and no command goes to the
        // device.
        if (doubleClickEnded && status == RopeV2Enums.UserTrainStatus.END) {
            return;
        }
        RopeBleCallbackHolder.Companion.changeTrainStatus(status.getValue(), count, bleListener);
    }

    public void scheduleRunnable(RopeV2Enums.TrainRunnable runnable) {
        if (trainTimer == null) return;
        switch (runnable) {
            case HEART_RATES_TIME_OUT:
                // If no heart rate arrives, this task records a heart rate of 0 at the current
                // time. The first real reading cancels it in onHeartRateData.
                trainTimer.addRunnable(runnable, () -> {
                    if (trainDataManager != null) {
                        trainDataManager.addHeartRate(0, DateUtils2.currentTimestamp());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void startAction(int sec) {
        if (view == null) return;
        if (!DeviceStateUtils.isBleConnected()) {
            view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED);
            return;
        }
        // Folds the previous group's count into the running total before the delayed reset clears
        // currentCount.
        endCount += currentCount;
        // actionRunning turns on only after one second, so count and state packets in that second
        // are dropped. The group's max duration and count are cleared at that moment too.
        ActivityStack.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                actionRunning = true;
                maxDuration = 0;
                currentCount = 0;
            }
        }, 1000L);
        endDuration = view.createCourseRecordBean().getDuration();
        CourseActionBean ropeAction = view.getCurRopeAction();
        Logger.error(TAG, "===========startAction=====rope: " + ropeAction.getEnableRope() +
                "==duration: " + ropeAction.getDuration() + "====="
                + view.getActionList().size() + "===timeMap:=="
                + view.getTimesMap().toString() + "===metMap:==" + view.getMetsMap());
        if (ropeAction.getEnableRope() == 2) {
            startCountMode(NumberUtils.toInt(ropeAction.getDuration()));
        } else {
            startStretch(NumberUtils.toInt(ropeAction.getDuration()));
        }
    }

    @Override
    public void continueAction(CourseActionBean countAction) {
        switchTrainStatus(RopeV2Enums.UserTrainStatus.CONTINUE, 0);
    }

    @Override
    public void pauseAction(CourseActionBean countAction) {
        switchTrainStatus(RopeV2Enums.UserTrainStatus.PAUSE, 0);
    }

    @Override
    public void endAction(CourseActionBean ropeAction) {
        actionRunning = false;
        switchTrainStatus(RopeV2Enums.UserTrainStatus.REST, 0);
    }

    @Override
    public void startRest(long sec) {
        switchTrainStatus(RopeV2Enums.UserTrainStatus.REST, 0);
    }

    /**
     * @param force 退出时强制保存
     */
    public void finishTrain(boolean force) {
        // Finishing happens once. Later calls, including the one from the double-click path,
        // return here.
        if (trainEnded) return;
        trainEnded = true;
        switchTrainStatus(RopeV2Enums.UserTrainStatus.END, 0);
        finishCallback = new FinishCallback() {
            @Override
            public void onFinish() {
                finishCallback = null;
                actionRunning = false;
                if (view == null || trainDataManager == null || trainDataHelper == null) {
                    return;
                }
                CourseRecordBean record = view.createCourseRecordBean();
                int burn = calculateCalory();
                if (record == null) return;
                record.setBurn(burn);
                // Unless force is set, a record whose duration is under 5 after dividing by 60 is
                // not saved: 299 gives 4.98 and goes to saveError, while 300 gives 5.0 and is
                // saved.
                if (!force && record.getDuration() / 60f < 5) {
                    view.saveError();
                    return;
                }
                trainDataManager.saveRecord(record, endCount, totalDuration, endDuration)
                        .subscribe(new ContextSubscriber<Boolean>(MainApplication.mContext) {
                            @Override
                            public void onNext(@NonNull Boolean tag) {
                                if (tag) {
                                    Logger.info(TAG, "本地保存课程训练记录、心率记录成功 ");
                                    view.saveSuccess(record.getStartTime(), record);
                                } else {
                                    Logger.error(TAG, "本地保存课程训练记录、心率记录失败");
                                    view.showRecordSaveMsg("数据保存失败");
                                }
                                // onComplete is called by hand so the view closes after both
                                // success and failure. onError does the same.
                                onComplete();
                            }

                            private boolean completed = false;

                            @Override
                            public void onComplete() {
                                if (completed) {
                                    return;
                                }
                                completed = true;
                                super.onComplete();
                                view.finish();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.error(TAG, "本地保存训练记录、心率记录异常：" + e.getMessage());
                                view.showRecordSaveMsg("数据保存异常" + e.getMessage());
                                onComplete();
                            }
                        });
                // Cancels the pending loading timeout so the save does not run twice.
                hideLoading();
            }
        };
        // With no BLE link, no end state can arrive, so the record is saved at once. Otherwise
        // saving waits for the end state from the rope or for the 10 s timeout, whichever comes
        // first.
        if (!DeviceStateUtils.isBleConnected()) {
            finishCallback.onFinish();
        } else {
            showLoadingWithTimeout();
        }
    }

    @Override
    public void exitPlay() {
        switchTrainStatus(RopeV2Enums.UserTrainStatus.END, 0);
    }

    @Override
    public void resetTrain() {
        if (trainDataManager == null || view == null) return;
        trainDataManager.reset();
        actionRunning = false;
        view.refreshActionRope(new TrainUiBean());
        // resetDone limits the start command to one send per presenter, however often the training
        // is reset.
        if (!resetDone) {
            sendStartCommand();
            resetDone = true;
        }
    }

    private void sendStartCommand() {
        RopeBleCallbackHolder.Companion.sendCommand(225, 0);
    }

    private void startCountMode(int duration) {
        RopeBleCallbackHolder.Companion.startTrain(RopeV2Enums.TrainMode.COUNT.getValue(),
                duration, bleListener);
    }

    private void startStretch(int duration) {
        switchTrainStatus(RopeV2Enums.UserTrainStatus.STRETCH, duration);
    }

    /**
     * Sums MET × 3.5 × weight / 200 × minutes over actions whose enableRope is not 2, using the
     * time and MET maps keyed by action index. Example: MET 8, weight 60, 300 s gives 8 × 3.5 × 60
     * / 200 × 5 = 42.
     */
    private int calculateCalory() {
        float weight = UserManager.getInstance().getCurrentUser().getBasisWeight();
        // A weight of zero falls back to 75 when sex is 1 and to 58 otherwise.
        if (weight == 0f) {
            weight = UserManager.getInstance().getCurrentUser().getSex() == 1 ? 75f : 58f;
        }
        HashMap<Integer, Integer> metMap = view.getMetsMap();
        HashMap<Integer, Integer> timeMap = view.getTimesMap();
        List<CourseActionBean> actionList = view.getActionList();
        // Any missing list or map gives 0 calories instead of a partial sum.
        if (actionList == null || metMap == null || timeMap == null) return 0;
        float allCalory = 0f;
        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean action = actionList.get(i);
            if (action.getEnableRope() != 2 && timeMap.containsKey(i)) {
                float time = timeMap.get(i) / 60.0f;
                if (metMap.containsKey(i)) {
                    int met = metMap.get(i);
                    double actionCal = met * 3.5 * weight / 200.0 * time;
                    float f = (float) actionCal;
                    allCalory += f;
                    Timber.e("tubage:calculateCalory: f :" + f + " allCalory:" + allCalory);
                }
            }
        }
        return NumberUtils.floatToInt(allCalory);
    }

    /**
     * Fallback for when the rope never reports its end state: it runs the pending save after
     * LOADING_TIMEOUT_MS.
     */
    private final Runnable loadingTimeoutRunnable = () -> {
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    };

    private void showLoadingWithTimeout() {
        // Removes any earlier post so only one timeout is pending.
        ActivityStack.getInstance().getHandler().removeCallbacks(loadingTimeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(loadingTimeoutRunnable, LOADING_TIMEOUT_MS);
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoading() {
        ActivityStack.getInstance().getHandler().removeCallbacks(loadingTimeoutRunnable);
        if (view != null) {
            view.closeLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseActionFinish(CourseEvents.ActionFinishEvent event) {
        // 不处理此事件
    }

    public void stopRunnable(RopeV2Enums.TrainRunnable runnable) {
        if (trainTimer == null) return;
        trainTimer.removeRunnable(runnable);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Tells the rope to end if the training was never finished here, and marks it ended so
        // late callbacks return early.
        if (!trainEnded) {
            switchTrainStatus(RopeV2Enums.UserTrainStatus.END, 0);
            trainEnded = true;
        }
        if (trainTimer != null) {
            trainTimer.stop();
        }
        if (trainDataManager != null) {
            trainDataManager.release();
            // Nulling the manager makes the BLE callbacks and getTrainUiBean fall back to their
            // null paths after destroy.
            trainDataManager = null;
        }
        if (trainDataHelper != null) {
            trainDataHelper = null;
        }
        RopeBleCallbackHolder.Companion.release();
    }
}
