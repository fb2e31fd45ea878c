/*
 * Drives one leg EMS device through a session. It turns start, pause, continue and stop requests
 * into Bluetooth control writes carrying a state code (1 start, 2 pause, 3 stop). While running, a
 * one-second countdown adds duration and calories to a local daily record every ten seconds. That
 * record is uploaded through the presenter when the session ends, whether by the user, a
 * disconnect or teardown. controlType is the shared state that every entry point reads and
 * changes. setView and refreshConfig must run before a session starts, because the view, presenter
 * and config bean are used without null checks.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.EmsLog;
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
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.IoScheduler;
import unnamed.ListMapper;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class OneLegDevicesControler implements ILegDevicesControler {

    public LegDevicesContract.View view;                  //中间控件
    private LegDevicesContract.Presenter presenter;
    /**
     * Holds the action the next toggle will take, not the current state: START or CONTINUE means
     * handleingSport will start the device, PAUSE means a session is running and the next toggle
     * pauses it, and STOP is set on disconnect.
     */
    private EnumControlType controlType = EnumControlType.TYPE_STOP;                //控制命令类型


    private EmsConfigBean currentConfigBean;                                                        //当前设置的参数
    /**
     * Seconds counted in the current timer run, starting at 1 on the first tick; it restarts from
     * zero after each pause and resume.
     */
    private int currentDownTime;
    private Disposable downTimer;
    private int type;
    /**
     * Seconds left in the session; it is kept across a pause so that the next start resumes from
     * it.
     */
    private int lastTime;
    /**
     * Number of ten-second settlements made since the last resetTimer.
     */
    private int num;
    private EmsDailyBean dailyBean;
    /**
     * Created on the first tick of a fresh session or loaded from a stored offline record; null
     * means no session record exists.
     */
    private EmsDailyBean localdailyBean;                                         //本地记录的一份副本


    private boolean isStartCounDown;
    private YmDevicesBean ymDevicesBean;
    private boolean isFakeDissConn;         //是否充电导致联的断开连接
    /**
     * Seconds to run when taking over an offline session; while it is nonzero, checkDuration
     * always accepts the session for upload.
     */
    private int offlineRunTime;             //离线吧数据
    private static final int cutoffTime = 10;   //10秒算一次能量计算

    /**
     * Total seconds of the current session; elapsed time is needRunTime minus lastTime, so it
     * survives pauses and is cleared only by resetTimer.
     */
    private int needRunTime;

    /**
     * Decides whether a session is long enough to upload: an offline run, more than 30 seconds in
     * this timer run, or recorded duration plus pending unsettled seconds above 30. Example:
     * duration 20 with 8 pending gives 28, which is rejected unless currentDownTime exceeds 30.
     */
    private boolean checkDuration(int calculateTime) {
        if (offlineRunTime > 0)
            return true;
        Timber.e("emsdev: checkDuration:" + currentDownTime + " localdailyBean.getDuration():" + localdailyBean.getDuration() +
                " calculateTime:" + localdailyBean.getCalculateTime());
        if (currentDownTime > 30)
            return true;

        if ((localdailyBean.getDuration() + localdailyBean.getCalculateTime()) > 30) {
            return true;
        }
        return false;
    }

    /**
     * Emits ticks 0 to allTime-1, one per second; a resume passes the remaining lastTime, so the
     * count restarts without losing the total.
     */
    private void startDownTimer(final int allTime) {
        downTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(allTime)
                .flatMap(new ListMapper<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long aLong) throws Exception {
                        // A new record is made only for a fresh session: no offline time, allTime
                        // equal to the full configured seconds (20 minutes gives 1200), and the
                        // first tick; resumed runs keep the existing record.
                        if (offlineRunTime == 0 && allTime == currentConfigBean.getDuration() * 60 && aLong == 0) {
                            localdailyBean = new EmsDailyBean();
                            Timber.e("emsdev:firstcreate! ");
                            localdailyBean.setType(String.valueOf(type));
                            localdailyBean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
                            localdailyBean.setUploadstate(0);
                            localdailyBean.setCreateTime((int) (System.currentTimeMillis() / 1000));
                        }
                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new RxConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Skips ticks that were already queued when the timer was disposed by a
                        // pause or reset.
                        if (!downTimer.isDisposed()) {
                            // Example: allTime 1200 and tick 0 give currentDownTime 1 and lastTime
                            // 1199.
                            currentDownTime = aLong.intValue() + 1;
                            lastTime = allTime - currentDownTime;

                            // Settles when the remaining time is a multiple of ten. Otherwise it
                            // stores the seconds since the last multiple: lastTime 1193 leaves
                            // temp 3, so 7 seconds are pending.
                            int temp = lastTime % cutoffTime;
                            if (temp == 0) {
                                num++;
                                localdailyBean.setCalculateTime(0);
                                // Elapsed seconds for the whole session, for example 1200 - 1190 =
                                // 10; the duration is overwritten with this value, not increased
                                // by it.
                                int calculateTime = needRunTime - lastTime;

                                // For a record loaded from offline data, elapsed time is added to
                                // the duration it had when loaded; for example, stored 300 plus 40
                                // elapsed gives 340.
                                if (localdailyBean.getOffline() == 1) {
                                    Timber.d("emsdev: 结算" + num + "次  leg leg,offline data!");
                                    int tempDuration = localdailyBean.getTempDuration();
                                    localdailyBean.setDuration(tempDuration + calculateTime);
                                } else {
                                    localdailyBean.setDuration(calculateTime);
                                }
                                // Each settlement adds the calories for a full ten-second slice
                                // computed from the current config.
                                String calorie = CaloryHandler.handlCalorie(cutoffTime, currentConfigBean);
                                localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(calorie));
                                // Pushes the running record to listeners so the live totals update
                                // after each settlement.
                                EventBus.getDefault().post(new EmsEventBusIds.OverlayDailyBeanEvent(localdailyBean, type));
                                EmsLog.INSTANCE.logD("腿：结算第 " + num + "次,当前时间：" + lastTime + " bean:" + localdailyBean.toString2());
                            } else {
                                localdailyBean.setCalculateTime(cutoffTime - temp);
                            }

                            EmsLog.INSTANCE.logD("腿：计时 " + currentDownTime + "剩余时间：" + lastTime + "总时间:" + allTime);
                            // Zero remaining time is also a multiple of ten, so the last slice is
                            // already settled; pending seconds are cleared so handleStopSport does
                            // not add them again.
                            if (lastTime == 0) {
                                EmsLog.INSTANCE.logD("训练完成，自动结束!");
                                localdailyBean.setCalculateTime(0);
                                handleStopSport();
                            } else {
                                view.refreshCountdown(type, lastTime);
                            }
                        }
                    }
                });
    }

    /**
     * Ends the session on the device side. If the device is connected, it sends the state (callers
     * pass 3), records it in the shared state map and makes START the next action. It then resets
     * the timer and tells the view whether a stop write was sent.
     */
    private void syncdataByBleClient(int state) {
        if (ymDevicesBean == null || currentConfigBean == null) {
            return;
        }
        String macNo = ymDevicesBean.getMacNo();
        BleConnection connection = BleManager.getInstance().getConnection(macNo);
        EventBus.getDefault().post(new EmsEventBusIds.WorkingEvent(currentConfigBean.getType(), false));

        boolean isDissConnection = false;
        if (connection != null && connection.isConnected()) {
            controlType = EnumControlType.TYPE_START;
            currentConfigBean.setState(state);
            EmsHomePresenter.stateMap.put(macNo, state);
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
            isDissConnection = true;
        }
        //因为充电会抢占设备，导致提示假的蓝牙断开
        if (isFakeDissConn)
            isDissConnection = false;

        // resetTimer drops localdailyBean, so every caller uploads the record before reaching this
        // point.
        resetTimer();
        if (isFakeDissConn) {
            Timber.e("emsdev:充电充电 普通断开。。。。" + isDissConnection);
            view.refreshViewStopInFake(currentConfigBean.getType(), currentConfigBean.getDuration() * 60, isDissConnection);
        } else {
            Timber.e("emsdev:普通断开。。。。" + isDissConnection);
            view.refreshViewStop(currentConfigBean.getType(), currentConfigBean.getDuration() * 60, isDissConnection);
        }
        // Clears the offline time so the next start uses the configured duration instead of the
        // offline run.
        if (offlineRunTime > 0)
            offlineRunTime = 0;

    }

    @Override
    public EnumControlType getType() {
        return controlType;
    }

    @Override
    public void handleBinded(YmDevicesBean bindedDevicesBean, boolean isClientScanOpen) {
        this.ymDevicesBean = bindedDevicesBean;
        // Marks the controller ready to start only when the flag is set; otherwise controlType
        // keeps its previous value.
        if (isClientScanOpen) {
            controlType = EnumControlType.TYPE_START;
        }
    }


    @Override
    public void handleControlState(int state) {

        // Device-reported state 2 pauses only a running session (controlType PAUSE), and state 1
        // resumes only a paused one (CONTINUE); other combinations are ignored, so a repeated
        // report does not toggle twice.
        if (state == 2) { //需要暂停
            if (controlType == EnumControlType.TYPE_PAUSE) {
                handleingSport();
                Timber.e("emsdev: 暂停");
            }

        } else if (state == 1) { //需要开始
            if (controlType == EnumControlType.TYPE_CONTINUE) {
                Timber.e("emsdev: 继续");
                handleingSport();
            }
        }
    }

    @Override
    public void handleDailyBean(EmsDailyBean dailyBean) {
        // Kept to be posted back in a DailyBeanEvent when a session ends without enough data to
        // upload.
        this.dailyBean = dailyBean;
    }

    @Override
    public void handleLocalBinded(YmDevicesBean ymDevicesBean) {
        this.ymDevicesBean = ymDevicesBean;
    }

    @Override
    public void handleStopSport() {

        ymDevicesBean.getMacNo();
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }
        int calculateTime = localdailyBean.getCalculateTime();
        boolean durationDis = checkDuration(calculateTime);
        if (durationDis) {
            controlType = EnumControlType.TYPE_START;     //一种中转态
            localdailyBean.setOffline(0);
            // Adds the seconds not yet settled, for example 7 pending seconds add 7 to duration
            // plus the calories for 7 seconds.
            if (calculateTime > 0 && calculateTime != 10) {
                localdailyBean.setDuration(localdailyBean.getDuration() + calculateTime);
                localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(localdailyBean.getCalculateTime(), currentConfigBean)));
                Timber.d("emsdev: 结束 ，" + calculateTime + " s 未计算，补全:" + localdailyBean.toString2());
            }
            // Upload must come before syncdataByBleClient, whose resetTimer sets localdailyBean to
            // null.
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
        } else {

            // A running session is paused through the toggle while the dialog is shown; choice 1
            // stops without uploading and posts the stored dailyBean, and any other choice toggles
            // again to resume.
            if (controlType == EnumControlType.TYPE_PAUSE) {           //关闭的时候发现是暂停的，为了关闭提示框，瞬间开始。
                handleingSport();
            }
            view.showNoCacheDataDialog(new OneDevicesControlerListener() {
                @Override
                public void onChoiceWhat(int choice) {
                    if (choice == 1) {
                        syncdataByBleClient(3);
                        resetTimer();
                        Timber.e("emsdev:showNoCacheDataDialog11111 dailyBean:" + dailyBean.toString2());
                        EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));
                    } else {
                        handleingSport();
                    }
                }
            });
        }
    }

    /**
     * Stop path used on disconnects, with no dialog. A long enough session gets all pending
     * seconds added and the offline flag set to 1, which is the flag handleingSport later queries
     * when taking over an offline run. A short session just stops and posts the stored dailyBean.
     */
    public void handleStopSport1() {
        if (localdailyBean == null) {
            syncdataByBleClient(3);
            return;
        }
        int calculateTime = localdailyBean.getCalculateTime();
        boolean durationDis = checkDuration(calculateTime);
        if (durationDis) {
            controlType = EnumControlType.TYPE_START;     //一种中转态
            localdailyBean.setDuration(localdailyBean.getDuration() + calculateTime);
            localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(calculateTime, currentConfigBean)));
            localdailyBean.setOffline(1);
            Timber.d("emsdev: 结束 ，" + calculateTime + " s 未计算，补全:" + localdailyBean.toString2());
            presenter.uploadData(localdailyBean);
            syncdataByBleClient(3);
            resetTimer();
        } else {

            if (controlType == EnumControlType.TYPE_PAUSE) {           //关闭的时候发现是暂停的，为了关闭提示框，瞬间开始。
                handleingSport();
            }

            syncdataByBleClient(3);
            resetTimer();
            Timber.e("emsdev:showNoCacheDataDialog dailyBean:" + dailyBean.toString2());
            EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(dailyBean, Integer.valueOf(dailyBean.getType())));

        }
    }

    @Override
    public void handleUnBinded(String macNo) {
        // Ignores an empty address or a missing device; the device is cleared only when the
        // address matches, but the timer is reset in any case past this check.
        if (StringUtils.isEmpty(macNo) || ymDevicesBean == null) {
            Timber.d("emsdev:handleUnBinded mac:" + macNo + " ymDevices:" + ymDevicesBean);
            return;
        }
        if (macNo.equals(ymDevicesBean.getMacNo())) {
            ymDevicesBean = null;
        }
        resetTimer();
    }

    @Override
    public synchronized void handleingSport() {
        String macNo = ymDevicesBean.getMacNo();
        BleConnection connection = BleManager.getInstance().getConnection(macNo);
        if (connection == null || !connection.isConnected()) {
            return;
        }
        if (controlType == EnumControlType.TYPE_START || controlType == EnumControlType.TYPE_CONTINUE) {
            controlType = EnumControlType.TYPE_PAUSE;      //一种中转态
            currentConfigBean.setState(1);
            EmsHomePresenter.stateMap.put(ymDevicesBean.getMacNo(), 1);
            Timber.e("emsdev:leg: start !" + currentConfigBean.toString1());
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
            view.refreshViewStart(currentConfigBean.getType());
            if (!isStartCounDown) {
                isStartCounDown = true;
                // Three ways to start the countdown: resume with the remaining lastTime, take over
                // an offline run, or begin fresh with the configured minutes times 60.
                if (lastTime > 0) {
                    Timber.e("emsdev: timer continue....");
                    startDownTimer(lastTime);
                } else if (offlineRunTime > 0) {                  //是否是离线扛
                    needRunTime = offlineRunTime;
                    int userId = EmsConfig.getEmsUserInfo().getUserId();
                    // Loads the user's stored offline records for this type, clones them, deletes
                    // the stored copies and continues the first one; tempDuration keeps its saved
                    // duration so that ticks add elapsed time on top. The timer starts only inside
                    // this callback.
                    new EmsModel().queryByUserIdAndTypeAndOffline(userId, Integer.valueOf(dailyBean.getType()), 1)
                            .subscribe(new RxConsumer<List<EmsDailyBean>>() {
                                @Override
                                public void accept(List<EmsDailyBean> emsDailyBeans) throws Exception {
                                    List<EmsDailyBean> temp = new ArrayList<>();
                                    for (EmsDailyBean bean : emsDailyBeans) {
                                        temp.add(bean.clone());
                                    }
                                    new EmsSimpleDbManager(EmsConfig.getContext()).delete(emsDailyBeans, EmsDailyBean.class);
                                    Timber.d("emsdev:delete offline data !" );
                                    if (temp.size() > 0) {
                                        localdailyBean = temp.get(0);
                                        localdailyBean.setTempDuration(localdailyBean.getDuration());
                                        startDownTimer(needRunTime);
                                    } else {
                                        Timber.e("emsdev:handle offline leg leg data ,super error ERROR WRONG!");
                                    }
                                }
                            });
                } else {
                    Timber.e("emsdev: timer first start....");
                    needRunTime = currentConfigBean.getDuration() * 60;                 //倒计时秒数
                    startDownTimer(needRunTime);
                }
            }
        } else {
            // Sends state 2 and stops the timer but keeps lastTime and needRunTime, so the next
            // toggle resumes; for example, pausing at lastTime 845 later resumes with an
            // 845-second countdown.
            if (controlType == EnumControlType.TYPE_PAUSE) {
                controlType = EnumControlType.TYPE_CONTINUE;
                currentConfigBean.setState(2);
                EmsHomePresenter.stateMap.put(ymDevicesBean.getMacNo(), 2);
                Timber.e("emsdev:leg: pause !" + currentConfigBean.toString1());
                EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteControlData(currentConfigBean, macNo);
                view.refreshViewPause(currentConfigBean.getType());
                Timber.e("emsdev: 暂停....");
                isStartCounDown = false;
                if (downTimer != null)
                    downTimer.dispose();
            }
        }
    }

    @Override
    public boolean isRuning() {
        return controlType != EnumControlType.TYPE_START
                && controlType != EnumControlType.TYPE_STOP;
    }

    @Override
    public void onChargeResult(BleResponse response) {
        if (response.getDevice() != null && ymDevicesBean != null
                && response.getDevice().getMacAddress().equals(ymDevicesBean.getMacNo())) {
            if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
                controlType = EnumControlType.TYPE_STOP;
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        isFakeDissConn = true;
                        handleStopSport1();
                    }
                });
            }
        }
    }

    /**
     * Teardown: unregisters from EventBus and, if a record exists, adds its pending seconds and
     * calories, marks it offline (1) and uploads it, without sending any command to the device.
     */
    public void onDestory() {

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        if (localdailyBean == null)
            return;

        int calculateTime = localdailyBean.getCalculateTime();

        Timber.e("emsdev:ondestory noCalculateTime11111:" + calculateTime);

        localdailyBean.setDuration(localdailyBean.getDuration() + calculateTime);
        localdailyBean.setCalory(localdailyBean.getCalory() + Float.valueOf(CaloryHandler.handlCalorie(calculateTime, currentConfigBean)));
        localdailyBean.setOffline(1);
        presenter.uploadData(localdailyBean);
        resetTimer();
    }

    @Override
    public void onResult(BleResponse result) {
        if (result.getDevice() != null && ymDevicesBean != null
                && result.getDevice().getMacAddress().equals(ymDevicesBean.getMacNo())) {
            switch (result.getCode()) {
                // Discovery clears the charging flag and makes START the next action; a disconnect
                // here is treated as a real one.
                case BLEDISCOVERED:
                    isFakeDissConn = false;
                    controlType = EnumControlType.TYPE_START;
                    break;
                case DISCONNECT:
                    controlType = EnumControlType.TYPE_STOP;
                    ActivityStack.getInstance().post(new Runnable() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunDevices(EmsEventBusIds.onRunDevices onRunDevices) {

        if (type == onRunDevices.getSubType()) {
            if (onRunDevices.getFromType() == 101) {
                if (onRunDevices.getControlType() == EnumControlType.TYPE_CONTINUE
                        || onRunDevices.getControlType() == EnumControlType.TYPE_START) {

                    Timber.e("emsdev:onRunDevices " + onRunDevices.getControlType() + " controlType:" + controlType);
                    if (controlType == EnumControlType.TYPE_PAUSE) {
                        Timber.e("emsdev:onRunDevices return!!!!");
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
    public void refreshConfig(EmsConfigBean config) {
        currentConfigBean = config;
    }

    /**
     * Clears all countdown state and drops the record; controlType and offlineRunTime are left as
     * they are.
     */
    public void resetTimer() {
        isStartCounDown = false;
        if (downTimer != null && !downTimer.isDisposed()) {
            Timber.e("emsdev:resetTimer...");
            downTimer.dispose();
        }

        needRunTime = 0;
        currentDownTime = 0;
        lastTime = 0;
        num = 0;
        localdailyBean = null;
    }

    /**
     * Must be called before any other use: it supplies the view, presenter and device type and
     * registers for onRunDevices events.
     */
    @Override
    public void setView(int type, LegDevicesContract.View view, LegDevicesContract.Presenter presenter) {
        this.view = view;
        this.presenter = presenter;
        this.type = type;
        EventBus.getDefault().register(this);
    }

    @Override
    public void showPause(int offLineTime) {
        offlineRunTime = offLineTime;
        handleingSport();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟再切换一次，进入暂停状态
                handleingSport();
            }
        }, 50);
    }

    @Override
    public void showRuning(int offLineTime) {
        offlineRunTime = offLineTime;
        handleingSport();
    }

    public interface OneDevicesControlerListener {
        /**
         * A choice of 1 ends the session without upload, and any other value resumes it.
         */
        void onChoiceWhat(int cosice);                 //1 结束   其他 继续
    }

}
