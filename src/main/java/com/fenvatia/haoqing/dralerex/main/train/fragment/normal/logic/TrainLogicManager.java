/*
 * Drives one jump-rope training session. The constructor creates the TrainSession cache, the
 * saver, the voice coach and the timer factory, then schedules the timers. startDevice asks the
 * rope to stream data, and ropeListener feeds jump, heart-rate and summary packets into the
 * session and reports UI changes through TrainCallback. finishNormal, finishChallenge and
 * finishGroup each set isEnded and build a PendingAction that settles the record; it runs at once
 * when no device is bound, or otherwise when the device's end summary arrives or timeoutRunnable
 * fires after TIMEOUT_MS. The listener, the timer lambdas and SaveResultObserver all share the
 * public fields, and release must come last because it nulls cacheModel and trainRepository.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeHrBean;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import observer.HttpObserver;

import com.fenvatia.haoqing.ui.ActivityStack;

import androidx.annotation.NonNull;
import androidx.annotation.NonNull;

import app.date.DateUtils2;
import app.logging.FileLogger;
import app.rope.train.DeviceCheckUtils;
import app.rope.train.HeartRateLogger;
import app.rope.train.RopeV2HeartRateCalculator;
import app.rope2.DateStateHolder;
import app.rope2.TrainModels;
import app.rope5.RopeV2Listener;
import app.registry.ServiceRegistry;
import app.sound.RopeVoiceCoach;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rope.ble.RopeLocalSystemInstance;
import rope.train.TrainDataSaver;
import rope.train.TrainSession;

import train.ble.reconnect.TrainBleReconnectManager;

public class TrainLogicManager {
    /**
     * Also used as the log tag by SaveResultObserver.
     */
    public final String TAG = TrainLogicManager.class.getSimpleName();
    public RopeV2Enums.TrainMode trainMode = RopeV2Enums.TrainMode.COUNT;                   // 训练模式
    /**
     * Passed to TrainSession. A challenge sends it to the rope with 227 and starts streaming with
     * 0; the other modes pass it to startOnlineData.
     */
    public final int target;
    public boolean isChallenge = false;
    public int challengeId;
    public int challengeLevel;
    public boolean isGroup = false;
    public boolean isSkipReport = false;
    public int groupSize;
    public boolean isSilent;
    public int groupIndex;
    public boolean isGroupFinished = false;
    /**
     * Set to null by release, which is why the timer lambdas, settlement actions and listener
     * callbacks check it before use.
     */
    public TrainSession cacheModel;
    public TrainDataSaver trainRepository;

    /**
     * Volatile because device callbacks, timer lambdas and UI calls all read and write it. It
     * becomes true on the first data packet or in restoreTraining, and once true startDevice does
     * nothing.
     */
    public volatile boolean hasStarted = false;
    /**
     * Set once by a finish method or release; after that the finish methods return early and the
     * listener drops jump, heart-rate and data packets.
     */
    public volatile boolean isEnded = false;
    /**
     * Last duration reported by the device, refreshed by data packets and summaries and handed to
     * onPause.
     */
    public  int  duration;
    public final TrainLogicManager2 runnableFactory;
    public final RopeVoiceCoach bgmPlayer;
    /**
     * Sum of duration and count from the last packet that was applied; a packet with the same sum
     * is ignored. Example: duration 30 and count 50 give 80, and a repeat packet with 30 and 50
     * changes nothing.
     */
    public int lastCheckpoint = 0;
    /**
     * Set when the hardware double-click ends the session, so that updateTrainStatus does not send
     * END back to the device.
     */
    public boolean isForcedEnd = false;

    public TrainCallback viewCallback;

    /**
     * True while the firmware button tip is on screen; the next real jump hides it and clears this
     * flag.
     */
    public boolean isFirmwareTipShown = false;

    /**
     * Settlement built by the latest finish call. Whoever runs it from the timeout or from a
     * summary of type 3 first sets the field to null, so that path cannot run the same action
     * twice.
     */
    public PendingAction pendingAction;
    /**
     * 10000 ms: how long a finish waits for the device's end summary before settling anyway.
     */
    public static final int TIMEOUT_MS = 10000;

    /**
     * Posted by startTimeout and removed by cancelTimeout. It copies and clears pendingAction
     * before running it, so a later device summary finds nothing left to run.
     */
    public final Runnable timeoutRunnable = () -> {
        // 超时后直接执行待处理的结算
        if (pendingAction != null) {
            PendingAction action = pendingAction;
            pendingAction = null;
            action.run();
        }
    };

    /**
     * RopeBleManager is initialized before anything else. The refresh timeout is only scheduled
     * when the device is not bonded for the current date, while the heart-rate, auto-save and tip
     * timers are always scheduled.
     */
    public TrainLogicManager(Context context, @NonNull RopeV2Enums.TrainMode targetMode, int target) {
        RopeBleManager.INSTANCE.initialize();
        this.trainMode = targetMode;
        this.target = target;
        bgmPlayer = new RopeVoiceCoach(new WeakReference<>(context));
        cacheModel = new TrainSession(trainMode, target);
        trainRepository = new TrainDataSaver();
        runnableFactory = new TrainLogicManager2();

        if (!DeviceCheckUtils.isDeviceBonded(DateStateHolder.Companion.getCurrentDate())) {
            scheduleRunnable(RopeV2Enums.TrainRunnable.REFRESH_TIME_OUT);
        }
        scheduleRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
        scheduleRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
        scheduleRunnable(RopeV2Enums.TrainRunnable.ROPE_FIRMWARE_BUTTON_TIPS);
    }


    /**
     * Called at the end of each settlement action, so the pending 10 s fallback is dropped and the
     * loading shown by startTimeout is closed.
     */
    public final void cancelTimeout() {
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);

        if (viewCallback != null) {
            viewCallback.closeLoading();
        }
    }

    /**
     * False when the session has been released.
     */
    public boolean isSessionValid() {
        return cacheModel != null && cacheModel.hasCountedEnough();
    }

    /**
     * False when the session has been released.
     */
    public boolean isCacheActive() {
        return cacheModel != null && cacheModel.hasTimedEnough();
    }


    public TrainUiBean getTrainUiBean() {
        // 返回 TrainUiBean 对象，不为null
        if (cacheModel == null) {
            return new TrainUiBean();
        } else {
            return cacheModel.getUiBeanOrDefault();
        }
    }

    /**
     * 注册定时器
     *
     * @param targetRunnable 目标定时器
     */
    public void scheduleRunnable(RopeV2Enums.TrainRunnable targetRunnable) {
        if (runnableFactory == null) return;
        switch (targetRunnable) {
            case REFRESH_TIME_OUT:
                // 刷新跳绳次数超时
                runnableFactory.scheduleTimeout(targetRunnable, () -> {
                    FileLogger.debug(TAG, "刷新跳绳次数超时");
                    // When the counts stop refreshing, a session that is saveable moves to
                    // TIMEOUT, which stops the timers and the voice; any other session just
                    // reports an error.
                    if (isRefreshTimeout()) {
                        updateTrainStatus(RopeV2Enums.UserTrainStatus.TIMEOUT);
                    } else {
                        if (viewCallback != null) viewCallback.onError();
                    }
                });
                break;
            case HEART_RATES_TIME_OUT:
                // 刷新跳绳心率超时
                runnableFactory.scheduleTimeout(
                        targetRunnable,
                        () -> {
                            if (cacheModel == null) return;
                            // No heart-rate packet arrived in time, so a reading of 0 is recorded
                            // at the current second.
                            cacheModel.onHeartRate(0, DateUtils2.nowSeconds());
                        }

                );
                break;
            case ROPE_FIRMWARE_BUTTON_TIPS:
                // 展示 绳子固件双击提示
                runnableFactory.scheduleTimeout(
                        targetRunnable,
                        () -> {
                            // The tip is only shown when the rope-button tips setting is on.
                            if (ServiceRegistry.getInstance().getDraleRex().isRopeButtonTipsOn()) {
                                isFirmwareTipShown = true;
                                EventBus.getDefault().post(new TrainModels.ToggleSetter().setActive(true));
                            }
                        }
                );
                break;
            case AUTO_SAVE:
                // Saves, then resets its own timer so the save repeats for as long as the timers
                // are running.
                runnableFactory.scheduleTimeout(targetRunnable, () -> {
                    autoSave();
                    triggerRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
                });
                break;
        }
    }

    /**
     * True only while the session exists and is saveable; this picks the TIMEOUT branch over the
     * error branch in the refresh timer.
     */
    public boolean isRefreshTimeout() {
        return cacheModel != null && cacheModel.isSaveable();
    }

    /**
     * 结束挑战模式训练
     *
     * @param isCompleteChallenge 是否完成挑战
     */
    public void finishChallenge(final boolean isCompleteChallenge) {
        // A second call, or a call after release, does nothing.
        if (cacheModel == null || trainRepository == null || isEnded) {
            return;
        }
        isEnded = true;
        this.updateTrainStatus(RopeV2Enums.UserTrainStatus.END);
        if (isCompleteChallenge) {
            if (bgmPlayer != null) bgmPlayer.playExerciseOver();
        }
        if (runnableFactory != null) {
            runnableFactory.cancelAllTimers();
        }

        pendingAction = () -> {

            final TrainSession model = this.cacheModel;
            if (model == null) {
                return;
            }
            final RopeV2RowDetailBean detail = model.finishDetail();
            // The record is forced into challenge mode whatever trainMode was, and completion sets
            // both challengeStatus and isFinish to 1.
            detail.setIsChallenge(1);
            detail.setChallengeId(challengeId);
            detail.setLevel(challengeLevel);
            detail.setModeType(RopeV2Enums.TrainMode.CHALLENGE.getValue());
            detail.setChallengeStatus(isCompleteChallenge ? 1 : 0);
            final int isFinish = isCompleteChallenge ? 1 : 0;
            detail.setIsFinish(isFinish);


            RopeV2HeartRateBean heartRateBean = model.buildHeartRateBean();

            // The heart-rate list is stored as JSON in the bean and parsed back here to compute
            // the statistics.
            String heartRates = heartRateBean.getHeartRates();
            List<RopeV2HeartRatesInfo> list = JSON.parseArray(heartRates, RopeV2HeartRatesInfo.class);
            detail.setHeartRateStat(RopeV2HeartRateCalculator.calcHeartRateStatistics(list, null));

            RopeLocalSystemInstance instance = RopeLocalSystemInstance.Companion.getInstance();
            List<DradeFenSpeedBean> speedList = instance.getSpeedList();
            List<DradeFenKeepBean> keepList = instance.getKeepList();
            instance.getCurrentCount();
            final int maxSpeed = instance.getMaxSpeed();
            Math.round(detail.getCount() / (detail.getDuration() / 60f));
            instance.getMaxKeepCount();
            DradeFenKeepBean currentKeepBean = instance.getCurrentKeepBean();
            // The streak still in progress is added to the keep list only when it holds at least
            // one jump.
            if (currentKeepBean != null && currentKeepBean.getCount() > 0) {
                keepList.add(currentKeepBean);
            }
            // Speed JSON and max speed are only written when the device recorded speed samples.
            if (!speedList.isEmpty()) {
                String s = JSON.toJSONString(speedList);
                detail.setSpeedListJson(s);
                detail.setMaxSpeed(maxSpeed);
            }


            if (!keepList.isEmpty()) {
                int keepCount = detail.getCount();
                int keepSize = keepList.size();
                // Average streak is the total count over the number of streaks, rounded. Example:
                // 100 jumps over 3 streaks gives round(33.3) = 33. The list is known to be
                // non-empty here.
                int avgKeep = Math.round(1f * keepCount / keepSize);
                String s = JSON.toJSONString(keepList);
                detail.setKeepListJson(s);
                detail.setAvgContinueCount(avgKeep);
            }

            EventBus.getDefault().post(new TrainModels.RecordPair()
                    .setDetail(detail)
                    .setHeartRate(model.buildHeartRateBean()));


            cancelTimeout();


        };
        // With no bound device there is no end summary to wait for, so it settles now. Otherwise
        // loading is shown until a summary of type 3 or the 10 s timeout runs the action.
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            pendingAction.run();
        } else {
            startTimeout();
        }
    }

    /**
     * Unlike the other finish methods, this one does not stop the timers. The speed and keep lists
     * are captured now and read later when the action runs.
     */
    public void finishGroup(final boolean isSaveSession) {
        if (isEnded || cacheModel == null) {
            return;
        }

        isEnded = true;
        RopeLocalSystemInstance instance = RopeLocalSystemInstance.Companion.getInstance();
        List<DradeFenSpeedBean> speedList = instance.getSpeedList();
        List<DradeFenKeepBean> keepList = instance.getKeepList();

        // Skip-report and silent groups change no status on the UI or device. Otherwise the final
        // group ends and any other group rests.
        if (!isSkipReport && !isSilent) {
            if (isGroupFinished) {
                FileLogger.debug(TAG, "组合子页面结束");
                this.updateTrainStatus(RopeV2Enums.UserTrainStatus.END);
            } else {
                FileLogger.debug(TAG, "组合子页面休息");
                this.updateTrainStatus(RopeV2Enums.UserTrainStatus.REST);
            }
        }
        pendingAction = () -> {
            final TrainSession model = cacheModel;
            if (model == null) {
                return;
            }
            if (!isSkipReport && !isSilent) {
                // The cached detail holds the count and duration stored by cacheDetail from the
                // device summary. It is sent as the end detail, and the finished detail is sent as
                // the start detail.
                RopeV2RowDetailBean ropeModel = model.getCachedDetail();
                RopeV2RowDetailBean ropeDetailBean = model.finishDetail();
                int maxSpeed = instance.getMaxSpeed();
                DradeFenKeepBean currentKeepBean = instance.getCurrentKeepBean();
                if (currentKeepBean != null && currentKeepBean.getCount() > 0) {
                    keepList.add(currentKeepBean);
                }
                if (!speedList.isEmpty()) {
                    String s = JSON.toJSONString(speedList);
                    ropeDetailBean.setSpeedListJson(s);
                    ropeDetailBean.setMaxSpeed(maxSpeed);
                    // Unlike finishChallenge, the parsed lists are also set on the bean, not just
                    // their JSON.
                    ropeDetailBean.setSpeeds(speedList);
                }

                if (!keepList.isEmpty()) {
                    String keepListString = JSON.toJSONString(keepList);
                    ropeDetailBean.setKeepListJson(keepListString);
                    ropeDetailBean.setContinueArr(keepList);
                }
                RopeV2HeartRateBean heartRateBean = model.buildHeartRateBean();
                EventBus.getDefault().post(
                        new TrainModels.TrainSession()
                                .setSaved(model.isSaveable())
                                .setFinished(isSaveSession)
                                .setStartDetail(ropeDetailBean)
                                .setHeartRate(heartRateBean)
                                .setEndDetail(ropeModel));
                FileLogger.debug(TAG, "组合训练子页面结算:" + ropeDetailBean.toString());
            }
            // The next-group event is posted even when reporting is skipped.
            if (isSaveSession) {
                EventBus.getDefault().post(new TrainModels.StepCounter2(this.groupIndex));
            }
            cancelTimeout();
        };

        // Only a reporting, non-silent final group waits for the device; every other group settles
        // at once.
        if ((!isSkipReport && !isSilent && isGroupFinished)) {
            if (!DeviceCheckUtils.isCurrentDeviceBound()) {
                pendingAction.run();
            } else {
                startTimeout();
            }
        } else {
            pendingAction.run();
        }
    }

    /**
     * 结束普通模式训练
     */
    public void finishNormal() {
        if (isEnded) {
            return;
        }
        isEnded = true;
        this.updateTrainStatus(RopeV2Enums.UserTrainStatus.END);
        if (runnableFactory != null) {
            runnableFactory.cancelAllTimers();
        }
        pendingAction = () -> {
            final TrainSession model = cacheModel;
            // The action does nothing when no UI callback is registered, so the record is not
            // saved in that case.
            if (model == null || trainRepository == null || viewCallback == null) {
                return;
            }

            final RopeV2RowDetailBean detail = model.finishDetail();
            // isFinish is 1 only when the session reports its target as reached.
            detail.setIsFinish(model.isTargetReached() ? 1 : 0);
            RopeV2HeartRateBean heartRateBean = model.buildHeartRateBean();
            // The last argument is false here and true in autoSave, which tells this final save
            // apart from the periodic ones.
            trainRepository.saveTrain(detail, heartRateBean, false).subscribe(new SaveResultObserver(this, detail));
            cancelTimeout();
        };

        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            pendingAction.run();
        } else {
            startTimeout();
        }

    }

    /**
     * 恢复训练
     */
    public void restoreTraining(TrainModels.TrainRecord trainRecord) {
        if (trainRepository == null || cacheModel == null) {
            return;
        }
        if (trainRecord.getDetail() == null) {
            return;
        }
        RopeV2RowDetailBean startDetail = trainRecord.getDetail();
        RopeV2HeartRateBean heartRateBean = trainRecord.getHeartRate();
        FileLogger.debug(TAG, "收到恢复训练数据" + startDetail.toString());
        hasStarted = true;
        cacheModel.restoreSession(startDetail, heartRateBean, trainRecord.getFinished());
        duration = startDetail.getDuration();
        RopeBleManager.INSTANCE.bindOnlineListener(trainRecord.getDetail().getModeType(), ropeListener);

        if (bgmPlayer != null) {
            bgmPlayer.playExerciseStart();
            bgmPlayer.applyMode();
        }
        if (runnableFactory != null) {
            runnableFactory.startAllTimers();
        }
    }

    /**
     * 训练中途结算
     */
    public void settleMidway() {
        if (isGroup) {
            FileLogger.debug(TAG, "组合训练中途结算");
            isGroupFinished = true;
            finishGroup(false);
        } else if (isChallenge) {
            FileLogger.debug(TAG, "挑战训练中途结算");
            finishChallenge(false);
        } else {
            FileLogger.debug(TAG, "普通模式中途结算");
            finishNormal();
        }
    }

    /**
     * 非挑战、非组合模式下尝试重连蓝牙
     */
    public void prepareRecord() {
        if (!isChallenge && !isGroup) {
            TrainBleReconnectManager.startReconnect(
                    new TrainBleReconnectManager.ReconnectCallback() {
                        @Override
                        public void success() {
                            if (viewCallback != null) viewCallback.onConnectSuccess();
                        }

                        @Override
                        public void fail() {
                            if (viewCallback != null) viewCallback.onConnectFail();
                        }
                    }
            );
        }
    }


    /**
     * Sends END if the session was not already ended, stops the timers, resets and drops the
     * session and saver, stops the voice and reconnection, then uninitializes the rope manager.
     * After this, the methods that check cacheModel or trainRepository return early.
     */
    public void release() {
        if (!isEnded) {
            this.updateTrainStatus(RopeV2Enums.UserTrainStatus.END);
            isEnded = true;
        }

        if (runnableFactory != null) {
            FileLogger.debug(TAG, "trainRunnableFactory runnable clear ");
            runnableFactory.cancelAllTimers();
        }
        cacheModel.reset();
        cacheModel = null;
        trainRepository = null;
        updateBgm(TrainBgmStatus.STOP);
        TrainBleReconnectManager.stopReconnect();
        RopeBleManager.INSTANCE.uninitialize();
    }

    /**
     * @param targetRunnable 目标定时器
     */
    public void triggerRunnable(RopeV2Enums.TrainRunnable targetRunnable) {
        if (runnableFactory == null) return;
        runnableFactory.resetTimer(targetRunnable);
    }


    /**
     * 设置挑战信息
     *
     * @param challengeId    挑战ID
     * @param challengeLevel 挑战等级
     */
    public void setChallengeInfo(int challengeId, int challengeLevel) {
        this.isChallenge = true;
        this.challengeId = challengeId;
        this.challengeLevel = challengeLevel;
    }

    /**
     * 设置组合模式信息
     */
    public void setGroupInfo(int size, int index, boolean skipReport, boolean isFinish, boolean isSilent) {
        // Marks the session as a group; the group index is also passed to the session as its trip
        // count.
        this.isGroup = true;
        this.groupIndex = index;
        this.isSkipReport = skipReport;
        this.isGroupFinished = isFinish;
        this.groupSize = size;
        this.isSilent = isSilent;
        if (cacheModel != null) {
            cacheModel.setTripCount(index);
        }
    }

    /**
     * 设置 UI 回调接口
     */
    public void setViewCallback(TrainCallback callback) {
        this.viewCallback = callback;
    }

    /**
     * 等待设备回调，超时后直接执行结算
     */
    public final void startTimeout() {
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, TIMEOUT_MS);
        if (viewCallback != null) {
            viewCallback.showLoading();
        }
    }

    public void startDevice() {
        // Does nothing once data has started or a restore has run, and never starts for
        // skip-report groups.
        if (hasStarted || isSkipReport) {
            return;
        }
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            // With no bound device this goes down the disconnect path: DISCONNECTED is reported
            // and a reconnect starts.
            ropeListener.onReady();
        } else {
            FileLogger.debug(TAG, "-- 模式:" + trainMode + "  --切换蓝牙状态:START  --目标:" + target);
            updateBgm(TrainBgmStatus.START);
            if (isChallenge) {
                // 挑战模式 先向设备发送目标
                RopeBleManager2.INSTANCE.sendTrain(
                        227,
                        this.target
                );

                // After sending the target, the 100 ms delay lets the rope take it before
                // streaming starts; the stream itself is started with a target of 0.
                ActivityStack.getInstance().runDelayed(
                        () -> {
                            RopeBleManager.INSTANCE.startOnlineData(
                                    this.trainMode.getValue(),
                                    0,
                                    ropeListener
                            );
                        },
                        100
                );
            } else {
                if (isGroup) {
                    // 组合训练 先向设备发送组数
                    RopeBleManager2.INSTANCE.sendTrain(
                            226,
                            this.groupSize
                    );
                }

                // Group sessions first send 226 with the group size; normal sessions send nothing
                // before this delayed start.
                ActivityStack.getInstance().runDelayed(
                        () -> {
                            RopeBleManager.INSTANCE.startOnlineData(
                                    this.trainMode.getValue(),
                                    this.target,
                                    ropeListener
                            );
                        },
                        100
                );
            }
        }


    }

    /**
     * CONTINUE re-applies the mode without replaying the start cue.
     */
    public final void updateBgm(TrainBgmStatus bgmStatus) {
        if (bgmPlayer == null) {
            return;
        }
        switch (bgmStatus) {
            case START:
                bgmPlayer.playExerciseStart();
                bgmPlayer.applyMode();
                break;
            case STOP:
                bgmPlayer.stop();
                break;
            case CONTINUE:
                bgmPlayer.applyMode();
                break;
        }
    }

    /**
     * Always logs. Without a registered UI callback it changes nothing and sends nothing to the
     * device. Only PAUSE, TIMEOUT and DISCONNECTED stop the timers, and only CONTINUE restarts
     * them.
     */
    public void updateTrainStatus(@NonNull RopeV2Enums.UserTrainStatus status) {
        FileLogger.debug(TAG, "--模式:" + trainMode + "  --切换蓝牙状态:" + status);
        if (runnableFactory == null || viewCallback == null) {
            return;
        }

        switch (status) {
            case PAUSE:
                // 状态回调 - 暂停
                updateBgm(TrainBgmStatus.STOP);
                // cacheModel is read here without a null check.
                viewCallback.onPause(cacheModel.getUiBeanOrDefault(), duration);
                runnableFactory.cancelAllTimers();
                break;
            case REST:
                // 状态回调 - 休息
                viewCallback.onRest();
                updateBgm(TrainBgmStatus.STOP);
                break;
            case CONTINUE:
                // 状态回调 - 继续
                updateBgm(TrainBgmStatus.CONTINUE);
                runnableFactory.startAllTimers();
                viewCallback.onContinue();
                break;
            case END:
                // 状态回调 - 结束
                viewCallback.onEnd();
                updateBgm(TrainBgmStatus.STOP);
                break;
            case TIMEOUT:
                // 状态回调 - 超时
                viewCallback.onTimeout();
                updateBgm(TrainBgmStatus.STOP);
                runnableFactory.cancelAllTimers();
                break;
            case DISCONNECTED:
                // 状态回调 - 未连接
                viewCallback.onDisconnected();
                updateBgm(TrainBgmStatus.STOP);
                runnableFactory.cancelAllTimers();
                break;
        }

        // Every status is sent to the rope, except END after a double-click has already ended the
        // session on the device.
        if (!isForcedEnd || status != RopeV2Enums.UserTrainStatus.END) {
            // 向设备同步训练状态
            RopeBleManager.INSTANCE.startOnlineData(
                    status.getValue(),
                    0,
                    ropeListener
            );
        }

    }

    /**
     * Receives the packets decoded from the rope and applies them to cacheModel.
     */
    public final RopeV2Listener ropeListener = new RopeV2Listener() {
        @Override
        public void onJumpReceived(int roundId, @NonNull RopeV2DecodeBean data) {
            if (isEnded || cacheModel == null || data == null) {
                return;
            }
            FileLogger.debug(TAG, "刷新绊绳数据:" + data);
            // The device's count is passed straight to the session's trip handling.
            cacheModel.onTripCompleted(data.getCount());
        }

        @Override
        @SuppressLint("CheckResult")
        public void onReady() {
            if (isEnded) return;
            FileLogger.debug(TAG, "蓝牙断开连接");
            updateTrainStatus(RopeV2Enums.UserTrainStatus.DISCONNECTED);
            prepareRecord();
        }

        // Summaries are handled even after isEnded, so the end summary can still run the pending
        // settlement. The switch is on the summary type; types 4 and 8 are only logged.
        @Override
        public void onSummaryReceived(int roundId, @NonNull RopeV2DecodeBean data) {
            if (cacheModel == null || data == null) {
                FileLogger.debug(TAG, "刷新最后一条数据异常 mCacheModel 为空");
                return;
            }
            switch (data.getType()) {
                case 1:
                    // 硬件按钮 “双击” 触发的结算
                    FileLogger.debug(TAG, "返回双击数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回双击数据" + data);
                    // A double-click stores the device's count and duration (cached for groups,
                    // applied as progress otherwise) and then settles. pendingAction is then run
                    // directly, without the 10 s wait.
                    if (!isEnded) {
                        isForcedEnd = true;
                        duration = data.getDuration();
                        if (isGroup) {
                            cacheModel.cacheDetail(data.getCount(), data.getDuration());
                        } else {
                            cacheModel.updateProgress(data.getCount(), duration);
                        }
                        settleMidway();
                        if (viewCallback != null) viewCallback.onMidSettle();
                        if (pendingAction != null) {
                            pendingAction.run();
                        } else {
                            if (viewCallback != null) viewCallback.onError();
                        }
                    }
                    break;
                case 2:
                    // APP发起暂停
                    FileLogger.debug(TAG, "返回APP发起暂停数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回APP发起暂停数据" + data);
                    duration = data.getDuration();
                    // Progress comes from the device's own count and duration, so the pause screen
                    // shows the rope's figures.
                    cacheModel.updateProgress(data.getCount(), duration);
                    if (viewCallback != null) {
                        viewCallback.onPause(getTrainUiBean(), duration);
                    }
                    break;
                case 3:
                    // APP发起结束
                    FileLogger.debug(TAG, "返回APP发起结束数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回APP发起结束数据" + data);

                    // 组合训练子页面的结算需要缓存次数和时间
                    if (isGroup) {
                        cacheModel.cacheDetail(data.getCount(), data.getDuration());
                    } else {
                        duration = data.getDuration();
                        cacheModel.updateProgress(data.getCount(), duration);
                        if (viewCallback != null) {
                            viewCallback.onPause(getTrainUiBean(), duration);
                        }
                    }

                    // Copies and clears before running, as timeoutRunnable does, so the settlement
                    // runs once. When no finish method has built one, an error is reported.
                    if (pendingAction != null) {
                        PendingAction action = pendingAction;
                        pendingAction = null;
                        action.run();
                    } else {
                        if (viewCallback != null) viewCallback.onError();
                    }
                    break;

                case 4:
                    // APP端发起休息
                    FileLogger.debug(TAG, "返回APP端发起休息数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回APP端发起休息数据" + data);
                    break;

                case 6:
                    // 硬件端发起暂停
                    FileLogger.debug(TAG, "返回硬件端发起暂停数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回硬件端发起暂停数据" + data);
                    // Hardware pause and continue reuse the same paths as app-side status changes,
                    // including stopping or restarting the timers.
                    updateTrainStatus(RopeV2Enums.UserTrainStatus.PAUSE);
                    break;

                case 7:
                    // 硬件端发起继续
                    FileLogger.debug(TAG, "返回硬件端发起继续数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回硬件端发起继续数据" + data);
                    updateTrainStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
                    break;

                case 8:
                    // 硬件端返回组合训练最后一组训练的数据
                    FileLogger.debug(TAG, "硬件端返回组合训练最后一组训练数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 硬件端返回组合训练最后一组训练数据" + data);
                    break;

                case 9:
                    // 硬件端返回关机指令
                    FileLogger.debug(TAG, "返回关机数据" + data);
                    HeartRateLogger.INSTANCE.logInfo(TAG + " 返回关机数据" + data);
                    // Power-off settles the session as if it were ended midway, unless it has
                    // already ended.
                    if (!isEnded) {
                        settleMidway();
                    }
                    break;
            }
        }


        // Each packet restarts the heart-rate timeout, so a 0 reading is only recorded after a gap
        // in the data.
        @Override
        public void onHeartRateReceived(int roundId, @NonNull RopeV2DecodeHrBean data) {
            if (isEnded || cacheModel == null) {
                return;
            }
            FileLogger.debug(TAG, "刷新跳绳心率数据:" + data);
            // 触发跳绳心率超时任务 重新计时
            triggerRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
            cacheModel.onHeartRate(data.getHeartRate(), data.getTimeStamp());
        }


        // The first packet only starts the session: it takes the packet id as the record's start
        // time, seeds lastCheckpoint and starts auto-save. It returns without updating progress.
        @Override
        public void onDataReceived(int roundId, @NonNull RopeV2DecodeBean data) {
            if (isEnded || cacheModel == null || data == null) {
                return;
            }
            FileLogger.debug(TAG, "跳绳返回实时数据" + data);
            if (!hasStarted) {
                hasStarted = true;
                cacheModel.finishDetail().setStartTime(data.getId());
                lastCheckpoint = data.getDuration() + data.getCount();
                FileLogger.debug(TAG, "开始训练，本次训练 id:" + data.getId());
                triggerRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
                return;
            }


            // A different id means the device began a new record, so the local record adopts its
            // id, duration and count.
            if (cacheModel.finishDetail().getStartTime() !=data.getId()) {
                FileLogger.debug(TAG, "非同一条训练  本地：" + cacheModel.finishDetail().getStartTime() + "  最新：" + data.getId());

                cacheModel.finishDetail().setStartTime(data.getId());
                cacheModel.finishDetail().setDuration(data.getDuration());
                cacheModel.finishDetail().setCount(data.getCount());
            }

            if (isEnded) {
                return;
            }

            duration = data.getDuration();

            // Compared before updateProgress below, so this says whether the count moved since the
            // last applied packet. Example: cached 50, packet 52 gives true; a packet that only
            // adds time gives false.
            boolean isNormalJump = cacheModel.getCount() != data.getCount();
            int currentCheckpoint = data.getDuration() + data.getCount();
            if (viewCallback != null) viewCallback.onDurationChanged(duration);

            // Packets whose duration plus count has not changed are ignored apart from the
            // duration callback above.
            if (currentCheckpoint != lastCheckpoint) {
                if (isNormalJump) {
                    // 正常训练
                    if (isFirmwareTipShown) {
                        // 展示过 关闭按钮tip
                        isFirmwareTipShown = false;
                        EventBus.getDefault().post(
                                new TrainModels.ToggleSetter().setActive(false)
                        );
                    } else {
                        triggerRunnable(RopeV2Enums.TrainRunnable.ROPE_FIRMWARE_BUTTON_TIPS);
                    }

                    // Same bonded check as the constructor, so the refresh timeout is only
                    // restarted when it was scheduled.
                    if (!DeviceCheckUtils.isDeviceBonded(DateStateHolder.Companion.getCurrentDate())) {
                        triggerRunnable(RopeV2Enums.TrainRunnable.REFRESH_TIME_OUT);
                    }
                    if (bgmPlayer != null) bgmPlayer.onProgress(duration, data.getCount());
                } else {
                    // The count is passed as 0 when only time advanced.
                    if (bgmPlayer != null) bgmPlayer.onProgress(duration, 0);
                }
                lastCheckpoint = currentCheckpoint;
                cacheModel.updateProgress(data.getCount(), duration);
                if (viewCallback != null) viewCallback.onUpdate(getTrainUiBean());
            }


        }


    };


    /**
     * Saves the current detail and heart rates with the auto-save flag set to true. Group sessions
     * are never auto-saved, and a failure is only logged.
     */
    public final void autoSave() {
        if (trainRepository == null || cacheModel == null) {
            return;
        }
        FileLogger.debug(TAG, "执行自动保存");
        if (!isGroup) {
            RopeV2RowDetailBean detail = cacheModel.finishDetail();
            RopeV2HeartRateBean heartRateBean = cacheModel.buildHeartRateBean();
            trainRepository.saveTrain(detail, heartRateBean, true).subscribe(new HttpObserver<Boolean>() {

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(@NonNull Throwable error) {
                    FileLogger.error(TAG, "自动保存异常：" + error.getMessage());
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {

                }

                @Override
                public void onNext(@NonNull Boolean isSave) {
                    FileLogger.debug(TAG, "自动保存结果：" + isSave);
                }
            });


        }
    }


    /**
     * Voice actions used by updateBgm: START plays the start cue and applies the mode, STOP stops,
     * CONTINUE only applies the mode.
     */
    public enum TrainBgmStatus {
        START,
        STOP,
        CONTINUE
    }

    /**
     * UI hooks called from the manager and its listener; every call site checks for a null
     * callback or returns before the call.
     */
    public interface TrainCallback {
        void onUpdate(TrainUiBean data);
        void onContinue();
        void onRest();
        void onPause(TrainUiBean data, int duration);
        void onDisconnected();
        void onDurationChanged(int duration);
        void onEnd();
        void onTimeout();
        void onConnectFail();
        void onConnectSuccess();
        void showLoading();
        void closeLoading();
        void onError();
        void onMidSettle();

    }

    /**
     * One-shot settlement built by the finish methods and held in pendingAction.
     */
    public interface PendingAction {
        void run();
    }

}
