/*
 * Drives the live running screen: starting and pausing, GPS alerts, duration and stats, and
 * progress toward a target. initData must come first. It stores the run and target types,
 * registers with RunSettingStore and EventBus, loads the saved target and run settings for the
 * current user, and for recordState 0 replays the stored record to the view. RunSettingStore then
 * calls the RunningCallback methods during the run, and onStatsUpdated and onDurationUpdated turn
 * the values into a percentage of the target. Start, stop and save requests leave as EventBus
 * events, and onDestroy removes both registrations.
 */
package com.fenvatia.runningmodule.activity.run.running;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.bean.RunSetBean;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.runningmodule.service.running.RunningCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.LocalSettingCache;
import logging.Logger;
import unnamed.RunSettingStore;
import unnamed.RunTargetStore;
import unnamed.TimeUtils;

/**
 * initData registers this instance with RunSettingStore and with EventBus.
 */
public class RunningPresenter implements FamilyManagePresenterContract, RunningCallback {

    private final FamilyManageViewContract view;
    private int runType;
    private int targetType;
    /**
     * Last percentage sent to showProgress, shared by all three target kinds so an unchanged value
     * is not sent again; initData resets it to 0.
     */
    private float lastProgress;
    /**
     * Target values in metres, calories and seconds; they stay 0 unless runType is 1 and a numeric
     * target is saved for targetType.
     */
    private int targetDistance;
    private int targetCalories;
    private int targetDuration;
    private RunSetBean runSet;
    /**
     * Stays -1 until initData; only the value 0 makes initData replay runRecord to the view.
     */
    private int recordState = -1;
    private boolean gpsWeakAlerted;
    private RunRecordBean runRecord;
    private boolean paused;

    public RunningPresenter(FamilyManageViewContract view) {
        this.view = view;
    }

    @Override
    public void pauseRun() {
        RunSettingStore.getInstance().pauseRun();
    }


    @Override
    public void setScreenOn(boolean screenOn) {
        RunSettingStore.getInstance().setScreenOn(screenOn);
    }

