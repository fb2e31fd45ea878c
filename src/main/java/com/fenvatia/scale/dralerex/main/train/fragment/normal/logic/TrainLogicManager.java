/*
 * Coordinates one jump-rope training session between a Bluetooth rope, a cached data model,
 * background music and a UI callback. startTrain sends mode parameters and starts counting through
 * RopeBleCallbackHolder with bleCallback; device packets then flow into bleCallback, which updates
 * cacheModel, reposts named timers and pushes TrainUiBean snapshots to uiCallback. changeStatus
 * maps each user-level state to UI calls, music and timer control, then usually echoes the state
 * to the device. Ending goes through finishNormal, finishChallenge or finishGroup, which set
 * isFinished and store a pendingAction that runs at once when no device is connected, or later on
 * the device's end reply or a 10-second timeout. After release, cacheModel and saveManager are
 * null, so most methods and callbacks return early.
 */
package com.fenvatia.scale.dralerex.main.train.fragment.normal.logic;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeBean;
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeHrBean;
import com.fenvatia.scale.logic.ropeble.RopeBleCallbackHolder;
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.scale.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.TrainDataModel;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.RopeRecordSaver;
import com.fenvatia.scale.dralerex.main.train.voice.RopeV2BgmPlayManager;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DateUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import logging.Logger;
import unnamed.ScaleStateHelper;
import unnamed.DeviceStateUtils;
import unnamed.HeartRateStatUtils;
import app.registry.ServiceRegistry;
import unnamed.RopeLogger;

/**
 * 跳绳训练业务逻辑管理类
 * <p>
 * 负责处理跳绳动态逻辑，提供UI通知回调，控制UI响应，控制蓝牙
 */
public class TrainLogicManager {

    //加载数据超时时间10s
    private static final int TIMEOUT_DELAY_MS = 10 * 1000;
    /** 待办操作 */
    private PendingAction pendingAction;

    /**
     * Log tag shared by Logger and RopeLogger calls, including those made from the inner
     * callbacks.
     */
    final String tag = TrainLogicManager.class.getSimpleName();

    /** 跳绳模式 */
    private RopeV2Enums.TrainMode trainMode = RopeV2Enums.TrainMode.COUNT;
    /** 跳绳目标值 */
    private final int targetValue;

    /**
     * Holds counts, duration, heart rates and the row detail being built; release sets it to null,
     * which is why callbacks and runnables check it first.
     */
    TrainDataModel cacheModel;
    /** 挑战模式 */
    private boolean isChallenge = false;
    /** 组合模式 */
    private boolean isGroup = false;
    /**
     * When true, startTrain does nothing, and finishGroup sends no REST or END status, posts no
     * summary event and runs its action immediately.
     */
    private boolean skipRest = false;
    /**
     * Chooses END or REST in finishGroup and whether that group waits for device data;
     * settleMidway forces it to true.
     */
    private boolean isGroupLast = false;
    /**
     * Set when the device reports a double-click; from then on changeStatus still updates the UI
     * for END but no longer sends END to the device.
     */
    private boolean hasPausedByApp = false;

    /**
     * Set when the firmware-tip timer fires with the tip enabled; the next packet with a new count
     * hides the tip instead of reposting the timer.
     */
    private boolean needFirmwareTip = false;

    /**
     * UI 回调
     */
    TrainUiCallback uiCallback;

    /**
     * Persists row detail and heart rates for auto-save and normal finish; nulled by release.
     */
    private RopeRecordSaver saveManager;

    /**
     * Built from a weak reference to the context, so the manager does not hold the context
     * strongly through it.
     */
    private final RopeV2BgmPlayManager bgmManager;

    /**
     * Keyed timer registry: runnables are registered once per TrainRunnable key and later posted,
     * cleared or resumed by key.
     */
    private final RalviVoTimer runnableFactory;

    /**
     * False until the first live packet or restoreTrain; while false, the first packet only sets
     * the baseline, and once true startTrain returns without sending anything.
     */
    private volatile boolean isResumed = false;

