/*
 * Opens the weekly report as a web page inside a NativeWebFragment. onCreate styles the activity,
 * sets its layout, marks the weekly report as read, asks the account manager to refresh user info,
 * and then places the fragment into R.id.content.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.AppConfig;
import com.fenvatia.scale.common.ActivityStyleUtil;
import com.fenvatia.scale.logic.bean.report.WeekDataHelper;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.activity.main.NativeWebFragment;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

import java.util.Random;

public class WeekReportActivity extends FenvatiaBaseActivity {
    private static final String TAG = "WeekReportActivity";
    private NativeWebFragment fragment;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStyleUtil.applyStyle(this);
        setContentView(R.layout.activity_week_report);


        AppConfig.setWeekReportUnread(Boolean.valueOf(false));
        AccountLogicManager.getInstance().refreshUserInfo();
        
        
        setupWebFragment();
    }
	
	
    private void setupWebFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = new NativeWebFragment();
        
        // The query is t= followed by a random number from 0 to 99, with the helper's week data
        // appended directly and no separator between them, e.g. t=42 followed by whatever
        // getWeekData returns.
        String url = "https://sq.vendor.example/weekly/index.html?t=" + new Random().nextInt(100) + new WeekDataHelper(MainApplication.mContext).getWeekData();
        fragment.setUrl(url);
        
        ft.replace(R.id.content, fragment);
        
        // Does not throw if the activity state was already saved, but the transaction may then be
        // lost.
        ft.commitAllowingStateLoss();
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
