/*
 * Runs a jump-rope course session. It passes play-flow calls from the course view to the rope over
 * BLE, takes rope callbacks for counts, heart rate and summary events, and saves the course record
 * when the session ends. The constructor registers for EventBus, starts BLE and arms a heart-rate
 * timeout. prePlayAction sends a start command once, and setActionSize turns counting on after a
 * one-second delay. endTraining sends END and builds a finishCallback that saves the record. The
 * callback runs at once if no device is bound, and otherwise runs on a later summary or after a
 * 10-second loading timeout. onDestroy releases everything.
 */
package com.fenvatia.haoqing.course.play.rope;

import android.annotation.SuppressLint;

import com.fenvatia.haoqing.ui.ActivityStack;
import org.jetbrains.annotations.NotNull;
import appcontext.AppContextHolder;
import app.date.DateUtils2;
import app.date.NumberUtils;
import logging.Logger;
import app.logging.FileLogger;
import androidx.annotation.NonNull;
import app.rope5.RopeV2Listener;
import app.rope4.RalviVoSession;
import app.rope.train.DeviceCheckUtils;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeHrBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic.TrainLogicManager2;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.ErrorStatus;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainRunnable;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.UserTrainStatus;

import course.download.CourseFilterModels;

import rope.ble.RopeValues;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 新跳绳 大师课的presenter
 */
public class CoursePlayRopeV2Presenter implements CoursePlayContract.RopePlayController {
    private static final String TAG = "CoursePlayRopeV2";
    private final CoursePlayContract.RopePlayView view;
    private final TrainLogicManager2 trainLogic;
    /**
     * Set to null by onDestroy, so the callbacks and getTrainUi check it before use.
     */
    private RalviVoSession trainer;

    /**
     * Turns true on the first data packet after training is enabled. That packet only marks the
     * start and is not counted.
     */
    private volatile boolean started = false;// 是否开始计时训练
    private volatile boolean training = false;// 当前状态，如休息，暂停
    private volatile boolean ended = false;// 结束
    private volatile boolean forcedEnd = false; // 是否是强制结束训练
    /**
     * Makes prePlayAction send the start command only once for the life of this presenter.
     */
    private volatile boolean startSent = false;

    /**
     * Total count saved with the record. It grows by count when an action starts or the rope
     * disconnects, and a type 3 or type 1 summary replaces it.
     */
    private int finishCount;
    private int recordDuration;
    private int pauseTime;
    /**
     * Duration of the last data packet that was accepted. It is used to drop repeated or older
     * packets and is added to pauseTime on a pause summary.
     */
    private int lastDuration;
    private int count;

    private static final int LOADING_TIMEOUT_MS = 10000; // 超时 10秒
    /**
     * Copies finishCallback into a local first, so the null check and the call use the same
     * reference. The callback clears the field when it runs, so a timeout that fires after a
     * summary has already finished the session does nothing.
     */
    private final Runnable timeoutRunnable = () -> {
        FinishCallback callback = this.finishCallback;
        if (callback != null) {
            callback.onFinish();
        }
    };

    public CoursePlayRopeV2Presenter(CoursePlayContract.RopePlayView view) {
        this.view = view;
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        RopeBleManager.INSTANCE.initialize();
        trainLogic = new TrainLogicManager2();
        trainer = new RalviVoSession();
        // If no heart rate arrives before this timer fires, a heart rate of 0 is recorded at the
        // current time.
        scheduleRunnable(TrainRunnable.HEART_RATES_TIME_OUT);
    }

    private FinishCallback finishCallback;

