/*
 * Drives a running screen. initData stores the mode and target, loads the cached target and
 * settings, and subscribes to SportClient callbacks and the default EventBus; onDestroy undoes
 * both. Incoming run data is forwarded to the view: notifyRunInfoData and the GPS status display
 * go through ActivityStack.runOnUiThread. In target mode the data also becomes a percent kept in
 * progress, so updateProgress fires only when it changes. Start, toggle-off and music actions
 * leave as EventBus events.
 */
package running2;

import app.date.NumberUtils;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.persistence.RunSettingCache;
import app.persistence.RunTargetCache;
import app.running.RunDataListener;
import util.date.DateUtils2;
import com.fenvatia.haoqing.ui.ActivityStack;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import running.RunningConfig;

import logging.Logger;

public class RunPresenter implements RunContract.RunContractPresenter, RunDataListener {

    public final RunContract.RunContractView view;

    /**
     * Set from initData's first argument; the value 1 enables target handling.
     */
    public int runType;
    /**
     * Holds seconds: initData multiplies the cached minutes by 60, and onTimeCountDown divides a
     * duration by it.
     */
    public int targetMinutes;
    public int targetCalories;
    /**
     * The cached target times 1000, matching the realKll times 1000 used in notifyRunInfoData.
     */
    public int targetDistance;
    /**
     * Last percent sent to updateProgress, shared by the time, distance and calorie branches to
     * skip repeat updates.
     */
    public float progress;
    /**
     * Set from initData's second argument; the code branches 0 to distance, 1 to time and 2 to
     * calories.
     */
    public int targetType;
    public RunRecordBean runRecord;
    /**
     * Stays -1 until initData; 0 together with a record makes initData refill the view from that
     * record.
     */
    public int recordMode = -1;
    public boolean paused;
    public RunSetBean runSetting;

    public RunPresenter(RunContract.RunContractView view) {
        this.view = view;
    }

    /**
     * These static accessors take the presenter explicitly; the Runnable in notifyRunInfoData
     * reads state through them.
     */
    public static float getProgress(RunPresenter presenter) {
        return presenter.progress;
    }

    public static int getTargetType(RunPresenter presenter) {
        return presenter.targetType;
    }

    public static int getRunType(RunPresenter presenter) {
        return presenter.runType;
    }

    public static int getTargetCalories(RunPresenter presenter) {
        return presenter.targetCalories;
    }

    public static int getTargetDistance(RunPresenter presenter) {
        return presenter.targetDistance;
    }

    public static RunContract.RunContractView getView(RunPresenter presenter) {
        return presenter.view;
    }

    public static void setProgress(RunPresenter presenter, float progress) {
        presenter.progress = progress;
    }

    @Override
    public void onStartClicked() {
        if (SportClient.getInstance().isDistanceValid() && SportClient.getInstance().isDurationValid()) {
            EventBus.getDefault().post(new RunningEventBusIds.RunToggleEvent(true));
        } else {
            view.showGpsError();
        }
    }


    @Override
    public void initData(int type, int runType, int mode, RunRecordBean record) {
        // The parameter named runType is stored in targetType, and type in runType.
        this.runType = type;
        this.progress = 0;
        this.targetType = runType;
        this.recordMode = mode;
        this.runRecord = record;
        SportClient.getInstance().addListener(this);
        int userId = RunningConfig.getUserInfo().getUserId();
        // Example: for runType 0 a cached "5" gives targetDistance 5000; for runType 1 a cached
        // "30" gives 1800.
        if (type == 1) {
            String target = RunTargetCache.helper.getTarget(view.getContext(),userId,runType);
            Logger.e("jdoe: initData target："+target);
            if (StringUtil.hasValue(target)) {
                float targetValue = Float.parseFloat(target);
                Logger.e("jdoe: collectLocalInfo 目标值：" + targetValue);
                if (runType == 0) {
                    targetDistance = (int) (targetValue * 1000);
                } else if (runType == 1) {// 传入值为分钟，转成秒
                    targetMinutes = (int) (targetValue * 60);
                } else if (runType == 2) {
                    targetCalories = (int) (targetValue);
                }
            }
        }

        runSetting = RunSettingCache.helper.getSetting(view.getContext(),userId);
        if (runSetting != null) {
            SportClient.getInstance().postSetBean(runSetting);
        }
        // EventBus throws if this object is already registered, so initData must not run twice
        // without onDestroy in between.
        EventBus.getDefault().register(this);

        // Refills the time and the text fields from the saved record before any live data arrives.
        if (recordMode == 0 && runRecord != null) {
            String[] hms = DateUtils2.getStringArray(runRecord.getDuration());
            onTimeCountDown(hms[0], hms[1], hms[2], runRecord.getDuration());

            String avgPaceStr = "--";
            // At a distance of 10 or less, pace stays "--" and distance "0.00"; otherwise pace is
            // built from elements 1 and 2 of the duration array, as minute'second".
            if (runRecord.getDistance() > 10) {
                String[] avgPace = DateUtils2.getStringArray(runRecord.getAvgPace());
                avgPaceStr = avgPace[1] + "'" + avgPace[2] + "\"";
            }
            String distanceStr = runRecord.getDistance() > 10 ? NumberUtils.roundHalfUp(runRecord.getDistance() / 1000.f, 2) + "" : "0.00";

            // Calories show "--" in free mode and "0" in target mode until a positive energy value
            // replaces them.
            String caloryStr = "--";
            if (type == 1) {
                caloryStr = "0";
            }
            if (runRecord.getEnergy() > 0) {
                caloryStr = NumberUtils.roundDoubleToInt(runRecord.getEnergy()) + "";
            }
            FileLogger.debug("runclient", "刷新数据: 耗时：" + runRecord.getDuration() + " 配速：" + avgPaceStr + " 距离：" + distanceStr + " 卡路里：" + caloryStr);
            // Goes through the same path as live data, so target progress is also computed from
            // the restored values.
            notifyRunInfoData(avgPaceStr, distanceStr, caloryStr);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in initData.
        SportClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(RunningEventBusIds.RunRecordEvent runPauseEvent) {
        FileLogger.debug("runclient", "doOnError onRunSaveFailEvent onRunSaveFailEvent");
        view.showSaveFailed(runPauseEvent.getRecord());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(RunningEventBusIds.RunPauseEvent runPauseEvent) {
        view.onRunResumeRequested();
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event and only reloads
     * runSetting without sending it to SportClient again.
     */
    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.LocationUpdateEvent event) {
        int userId = RunningConfig.getUserInfo().getUserId();
        runSetting = RunSettingCache.helper.getSetting(view.getContext(),userId);
    }


    @Override
    public void notifyGpsStatus(int gpsStatus, String message) {
        // gpsSignalReady makes onGpsReady fire only on the change into status 12, not on each
        // repeat.
        if (gpsStatus == 12 && !gpsSignalReady) {
            gpsSignalReady = true;
            view.onGpsReady();//已就绪
        } else if (gpsStatus != 12) {
            gpsSignalReady = false;
        }
        Logger.e("jdoe:gpsStatus111" + gpsStatus + " messag:" + message);
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(gpsStatus, message);
            }
        });
    }

