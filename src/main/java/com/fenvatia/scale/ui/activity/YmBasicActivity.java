/*
 * Base activity that provides a shared loading dialog, page analytics, an active flag and
 * ActivityStack registration. showLoadDialog or setLoadDialogPrefix creates the dialog on first
 * use; the fail, progress and success methods act only once it exists and the activity is not
 * finishing. onCreate adds the activity to ActivityStack, and onDestroy removes it and dismisses
 * the dialog. onResume and onPause toggle isActive and bracket page analytics keyed by the simple
 * class name. On Android 8.0, a translucent or floating activity has its orientation reset by
 * reflection before super.onCreate.
 */
package com.fenvatia.scale.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.YmDialogLoading;
import com.fenvatia.scale.ui.weight.WeighingHost;
import com.fenvatia.utils.common.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 基础Activity：加载弹窗、页面统计及活动状态
 */
public abstract class YmBasicActivity extends AppCompatActivity implements WeighingHost, ActiveAware {
    private static final String TAG = "YmBasicActivity + wenny";

    private YmDialogLoading ymDialogLoading;

    /**
     * True from onResume until the next onPause.
     */
    private boolean isActive = false;

    /**
     * Set true on resume and false once instance state is saved, so subclasses can tell whether
     * state has been saved since the last resume.
     */
    private boolean mStateEnable = false;

    /**
     * 泛型的findViewById
     */
    public <T extends View> T $(int id) {
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        return (T) super.findViewById(id);
    }

    /**
     * 隐藏通用进度条
     */
    public void hideLoadDialog() {
        // Skipped when no dialog is showing. Dismiss errors are logged, not thrown.
        if (isShowLoadDialog()) {
            try {
                ymDialogLoading.dismiss();
            } catch (Exception e) {
                Log.e("", "" + e.toString());
            }
        }
    }

    /**
     * 是否显示进度条
     */
    public boolean isShowLoadDialog() {
        return ymDialogLoading != null && ymDialogLoading.isShowing();
    }

    /**
     * 显示加载框
     */
    public void showLoadDialog(boolean isDisabled) {
        try {
            if (ymDialogLoading == null) {
                ymDialogLoading = new YmDialogLoading(this);
            }
            // Dismissing first means a repeated call restarts the loading state instead of
            // stacking dialogs.
            ymDialogLoading.dismiss();
            ymDialogLoading.showLoading();
        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }
    }

    /**
     * 显示提示框失败信息
     */
    public void showLoadDialogFail(String info) {
        // Does nothing if no dialog has been created yet.
        if (ymDialogLoading != null && !isFinishing())
            ymDialogLoading.showFail(info);
    }

    /**
     * 显示进度
     */
    public void showLoadDialogProgress(int progress) {
        if (ymDialogLoading != null && !isFinishing())
            ymDialogLoading.showProgress(progress);
    }

    /**
     * 显示成功信息
     */
    public void showLoadDialogSuccess(String info) {
        if (ymDialogLoading != null && !isFinishing())
            ymDialogLoading.showSuccess(info);
    }

    /**
     * Returns the simple class name, for example "LoginActivity" for a subclass of that name.
     * Anonymous subclasses have an empty simple name, so onResume and onPause skip page analytics
     * for them.
     */
    public String getTag() {
        Log.d("tag", "getSimpleName:" + getClass().getSimpleName());
        return getClass().getSimpleName();
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通过反射将屏幕方向重置为未指定
     *
     * @return 是否修改成功
     */
    private boolean fixOrientation() {
        try {
            Log.d("owen", "fixOrientation start");
            // Reads the private framework field mActivityInfo. If the field is missing or
            // inaccessible, the orientation is unchanged and false is returned.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            Log.d("owen", "fixOrientation end");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过反射判断当前Activity是否为透明或浮动主题
     *
     * @return true:透明; false:不透明
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            Log.d("owen", "oncreate isTranslucentOrFloating check!");
            // Reads the internal Window styleable array by reflection. Any failure returns false,
            // so the orientation reset is skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
            Log.d("owen", "oncreate isTranslucentOrFloating result:" + result);
        } catch (Exception e) {
            Log.d("owen", "oncreate isTranslucentOrFloating e:" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 上透明或浮动的Activity先重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
            Log.d("owen", "oncreate isTranslucentOrFloating");
        }
        super.onCreate(savedInstanceState);
        // Every subclass window gets a transparent background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityStack.getInstance().addActivity(this);
        Log.d(TAG, "onCreate:" + this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        Log.d(TAG, "onDestroy:" + this);
        hideLoadDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        if (StringUtils.isNotEmpty(getTag())) {
            MobclickAgent.onPageEnd(getTag());
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so isStateEnable is already true while resume callbacks run.
        mStateEnable = true;
        super.onResume();
        isActive = true;
        ActivityStack.getInstance().onActivityResumed(this);
        if (StringUtils.isNotEmpty(getTag())) {
            MobclickAgent.onPageStart(getTag());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells ActivityStack that an activity stopped; the activity itself is not passed.
        ActivityStack.getInstance().onActivityStopped();
    }

    /**
     * 手动设置加载提示词
     */
    public void setLoadDialogPrefix(String showTxt) {
        try {
            // Creates the dialog if needed, so the prefix applies to the next showLoadDialog.
            if (ymDialogLoading == null) {
                ymDialogLoading = new YmDialogLoading(this);
            }
            ymDialogLoading.setPrefix(showTxt);
        } catch (Exception e) {
            Log.e(getTag(), "设置加载弹窗前缀" + e.getMessage());
        }
    }

    @Override
    public View getWeighingView() {
        // WeighingHost defaults: no weighing view, and handleWeighing returns false. Subclasses
        // can override both.
        return null;
    }

    @Override
    public boolean handleWeighing() {
        return false;
    }

}
