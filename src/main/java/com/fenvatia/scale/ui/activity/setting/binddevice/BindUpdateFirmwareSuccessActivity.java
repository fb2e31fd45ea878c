/*
 * Shows the result of a finished firmware update: the device picture, a fixed name label, and the
 * version passed in as the "lastVer" extra. Everything is set up in onCreate, and nothing is
 * clickable.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DeviceImageUtils;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindUpdateFirmwareSuccessActivity extends FenvatiaBaseActivity {

    private String lastVer;

    private TextView nameText;
    private TextView versionText;

    private ImageView deviceImage;
    private YmDevicesBean device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_firmware_success);

        nameText = (TextView) findViewById(R.id.my_device_name);
        // A missing extra leaves this null, and the string concatenation below then prints "null"
        // after the label.
        lastVer = getIntent().getStringExtra("lastVer");
        nameText.setText(getResources().getString(R.string.current_ver_haoqing2));
        versionText = (TextView) findViewById(R.id.my_device_ver);
        versionText.setText(getResources().getString(R.string.current_ver)  + " " + lastVer);

        deviceImage = (ImageView) findViewById(R.id.my_device_img);
        device = DeviceManager.getCurrentDevice();
        // The placeholder, chosen from the device name, covers both loading and failure of the
        // product picture.
        int placeres = DeviceImageUtils.getPlaceholderRes(device.getDeviceName());
        AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), deviceImage, placeres, placeres);
    }
}
