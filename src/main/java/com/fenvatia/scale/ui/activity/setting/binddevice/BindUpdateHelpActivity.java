/*
 * Shows the static firmware update help layout and does nothing else.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindUpdateHelpActivity extends FenvatiaBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_firmware_help);
    }
}
