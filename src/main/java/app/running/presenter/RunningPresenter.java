/*
 * Drives a running screen: after initData it listens to SportClient callbacks and EventBus events
 * and turns pace, distance, energy and elapsed time into view updates. For runningType 1 it also
 * turns them into a percent of a target read from a per-user cache. Run settings come from a
 * second per-user cache. A RunRecordBean passed to initData is replayed into the view at setup.
 * onDestroy undoes what initData registers, removing the SportClient listener and unregistering
 * from EventBus.
 */
package app.running.presenter;

import app.logging.FileLogger;
import app.persistence.RunSettingCache;
import app.persistence.RunTargetCache;
import app.running.RunDataListener;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import running.RunningConfig;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.NumberUtils;
import app.date.StringUtil;
import util.date.DateUtils2;

/**
 * info：跑步业务主要逻辑
 */
public class RunningPresenter implements RunningContract.Presenter, RunDataListener {
    public static final String TAG = "RunningPresenter";

    public int runningType; //运动类型，跑步，快走等
    /**
     * 0 selects a distance target, 1 a time target and 2 a calorie target; only runningType 1
     * reads a target or computes progress.
     */
    public int targetType; //目标类型

    public boolean paused;//是否暂停
    /**
     * Last percent sent to showProgress, shared by the distance, calorie and time paths so the
     * view is only updated when the value changes.
     */
    public float progress; //进度
    /**
     * Set by initData in metres, seconds and kcal; a target with no stored value stays 0, and the
     * float division in the progress code then gives Infinity or NaN rather than throwing.
     */
    public int targetDistance;//目标距离
    public int targetTime;//目标时间
    public int targetCalory;//目标卡路里
    public int mode;//模式，目标或自由
    public RunRecordBean runRecord;//运动类
    public RunSetBean runSetBean;
    public boolean gpsReady; //gps需要打开，搜索好了，但是没有返回LatLng 可以返回起点
    public io.reactivex.disposables.Disposable disposable;

    public final RunningContract.View2 view;

