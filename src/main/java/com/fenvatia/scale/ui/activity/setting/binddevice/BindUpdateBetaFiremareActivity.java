/*
 * Confirms and starts a beta firmware update for the current device. onCreate reads the version,
 * description and firmware id from the launching intent, and initView fills the screen with them
 * and the device picture. A tap asks FirmwareApi to start the update. On a successful reply it
 * opens the loading screen with a countdown end time and closes itself, so pressing back does not
 * return here.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DeviceImageUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.FirmwareApi;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class BindUpdateBetaFiremareActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    /**
     * Read as a double extra, so it falls back to 0 when the intent carries no double under
     * "currentVer".
     */
    private double currentVersion;
    private String upgradeDesc;
    private TextView nameText;
    private TextView versionText;
    private TextView updateContentText;

    private RelativeLayout updateButton;

    private int firmwareId;
    private ImageView deviceImage;
    private YmDevicesBean device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_firmware_info_beta);
        device = DeviceManager.getCurrentDevice();
        currentVersion = getIntent().getDoubleExtra("currentVer", 0);
        upgradeDesc = getIntent().getStringExtra("upgradeDesc");
        // Defaults to -1 when absent; onClick still sends it, as the string "-1".
        firmwareId = getIntent().getIntExtra("id", -1);

        initView();
    }

    public void initView() {
        nameText = (TextView) findViewById(R.id.my_device_name);
        nameText.setText(getResources().getString(R.string.current_ver_haoqing2));
        versionText = (TextView) findViewById(R.id.my_device_ver);
        // Joins the beta version label and the version with a space; a double such as 1.5 prints
        // as "1.5".
        versionText.setText(getResources().getString(R.string.current_ver_beta) + " " + currentVersion);

        updateContentText = (TextView) findViewById(R.id.tv_update_content);
        updateContentText.setText(upgradeDesc);

        updateButton = (RelativeLayout) findViewById(R.id.rl_update_start);

        deviceImage = (ImageView) findViewById(R.id.my_device_img);

        updateButton.setOnClickListener(BindUpdateBetaFiremareActivity.this);

        // The placeholder depends on the device name and is used both while the product picture
        // loads and if it fails.
        int placeres = DeviceImageUtils.getPlaceholderRes(device.getDeviceName());
        AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), deviceImage, placeres, placeres);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both arguments go as strings: the firmware id turned into text, and the fixed value "2".
        FirmwareApi api = new FirmwareApi();
        api.startUpdate(firmwareId + "", "2").subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(HttpResponse<String> value) {
                // Acts only on a reply with result code 0 and a non-null data string; any other
                // reply leaves the screen as it is.
                if (value != null && value.getResult() != null && value.getResult().getCode() == 0
                        && value.getData() != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(value.getData());
                        long time;
                        // optLong returns 0 when the JSON has no "time" key, so the end time would
                        // then be ten minutes after the epoch.
                        time = jsonObject.optLong("time");
                        Intent intent = new Intent(BindUpdateBetaFiremareActivity.this, BindUpdateFirmwareLoadingActivity.class);
                        // Adds 10 * 60 * 1000 = 600000 ms. A server time of 1,000,000 becomes an
                        // end time of 1,600,000, which the loading screen turns into a ten-minute
                        // countdown.
                        intent.putExtra("time", time + 10 * 60 * 1000);
                        startActivity(intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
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
        // Reports the click to the analytics SDK once the request has been subscribed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
