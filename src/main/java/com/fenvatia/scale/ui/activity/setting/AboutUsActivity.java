/*
 * Shows the app version and turns each row tap into an action: opening a web page, copying a name
 * to the clipboard and showing a dialog, or starting an update check. appUpdater exists only after
 * the update row has been tapped, and onActivityResult forwards results to it, so the check's
 * result handling depends on that earlier tap. Every click also records an analytics event.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.component.DialogHelper2;
import com.fenvatia.scale.logic.httpmanager.appupdate.AppUpdateChecker;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.ActivityStack;

import unnamed.AnalyticsTracker;
import appcontext.AppContextHolder;

public class AboutUsActivity extends FenvatiaBaseActivity implements View.OnClickListener {

	private final String TAG = "AboutUsActivity";
	private LinearLayout officialWebLayout;
	private LinearLayout weiboLayout;
	private LinearLayout weixinLayout;

	private LinearLayout appUpdateLayout;

	private LinearLayout shareLayout;
	private TextView versionText;

	/**
	 * Stays null until the update row is tapped; onClick builds a new checker on each tap.
	 */
	private AppUpdateChecker appUpdater;

	private void openOfficialWebsite() {
		// Opens a fixed page through DensityUtil2.openWebPage, passing 0 as its last argument.
		DensityUtil2.openWebPage(this, "https://www.vendor.example/m/index.html?s=android", 0);
	}

	private void openWeibo() {
		DensityUtil2.openWebPage(this, "http://m.weibo.cn/u/0000000000", 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);

		officialWebLayout = (LinearLayout) findViewById(R.id.text_officialweb);
		weiboLayout = (LinearLayout) findViewById(R.id.txtWeibo);
		weixinLayout = (LinearLayout) findViewById(R.id.txtItemWeiXin);
		versionText = (TextView) findViewById(R.id.txtAppVer);
		appUpdateLayout = (LinearLayout) findViewById(R.id.appUpdate);
        // The label reads "Ver: " followed by the version name from AppContextHolder.
        versionText.setText("Ver: "+ AppContextHolder.getVersionName(this));

		officialWebLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		appUpdateLayout.setOnClickListener(this);
		StatusBarUtil.setLightStatusBar(this, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the checker created in onClick, so it relies on the update row
		// having been tapped first.
		appUpdater.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_officialweb:
			openOfficialWebsite();
			AnalyticsTracker.onEvent("c_set_set_aboutus_officewebsite");
			break;

		case R.id.txtWeibo:
			openWeibo();
			AnalyticsTracker.onEvent("c_set_set_aboutus_weibo");
			break;

		case R.id.txtItemWeiXin: {
			// Copies the aboutWeiXinName string to the clipboard, confirms with a long toast, then
			// shows a DialogHelper2 dialog.
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(getString(R.string.aboutWeiXinName)); //将内容放入粘贴管理器
			Toast.makeText(getApplicationContext(), R.string.copyWeiXingName, Toast.LENGTH_LONG).show();
			new DialogHelper2.Builder(this).setOnClickListener(new DialogInterface.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(DialogInterface dialogInterface, int i) {
					// The dialog is dismissed only when it exists and ActivityStack does not
					// report finishing.
					if(null != dialogInterface && !(ActivityStack.getInstance().isFinishing())){
						dialogInterface.dismiss();
					}
					SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
				}
			}).create().show();
			AnalyticsTracker.onEvent("c_set_set_aboutus_weixin");
		}
			break;

		case R.id.appUpdate:
			// The load dialog is shown before the checker starts; the listener hides it only when
			// onCheckFinished reports true, so a false report leaves it showing.
			showLoadDialog(false);
			appUpdater = new AppUpdateChecker(this, new AppUpdateChecker.AppUpdateListener() {
                @Override
                public void onCheckFinished(boolean isComplete) {
                    if (isComplete) {
                        hideLoadDialog();
                    }
                }
            });
			AnalyticsTracker.onEvent("c_set_set_aboutus_update");
			break;

		default:
			break;
		}
		// Runs after every branch, including ids the switch does not handle.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