    /**
     * Set once by a finish method or release; it gates live data, heart rate and disconnect
     * handling and stops a second finish from running.
     */
    private volatile boolean isFinished = false;

    /**
     * Sum of duration and count from the last processed packet, used to skip repeats. Example:
     * duration 30 and count 45 give 75; a next packet of 30 and 45 is ignored, while 31 and 46
     * (77) is processed.
     */
    private int lastTotalCount = 0;
    private int groupTarget;
    private int groupCount;
    private int challengeId;
    private int challengeLevel;
    /**
     * Last duration reported by the device, passed to the UI on pause and to the music progress.
     */
    private int trainDuration;
    private boolean skipGroupSummary;

    /**
     * The holder is initialised before anything else, and the four runnables are registered last
     * because registerRunnable returns without registering while runnableFactory is null.
     */
    public TrainLogicManager(Context mContext, @io.reactivex.annotations.NonNull RopeV2Enums.TrainMode trainMode, int targetValue) {
        RopeBleCallbackHolder.INSTANCE.init();
        runnableFactory = new RalviVoTimer();
        this.trainMode = trainMode;
        this.targetValue = targetValue;
        bgmManager = new RopeV2BgmPlayManager(new WeakReference<>(mContext));
        cacheModel = new TrainDataModel(this.trainMode, this.targetValue);
        saveManager = new RopeRecordSaver();
        registerRunnable(RopeV2Enums.TrainRunnable.REFRESH_TIME_OUT);
        registerRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
        registerRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
        registerRunnable(RopeV2Enums.TrainRunnable.ROPE_FIRMWARE_BUTTON_TIPS);
    }

    /**
     * 设置对应UI的回调
     */
    public void setUiCallback(TrainUiCallback uiCallback) {
        // Until this is set, changeStatus returns before touching music, timers or the device.
        this.uiCallback = uiCallback;
    }



