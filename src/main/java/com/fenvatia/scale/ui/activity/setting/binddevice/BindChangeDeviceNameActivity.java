/*
 * Lets the user rename the current device: onResume loads the device and prefills the field, and
 * the confirm button sends the new name to the server. Only a response with result code 0 updates
 * the cached device, the local store and event subscribers, then closes the screen; an empty field
 * falls back to the product name.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BaseHttpObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.KeyboardUtil;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.event.CourseEventHolder;
import device2.DeviceDao;
import com.fenvatia.scale.device.DeviceManager;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.DeviceApi;
import app.AppManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindChangeDeviceNameActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    private final String TAG = BindChangeDeviceNameActivity.class.getSimpleName();
    private EditText nameEdit;
    private ImageView clearNameView;
    /**
     * Loaded in onResume, so it is set before any click can reach onClick.
     */
    private YmDevicesBean device;
    private TextView confirmText;

    /**
     * The name last confirmed, kept so the response callback stores the same value that was sent.
     */
    private String newName;

    /**
     * 初始化控件
     */
    public void initView() {
        confirmText = (TextView) findViewById(R.id.rightText);

        nameEdit = (EditText) findViewById(R.id.change_name);
        clearNameView = (ImageView) findViewById(R.id.change_clear_name);
        nameEdit.setOnClickListener(this);
        clearNameView.setOnClickListener(this);
        findViewById(R.id.rightText).setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Both checks run on every click; the clear icon is matched by reference and the confirm
        // text by id.
        if (v == clearNameView) {// 清除重命名
            nameEdit.setText("");
        }

        if (v.getId() == R.id.rightText) {
            // 如果是空 用产品名称

            newName = nameEdit.getText().toString();

            // When the field is empty, the device's product name is sent instead, the same text
            // set as the hint in onResume.
            if (StringUtil.isEmpty(newName)) {
                newName = device.getProductName();
            }

            // Network types 0 and 5 only show the not_network toast; any other type sends the
            // request.
            int netNump = NetworkUtil.getNetworkType(BindChangeDeviceNameActivity.this);
            if (netNump == 0 || netNump == 5) {
                showToast(getString(R.string.not_network), Toast.LENGTH_LONG);
            } else {
                updateDeviceName();
            }


        }
        // Tracking runs for every click, including clicks on the edit field.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_change_device_name);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        device = DeviceManager.getCurrentDevice();
        // Reloaded on each resume, so coming back to the screen replaces any unsaved edit with the
        // stored name.
        nameEdit.setText(device.getName());

        openSoftMethod();
        nameEdit.setHint(device.getProductName());
    }

    public void openSoftMethod() {
        KeyboardUtil.showKeyboard(nameEdit);

        // Focus is requested 200 ms after the keyboard call, through AppManager's delayed post.
        AppManager.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                nameEdit.requestFocus();
            }
        }, 200);
    }


    /**
     * 更新设备名称
     */
    private void updateDeviceName() {
        DeviceApi service = new DeviceApi();
        // The device id is turned into a string by concatenation.
        service.renameDevice(device.getDeviceId() + "", newName).subscribe(new BaseHttpObserver<HttpResponse>(this) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // A null response, a null result or a nonzero code leaves everything unchanged and
                // the screen open.
                if (httpResponse != null && httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                    // The in-memory device, the current-device holder and the stored record for
                    // the MAC are all updated before the event is posted, so they already hold the
                    // new name when it goes out.
                    device.setName(newName);
                    DeviceManager.setCurrentDevice(device);
                    DeviceDao.updateName(device.getMacNo(), newName);

                    CourseEventHolder.DeviceNameChangedEvent event = new CourseEventHolder.DeviceNameChangedEvent(device.getName(), device.getMacNo());
                    event.setUpdated(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);

                    // The application context is used so the toast is not tied to this activity,
                    // which finishes next.
                    Toast.makeText(MainApplication.mContext,
                            getString(R.string.bind_change_device_name_succ), Toast.LENGTH_LONG).show();
                    BindChangeDeviceNameActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
