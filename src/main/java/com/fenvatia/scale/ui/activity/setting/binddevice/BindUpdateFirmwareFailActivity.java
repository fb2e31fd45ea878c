/*
 * Shown when a firmware update could not proceed. It offers a help link and a restart button.
 * Restart fetches the device's update info again, and toActivity then picks the next step from the
 * "from" extra and the reply. With from 0 it reopens the normal or beta update screen when an
 * update id exists, or restyles itself as "already up to date". With from 1 it shows success when
 * the server reports status 4. It does nothing when the device's alive window has passed.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.date.DensityUtils;
import com.fenvatia.scale.common.DeviceImageUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import logging.Logger;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.UpdateInfoBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.FirmwareApi;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindUpdateFirmwareFailActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    private final String tag = "BindUpdateFirmwareFailActivity";
    private LinearLayout helpLayout;
    private Button restartButton;
    private ImageView deviceImage;
    private TextView currentVerText;
    private YmDevicesBean device;
    private ImageView noNetImage;
    /**
     * Launch mode from the intent, -1 when absent; toActivity reacts only to 0 and 1, and the
     * loading screen passes 1.
     */
    private int from;
    private TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_no_net);

        device = DeviceManager.getCurrentDevice();
        from = getIntent().getIntExtra("from", -1);
        initView();
    }

    public void initView() {
        helpLayout = (LinearLayout) findViewById(R.id.ll_help);
        restartButton = (Button) findViewById(R.id.rl_restart);

        currentVerText = (TextView) findViewById(R.id.tv_current_ver);
        noNetImage = (ImageView) findViewById(R.id.iv_no_net);

        helpLayout.setOnClickListener(BindUpdateFirmwareFailActivity.this);
        restartButton.setOnClickListener(BindUpdateFirmwareFailActivity.this);

        deviceImage = (ImageView) findViewById(R.id.my_device_img);
        int placeres = DeviceImageUtils.getPlaceholderRes(device.getDeviceName());
        AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), deviceImage, placeres, placeres);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the help row and the restart button have this listener, so other ids just fall
        // through to tracking.
        switch (v.getId()) {
            case R.id.ll_help:
                startActivity(new Intent(this, BindUpdateHelpActivity.class));
                break;
            case R.id.rl_restart:
                loadUpdateInfo();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Queries the server by device id. The base observer's own handling runs first in both
     * callbacks, and only a code-0 reply with data reaches toActivity.
     */
    private void loadUpdateInfo() {
        FirmwareApi api = new FirmwareApi();
        api.getUpdateInfo("" + device.getDeviceId())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<UpdateInfoBean>>(this) {

                    @Override
                    public void onNext(HttpResponse<UpdateInfoBean> value) {
                        super.onNext(value);
                        if (value != null && value.getResult() != null && value.getResult().getCode() == 0
                                && value.getData() != null) {
                            UpdateInfoBean updateInfoBean = value.getData();
                            Logger.info(tag, "updateInfoBean>>>" + updateInfoBean);
                            toActivity(updateInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reads the "from" field, so it must run after onCreate has stored it. Any case not matched
     * below leaves the screen unchanged.
     */
    public void toActivity(UpdateInfoBean updateInfoBean) {
        Logger.info(tag, "fromKey>>>" + from);
        // The device counts as alive while aliveTime plus deviceInterval minutes is still in the
        // future. For example, aliveTime 1,000,000 and interval 5 give 1,000,000 + 5*60*1000 =
        // 1,300,000 ms. The 60l keeps the product in long arithmetic.
        if (updateInfoBean.getAliveTime() + (Long.valueOf(updateInfoBean.getDeviceInterval())) * 60l * 1000 > System.currentTimeMillis()) {
            // from 0: a fresh check for whether an update is on offer.
            if (from == 0) {
                if (updateInfoBean.getBeta() == 0) {
                    // A non-zero id means an update is available; the id, description and current
                    // version are handed to the normal update screen.
                    if (updateInfoBean.getId() != 0) {
                        Intent intent = new Intent(BindUpdateFirmwareFailActivity.this, BindUpdateFirmwareActivity.class);
                        intent.putExtra("currentVer", updateInfoBean.getCurrentVer());
                        intent.putExtra("upgradeDesc", updateInfoBean.getUpgradeDesc());
                        intent.putExtra("id", updateInfoBean.getId());
                        startActivity(intent);
                        finish();
                    } else {
                        // With no update id, the help and no-network visuals are hidden, and the
                        // restart button becomes a grey-on-white label 40 dp below, reading the
                        // up-to-date text.
                        noNetImage.setVisibility(View.GONE);
                        helpLayout.setVisibility(View.GONE);
                        restartButton.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Casting to LinearLayout.LayoutParams requires the button's parent in
                        // this layout to be a LinearLayout.
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) restartButton.getLayoutParams();
                        linearParams.setMargins(0, DensityUtils.dipToPx(40.0F), 0, 0);
                        restartButton.setLayoutParams(linearParams);

                        currentVerText.setText(getResources().getString(R.string.current_ver_haoqing2) + updateInfoBean.getCurrentVer());
                        restartButton.setTextColor(Color.parseColor("#888888"));
                        restartButton.setText("已是最新版本");
                    }
                } else if (updateInfoBean.getBeta() == 1) {
                    if (updateInfoBean.getId() != 0) {
                        Intent intent = new Intent(BindUpdateFirmwareFailActivity.this, BindUpdateBetaFiremareActivity.class);
                        intent.putExtra("currentVer", updateInfoBean.getCurrentVer());
                        intent.putExtra("upgradeDesc", updateInfoBean.getUpgradeDesc());
                        intent.putExtra("id", updateInfoBean.getId());
                        startActivity(intent);
                        finish();
                    } else {
                        noNetImage.setVisibility(View.GONE);
                        helpLayout.setVisibility(View.GONE);
                        restartButton.setBackgroundColor(Color.parseColor("#ffffff"));
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) restartButton.getLayoutParams();
                        linearParams.setMargins(0, DensityUtils.dipToPx(40.0F), 0, 0);
                        restartButton.setLayoutParams(linearParams);

                        currentVerText.setText(getResources().getString(R.string.current_ver_haoqing2) + updateInfoBean.getCurrentVer());
                        restartButton.setTextColor(Color.parseColor("#888888"));
                        restartButton.setText("已是最新版本");
                    }
                }
            } else if (from == 1) {
                // status 4: update succeeded
                if (updateInfoBean.getStatus() == 4) {
                    // Same restyling as the up-to-date case, but the label shows the new version
                    // from getUpdateVer and the success text.
                    noNetImage.setVisibility(View.GONE);
                    helpLayout.setVisibility(View.GONE);
                    restartButton.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) restartButton.getLayoutParams();
                    linearParams.setMargins(0, DensityUtils.dipToPx(40.0F), 0, 0);
                    restartButton.setLayoutParams(linearParams);

                    currentVerText.setText(getResources().getString(R.string.current_ver_haoqing2) + updateInfoBean.getUpdateVer());
                    restartButton.setTextColor(Color.parseColor("#888888"));
                    restartButton.setText("更新成功");
                }
            }
        }
    }
}