    /** 蓝牙回调 */
    private final RopeBleCallbackHolder.RopeBleListener bleCallback = new RopeBleCallbackHolder.RopeBleListener() {

        // Ignored after finishing; otherwise the DISCONNECTED status stops music and clears
        // timers, and a device check follows, which only runs in normal mode.
        @SuppressLint("CheckResult")
        @Override
        public void onDisconnected() {
            if (isFinished) {
                return;
            }
            Logger.d(tag, "蓝牙断开连接");
            //进入断开连接时驱动定时器停止action
            changeStatus(RopeV2Enums.UserTrainStatus.DISCONNECTED);
            checkDeviceState();
        }

        @Override
        public void onJumpRopeData(int mode, @NotNull RopeV2DecodeBean bean) {
            // Live data handler: each packet carries the record id, duration and count.
            if (isFinished || cacheModel == null || bean == null) {
                return;
            }
            Logger.d(tag, "跳绳返回实时数据" + bean);
            // The first packet only records the record id as start time, sets the repeat baseline
            // and starts auto-save; the UI is not updated for it.
            if (!isResumed) {
                isResumed = true;
                cacheModel.getRowDetail().setStartTime(bean.getId());
                lastTotalCount = bean.getDuration() + bean.getCount();
                Logger.d(tag, "开始训练，本次训练 id:" + bean.getId());
                postRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
                return;
            } else {
                // A different id means the device started a new record, so the row detail is
                // re-seeded with that record's id, duration and count before processing.
                if (cacheModel.getRowDetail().getStartTime() != bean.getId()) {
                    Logger.d(tag, "非同一条训练  本地：" + cacheModel.getRowDetail().getStartTime() + "  最新：" + bean.getId());
                    cacheModel.getRowDetail().setStartTime(bean.getId());
                    cacheModel.getRowDetail().setDuration(bean.getDuration());
                    cacheModel.getRowDetail().setCount(bean.getCount());
                }
            }
            // False when the count equals the cached count, i.e. only the duration moved; then
            // music gets a count of 0 and the timeout and tip timers are not reposted.
            boolean countIsRight = true;
            if (!isFinished) {
                if (cacheModel.getCount() == bean.getCount()) {
                    countIsRight = false;
                }
                // Duration plus count changes when either value changes, so a duration-only tick
                // still updates the model and UI.
                int totalCount = bean.getDuration() + bean.getCount();
                trainDuration = bean.getDuration();
                // Sent for every packet that passes the checks above, even one later ignored as a
                // repeat.
                if (uiCallback != null) uiCallback.onDurationUpdate(trainDuration);
                if (totalCount != lastTotalCount) {
                    // With a new count the refresh timeout is reposted, so it only fires after the
                    // count stops advancing; the firmware tip is either hidden or its timer
                    // reposted.
                    if (countIsRight) {
                        //根据标志位显示固件按钮提示
                        if (needFirmwareTip) {
                            needFirmwareTip = false;
                            org.greenrobot.eventbus.EventBus.getDefault().post(new RopeV2Event.ToggleTipEvent().setShow(false));
                        } else {
                            postRunnable(RopeV2Enums.TrainRunnable.ROPE_FIRMWARE_BUTTON_TIPS);
                        }

                        //刷新绳超时动作
                        postRunnable(RopeV2Enums.TrainRunnable.REFRESH_TIME_OUT);
                        //刷新数值
                        if (bgmManager != null)
                            bgmManager.updateProgress(trainDuration, bean.getCount());
                    } else {
                        if (bgmManager != null)
                            bgmManager.updateProgress(trainDuration, 0);
                    }
                    // The baseline only advances on changed packets, so the next comparison is
                    // against the last processed values.
                    lastTotalCount = totalCount;
                    cacheModel.updateData(bean.getCount(), trainDuration);
                    if (uiCallback != null) uiCallback.onTrainDataUpdate(getTrainUi());
                }
            }
        }

        @Override
        public void onSpecialData(int mode, @NotNull RopeV2DecodeBean bean) {
            // Dispatches device event packets by type; types 4 and 8 are only logged and types not
            // listed are ignored.
            if (cacheModel == null || bean == null) {
                Logger.d(tag, "刷新最后一条数据异常 mCacheModel 为空");
                return;
            }
            switch (bean.getType()) {
                // Double-click on the rope: data is stored, then settleMidway sets isFinished and
                // normally leaves a pendingAction, which runs here directly instead of waiting for
                // a timeout; with none, the UI is told training stopped.
                case 1:
                    Logger.d(tag, "返回双击数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回双击数据" + bean);
                    if (!isFinished) {
                        hasPausedByApp = true;
                        trainDuration = bean.getDuration();
                        if (isGroup) cacheModel.updateGroupData(bean.getCount(), bean.getDuration());
                        else cacheModel.updateData(bean.getCount(), trainDuration);
                        settleMidway();
                        if (uiCallback != null) uiCallback.onDoubleClick();

                        if (pendingAction != null) {
                            pendingAction.onAction();
                        } else {
                            if (uiCallback != null) uiCallback.onTrainStopped();
                        }
                    }
                    break;
                case 2:
                    // Reply to an app-side pause: refreshes the model and shows the pause screen
                    // without changing status or timers.
                    Logger.d(tag, "返回APP发起暂停数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回APP发起暂停数据" + bean);
                    trainDuration = bean.getDuration();
                    cacheModel.updateData(bean.getCount(), trainDuration);
                    if (uiCallback != null) uiCallback.onPause(getTrainUi(), trainDuration);
                    break;
                case 3:
                    // Reply to an app-side end, which is what the finish methods wait for;
                    // runPendingAction runs the stored save step, and if the timeout already ran
                    // it, the UI is told training stopped. Group mode stores group data and shows
                    // no pause screen.
                    Logger.d(tag, "返回APP发起结束数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回APP发起结束数据" + bean);
                    if (isGroup) {
                        cacheModel.updateGroupData(bean.getCount(), bean.getDuration());
                    } else {
                        trainDuration = bean.getDuration();
                        cacheModel.updateData(bean.getCount(), trainDuration);
                        if (uiCallback != null) uiCallback.onPause(getTrainUi(), trainDuration);
                    }

                    if (!runPendingAction()) {
                        if (uiCallback != null) uiCallback.onTrainStopped();
                    }
                    break;
                case 4:
                    Logger.d(tag, "返回APP端发起休息数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回APP端发起休息数据" + bean);
                    break;
                // Pause pressed on the device: goes through changeStatus, which stops music,
                // clears timers and sends PAUSE back.
                case 6:
                    Logger.d(tag, "返回硬件端发起暂停数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回硬件端发起暂停数据" + bean);
                    changeStatus(RopeV2Enums.UserTrainStatus.PAUSE);
                    break;
                // Resume pressed on the device: resumes music and timers and sends CONTINUE back.
                case 7:
                    Logger.d(tag, "返回硬件端发起继续数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回硬件端发起继续数据" + bean);
                        changeStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
                    break;
                case 8:
                    Logger.d(tag, "硬件端返回组合训练最后一组训练数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 硬件端返回组合训练最后一组训练数据" + bean);
                    break;
                // Device power-off: settles with whatever data is cached, unless already finished.
                case 9:
                    Logger.d(tag, "返回关机数据" + bean);
                    RopeLogger.INSTANCE.log(tag + " 返回关机数据" + bean);
                    if (!isFinished) {
                        settleMidway();
                    }
                    break;
            }
        }

        @Override
        public void onCountRefresh(int mode, @NotNull RopeV2DecodeBean bean) {
            // Updates only the trip count; duration, UI and timers are untouched.
            if (isFinished || cacheModel == null || bean == null) {
                return;
            }
            Logger.d(tag, "刷新绊绳数据:" + bean);
            cacheModel.updateTripCount(bean.getCount());
        }

        @Override
        public void onHeartRate(int mode, @NotNull RopeV2DecodeHrBean bean) {
            if (isFinished || cacheModel == null) {
                return;
            }
            Logger.d(tag, "刷新跳绳心率数据:" + bean);
            postRunnable(RopeV2Enums.TrainRunnable.HEART_RATES_TIME_OUT);
            cacheModel.addHeartRate(bean.getHeartRate(), bean.getTimeStamp());
        }
    };

