/*
 * Shows the About screen: the app version, links to the official site, a Weibo page and the ICP
 * record page, a copy of the WeChat account name, and an in-app update check. onCreate binds the
 * views and routes all their clicks to this activity's onClick, which dispatches by view id and
 * reports the click to analytics. The update row creates an UpdateCheckPresenter and keeps it in a
 * field, because onActivityResult passes every activity result on to it.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.component.YmDialogWeiXin;
import com.fenvatia.haoqing.logic.httpmanager.appupdate.UpdateCheckPresenter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.R;

import jaldelio.JaldeLio;

import app.routing.WebViewNavigator;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;
import app.util7.DisplayUtils;

import device.AndroidUtils;

/**
 * 关于我们界面.
 */

public class AboutUsActivity extends FenvatiaBaseActivity implements View.OnClickListener {
    private final String TAG = "AboutUsActivity";
    // 官方网站
    private LinearLayout officialWebLayout;
    // 新浪微博
    private LinearLayout weiboLayout;
    // 微信公众号
    private LinearLayout weixinLayout;
    private LinearLayout spareLayout;
    // 版本号
    private TextView versionText;
    // 检测更新.
    private LinearLayout appUpdateLayout;
    // APP检测更新用.
    private UpdateCheckPresenter appUpdateHelper;
    /**
     * icp备案
     */
    private View icpRecordationView;


    @Override
    public void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the update helper assigned in onClick.
        appUpdateHelper.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        officialWebLayout = (LinearLayout) findViewById(R.id.text_officialweb);
        weiboLayout = (LinearLayout) findViewById(R.id.txtWeibo);
        weixinLayout = (LinearLayout) findViewById(R.id.txtItemWeiXin);
        versionText = (TextView) findViewById(R.id.txtAppVer);
        appUpdateLayout = (LinearLayout) findViewById(R.id.appUpdate);
        icpRecordationView = findView(R.id.icp_recordation);
        // The version label is the version name with a "Ver: " prefix.
        versionText.setText("Ver: " + AndroidUtils.getVersionName(AboutUsActivity.this));
        officialWebLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        appUpdateLayout.setOnClickListener(this);
        icpRecordationView.setOnClickListener(this);
        StatusBarUtils.setFullScreenTransparent(this,true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When the helper declines this view id, the click is still reported to analytics but no
        // action runs; every other path reports it once at the end of the method.
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.text_officialweb:
                openOfficialWeb();
                break;
            case R.id.txtWeibo:
                openWeibo();
                break;
            case R.id.txtItemWeiXin:
                // Copies the account name to the clipboard, confirms with a toast, then shows the
                // WeChat dialog.
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager.setText(getString(R.string.aboutWeiXinName));
                JaldeLio.INSTANCE.makeToast(R.string.copyWeiXingName);
                YmDialogWeiXin.Builder builder = new YmDialogWeiXin.Builder(AboutUsActivity.this);
                builder.setListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed only when it is non-null and the top activity is
                        // not finishing; the tap is tracked either way.
                        if (dialog != null&& !ActivityStack.getInstance().isTopActivityFinishing()) {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create().show();

                break;
            case R.id.appUpdate:
                // The loading dialog shows first and is hidden when the callback reports that no
                // update is in progress.
                showLoadDialog(false);
                // A new presenter replaces the previous one on each tap; the field has to hold it
                // because onActivityResult forwards results to it.
                appUpdateHelper = new UpdateCheckPresenter(AboutUsActivity.this, new UpdateCheckPresenter.UpdateCallback() {
                    @Override
                    public void onResult(boolean isStartUpdate) {
                        if (!isStartUpdate) {
                            hideLoadDialog();
                        }
                    }
                });
                break;
            case R.id.icp_recordation:
                // icp备案板块
                WebViewNavigator.openMain(this, "https://beian.miit.gov.cn/");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开微博.
     */
    private void openWeibo() {
        DisplayUtils.openWeb(AboutUsActivity.this, "http://m.weibo.cn/u/1000000001", 0);
    }

    /**
     * 打开官方网址.
     */
    private void openOfficialWeb() {
        DisplayUtils.openWeb(AboutUsActivity.this, "https://www.vendor.example/m/index.html?s=android", 0);
    }

}