    /**
     * 跳绳蓝牙回调
     */
    private final RopeV2Listener bleCallback = new RopeV2Listener() {
        // 蓝牙状态变化
        @SuppressLint("CheckResult")
        @Override
        public void onReady() {
            FileLogger.error(TAG, "======蓝牙断开连接");
            if (isEnded()) {
                return;
            }
            FileLogger.error(TAG, "======蓝牙断开连接");
            switchStatus(UserTrainStatus.DISCONNECTED, 0);
        }

        @Override
        public void onJumpReceived(int deviceName, @NotNull RopeV2DecodeBean jumpBean) {
            FileLogger.error(TAG, "======刷新绊绳数据:" + jumpBean);
            if (isEnded())
                return;
        }

        @Override
        public void onDataReceived(int deviceName, @NotNull RopeV2DecodeBean dataBean) {
            FileLogger.error(TAG, "======刷新跳绳个数数据:" + dataBean);
            // Packets are ignored until the delayed runnable in setActionSize sets training, and
            // after the session ends.
            if (isEnded() || !isTraining() || getTrainer() == null)
                return;
            if (!isStarted()) {
                FileLogger.error(TAG, "======开始训练，本次训练 id:" + dataBean.getId());
                setStarted(true);
                // The first packet's id is stored as the start reference, and the return keeps
                // that packet from being counted.
                getTrainer().setTempStartTime(dataBean.getId());
                return;
            }
            // Only packets with a larger duration are applied. For example, with lastDuration 12,
            // a packet with duration 12 is dropped and one with 13 updates count and the UI.
            if (dataBean.getDuration() > getLastDuration()) {
                setLastDuration(dataBean.getDuration());
                setCount(dataBean.getCount());
                getTrainer().updateCount(dataBean.getCount());
                getView().refreshActionRope(getTrainUi());
            }
        }

        @Override
        public void onHeartRateReceived(int deviceName, @NotNull RopeV2DecodeHrBean hrBean) {
            FileLogger.error(TAG, "======刷新跳绳心率数据:" + hrBean);
            if (isEnded() || getTrainer() == null)
                return;
            // The first heart rate cancels the timeout that would otherwise record a 0 value.
            removeRunnable(TrainRunnable.HEART_RATES_TIME_OUT);
            getTrainer().recordHeartRate(hrBean.getHeartRate(), hrBean.getTimeStamp());
        }

        @Override
        public void onSummaryReceived(int deviceName, @NotNull RopeV2DecodeBean summaryBean) {
            // Summaries that come while training is off, such as during the one-second start delay
            // or after endPlayAction, are dropped.
            if (!isTraining())
                return;
            FileLogger.error(TAG, "======返回暂停数据" + summaryBean + "=====type:" + deviceName);
            if (getTrainer() == null || getView() == null)
                return;
            getTrainer().updateCount(summaryBean.getCount());
            getView().refreshActionRope(getTrainUi());
            // 对手机端强制结束
            if (summaryBean.getType() == 3) {
                // 保存到缓存的本地, 退出当前页面
                setFinishCount(summaryBean.getCount());
                setRecordDuration(summaryBean.getDuration());
                // When endTraining has already built the callback, it saves the record and
                // finishes. Otherwise the view is only closed.
                if (getFinishCallback() != null) {
                    getFinishCallback().onFinish();
                } else if (getView() != null) {
                    getView().finish();
                }
            }
            // 切换暂停键
            if (summaryBean.getType() == 6) {
                getView().switchPauseOrContinue(true);
            }
            // 切换到继续键
            if (summaryBean.getType() == 7) {
                getView().switchPauseOrContinue(false);
            }
            if (summaryBean.getType() == 4) {
                // 设备返回的暂停命令，暂停时长累加
                setPauseTime(getPauseTime() + getLastDuration());
            }
            // 双击回调，跳绳端点击双击弹窗
            if (!isEnded() && summaryBean.getType() == 1) {
                FileLogger.error(TAG, "======跳绳端双击结束" + summaryBean);
                // forcedEnd must be set before endTraining so that switchStatus does not send END
                // to the rope.
                setForcedEnd(true);
                endTraining(false);
                getView().showErrorDialog(ErrorStatus.STATUS_DOUBLE_CLICK);
                setFinishCount(summaryBean.getCount());
                setRecordDuration(summaryBean.getDuration());
                // endTraining has just set the callback, so this normally saves right away. The
                // callback also cancels the loading that endTraining may have started.
                if (getFinishCallback() != null) {
                    getFinishCallback().onFinish();
                } else if (getView() != null) {
                    getView().finish();
                }
            }
        }

    };