    /**
     * The earlier timeout is removed before posting so only one is pending; after 10 s the pending
     * action runs even if the device never replied.
     */
    private void showLoadingWithTimeout() {
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, TIMEOUT_DELAY_MS);
        if (uiCallback != null) {
            uiCallback.showLoading();
        }
    }

    /**
     * Races with the device end reply; runPendingAction clears the action first, so whichever
     * comes first runs it and the other finds nothing.
     */
    private final Runnable timeoutRunnable = () -> runPendingAction();

    /**
     * Runs the pending action at most once: it is cleared before it runs. Returns false when
     * there was none.
     */
    private boolean runPendingAction() {
        if (pendingAction == null) {
            return false;
        }
        PendingAction action = pendingAction;
        pendingAction = null;
        action.onAction();
        return true;
    }

    /**
     * 更新 BGM 播放状态
     */
    private void updateBgm(TrainBgmStatus status) {
        // START prepares then plays, CONTINUE only plays, STOP stops; other statuses do not reach
        // this method.
        if (bgmManager != null) {
            switch (status) {
                case START:
                    bgmManager.prepare();
                    bgmManager.play();
                    break;
                case STOP:
                    bgmManager.stop();
                    break;
                case CONTINUE:
                    bgmManager.play();
                    break;
            }
        }
    }

    /**
     * Saves the row detail and heart rates in normal and challenge modes only; group mode skips
     * the save, and the result is only logged.
     */
    private void autoSave() {
        if (saveManager == null || cacheModel == null) return;
        Logger.d(tag, "执行自动保存");
        if (!isGroup)
            saveManager.save(cacheModel.getRowDetail(), cacheModel.getHeartRateBean()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Boolean b) {
                    Logger.d(tag, "自动保存结果：" + b);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Logger.e(tag, "自动保存异常：" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    enum TrainBgmStatus {START, STOP, CONTINUE}


    /**
     * Challenge end: returns if already finished or if the model or saver is gone. A true flag
     * plays the success sound and marks status and finish as 1, false marks both as 0; the stored
     * action fills challenge id, level and mode, computes heart-rate stats and posts a save event
     * rather than saving here.
     */
    public void finishChallenge(boolean isFinish) {
        if (cacheModel == null || saveManager == null || isFinished) return;
        isFinished = true;
        changeStatus(RopeV2Enums.UserTrainStatus.END);
        if (isFinish && bgmManager != null) {
            bgmManager.playSuccess();
        }
        pendingAction = () -> {
            TrainDataModel model = cacheModel;
            if (model == null) {
                return;
            }
            RopeV2RowDetailBean bean = model.getRowDetail();
            bean.setIsChallenge(1);
            bean.setChallengeId(challengeId);
            bean.setLevel(challengeLevel);
            bean.setModeType(RopeV2Enums.TrainMode.CHALLENGE.getValue());
            bean.setChallengeStatus(isFinish ? 1 : 0);
            bean.setIsFinish(isFinish ? 1 : 0);
            // Heart rates are kept as a JSON string and parsed into a list before the stats are
            // computed.
            bean.setHeartRateStat(HeartRateStatUtils.calcHeartRateStats(
                    JSON.parseArray(cacheModel.getHeartRateBean().getHeartRates(), RopeV2HeartRatesInfo.class), null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new RopeV2Event.SaveRecordEvent().setRowDetail(bean).setHeartRate(cacheModel.getHeartRateBean()));
            stopLoading();
        };
        //如果手环没连接就直接执行，不用等待硬件数据
        if (!DeviceStateUtils.isConnected()) {
            pendingAction.onAction();
        } else {
            showLoadingWithTimeout();
        }
    }

    /**
     * Cancels the timeout so it cannot fire after the action has run, then hides the loading box.
     */
    private void stopLoading() {
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        if (uiCallback != null) uiCallback.closeLoading();
    }

    /**
     * Group end: with skipRest or skipGroupSummary there is no status change, no summary event and
     * the action runs now; otherwise the last group sends END and waits for device data when
     * connected, while other groups send REST and continue at once. NextPageEvent with groupTarget
     * is posted only when isFinish is true.
     */
    public void finishGroup(boolean isFinish) {
        if (isFinished || cacheModel == null) return;
        isFinished = true;
        if (!skipRest && !skipGroupSummary) {
            if (isGroupLast) {
                Logger.d(tag, "组合子页面结束");
                changeStatus(RopeV2Enums.UserTrainStatus.END);
            } else {
                Logger.d(tag, "组合子页面休息");
                changeStatus(RopeV2Enums.UserTrainStatus.REST);
            }
        }

        pendingAction = () -> {
            if (cacheModel == null) return;
            if (!skipRest && !skipGroupSummary) {
                //计算结果
                org.greenrobot.eventbus.EventBus.getDefault().post(new RopeV2Event.RefreshProgressEvent()
                        .setCompleted(cacheModel.isCompleted())
                        .setFinish(isFinish)
                        .setRowDetail(cacheModel.getRowDetail())
                        .setHeartRate(cacheModel.getHeartRateBean())
                        .setSummary(cacheModel.getSummary()));
                Logger.d(tag, "组合训练子页面结算:" + cacheModel.getRowDetail().toString());
            }
            //跳转
            if (isFinish) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RopeV2Event.NextPageEvent(groupTarget));
            }
            stopLoading();
        };
        //只有最后一组在设备已连接时等待硬件返回数据
        if (skipRest || skipGroupSummary || !isGroupLast) {
            pendingAction.onAction();
        } else {
            if (!DeviceStateUtils.isConnected()) {
                pendingAction.onAction();
            } else {
                showLoadingWithTimeout();
            }
        }
    }

    /**
     * Normal end: unlike the challenge and group paths, timers are cleared right away. The stored
     * action needs model, saver and UI callback, marks finish as 1 only if the target was reached,
     * and saves through saveManager with a TrainPreviewContract subscriber built from this manager
     * and the row.
     */
    public void finishNormal() {
        if (isFinished) return;
        isFinished = true;
        changeStatus(RopeV2Enums.UserTrainStatus.END);
        if (runnableFactory != null) runnableFactory.clear();
        pendingAction = () -> {
            TrainDataModel model = cacheModel;
            if (model == null || saveManager == null || uiCallback == null) return;
            RopeV2RowDetailBean bean = model.getRowDetail();
            bean.setIsFinish(cacheModel.isTargetReached() ? 1 : 0);
            saveManager.save(bean, cacheModel.getHeartRateBean()).subscribe(new TrainPreviewContract(this, bean));
            stopLoading();
        };
        if (!DeviceStateUtils.isConnected()) {
            pendingAction.onAction();
        } else {
            showLoadingWithTimeout();
        }
    }

    /**
     * 恢复上次训练
     *
     * @param event t
     */
    public void restoreTrain(RopeV2Event.RestoreTrainEvent event) {
        // Needs a row detail. isResumed is set so the next live packet is compared with the
        // restored start time instead of being taken as a fresh baseline; counting restarts with
        // the saved mode type, then music and timers resume.
        if (saveManager == null || cacheModel == null) return;
        if (event.getRowDetail() == null) return;
        RopeV2RowDetailBean mBean = event.getRowDetail();
        RopeV2HeartRateBean mHeartRates = event.getHeartRate();
        Logger.d(tag, "收到恢复训练数据" + mBean.toString());
        isResumed = true;
        cacheModel.restore(mBean, mHeartRates, event.getRestoreExtra());
        trainDuration = mBean.getDuration();
        RopeBleCallbackHolder.INSTANCE.startCountMode(event.getRowDetail().getModeType(), bleCallback);
        if (bgmManager != null) {
            bgmManager.prepare();
            bgmManager.play();
        }

        if (runnableFactory != null) runnableFactory.resume();
    }
    /**
     * Mode order is group, then challenge, then normal. Group is forced to last so it sends END
     * and waits for device data; challenge is settled as not finished.
     */
    public void settleMidway() {
        if (isGroup) {
            Logger.d(tag, "组合训练中途结算");
            isGroupLast = true;
            finishGroup(false);
        } else if (isChallenge) {
            Logger.d(tag, "挑战训练中途结算");
            finishChallenge(false);
        } else {
            Logger.d(tag, "普通模式中途结算");
            finishNormal();
        }
    }

    /**
     * Only normal mode checks; the outcome goes to the UI as success or failure.
     */
    public void checkDeviceState() {
        if (isChallenge || isGroup) return;
        ScaleStateHelper.checkState(new ScaleStateHelper.Callback() {
            @Override
            public void onFailed() {
                if (uiCallback != null) uiCallback.onDeviceCheckFailed();
            }

            @Override
            public void success() {
                if (uiCallback != null) uiCallback.onDeviceCheckSuccess();
            }
        });
    }

    /**
     * Sends END if no finish ran yet, clears timers, then releases and drops the model and saver,
     * stops music and cancels the state check and Bluetooth holder.
     */
    public void release() {
        if (!isFinished) {
            changeStatus(RopeV2Enums.UserTrainStatus.END);
            isFinished = true;
        }
        if (runnableFactory != null) {
            Logger.d(tag, "trainRunnableFactory runnable clear ");
            runnableFactory.clear();
        }
        cacheModel.release();
        cacheModel = null;
        saveManager = null;
        updateBgm(TrainBgmStatus.STOP);
        ScaleStateHelper.cancel();
        RopeBleCallbackHolder.INSTANCE.release();
    }


    /**
     * 启动定时器
     *
     * @param trainTimerEnum 定时器类型 see {@link RalviVoTimer}
     */
    public void postRunnable(RopeV2Enums.TrainRunnable trainTimerEnum) {
        // Posts the runnable registered under this key; keys never registered have no runnable.
        if (runnableFactory == null) return;
        runnableFactory.post(trainTimerEnum);
    }

    /**
     * Must be called before startTrain, which only sends the challenge parameter and count mode
     * when this flag is set.
     */
    public void setChallenge(int id, int level) {
        isChallenge = true;
        challengeId = id;
        challengeLevel = level;
    }

    /**
     * Must be called before startTrain so the group count is sent; the target also goes to the
     * model and to NextPageEvent.
     */
    public void setGroup(int groupCount, int target, boolean skipRest, boolean isLast, boolean skipGroupSummary) {
        isGroup = true;
        groupTarget = target;
        this.skipRest = skipRest;
        isGroupLast = isLast;
        this.groupCount = groupCount;
        this.skipGroupSummary = skipGroupSummary;
        if (cacheModel != null) cacheModel.setGroupTarget(target);
    }

    /**
     * 开始训练
     */
    public void startTrain() {
        // Returns if already running or the group skips rest; without a connection it goes down
        // the disconnect path. Challenge sends parameter 227 with the target and starts count
        // mode; otherwise a group first sends parameter 226 with the group count, then train mode
        // starts with the target; the start call is posted 100 ms after the parameter.
        if (isResumed || skipRest) return;
        if (!DeviceStateUtils.isConnected()) {
            bleCallback.onDisconnected();
            return;
        }
        Logger.d(tag, "-- 模式:" + trainMode + "  --切换蓝牙状态:START  --目标:" + targetValue);
        updateBgm(TrainBgmStatus.START);
        if (isChallenge) {
            RopeBleCallbackHolder.INSTANCE.sendParam(227, targetValue);
            ActivityStack.getInstance().postDelayed(() -> RopeBleCallbackHolder.INSTANCE.startCountMode(trainMode.getValue(),
                    bleCallback), 100L);
        } else {
            if (isGroup) RopeBleCallbackHolder.INSTANCE.sendParam(226, groupCount);
            ActivityStack.getInstance().postDelayed(() -> RopeBleCallbackHolder.INSTANCE.startTrainMode(trainMode.getValue(),
                    targetValue, bleCallback), 100L);
        }

    }


    /**
     * 切换至对应的蓝牙状态
     */
    public void changeStatus(@io.reactivex.annotations.NonNull RopeV2Enums.UserTrainStatus status) {
        // Logs every request, but returns before doing anything while timers or UI callback are
        // missing.
        Logger.d(tag, "--模式:" + trainMode + "  --切换蓝牙状态:" + status);
        if (runnableFactory == null || uiCallback == null) return;
        // PAUSE, TIMEOUT and DISCONNECTED clear timers, CONTINUE resumes them, REST and END leave
        // them as they are.
        switch (status) {
            case PAUSE:
                updateBgm(TrainBgmStatus.STOP);
                uiCallback.onPause(cacheModel.getTrainUi(), trainDuration);
                runnableFactory.clear();
                break;
            case REST:
                uiCallback.onRest();
                updateBgm(TrainBgmStatus.STOP);
                break;
            case CONTINUE:
                updateBgm(TrainBgmStatus.CONTINUE);
                runnableFactory.resume();
                uiCallback.onContinue();
                break;
            case END:
                uiCallback.onEnd();
                updateBgm(TrainBgmStatus.STOP);
                break;
            case TIMEOUT:
                uiCallback.onTimeout();
                updateBgm(TrainBgmStatus.STOP);
                runnableFactory.clear();
                break;
            case DISCONNECTED:
                uiCallback.onDisconnected();
                updateBgm(TrainBgmStatus.STOP);
                runnableFactory.clear();
                break;
        }
        // After a double-click from the device, END is not sent back to it; every other status is
        // still sent.
        if (hasPausedByApp) {
            if (status == RopeV2Enums.UserTrainStatus.END) {
                return;
            }
        }
        RopeBleCallbackHolder.INSTANCE.sendStatus(status.getValue(), 0, bleCallback);
    }

    /**
     * 心率是否都拿全了
     */
    public boolean isHeartRateReady() {
        // Returns false once release has nulled the model.
        if (cacheModel != null) {
            return cacheModel.isHeartRateReady();
        }
        return false;
    }

    /**
     * 次数是否都拿全了
     */
    public boolean isCountReady() {
        if (cacheModel != null) {
            return cacheModel.isCountReady();
        }
        return false;
    }


    /**
     * Returns an empty bean after release so callers never receive null.
     */
    public TrainUiBean getTrainUi() {
        if (cacheModel == null) {
            return new TrainUiBean();
        } else {
            return cacheModel.getTrainUi();
        }
    }

    /**
     * Binds each timer key to its action; keys not listed get no runnable.
     */
    public void registerRunnable(RopeV2Enums.TrainRunnable runnable) {
        if (runnableFactory == null) return;
        switch (runnable) {
            case HEART_RATES_TIME_OUT:
                runnableFactory.register(runnable, () -> {
                    if (cacheModel != null)
                        cacheModel.addHeartRate(0, DateUtils2.getCurrentTimestamp());
                });
                break;
            case REFRESH_TIME_OUT:
                runnableFactory.register(runnable, () -> {
                    Logger.d(tag, "刷新跳绳次数超时");
                    // On timeout a completed session moves to TIMEOUT status; otherwise the UI is
                    // only told training stopped.
                    if (isCompleted()) {
                        changeStatus(RopeV2Enums.UserTrainStatus.TIMEOUT);
                    } else {
                        if (uiCallback != null) uiCallback.onTrainStopped();
                    }
                });
                break;
            case AUTO_SAVE:
                runnableFactory.register(runnable, () -> {
                    // Reposts itself, so saving repeats until the timers are cleared by pause,
                    // timeout, disconnect, a normal end or release.
                    autoSave();
                    postRunnable(RopeV2Enums.TrainRunnable.AUTO_SAVE);
                });
                break;
            case ROPE_FIRMWARE_BUTTON_TIPS:
                runnableFactory.register(runnable, () -> {
                    // The tip shows only when the user config enables it.
                    boolean is = ServiceRegistry.getInstance().getUserConfig().isShowFirmwareButtonTips();
                    if (is) {
                        needFirmwareTip = true;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RopeV2Event.ToggleTipEvent().setShow(true));
                    }
                });
        }
    }

    /**
     * 训练是否已经结束
     */
    public boolean isCompleted() {
        // Returns false after release, so the refresh timeout then only reports a stop.
        if (cacheModel != null) {
            return cacheModel.isCompleted();
        } else {
            return false;
        }
    }


    /**
     * 待办事项接口
     */
    private interface PendingAction {
        /**
         * One deferred finish step, run once by runPendingAction or run directly by the finish
         * methods and the double-click handler.
         */
        void onAction();
    }

    /**
     * 回调接口
     * 根据蓝牙状态回调接口，不同UI层需要有不同响应
     */
    public interface TrainUiCallback {
        /**
         * 继续
         */
        void onContinue();

        /**
         * 训练停止
         */
        void onTrainStopped();

        /**
         * 超时
         */
        void onTimeout();

        /**
         * 蓝牙未连接
         */
        void onDeviceCheckFailed();

        /**
         * 断开连接
         */
        void onDisconnected();

        /**
         * 蓝牙已连接
         */
        void onDeviceCheckSuccess();

        /**
         * 暂停
         *
         * @param mUi uibean
         */

        void onPause(TrainUiBean mUi, int duration);

        /**
         * 休息
         */
        void onRest();

        /**
         * @param mTrainUiBean bean
         */
        void onTrainDataUpdate(TrainUiBean mTrainUiBean);

        /**
         * 双击
         */
        void onDoubleClick();

        /**
         * 结束
         */
        void onEnd();

        /**
         * Called for each live packet that passes the checks, with the duration reported by the
         * device.
         */
        void onDurationUpdate(int duration);

        /**
         * 显示loading框
         */
        void showLoading();

        /**
         * 关闭loading框
         */
        void closeLoading();

    }

}
