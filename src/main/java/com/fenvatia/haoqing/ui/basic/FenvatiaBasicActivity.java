/*
 * Base activity that reports app state changes to UIClient. On resume it signals onresume, and
 * also running when the app is active on the main screen. On pause it schedules a check three
 * seconds later that can signal background or home. It also skips toasts while finishing and
 * forwards activity results to the UMeng share SDK.
 */
package com.fenvatia.haoqing.ui.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ble.ForegroundChecker;

import com.umeng.socialize.UMShareAPI;
import com.fenvatia.haoqing.ui.UIClient;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import app.devicecontrol.ScaleCheckLogger;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import jaldelio.JaldeLio;

public class FenvatiaBasicActivity extends YmBasicActivity {


    public static final String FROM_KEY = "from";

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void showToast(int res) {
        if (isFinishing()) {
            return;
        }
        JaldeLio.INSTANCE.makeShortToast(res);
    }

    @Override
    public void showToast(String text) {
        if (isFinishing()) {
            return;
        }
        JaldeLio.INSTANCE.makeShortToast(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results must reach UMShareAPI after the superclass call, or UMeng share and
        // authorization flows started from this activity get no callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        postStateCheck();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns before any UIClient notification when there is no current user, or the user's id
        // is 0 or 199999999. Such sessions never report onresume or running.
        if (UserInfoUtil.getInstance().getCurrentUser() == null || UserInfoUtil.getInstance().getCurrentUser().getUserId() == 0
                || UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            ScaleCheckLogger.INSTANCE.logInfo("isMainActivity onResume！！！return！！！");
            return;
        }
        // The running check comes before the onresume notification, so UIClient sees running first
        // when both apply.
        checkIsRunning(getApplicationContext());
        UIClient.getInstance().notifyState(UIClient.AppState.onresume);
    }

    public void checkIsRunning(Context application) {
        if (ForegroundChecker.isActiveOnMain(application)) {
            UIClient.getInstance().notifyState(UIClient.AppState.running);
        }
    }

    /**
     * Posted on the ActivityStack handler by postStateCheck. The two checks are independent, so
     * one run can report background and then home.
     */
    public Runnable stateCheckTask = new Runnable() {
        @Override
        public void run() {
            if (ForegroundChecker.isActiveUnlocked(getApplicationContext())) {
                UIClient.getInstance().notifyState(UIClient.AppState.background);
            }
            if (ActivityStack.getInstance().isAtHome()) {
                UIClient.getInstance().notifyState(UIClient.AppState.home);
            }
        }
    };

    // Re-checks the app state a few seconds after the activity pauses
    public final void postStateCheck() {
        // Removing the pending task first makes repeated pauses collapse into one check. For
        // example, pauses at 0 s and 2 s give a single run at 5 s instead of runs at 3 s and 5 s.
        ActivityStack.getInstance().getHandler().removeCallbacks(stateCheckTask);
        ActivityStack.getInstance().getHandler().postDelayed(stateCheckTask, 3000);
    }
}