    /**
     * RunMapPresenter handles this event by calling saveRecordToDb.
     */
    public void postSaveRecordEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunPhaseEvent());
    }

    public void postStopRunEvent() {
        // The false flag makes RunMapPresenter reload its record with refresh false.
        EventBus.getDefault().post(new RunningEventBusIds.RunBooleanHolder(false));

    }


    @Override
    public void onRouteSegment(LatLng start, LatLng end) {

    }

    @Override
    public void onLocationFix(float acu, LatLng latLng, int satelliteCount, double accuracy) {

    }

    @Override
    public void onDestroy() {
        RunSettingStore.getInstance().unregisterListener(this);
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(final RunningEventBusIds.RunMileEvent rme) {
        view.showResumed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(final RunningEventBusIds.RunRecordHolder rre) {
        Logger.debug("runclient", "doOnError onRunSaveFailEvent onRunSaveFailEvent");

        // RunMapPresenter posts this same event type after loading a record, so those posts also
        // arrive here.
        view.showSaveFailure(rre.getRecord());

    }

    /**
     * Without a threadMode this runs on the posting thread; it re-reads the run settings but,
     * unlike initData, does not apply them to the store.
     */
    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.RunQuitEvent rje) {
        int userId = RunUserInfoProvider.getInstance().getUserId();
        runSet = LocalSettingCache.instance.getRunSet(view.getContext(), userId);

    }

    @Override
    public void onGpsStatus(final int status, final String message) {
        // Status 12 shows the weak-GPS alert only while gpsWeakAlerted is false; any other status
        // clears the flag.
        if (status == 12 && !gpsWeakAlerted) {
            gpsWeakAlerted = true;
            view.showGpsWeak();
        } else if (status != 12)
            gpsWeakAlerted = false;
        Timber.e("tubage:gpsStatus111" + status + " messag:" + message);
        // The alert above runs on the calling thread; only the status display is posted.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(status, message);
            }
        });
    }

    @Override
    public void onStartClicked() {

        // A start needs the store to be both runnable and GPS-ready; it is sent as a true
        // RunBooleanHolder, which RunMapPresenter turns into a refreshing record reload.
        if (RunSettingStore.getInstance().isRunnable() && RunSettingStore.getInstance().isGpsReady()) {
            EventBus.getDefault().post(new RunningEventBusIds.RunBooleanHolder(true));
        } else {
            view.showStartError();
        }
    }

    @Override
    public void initData(int runType, int targetType, int recordState, RunRecordBean runRecord) {
        this.runType = runType;
        this.lastProgress = 0;
        this.targetType = targetType;
        this.recordState = recordState;
        this.runRecord = runRecord;
        RunSettingStore.getInstance().registerListener(this);
        int userId = RunUserInfoProvider.getInstance().getUserId();
        // Targets are read only for runType 1, and targetType picks the unit: 0 turns km into
        // metres, 1 turns minutes into seconds, and 2 keeps calories as they are. Example: a saved
        // "5" gives 5000 for type 0 and 300 for type 1.
        if (runType == 1) {
            String target = RunTargetStore.instance.getTarget(view.getContext(), userId, targetType);
            Timber.e("tubage: initData target：" + target);
            if (StringUtils.isNotEmpty(target)) {
                // Float.parseFloat throws NumberFormatException on text that is not a number.
                float tg = Float.parseFloat(target);
                Timber.e("tubage: collectLocalInfo 目标值：" + tg);
                if (targetType == 0) {
                    targetDistance = (int) (tg * 1000);
                } else if (targetType == 1) {
                    targetDuration = (int) (tg * 60);
                } else if (targetType == 2) {
                    targetCalories = (int) tg;
                }

            }

        }
        runSet = LocalSettingCache.instance.getRunSet(view.getContext(), userId);
        if (null != runSet)
            RunSettingStore.getInstance().applyRunSet(runSet);
        EventBus.getDefault().register(this);
        if (recordState == 0 && null != this.runRecord) {
            String hh, mm, ss;
            // The three entries from splitDuration are used as hours, minutes and seconds.
            String[] temp = TimeUtils.splitDuration(this.runRecord.getDuration());
            hh = temp[0];
            mm = temp[1];
            ss = temp[2];
            onDurationUpdated(hh, mm, ss, this.runRecord.getDuration());
            String pace = "--";
            String distance = "--";
            String calory = "--";
            // At distances of 10 or less, pace shows as -- and distance as 0.00; above 10, pace
            // uses the minute and second parts, as in 5'30".
            if (this.runRecord.getDistance() > 10) {
                String[] str = TimeUtils.splitDuration(this.runRecord.getAvgPace());
                pace = str[1] + "\'" + str[2] + "\"";
            } else
                pace = "--";
            if (this.runRecord.getDistance() > 10) {
                distance = "" + NumberUtils.formatDecimal((this.runRecord.getDistance() / 1000), 2);
            } else
                distance = "0.00";
            // Calories default to 0 for runType 1 and -- otherwise, and a positive energy value
            // replaces the default.
            calory = this.runType == 1 ? "0" : "--";
            if (this.runRecord.getEnergy() > 0) {
                calory = "" + NumberUtils.formatEnergy(this.runRecord.getEnergy());
            }

            Logger.debug("runclient", "刷新数据: 耗时：" + this.runRecord.getDuration() + " 配速：" + pace + " 距离：" + distance + " 卡路里：" + calory);


            onStatsUpdated(pace, distance, calory);
        }
    }

    @Override
    public void onStatsUpdated(final String pace, final String distance, final String calories) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.showStats(pace, distance, calories);
                if (runType == 1) {
                    if (targetType == 0) {
                        float distanceProgress = NumberUtils.toFloat(distance) * 1000 / targetDistance * 100f;
                        if (distanceProgress != lastProgress) {
                            lastProgress = distanceProgress;
                            Logger.debug("runclient", "DataUtil.getFloat(distanceStr):" + NumberUtils.toFloat(distance) + " targetDinstance:" + targetDistance);
                            view.showProgress(distanceProgress);
                        }
                    } else if (targetType == 2) {
                        float caloryProgress = NumberUtils.toFloat(calories) / targetCalories * 100f;
                        if (caloryProgress != lastProgress) {
                            lastProgress = caloryProgress;
                            Logger.debug("RunningServer", "DataUtil.getFloat(caloryStr):" + NumberUtils.toFloat(calories) + " targetCalory:" + targetCalories);
                            view.showProgress(caloryProgress);
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onDurationUpdated(String hh, String mm, String ss, int totalSeconds) {

        view.showDuration( hh + ":" + mm + ":" + ss);
        if (runType == 1) {
            if (targetType == 1) {
                // The 1.0f factor avoids integer division; for example, 150 s of a 300 s target
                // gives 50.
                float durationProgress = totalSeconds / (targetDuration * 1.0f) * 100f;
                if (durationProgress != lastProgress) {
                    lastProgress = durationProgress;
                    view.showProgress(durationProgress);
                }
            }
        }
    }

    @Override
    public void onStepChanged(int sumStep) {

    }


    @Override
    public void onLocationChanged(double lat, double lon) {
    }

}
