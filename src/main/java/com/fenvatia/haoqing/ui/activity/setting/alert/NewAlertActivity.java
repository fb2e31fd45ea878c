/*
 * Hosts the alert settings screen, reachable through its route path. The layout is inflated with
 * the title bar removed and the status bar made transparent over a full-screen window, and both
 * back paths simply finish the activity.
 */
package com.fenvatia.haoqing.ui.activity.setting.alert;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import app.util7.StatusBarUtils;

@Route(path = "/account/activity/alert")
public class NewAlertActivity extends YmBasicActivity {

    public static final String TAG = "NewAlertActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setFullScreenTransparent(this, true);
		setContentView(R.layout.activity_new_alert);

	}

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void onBackClick(final View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
	}


}
