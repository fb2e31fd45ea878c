/*
 * Shows a screen that guides the user through notification and background-running permissions and
 * shows device-specific guide images. createPresenter stores the presenter, and onCreate binds the
 * views and calls presenter.init, whose server reply comes back through refreshImageData. Each
 * onResume re-reads notification state and the BgRunPermissionHelper flags and repaints the
 * notification row, the background-run row and the unlimited-run texts. When no permission state
 * is stored for the user, onResume opens notification settings, and the next onStop stores "1" so
 * later resumes skip that jump. Row clicks route to the matching system settings screen or to a
 * confirm dialog.
 */
package com.fenvatia.haoqing.running.activity.setting.premission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.databinding.RunActivityPremissionBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import app.dialog.BaseDialogFragment;
import app.dialog2.ConfirmCallback;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import logging.Logger;

import app.logging.FileLogger;

import java.util.List;

import jalderio.JaldeRioConfig;

import permission.BgRunPermissionHelper;
import app.util2.NetworkUtil;

import running.RunningConfig;

import app.persistence.RunSettingCache;

import app.dialog2.BottomTipDialog;

import app.date.DensityUtils;
import app.date.StringUtil;

/**
 * The route path lets other modules open this screen by path through the router instead of calling
 * to().
 */
@Route(path = "/runmodule/activity/runpremission")
public class RunPremissionActivity extends BaseMVPViewBindingActivity<RunPremissionPresenter, RunActivityPremissionBinding> implements PremissionContract.PremissionView, View.OnClickListener {
    public ImageView bgnolimitNextButton;
    public TextView bgnolimitText;
    public TextView bgrunText;
    public ImageView bgrunNextButton;
    public LinearLayout devicesSettingLayout;
    /**
     * Set before the importance dialog is shown and cleared by its dismiss listener, so repeated
     * clicks cannot stack dialogs.
     */
    public boolean importanceDialogShowing;
    public TextView nolimitDescText;
    public RelativeLayout nolimitTitleLayout;
    public TextView nolimitTitleText;
    public TextView whiteText;
    public ImageView whiteNextButton;
    /**
     * Cached in onResume and read by onClick, so tapping the notification row does nothing when
     * notifications were already on at the last resume.
     */
    public boolean notificationEnabled;
    public RunPremissionPresenter presenter;
    public RelativeLayout whiteLayout;
    public RelativeLayout bgrunLayout;
    public RelativeLayout bgnolimitLayout;
    // False while the permission guide state still has to be saved in onStop
    public boolean shouldPromptOnResume = true;

    /**
     * Copies the binding's views into fields and makes this activity the click listener for the
     * three rows; it must run before onResume paints those fields and before the presenter adds
     * images to devicesSettingLayout.
     */
    private void initView() {
        this.whiteLayout = ((RunActivityPremissionBinding) getBinding()).runWhiteLayout;
        this.bgrunLayout = ((RunActivityPremissionBinding) getBinding()).runBgrunLayout;
        this.bgnolimitLayout = ((RunActivityPremissionBinding) getBinding()).runBgnolimitLayout;
        this.nolimitTitleLayout = ((RunActivityPremissionBinding) getBinding()).runNolimitTitlelayout;
        this.nolimitDescText = ((RunActivityPremissionBinding) getBinding()).runNolimitDescTextview;
        this.nolimitTitleText = ((RunActivityPremissionBinding) getBinding()).runNolimitTitleTextview;
        this.whiteText = ((RunActivityPremissionBinding) getBinding()).runWhiteTv;
        this.bgrunText = ((RunActivityPremissionBinding) getBinding()).runBgrunTv;
        this.bgnolimitText = ((RunActivityPremissionBinding) getBinding()).runBgnolimitTv;
        this.whiteNextButton = ((RunActivityPremissionBinding) getBinding()).runWhiteNextbtn;
        this.bgrunNextButton = ((RunActivityPremissionBinding) getBinding()).runBgrunNextbtn;
        this.bgnolimitNextButton = ((RunActivityPremissionBinding) getBinding()).runBgnolimitNextbtn;
        this.devicesSettingLayout = ((RunActivityPremissionBinding) getBinding()).runDevicesSettingLayout;
        this.whiteLayout.setOnClickListener(this);
        this.bgrunLayout.setOnClickListener(this);
        this.bgnolimitLayout.setOnClickListener(this);
    }

