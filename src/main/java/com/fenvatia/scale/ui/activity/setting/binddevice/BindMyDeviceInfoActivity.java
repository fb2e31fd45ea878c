/*
 * Shows the current scale's details and its settings rows, and runs the rename, reset-WiFi, alert,
 * unbind and firmware-update flows from them. onCreate fills the views from DeviceManager's
 * current device. For WiFi scales that are not mini2, it also asks the server for a firmware flag,
 * which both toggles a dot and later picks which firmware screen opens. Row clicks either start
 * other activities directly or go through cached confirm dialogs. A confirmed unbind calls the
 * server, then deletes the local record, refreshes the device cache, posts EventBus events and
 * closes the screen. A rename event for the same MAC updates the shown nickname and drops both
 * cached dialogs.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DeviceImageUtil;
import observer.HttpObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CourseEventHolder.DeviceNameChangedEvent;
import com.fenvatia.scale.common.event.CourseEventHolder.DeviceUnbindEvent;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.devicedata.cache.DeviceListCache;
import com.fenvatia.haoqing.device.ui.search.DeviceConnectManager;
import device2.DeviceDao;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.UpdateInfoBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.DeviceApi;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles its own row clicks; clockInfo and the clockInfoHaveChange hook it overrides come from
 * AbstractBriveNixActivity.
 */
public class BindMyDeviceInfoActivity extends AbstractBriveNixActivity implements View.OnClickListener {

    private final String logTag = "BindMyDeviceInfoActivity";

    private ImageView productImage;
    private TextView deviceName, alertStatusText, deviceNickName;
    private ViewGroup setAlertLayout, resetWifiLayout;

    private LinearLayout layout;
    private ConfirmDialog unbindDialog;
    private ConfirmDialog resetWifiDialog;

