/*
 * Starts a regular, non-beta firmware update for the current device. onCreate reads the version
 * string, description and firmware id from the intent, and initView shows them with the device
 * picture. The button calls FirmwareApi.startUpdate. A successful reply carries a server time that
 * becomes the end time for BindUpdateFirmwareLoadingActivity, and this screen then finishes so it
 * is not left on the back stack.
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

public class BindUpdateFirmwareActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    private final String tag = "BindUpdateFirmwareActivity";
    private String currentVer;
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
        setContentView(R.layout.activity_update_firmware_info);

        device = DeviceManager.getCurrentDevice();
        // Unlike the beta screen, the version is read as a string, so a missing extra leaves it
        // null and the label shows "null".
        currentVer = getIntent().getStringExtra("currentVer");
        upgradeDesc = getIntent().getStringExtra("upgradeDesc");
        // -1 is used when the launcher passes no id; the value is still sent to the server on
        // click.
        firmwareId = getIntent().getIntExtra("id", -1);
        initView();
    }

    public void initView() {
        nameText = (TextView) findViewById(R.id.my_device_name);
        nameText.setText(getResources().getString(R.string.current_ver_haoqing2));
        versionText = (TextView) findViewById(R.id.my_device_ver);
        versionText.setText(getResources().getString(R.string.current_ver) + " " + currentVer);

        updateContentText = (TextView) findViewById(R.id.tv_update_content);
        updateContentText.setText(upgradeDesc);

        updateButton = (RelativeLayout) findViewById(R.id.rl_update_start);

        updateButton.setOnClickListener(BindUpdateFirmwareActivity.this);
        deviceImage = (ImageView) findViewById(R.id.my_device_img);
        // Fetches the current device again because initView reads it directly for the placeholder
        // and picture URL.
        device = DeviceManager.getCurrentDevice();
        int placeres = DeviceImageUtils.getPlaceholderRes(device.getDeviceName());
        AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), deviceImage, placeres, placeres);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        FirmwareApi api = new FirmwareApi();
        // The id becomes text by string concatenation; "2" is passed unchanged as the second
        // argument.
        api.startUpdate(firmwareId + "", "2").subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(HttpResponse<String> value) {
                // Every check must pass (non-null reply, non-null result, code 0, non-null data)
                // before the JSON is parsed.
                if (value != null && value.getResult() != null && value.getResult().getCode() == 0
                        && value.getData() != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(value.getData());
                        long time;
                        // A missing "time" key yields 0 instead of an exception; only malformed
                        // JSON reaches the catch below.
                        time = jsonObject.optLong("time");

                        Intent intent = new Intent(BindUpdateFirmwareActivity.this, BindUpdateFirmwareLoadingActivity.class);
                        // The 600000 ms (ten-minute) margin is added here, so the loading screen
                        // gets an absolute end time in epoch milliseconds.
                        intent.putExtra("time", time + 10 * 60 * 1000);
                        startActivity(intent);
                        // Closing this screen means that finishing the loading screen does not
                        // return to the update prompt.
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
        // The analytics call runs after subscribing, whatever the reply turns out to be.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