    /**
     * 计算总热量
     */
    private int calculateCalory() {
        // 获取训练时间和met，换算总热量
        float weight = UserInfoUtil.getInstance().getCurrentUser().getBasisWeight();// 体重
        // A weight of 0 means none is set. Sex code 1 then gets 75 kg and any other code gets 58
        // kg.
        if (weight == 0f) {
            if (UserInfoUtil.getInstance().getCurrentUser().getSex() == 1) {
                weight = 75;
            } else {
                weight = 58;
            }
        }
        float allcalory = 0;
        float f = 0;
        HashMap<Integer, Integer> metsMap = view.getMetsMap();
        HashMap<Integer, Integer> timesMap = view.getTimesMap();
        List<CourseActionBean> actionList = view.getActionList();
        if (actionList == null || metsMap == null || timesMap == null) {
            return 0;
        }

        for (int i = 0; i < actionList.size(); i++) {
            CourseActionBean actionBean = actionList.get(i);
            // Actions with enableRope 2 add no calories here. setActionSize runs these same
            // actions in count mode.
            if (actionBean.getEnableRope() == 2) {
                continue;
            }
            if (timesMap.containsKey(i)) {
                // timesMap holds seconds, which are turned into minutes here. For example, MET 8,
                // 300 s (5 min) and 60 kg give 8 × 3.5 × 60 / 200 × 5 = 42.
                float timeMin = timesMap.get(i) / (float) 60;
                if (metsMap.containsKey(i)) {
                    // MET值 * 3.5 * 体重（千克）/ 200 * 结束时间（min）
                    f = (float) (metsMap.get(i) * 3.5 * weight / 200 * timeMin);
                    allcalory += f;
                    Logger.error("tubage:calculateCalory: f :" + f + " allCalory:" + allcalory);
                }
            }
        }
        return NumberUtils.roundFloatToInt(allcalory);
    }

    private void cancelLoading() {
        // Removing the pending timeout stops it from calling finishCallback again after the save
        // has started.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        if (view != null)
            view.closeLoading();
    }

    public TrainUiBean getTrainUi() {
        if (trainer == null) {
            // Returns an empty bean once onDestroy has released the trainer.
            return new TrainUiBean();
        } else {
            return trainer.getTrainUiBean();
        }

    }

