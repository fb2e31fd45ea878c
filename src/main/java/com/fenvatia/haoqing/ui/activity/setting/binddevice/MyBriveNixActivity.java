/*
 * Shows the scale's single alarm (time, repeat days and ring name) with an on/off switch, and
 * saves it when the user leaves the screen. Data arrives through the base class: initData draws
 * from clockInfo and asks the scale for the alarm, and each later clock event redraws through
 * clockInfoHaveChange. On back, the alarm is first written to the scale; SaveCallback then creates
 * or updates it in the cloud, and requestCallback stores clockInfo in the manager and posts
 * IntHolder(1) before closing. The scale failure and cloud callback paths all hide the loading
 * dialog and finish.
 */
package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.date.StringUtil;
import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;

import brivenix.BindDeviceManager;
import brivenix.BriveNixBean;
import brivenix.BriveNixBleLogic;
import brivenix.BriveNixRequest;

import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomerSwitchButton;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import org.greenrobot.eventbus.EventBus;

public class MyBriveNixActivity extends AbstractBriveNixActivity implements View.OnClickListener {

    public final String TAG3 = "MyBriveNixActivity";
    public TextView alertTimeText;
    public TextView alertDateText;
    public ViewGroup alertLayout;
    public CustomerSwitchButton alertSwitch;
    /**
     * Built on first use by showNotConnectDialog and reused afterwards.
     */
    public YmDialogYesNo notConnectDialog;

    @Override
    public void clockInfoHaveChange() {
        initData();
    }

    /**
     * Captured at field initialization, before onCreate runs, so it is the manager's clock as the
     * screen opened; onBackPressed compares clockInfo against it with equals to skip an unchanged
     * save.
     */
    public final BriveNixBean originalClock = BindDeviceManager.getInstance().getCurrentClock();
    /**
     * Shared by both cloud save paths: success makes the edited clockInfo the manager's current
     * clock and tells other screens, while failure closes without touching the manager.
     */
    public BriveNixRequest.RequestCallback2 requestCallback = new BriveNixRequest.RequestCallback2() {
        @Override
        public void onSuccess(HttpResponse response) {
            BindDeviceManager.getInstance().setCurrentClock(clockInfo);
            EventBus.getDefault().post(new ScaleModels.IntHolder(1));
            hideLoadDialog();
            finish();
        }

        @Override
        public void onFailed() {
            hideLoadDialog();
            finish();
        }
    };

    public class SaveCallback extends BriveNixBleLogic.OperationCallback {

        public int saveType; // 1: 要进行pushclock 2、updateclock

        public SaveCallback(int type) {
            saveType = type;
        }

