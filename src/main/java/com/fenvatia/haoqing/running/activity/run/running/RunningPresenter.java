/*
 * Drives the running screen. initData registers this object as a run-status listener on the
 * RunningClient singleton and as a subscriber on the default EventBus. It then loads the user's
 * stored target and run settings and, when restoring, replays the saved record's duration and
 * stats into the view. Client callbacks for time, stats and GPS become view calls; for target runs
 * (runType 1) they also become a percentage progress. onDestroy must be called to undo both
 * registrations made in initData.
 */
package com.fenvatia.haoqing.running.activity.run.running;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.RunningClient;
import com.fenvatia.haoqing.running.db.RunDatabase;
import com.fenvatia.haoqing.running.db.RunSetDao;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.RunStatusListener;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;
import timeformat.TimeFormatUtils;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class RunningPresenter implements RunningContract.Presenter, RunStatusListener {

    private final RunningContract.View2 view;

    private RunSetBean runSetBean;

    private int targetType;

    private int runType;

    /**
     * Target distance in metres and target time in seconds. They are set only when runType is 1
     * and a stored target exists, and stay 0 otherwise.
     */
    private int targetDistance;
    private int targetTime;

    private int targetCalory;

    /**
     * Last progress percentage sent to the view. showProgress is called only when a newly computed
     * value differs from it.
     */
    private float progress;

    /**
     * Records that status 12 has already been seen, so showGpsSignalOk fires once per change into
     * status 12 rather than on every update.
     */
    private boolean gpsSignalOk;

    private boolean waiting;
    /**
     * Stays -1 until initData runs. A value of 0 makes initData restore the screen from runRecord.
     */
    private int recordState = -1;
    private RunRecordBean runRecord;

    public RunningPresenter(RunningContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData(int runType, int targetType, int recordState, RunRecordBean runRecordBean) {
        this.runType = runType;
        this.progress = 0;
        this.targetType = targetType;
        this.recordState = recordState;
        this.runRecord = runRecordBean;
        RunningClient.getInstance().addListener(this);
        // 本地记录
        int userId = UserManager.getInstance().getUserId();
        if (runType == 1) {
            String targetValue = RunDatabase.RunTargetDao.getTarget(view.getContext(), userId, targetType);
            Timber.e("tubage: initData target：" + targetValue);
            if (StringUtils.isNotEmpty(targetValue)) {
                // Float.parseFloat throws NumberFormatException on non-numeric text. Example: "5"
                // with type 0 gives 5000 m, and "30" with type 1 gives 1800 s.
                float targetValueF = Float.parseFloat(targetValue);
                Timber.e("tubage: collectLocalInfo 目标值：" + targetValueF);
                // 0: distance (km), 1: time (min), 2: calories
                if (targetType == 0) {
                    // The int cast truncates: "2.5" km becomes 2500 m, and "2.0004" km becomes
                    // 2000 m.
                    this.targetDistance = (int) (targetValueF * 1000);
                } else if (targetType == 1) {
                    this.targetTime = (int) (targetValueF * 60);
                } else if (targetType == 2) {
                    this.targetCalory = (int) targetValueF;
                }
            }
        }


        // Settings are read again when a RunSaveSettingEvent arrives, but only this call hands
        // them to the client, and only when non-null.
        this.runSetBean = RunSetDao.Companion.getRunSetting(view.getContext(), userId);
        if (runSetBean != null) {
            RunningClient.getInstance().setRunSetting(runSetBean);
        }
        // greenrobot EventBus throws if a subscriber registers twice, so a second initData without
        // onDestroy fails here.
        EventBus.getDefault().register(this);
        if (recordState == 0) {// 恢复
            if (runRecord != null) {
                // The three parts of splitTime are shown as hour, minute and second, and the raw
                // seconds drive time-target progress.
                String[] times = TimeFormatUtils.splitTime(runRecord.getDuration());
                onTimeChanged(times[0], times[1], times[2], this.runRecord.getDuration());
                // 刷新数据
                String avgPace = "--";
                String distance = "--";
                String calory = "--";

                // Distance is in metres. Under 10 m, pace stays "--" and distance is shown as
                // "0.00". Above that, 3456 m, for example, becomes kilometres to two decimals.
                if (runRecord.getDistance() > 10f) {
                    String[] paceArray = TimeFormatUtils.splitTime(runRecord.getAvgPace());
                    avgPace = paceArray[1] + "'" + paceArray[2] + "\"";
                }
                if (runRecord.getDistance() > 10f) {
                    distance = "" + NumberUtils.formatDecimal(runRecord.getDistance() / 1000f, 2);
                } else {
                    distance = "0.00";
                }

                // Target runs show "0" calories and free runs show "--" until the record has
                // positive energy.
                if (runType == 1) {
                    calory = "0";
                }
                if (runRecord.getEnergy() > 0) {
                    calory = "" + NumberUtils.formatInteger(runRecord.getEnergy());
                }

                Logger.info("runclient", "刷新数据: 耗时：" + runRecord.getDuration() + " 配速：" + avgPace + " 距离：" + distance + " 卡路里：" + calory);
                onRunDataChanged(avgPace, distance, calory);
            }
        }
    }

    @Override
    public void onDestroy() {
        RunningClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts a RunSaveRecordEvent with no payload.
     */
    public void postStartEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunSaveRecordEvent());
    }

    /**
     * Posts the same event type as finishRun, but with false instead of true.
     */
    public void postPauseEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunFinishEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(RunningEventBusIds.RunRecordEvent runRecordEvent) {
        Logger.info("runclient", "doOnError onRunSaveFailEvent onRunSaveFailEvent");
        view.onRunSaveFail(runRecordEvent.getRecord());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(RunningEventBusIds.RunResumeEvent runResumeEvent) {
        view.onResumeRun();
    }


    /**
     * With no threadMode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.RunSaveSettingEvent runSaveSettingEvent) {
        // 本地记录
        int userId = UserManager.getInstance().getUserId();
        this.runSetBean = RunSetDao.Companion.getRunSetting(view.getContext(), userId);
    }

    @Override
    public void restoreRunState() {
        RunningClient.getInstance().restoreRunState();
    }

    @Override
    public void onTimeChanged(final String hour, final String min, final String sec, final int seconds) {
        view.showDuration(hour + ":" + min + ":" + sec);
        if (runType == 1
                && targetType == 1) {
            // Example: 900 s against an 1800 s target gives 50. Only the time target updates
            // progress here; distance and calorie targets update in onRunDataChanged.
            float progress = seconds / (targetTime * 1f) * 100;
            if (progress != this.progress) {
                this.progress = progress;
                view.showProgress(progress);
            }
        }
    }

    @Override
    public void onRunDataChanged(final String pace, final String distanceStr, final String caloryStr) {
        // Unlike onTimeChanged, this hops to the UI thread, so progress is also written from
        // there.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showRunData(pace, distanceStr, caloryStr);
                if (runType == 1) {
                    if (targetType == 0) {
                        // distanceStr is in kilometres and is scaled back to metres. Example:
                        // "2.50" against a 5000 m target gives 2500 / 5000 * 100 = 50.
                        float prog = (NumberUtils.toFloat(distanceStr) * 1000 / targetDistance) * 100;
                        if (prog != progress) {
                            progress = prog;
                            Logger.info("runclient", "DataUtil.getFloat(distanceStr):" + NumberUtils.toFloat(distanceStr) + " targetDinstance:" + targetDistance);
                            view.showProgress(prog);
                        }
                    } else if (targetType == 2) {
                        // Example: "150" calories against a 300 target gives 50.
                        float prog = (NumberUtils.toFloat(caloryStr) / targetCalory) * 100;
                        if (prog != progress) {
                            progress = prog;
                            Logger.info("RunningServer", "DataUtil.getFloat(caloryStr):" + NumberUtils.toFloat(caloryStr) + " targetCalory:" + targetCalory);
                            view.showProgress(prog);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLocationUpdate(float distance, LatLng latLng, int status, double speed) {

    }

    @Override
    public void onLngLatChanged(double lon, double lat) {
    }

    @Override
    public void onGpsStatusChanged(final int gpsStatus, final String messag) {
        // The flag and showGpsSignalOk run on the calling thread. Only showGpsStatus is posted to
        // the UI thread.
        if (gpsStatus == 12 && !gpsSignalOk) {
            gpsSignalOk = true;
            view.showGpsSignalOk();
        } else if (gpsStatus != 12) {
            gpsSignalOk = false;
        }
        Timber.e("tubage:gpsStatus111" + gpsStatus + " messag:" + messag);

        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(gpsStatus, messag);
            }
        });
    }

    @Override
    public void onRouteSegment(LatLng startLatLng, LatLng endLatLng) {
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void setMute(boolean mute) {
        RunningClient.getInstance().setMute(mute);
    }

    @Override
    public void finishRun() {
        // The finish event is posted only when the client reports the run as both running and
        // valid. Otherwise the view is told that finishing is not allowed.
        if (RunningClient.getInstance().isRunning() && RunningClient.getInstance().isValidRun()) {
            EventBus.getDefault().post(new RunningEventBusIds.RunFinishEvent(true));
        } else {
            view.showFinishNotAllowed();
        }
    }

}
