/*
 * Base activity that reports app state to UIClient. onResume dispatches running (when
 * AppStateUtils says the app is running) and then onresume, except when there is no current user
 * or the user id is 0 or 199999999. onPause schedules a check 3000 ms later on ActivityStack's
 * handler, which dispatches background and/or home. It also offers toast helpers, keyboard hiding
 * and a network check, and it forwards activity results to UMShareAPI.
 */
package com.fenvatia.scale.ui.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.UIClient;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import toast.ToastUtil;

import unnamed.AppStateUtils;
import logging.DebugLogger;

public class FenvatiaBasicActivity extends YmBasicActivity {

    public static final int PROGRESS_DIALOG_CONNECTING = 1000;

    public static final String FROM_KEY = "from";

    /**
     * The two checks are independent, so a single run can dispatch both background and home, or
     * neither.
     */
    Runnable appStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (AppStateUtils.isAppInBackground(getApplicationContext())) {
                UIClient.getInstance().dispatchAppState(UIClient.AppState.background);
            }
            if (ActivityStack.getInstance().isAtHome()) {
                UIClient.getInstance().dispatchAppState(UIClient.AppState.home);
            }
        }
    };

    /**
     * toast显示.
     *
     * @param id strId
     */
    public void showToast(int id) {
        if (isFinishing()) {
            return;
        }

        ToastUtil.show(id, this);
    }

    /**
     * toast显示.
     *
     * @param text
     */
    public void showToast(String text) {
        if (isFinishing()) {
            return;
        }

        ToastUtil.show(text, this);
    }

    /**
     * Uses the window token of the currently focused view. If nothing has focus, the keyboard is
     * left as it is.
     */
    public void hiddenKeyBoard() {

        View view = getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * toast显示.
     *
     * @param text
     * @param time
     */
    public void showToast(String text, int time) {
        // Only LENGTH_SHORT goes through ToastUtil and its isFinishing guard. Any other value, for
        // example LENGTH_LONG, builds a Toast on the base context directly and shows it even while
        // finishing.
        if (time == Toast.LENGTH_SHORT) {
            showToast(text);
        } else {
            Toast.makeText(getBaseContext(), text, time).show();
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For a null user, a user id of 0 or a user id of 199999999, onResume returns before any
        // app state is dispatched. For those users, only onPause still reports state.
        if (UserManager.getInstance().getCurrentUser() == null || UserManager.getInstance().getCurrentUser().getUserId() == 0 || UserManager.getInstance()
                .getCurrentUser().getUserId() == 199999999) {
            DebugLogger.Companion.log("isMainActivity onResume！！！return！！！");
            return;
        }

        // running is dispatched before onresume, so listeners see the two states in that order.
        checkIsRunning(getApplicationContext());
        UIClient.getInstance()
                .dispatchAppState(UIClient.AppState.onresume);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scheduleAppStateCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Check the app state a few seconds after pausing
    private void scheduleAppStateCheck() {
        // The pending runnable is removed before posting again. Repeated pauses within 3000 ms
        // therefore leave at most one pending check for this activity, timed from the latest
        // pause.
        ActivityStack.getInstance()
                .getHandler()
                .removeCallbacks(appStateRunnable);
        ActivityStack.getInstance()
                .getHandler()
                .postDelayed(appStateRunnable, 3000);
    }

    public void checkIsRunning(Context context) {
        boolean isRunning = AppStateUtils.isAppRunning(context);

        if (isRunning) {

            UIClient.getInstance()
                    .dispatchAppState(UIClient.AppState.running);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to UMShareAPI, so that SDK receives results from screens it
        // started from this activity.
        UMShareAPI.get(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public boolean isConntNetWork() {
        // Delegates to NetworkChecker with this activity as the context.
        return NetworkChecker.isNetworkConnected(this);
    }

}
