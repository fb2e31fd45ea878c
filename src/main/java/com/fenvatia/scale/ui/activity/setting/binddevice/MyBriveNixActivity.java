/*
 * Alarm summary screen that shows the time, ring name and repeat days of currentClock, an on/off
 * switch, and a row that opens the edit screen while the scale is connected. Pressing back saves:
 * the alarm is written to the scale through deviceSender, and on success SaveResultCallback adds
 * or updates it in the cloud. cloudCallback then stores it in the cache, posts a type-1 event and
 * finishes. Each change event re-runs initData, which redraws the screen and asks the base class
 * to read the scale's alarm.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import app.devicecontrol.BleDeviceHelper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClockInfoManager;
import unnamed.CloudClockApi;
import unnamed.DeviceClockInfo;
import unnamed.DeviceClockSender;
import unnamed.DeviceManager;
import unnamed.EventMessages;
import logging.Logger;

public class MyBriveNixActivity extends AbstractBriveNixActivity implements View.OnClickListener {

    private final String tag = "MyBriveNixActivity";
    private ViewGroup alertLayout;
    private CustomerSwitchButton alertSwitch;
    private TextView timeText;
    private TextView dateText;

    private ConfirmDialog notConnectDialog;
    // 本次设置的闹钟
    private final DeviceClockInfo originalClock = ClockInfoManager.getInstance().getClockInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_device_alert_activity);

        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        hideLoadDialog();
        if (notConnectDialog != null) {
            notConnectDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void clockInfoHaveChange() {
        initData();
    }

    /**
     * 第一个:小时
     * 第二个:分钟
     */
    public int[] getTime(String time) {
        // Returns {7, 0} for empty input or input with fewer than two ":"-separated parts. For
        // example, "06:45" becomes {6, 45}. Parts that are not numbers throw
        // NumberFormatException.
        int hour = Integer.parseInt("07");
        int min = Integer.parseInt("00");
        int[] res = new int[]{hour, min};

        if (StringUtils.isEmpty(time)) {
            return res;
        }

        String[] times = time.split(":");

        if (times == null || times.length <= 1) {
            return res;
        }

        hour = Integer.parseInt(times[0]);
        min = Integer.parseInt(times[1]);
        res[0] = hour;
        res[1] = min;
        return res;
    }

    public void initData() {
        setTime();
        setDate();
        // The switch shows on only when status is 1. onBackPressed maps on to 1 and off to 2.
        alertSwitch.setmSwitchOff(currentClock == null || currentClock.getStatus() != 1);
        // Toggling only warns when the scale is disconnected. The switch state is read when back
        // is pressed.
        alertSwitch.setOnChangeListener(new CustomerSwitchButton.onChangeListener() {
            @Override
            public void onChanged(CustomerSwitchButton v, boolean changeToState) {
                if (!DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                    showNotConnectDialog();
                }
            }
        });

        // initData runs at creation and after every alarm change event, so the scale may be read
        // more than once.
        getBriveNixInfo();

    }

    public void initView() {
        alertLayout = (ViewGroup) findViewById(R.id.set_alert_layout);
        alertSwitch = (CustomerSwitchButton) findViewById(R.id.alert_swith);
        timeText = (TextView) findViewById(R.id.alert_time);
        dateText = (TextView) findViewById(R.id.alert_date);

        alertLayout.setOnClickListener(this);
    }

    /**
     * Shared by the add and the update path. On failure, the activity closes without updating the
     * cache.
     */
    CloudClockApi.CloudClockCallback cloudCallback = new CloudClockApi.CloudClockCallback() {
        @Override
        public void onFailure() {
            hideLoadDialog();
            finish();
        }

        @Override
        public void onResponse(HttpResponse response) {
            // The saved working copy becomes the cached alarm, and the event tells the other alarm
            // screens about it.
            ClockInfoManager.getInstance().setClockInfo(currentClock);
            EventBus.getDefault().post(new EventMessages.ClockChangedEvent(1));

            hideLoadDialog();
            finish();
        }
    };

    @Override
    public void onBackPressed() {

        // Status 2 means off and 1 means on.
        int state = (alertSwitch.isSwitchOff() ? 2 : 1);
        // The time is parsed from the displayed text, not from currentClock.
        int hour = getTime(timeText.getText().toString())[0];
        int min = getTime(timeText.getText().toString())[1];
        // With no alarm, an off switch leaves without saving, and a missing ring shows an error
        // and leaves. Otherwise a default alarm is created and written in mode 1 (add to the
        // cloud). An existing alarm gets the switch status and is written in mode 2 (cloud update)
        // unless it equals the alarm cached at construction.
        if (currentClock == null && alertSwitch.isSwitchOff()) {
            finish();
        } else if (currentClock == null && firstRing == null) {
            showToast(getString(R.string.my_device_save_alert_no_ring_error), Toast.LENGTH_LONG);
            finish();
        } else if (currentClock == null) {
            currentClock = getFirstSetClock(state);
            if(currentClock==null){
                return;
            }
            currentClock.setTime(timeText.getText().toString());
            showLoadDialog(false);
            Logger.debug(tag, "onSaveAllMessage " + "第一次设置" + currentClock.toString());
            // Mode 1 makes the callback add the whole alarm in the cloud after the scale confirms.
            deviceSender.writeClock(currentClock.getStatus(), currentClock.getCycle(), hour, min, firstRing.getCloudRingId(), new SaveResultCallback(1));

        } else {
            currentClock.setStatus(state);
            // originalClock was taken from the cache when the activity object was constructed,
            // before onCreate ran.
            if (currentClock.equals(originalClock)) {
                finish();
            } else {
                showLoadDialog(false);
                Logger.debug(tag, "onSaveAllMessage " + "非第一次设置" + currentClock.toString());
                // Mode 2 sends only the clock id and status to the cloud.
                deviceSender.writeClock(currentClock.getStatus(), currentClock.getCycle(), hour, min, currentClock.getMusicId(), new SaveResultCallback(2));
            }
        }

    }

    /**
     * saveMode chooses the cloud call after a successful write to the scale: 1 adds, 2 updates.
     */
    private class SaveResultCallback extends DeviceClockSender.BriveNixCallback {
        private int saveMode = 0;

        SaveResultCallback(int state) {
            saveMode = state;
        }

        @Override
        public void onResult(boolean isSuccess, Object rawData) {

            // The disconnect toast appears only if the link is actually down. Either way, the
            // activity closes without any cloud call.
            if (!isSuccess) {
                //收不到回复,告知设备未连接
                if (!DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                    showToast(getString(R.string.my_device_set_alert_msg), Toast.LENGTH_LONG);
                }

                hideLoadDialog();
                finish();
            } else {
                if (saveMode == 1) {
                    cloudApi.addClock(currentClock, cloudCallback);
                } else if (saveMode == 2) {
                    cloudApi.updateClock(currentClock.getClockId(), currentClock.getStatus(), cloudCallback);
                }
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the alarm row is handled, and the click is tracked for every view.
        switch (v.getId()) {
            case R.id.set_alert_layout:
                if (!DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
                    showNotConnectDialog();
                } else {
                    Intent intent = new Intent(this, MyDeviceEditClockActivity.class);
                    startActivity(intent);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTime() {
        // Uses the same 07:00 default as getTime.
        if (currentClock == null
                || currentClock.getTime() == null) {
            timeText.setText("07:00");
        } else {
            timeText.setText(currentClock.getTime());
        }
    }

    /**
     * The ring name comes from currentClock's ring id through the cloud-id lookup, or else from
     * firstRing.
     */
    public void setDate() {
        String musicName;
        if (currentClock != null) {
            musicName = getMusicNameAcordId(currentClock.getRingId());
        } else if (firstRing != null && firstRing.getName() != null) {
            musicName = firstRing.getName();
        } else {
            musicName = "";
        }
        String oneWeekText = getString(R.string.my_device_edit_alert_once);
        // The cycle is parsed as a decimal number, then its seven digit positions are read with
        // divisors from 10^6 down to 1. For "0111110", the value 111110 yields slot 0 = 0, slots 1
        // to 5 = 1 and slot 6 = 0, so names 1 to 5 of one_week are listed. A value of 0 keeps the
        // "once" text, and any nonzero digit counts as set.
        int date = Integer.parseInt(currentClock == null ? "0111110" : currentClock.getCycle());
        if (date > 0) {
            String text = "";
            int count = 0;

            String[] oneWeeks = getResources().getStringArray(R.array.one_week);
            int x = 1000000;
            for (int i = 7; i > 0; i--) {
                int y = date / x;
                date %= x;
                x /= 10;
                if (y > 0) {
                    int c = 7 - i;
                    if (c < oneWeeks.length) {
                        text += (oneWeeks[c] + " ");
                        count++;
                    }
                }
            }
            // All seven slots set shows the "every time" text instead of the names.
            if (count == 7) {
                oneWeekText = getResources().getString(R.string.my_device_edit_alert_every_time);
            } else {
                oneWeekText = text;
            }
        }

        // When the ring name is empty, it is left out instead of leaving a leading space.
        if (StringUtils.isEmpty(musicName)) {
            dateText.setText(oneWeekText);
        } else {
            dateText.setText(musicName + " " + oneWeekText);
        }

    }

    /**
     * The dialog is built once and reused. Its only button dismisses it and tries the scale read
     * again.
     */
    public void showNotConnectDialog() {
        if(notConnectDialog != null){
            notConnectDialog.show();
            return;
        }
        String msg = getString(R.string.my_device_set_alert_msg);
        notConnectDialog = new ConfirmDialog(this, "", msg);
        notConnectDialog.setCancelButtonVisible(false);
        notConnectDialog.setConfirmButton(R.string.my_device_set_alert_open, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getBriveNixInfo();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        notConnectDialog.show();
    }
}
