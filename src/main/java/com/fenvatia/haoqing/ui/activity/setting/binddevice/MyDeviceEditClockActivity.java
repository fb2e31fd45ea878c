/*
 * Edits one alarm clock of the bound scale: hour and minute come from two number scrollers, and
 * the repeat days and ring come from picker screens whose results return through onActivityResult.
 * The inherited clockInfo fills the views at start-up and again whenever clockInfoHaveChange runs.
 * Saving applies the edits to clockInfo and sends them to the device through deviceClient. Only
 * when the device reports success does it push the same clock to the server through cloudClient,
 * and only after that succeeds is the cached current clock replaced and the screen closed.
 */
package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brivenix.BindDeviceManager;
import brivenix.BriveNixBean;
import brivenix.BriveNixBleLogic;
import brivenix.BriveNixRequest;
import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;
import app.date.StringUtil;
import app.util7.NetworkStateUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * 编辑闹钟
 */
public class MyDeviceEditClockActivity extends AbstractBriveNixActivity implements View.OnClickListener {

    public AlertNumberScrollerHour hourScroller; // 时
    public AlertNumberScroller minuteScroller; // 分

    public ViewGroup ringsLayout; // 铃声
    public TextView ringsStatus;

    public ViewGroup cycleLayout; // 周期
    public TextView cycleStatus;

    public final static String CHANGE_CYCLE_DATE = "change_cycle_date";
    /**
     * Seven digits, one per day position, where a non-zero digit marks that day as active; the
     * default has the middle five set and both ends clear.
     */
    public String cycleDate = "0111110";

    public final static String CHANGE_Could_RINGS_ID = "change_could_rings_id";
    public final static String CHANGE_DEVICE_RINGS_ID = "change_device_rings_id";

    public int canRingsId; // 所选铃声的音乐 id
    public int deviceRingsId; // 所选铃声的设备 id

    public final static String CHANGE_RINGS_NAME = "change_rings_name";
    public String ringsName = "";

    /**
     * One code is shared by the cycle and ring pickers, so onActivityResult tells their results
     * apart by which extra is present, not by request code.
     */
    public final int requestCode = 0x10;