    private Context context;
    /**
     * Read once in initData and null when no device is current; the dialog methods and
     * checkFirmwareUpdate return early in that case.
     */
    private YmDevicesBean device;
    private RelativeLayout updateFirmwareLayout;
    private View updateFirmwareDot, dividingLine, resetWifiDivider1, resetWifiDivider2;
    /**
     * Stays 2 until a reply from sendHttp carries a flag, so a firmware click before that reply is
     * routed as if no package existed.
     */
    private int firmwareFlag = 2;  // 1：有升级包；2：无升级包

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The device list cache is refreshed before the base class and layout are set up. initView
        // must run before initData because initData writes into the views that initView looks up.
        DeviceListCache.getInstance().refresh();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_my_device_info);
        context = this;
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared DeviceConnectManager instance when this screen is destroyed.
        DeviceConnectManager.getInstance().release();
    }


    public void initView() {

        productImage = (ImageView) findViewById(R.id.my_device_img);
        deviceName = (TextView) findViewById(R.id.my_device_name);
        alertStatusText = (TextView) findViewById(R.id.my_device_set_alert_status);
        deviceNickName = (TextView) findViewById(R.id.my_device_my_give_name);

        findViewById(R.id.my_device_name_layout).setOnClickListener(this);

        resetWifiLayout = (ViewGroup) findViewById(R.id.my_device_resetwifi);
        setAlertLayout = (ViewGroup) findViewById(R.id.my_device_set_alert);

        resetWifiLayout.setOnClickListener(this);
        setAlertLayout.setOnClickListener(this);

        findViewById(R.id.my_device_unbind).setOnClickListener(this);

        updateFirmwareLayout = (RelativeLayout) findViewById(R.id.update_firmware);
        updateFirmwareLayout.setOnClickListener(this);
        updateFirmwareDot = findViewById(R.id.update_firmware_dot);
        dividingLine = findViewById(R.id.view_dividingLine);

        resetWifiDivider1 = findViewById(R.id.my_device_resetwifi_divider1);
        resetWifiDivider2 = findViewById(R.id.my_device_resetwifi_divider2);

    }

    public void initData() {
        device = DeviceManager.getCurrentDevice();

        if (device == null) {
            // With no current device, only the user's real name is shown, in the product-name
            // field, and every row keeps the visibility set by the layout.
            deviceName.setText(UserManager.getInstance().getCurrentUser().getRealName());
        } else {
            int s = DeviceImageUtil.getDefaultImageRes(device.getDeviceName());
            AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), productImage, s, s);
            deviceName.setText(device.getProductName());
            deviceNickName.setText(device.getName());
            LogUtil.log(logTag, "tttt: wifi:" + device.isHaveWifi() + " mini:" + device.isMini2Wifi());

            // There are three cases. A mini2 WiFi scale shows only reset-WiFi. Other WiFi scales
            // show all rows and fetch the firmware flag. Non-WiFi scales hide all three rows and
            // zero the divider margins.
            if (device.isHaveWifi()) {
                resetWifiLayout.setVisibility(View.VISIBLE);
                if (device.isMini2Wifi()) { // mini2 的 wifi 秤不显示提醒和固件升级
                    setAlertLayout.setVisibility(View.GONE);
                    updateFirmwareLayout.setVisibility(View.GONE);

                    resetWifiDivider1.setVisibility(View.GONE);
                    // With the alert and firmware rows hidden, the second reset-WiFi divider is
                    // shown in place of the first.
                    resetWifiDivider2.setVisibility(View.VISIBLE);

                } else {
                    setAlertLayout.setVisibility(View.VISIBLE);
                    updateFirmwareLayout.setVisibility(View.VISIBLE);
                    sendHttp();
                }
            } else {
                resetWifiLayout.setVisibility(View.GONE);
                setAlertLayout.setVisibility(View.GONE);
                updateFirmwareLayout.setVisibility(View.GONE);
                // The cast requires dividingLine's parent to be a RelativeLayout; zeroing every
                // margin closes the gap left by the hidden rows.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dividingLine.getLayoutParams();
                params.setMargins(0,0,0,0);
                dividingLine.setLayoutParams(params);
            }
        }
    }

    /**
     * Fetches only the flag that drives the update dot and firmwareFlag; initData calls it only
     * for WiFi scales that are not mini2.
     */
    public void sendHttp() {
        DeviceApi deviceApi = new DeviceApi();
        deviceApi.getFirmwareUpdateFlag("" + device.getDeviceId()).subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                // Only a non-null response with result code 0, non-null data and a flag key
                // changes anything. Otherwise, and on any error, firmwareFlag keeps its value and
                // the dot is left as it was.
                if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getResult() != null && jsonObjectHttpResponse.getResult().getCode() == 0) {
                    if (jsonObjectHttpResponse.getData() != null) {
                        JSONObject jsonObject = jsonObjectHttpResponse.getData();
                        LogUtil.logArgs(logTag, "isUpdateFirmWareCallback>>", new Object[]{jsonObject.toString()});
                        if (jsonObject.containsKey("flag")) {
                            // Stored so toActivity can pick a screen from it later; for example,
                            // flag 1 shows the dot and routes a firmware click into the update
                            // branches.
                            firmwareFlag = jsonObject.getInteger("flag");
                            initDot(firmwareFlag);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each case matches a row whose listener was set in initView.
        switch (v.getId()) {
            case R.id.my_device_name_layout:
                startActivity(new Intent(this, BindChangeDeviceNameActivity.class));
                break;
            case R.id.my_device_resetwifi:
                showResetWifiDialog();
                break;
            case R.id.my_device_set_alert:
                startActivity(new Intent(this, MyBriveNixActivity.class));
                break;
            case R.id.my_device_unbind:
                showComfirmDialog();
                break;
            case R.id.update_firmware:
                // Network types 0 and 5 stop the firmware request and only show a toast; any other
                // type goes on to checkFirmwareUpdate.
                int networkType = NetworkUtil.getNetworkType(MainApplication.mContext);
                if (networkType == 0 || networkType == 5) {
                    showToast("请检查您手机是否有网络！");
                } else {
                    checkFirmwareUpdate();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including ids that no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void showResetWifiDialog() {
        // Both dialogs are built once and reused. Their message holds the device name from the
        // moment they were built, and a later rename clears them so they are built again.
        if (device == null) {
            return;
        }
        if (resetWifiDialog != null) {
            resetWifiDialog.show();
            return;
        }
        resetWifiDialog = new ConfirmDialog(this, getString(R.string.menberDeltitle), getString(R.string.bind_my_device_info_reset_message, device.getName()));

        resetWifiDialog.setPositiveButton(R.string.btnYes, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first, then BindDeviceActivity is opened with the
                // arguments 2 and false.
                BindDeviceActivity.toActivity(BindMyDeviceInfoActivity.this, 2, false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(R.string.btnCancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        resetWifiDialog.show();
    }

    /**
     * Builds the unbind confirmation once and reuses it, like the reset-WiFi dialog. WiFi scales
     * get the unbind message and other scales the BLE unbind message, both formatted with the
     * device nickname.
     */
    public void showComfirmDialog() {
        if (device == null) {
            return;
        }
        if (unbindDialog != null) {
            unbindDialog.show();
            return;
        }
        String unbindInfo;
        String bleUnbindInfo = getString(R.string.bind_my_device_info_unbind_ble_message, device.getName());
        if (device.isHaveWifi()) {
            unbindInfo = getString(R.string.bind_my_device_info_unbind_message, device.getName());
        } else {
            unbindInfo = bleUnbindInfo;
        }
        unbindDialog = new ConfirmDialog(this, getString(R.string.menberDeltitle), unbindInfo);
        unbindDialog.setPositiveButton(R.string.btnYes, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The network is checked when yes is pressed, not when the dialog is built, so the
                // check uses the connection state at confirm time.
                int networkType = NetworkUtil.getNetworkType(BindMyDeviceInfoActivity.this);
                if (networkType == 0 || networkType == 5) {
                    showToast(getString(R.string.not_network), Toast.LENGTH_LONG);
                } else {
                    unbindDevice("" + device.getDeviceId());
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(R.string.btnCancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        unbindDialog.show();
    }

    /**
     * Sends the unbind request. HttpObserver's own onNext and onError run first, and this class
     * adds work only for a result code of 0.
     */
    private void unbindDevice(final String deviceId) {
        DeviceApi deviceApi = new DeviceApi();
        deviceApi.unbindDevice(deviceId).subscribe(new HttpObserver<HttpResponse>(this) {

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        if (httpResponse != null && httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                            LogUtil.log(logTag, "tttt:postUnBindCallback......:");
                            // On success the steps run in this order: post an unbound name-change
                            // event, delete the local record by MAC, refresh the device cache,
                            // show a toast, post a DeviceUnbindEvent with the device name and MAC,
                            // then finish.
                            DeviceNameChangedEvent deviceNameChangedEvent = new DeviceNameChangedEvent();
                            deviceNameChangedEvent.setBound(false);
                            EventBus.getDefault().post(deviceNameChangedEvent);
                            LogUtil.log(logTag, "tttt:postUnBindCallback 11111111......:");
                            DeviceDao.deleteByMacNo(device.getMacNo());
                            DeviceListCache.getInstance().refresh();
                            showToast(getString(R.string.bind_my_device_info_unbind_succ), Toast.LENGTH_LONG);
                            DeviceUnbindEvent deviceUnbindEvent = new DeviceUnbindEvent(device.getDeviceName(), device.getMacNo());
                            EventBus.getDefault().post(deviceUnbindEvent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }

        );

    }

    /**
     * Fetches the update details and passes them to toActivity only when the result code is 0 and
     * data is non-null; the screen chosen also depends on firmwareFlag from sendHttp.
     */
    private void checkFirmwareUpdate() {
        if (device == null) {
            return;
        }
        DeviceApi deviceApi = new DeviceApi();
        deviceApi.getUpdateInfo("" + device.getDeviceId()).subscribe(new HttpObserver<HttpResponse<UpdateInfoBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<UpdateInfoBean> updateInfoBeanHttpResponse) {
                        super.onNext(updateInfoBeanHttpResponse);
                        if (updateInfoBeanHttpResponse != null && updateInfoBeanHttpResponse.getResult() != null && updateInfoBeanHttpResponse.getResult().getCode() == 0) {
                            if (updateInfoBeanHttpResponse.getData() != null) {
                                UpdateInfoBean bean = updateInfoBeanHttpResponse.getData();
                                LogUtil.logArgs(logTag, "updateInfoBean>>", new Object[]{bean.toString()});
                                toActivity(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }

        );

    }


    /**
     * Open status 1 shows the open text; a null clockInfo or any other status shows the closed
     * text. In this file it runs only through clockInfoHaveChange.
     */
    public void initAlertStatus() {
        if (clockInfo != null && clockInfo.getOpenStatus() == 1) {
            alertStatusText.setText(getString(R.string.my_device_set_alert_open));
        } else {
            alertStatusText.setText(getString(R.string.my_device_set_alert_close));
        }
    }

    @Override
    public void clockInfoHaveChange() {
        initAlertStatus();
    }

    /**
     * Only flag 1 shows the dot; 2 or any other value hides it.
     */
    public void initDot(int flag) {
        if (flag == 1) {
            updateFirmwareDot.setVisibility(View.VISIBLE);
        } else {
            updateFirmwareDot.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onChangeBindedDeviceName(DeviceNameChangedEvent dnce) {
        LogUtil.log(logTag, "tttt:ChangeBindedDeviceName 1111111111......:");
        if (dnce != null && dnce.getName() != null && dnce.getMacNo() != null) {
            LogUtil.log(logTag, "tttt:ChangeBindedDeviceName 11111111112222222......:" + dnce.getMacNo().equals(device.getMacNo()));
            if (dnce.getMacNo().equals(device.getMacNo())) {
                device.setName(dnce.getName());
                deviceNickName.setText(dnce.getName());
                unbindDialog = null;
                resetWifiDialog = null;
            }
        }
    }

    /**
     * Picks the firmware screen from firmwareFlag first, then from the deadline, beta and status.
     * A flag other than 1 or 2, a beta other than 0 or 1, or a status other than 1, 2 or 4 opens
     * nothing.
     */
    public void toActivity(UpdateInfoBean bean) {

        // Deadline in epoch milliseconds: the alive time plus the interval read as minutes. For
        // example, an interval of 30 adds 30 * 60 * 1000 = 1,800,000 ms. The Long operand makes
        // the product long, so it cannot overflow int.
        long timeInternal = bean.getAliveTime() + Long.valueOf(bean.getDeviceInterval()) * 60 * 1000;

        if (firmwareFlag == 2) {
            Intent intent = new Intent(this, BindUpdateFirmwareSuccessActivity.class);
            // With no package, an id of 0 reports the current version as the last version; any
            // other id reports the update version.
            if (bean.getId() == 0) {
                intent.putExtra("lastVer", bean.getCurrentVer());
            } else {
                intent.putExtra("lastVer", bean.getUpdateVer());
            }
            startActivity(intent);
        } else if (firmwareFlag == 1) {
            // Once the deadline is earlier than now, the fail screen opens with from set to 0,
            // before beta or status are checked.
            if (timeInternal < System.currentTimeMillis()) {
                Intent intent = new Intent(this, BindUpdateFirmwareFailActivity.class);
                intent.putExtra("from", 0);
                startActivity(intent);
            } else if (bean.getBeta() == 0) {
                // Status 1 offers the update, 2 shows progress and 4 shows success; the beta
                // branch below mirrors this, except that it uses the beta offer screen.
                if (bean.getStatus() == 1) {
                    Intent intent = new Intent(this, BindUpdateFirmwareActivity.class);
                    intent.putExtra("currentVer", bean.getCurrentVer());
                    intent.putExtra("upgradeDesc", bean.getUpgradeDesc());
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (bean.getStatus() == 2) {
                    Intent intent = new Intent(this, BindUpdateFirmwareLoadingActivity.class);
                    // The loading screen gets the bean's time plus 600 * 1000 ms, ten minutes
                    // later; for example, a time of 1,000,000 becomes 1,600,000.
                    intent.putExtra("time", bean.getTime() + 600 * 1000L);
                    startActivity(intent);
                } else if (bean.getStatus() == 4) {
                    Intent intent = new Intent(this, BindUpdateFirmwareSuccessActivity.class);
                    intent.putExtra("lastVer", bean.getUpdateVer());
                    startActivity(intent);
                }
            } else if (bean.getBeta() == 1) {
                if (bean.getStatus() == 1) {
                    // Beta builds go to the beta offer screen with the same three extras as the
                    // regular offer.
                    Intent intent = new Intent(this, BindUpdateBetaFiremareActivity.class);
                    intent.putExtra("currentVer", bean.getCurrentVer());
                    intent.putExtra("upgradeDesc", bean.getUpgradeDesc());
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (bean.getStatus() == 2) {
                    Intent intent = new Intent(this, BindUpdateFirmwareLoadingActivity.class);
                    intent.putExtra("time", bean.getTime() + 600 * 1000L);
                    startActivity(intent);
                } else if (bean.getStatus() == 4) {
                    Intent intent = new Intent(this, BindUpdateFirmwareSuccessActivity.class);
                    intent.putExtra("lastVer", bean.getUpdateVer());
                    startActivity(intent);
                }

            }
        }
    }
}
