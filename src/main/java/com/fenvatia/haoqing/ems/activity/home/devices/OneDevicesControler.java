/*
 * Drives one bound EMS device over Bluetooth through a run, pause and stop cycle. It keeps a
 * per-second countdown that settles usage into an EmsDailyBean at every ten-second boundary.
 * handleingSport toggles between running and paused: it writes state 1 or 2 to the device and
 * starts or disposes the RxJava countdown, while syncdataByBleClient writes state 3 to stop. Each
 * tick updates lastTime, and on each boundary it updates the duration and calories of
 * localdailyBean and posts that record on EventBus. Stop paths (auto end, user stop, disconnect,
 * destroy) fold unsettled seconds into the record, upload it through the presenter, and then
 * resetTimer clears the counters.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.home.EmsHomePresenter;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.ble.CaloryHandler;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsModel;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

/**
 * 一键控制器 控制蓝牙的收发
 */
public class OneDevicesControler implements IDevicesControler{

    /**
     * From TYPE_START or TYPE_CONTINUE, handleingSport writes state 1, starts the countdown and
     * moves to TYPE_PAUSE; from TYPE_PAUSE it writes state 2, stops the countdown and moves to
     * TYPE_CONTINUE. TYPE_STOP is set on disconnect.
     */
    private EnumControlType controlType = EnumControlType.TYPE_STOP;
    /**
     * Countdown subscription from startDownTimer; it is replaced on each start or resume and
     * disposed on pause and in resetTimer.
     */
    private Disposable downTimer;
    //整个脉冲需要运行的时间(秒) 单位:s
    private int needRunTime;
    //当前倒计时时间(秒) 单位:s
    private int lastTime;
    //计算次数
    private int num;
    //单次瞬间发送离线次的时间  单位:s
    private int offlineRunTime;
    /**
     * Set once a countdown is started, so that a further toggle into the running state does not
     * start a second timer; cleared on pause and in resetTimer.
     */
    private boolean isStartCounDown;
    /**
     * Seconds elapsed in the current timer run (tick index plus one); it restarts from 1 after a
     * resume because the new timer counts from zero.
     */
    private int currentDownTime;

    private long lastMod;

    private static final int cutoffTime = 10; //每次结算的间隔 (秒)

    /**
     * Bound device; its MAC selects the GATT connection and filters onResult, and null means
     * nothing is controlled.
     */
    private YmDevicesBean ymDevicesBean;
    /**
     * Config from refreshConfig; its duration in minutes sets the full run length, and it is
     * written to the device and passed to the calorie calculation.
     */
    private EmsConfigBean currentConfigBean;
    /**
     * Record accumulated during a run: created on the first tick of a fresh run or taken from a
     * stored offline record; null before that and after resetTimer.
     */
    private EmsDailyBean localdailyBean;

    /**
     * Bean from handleDailyBean; its type selects which offline records are resumed, and it is
     * posted when a short session is discarded.
     */
    private EmsDailyBean dailyBean;

    public DevicesContract.View view;
    private DevicesContract.Presenter presenter;

