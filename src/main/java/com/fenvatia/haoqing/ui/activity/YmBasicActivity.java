/*
 * Base for the app's screens. It registers each activity with ActivityStack on create, removes it
 * on destroy and reports resume and stop to it. It keeps two flags: isActive, true between
 * onResume and onPause, and mStateEnable, true from onResume until onSaveInstanceState. One lazily
 * created loading dialog is shared by the show, progress, success, fail and hide helpers, and it
 * is dismissed on destroy. On API 26 a translucent or floating activity must not hold a fixed
 * orientation, so onCreate clears it by reflection and resetScreenLayoutParams skips the request.
 */
package com.fenvatia.haoqing.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.socialize.UMShareAPI;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;

import jaldelio.JaldeLio;

import weighing.WeighingCallbacks;

import fold.FoldUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.fenvatia.base.common.notch.NotchManager;

import com.fenvatia.haoqing.ui.ActivityStack;

public abstract class YmBasicActivity extends AppCompatActivity implements WeighingCallbacks, ActiveStateAware {

    private boolean isActive = false;
    private boolean mStateEnable = false;
    private static final String TAG = "YmBasicActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both reflective steps run before super.onCreate, and only on API 26; on other levels
        // neither is touched.
        if ((Build.VERSION.SDK_INT == 26) && checkTranslucentOrFloating()) {
            // On API 26, clear the fixed orientation of translucent or floating activities
            fixOrientation();
            Log.d(TAG, "oncreate isTranslucentOrFloating");
        }

        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityStack.getInstance().addActivity(this);
        // A subclass that returns false from supportNotchScreen skips notch adaptation.
        if (supportNotchScreen()) {
            NotchManager.getInstance().adaptNotch(this);
        }
        Log.d(TAG, "onCreate:" + this);
    }

    /**
     * support notch screen, override it, return false!
     *
     * @return true, notch screen; false not
     */
    public boolean supportNotchScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        Log.d(TAG, "onDestroy:" + this);
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        hideLoadDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        // Raised before super.onResume, so code running within the base resume already sees it as
        // true.
        mStateEnable = true;
        super.onResume();
        isActive = true;
        ActivityStack.getInstance().onActivityResumed(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared before the base class saves state; until the next onResume the flag reports that
        // state has been saved.
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityStack.getInstance().onActivityStopped();
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, so the share library receives results from
        // flows it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public String getTag() {
        Log.d("tag", "getSimpleName:" + getClass().getSimpleName());
        return getClass().getSimpleName();
    }

    public void showToast(int id) {
        // Toasts are skipped once the activity is finishing.
        if (isFinishing())
            return;
        JaldeLio.INSTANCE.makeShortToast(id);
    }

    public void showToast(String msg) {
        if (isFinishing())
            return;
        JaldeLio.INSTANCE.makeShortToast(msg);
    }

    public void showToastL(String msg) {
        if (isFinishing())
            return;
        JaldeLio.INSTANCE.makeLongToast(msg);
    }

    public <T extends View> T findView(int resId) {
        return super.findViewById(resId);
    }

    /** loadDialog包含进度提示操作 */
    private BaseActivityLoadingDialog ymDialogLoading;

    /**
     * 显示进度框
     */
    public void showLoadDialog(boolean cancelable) {
        try {
            // Created on first use and then reused; it is dismissed and shown again, so a call
            // while it is already showing re-shows it. Failures are only logged.
            if (ymDialogLoading == null) {
                ymDialogLoading = new BaseActivityLoadingDialog(this);
            }
            ymDialogLoading.dismiss();
            ymDialogLoading.showLoading();
        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }
    }

    public void showLoadDialogProgress(int progress) {
        // The progress, success and fail helpers act only on a dialog that already exists, so
        // showLoadDialog or setLoadDialogPrefix must have created it first.
        if (ymDialogLoading != null && !this.isFinishing()) {
            ymDialogLoading.setProgress(progress);
        }
    }

    public void showLoadDialogSuccess(String content) {
        if (ymDialogLoading != null && !this.isFinishing()) {
            ymDialogLoading.showLoadSuccess(content);
        }
    }

    public void showLoadDialogFail(String content) {
        if (ymDialogLoading != null && !this.isFinishing()) {
            ymDialogLoading.showLoadFail(content);
        }
    }

    /**
     * 关闭进度框
     */
    public void hideLoadDialog() {
        // Dismissal is skipped when no dialog is showing.
        if (isShowLoadDialog()) {
            try {
                ymDialogLoading.dismiss();
            } catch (Exception e) {
                Log.e("", "" + e.toString());
            }
        }
    }

    /**
     * 是否显示进度框
     */
    public boolean isShowLoadDialog() {
        return ymDialogLoading != null && ymDialogLoading.isShowing();
    }

    public void setLoadDialogPrefix(String prefix){
        try {
            // Creates the dialog without showing it, so the prefix can be set before the first
            // showLoadDialog.
            if (ymDialogLoading == null) {
                ymDialogLoading = new BaseActivityLoadingDialog(this);
            }
            ymDialogLoading.setLoadingTextPrefix(prefix);
        } catch (Exception e) {
            Log.e(getTag(), "设置加载弹窗前缀" + e.getMessage());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change reapplies orientation: free rotation when FoldUtil reports a
        // tablet activity, portrait otherwise.
        resetScreenLayoutParams(FoldUtil.isTabletActivity(this));
    }

    public final boolean fixOrientation() {
        try {
            Log.d(TAG, "fixOrientation start");
            // Reaches Activity's private mActivityInfo and sets screenOrientation to -1, the
            // unspecified orientation, which drops the fixed one. It returns false if the field
            // can't be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            Log.d(TAG, "fixOrientation end");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean checkTranslucentOrFloating() {
        boolean result = false;
        try {
            Log.d(TAG, "oncreate isTranslucentOrFloating check!");
            // Calls the hidden ActivityInfo.isTranslucentOrFloating with the theme's internal
            // Window attributes. Any reflection failure leaves the result false, so the activity
            // is treated as opaque.
            TypedArray ta = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get((Object) null));
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
            m.setAccessible(true);
            result = (Boolean) m.invoke((Object) null, new Object[]{ta});
            ta.recycle();
            m.setAccessible(false);
            Log.d(TAG, "oncreate isTranslucentOrFloating result:" + result);
        } catch (Exception e) {
            Log.d(TAG, "oncreate isTranslucentOrFloating e:" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }


    public void resetScreenLayoutParams(boolean isAutoOrientation) {
        // Same check as in onCreate; on API 26 a translucent or floating activity never has its
        // orientation requested.
        if ((Build.VERSION.SDK_INT == 26) && checkTranslucentOrFloating()) {
            // Translucent or floating activities on API 26 keep their orientation
            Log.e(TAG, "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        if (isAutoOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public View getWeighingView() {
        // By default there is no weighing view, and weighing events are reported as not handled.
        return null;
    }

    @Override
    public boolean handleWeighing() {
        return false;
    }
}