    /**
     * Returns without starting anything when JaldeRioConfig.showOfflineToastIfNeeded reports true;
     * otherwise it starts the activity from the given context.
     */
    public static void to(Context context) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(context)) {
            return;
        }
        Intent intent = new Intent(context, RunPremissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only logs when request code 1000 returns RESULT_OK; no state changes here, because the rows
     * are repainted in onResume once the user comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (1000 == requestCode && RESULT_OK == resultCode) {
            Logger.error("morgan:onActivityResult requestCode:" + requestCode + " : resultcode:" + resultCode);
        }
    }

    /**
     * Clicks repeated too fast on the same view are dropped, though they are still reported to
     * click tracking. Each row opens settings only for the first flag that applies. The
     * background-run row shows the importance dialog when the device is unrestricted, blocks
     * auto-start or blocks notifications, and otherwise opens high-power or restricted settings.
     * When none of these flags is set, the tap has no effect.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (TouchAreaHelper.isRapidRepeat(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.run_white_layout) {
            if (!this.notificationEnabled) {
                NetworkUtil.openNotificationSettings(getActivity());
            }
        } else if (view.getId() == R.id.run_bgrun_layout) {
            if (BgRunPermissionHelper.isUnrestricted() || BgRunPermissionHelper.isAutoStartBlocked() || BgRunPermissionHelper.isNotificationBlocked()) {
                showImportanceDialog();
            } else if (BgRunPermissionHelper.isHighPowerMode()) {
                BgRunPermissionHelper.openHighPowerSettings(getActivity());
            } else if (BgRunPermissionHelper.isRestrictedMode()) {
                BgRunPermissionHelper.openRestrictedSettings(getActivity());
            }
        } else if (view.getId() == R.id.run_bgnolimit_layout) {
            if (BgRunPermissionHelper.isUnrestricted()) {
                BgRunPermissionHelper.openUnlimitedSettings(getActivity());
            } else if (BgRunPermissionHelper.isHighPowerMode()) {
                BgRunPermissionHelper.openHighPowerSettings(getActivity());
            }
        }
        // Click tracking runs on both exits of this method, the early rapid-repeat return and the
        // normal path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Keeps a reference in the presenter field, because onCreate calls presenter.init through that
     * field rather than through the value returned here.
     */
    @Override
    public RunPremissionPresenter createPresenter() {
        RunPremissionPresenter runPremissionPresenter = new RunPremissionPresenter(this);
        this.presenter = runPremissionPresenter;
        return runPremissionPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Offline checks finish the activity before any view is bound or any request is made.
        if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }
        // The status bar is made transparent with the light-mode setting, and the root view gets
        // padding so its content starts below the bar.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        StatusBarUtils.applyStatusBarPadding(getBinding().getRoot());
        // initView comes before presenter.init because the presenter's reply writes into
        // devicesSettingLayout.
        initView();
        this.presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs every time the user comes back, including after returning from a system settings
     * screen, so all row states are recomputed here instead of once in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isNotificationEnabled = NetworkUtil.isNotificationEnabled(getContext());
        this.notificationEnabled = isNotificationEnabled;
        if (isNotificationEnabled) {
            updateWhiteState(true);
        } else {
            updateWhiteState(false);
        }
        // The background-run row counts as opened only when all five helper flags are false; any
        // single true flag, for example high-power mode alone, shows it as not yet set.
        updateBgrunState(!(BgRunPermissionHelper.isUnrestricted() || BgRunPermissionHelper.isAutoStartBlocked() || BgRunPermissionHelper.isNotificationBlocked() || BgRunPermissionHelper.isHighPowerMode() || BgRunPermissionHelper.isRestrictedMode()));
        // Unrestricted shows the unlimited title and description. High-power mode only replaces
        // their texts and leaves their visibility as it was. Every other case hides them.
        if (BgRunPermissionHelper.isUnrestricted()) {
            setNolimitVisible(true);
        } else if (BgRunPermissionHelper.isHighPowerMode()) {
            setHighPowerText(getString(R.string.run_hightpower), getString(R.string.run_hightpower_desc));
        } else {
            setNolimitVisible(false);
        }
        int userId = RunningConfig.getUserInfo().getUserId();
        // First visit for this user: open the notification settings directly
        if (StringUtil.isNullOrEmpty(RunSettingCache.RunPathCache.getPremissionState(getApplicationContext(), userId))) {
            // Clearing this flag makes the next onStop store the permission state, so the
            // automatic jump below is tied to the empty-state case only.
            this.shouldPromptOnResume = false;
            if (!this.notificationEnabled) {
                NetworkUtil.openNotificationSettings(getActivity());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores "1" for the current user and restores the flag, so after the first visit's onStop
        // the stored state is non-empty and onResume no longer opens notification settings by
        // itself.
        if (!this.shouldPromptOnResume) {
            this.shouldPromptOnResume = true;
            RunSettingCache.RunPathCache.setPremissionState(getApplicationContext(), RunningConfig.getUserInfo().getUserId(), "1");
        }
    }

    /**
     * Opened shows the row as selected with the already-opened text in the muted color and hides
     * the arrow (8 is View.GONE). Not opened shows the setting prompt in green with the arrow
     * visible (0 is View.VISIBLE).
     */
    public final void updateBgrunState(boolean opened) {
        if (opened) {
            this.bgrunLayout.setSelected(true);
            this.bgrunText.setText(getResources().getString(R.string.run_had_opened));
            this.bgrunText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10));
            this.bgrunNextButton.setVisibility(8);
            return;
        }
        this.bgrunLayout.setSelected(false);
        this.bgrunText.setText(getResources().getString(R.string.run_setting_title));
        this.bgrunText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.bg_check_green));
        this.bgrunNextButton.setVisibility(0);
    }

    /**
     * Adds one 150 by 275 dp image view with a 5 dp right margin for each non-empty URL, skipping
     * null or empty entries. Three URLs with one empty therefore add two images. Views are only
     * appended here, so a second call adds to the ones already shown.
     */
    @Override
    public void refreshImageData(List<String> list) {
        for (String imageUrl : list) {
            if (!StringUtil.isNullOrEmpty(imageUrl)) {
                ImageDraweeView imageDraweeView = new ImageDraweeView(getContext());
                int imageWidth = DensityUtils.dp2px(getContext(), 150.0f);
                int imageHeight = DensityUtils.dp2px(getContext(), 275.0f);
                imageDraweeView.loadImage(imageUrl);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 5.0f);
                this.devicesSettingLayout.addView(imageDraweeView, layoutParams);
            }
        }
    }

    /**
     * Same selected, text and arrow switching as updateBgrunState, for the notification row; the
     * opened state uses a text color parsed from a hex literal.
     */
    public final void updateWhiteState(boolean opened) {
        if (opened) {
            this.whiteLayout.setSelected(true);
            this.whiteText.setTextColor(Color.parseColor("#c2c4c8"));
            this.whiteText.setText(getResources().getString(R.string.run_had_into));
            this.whiteNextButton.setVisibility(8);
            return;
        }
        this.whiteLayout.setSelected(false);
        this.whiteText.setText(getResources().getString(R.string.run_setting_title));
        this.whiteText.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.bg_check_green));
        this.whiteNextButton.setVisibility(0);
    }

    /**
     * The flag check and set make this a no-op while a dialog from an earlier call is still shown.
     */
    public void showImportanceDialog() {
        if (this.importanceDialogShowing) {
            return;
        }
        this.importanceDialogShowing = true;
        BaseDialogFragment importanceDialog = BottomTipDialog.newWithDismissListener(null, false, 0, false, ResourceUtils.getString(R.string.run_data_importance), null, ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.permission_granted_confirm), ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.permission_granted_cancel), 17, true, true, false, true, new ConfirmCallback() {
            @Override
            public final void onConfirm() {
                try {
                    if (BgRunPermissionHelper.isUnrestricted()) {
                        BgRunPermissionHelper.openUnrestrictedImportanceSettings(RunPremissionActivity.this.getActivity());
                        return;
                    }
                    if (BgRunPermissionHelper.isAutoStartBlocked()) {
                        BgRunPermissionHelper.openAutoStartImportanceSettings(RunPremissionActivity.this.getActivity());
                        return;
                    }
                    if (BgRunPermissionHelper.isNotificationBlocked()) {
                        BgRunPermissionHelper.openNotificationImportanceSettings(RunPremissionActivity.this.getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null, false, new BaseDialogFragment.DismissListener() {
            @Override
            public final void onDismissEvent() {
                RunPremissionActivity.this.importanceDialogShowing = false;
            }
        });
        // Checked after the dialog is built so a finishing activity never shows it.
        if (getActivity().isFinishing()) {
            return;
        }
        FileLogger.error("jamie", "showImportanceDialog。。。。");
        importanceDialog.show(getSupportFragmentManager(), "showImportanceDialog");
    }

    /**
     * Reuses the unlimited-run title and description views for the high-power texts.
     */
    public final void setHighPowerText(String title, String desc) {
        this.nolimitTitleText.setText(title);
        this.nolimitDescText.setText(desc);
    }

    /**
     * Title layout and description are always shown or hidden together.
     */
    public final void setNolimitVisible(boolean visible) {
        if (visible) {
            this.nolimitTitleLayout.setVisibility(0);
            this.nolimitDescText.setVisibility(0);
        } else {
            this.nolimitTitleLayout.setVisibility(8);
            this.nolimitDescText.setVisibility(8);
        }
    }
}