    @Override
    public void setView(DevicesContract.View view, DevicesContract.Presenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    public OneDevicesControler() {
    }


    @Override
    public void handleBinded(YmDevicesBean ymDevicesBean, boolean isFirst) {
        this.ymDevicesBean = ymDevicesBean;
        // A first binding puts the controller in TYPE_START so that handleingSport can start the
        // device.
        if(isFirst){
            controlType = EnumControlType.TYPE_START;
        }

    }

    @Override
    public void handleControlState(int state) {
        // Applies a device-reported state only when it differs from the local one: state 2 while
        // running toggles to paused, and state 1 while paused toggles to running.
        if(state == 2){ // 暂停状态
            if(controlType == EnumControlType.TYPE_PAUSE){
                handleingSport();
                Logger.debug("tubage: 暂停");
            }

        }else if(state == 1){ // 继续状态
            if(controlType == EnumControlType.TYPE_CONTINUE){
                Logger.debug("tubage: 继续");
                handleingSport();
            }
        }
    }

    @Override
    public void handleDailyBean(EmsDailyBean dailyBean) {
        this.dailyBean = dailyBean;
    }


    @Override
    public void handleLocalBinded(YmDevicesBean ymDevicesBean) {
        this.ymDevicesBean = ymDevicesBean;
    }

    @Override
    public void handleStopSport() {
        // With no record there is nothing to upload, so the device is only told to stop (state 3).
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }

        int noCalculateTime = localdailyBean.getCalculateTime();
        //超过三十秒直接上传，否则需要提示
        if (checkDuration(currentDownTime)) {
            controlType = EnumControlType.TYPE_START;
            // 累加上次 no calculate;
            localdailyBean.setDuration(localdailyBean.getDuration() + localdailyBean.getCalculateTime());
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(localdailyBean.getCalculateTime(), currentConfigBean)));
            localdailyBean.setOffline(0);
            Logger.info("tubage: 结束 ，" + noCalculateTime +" s 未计算，补全:" + localdailyBean.toString2());
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
            resetTimer();
            return;

        } else {

            // A running session is paused before the user is asked whether to discard it.
            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
            }
            view.showNoCacheDataDialog(new OneDevicesControlerListener() {
                @Override
                public void onChoiceWhat(int choice) {
                    // Choice 1 ends the session without uploading: the device is stopped, the
                    // counters are cleared and the stored dailyBean is posted. Any other choice
                    // resumes the run.
                    if (choice == 1) {
                        syncdataByBleClient(3);
                        resetTimer();
                        Logger.debug("tubage:showNoCacheDataDialog111111 dailyBean:" + dailyBean.toString2() );
                        EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
                        return;
                    }
                    handleingSport();
                }
            });
        }
    }

    /**
     * 设备断开时结束运动并处理未结算的数据
     */
    public void handleStopSport1() {
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }

        int noCalculateTime = localdailyBean.getCalculateTime();
        //超过三十秒直接上传
        if (checkDuration(noCalculateTime)) {
            controlType = EnumControlType.TYPE_START;
            // 累加上次 no calculate;
            localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(noCalculateTime, currentConfigBean)));
            localdailyBean.setOffline(1);
            Logger.info("tubage: 结束 ，" + noCalculateTime +" s 未计算，补全:" + localdailyBean.toString2());
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
            resetTimer();
            return;
        } else {

            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
            }
            syncdataByBleClient(3);
            resetTimer();
            Logger.debug("tubage:showNoCacheDataDialog dailyBean:" + dailyBean.toString2());
            EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));

        }
    }

    /**
     * 设备解绑时清理当前设备和计时
     */
    @Override
    public void handleUnBinded(String macNo) {
        // An empty MAC or no bound device only logs. Otherwise the timer is reset even when the
        // MAC belongs to another device, and the device is cleared only on a match.
        if (StringUtil.isNullOrEmpty(macNo) || ymDevicesBean == null) {
            Logger.info("tubage:handleUnBinded mac:" + macNo + " ymDevices:" + ymDevicesBean);

        } else {
            if (macNo.equals(ymDevicesBean.getMacNo())) {
                ymDevicesBean = null;
            }
            resetTimer();
        }

    }

    /**
     * 切换运行与暂停状态
     */
    @Override
    public synchronized void handleingSport() {

        // Needs a bound device, a config and a live connection; otherwise the toggle is ignored
        // and controlType is unchanged.
        if (ymDevicesBean == null || currentConfigBean == null) {
            return;
        }
        String macNo = ymDevicesBean.getMacNo();
        GattConnection connection = BleManager.getInstance().getClient2(macNo);
        if (connection == null || !connection.isConnected()) {
            return;
        }

        if (controlType == EnumControlType.TYPE_START || controlType == EnumControlType.TYPE_CONTINUE) {

            controlType = EnumControlType.TYPE_PAUSE;
            currentConfigBean.setState(1);
            EmsHomePresenter.stateMap.put(macNo,1);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
            view.refreshViewStart(currentConfigBean);

            // Entering the running state while a countdown is already active only rewrites the
            // device state.
            if (isStartCounDown) { // 已经开始过....
                return;
            } else {
                isStartCounDown = true;
            }

            // A positive lastTime means a paused run, which resumes with the remaining seconds.
            // needRunTime keeps the full length, so elapsed time stays needRunTime minus lastTime.
            if (lastTime > 0) {
                Logger.debug("tubage: timer continue....");
                startDownTimer(lastTime);
            } else { // 第一次开始需要去计算是否有离线数据
                Logger.debug("tubage: timer first start...." + offlineRunTime);
                // offlineRunTime comes from showRuning or showPause. When it is positive, the run
                // lasts that many seconds and a stored offline record is resumed instead of a new
                // one being created.
                if(offlineRunTime > 0){
                    needRunTime = offlineRunTime;

                    int userId = EmsConfig.getEmsUserInfo().getUserId();
                    EmsModel emsModel = new EmsModel();
                    // The offline rows for this user and type are deleted from the database, and
                    // the first one becomes localdailyBean. Its duration is saved as tempDuration
                    // so that ticks add elapsed seconds on top of it; with no rows the timer is
                    // not started.
                    emsModel.queryByUserIdAndTypeAndOffline(userId,Integer.valueOf(dailyBean.getType()),1)
                            .subscribe(new Consumer<List<EmsDailyBean>>() {
                                @Override
                                public void accept(List<EmsDailyBean> emsDailyBeans) throws Exception {
                                    // 删除这次离线数据
                                    ArrayList<EmsDailyBean> copyList = new ArrayList<>();
                                    for(EmsDailyBean s: emsDailyBeans){
                                        EmsDailyBean clone = s.clone();
                                        copyList.add(clone);
                                    }
                                    new EmsSimpleDbManager(EmsConfig.getContext()).delete(emsDailyBeans, EmsDailyBean.class);
                                    Logger.info("tubage:delete offline data 当继续运行当时候！！!");
                                    if(copyList.size() > 0){
                                        localdailyBean = emsDailyBeans.get(0);
                                        Logger.info("tubage:delete offline data 当继续运行当时候！！!:::"  + localdailyBean.toString2());
                                        localdailyBean.setTempDuration(localdailyBean.getDuration());
                                        startDownTimer(needRunTime);
                                    }else{
                                        Logger.info("tubage:handle offline data ,super error ERROR WRONG!");
                                    }
                                }
                            });
                }else{
                    // Fresh run: minutes become seconds, so 10 minutes gives 600 one-second ticks.
                    needRunTime  = currentConfigBean.getDuration() * 60;
                    startDownTimer(needRunTime);
                }

            }
        } else if (controlType == EnumControlType.TYPE_PAUSE) {
            // Pausing writes state 2 and stops the countdown; lastTime keeps the remaining seconds
            // for the resume branch above.
            controlType = EnumControlType.TYPE_CONTINUE;
            currentConfigBean.setState(2);
            EmsHomePresenter.stateMap.put(macNo,2);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
            view.refreshViewPause();
            Logger.debug("tubage: 暂停....");
            isStartCounDown = false; // 暂停中
            if (downTimer != null && !downTimer.isDisposed()) { // 暂停到时间倒计时暂停
                Logger.debug("tubage:停止倒计时...");
                downTimer.dispose();
            }
        }
    }

    @Override
    public boolean isRuning() {
        // Running and paused both count; only TYPE_START and TYPE_STOP mean idle.
        return controlType != EnumControlType.TYPE_START && controlType != EnumControlType.TYPE_STOP;
    }

    /**
     * On teardown, an in-progress record gets its unsettled seconds added, is marked offline 1 and
     * is uploaded, and then the counters are cleared.
     */
    public void onDestory() {
        if (localdailyBean == null) {
            return;
        }
        int noCalculateTime = localdailyBean.getCalculateTime();
        Logger.debug("tubage:ondestory noCalculateTime11111:"+ noCalculateTime);

        // 累加上次 no calculate;
        localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
        localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(noCalculateTime, currentConfigBean)));
        localdailyBean.setOffline(1);
        presenter.uploadData(localdailyBean);
        resetTimer();
    }


    @Override
    public void refreshConfig(EmsConfigBean emsConfigBean) {

        Logger.debug("tubage:config:refreshConfig...." + emsConfigBean.toString());
        currentConfigBean = emsConfigBean;
    }

    @Override
    public EnumControlType getType() {

        return controlType;
    }

    @Override
    public void onResult(BleResponse result) {

        // Ignores responses from other devices, and all responses while no device is bound.
        if (result.getDevice() == null || ymDevicesBean == null || !result.getDevice().getMac().equals(ymDevicesBean.getMacNo())) {
            return;
        }

        switch (result.getCode()) {
            case BLEDISCOVERED: //连接成功（发现服务） 控制器type_start
                controlType = EnumControlType.TYPE_START;
                break;
            case DISCONNECT:
                // 断开 修改状态 上传数据
                controlType = EnumControlType.TYPE_STOP;
                // controlType is already TYPE_STOP when handleStopSport1 runs, so its pause branch
                // does not toggle the device.
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        handleStopSport1();
                    }
                });

                break;
        }
    }

    @Override
    public void showRuning(int allTime) {
        // Stores a device-reported run length in seconds so that the next start resumes an offline
        // record, then toggles into running.
        this.offlineRunTime = allTime;
        handleingSport();
    }


    @Override
    public void showPause(int allTime) {
        this.offlineRunTime = allTime;
        // Toggles into running to load the offline record and start the countdown, then toggles
        // again 50 ms later to leave it paused.
        handleingSport();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleingSport();
            }
        },50);
    }




    /**
     * Disposes the timer and zeroes the counters, so the next handleingSport takes the fresh or
     * offline start branch; localdailyBean is dropped here.
     */
    public void resetTimer() {
        isStartCounDown = false;
        if (downTimer != null && !downTimer.isDisposed()) {
            Logger.debug("tubage:resetTimer...");
            downTimer.dispose();
        }
        needRunTime = 0;
        currentDownTime = 0;
        lastTime = 0;
        num = 0;
        localdailyBean = null;
    }


    /**
     * @param allTime 运行时间 （秒）
     */
    private void startDownTimer(int allTime) {
        // Emits 0, 1, 2 and so on once per second, limited to allTime values, so the last tick
        // yields lastTime 0; an allTime of 0 emits nothing.
        downTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(allTime)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long aLong) throws Exception {

                        // A record is created only on the first tick of a fresh full-length run;
                        // resumed timers (allTime equals lastTime) and offline runs keep the
                        // existing record.
                        if (offlineRunTime == 0 && allTime == currentConfigBean.getDuration() * 60 && aLong == 0) {
                            localdailyBean = new EmsDailyBean();
                            Logger.debug("tubage:firstcreate! ");
                            localdailyBean.setType(String.valueOf(view.getType()));
                            localdailyBean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
                            localdailyBean.setUploadstate(0);
                            localdailyBean.setCreateTime((int) (System.currentTimeMillis() / 1000));
                        }

                        //返回一个发送项目a...的Observable 创建操作符之just
                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Drops ticks once downTimer is disposed, as after a pause or resetTimer.
                        if (downTimer.isDisposed()) {
                            return;
                        }
                        // With allTime 600, tick 0 gives lastTime 599 and 1 unsettled second; tick
                        // 9 gives lastTime 590, a multiple of cutoffTime, so ten seconds are
                        // settled.
                        currentDownTime = aLong.intValue() + 1;
                        int redAmount = allTime - currentDownTime;
                        lastTime = redAmount;
                        redAmount = redAmount % cutoffTime;
                        if (redAmount == 0) {
                            num++;
                            localdailyBean.setCalculateTime(0);
                            // Elapsed seconds across pauses, because needRunTime is the full
                            // length and lastTime is what remains, for example 600 - 590 = 10.
                            int useTimes = needRunTime - lastTime;
                            // For a resumed offline record, the elapsed seconds are added to the
                            // duration it had when it was loaded.
                            if (localdailyBean.getOffline() == 1) {
                                Logger.info("tubage: 结算"+ num+"次,offline data! usetTimes:"+ useTimes);
                                int tempDuration = localdailyBean.getTempDuration();
                                // 接续循环
                                localdailyBean.setDuration(tempDuration + useTimes);
                            } else {
                                localdailyBean.setDuration(useTimes);
                            }
                            // Each settlement adds the calories for exactly cutoffTime seconds.
                            String value = CaloryHandler.handlCalorie(cutoffTime, currentConfigBean);
                            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(value));
                            EventBus.getDefault().post(new EmsEventBusIds.OverlayDailyBeanEvent(localdailyBean, view.getType()));
                            Logger.info("tubage: 结算" + num + "次,当前时间：" + lastTime + " bean:" + localdailyBean.toString2());
                        }else{
                            // Seconds since the last boundary: lastTime 593 gives redAmount 3, so
                            // calculateTime is 7.
                            localdailyBean.setCalculateTime(cutoffTime - redAmount); //未结算的时间 s
                        }

                        Logger.debug("tubage:startDownTimer along:" + aLong + "lastTime:" + lastTime + " loopTime:" + redAmount);
                        // The final tick always settles, because 0 % 10 is 0, so no unsettled
                        // seconds remain when handleStopSport runs.
                        if (lastTime == 0) { // 自动结束
                            Logger.info("tubage:训练完成，自动结束!");
                            localdailyBean.setCalculateTime(0);
                            handleStopSport();
                        } else {
                            view.refreshCountdown(lastTime);
                        }

                    }
                });
    }

    /**
     * 同步到蓝牙设备
     */
    private void syncdataByBleClient(int state) {
        // Posts a not-working event, writes the state to the device only when it is connected, and
        // refreshes the view with the full configured seconds.
        if (ymDevicesBean == null || currentConfigBean == null) {
            return;
        }

        String macNo = ymDevicesBean.getMacNo();
        boolean sendData = false;
        GattConnection connection = BleManager.getInstance().getClient2(macNo);
        EventBus.getDefault().post(new EmsEventBusIds.WorkingEvent(currentConfigBean.getType(), false));
        // 发送状态到设备
        if (connection != null && connection.isConnected()) {
            // Writing a state returns the controller to TYPE_START; while disconnected,
            // controlType is left unchanged.
            controlType = EnumControlType.TYPE_START;
            currentConfigBean.setState(state);
            //同时刷新总状态
            EmsHomePresenter.stateMap.put(macNo,state);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
            sendData = true;
        }
        // 刷新图标
        view.refreshViewStop(currentConfigBean.getDuration() * 60, sendData);
        // 这里是为了下次开始做准备
        if (offlineRunTime > 0) {
            offlineRunTime = 0;
        }
    }


    /**
     * 判断使用时间 大于30s
     */
    private boolean checkDuration(int noCalculateTime) {
        // Offline resumes always pass. Otherwise the session passes with more than 30 s in the
        // argument, or more than 30 s of settled plus unsettled duration.
        if (offlineRunTime > 0) {
            return true;
        }

        Logger.debug("tubage: checkDuration:" + noCalculateTime + " localdailyBean.getDuration():" + localdailyBean.getDuration() + " calculateTime:"+localdailyBean.getCalculateTime());
        if (noCalculateTime > 30) {  // 不需要考虑已有的时间......
            return true;
        } else {  // 小于31s 还是看 累计时间.....
            if (localdailyBean.getDuration() + localdailyBean.getCalculateTime() > 30) {
                return true;
            }
        }
        return false;
    }

}
