/*
 * Runs one leg EMS device over BLE as a start/pause toggle with a countdown that accumulates the
 * session's duration and calories. handleingSport is the single toggle: it writes the new state to
 * the device through EmsLocalBluetoothInstance, updates the view and starts or disposes the
 * one-second timer, while controlType records which step comes next. Every cutoffTime seconds the
 * timer settles elapsed time and calories into localdailyBean and posts OverlayDailyBeanEvent. A
 * user stop, the end of the countdown, a disconnect or onDestory adds the unsettled seconds,
 * uploads through the presenter and resets. setView must run first to register on EventBus, and
 * refreshConfig must supply currentConfigBean before any toggle.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.leg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.EmsLog;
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

import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

/**
 * Once a session is running, controlType holds TYPE_PAUSE, meaning the next toggle pauses; a
 * paused session holds TYPE_CONTINUE.
 */
public class OneLegDevicesControler implements ILegDevicesControler {

    /**
     * Set in setView; onRunDevices matches it against the event subType, and it becomes the type
     * of a newly created localdailyBean.
     */
    private int type;
    private YmDevicesBean ymDevicesBean;
    //当前是否有在运行设备
    private EnumControlType controlType = EnumControlType.TYPE_STOP;
    public LegDevicesContract.View view;
    private LegDevicesContract.Presenter presenter;
    /**
     * Supplied by handleDailyBean; its type selects the offline rows to load, and it is the bean
     * posted when a short session ends without upload.
     */
    private EmsDailyBean dailyBean;
    private EmsConfigBean currentConfigBean;
    /**
     * Set when the disconnect arrived through onChargeResult; it forces syncdataByBleClient to
     * report not connected and to use refreshViewStopInFake; BLEDISCOVERED or a plain disconnect
     * clears it.
     */
    private boolean isFakeDissConn;
    private Disposable downTimer;
    /**
     * Keeps a second timer from starting while one is active; pausing and resetTimer clear it.
     */
    private boolean isStartCounDown;
    private static final int cutoffTime = 10;//每10s结算一次
    /**
     * Seconds elapsed in the current timer run only (tick index plus one), so it restarts from 1
     * after each resume.
     */
    private int currentDownTime;
    /**
     * Seconds left in the session; a value above zero makes the next start resume from it instead
     * of starting afresh.
     */
    private int lastTime;
    private int num;//当前计算了多少次

    /**
     * Record of the running session; null means there is nothing to upload. It is created on the
     * first tick of a fresh run or taken from a stored offline row.
     */
    private EmsDailyBean localdailyBean;

    /**
     * Total seconds the session should run; elapsed time is computed as needRunTime minus lastTime
     * across all resumes.
     */
    private int needRunTime;

    //离线做的总时间，0：表示并未离线，大于0表示做了离线，此时断开连接后，数据以修正后的上传
    private int offlineRunTime;

    /**
     * These static accessors take the instance explicitly; the timer callbacks below read and
     * write the fields through them.
     */
    public static EmsConfigBean getCurrentConfigBean(OneLegDevicesControler hooKey) {
        return hooKey.currentConfigBean;
    }

    public static int getCurrentDownTime(OneLegDevicesControler hooKey) {
        return hooKey.currentDownTime;
    }

