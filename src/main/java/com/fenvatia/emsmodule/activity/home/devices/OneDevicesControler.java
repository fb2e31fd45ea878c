/*
 * Drives one bound EMS device through start, pause, resume and stop, and keeps a per-session
 * record of training time and calories. Control goes through handleingSport, which toggles
 * controlType, writes the matching state to the device over BLE and starts or disposes a
 * one-second countdown. The countdown settles time and calories into localdailyBean every 10
 * seconds and posts the running record on the EventBus. The stop paths (handleStopSport,
 * handleStopSport1, onDestory) fold the seconds since the last settlement into the record, hand it
 * to the presenter for upload and clear the timer state. refreshConfig and setView must run before
 * a session starts, because the start path reads currentConfigBean and view without null checks.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.activity.home.EmsHomePresenter;
import com.fenvatia.emsmodule.activity.home.EnumControlType;
import com.fenvatia.emsmodule.ble.CaloryHandler;
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.db.EmsModel;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.UiThreadHandler;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.IoScheduler;
import unnamed.ListMapper;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class OneDevicesControler implements IDevicesControler {

    public DevicesContract.View view;
    private DevicesContract.Presenter presenter;
    /**
     * Set while a countdown is live, so that a repeated start toggle cannot start a second timer.
     */
    private boolean isStartCounDown;
    private YmDevicesBean ymDevicesBean;
    private EnumControlType controlType = EnumControlType.TYPE_STOP;

    private Disposable downTimer;
    private int currentDownTime;

    /**
     * Session settings: duration in minutes, plus the state value written to the device on every
     * control change.
     */
    private EmsConfigBean currentConfigBean;
    /**
     * Record supplied by handleDailyBean. It is reposted when a short session is dropped, and its
     * type selects the offline rows to resume.
     */
    private EmsDailyBean dailyBean;
    /**
     * Record for the current session. It is created on the first tick of a fresh run, loaded from
     * the database on an offline resume, and set to null by resetTimer.
     */
    private EmsDailyBean localdailyBean;

    /**
     * Settlement period in seconds.
     */
    private static final int cutoffTime = 10;
    /**
     * Seconds remaining in the current run. It is nonzero while paused, which lets a resume
     * continue from there.
     */
    private int lastTime;
    /**
     * Total seconds of this run, used to turn the remaining time into elapsed time.
     */
    private int needRunTime;
    private int num;
    /**
     * Remaining seconds handed in by showPause/showRuning for a session restored from the device.
     * A nonzero value selects the offline-resume path.
     */
    private int offlineRunTime;

    private long lastMod;

    public OneDevicesControler() {
    }

    /**
     * Decides whether a session is long enough to keep. An offline resume always counts. Otherwise
     * the session must have more than 30 seconds in the argument, or more than 30 in settled plus
     * unsettled time. Example: duration 20 and calculateTime 5 give 25, so the result is false.
     * Callers must make sure localdailyBean is non-null first.
     */
    private boolean checkDuration(int noCalculateTime) {
        if (offlineRunTime > 0) {
            return true;
        }
        Timber.e("devtag: checkDuration:" + noCalculateTime + " localdailyBean.getDuration():" + localdailyBean.getDuration() + " calculateTime:" + localdailyBean.getCalculateTime());
        // 当前未计算的 + 已经计算的 大于 给定值 30 秒
        if (noCalculateTime > 30) {
            return true;
        }
        if (localdailyBean.getDuration() + localdailyBean.getCalculateTime() <= 30) {
            return false;
        }
        return true;

    }

    private void startDownTimer(int allTime) {
        // Emits ticks 0 to allTime-1, one per second. On resume after a pause it is called with
        // the remaining seconds, so the new run ends exactly where the old one would have.
        downTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(allTime)
                .flatMap(new ListMapper<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long num) throws Exception {
                        // A new record is created only on the first tick of a fresh full-length
                        // run. Resumed or offline runs keep the existing localdailyBean. This
                        // lambda parameter hides the num field.
                        if (offlineRunTime == 0 && allTime == currentConfigBean.getDuration() * 60 && num == 0) {
                            localdailyBean = new EmsDailyBean();
                            Timber.e("devtag:firstcreate! ");
                            localdailyBean.setType(String.valueOf(view.getType()));
                            localdailyBean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
                            localdailyBean.setUploadstate(0);
                            localdailyBean.setCreateTime((int) (System.currentTimeMillis() / 1000));
                        }
                        return Observable.just(num);
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new RxConsumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        if (!downTimer.isDisposed()) {
                            // Example with allTime 600: tick 0 gives currentDownTime 1 and
                            // lastTime 599. Tick 9 gives lastTime 590, a multiple of 10, so
                            // settlement runs with duration 600-590=10.
                            currentDownTime = along.intValue() + 1;

                            lastTime = allTime - currentDownTime;

                            int loopTime = lastTime % cutoffTime;
                            // 每10秒结算一次
                            if (loopTime == 0) {
                                num++;
                                localdailyBean.setCalculateTime(0);
                                // 总时间-剩余时间 = 以前的运行时间 + 这次需要统计的时间
                                int usetTimes = needRunTime - lastTime;

                                if (localdailyBean.getOffline() == 1) {
                                    Timber.d("devtag: 结算" + num + "次,offline data! usetTimes:" + usetTimes);
                                    // 当前的运行时间等于下线时候时间 + 本次的时间
                                    int duration = localdailyBean.getTempDuration();
                                    localdailyBean.setDuration(duration + usetTimes);
                                } else {
                                    localdailyBean.setDuration(usetTimes);
                                }
                                // Each settlement adds calories for exactly cutoffTime seconds.
                                String calory = CaloryHandler.handlCalorie(cutoffTime, currentConfigBean);
                                localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(calory));
                                EventBus.getDefault().post(new EmsEventBusIds.OverlayDailyBeanEvent(localdailyBean, view.getType()));
                                Timber.d("devtag: 结算" + num + "次," + "当前时间：" + lastTime + " bean:" + localdailyBean.toString2());
                            } else {
                                // Seconds elapsed since the last settlement. For example, lastTime
                                // 594 gives loopTime 4 and calculateTime 6. The stop paths add
                                // these unsettled seconds to the record.
                                localdailyBean.setCalculateTime(cutoffTime - loopTime);
                            }
                            Timber.e("devtag:startDownTimer along:" + along + "lastTime:" + lastTime + " loopTime:" + loopTime);
                            // At zero, settlement has already run in this same tick (0 % 10 == 0),
                            // so the stop path finds calculateTime 0 and adds nothing twice.
                            if (lastTime == 0) {
                                Timber.d("devtag:训练完成，自动结束!");
                                localdailyBean.setCalculateTime(0);
                                handleStopSport();
                            } else {
                                view.refreshCountdown(lastTime);
                            }

                        }
                    }
                });
    }

    @Override
    public EnumControlType getType() {
        return controlType;
    }

    @Override
    public void handleBinded(YmDevicesBean bean, boolean isStart) {
        this.ymDevicesBean = bean;
        // Without isStart, controlType keeps its current value.
        if (isStart) {
            controlType = EnumControlType.TYPE_START;
        }
    }

    @Override
    public void handleControlState(int onlinestate) {//1 运行 2暂停
        if (onlinestate == 2) {
            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
                Timber.e("devtag: 暂停");
            }
        } else if (onlinestate == 1) {
            if (controlType == EnumControlType.TYPE_CONTINUE) {
                Timber.e("devtag: 继续");
                handleingSport();
            }
        }
    }

    @Override
    public void handleDailyBean(EmsDailyBean bean) {
        this.dailyBean = bean;
    }

    @Override
    public void handleLocalBinded(YmDevicesBean bean) {
        this.ymDevicesBean = bean;
    }

    @Override
    public void handleStopSport() {
        // No record means no countdown has settled anything, so the device is only told to stop.
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }
        int duration = localdailyBean.getCalculateTime();
        // This path checks currentDownTime (ticks in the current timer run), not calculateTime as
        // handleStopSport1 does.
        if (checkDuration(currentDownTime)) {
            // 不管是已经暂停还是运行的
            // 1. 上传数据
            // 2. 重置按钮
            // 3. 停止定时器
            controlType = EnumControlType.TYPE_START;
            // 需要加上已经计算的和未被计算的，数据丢失情况下
            localdailyBean.setDuration(localdailyBean.getDuration() + localdailyBean.getCalculateTime());
            String calory = CaloryHandler.handlCalorie(localdailyBean.getCalculateTime(), currentConfigBean);
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(calory));
            localdailyBean.setOffline(0);
            Timber.d("devtag: 结束 ，" + duration + " s 未计算，补全:" + localdailyBean.toString2());
            // upload to sever
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
            resetTimer();
        } else {
            // 如果是暂停状态，先运行
            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
            }
            // 暂停状态下，需要进行弹窗，选择是否要存储当前次数
            view.showNoCacheDataDialog(new OneDevicesControlerListener() {
                @Override
                public void onChoiceWhat(int which) {
                    // Choice 1 discards localdailyBean through resetTimer and reposts dailyBean
                    // instead of uploading.
                    if (which == 1) {
                        syncdataByBleClient(3);
                        resetTimer();
                        Timber.e("devtag:showNoCacheDataDialog111111 dailyBean:" + dailyBean.toString2());
                        EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
                    } else {
                        handleingSport();
                    }
                }
            });
        }
    }


    /**
     * Stop path run on BLE disconnect. It works like handleStopSport but uploads with offline set
     * to 1 and drops short sessions without asking. By then onResult has set TYPE_STOP, so the
     * pause toggle in the else branch does not fire.
     */
    public void handleStopSport1() {
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }
        int duration = localdailyBean.getCalculateTime();
        if (checkDuration(duration)) {
            // 不管是已经暂停还是运行的
            // 1. 上传数据
            // 2. 重置按钮
            // 3. 停止定时器
            controlType = EnumControlType.TYPE_START;
            // 需要加上已经计算的和未被计算的，数据丢失情况下
            localdailyBean.setDuration(localdailyBean.getDuration() + duration);
            String calory = CaloryHandler.handlCalorie(duration, currentConfigBean);
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(calory));
            localdailyBean.setOffline(1);
            Timber.d("devtag: 结束 ，" + duration + " s 未计算，补全:" + localdailyBean.toString2());
            // upload to sever
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
            resetTimer();
        } else {
            // 如果是暂停状态，先运行
            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
            }
            syncdataByBleClient(3);
            resetTimer();
            Timber.e("devtag:showNoCacheDataDialog dailyBean:" + dailyBean.toString2());
            EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
        }

    }

    @Override
    public void handleUnBinded(String mac) {
        // An empty mac or no bound device leaves everything unchanged. Otherwise the timer is
        // reset even when the mac does not match.
        if(StringUtils.isEmpty(mac) || ymDevicesBean == null){
            Timber.d("devtag:handleUnBinded mac:"+mac+" ymDevices:"+ymDevicesBean);
            return;
        }
        if (mac.equals(ymDevicesBean.getMacNo())) {
            this.ymDevicesBean = null;
        }
        resetTimer();
    }

    @Override
    public synchronized void handleingSport() {
        if (ymDevicesBean == null) {
            return;
        }
        String key = ymDevicesBean.getMacNo();
        BleConnection connection = BleManager.getInstance().getConnection(key);
        if(connection == null || !connection.isConnected()){
            return;
        }
        // 运行逻辑
        if (controlType == EnumControlType.TYPE_START || controlType == EnumControlType.TYPE_CONTINUE) {//开始
            controlType = EnumControlType.TYPE_PAUSE;
            currentConfigBean.setState(1);
            EmsHomePresenter.stateMap.put(key, 1);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean,key);
            view.refreshViewStart(currentConfigBean);
            if (!isStartCounDown) {
                isStartCounDown = true;
                // A positive lastTime means this is a resume after a pause, so the countdown
                // continues from the remaining seconds.
                if (lastTime > 0) {
                    Timber.e("devtag: timer continue....");
                    startDownTimer(lastTime);
                    return;
                }
                Timber.e("devtag: timer first start...." + offlineRunTime);
                // 本地下线的数据
                if (offlineRunTime > 0) {
                    needRunTime = offlineRunTime;

                    int userId = EmsConfig.getEmsUserInfo().getUserId();
                    // Loads the offline rows for this user and dailyBean's type, deletes them from
                    // the database, then continues the first one as the session record. The copied
                    // list is used only to check whether any rows were found.
                    new EmsModel().queryByUserIdAndTypeAndOffline(userId,
                            Integer.valueOf(dailyBean.getType()), 1)
                            .subscribe(new RxConsumer<List<EmsDailyBean>>() {
                                @Override
                                public void accept(List<EmsDailyBean> emsDailyBeans) throws Exception {
                                    List<EmsDailyBean> deleteList = new ArrayList<>();
                                    for (EmsDailyBean bean : emsDailyBeans) {
                                        deleteList.add(bean.clone());
                                    }
                                    // 先删除
                                    new EmsSimpleDbManager(EmsConfig.getContext()).delete(emsDailyBeans, EmsDailyBean.class);
                                    Timber.d("devtag:delete offline data 当继续运行当时候！！!");
                                    if (deleteList.size() > 0) {
                                        localdailyBean = emsDailyBeans.get(0);
                                        Timber.d("devtag:delete offline data 当继续运行当时候！！!:::" + localdailyBean.toString2());
                                        // Keeps the loaded duration so each settlement can add
                                        // elapsed time on top of it.
                                        localdailyBean.setTempDuration(localdailyBean.getDuration());
                                        startDownTimer(needRunTime);
                                    } else {
                                        Timber.e("devtag:handle offline data ,super error ERROR WRONG!");
                                    }
                                }
                            });

                } else {
                    // Config duration is in minutes. For example, 10 gives a countdown of 600
                    // seconds.
                    needRunTime = currentConfigBean.getDuration() * 60;
                    startDownTimer(needRunTime);
                }
            }
        } else if (controlType == EnumControlType.TYPE_PAUSE) { //暂停
            controlType = EnumControlType.TYPE_CONTINUE;
            currentConfigBean.setState(2);
            EmsHomePresenter.stateMap.put(key, 2);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean,key);
            view.refreshViewPause();
            Timber.e("devtag: 暂停....");
            // Clearing the flag lets the next toggle start a new timer from lastTime.
            isStartCounDown = false;
            if (downTimer != null && !downTimer.isDisposed()) {
                Timber.e("devtag:停止倒计时...");
                downTimer.dispose();
            }
        }
    }

    @Override
    public boolean isRuning() {
        // True only for TYPE_PAUSE or TYPE_CONTINUE, the two states of a session in progress.
        return !(controlType == EnumControlType.TYPE_START || controlType == EnumControlType.TYPE_STOP);
    }

    /**
     * The int parameter hides the controlType field, so the field is reached through this. The
     * value passed (3 at every call here) is written as the device state and stored in the shared
     * stateMap.
     */
    private void syncdataByBleClient(int controlType) {
        if(ymDevicesBean == null || currentConfigBean == null){
            return;
        }
        String key = ymDevicesBean.getMacNo();
        BleConnection connection = BleManager.getInstance().getConnection(key);
        EventBus.getDefault().post(new EmsEventBusIds.WorkingEvent(currentConfigBean.getType(), false));

        boolean conn = false;
        if (connection != null && connection.isConnected()) {
            this.controlType = EnumControlType.TYPE_START;
            currentConfigBean.setState(controlType);
            EmsHomePresenter.stateMap.put(key, controlType);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean,key);
            conn = true;
        }
        // The view is reset to the full duration in seconds whether or not the stop command
        // reached the device.
        view.refreshViewStop(currentConfigBean.getDuration() * 60, conn);
        // Clearing offlineRunTime keeps the next start from taking the offline-resume path.
        if (offlineRunTime > 0) {
            offlineRunTime = 0;
        }
    }

    /**
     * Teardown path. It folds unsettled seconds into the record, uploads it with offline set to 1
     * and clears the timer, without sending any command to the device.
     */
    public void onDestory() {
        if (localdailyBean == null) {
            return;
        }
        int noCalculateTime = localdailyBean.getCalculateTime();
        Timber.e("devtag:ondestory noCalculateTime11111:" + noCalculateTime);

        localdailyBean.setDuration(localdailyBean.getDuration() + noCalculateTime);
        String calory = CaloryHandler.handlCalorie(noCalculateTime, currentConfigBean);
        localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(calory));
        localdailyBean.setOffline(1);
        // upload to sever
        presenter.uploadData(localdailyBean);
        resetTimer();
    }

    @Override
    public void onResult(BleResponse response) {
        // Responses for other devices are ignored.
        if (response.getConnection() == null
                || ymDevicesBean == null
                || !response.getConnection().getMac().equals(ymDevicesBean.getMacNo())) {
            return;
        }
        switch (response.getStatus()) {
            case BLEDISCOVERED:
                controlType = EnumControlType.TYPE_START;
                break;
            case DISCONNECT:
                controlType = EnumControlType.TYPE_STOP;
                // The stop runs on the UI thread because it updates the view.
                UiThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        handleStopSport1();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshConfig(EmsConfigBean configBean) {
        Timber.e("devtag:config:refreshConfig...." + configBean.toString());
        this.currentConfigBean = configBean;
    }

    /**
     * Afterwards localdailyBean is null, so a later stop only commands the device, and the next
     * start creates a fresh record.
     */
    public void resetTimer() {
        isStartCounDown = false;
        if (downTimer != null && !downTimer.isDisposed()) {
            Timber.e("devtag:resetTimer...");
            downTimer.dispose();
        }
        needRunTime = 0;
        currentDownTime = 0;
        lastTime = 0;
        num = 0;
        localdailyBean = null;
    }

    @Override
    public void setView(DevicesContract.View view, DevicesContract.Presenter presenter) {
        this.view = view;
        this.presenter = presenter;

    }

    /**
     * Restores a paused device session. The first toggle starts the countdown from lastTime
     * through the offline path. The toggle posted 50 ms later pauses it again.
     */
    @Override
    public void showPause(int lastTime) {
        offlineRunTime = lastTime;
        handleingSport();
        UiThreadHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleingSport();
            }
        }, 50);
    }

    @Override
    public void showRuning(int lastTime) {
        offlineRunTime = lastTime;
        handleingSport();
    }

}