    public boolean gpsSignalReady;

    @Override
    public void notifyRunInfoData(String pace, String realKll, String realRuncl) {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                view.updateRunInfo(pace, realKll, realRuncl);
                if (getRunType(RunPresenter.this) == 1) {
                    if (getTargetType(RunPresenter.this) == 0) {
                        // Example: realKll "2.50" and targetDistance 5000 give 2500 / 5000 * 100 =
                        // 50.
                        float targetProgress = NumberUtils.parseFloatIfNumeric(realKll) * 1000 / getTargetDistance(RunPresenter.this) * 100;
                        if (targetProgress != getProgress(RunPresenter.this)) {
                            setProgress(RunPresenter.this, targetProgress);
                            FileLogger.debug("runclient",
                                    "DataUtil.getFloat(distanceStr):"
                                            + NumberUtils.parseFloatIfNumeric(realKll)
                                            + " targetDinstance:"
                                            + getTargetDistance(RunPresenter.this));
                            view.updateProgress(targetProgress);
                        }

                    } else if (getTargetType(RunPresenter.this) == 2) {
                        // Example: realRuncl "150" and targetCalories 300 give 150 / 300 * 100 =
                        // 50.
                        float targetProgress = NumberUtils.parseFloatIfNumeric(realRuncl)
                                / getTargetCalories(RunPresenter.this)
                                * 100;
                        if (targetProgress != getProgress(RunPresenter.this)) {
                            setProgress(RunPresenter.this, targetProgress);
                            FileLogger.debug(
                                    "RunningServer",
                                    "DataUtil.getFloat(caloryStr):"
                                            + NumberUtils.parseFloatIfNumeric(realRuncl)
                                            + " targetCalory:"
                                            + getTargetCalories(RunPresenter.this));
                            view.updateProgress(targetProgress);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRunStatusChanged(int runningState) {
    }

    @Override
    public void onRunPointUpdate(float distance, LatLng realDistance, int time, double pace) {
    }

    @Override
    public void endRun() {
        SportClient.getInstance().resumeRunning();
    }

    @Override
    public void setAutoPause(boolean isAutoPause) {
        SportClient.getInstance().pauseRunning(isAutoPause);
    }

    @Override
    public void onTimeCountDown(String hour, String minute, String second, int duration) {
        view.showTime(hour + ":" + minute + ":" + second);
        // Only time targets are handled here; distance and calorie progress come from
        // notifyRunInfoData. Example: duration 900 with targetMinutes 1800 gives 50.
        if (runType == 1 && targetType == 1) {
            float targetProgress = (float) duration / (targetMinutes * 1F) * 100;
            if (targetProgress != progress) {
                progress = targetProgress;
                view.updateProgress(targetProgress);
            }
        }

    }

    @Override
    public void notifyFirstLocations(double lattitude, double longtitude) {
    }

    @Override
    public void onPositionChanged(LatLng currentLatLng, LatLng lastLatLng) {
    }


    /**
     * Posts the opposite of the toggle event that onStartClicked sends.
     */
    public void postRunToggleOff() {
        EventBus.getDefault().post(new RunningEventBusIds.RunToggleEvent(false));
    }

    public void postMusicPlay() {
        EventBus.getDefault().post(new RunningEventBusIds.MusicPlayEvent());
    }

}