    /**
     * Ends the session on the device and the UI, and the callers in this class always pass 3. It
     * calls resetTimer, which nulls localdailyBean, so anything to upload has to be sent before
     * this runs.
     */
    private void syncdataByBleClient(int state) {
        // Does nothing unless a device is bound and a config has been supplied.
        if (ymDevicesBean != null && currentConfigBean != null) {
            String mac = ymDevicesBean.getMacNo();
            GattConnection gattConnection = BleManager.getInstance().getClient2(mac);
            EventBus.getDefault().post(new EmsEventBusIds.WorkingEvent(currentConfigBean.getType(), false));
            boolean connected;
            if (gattConnection != null && gattConnection.isConnected()) {
                // TYPE_START makes the next handleingSport begin a fresh session; the state is
                // only written when the connection is live.
                controlType = EnumControlType.TYPE_START;
                currentConfigBean.setState(state);
                EmsHomePresenter.stateMap.put(mac, state);
                EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, mac);
                connected = true;
            } else {
                connected = false;
            }
            if (isFakeDissConn) {
                connected = false;
            }
            // The view receives the full configured time in seconds, for example 20 minutes gives
            // 1200, so the countdown display returns to its start.
            resetTimer();
            if (isFakeDissConn) {
                Logger.e("tracer:充电充电 普通断开。。。。" + connected);
                view.refreshViewStopInFake(currentConfigBean.getType(), currentConfigBean.getDuration() * 60, connected);
            } else {
                Logger.e("tracer:普通断开。。。。" + connected);
                view.refreshViewStop(currentConfigBean.getType(), currentConfigBean.getDuration() * 60, connected);
            }
            // Clearing it makes the next session use the configured duration and the online path
            // in checkDuration.
            if (offlineRunTime > 0) {
                offlineRunTime = 0;
            }
        }
    }

    @Override
    public EnumControlType getType() {
        return controlType;
    }

    @Override
    public void handleBinded(YmDevicesBean ymDevicesBean, boolean canRefresh) {
        this.ymDevicesBean = ymDevicesBean;
        if (canRefresh) {
            this.controlType = EnumControlType.TYPE_START;
        }
    }


    /**
     * Device-reported states act only in the matching mode: 2 pauses only a running session
     * (TYPE_PAUSE), and 1 resumes only a paused one (TYPE_CONTINUE). Repeated reports therefore
     * never toggle twice.
     */
    @Override
    public void handleControlState(int state) {
        if (state == 2) {
            switch (controlType) {
                case TYPE_PAUSE:
                    handleingSport();
                    Logger.e("tracer: 暂停");
                    break;
            }
        } else if (state == 1) {
            switch (controlType) {
                case TYPE_CONTINUE:
                    Logger.e("tracer: 继续");
                    handleingSport();
                    break;
            }
        }
    }

    @Override
    public void handleDailyBean(EmsDailyBean emsDailyBean) {
        this.dailyBean = emsDailyBean;
    }

    @Override
    public void handleLocalBinded(YmDevicesBean ymDevicesBean) {
        this.ymDevicesBean = ymDevicesBean;
    }

    @Override
    public void handleStopSport() {
        ymDevicesBean.getMacNo();
        // calculateTime holds the seconds since the last settlement, which the timer has not yet
        // added to duration or calories.
        if (localdailyBean == null) {//无运动数据
            syncdataByBleClient(3);
        } else {
            int noCalculateTime = localdailyBean.getCalculateTime();
            if (checkDuration(noCalculateTime)) {//成功大于30s
                controlType = EnumControlType.TYPE_START;
                // Marked online here, whereas the disconnect path in handleStopSport1 marks the
                // upload offline.
                localdailyBean.setOffline(0);//当前在线
                if (noCalculateTime > 0 && noCalculateTime != cutoffTime) {//当前未结算的所剩时间
                    localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
                    // Calories for the unsettled seconds come from CaloryHandler as a string and
                    // are parsed to float before being added.
                    localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(localdailyBean.getCalculateTime(), currentConfigBean)));//计算热量
                    Logger.log("tracer: 结束 ，" + noCalculateTime + " s 未计算，补全:" + localdailyBean.toString2());
                }
                // The upload must come before syncdataByBleClient, because that call resets the
                // timer and nulls localdailyBean.
                presenter.uploadData(localdailyBean);
                syncdataByBleClient(3);
            } else {//小于30s 提示是否上传

                // A running session is paused first, so choosing to continue in the dialog resumes
                // it through the same toggle.
                if (controlType == EnumControlType.TYPE_PAUSE) {//先暂停
                    handleingSport();
                }
                view.showNoCacheDataDialog(new OneDevicesControlerListener() {
                    @Override
                    public void onChoiceWhat(int which) {
                        // Choice 1 ends without uploading and posts dailyBean rather than the
                        // session record; any other choice resumes.
                        if (which == 1) {
                            syncdataByBleClient(3);//结束
                            resetTimer();
                            Logger.e("tracer:showNoCacheDataDialog11111 dailyBean:" + dailyBean.toString2());
                            EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
                        } else {//继续运行下去
                            handleingSport();
                        }
                    }
                });
            }


        }
    }

    /**
     * Stop path used after a disconnect, with no dialog: a long enough session always gets the
     * unsettled top-up and is uploaded as offline, and a short one ends with only the
     * DailyBeanEvent.
     */
    public void handleStopSport1() {
        if (localdailyBean == null) {//无运动数据
            syncdataByBleClient(3);
        } else {
            int noCalculateTime = localdailyBean.getCalculateTime();
            if (checkDuration(noCalculateTime)) {//成功大于30s
                controlType = EnumControlType.TYPE_START;
                localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
                localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(noCalculateTime, currentConfigBean)));//计算热量
                localdailyBean.setOffline(1);
                Logger.log("tracer: 结束 ，" + noCalculateTime + " s 未计算，补全:" + localdailyBean.toString2());
                presenter.uploadData(localdailyBean);
                syncdataByBleClient(3);
                resetTimer();
            } else {//小于30s 提示是否上传
                // handleingSport acts only while the connection reports connected, so after a real
                // disconnect this pause may do nothing.
                if (controlType == EnumControlType.TYPE_PAUSE) {//先暂停
                    handleingSport();
                }
                syncdataByBleClient(3);//结束
                resetTimer();
                Logger.e("tracer:showNoCacheDataDialog dailyBean:" + dailyBean.toString2());
                EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
            }
        }
    }

    @Override
    public void handleUnBinded(String mac) {
        if (!StringUtil.isNullOrEmpty(mac) && this.ymDevicesBean != null) {
            if (mac.equals(this.ymDevicesBean.getMacNo())) {
                this.ymDevicesBean = null;
            }
            resetTimer();//重置当前运行任务
        } else {
            Logger.log("tracer:handleUnBinded mac:" + mac + " ymDevices:" + this.ymDevicesBean);
        }
    }

    /**
     * Synchronized so that overlapping callers such as showPause's delayed second call and bus
     * events cannot interleave a state change.
     */
    @Override
    synchronized public void handleingSport() {
        // Requires ymDevicesBean and currentConfigBean to be set; without a live connection the
        // method changes nothing.
        String mac = ymDevicesBean.getMacNo();
        GattConnection gattConnection = BleManager.getInstance().getClient2(mac);
        if (gattConnection != null && gattConnection.isConnected()) {
            switch (controlType) {
                // Starting or resuming sends state 1 to the device and moves controlType to
                // TYPE_PAUSE.
                case TYPE_START:
                case TYPE_CONTINUE:
                    controlType = EnumControlType.TYPE_PAUSE;
                    currentConfigBean.setState(1);
                    EmsHomePresenter.stateMap.put(mac, 1);
                    Logger.e("tracer:leg: start !" + currentConfigBean.toString1());
                    EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, mac);
                    view.refreshViewStart(currentConfigBean.getType());

                    if (!isStartCounDown) {
                        isStartCounDown = true;
                        // Resume case: if 700 seconds remained at the pause, a new 700-tick timer
                        // runs while needRunTime stays unchanged, so elapsed time keeps counting
                        // from the first run.
                        if (lastTime > 0) {
                            Logger.e("tracer: timer continue....");
                            startDownTimer(lastTime);//继续
                        } else {//第一次开始做

                            // Offline start: the offline length becomes the total, this user's
                            // rows of this type marked offline are cloned, the originals are
                            // deleted, and the first clone becomes the session with tempDuration
                            // holding its stored duration so settlements add to it. The timer
                            // starts only if a row was found.
                            if(offlineRunTime > 0){
                                needRunTime = offlineRunTime;
                                //查询离线数据
                                int userId = EmsConfig.getEmsUserInfo().getUserId();
                                EmsModel model = new EmsModel();
                                model.queryByUserIdAndTypeAndOffline(userId,Integer.valueOf(dailyBean.getType()),1).subscribe(list -> {
                                    ArrayList<EmsDailyBean> beans = new ArrayList<>();
                                    for(EmsDailyBean bean : list){
                                        beans.add(bean.clone());
                                    }
                                    EmsSimpleDbManager manager = new EmsSimpleDbManager(EmsConfig.getContext());
                                    manager.delete(list,EmsDailyBean.class);
                                    Logger.log("tracer:delete offline data !");
                                    if(beans.size() > 0){
                                        localdailyBean = beans.get(0);
                                        localdailyBean.setTempDuration(localdailyBean.getDuration());
                                        startDownTimer(needRunTime);
                                    }else{
                                        Logger.log("tracer:handle offline leg leg data ,super error ERROR WRONG!");
                                    }
                                });
                            }else {
                                Logger.e("tracer: timer first start....");
                                // A configured duration of 15 minutes gives a 900-tick countdown.
                                needRunTime = currentConfigBean.getDuration() * 60;
                                startDownTimer(needRunTime);//正常第一次做
                            }

                        }
                    }
                    break;
                // Pausing sends state 2 and disposes the timer but keeps lastTime, needRunTime and
                // localdailyBean for the resume.
                case TYPE_PAUSE:
                    controlType = EnumControlType.TYPE_CONTINUE;
                    currentConfigBean.setState(2);
                    EmsHomePresenter.stateMap.put(mac, 2);
                    Logger.e("tracer:leg: pause !" + currentConfigBean.toString1());
                    EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, mac);
                    view.refreshViewPause(currentConfigBean.getType());
                    Logger.e("tracer: 暂停....");
                    isStartCounDown = false;
                    if (downTimer != null) {
                        downTimer.dispose();
                    }
                    break;
            }
        }
    }

    /**
     * True while a session is running (TYPE_PAUSE) or paused (TYPE_CONTINUE); TYPE_START and
     * TYPE_STOP count as idle.
     */
    @Override
    public boolean isRuning() {
        return controlType != EnumControlType.TYPE_START && controlType != EnumControlType.TYPE_STOP;
    }

    @Override
    public void onChargeResult(BleResponse response) {
        // Only a disconnect of the bound device matters; the stop runs on the main thread with the
        // fake-disconnect flag set.
        if (response.getDevice() != null && ymDevicesBean != null) {
            if (response.getDevice().getMac().equals(ymDevicesBean.getMacNo())) {
                switch (response.getCode()) {
                    case DISCONNECT:
                        controlType = EnumControlType.TYPE_STOP;

                        ActivityStack.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                isFakeDissConn = true;
                                handleStopSport1();
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Flushes unsettled seconds and uploads as offline with no duration check, then drops the
     * EventBus registration made in setView.
     */
    public void onDestory() {
        if (localdailyBean != null) {
            int noCalculateTime = localdailyBean.getCalculateTime();
            Logger.e("tracer:ondestory noCalculateTime11111:" + noCalculateTime);
            localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(noCalculateTime, currentConfigBean)));//计算热量
            localdailyBean.setOffline(1);
            presenter.uploadData(localdailyBean);
            resetTimer();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResult(BleResponse response) {
        if (response.getDevice() != null && ymDevicesBean != null) {
            if (response.getDevice().getMac().equals(ymDevicesBean.getMacNo())) {
                switch (response.getCode()) {
                    case BLEDISCOVERED:
                        // Rediscovery clears the fake-disconnect flag and readies a fresh start.
                        this.isFakeDissConn = false;
                        controlType = EnumControlType.TYPE_START;
                        break;
                    case DISCONNECT:
                        controlType = EnumControlType.TYPE_STOP;

                        ActivityStack.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                isFakeDissConn = false;
                                handleStopSport1();
                            }
                        });
                        break;
                }
            }
        }
    }


    /**
     * Only events for this controller's type count. For fromType 101, a start or continue command
     * is ignored while already running, so it cannot turn into a pause; every other command simply
     * toggles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunDevices(EmsEventBusIds.onRunDevices command) {
        if (type == command.getSubType()) {
            if (command.getFromType() == 101) {
                if (command.getControlType() == EnumControlType.TYPE_CONTINUE || command.getControlType() == EnumControlType.TYPE_START) {
                    Logger.e("tracer:onRunDevices " + command.getControlType() + " controlType:" + controlType);
                    if (controlType == EnumControlType.TYPE_PAUSE) {
                        Logger.e("tracer:onRunDevices return!!!!");
                        return;
                    }
                }
                handleingSport();
            } else {
                handleingSport();
            }
        }
    }

    @Override
    public void refreshConfig(EmsConfigBean configBean) {
        currentConfigBean = configBean;
    }

    public static EmsDailyBean getDailyBean(OneLegDevicesControler hooKey) {
        return hooKey.dailyBean;
    }

    public static Disposable getDownTimer(OneLegDevicesControler hooKey) {
        return hooKey.downTimer;
    }

    public static void setCurrentDownTime(OneLegDevicesControler hooKey, int currentDownTime) {
        hooKey.currentDownTime = currentDownTime;
    }

    public static int getNum(OneLegDevicesControler hooKey) {
        return hooKey.num;
    }

    public static void setNum(OneLegDevicesControler hooKey, int num) {
        hooKey.num = num;
    }

    public static void setFakeDissConn(OneLegDevicesControler hooKey, boolean fakeDissConn) {
        hooKey.isFakeDissConn = fakeDissConn;
    }

    public static int getLastTime(OneLegDevicesControler hooKey) {
        return hooKey.lastTime;
    }

    public static void setLastTime(OneLegDevicesControler hooKey, int lastTime) {
        hooKey.lastTime = lastTime;
    }

    public static EmsDailyBean getLocalDailyBean(OneLegDevicesControler hooKey) {
        return hooKey.localdailyBean;
    }

    public static void setLocalDailyBean(OneLegDevicesControler hooKey, EmsDailyBean localdailyBean) {
        hooKey.localdailyBean = localdailyBean;
    }

    public static void forceSyncData(OneLegDevicesControler hooKey, int state) {
        hooKey.syncdataByBleClient(state);
    }

    public static int getNeedRunTime(OneLegDevicesControler hooKey) {
        return hooKey.needRunTime;
    }

    public static int getDeviceType(OneLegDevicesControler hooKey) {
        return hooKey.type;
    }

    /**
     * Receives the dialog choice from handleStopSport, where 1 means end without upload.
     */
    public interface OneDevicesControlerListener {
        void onChoiceWhat(int type);
    }

    /**
     * 倒计时：每秒计时一次，每 cutoffTime 秒结算一次时长与热量，剩余时间为0时自动结束
     */

    private void startDownTimer(final int allTime) {
        // interval emits 0 at once and then one tick per second, and take(allTime) stops it after
        // allTime ticks, so the last tick (aLong = allTime - 1) gives currentDownTime allTime and
        // lastTime 0.
        downTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(allTime)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long aLong) throws Exception {
                        // A new record is made only on tick 0 of an online run whose length equals
                        // the configured duration; resumed runs, where allTime is lastTime, and
                        // offline runs keep the existing localdailyBean.
                        boolean isFirst = offlineRunTime == 0 && allTime == OneLegDevicesControler.this.getCurrentConfigBean(OneLegDevicesControler.this).getDuration() * 60
                                ? aLong == 0
                                : false;
                        if (isFirst) {//第一次运行此时 dailyBean 不应该是默认值 应该重新创建默认值信息
                            localdailyBean = new EmsDailyBean();
                            Logger.e("tracer:firstcreate! ");
                            localdailyBean.setType(String.valueOf(OneLegDevicesControler.this.getDeviceType(OneLegDevicesControler.this)));
                            localdailyBean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
                            localdailyBean.setUploadstate(0);
                            localdailyBean.setCreateTime((int) (System.currentTimeMillis() / 1000));
                        }

                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())   //此时将block加以限制在子线程内
                .observeOn(AndroidSchedulers.mainThread())       //回到主线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips ticks delivered after the timer was disposed by a pause or reset.
                        if (!getDownTimer(OneLegDevicesControler.this).isDisposed()) {
                            setCurrentDownTime(OneLegDevicesControler.this, (int) (aLong + 1));
                            setLastTime(OneLegDevicesControler.this, allTime - getCurrentDownTime(OneLegDevicesControler.this));
                            // Worked case with allTime 900: tick 9 gives currentDownTime 10 and
                            // lastTime 890, so temp is 0 and a settlement happens.
                            int temp = getLastTime(OneLegDevicesControler.this) % cutoffTime;
                            if (temp == 0) {//每结算一次，并刷新页面
                                setNum(OneLegDevicesControler.this, getNum(OneLegDevicesControler.this) + 1);
                                getLocalDailyBean(OneLegDevicesControler.this).setCalculateTime(0);
                                // Elapsed time over the whole session, for example 900 - 890 = 10,
                                // so the duration is replaced rather than incremented.
                                int actulatime = getNeedRunTime(OneLegDevicesControler.this) - getLastTime(OneLegDevicesControler.this);
                                // An offline-restored record adds the elapsed time to the duration
                                // it had when loaded.
                                if (getLocalDailyBean(OneLegDevicesControler.this).getOffline() == 1) {//离线模式
                                    Logger.log("tracer: 结算" + getNum(OneLegDevicesControler.this) + "次  leg leg,offline data!");
                                    int tempTime = getLocalDailyBean(OneLegDevicesControler.this).getTempDuration();
                                    getLocalDailyBean(OneLegDevicesControler.this).setDuration(tempTime + actulatime);
                                } else {//正常在线模式
                                    getLocalDailyBean(OneLegDevicesControler.this).setDuration(actulatime);
                                }
                                // Each settlement adds calories for exactly cutoffTime seconds.
                                String caloryTemp = CaloryHandler.handlCalorie(cutoffTime, OneLegDevicesControler.this.getCurrentConfigBean(OneLegDevicesControler.this));
                                getLocalDailyBean(OneLegDevicesControler.this).setCalory(getLocalDailyBean(OneLegDevicesControler.this).getCalory() + Float.valueOf(caloryTemp));//计算热量
                                EventBus.getDefault().post(new EmsEventBusIds.OverlayDailyBeanEvent(getLocalDailyBean(OneLegDevicesControler.this), getDeviceType(OneLegDevicesControler.this)));
                                EmsLog.INSTANCE.logD("腿：结算第 " + getNum(OneLegDevicesControler.this) + "次,当前时间：" + getLastTime(OneLegDevicesControler.this) + " bean:" + getLocalDailyBean(OneLegDevicesControler.this).toString2());
                            } else {
                                // Worked case: lastTime 887 gives temp 7, so 3 seconds are pending
                                // since the settlement at 890.
                                getLocalDailyBean(OneLegDevicesControler.this).setCalculateTime(cutoffTime-temp);  //当前阶段未结算时间
                            }
                            EmsLog.INSTANCE.logD("腿：计时 " + getCurrentDownTime(OneLegDevicesControler.this) + "剩余时间：" + getLastTime(OneLegDevicesControler.this) + "总时间:" + allTime);
                            // At lastTime 0 the settlement above has already run because 0 % 10 is
                            // 0; the pending time is cleared and the stop flow takes over instead
                            // of a view refresh.
                            if (getLastTime(OneLegDevicesControler.this) == 0) {//剩余0时发送停止
                                EmsLog.INSTANCE.logD("训练完成，自动结束!");
                                getLocalDailyBean(OneLegDevicesControler.this).setCalculateTime(0);
                                handleStopSport();
                            } else {
                                view.refreshCountdown(getDeviceType(OneLegDevicesControler.this), getLastTime(OneLegDevicesControler.this));
                            }
                        }
                    }
                });

    }


    /**
     * Clears every counter and the session record so the next toggle starts fresh, and allows a
     * new timer to start.
     */
    public void resetTimer() {
        isStartCounDown = false;
        if (downTimer != null && !downTimer.isDisposed()) {
            Logger.e("tracer:resetTimer...");
            downTimer.dispose();
        }
        needRunTime = 0;
        currentDownTime = 0;
        lastTime = 0;
        num = 0;
        localdailyBean = null;
    }

    @Override
    public void setView(int type, LegDevicesContract.View view, LegDevicesContract.Presenter presenter) {
        this.view = view;
        this.presenter = presenter;
        this.type = type;
        EventBus.getDefault().register(this);
    }

    @Override
    public void showPause(int offlineRunTime) {
        this.offlineRunTime = offlineRunTime;
        handleingSport();
        ActivityStack.getInstance().runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                handleingSport();
            }
        },50);
    }

    @Override
    public void showRuning(int offlineRunTime) {
        this.offlineRunTime = offlineRunTime;
        handleingSport();
    }

    /**
     * Offline sessions always pass. Otherwise a session passes with more than 30 seconds in the
     * current run, or with its stored duration plus unsettled time above 30. For example, 25
     * seconds, a pause, then 10 more seconds gives duration 30 plus 5 pending, which is 35 and
     * passes.
     */
    private boolean checkDuration(int noCalculateTime) {
        if(offlineRunTime > 0){
            return true;
        }else{
            Logger.e("tracer: checkDuration:" + currentDownTime + " localdailyBean.getDuration():" + localdailyBean.getDuration() + " calculateTime:" + localdailyBean.getCalculateTime());
            if (currentDownTime > 30) {
                return true;
            } else  {
                return localdailyBean.getDuration()+localdailyBean.getCalculateTime() > 30;
            }
        }
    }
}