    public RunningPresenter(RunningContract.View2 view) {
        this.view = view;
        // mode stays -1 until initData replaces it.
        this.mode = -1;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPositionChanged(LatLng latLng, LatLng latLng2) {

    }

    @Override
    public void onRunPointUpdate(float distance, LatLng latLng, int stepCount, double calory) {
    }

    @Override
    public void onRunStatusChanged(int status) {

    }

    @Subscribe
    public void onSaveRunSettingBean(RunningEventBusIds.LocationUpdateEvent event) {
        // Reloads the cached run settings whenever a location update event arrives; with the
        // default thread mode this runs on the posting thread.
        final int userId = RunningConfig.getUserInfo().getUserId();
        runSetBean = RunSettingCache.helper.getRunSetBean(view.getContext(), userId);
    }

    @Override
    public void notifyFirstLocations(double lat, double lon) {

    }

    @Override
    public void notifyGpsStatus(int status, String message) {
        Logger.e("pelican:gpsStatus111" + status + " messag:" + message);
        // A status of 12 flips gpsReady, making it true if it was false and false if it was true;
        // any other status clears it.
        gpsReady = status == 12 && !gpsReady;
        final int gpsStatus = status;
        final String gpsmsg = message;
        // The values are copied into finals and the view call is posted through ActivityStack's
        // runOnUiThread.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showGpsStatus(gpsStatus, gpsmsg);

            }
        });
    }

    @Override
    public void notifyRunInfoData(String pace, String distanceStr, String caroryStr) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            view.showRunInfo(pace, distanceStr, caroryStr);
            if (runningType == 1) {
                if (targetType == 0) {
                    // Distance text is read as kilometres against a target in metres: "2.50" with
                    // targetDistance 5000 gives 2.5 * 1000 / 5000 * 100 = 50.
                    float progress = (NumberUtils.parseFloatOrZero(distanceStr) * 1000) / targetDistance * 100;
                    if (progress != this.progress) {
                        this.progress = progress;

                        FileLogger.debug("runclient","DataUtil.getFloat(distanceStr):" + NumberUtils.parseFloatOrZero(distanceStr) + " targetDinstance:" + targetDistance);
                        view.showProgress(progress);
                    }
                } else if (targetType == 2) {
                    // A calorie text of "150" against targetCalory 300 gives 50; unparsable text
                    // counts as 0.
                    float progress = NumberUtils.parseFloatOrZero(caroryStr) / targetCalory * 100;
                    if (progress != this.progress) {
                        this.progress = progress;
                        FileLogger.debug("runclient","DataUtil.getFloat(caloryStr):" + NumberUtils.parseFloatOrZero(caroryStr) + " targetCalory:" + targetCalory);
                        view.showProgress(progress);
                    }
                }
            }

        });
    }



    @Override
    public void onTimeCountDown(String hh, String mm, String ss, int duration) {
        // Unlike the notify methods, this calls the view directly without posting to the UI
        // thread.
        view.showTime(hh + ":" + mm + ":" + ss);
        if (runningType == 1 && targetType == 1) {
            // A 30 minute target is stored as 1800 seconds, so a duration of 900 gives 50.
            float progress = duration / (targetTime * 1f) * 100;
            if (progress != this.progress) {
                this.progress = progress;
                view.showProgress(progress);
            }
        }

    }


    @Override
    public void initData(int runningType, int targetType, int mode,RunRecordBean runRecordBean) {
        this.runningType = runningType;
        this.progress = 0f;
        this.targetType = targetType;
        this.mode = mode;
        this.runRecord = runRecordBean;
        // The listener is added before targets are loaded, so callbacks that arrive in between use
        // targets of 0.
        SportClient.getInstance().addListener(this);

        //读取目标信息
        final int uid = RunningConfig.getUserInfo().getUserId();
        if (runningType == 1) {

            String targetI = RunTargetCache.helper.getTarget(view.getContext(), uid, targetType);


            Logger.e("pelican: initData target：" + targetI);
            if (StringUtil.hasValue(targetI)) {
                float targetF = Float.parseFloat(targetI);
                Logger.e("pelican: collectLocalInfo 目标值：" + targetF);
                if (targetType == 0) {
                    // A stored "5" becomes 5000 here, "30" becomes 1800 seconds for time, and the
                    // calorie value is truncated to an int.
                    targetDistance = (int) (targetF * 1000);  //单位为 M
                    Logger.e("pelican: collectLocalInfo targetDinstance：" + targetDistance);
                } else if (targetType == 1) {
                    targetTime = (int) (targetF * 60);   //单位为秒
                    Logger.e("pelican: collectLocalInfo targetTime：" + targetTime);
                } else if (targetType == 2) {
                    targetCalory = (int) targetF;  //单位为 kcal
                    Logger.e("pelican: collectLocalInfo targetCalory：" + targetCalory);
                }
            }
        }

        runSetBean =  RunSettingCache.helper.getRunSetBean(view.getContext(), uid);
        // EventBus throws if this presenter is registered twice, so initData must not run again
        // before onDestroy.
        EventBus.getDefault().register(this);

        //如果是历史跑步数据 提前赋值，启动跑步时展示的信息
        RunRecordBean runningDbBean = runRecord;
        if (null != runningDbBean) {
            // A stored record is pushed through the normal callbacks, so the screen and progress
            // start from its totals rather than zero.
            String[] duration = DateUtils2.getStringArray(runningDbBean.getDuration());
            onTimeCountDown(duration[0], duration[1], duration[2],runRecord.getDuration());


            String pace = "--";
            // Distances of 10 or less keep the placeholders "--" and "0.00".
            if (runningDbBean.getDistance()>10){
                String[] pa = DateUtils2.getStringArray(runningDbBean.getLastPace());
                pace = pa[1] + "'" + pa[2] + "\"";
            }

            String distance ="0.00";
            if(runningDbBean.getDistance()>10){
                // A distance of 1234 is shown as 1234 / 1000 rounded half-up to two places, giving
                // 1.23.
                distance = "" + NumberUtils.formatFloatHalfUp(runningDbBean.getDistance() / 1000f, 2);
            }

            // Energy shows "--", or "0" for runningType 1, unless the record holds a positive
            // value, which is rounded to an int.
            String energy = "--";
            if (runningType == 1) {
                energy = "0";
            }

            if (runningDbBean.getEnergy()>0){
                energy = "" + NumberUtils.roundDoubleToInt(runningDbBean.getEnergy());
            }

            FileLogger.debug("runclient","pelican:刷新数据: 耗时：" + runningDbBean.getDuration() + " 配速：" + pace + " 距离：" + distance + " 卡路里：" + energy);

            // Routed through notifyRunInfoData so distance or calorie progress is computed along
            // with the text.
            notifyRunInfoData(pace, distance, energy);
        } else {
            FileLogger.debug("runclient","pelican:runningType > 0 " + mode);
        }


    }

    @Override
    public void pauseRun() {
        SportClient.getInstance().resumeRunning();
    }

    @Override
    public void setAutoPause(boolean enable) {
        SportClient.getInstance().pauseRunning(enable);
    }

    @Override
    public void onDestroy() {
        SportClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void postPauseEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.RunToggleEvent(false));
    }

    public void postStartEvent() {
        EventBus.getDefault().post(new RunningEventBusIds.MusicPlayEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunResumebtnEvent(RunningEventBusIds.RunPauseEvent runPauseEvent) {
        // Delivered on the main thread, so the view's resumeRun is called directly.
        view.resumeRun();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveFailEvent(RunningEventBusIds.RunRecordEvent runRecordEvent) {
        // A failed save is only logged; the view is not told.
        FileLogger.debug("runclient","doOnError onRunSaveFailEvent onRunSaveFailEvent");
    }




}
