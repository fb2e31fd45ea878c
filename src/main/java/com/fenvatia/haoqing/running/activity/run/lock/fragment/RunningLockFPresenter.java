/*
 * Drives the lock-screen running display by turning RunningClient callbacks into summary, record
 * and goal-progress updates on the view, and by relaying EventBus events. initRunData must come
 * first. It stores the mode and target, registers with RunningClient and EventBus, reads the goal
 * from the local database in target mode, and loads the run settings. If a record is given, it
 * replays that record through the same refresh methods that live updates use. Progress is a
 * percentage of the goal, and the view is told only when it changes. onDestroy undoes both
 * registrations.
 */
package com.fenvatia.haoqing.running.activity.run.lock.fragment;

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

import logging.Logger;
import fb.TimeFormatUtils;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningLockFPresenter implements RunningContract.Presenter, RunStatusListener {
    private final RunningContract.View2 view;
    /**
     * Starts at -1 until initRunData sets it; here it is only stored and logged.
     */
    private int runningType = -1;

    public RunningLockFPresenter(RunningContract.View2 view) {
        this.view = view;
    }

    /**
     * 目标类型
     */
    private int targetType;

    /**
     * Goal in metres, from the stored kilometres times 1000; stays 0 unless target mode loads a
     * distance goal.
     */
    private int targetDistance;

    /**
     * Goal in seconds, from the stored minutes times 60.
     */
    private int targetTime;

    /**
     * Goal in kilocalories, the stored number truncated to int.
     */
    private int targetCalory;
    /**
     * 跑步模式
     */
    private int runMode;

    /**
     * Last percentage sent to the view, shared by the distance, calorie and time branches; reset
     * to 0 on each initRunData.
     */
    private float lastProgress;
    private static final String TAG = "RunningPresenter";

    private Disposable disposable;


    public void postStartRunEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunSaveRecordEvent());
    }


    private boolean paused;
    private boolean gpsFlag;

    private RunRecordBean runRecord;


    private RunSetBean runSet;



    @Override
    public void initRunData(int runningMode, int targetType, int runningType, RunRecordBean data) {
        this.runMode = runningMode;
        this.lastProgress = 0;
        this.targetType = targetType;
        this.runningType = runningType;
        this.runRecord = data;
        RunningClient.getInstance().addListener(this);
        int userId = UserManager.getInstance().getUserId();
        // Only target mode (runningMode 1) loads a goal. A non-numeric stored value leaves all
        // target fields at 0. For example, a stored "5" gives targetDistance 5000 for type 0 and
        // targetTime 300 for type 1.
        if (runningMode == 1) {
            String value = RunDatabase.RunTargetDao.getTargetValue(view.getContext(), userId, targetType);
            Timber.e("tubage: initData target：" + value);
            if (StringUtils.isNumeric(value)) {
                float targetNum = Float.parseFloat(value);
                Timber.e("tubage: collectLocalInfo 目标值：" + targetNum);
                if (targetType == 0) { //默认公里
                    targetDistance = (int) (targetNum * 1000);
                    Timber.e("tubage: collectLocalInfo targetDinstance：" + targetDistance);
                } else if (targetType == 1) { //默认分钟
                    targetTime = (int) (targetNum * 60);
                    Timber.e("tubage: collectLocalInfo targetTime：" + targetTime);
                } else if (targetType == 2) {  //千卡
                    targetCalory = (int) (targetNum);
                    Timber.e("tubage: collectLocalInfo targetCalory：" + targetCalory);
                }
            }
        }
        // Settings are read once here and read again whenever a SaveRunSettingEvent arrives.
        runSet = RunSetDao.Helper.query(view.getContext(), userId);
        EventBus.getDefault().register(this);
        // Replaying a resumed record fills the screen at once instead of waiting for the next
        // callback from RunningClient.
        if (runRecord != null) {
            // The three parts of the split duration go in as the three display strings, and the
            // raw duration goes in as runTotalTime, which drives time-goal progress.
            String[] split = TimeFormatUtils.splitTime(runRecord.getDuration());
            this.onDataRefreshed(split[0], split[1], split[2], runRecord.getDuration());
            String paceNewStr = "--";
            String distanceNewStr = "0.00";
            String caloryStr = "--";
            // Pace and distance keep their placeholders until the distance passes 10. The distance
            // is then shown in kilometres to two decimals, so 2500 is displayed as 2.50.
            if (runRecord.getDistance() > 10.0f) {
                String[] pace = TimeFormatUtils.splitTime(runRecord.getLastPace());
                paceNewStr = pace[1] + "'" + pace[2] + "\"";
            }
            if (runRecord.getDistance() > 10.0f) {
                distanceNewStr = "" + NumberUtils.formatDecimal(runRecord.getDistance() / 1000f, 2);
            }
            // Calories read "--" in free mode and "0" in target mode until the record has positive
            // energy, which replaces either.
            if (runningMode == 1) {
                caloryStr = "0";
            }
            if (runRecord.getEnergy() > 0) {
                caloryStr = "" + NumberUtils.formatEnergy(runRecord.getEnergy());
            }
            Logger.info("runclient", "tubage:刷新数据: 耗时：" + runRecord.getDuration() + " 配速：" + paceNewStr + " 距离：" + distanceNewStr + " 卡路里：" + caloryStr);
            onRecordRefreshed(paceNewStr, distanceNewStr, caloryStr);
        } else {
            Logger.info("runclient", "tubage:runningType > 0 "+runningType);
        }

    }

    /**
     * Distance progress turns the displayed kilometre string back into metres. For example, "2.50"
     * against targetDistance 5000 gives 2.50 * 1000 / 5000 * 100 = 50. Calorie progress divides
     * the displayed calories by targetCalory. The time goal is handled in onDataRefreshed, not
     * here.
     */
    private void updateProgress(String paceStr, String distanceStr, String caloryStr) {
        view.showRecord(paceStr, distanceStr, caloryStr);
        float progress;
        if (runMode == 1) {
            if(targetType == 0) {
                progress = NumberUtils.toFloat(distanceStr) * 1000.0f / targetDistance * 100;
                // Equal values are skipped, so repeated callbacks with unchanged data do not
                // redraw the progress.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    Logger.info("runclient", "DataUtil.getFloat(distanceStr):" + NumberUtils.toFloat(distanceStr) + " targetDinstance:" + targetDistance);
                    view.showProgress(progress);
                }
            }else if(targetType == 2) {
                progress = NumberUtils.toFloat(caloryStr) / targetCalory * 100;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    Logger.info("runclient", "DataUtil.getFloat(caloryStr):" + NumberUtils.toFloat(caloryStr) + " targetCalory:" + targetCalory);
                    view.showProgress(progress);
                }
            }
        }
    }

    public void postStopEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunFinishEvent(false));
    }



    @Override
    public void resumeLocation() {
        RunningClient.getInstance().resume();
    }


    @Override
    public void setLocationEnabled(boolean isActive) {
        RunningClient.getInstance().setLocationEnabled(isActive);
    }

    @Override
    public void onDestroy() {
        RunningClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(RunningEventBusIds.RunResumeEvent event) {
        view.resumeRun();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(RunningEventBusIds.RunRecordEvent event) {
        Logger.info("runclient", "doOnError onRunSaveFailEvent onRunSaveFailEvent");
    }

    /**
     * No threadMode is given, so this runs on the posting thread. Reloading keeps runSet in step
     * with saved settings.
     */
    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.SaveRunSettingEvent event) {
        int userId = UserManager.getInstance().getUserId();
        runSet = RunSetDao.Helper.query(view.getContext(), userId);
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onRecordRefreshed(String paceStr, String distanceStr, String caloryStr) {
        // The update goes through ActivityStack.post instead of calling the view on the caller's
        // thread; GPS status uses the same route.
        ActivityStack.getInstance().post(() -> {
                    updateProgress(paceStr, distanceStr, caloryStr);
                }
        );
    }

    @Override
    public void onDistanceUpdated(float distanceTotal, LatLng latlng, int status, double distance) {

    }

    @Override
    public void onRouteChanged(LatLng oldLatlng, LatLng newLatlng) {
    }

    /**
     * The summary joins the three strings with colons. In target mode with a time goal, progress
     * is runTotalTime / targetTime * 100, so 150 seconds against 300 gives 50. Unlike
     * onRecordRefreshed, this calls the view directly.
     */
    @Override
    public void onDataRefreshed(String time, String distanceKm, String caloryStr, int runTotalTime) {
        view.showSummary(time+":"+distanceKm+":"+caloryStr);
        if(runMode == 1){
            if(targetType == 1){
                float progress = runTotalTime / (targetTime * 1f);
                progress = progress * 100;
                if(progress!=lastProgress){
                    lastProgress = progress;
                    view.showProgress(progress);
                }
            }
        }
    }


    @Override
    public void onSatelliteCountChanged(int satelliteCount) {
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
    }

    @Override
    public void onGpsStatusChanged(int status, String text) {
        // gpsFlag becomes true only when the status is 12 and the flag was false. A run of 12s
        // therefore alternates true, false, true, and any other status clears it.
        gpsFlag = status == 12 && !gpsFlag;
        Timber.e("tubage:gpsStatus111" + status + " messag:" + text);
        // The view update is posted through ActivityStack, like record refreshes, rather than made
        // on the callback's thread.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(status, text);
            }
        });
    }
}
