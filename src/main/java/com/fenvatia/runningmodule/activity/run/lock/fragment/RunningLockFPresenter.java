/*
 * Feeds run statistics to the lock fragment's view and turns them into target progress.
 * initRunData stores the run mode, reads and converts the stored target, registers with
 * RunSettingStore and EventBus, and replays any given RunRecordBean through onTimeUpdate and
 * onDataUpdate. Those two callbacks render text and, for a target run, compute a percentage of the
 * target. They share lastProgress, so the view is only told when the value changes. onDestroy
 * unregisters from both sources, pairing with the registrations made in initRunData.
 */
package com.fenvatia.runningmodule.activity.run.lock.fragment;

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
import unnamed.TargetSettingStore;
import unnamed.TimeUtils;

public class RunningLockFPresenter implements RunningLockFContract.RunningLockFPresenterContract, RunningCallback {



    private static final String TAG = "RunningPresenter";

    private final RunningLockFContract.RunningLockFView view;
    /**
     * 1 for a target run; any other value skips all target reading and progress work.
     */
    private int runType;
    private int runningType = -1;

    /**
     * 0 distance, 1 time, 2 calorie; chooses which target field initRunData fills and which
     * callback computes progress.
     */
    private int targetType;
    private int targetCalory;
    private int targetDistance, targetTime;

    /**
     * Last percentage sent to the view, reset to 0 in initRunData and shared by onDataUpdate and
     * onTimeUpdate.
     */
    private float lastProgress;
    private RunSetBean runSetBean;

   private io.reactivex.disposables.Disposable  disposable;
    private boolean isPaused;

    private RunRecordBean runRecord;

    private boolean gpsFlag;

    public RunningLockFPresenter(RunningLockFContract.RunningLockFView view) {
        this.view = view;
    }



    @Override
    public void pauseRun() {
        RunSettingStore.getInstance().pauseRunning();
    }