    /**
     * Only HEART_RATES_TIME_OUT has a task. Other values are ignored.
     */
    public void scheduleRunnable(TrainRunnable runnable) {
        if (trainLogic == null) {
            return;
        }
        switch (runnable) {
            case HEART_RATES_TIME_OUT:
                trainLogic.scheduleTimeout(runnable, () -> {
                    if (trainer != null) {
                        trainer.recordHeartRate(0, DateUtils2.nowSeconds());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 切换跳绳的模式
     *
     * @param status   新状态
     * @param duration 时长
     */
    public void switchStatus(@NonNull UserTrainStatus status, int duration) {
        FileLogger.debug(TAG,"课程  --切换训练状态:" + status);
        if (trainLogic == null || view == null) {
            return;
        }
        // 根据不同状态，不需要存在的cron取消掉
        switch (status) {
            case STRETCH:
                trainLogic.cancelAllTimers();
                break;
            case PAUSE:
                trainLogic.cancelAllTimers();

                break;
            case CONTINUE:
                trainLogic.startAllTimers();
                break;
            case TIMEOUT:
                view.showErrorDialog(ErrorStatus.STATUS_REFRESH_TIMEOUT);
                trainLogic.cancelAllTimers();
                break;
            case DISCONNECTED:
                view.showErrorDialog(ErrorStatus.STATUS_BLE_DISCONNECTED);
                // 记录一下本次训练中已经举报多少下
                finishCount += count;
                recordDuration = view.createCourseRecordBean().getDuration();
                // 重置数据
                count = 0;
                trainLogic.cancelAllTimers();
                break;
            default:
                break;
        }
        // 强制结束训练时，就不通知底层
        if (forcedEnd && status == UserTrainStatus.END) {
            return;
        }

        RopeBleManager.INSTANCE.startOnlineData(status.getValue(), duration, bleCallback);
    }

    /**
     * 开始训练
     */
    @Override
    public void prePlayAction() {
        if (trainer == null || view == null) {
            return;
        }
        // Starts a new train record on the trainer and turns training off. Counting resumes only
        // after setActionSize's delayed runnable.
        trainer.startNewTrain();
        training = false;
        view.refreshActionRope(new TrainUiBean());
        // 首次开始时发送开始指令
        if (!startSent) {
            sendStartCommand();
            startSent = true;
        }
    }

    @Override
    public void setActionSize(int actionSize) {
        if (view == null) {
            return;
        }

        // Without a bound device no action starts, and the disconnect dialog is shown instead.
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            view.showErrorDialog(ErrorStatus.STATUS_BLE_DISCONNECTED);
            return;
        }
        // Moves the previous action's count into the total before the delayed reset sets count to
        // 0.
        finishCount += count;
        // 蓝牙修改，此处延迟开始
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Training, lastDuration and count are reset together after the delay, so packets
                // from before the delay are not counted.
                setTraining(true);
                setLastDuration(0);
                setCount(0);
            }
        }, 1000);

        recordDuration = view.createCourseRecordBean().getDuration();
        CourseActionBean playAction = view.getCurRopeAction();
        FileLogger.error(TAG, "===========startAction=====rope: " + playAction.getEnableRope() + "==duration: " + playAction.getDuration() + "=====" + view.getActionList().size() + "===timeMap:==" + view.getTimesMap().toString() + "===metMap:==" + view.getMetsMap());
        // enableRope 2 actions run in count mode for the rounded-up duration. All other actions
        // are sent as STRETCH.
        if (playAction.getEnableRope() == 2) {
            startCountTrain(NumberUtils.ceilToInt(playAction.getDuration()));
            return;
        }
        startStretch(NumberUtils.ceilToInt(playAction.getDuration()));
    }

    private void startCountTrain(int duration) {
        RopeBleManager.INSTANCE.startOnlineData(TrainMode.COUNT.getValue(), duration, bleCallback);
    }

    private void startStretch(int duration) {
        switchStatus(UserTrainStatus.STRETCH, duration);
    }

    @Override
    public void pausePlayAction(CourseActionBean actionBean) {
        switchStatus(UserTrainStatus.PAUSE, 0);
    }

    @Override
    public void endPlayAction(CourseActionBean actionBean) {
        // Turning training off before REST makes the data and summary callbacks ignore later
        // packets.
        training = false;
        switchStatus(UserTrainStatus.REST, 0);
    }

    @Override
    public void restPlayAction(long duration) {
        switchStatus(UserTrainStatus.REST, 0);
    }

    @Override
    public void resumePlayAction(CourseActionBean actionBean) {
        switchStatus(UserTrainStatus.CONTINUE, 0);
    }

    /**
     * 结束所有的动作，整个大师课结束
     */
    @Override
    public void exitPlay() {
        switchStatus(UserTrainStatus.END, 0);
    }

    /**
     * Runs only once, guarded by ended. hasTimeCheck false makes records shorter than five minutes
     * fail to save.
     */
    public void endTraining(boolean hasTimeCheck) {
        if (ended)
            return;
        ended = true;
        switchStatus(UserTrainStatus.END, 0);

        // The callback clears itself first, so any later trigger, whether from the timeout or a
        // summary, finds it null.
        finishCallback = () -> {
            finishCallback = null;
            training = false;
            if (view == null || getTrainer() == null)
                return;
            CourseRecordBean recordBean = view.createCourseRecordBean();
            int burn = calculateCalory();
            if (recordBean == null) {
                return;
            }
            recordBean.setBurn(burn);
            // 少于5分钟保存失败
            if (!hasTimeCheck && recordBean.getDuration() / 60f < 5) {
                view.saveError();
                return;
            }
            getTrainer().saveCourseTrain(recordBean, getFinishCount(), getPauseTime(), getRecordDuration())
                    .subscribe(new SimpleDisposableObserver<Boolean>(AppContextHolder.getContext()) {
                        @Override
                        public void onNext(@NonNull Boolean aBoolean) {
                            if (aBoolean) {
                                FileLogger.debug(TAG, "本地保存课程训练记录、心率记录成功 ");
                                view.saveSuccess(recordBean.getStartTime(), recordBean);
                            } else {
                                FileLogger.error(TAG, "本地保存课程训练记录、心率记录失败");
                                view.showRecordSaveMsg("数据保存失败");
                            }
                            onComplete();
                        }

                        // The observer can reach onComplete from onNext, from onError and from the
                        // stream itself. This flag makes view.finish run only once.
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
                            FileLogger.error(TAG, "本地保存训练记录、心率记录异常：" + e.getMessage());
                            view.showRecordSaveMsg("数据保存异常" + e.getMessage());
                            onComplete();
                        }
                    });
            cancelLoading();
        };
        // With no bound device, no summary can arrive, so the record is saved at once without
        // waiting for a timeout.
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            finishCallback.onFinish();
            return;
        }
        startLoading();
    }

    private void startLoading() {
        // The old timeout is removed before posting a new one, so only one is ever pending.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, LOADING_TIMEOUT_MS);
        if (view != null)
            view.showLoading();
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // Sends END only if endTraining has not already done so, then marks the session ended so
        // the callbacks stop.
        if (!ended) {
            switchStatus(UserTrainStatus.END, 0);
            ended = true;
        }
        if (trainLogic != null) {
            trainLogic.cancelAllTimers();
        }
        if (trainer != null) {
            trainer.release();
            // Clearing the trainer makes later callbacks and getTrainUi skip it.
            trainer = null;
        }
        // 释放蓝牙相关资源
        RopeBleManager.INSTANCE.uninitialize();
    }


    /**
     * 心率预警改变
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartWarningRateChangeEvent(RopeValues.IntValue intValue) {
        if (view == null) {
            return;
        }
        view.updateHeartWarningRate(intValue.getValue());
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseActionFinish(CourseFilterModels.FilterResetTrigger filterResetTrigger) {
    }

    /**
     * Cancels the timer for this runnable on trainLogic. Called when heart-rate data arrives.
     */
    public void removeRunnable(TrainRunnable runnable) {
        if (trainLogic == null) {
            return;
        }
        trainLogic.resetTimer(runnable);
    }

    private void sendStartCommand() {
        RopeBleManager2.INSTANCE.sendTrain(225, 0);
    }

    public interface FinishCallback {
        void onFinish();
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public FinishCallback getFinishCallback() {
        return finishCallback;
    }

    public int getLastDuration() {
        return lastDuration;
    }

    public void setLastDuration(int lastDuration) {
        this.lastDuration = lastDuration;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isEnded() {
        return ended;
    }

    public CoursePlayContract.RopePlayView getView() {
        return view;
    }

    public boolean isTraining() {
        return training;
    }

    public void setTraining(boolean training) {
        this.training = training;
    }

    public RalviVoSession getTrainer() {
        return trainer;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setForcedEnd(boolean forcedEnd) {
        this.forcedEnd = forcedEnd;
    }
}
