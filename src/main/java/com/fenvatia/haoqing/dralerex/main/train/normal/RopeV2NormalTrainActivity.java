/*
 * Runs one rope-training session screen. The static launchers pack the train mode, the device name
 * and a mode-specific parameter into an Intent, and onCreate reads them back to set the title and
 * build the training fragment. The activity is the view for RalviVoPresenter, which it creates in
 * createPresenter and starts only after the view and fragment are set up. The presenter then calls
 * back for loading and toast messages, theme switching, the heart-rate warning animation, the
 * device-button tip dialog and the challenge result dialog. Back presses are ignored, so the
 * screen is left through finish calls such as the one in the result dialog callback.
 */
package com.fenvatia.haoqing.dralerex.main.train.normal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.rope.train.DeviceCheckUtils;
import app.rope2.DateStateHolder;
import app.ui.ViewClickKt;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.ViewUtil;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.databinding.Ropev2NormalTrainLayoutBinding;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import galsanor.BelleLorResultDialog;

import rope.v2.RopeRouter;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;

public class RopeV2NormalTrainActivity extends BaseMVPViewBindingActivity<RalviVoPresenter, Ropev2NormalTrainLayoutBinding> implements RopeV2NormalTrainContract.RopeV2NormalTrainView {
    /**
     * Assigned in createPresenter; onCreate calls start on it and onDestroy calls onDestroy on it,
     * so both rely on it being set by then.
     */
    public RalviVoPresenter presenter;
    public FragmentManager fragmentManager;
    /**
     * Read from the Intent in showFragment; it is passed to the settings screen and keeps
     * refreshTrainThemeUi from showing the red dot in challenge mode.
     */
    public RopeV2Enums.TrainMode trainMode;
    /**
     * Falls back to false when the extra is absent, which is the case for every goActivity launch
     * because goActivity never writes it.
     */
    public boolean fromRopeActivity;
    public RopeV2TrainBaseFragment trainFragment;
    public String deviceName;
    /**
     * Built once in initView and reused by showRopeFirmwareButtonTipsDialog for every show or
     * dismiss.
     */
    public YmThemeColorDialog tipsDialog;
    /**
     * Holds the challenge result dialog currently in use; showChallengeResult dismisses it before
     * building a new one.
     */
    public BelleLorResultDialog challengeResultDialog = null;

    /**
     * Stays null unless the Intent carries the challenge extra, which only the CHALLENGE branch of
     * goActivity writes.
     */
    public ChallengeTrainBean challengeBean = null;