    public void postRunStateEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunBooleanHolder(false));
    }

    @Override
    public void resumeRun(boolean resume) {
        RunSettingStore.getInstance().setPaused(resume);

    }

    public void postRunStartEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunPhaseEvent());
    }

    @Override
    public void onDestroy() {
        // Pairs with the two registrations made in initRunData.
        RunSettingStore.getInstance().unregister(this);
        // Eventbus取消注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(RunningEventBusIds.RunMileEvent status) {

        view.onResumeRun();//恢复跑步

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(RunningEventBusIds.RunRecordHolder runRecordHolder) {

        Logger.log("runclient", "doOnError onRunSaveFailEvent onRunSaveFailEvent");

    }


    /**
     * Without a threadMode EventBus runs this on the posting thread; it reloads the stored run
     * settings for the current user on a quit event.
     */
    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.RunQuitEvent runQuitEvent) {
        int id = RunUserInfoProvider.getUserInfo().getUserId();

        runSetBean = LocalSettingCache.Companion.getRunSetBean(view.getContext(), id);
    }


    @Override
    public void onGpsStatusChanged(int gpsStatus, String messag) {
       // True only for status 12 when the flag was false: two 12s in a row give true then false,
       // and any other status gives false.
       gpsFlag = gpsStatus == 12 && !gpsFlag;
        Timber.e("tubage:gpsStatus111"+gpsStatus + " messag:" + messag);
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(gpsStatus, messag);
            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public void initRunData(int runType, int targetType, int runningType, RunRecordBean runRecord) {
        this.runType = runType;
        // Reset so the first nonzero progress of this run is always sent; a first value of exactly
        // 0 is not.
        lastProgress = 0;
        this.targetType = targetType;
        this.runningType = runningType;
        this.runRecord = runRecord;
        RunSettingStore.getInstance().register(this);

        int id = RunUserInfoProvider.getUserInfo().getUserId();
        // Only target runs read a goal; the stored string is parsed as a float, and a non-numeric
        // value throws NumberFormatException.
        if(runType ==1 ) {
            String Tdinstance = TargetSettingStore.Companion.getTargetValue(view.getContext(), id,targetType);
            Timber.e("tubage: initData target："+ Tdinstance);
            if(StringUtils.isNotEmpty(Tdinstance)) {
                float f = Float.parseFloat(Tdinstance);
                Timber.e("tubage: collectLocalInfo 目标值："+ f);
                // Scaled per type: distance 5 gives 5000, time 30 gives 1800, calorie 300.7
                // truncates to 300; a type outside 0 to 2 leaves every target at 0.
                if(targetType == 0){
                    int a = (int)(1000 *  f);
                    targetDistance = a;
                    Timber.e("tubage: collectLocalInfo targetDinstance："+ targetDistance);
                } else if(targetType == 1){
                    int b = (int)(60 *  f);
                    targetTime = b;
                    Timber.e("tubage: collectLocalInfo targetTime："+ targetTime);
                }else if(targetType == 2){
                    int c = (int)( f);
                    targetCalory = c;
                    Timber.e("tubage: collectLocalInfo targetCalory："+ targetCalory);
                }
            }
        }
        // Loaded for free and target runs alike.
        runSetBean = LocalSettingCache.Companion.getRunSetBean(view.getContext(), id);
        EventBus.getDefault().register(this); //注册EventBus监听

        if (runRecord != null) {
            // The record's duration is split into three parts and shown through the same path as
            // live time updates.
            String[] timeArr = TimeUtils.splitTime(runRecord.getDuration());

            onTimeUpdate(timeArr[0], timeArr[1], timeArr[2], runRecord.getDuration());
            String perKilometerSpeed = "--";
            // Pace and distance keep their placeholders until the record's distance exceeds 10.
            if (runRecord.getDistance() > 10) {
                String[] lastPeds = (TimeUtils.splitTime(runRecord.getLastPace()));

                 // Only parts 1 and 2 of the split pace are used; part 0, which onTimeUpdate
                 // treats as hours, is dropped.
                 perKilometerSpeed =  lastPeds[1] + "'" + lastPeds[2]+ "\""; //配速

            }
            String distance = "0.00";
            if (runRecord.getDistance() > 10) {
                // A distance of 1234 becomes 1.234 before two-decimal formatting.
                float disS = runRecord.getDistance() / 1000f;
                distance =  NumberUtils.formatDecimal(disS, 2) + "" ; //跑步距离
            }
            //默认情况
            String calory = "--";
            // Free runs show --, target runs 0, and any positive energy replaces either.
            if(runType == 1) {
                calory = "0";
            }
            if (runRecord.getEnergy()  > 0) {
                calory = NumberUtils.formatNumber(runRecord.getEnergy()) + "";
            }
            Logger.log("runclient", "tubage:刷新数据: 耗时：" + runRecord.getDuration() + " 配速：" + perKilometerSpeed + " 距离："+ distance +" 卡路里：" + calory);


            onDataUpdate(perKilometerSpeed, distance, calory);
        } else {
            Logger.log("runclient", "tubage:runningType > 0 " + runningType);
        }

    }

    @Override
    public void onLocationUpdate(float currentSpeed, LatLng currentLatLng, int accracy, double minDistance) {
    }

    @Override
    public void onLocationChanged(double longitude, double latitude) {
    }

    @Override
    public void onStatusChanged(int status) {
    }


    @Override
    public void onDataUpdate(final String perKilometerSpeed, final String distanceStr, final String caoloryStr) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            view.showRunData(perKilometerSpeed, distanceStr, caoloryStr);
            if(runType ==1 ) {//目标跑运动

                if(targetType == 0) {//距离跑
                    // Distance text is scaled back to the target's units: "2.50" gives 2500 / 5000
                    // * 100 = 50; with no stored target the divisor is 0, and float division gives
                    // Infinity or NaN instead of throwing.
                    float progress = NumberUtils.getFloat(distanceStr) * 1000 / (float) targetDistance * 100;
                    // Unchanged percentages are not sent again to the view.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        Logger.log("runclient", "DataUtil.getFloat(distanceStr):" + NumberUtils.getFloat(distanceStr) + " targetDinstance:" + targetDistance);
                        view.showProgress(progress);

                    }
                }  else if(targetType == 2) { // 卡路里跑
                    // Calorie text 150 against a 300 target gives 50.
                    float progress = NumberUtils.getFloat(caoloryStr) / (float)targetCalory * 100;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        Logger.log("runclient", "DataUtil.getFloat(caloryStr):" + NumberUtils.getFloat(caoloryStr) + " targetCalory:" + targetCalory);
                        view.showProgress(progress);

                    }
                }

            }

        });
    }


    @Override
    public void onTimeUpdate(final String hour, final String minuit, final String second, final int totalTime) {
        // Unlike onDataUpdate, this calls the view directly on the caller's thread.
        view.showTime(hour + ":" + minuit + ":" + second);
        if(runType ==1 ) {//目标跑运动
            if(targetType == 1) {//时间
                // Time progress is computed here, not in onDataUpdate: totalTime 900 against a
                // 1800 target gives 50.
                float progress = totalTime / (targetTime * 1f) * 100;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    view.showProgress(progress);
                }

            }

        }

    }

    @Override
    public void onPathUpdate(LatLng end, LatLng currentPoint) {
    }
}