    public final String logTag = "MyDeviceEditClockActivity";
    /**
     * Snapshot of the cached clock taken when the activity is built; on save, an equal clockInfo
     * means nothing changed and no device or server call is made.
     */
    public final BriveNixBean defaultClock = BindDeviceManager.getInstance().getCurrentClock();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenvatia.haoqing.scale.R.layout.my_device_edit_alert_activity);

        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading dialog still showing before the window goes away, for example when
        // the activity is destroyed while a save is pending.
        hideLoadDialog();
        super.onDestroy();
    }

    public void initView() {
        ((CustomTitleView) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_cycle_title)).getRightTextView()
                .setOnClickListener(this);
        hourScroller = (AlertNumberScrollerHour) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_hour);
        minuteScroller = (AlertNumberScroller) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_min);
    }

    public void initData() {

        hourScroller.setFocusable(true);
        hourScroller.setFocusableInTouchMode(true);
        hourScroller.setMaxValue(23);
        hourScroller.setMinValue(0);

        minuteScroller.setMaxValue(59);
        minuteScroller.setMinValue(0);
        minuteScroller.setFocusable(true);
        minuteScroller.setFocusableInTouchMode(true);

        cycleLayout = (ViewGroup) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_cycle);
        cycleStatus = (TextView) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_cycle_status);
        ringsLayout = (ViewGroup) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_rings);
        ringsStatus = (TextView) findViewById(com.fenvatia.haoqing.scale.R.id.edit_alert_rings_status);

        ringsLayout.setOnClickListener(this);
        cycleLayout.setOnClickListener(this);

        // view的设置
        if (clockInfo != null) {
            // Views are filled first from whatever clockInfo already holds; with no clock, the
            // defaults are "0111110", ring ids of 0 and 07:00.
            cycleDate = clockInfo.getCycleType();
            canRingsId = clockInfo.getMusicId();
            deviceRingsId = clockInfo.getBlueToothId();
        }
        setTime();
        setDateAndRings();

        getBriveNixInfo(); // 获得闹钟
    }

    /**
     * 闹钟数据有变化
     */
    @Override
    public void clockInfoHaveChange() {
        if (clockInfo != null) {
            cycleDate = clockInfo.getCycleType();
            canRingsId = clockInfo.getMusicId();
            deviceRingsId = clockInfo.getBlueToothId();
            // Clearing the name lets setDateAndRings take the clockInfo branch and read the ring
            // from the new clock.
            ringsName = "";
            FileLogger.info(logTag, "clockInfoHaveChange()" + cycleDate + " " + canRingsId + " " + deviceRingsId);
        }
        setTime();
        setDateAndRings();
    }

    /**
     * 铃声列表有变化
     */
    @Override
    public void RingsListHaveChange() {
        // Re-running the ring lookup lets a clock or first ring that arrived before its name list
        // now resolve to a name.
        setDateAndRings();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.fenvatia.haoqing.scale.R.id.edit_alert_cycle) { // 周期
            // Both pickers are started with the same request code; see onActivityResult.
            MyBriveNixCycleActivity.startCycleActivity(this, cycleDate, requestCode);
        } else if (v.getId() == com.fenvatia.haoqing.scale.R.id.edit_alert_rings) { // 铃声选择
            MyBriveNixRingsActivity.startRingsAcitvity(this, deviceRingsId, requestCode);
        } else if (v.getId() == R.id.rightText) { // 保存
            // Network types 0 and 5 block the save before any device contact.
            int netType = NetworkStateUtils.getNetworkType(this);

            // 这两种网络状态下不能保存
            if (netType == 0 || netType == 5) {
                showToast(getString(com.fenvatia.haoqing.scale.R.string.my_device_save_alert_error));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Only minutes are zero-padded: 7 and 5 give hour "7" and minute "05", stored as
            // "7:05"; parseInt later turns "05" back into 5.
            String saveHour = hourScroller.getValue() + "";
            String minute;

            if (minuteScroller.getValue() < 10) {
                minute = "0" + minuteScroller.getValue();
            } else {
                minute = minuteScroller.getValue() + "";
            }

            // With no first ring known, the save button does nothing and shows no message.
            if (firstRingBean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                showNotConnectDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (clockInfo == null) {
                // 是第一次设置
                clockInfo = getFirstSetClock(1);
                // A first-time clock comes from getFirstSetClock(1); if that also yields null, the
                // save stops here.
                if (clockInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // Status 1 is written on every save, and the same value is passed to setClock below.
            clockInfo.setStatus(1);
            clockInfo.setAlertTime(saveHour + ":" + minute);
            clockInfo.setCycleType(cycleDate);
            clockInfo.setMusicId(canRingsId);
            clockInfo.setBlueToothId(deviceRingsId);

            // Relies on BriveNixBean.equals comparing content; a true result closes the screen
            // with a success toast without touching the device or server.
            if (clockInfo.equals(defaultClock)) {
                // 没有做任何修改
                showToast(getString(R.string.save_success));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showLoadDialog(false);
            FileLogger.debug(logTag, "onBackPressed 非第一次设置" + cycleDate);

            // Only the device ring id goes to the device; the music id reaches the server later
            // through clockInfo in pushClock.
            deviceClient.setClock(clockInfo.getStatus(), cycleDate, Integer.parseInt(saveHour),
                    Integer.parseInt(minute), deviceRingsId, sendCallback);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Second stage of the save, run only after the device accepted the clock.
     */
    public BriveNixRequest.RequestCallback2 saveCallback = new BriveNixRequest.RequestCallback2() {

        @Override
        public void onSuccess(HttpResponse response) {
            showToast(getString(R.string.save_success));
            // 更新缓存中的闹钟
            BindDeviceManager.getInstance().setCurrentClock(clockInfo);

            // Posts IntHolder(1) on the default EventBus so subscribers can learn that the clock
            // was saved.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.IntHolder(1));
            hideLoadDialog();
            finish();
        }

        @Override
        public void onFailed() {
            hideLoadDialog();
            showToast(getString(R.string.save_fail));
        }
    };

    /**
     * 发送闹钟指令后的回调
     */
    public BriveNixBleLogic.OperationCallback sendCallback = new BriveNixBleLogic.OperationCallback() {

        @Override
        public void onResult(boolean isSuccess, Object message) {

            // The server push is chained here, so the server never receives a clock that the
            // device rejected.
            if (isSuccess) {
                cloudClient.pushClock(clockInfo, saveCallback);
            } else {
                // A failure caused by a dropped link also shows the disconnect message before the
                // generic failure toast.
                if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                    showNotConnectDialog();
                }
                showToast(getString(R.string.save_fail));
                hideLoadDialog();
            }
        }
    };

    /**
     * 请先连接设备
     */
    public void showNotConnectDialog() {
        showToast("连接已中断，请返回首页并连接上秤");
    }

    /**
     * 设置时间
     */
    public void setTime() {
        // Falls back to 07:00 when there is no clock or its time is empty; both parts must be
        // numeric for parseInt.
        String time = "07:00";
        if (clockInfo != null && StringUtil.hasValue(clockInfo.getAlertTime())) {
            time = clockInfo.getAlertTime();
        }
        String[] times = time.split(":");

        // A time without a colon leaves both scrollers where they were.
        if (times != null && times.length > 1) {
            int hour = Integer.parseInt(times[0]);
            int minute = Integer.parseInt(times[1]);

            hourScroller.setCurrentPosition(hour);
            minuteScroller.setCurrentPosition(minute);

            FileLogger.info(logTag, "setTime() " + time + " " + hour + " " + minute);
        }
    }

    /**
     * 设置日期和铃声
     */
    public void setDateAndRings() {
        String saveStr = "";
        String strSpan = " ";
        String onetime = getString(com.fenvatia.haoqing.scale.R.string.my_device_edit_alert_once);

        // A null cycle or one that parses to 0 (every digit zero) shows the "once" text.
        if (cycleDate != null && Integer.parseInt(cycleDate) > 0) {
            String[] oneWeek = getResources().getStringArray(com.fenvatia.haoqing.scale.R.array.one_week);
            int cycle = Integer.parseInt(cycleDate);
            int num = 0;
            int arrayCount = 0;
            int para = 1000000;
            // Peels off digits from the left by dividing by 10^6 down to 10^0. For "0111110"
            // (value 111110): positions 0 and 6 give 0, and positions 1 to 5 give 1, so oneWeek[1]
            // to oneWeek[5] are joined with trailing spaces.
            for (int i = 7; i > 0; i--) {
                num = cycle / para;
                cycle = cycle % para;
                para /= 10;
                if (num > 0) {
                    if ((7 - i) < oneWeek.length) {
                        saveStr += oneWeek[7 - i] + strSpan;
                        arrayCount++;
                    }
                }
            }
            // When all seven digits are set, the joined day names are replaced by the "every time"
            // text.
            if (arrayCount == 7) {
                saveStr = getResources().getString(com.fenvatia.haoqing.scale.R.string.my_device_edit_alert_every_time);
            }
        } else {
            saveStr = onetime;
        }

        cycleStatus.setText(saveStr); // 设置周期

        // A ring name picked on the ring screen wins over the stored clock and the first ring.
        // A later clock change replaces it with the clock's ring.
        if (StringUtil.hasValue(ringsName)) {
            ringsStatus.setText(ringsName);
        } else if (clockInfo != null) {
            // Besides showing the name, this branch resets both ring ids to the clock's values.
            // Once a non-empty name is stored, later calls stay in the first branch until
            // clockInfoHaveChange clears it.
            ringsName = getMusicNameAcordId(clockInfo.getMusicId());
            canRingsId = clockInfo.getMusicId();
            deviceRingsId = clockInfo.getBlueToothId();
            ringsStatus.setText(ringsName);
        } else if (firstRingBean != null && firstRingBean.getName() != null) {
            // The first ring supplies its getId() as the music id and its getProgress() as the
            // device ring id.
            canRingsId = firstRingBean.getId();
            deviceRingsId = firstRingBean.getProgress();
            ringsName = firstRingBean.getName();
            ringsStatus.setText(ringsName);
        } else {
            ringsStatus.setText(getString(com.fenvatia.haoqing.scale.R.string.my_device_edit_alert_no_rings));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cycle extra is tested first, so a result carrying both a cycle and a ring only
        // applies the cycle.
        if (requestCode == this.requestCode && data != null && data.hasExtra(CHANGE_CYCLE_DATE)) {
            if (data.hasExtra(CHANGE_CYCLE_DATE)) {
                cycleDate = data.getStringExtra(CHANGE_CYCLE_DATE);
            }
            FileLogger.info(logTag, "onActivityResult " + requestCode + " " + cycleDate);

            setDateAndRings();
        } else if (requestCode == this.requestCode && data != null && data.hasExtra(CHANGE_Could_RINGS_ID)) {
            canRingsId = data.getIntExtra(CHANGE_Could_RINGS_ID, 0);
            // A result without a device ring id sets it to 0.
            deviceRingsId = data.getIntExtra(CHANGE_DEVICE_RINGS_ID, 0);
            ringsName = data.getStringExtra(CHANGE_RINGS_NAME);
            FileLogger.info(logTag, "onActivityResult " + requestCode + " " + canRingsId + " " + deviceRingsId + " " + ringsName);

            setDateAndRings();
        }
    }

}