    /**
     * Each mode writes its own extra key. For TIME and COUNT, param is cast to int, so a null
     * param fails when it is unboxed and a non-Integer fails the cast. CHALLENGE casts it to
     * ChallengeTrainBean, and FREEDOM ignores it.
     */
    public static void goActivity(Context context, RopeV2Enums.TrainMode mode, Object param, String deviceName) {
        switch (mode) {
            case TIME:
                Intent timeIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                timeIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.TIME);
                timeIntent.putExtra("key_device_name", deviceName);
                timeIntent.putExtra("key_train_time", (int) param);
                context.startActivity(timeIntent);
                break;
            case COUNT:
                Intent countIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                countIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.COUNT);
                countIntent.putExtra("key_device_name", deviceName);
                countIntent.putExtra("key_train_count", (int) param);
                context.startActivity(countIntent);
                break;
            case FREEDOM:
                Intent freeDomIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                freeDomIntent.putExtra("key_device_name", deviceName);
                freeDomIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.FREEDOM);
                context.startActivity(freeDomIntent);
                break;
            case CHALLENGE:
                Intent challengeIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                challengeIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.CHALLENGE);
                challengeIntent.putExtra("key_device_name", deviceName);
                challengeIntent.putExtra("key_train_challenge_data", (ChallengeTrainBean) param);
                context.startActivity(challengeIntent);
                break;
        }
    }

    /**
     * Does the same as goActivity for TIME and COUNT but also records fromRopeActivity; any other
     * mode matches no case, so nothing is started.
     */
    public static void otherSourceOpenActivity(Context context, boolean fromRopeActivity, RopeV2Enums.TrainMode mode, Object param, String mDeviceName) {
        switch (mode) {
            case TIME:
                Intent timeIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                timeIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.TIME);
                timeIntent.putExtra("key_train_from_ropeactivity", fromRopeActivity);
                timeIntent.putExtra("key_device_name", mDeviceName);
                timeIntent.putExtra("key_train_time", (int) param);
                context.startActivity(timeIntent);
                break;
            case COUNT:
                Intent countIntent = new Intent(context, RopeV2NormalTrainActivity.class);
                countIntent.putExtra("key_train_mode", RopeV2Enums.TrainMode.COUNT);
                countIntent.putExtra("key_train_from_ropeactivity", fromRopeActivity);
                countIntent.putExtra("key_device_name", mDeviceName);
                countIntent.putExtra("key_train_count", (int) param);
                context.startActivity(countIntent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before showFragment because showFragment uses the fragmentManager
        // assigned there. A null manager would throw inside showFragment's catch block, which only
        // logs it, so no fragment would be shown.
        super.onCreate(savedInstanceState);
        initView();
        showFragment();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources once the activity is torn down.
        presenter.onDestroy();
    }

    public void initView() {
        StatusBarUtils.setFullScreenTransparent(this, true);

        // Clicks within 1000 ms of the last one are dropped; the lambda returns null to satisfy
        // the Kotlin function type.
        ViewClickKt.setThrottledClickListener(binding.ivRopeModeSetting, 1000L, view -> {
            onClickEvent(view);
            return null;
        });

        // Posted so that the anchor view has been laid out before its size is read. The point is
        // its on-screen centre: at location (100, 200) with a size of 40x20, it becomes (120,
        // 210).
        binding.anchorPoint.post(() -> {
            int[] location = ViewUtil.getScreenLocation(binding.anchorPoint);
            int windth = binding.anchorPoint.getMeasuredWidth();
            int height = binding.anchorPoint.getMeasuredHeight();
            PointF pointF = new PointF(location[0] * 1.0f + windth / 2.0f, location[1] * 1.0f + height / 2.0f);
            binding.anchorView.setAnchorPoint(pointF);
        });

        fragmentManager = getSupportFragmentManager();
        // Pressing Yes asks the DraleRex service from the registry to disable the rope button
        // tips; pressing No does nothing.
        tipsDialog = new YmThemeColorDialog(this);
        tipsDialog.setTitle(getString(R.string.dralerex_train_end_train_early));
        View childView = View.inflate(this, R.layout.layout_dralerex_firmware_button_tips, null);
        tipsDialog.addView(childView);
        tipsDialog.setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.iknow));
        tipsDialog.setButtonListener(new YmThemeColorDialog.ButtonListener() {
            @Override
            public void onYesClick() {
                ServiceRegistry.getInstance().getDraleRex().disableRopeButtonTips();
            }

            @Override
            public void onNoClick() {

            }
        });
    }

    @Override
    public RalviVoPresenter createPresenter() {
        presenter = new RalviVoPresenter(this);
        return presenter;
    }


    /**
     * Opens the preference screen for the current mode and pauses training. trainFragment is null
     * when showFragment failed, hence the check.
     */
    public void onClickEvent(View view) {
        if (view.getId() == R.id.iv_rope_mode_setting) {
            RopeV2PreferenceActivityNew.Companion.start(getContext(), trainMode);
            if (trainFragment != null) {
                trainFragment.pauseTrain();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showFragment() {
        try {
            // If the mode extra is missing, trainMode is null and the switch below throws. The
            // catch block then logs the error and no fragment is added.
            trainMode = (RopeV2Enums.TrainMode) getIntent().getSerializableExtra("key_train_mode");
            fromRopeActivity = getIntent().getBooleanExtra("key_train_from_ropeactivity", false);
            deviceName = getIntent().getStringExtra("key_device_name");
            challengeBean = (ChallengeTrainBean) getIntent().getSerializableExtra("key_train_challenge_data");
            // Stays 0 for FREEDOM and for CHALLENGE when no challenge bean arrived.
            Object param = 0;
            switch (trainMode) {
                case TIME:
                    // The defaults are 180 for TIME and 50 for COUNT when the launcher omitted the
                    // value.
                    param = getIntent().getIntExtra("key_train_time", 180);
                    binding.tvRopeModeName.setText(getString(R.string.dralerex_mode_time));
                    break;
                case COUNT:
                    param = getIntent().getIntExtra("key_train_count", 50);
                    binding.tvRopeModeName.setText(getString(R.string.dralerex_mode_count));
                    break;
                case FREEDOM:
                    binding.tvRopeModeName.setText(getString(R.string.dralerex_mode_free));
                    break;
                case CHALLENGE:
                    // Challenge mode hides the settings button and the red dot. Its title joins
                    // the level and train names, for example "Level 3 - Sprint".
                    binding.ivRopeModeSetting.setVisibility(View.GONE);
                    binding.ropeThemeDarkTipRedDot.setVisibility(View.GONE);
                    if (challengeBean != null) {
                        binding.tvRopeModeName.setText(
                                challengeBean.getLevelName() + " - " + challengeBean.getTrainName());
                        param = challengeBean;
                    }
                    break;
            }
            // commitAllowingStateLoss keeps the commit from throwing if the activity state has
            // already been saved.
            trainFragment = RopeV2TrainBaseFragment.createFragment(trainMode, param, null, deviceName, true);
            fragmentManager.beginTransaction()
                    .replace(R.id.dralerex_normal_train_fragment, trainFragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // Records the failure in the file log under the activity's tag, with the exception
            // message appended.
            FileLogger.error(getTag(), "获取序列化值异常" + e.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // This and the next two callbacks post their UI work through ActivityStack instead of
        // running it inline, so the presenter may call them from its own context.
        ActivityStack.getInstance().post(() -> {
            showLoadDialog(false);
        });
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().post(() -> {
            hideLoadDialog();
        });
    }

    @Override
    public void showMsg(String msg) {
        ActivityStack.getInstance().post(() -> {
            showToast(msg);
        });
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void setHeartRateWarning(boolean isWarning) {
        // Turning the warning on shows and plays the PAG animation; turning it off stops it first
        // and then hides it.
        if (isWarning) {
            binding.pagRopev2TrainHeartRateWarning.setVisibility(View.VISIBLE);
            binding.pagRopev2TrainHeartRateWarning.play();
        } else {
            binding.pagRopev2TrainHeartRateWarning.stop();
            binding.pagRopev2TrainHeartRateWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean isFromRopeActivity() {
        return fromRopeActivity;
    }

    /**
     * Dismisses any earlier result dialog so that only one is kept in the field.
     */
    @Override
    public void showChallengeResult(RopeV2RowDetailBean rowDetailBean, String shareId) {
        if (challengeResultDialog != null) {
            challengeResultDialog.dismiss();
            challengeResultDialog = null;
        }
        String dialogTag = BelleLorResultDialog.class.getSimpleName();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }


        if (challengeResultDialog == null) {
            // When the dialog's callback fires, it opens the share page only if shareId has a
            // value, and then finishes the activity in every case.
            challengeResultDialog = BelleLorResultDialog.newInstance(rowDetailBean, () -> {
                if (StringUtil.hasValue(shareId)) {
                    RopeRouter.openDradeFenFull(RopeV2NormalTrainActivity.this, 2, shareId, 0, 0, null, fromRopeActivity);
                }
                RopeV2NormalTrainActivity.this.finish();
                return null;
            });
        }
        // The dialog is not shown while the activity is finishing, or if it is already showing.
        if (!isFinishing() && !challengeResultDialog.isShowing()) {
            challengeResultDialog.show(getSupportFragmentManager(), dialogTag);
        }
    }

    /**
     * 主题相关ui变化
     *
     * @param isDarkTheme 是否是深色主题
     * @param isNearScreen 是否靠近屏幕
     */
    @Override
    public void refreshTrainThemeUi(boolean isDarkTheme, boolean isNearScreen) {
        // Skips all view updates once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        StatusBarUtils.setFullScreenTransparent(this, !isDarkTheme);//修改状态栏前景色
        binding.getRoot().setBackgroundColor(ResourceUtils.getAppColor(isDarkTheme ? com.fenvatia.haoqing.rope.res.R.color.color_111111 : com.fenvatia.haoqing.resource.skin.R.color.white));
        binding.tvRopeModeName.setTextColor(ResourceUtils.getAppColor(isDarkTheme ? com.fenvatia.haoqing.base.view.R.color.white90 : com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        binding.darkThemeMask.setBackgroundResource(isDarkTheme ? R.drawable.ic_rope_train_bg_dark : R.drawable.ic_rope_train_bg_light);
        binding.ivRopeModeSetting.setImageResource(isDarkTheme ? R.drawable.ic_rope_train_setting_dark : R.drawable.dralerex_train_setting);
        if (trainMode != RopeV2Enums.TrainMode.CHALLENGE) {
            //挑战模式不显示
            binding.ropeThemeDarkTipRedDot.setVisibility(isNearScreen ? View.GONE : View.VISIBLE);
        }
        // Picks the light or dark heart-warning animation to match the theme. It is reloaded into
        // the warning view on every theme refresh.
        String pagPath = "pag/rope/pag_heart_waring_light.pag";
        if (isDarkTheme) {
            pagPath = "pag/rope/pag_heart_waring_dark.pag";
        }
        binding.pagRopev2TrainHeartRateWarning.setComposition(PAGFile.Load(getAssets(), pagPath));
        binding.pagRopev2TrainHeartRateWarning.setRepeatCount(0);
        binding.pagRopev2TrainHeartRateWarning.setScaleMode(PAGScaleMode.Zoom);
    }


    /**
     * Because super is not called, the system back action never closes this screen.
     */
    @Override
    public void onBackPressed() {
        //不允许触发返回按钮
    }

    @Override
    public ChallengeTrainBean getChallengeBean() {
        return challengeBean;
    }

    @Override
    public void showRopeFirmwareButtonTipsDialog(boolean isShow) {
        // Does nothing when DeviceCheckUtils.isDeviceBonded returns true for DateStateHolder's
        // current date, when the dialog is missing, or while the activity is finishing.
        if (DeviceCheckUtils.isDeviceBonded(DateStateHolder.Companion.getCurrentDate()) || tipsDialog == null || isFinishing()) {
            return;
        }
        // Shows the dialog only if it is not already visible; a false argument always dismisses
        // it.
        if (isShow && !tipsDialog.isShowing()) {
            tipsDialog.show();
        } else if (!isShow) {
            tipsDialog.dismiss();
        }
    }

    /**
     * With true, the animation waits until the anchor view is laid out, installs a listener that
     * hides the view when the animation ends, then shows the view and starts it. Each call
     * replaces the previous listener. With false, the view is hidden at once.
     */
    public void animIn(boolean status) {
        if (status) {
            binding.anchorView.post(() -> {
                binding.anchorView.setAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        binding.anchorView.setVisibility(View.GONE);
                    }
                });
                binding.anchorView.setVisibility(View.VISIBLE);
                binding.anchorView.startAnimation();
            });
        } else {
            binding.anchorView.setVisibility(View.GONE);
        }
    }
}