        @Override
        public void onResult(boolean success, Object info) {
            // A failed scale write never reaches the cloud; the toast appears only when the scale
            // is also disconnected.
            if (!success) {
                if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                    showToast(getString(R.string.my_device_set_alert_msg));
                }
                hideLoadDialog();
                finish();
            } else {
                // Type 1 creates the alarm in the cloud; type 2 sends only its clock id and
                // status.
                if (saveType == 1) {
                    cloudClient.pushClock(clockInfo, requestCallback);
                } else if (saveType == 2) {
                    cloudClient.updateClock(clockInfo.getClockId(), clockInfo.getStatus(), requestCallback);
                }
            }

        }
    }


    /**
     * Parses "HH:mm" into {hour, minute}; e.g. "06:45" gives {6, 45}. Null, empty or colon-free
     * text gives {7, 0}, parts after the second are ignored, and non-numeric parts throw
     * NumberFormatException.
     */
    public int[] getTime(String time) {
        int[] result = new int[2];
        int hour = Integer.parseInt("07");
        int minute = Integer.parseInt("00");
        if (!StringUtil.isNullOrEmpty(time)) {
            String[] str = time.split(":");
            if (str != null && str.length > 1) {
                hour = Integer.parseInt(str[0]);
                minute = Integer.parseInt(str[1]);
            }
        }
        result[0] = hour;
        result[1] = minute;
        return result;
    }


    @Override
    public void onBackPressed() {
        int status = alertSwitch.isOn() ? 2 : 1;
        // Hour and minute come from the displayed text, which setTime filled from clockInfo or the
        // 07:00 default.
        int hour = getTime(alertTimeText.getText().toString())[0];
        int minute = getTime(alertTimeText.getText().toString())[1];

        // With no alarm yet and the switch on, the screen closes without creating one.
        if (clockInfo == null && alertSwitch.isOn()) {
            finish();
            return;
        }

        // A first setup takes its music id from the default ring, so without one nothing can be
        // saved.
        if (clockInfo == null && firstRingBean == null) {
            showToast(getString(R.string.my_device_save_alert_no_ring_error));
            finish();
            return;
        }

        if (clockInfo == null) { //第一次设置
            clockInfo = getFirstSetClock(status);
            if (clockInfo == null) {
                return;
            }
            clockInfo.setAlertTime(alertTimeText.getText().toString());
            showLoadDialog(false);
            FileLogger.debug(TAG3, "onSaveAllMessage 第一次设置" + clockInfo.toString());
            // Writes to the scale with the default ring's id; SaveCallback(1) then creates the
            // cloud record.
            deviceClient.setClock(clockInfo.getStatus(), clockInfo.getCycleType(), hour, minute, firstRingBean.getId(), new SaveCallback(1));
        } else {
            clockInfo.setStatus(status);

            // Depends on BriveNixBean.equals; an equal clock means no scale or cloud call.
            if (clockInfo.equals(originalClock)) { //和原来没变，则直接返回
                finish();
                return;
            } else {
                showLoadDialog(false);
                FileLogger.debug(TAG3, "onSaveAllMessage 非第一次设置" + clockInfo.toString());
                // The blue tooth id is sent as the scale's ring, and SaveCallback(2) then updates
                // the cloud record by clock id.
                deviceClient.setClock(clockInfo.getStatus(), clockInfo.getCycleType(), hour, minute, clockInfo.getBlueToothId(), new SaveCallback(2));
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.set_alert_layout) {
            // Editing needs a live BLE connection to the current device; otherwise the reconnect
            // dialog opens.
            if (BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                startActivity(new Intent(this, MyDeviceEditClockActivity.class));
            }else{
                showNotConnectDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_device_alert_activity);
        // Views are bound before initData writes to them.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        hideLoadDialog();
        if (notConnectDialog != null) {
            notConnectDialog.dismiss();
        }
        super.onDestroy();
    }

    public void initView() {
        alertTimeText = (TextView) findViewById(R.id.alert_time);
        alertDateText = (TextView) findViewById(R.id.alert_date);
        alertLayout = (ViewGroup) findViewById(R.id.set_alert_layout);
        alertSwitch = (CustomerSwitchButton) findViewById(R.id.alert_swith);
        alertLayout.setOnClickListener(this);
    }

    public void initData() {
        setTime();
        setDate();
        // The switch shows on only when a clock exists with status 1.
        alertSwitch.setmSwitchOff(clockInfo == null || clockInfo.getStatus() != 1);

        // The change is not blocked; the listener only warns when the scale is disconnected, and
        // the switch is read again on back.
        alertSwitch.setOnChangeListener((v, isChecked) -> {
            if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                showNotConnectDialog();
            }
        });

        // clockInfoHaveChange leads back here through initData. The loop stops because
        // getBriveNixInfo skips the query once the manager is connected and clockInfo is set.
        getBriveNixInfo();

    }

    public void setTime() {
        if (clockInfo != null && clockInfo.getAlertTime() != null) {
            alertTimeText.setText(clockInfo.getAlertTime());
        } else {

            alertTimeText.setText("07:00");
        }
    }

    /**
     * Builds the second line from the ring name and the repeat days. The cycle string is parsed as
     * a decimal number and split by dividing by 1000000, 100000 and so on, so the digit at place k
     * adds weeks[k]. Example: "0111110" parses to 111110, the 1000000 place is 0, and weeks 1 to 5
     * are listed. All seven set shows the every-day text; "0000000" keeps the once text.
     */
    public void setDate() {
        String musicName = "";
        if (clockInfo != null) {
            musicName = getMusicNameAcordId(clockInfo.getMusicId());
        } else if (firstRingBean != null) {
            if (firstRingBean.getName() != null) {
                musicName = firstRingBean.getName();
            }
        }
        String dateDis = getString(R.string.my_device_edit_alert_once);

        String cycleT = "0111110";
        if (clockInfo != null) {
            cycleT = clockInfo.getCycleType();
        }
        // Leading zeros vanish in parsing, but the fixed starting divisor still places each digit
        // at its position.
        int cyclegrade = Integer.parseInt(cycleT);
        if (cyclegrade > 0) {
            dateDis = "";
            String[] weeks = getResources().getStringArray(R.array.one_week);
            int everyDay = 1000000;
            int dayCount = 0;
            for (int i = 7; i > 0; i--) {
                int dayDigit = cyclegrade / everyDay;
                cyclegrade = cyclegrade % everyDay;
                everyDay = everyDay / 10;

                if (dayDigit > 0) {
                    // Positions past the end of the weeks array are skipped and not counted toward
                    // dayCount.
                    if (7 - i < weeks.length) {
                        dateDis = dateDis + weeks[7 - i] + " ";
                        dayCount++;
                    }
                }
            }
            if (dayCount == 7) {
                dateDis = getResources().getString(R.string.my_device_edit_alert_every_time);
            }
        }
        // Without a ring name only the day text is shown.
        if (StringUtil.isNullOrEmpty(musicName)) {
            alertDateText.setText(dateDis);
        } else {
            alertDateText.setText(musicName + " " + dateDis);
        }
    }


    //连接中断，打开连接， 要求用户打开称
    public void showNotConnectDialog() {
        // Reuses the dialog once built.
        if (notConnectDialog != null) {
            notConnectDialog.show();
            return;
        }
        notConnectDialog = new YmDialogYesNo(this, "", getString(R.string.my_device_set_alert_msg));
        notConnectDialog.setBtnNoVisible(false);
        // After closing, the button retries the scale read; getBriveNixInfo closes the screen if
        // the device is still disconnected.
        notConnectDialog.setBtnYesText(R.string.my_device_set_alert_open, (dialog, which) -> {
            dialog.dismiss();
            getBriveNixInfo();
        });
        notConnectDialog.show();
    }


}
