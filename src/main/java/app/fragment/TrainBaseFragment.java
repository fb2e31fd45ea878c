/*
 * Abstract training screen that inflates one shared layout, binds its metric blocks and its pause,
 * continue and end buttons, and serves as the TrainContract.View2 and HeartRateView that a
 * TrainPresenter drives. onCreateView looks up every view and builds the pulse animation, then
 * calls applyTrainMode, bindClickListeners and applyThemeColors in that order, because the later
 * steps depend on the views and on the trainMode that the earlier ones set. Each time the fragment
 * becomes visible, a new presenter is created; it pushes metrics through updateTrainData and
 * showPaused, state through showStatus, and heart-rate zones through the startHeartRate*
 * callbacks, which switch the burn visuals and post SwitchPair events on EventBus. The per-mode
 * update hooks are empty here so that subclasses can fill them in, and viewDestroyed makes late
 * callbacks skip their work after onDestroyView.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.heartrate.HrSpecialModeManager;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew;
import com.fenvatia.haoqing.dralerex.views.TrainErrorDialog;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;

import app.rope.train.DeviceCheckUtils;
import app.rope.train.RopeErrorDialogManager;

import app.logging.FileLogger;

import app.registry.ServiceRegistry;

import app.rope2.TrainConstants;
import app.rope2.TrainModels;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import rope.train.TrainContract;
import rope.train.TrainPresenter;

import org.greenrobot.eventbus.EventBus;

import heartrate.HeartRateView;

import com.fenvatia.haoqing.ui.ActivityStack;

import time.format.TimeFormatter;

import app.date.DensityUtils;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.util7.ViewAnimationHelper;

// Base fragment for train modes
public abstract class TrainBaseFragment extends RalviVoFragment implements TrainContract.View2, HeartRateView {

    /**
     * Settings badge; applyThemeColors shows it only while locked is set and the user has not yet
     * edited the theme mode.
     */
    public View redDot;
    public ImageView settingIcon;

    public UserBase userBase;


    public ImageView heartRateBurnIcon;
    public ImageView heartBurnBgIcon;
    public PAGView heartBurnPag;//有火焰动效的View展示区域

    public TextView targetInfoText;
    /**
     * Target progress bar. Its max is intervalCount in COUNT, TIME and challenge setups, and its
     * gradient is switched on by startHeartRateBurn and off by stopHeartRateStateCheck and
     * applyThemeColors, only in COUNT or TIME.
     */
    public MinimumProgressView progressView;

    public Group targetInfoGroup;
    /**
     * Secondary metric block. applyBlockIcons gives it the duration icons in COUNT mode and the
     * count icons in TIME mode; in FREEDOM mode durationFirst picks between the two.
     */
    public ConstraintLayout countOrDurationBlock;
    public ImageView countOrDurationIcon;
    public TextView countOrDurationValue;
    public ImageView countOrDurationLogo;
    public TextView countOrDurationTitle;
    public TextView countOrDurationUnit;
    /**
     * Flash sweep icon; applyBlockIcons makes it visible only in FREEDOM mode while flashEnabled
     * is false.
     */
    public ImageView freedomFlashIcon;
    public ConstraintLayout burnBlock;
    public ImageView burnIcon;
    public TextView burnValue;
    public ImageView burnLogo;
    public TextView burnTitle;
    public TextView burnUnit;
    public ConstraintLayout tripBlock;
    public ImageView tripIcon;
    public TextView tripValue;
    public TextView tripTitle;
    public TextView tripUnit;
    public ConstraintLayout speedBlock;
    public ImageView speedIcon;
    public TextView speedValue;
    public TextView speedTitle;
    public TextView speedUnit;
    public ConstraintLayout keepBlock;
    public ImageView keepIcon;
    public TextView keepValue;
    public TextView keepTitle;
    public TextView keepUnit;
    public ConstraintLayout heartBlock;
    public ImageView heartIcon;
    public TextView heartValue;
    public TextView heartTitle;
    public TextView heartUnit;
    public TextView durationTitleText;
    public TextView durationUnitText;
    public ConstraintLayout heartBurnLayout;
    /**
     * PAUSE, REST, END, DISCONNECTED and TIMEOUT in showStatus clear this flag, and CONTINUE sets
     * it. While it is false, updateTrainData skips the mode hooks and the heart-rate zone
     * callbacks return at once.
     */
    public boolean trainingActive = true;//当前是否是训练状态
    /**
     * Main large number; the scaleAnimator and the burn pulse animate this view.
     */
    public TextView durationOrCountText;
    public LinearLayout pauseButton;
    public LinearLayout continueButton;
    public LinearLayout endButton;
    /**
     * Made visible only by the challenge branch of applyTrainMode, where it takes the place of the
     * pause button.
     */
    public LinearLayout challengeEndButton;
    /**
     * Created in onCreateView with this fragment as its view. It is fed positive heart rates and
     * warning rates, and it is reset whenever showStatus leaves the training state.
     */
    public HrSpecialModeManager heartRateManager;
    /**
     * Refreshed from the rope config on each applyBlockIcons call; in FREEDOM mode a false value
     * means the flash sweep plays.
     */
    public boolean flashEnabled = false;
    /**
     * The field initializer means end() and cancel() calls that come before onCreateView act on an
     * empty set and do not hit null. onCreateView replaces it with the real pulse set.
     */
    public AnimatorSet scaleAnimator = new AnimatorSet();
    public ConstraintLayout rootLayout;
    /**
     * Keeps showStopDialog from showing a second confirmation while one is up; the dialog's
     * dismiss listener clears it.
     */
    public boolean dialogShowing = false;
    /**
     * Last theme that was painted; applyTheme compares against it to skip a repaint when nothing
     * changed.
     */
    public boolean darkTheme = false;

    /**
     * Must run after onCreateView has found the buttons. Each handler first drops taps that
     * TouchAreaHelper reports as repeated for that view id, yet the analytics tracking call still
     * runs for every click.
     */
    public void bindClickListeners() {
        pauseButton.setOnClickListener(v -> {
            if (!TouchAreaHelper.isRecentTap(pauseButton.getId())) {
                pauseTrain();
                showPauseHint();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        continueButton.setOnClickListener(v -> {
            if (!TouchAreaHelper.isRecentTap(continueButton.getId())) {
                // The buttons are swapped locally right away instead of waiting for
                // showStatus(CONTINUE), which applies the same visibilities.
                presenter2.changeStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
                pauseButton.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                endButton.setVisibility(View.INVISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        endButton.setOnClickListener(v -> {
            if (!TouchAreaHelper.isRecentTap(endButton.getId())) {
                showStopDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        settingIcon.setOnClickListener(v -> {
            if (TouchAreaHelper.isRecentTap(settingIcon.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // presenter2 stays null until the fragment has first become visible, so the settings
            // icon can open preferences without pausing anything.
            if (presenter2 != null) {
                presenter2.changeStatus(RopeV2Enums.UserTrainStatus.PAUSE);
            }
            // While locked is set, preferences open for COMBINATION instead of the current
            // trainMode.
            if (locked) {
                RopeV2PreferenceActivityNew.Companion.start(requireActivity(), RopeV2Enums.TrainMode.COMBINATION);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                RopeV2PreferenceActivityNew.Companion.start(requireActivity(), trainMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Read only by applyBlockIcons, and only in FREEDOM mode, to choose which icon set the
     * secondary block shows.
     */
    public boolean durationFirst = true;//时间和计数哪个展示在前面，默认时间展示在前面


    /**
     * Every time the fragment turns visible, a fresh TrainPresenter is built for this view,
     * registered through setPresenter and resumed. Turning invisible does nothing here.
     */
    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            presenter2 = new TrainPresenter(this);
            setPresenter(presenter2);
            presenter2.resume();
        }
    }


    /**
     * intervalCount is the jump target in COUNT and challenge setups and a number of seconds in
     * TIME; applyTrainMode does not set it in FREEDOM.
     */
    @Override
    public int getTarget() {
        return intervalCount;
    }


    public void onTimeModeUpdate(TrainUiBean trainUiBean) {
    }

    public void onCountUpdated(TrainUiBean trainUiBean) {
    }

    /**
     * Routes a paused snapshot to the hook for the current mode and then to showCount. In COUNT
     * mode with ready set, which the challenge setup does, it returns before both. A null
     * trainMode does nothing.
     */
    @Override
    public void showPaused(TrainUiBean trainUiBean, int currentIndex) {
        if (trainMode == null) return;
        switch (trainMode) {
            case COUNT:
                if (ready) {
                    return;
                }
                onCountModeUpdate(trainUiBean);
                break;
            case TIME:
                onTimeModeUpdate(trainUiBean);
                break;
            case FREEDOM:
                onFreedomUpdate(trainUiBean);
                break;
        }
        showCount(currentIndex);
    }

    public void onCountModeUpdate(TrainUiBean trainUiBean) {
    }

    public void onFreedomUpdate(TrainUiBean trainUiBean) {
    }


    /**
     * 动画入场显示
     */
    @Override
    public void animIn(boolean isAnim) {
        // Delegates only when the host is a RopeV2NormalTrainActivity that is not finishing; under
        // any other host the call has no effect.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
            return;
        if (getLifecycleActivity() instanceof RopeV2NormalTrainActivity) {
            ((RopeV2NormalTrainActivity) getLifecycleActivity()).animIn(isAnim);
        }
    }

    /**
     * progress is measured against the bar's max, which is intervalCount. The bar is updated
     * first, and the value is forwarded to the host only when that host is a live
     * RopeV2GroupTrainActivity.
     */
    @Override
    public void setProgress(int progress) {
        progressView.setProgressAnimated(progress, true);


        // 上报进度
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
            return;

        if (getLifecycleActivity() instanceof RopeV2GroupTrainActivity) {
            ((RopeV2GroupTrainActivity) getLifecycleActivity()).refreshProgressIndex(progress);
        }

    }

    /**
     * Hides the loading dialog only if the host is a BaseMVPActivity that is not finishing.
     */
    @Override
    public void closeLoading() {
        if (getLifecycleActivity() instanceof BaseMVPActivity && !getLifecycleActivity().isFinishing()) {
            final BaseMVPActivity heartRateActivity = (BaseMVPActivity) getLifecycleActivity();
            if (heartRateActivity != null) {
                heartRateActivity.hideLoadDialog();
            }
        }
    }

    /**
     * Falls back to TrainConstants.DEFAULT_TRAIN_MODE before applyTrainMode has set a mode.
     */
    @Override
    public RopeV2Enums.TrainMode getMode() {
        return trainMode != null ? trainMode : TrainConstants.DEFAULT_TRAIN_MODE;
    }

    /**
     * Skips the repaint when there is no context, the fragment is detached, the view is gone, or
     * the theme already matches. applyThemeColors leaves out the equality check, so onCreateView
     * can force the first paint.
     */
    @Override
    public void applyTheme(boolean isDarkTheme) {
        if (getContext() == null || !isAdded() || viewDestroyed || darkTheme == isDarkTheme) {
            return;
        }
        applyThemeColors(isDarkTheme);
    }

    /**
     * darkTheme is stored first because applyBlockIcons, called part-way through, reads it instead
     * of the parameter.
     */
    public final void applyThemeColors(boolean isDarkTheme) {
        if (getContext() == null || !isAdded() || viewDestroyed) {
            return;
        }
        darkTheme = isDarkTheme;
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        boolean isThemeModeEdited = ServiceRegistry.getInstance().getRopeConfig().isThemeModeEdited(currentUser.getUserId());
        // isThemeModeEdited is looked up per user id, so the badge reflects the current user's
        // config.
        if (locked && !isThemeModeEdited) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        // 区分 light/dark 字体颜色
        int bg = isDarkTheme ? R.drawable.rope_v2_heart_rate_butn_bg_dark : R.drawable.rope_v2_heart_rate_butn_bg_light;
        heartBurnBgIcon.setBackgroundResource(bg);
        int iconResource = isDarkTheme ? com.fenvatia.haoqing.rope.res.R.drawable.dralerex_heart_burn_small_img_dark : com.fenvatia.haoqing.rope.res.R.drawable.dralerex_heart_burn_small_img_light;
        heartRateBurnIcon.setImageResource(iconResource);

        String picPath = isDarkTheme ? "pag/rope/pag_heart_burn_dark.pag" : "pag/rope/pag_heart_burn_light.pag";
        // The burn animation file is reloaded from assets on every theme change so that the flame
        // matches the palette.
        heartBurnPag.setComposition(PAGFile.Load(getContext().getAssets(), picPath));
        // In libpag a repeat count of 0 means the composition loops without end until stop() is
        // called.
        heartBurnPag.setRepeatCount(0);

        int progressBackgroundColor = isDarkTheme ? com.fenvatia.haoqing.base.view.R.color.color_E9EBF2_30 : com.fenvatia.haoqing.base.view.R.color.color_E9EBF2;

        // Only COUNT and TIME show the progress bar restyled here; the gradient is turned off, so
        // a theme change during a burn zone drops the burn gradient.
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.backgroundColor(ResourceUtils.getAppColor(progressBackgroundColor))
                    .gradientEnabled(false)
                    .updatePaints();
        }

        int continueBgEventRes = isDarkTheme ? R.drawable.rope_train_resume_bg_dark : R.drawable.rope_train_resume_bg_light;
        continueButton.setBackgroundResource(continueBgEventRes);
        int pauseBgEventRes = isDarkTheme ? R.drawable.rope_train_pause_bg_dark : R.drawable.rope_train_pause_bg_light;
        pauseButton.setBackgroundResource(pauseBgEventRes);
        challengeEndButton.setBackgroundResource(pauseBgEventRes);
        int stopBgEventRes = isDarkTheme ? R.drawable.rope_train_end_bg_dark : R.drawable.rope_train_end_bg_light;
        endButton.setBackgroundResource(stopBgEventRes);

        // Three text tiers: full strength for values, 70 for titles and 50 for units, picked per
        // theme.
        int textColor = ResourceUtils.getAppColor(isDarkTheme ? com.fenvatia.haoqing.base.view.R.color.white90 : com.fenvatia.haoqing.res.common.R.color.theme_text_color);
        int textColor70 = ResourceUtils.getAppColor(isDarkTheme ? com.fenvatia.haoqing.base.view.R.color.white70 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_70);
        int textColor50 = ResourceUtils.getAppColor(isDarkTheme ? com.fenvatia.haoqing.base.view.R.color.white50 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);

        int blockBackground = isDarkTheme ? R.drawable.shape_rope_train_block_dark : R.drawable.shape_rope_train_block_light;

        durationTitleText.setTextColor(textColor70);
        durationOrCountText.setTextColor(textColor);
        durationUnitText.setTextColor(textColor);
        int settingIconRes = isDarkTheme ? R.drawable.ic_rope_train_setting_dark : R.drawable.dralerex_train_setting;
        settingIcon.setImageResource(settingIconRes);
        targetInfoText.setTextColor(textColor);
        burnBlock.setBackgroundResource(blockBackground);
        tripBlock.setBackgroundResource(blockBackground);
        speedBlock.setBackgroundResource(blockBackground);
        keepBlock.setBackgroundResource(blockBackground);
        heartBlock.setBackgroundResource(blockBackground);

        int burnBlockIconRes = isDarkTheme ? R.drawable.ic_rope_train_burn_block_dark : R.drawable.ic_rope_train_burn_block_light;
        int burnBlockLogoRes = isDarkTheme ? R.drawable.ic_rope_train_burn_block_logo_dark : R.drawable.ic_rope_train_burn_block_logo_light;

        int tripBlockIconRes = isDarkTheme ? R.drawable.ic_rope_train_trip_block_dark : R.drawable.ic_rope_train_trip_block_light;

        int speedBlockIconRes = isDarkTheme ? R.drawable.ic_rope_train_speed_block_dark : R.drawable.ic_rope_train_speed_block_light;

        int keepBlockIconRes = isDarkTheme ? R.drawable.ic_rope_train_keep_block_dark : R.drawable.ic_rope_train_keep_block_light;

        int heartBlockIconRes = isDarkTheme ? R.drawable.ic_rope_train_heart_block_dark : R.drawable.ic_rope_train_heart_block_light;

        // Besides the block icons, this call rereads flashEnabled and starts or stops the flash
        // sweep, so a theme change also re-evaluates the flash.
        applyBlockIcons();
        countOrDurationValue.setTextColor(textColor);
        countOrDurationTitle.setTextColor(textColor70);
        countOrDurationUnit.setTextColor(textColor50);

        burnIcon.setImageResource(burnBlockIconRes);
        burnLogo.setImageResource(burnBlockLogoRes);
        burnValue.setTextColor(textColor);
        burnTitle.setTextColor(textColor70);
        burnUnit.setTextColor(textColor50);


        tripIcon.setImageResource(tripBlockIconRes);
        tripValue.setTextColor(textColor);
        tripTitle.setTextColor(textColor70);
        tripUnit.setTextColor(textColor50);

        speedIcon.setImageResource(speedBlockIconRes);
        speedValue.setTextColor(textColor);
        speedTitle.setTextColor(textColor70);
        speedUnit.setTextColor(textColor50);

        keepIcon.setImageResource(keepBlockIconRes);
        keepValue.setTextColor(textColor);
        keepTitle.setTextColor(textColor70);
        keepUnit.setTextColor(textColor50);

        heartIcon.setImageResource(heartBlockIconRes);
        heartValue.setTextColor(textColor);
        heartTitle.setTextColor(textColor70);
        heartUnit.setTextColor(textColor50);

    }

    @Override
    public void showCount(int currentIndex) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lookups must finish before the closing calls, because applyTrainMode, bindClickListeners and
     * applyThemeColors all touch these fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is held in an inherited field and returned at the end.
        rootView = inflater.inflate(R.layout.train_fragment_child, container, false);
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        // The initial theme comes from the per-user config, and the applyThemeColors call at the
        // end paints it.
        darkTheme = ServiceRegistry.getInstance().getRopeConfig().isThemeModeOn(userBase.getUserId());
        // 初始化心率特殊状态管理器
        heartRateBurnIcon = rootView.findViewById(R.id.dralerex_train_heart_rate_burn_icon);
        heartBurnBgIcon = rootView.findViewById(R.id.iv_heart_burn_high_light_bg);
        heartBurnPag = rootView.findViewById(R.id.pag_dralerex_train_heart_burn);
        heartBurnLayout = rootView.findViewById(R.id.dralerex_train_heart_burn_layout);
        // The manager needs heartRateBurnIcon, heartBurnBgIcon, heartBurnPag and heartBurnLayout,
        // which are already bound just above.
        heartRateManager = new HrSpecialModeManager(this);

        // 初始化进度条和目标信息
        progressView = rootView.findViewById(R.id.pb_rope_train_current_progress);
        targetInfoText = rootView.findViewById(R.id.tv_rope_train_target_info);
        targetInfoGroup = rootView.findViewById(R.id.group_target_info);
        settingIcon = rootView.findViewById(R.id.iv_rope_mode_setting2);
        redDot = rootView.findViewById(R.id.rope_mode_red_dot2);

        // 初始化训练指标 Findviews
        countOrDurationBlock = rootView.findViewById(R.id.cl_rope_count_or_duration_block);
        countOrDurationIcon = rootView.findViewById(R.id.iv_rope_count_or_duration_block);
        countOrDurationValue = rootView.findViewById(R.id.tv_rope_count_or_duration_block_value);
        countOrDurationLogo = rootView.findViewById(R.id.iv_rope_count_or_duration_block_logo);
        countOrDurationTitle = rootView.findViewById(R.id.tv_rope_count_or_duration_block);
        countOrDurationUnit = rootView.findViewById(R.id.tv_rope_count_or_duration_block_value_unit);

        freedomFlashIcon = rootView.findViewById(R.id.iv_freedom_flash);


        burnBlock = rootView.findViewById(R.id.cl_rope_burn_block);
        burnIcon = rootView.findViewById(R.id.iv_rope_burn_block);
        burnValue = rootView.findViewById(R.id.tv_rope_burn_block_value);
        burnLogo = rootView.findViewById(R.id.iv_rope_burn_block_logo);
        burnTitle = rootView.findViewById(R.id.tv_rope_burn_block);
        burnUnit = rootView.findViewById(R.id.tv_rope_burn_block_value_unit);


        tripBlock = rootView.findViewById(R.id.cl_rope_trip_count_block);
        tripIcon = rootView.findViewById(R.id.iv_rope_trip_count_block);
        tripValue = rootView.findViewById(R.id.tv_rope_trip_count_block_value);
        tripTitle = rootView.findViewById(R.id.tv_rope_trip_count_block);
        tripUnit = rootView.findViewById(R.id.tv_rope_trip_count_block_value_unit);

        speedBlock = rootView.findViewById(R.id.cl_rope_speed_block);
        speedIcon = rootView.findViewById(R.id.iv_rope_speed_block);
        speedValue = rootView.findViewById(R.id.tv_rope_speed_block_value);
        speedTitle = rootView.findViewById(R.id.tv_rope_speed_block);
        speedUnit = rootView.findViewById(R.id.tv_rope_speed_block_value_unit);

        keepBlock = rootView.findViewById(R.id.cl_rope_keep_count_block);
        keepIcon = rootView.findViewById(R.id.iv_rope_keep_count_block);
        keepValue = rootView.findViewById(R.id.tv_rope_keep_block_value);
        keepTitle = rootView.findViewById(R.id.tv_rope_keep_count_block);
        keepUnit = rootView.findViewById(R.id.tv_rope_keep_block_value_unit);

        heartBlock = rootView.findViewById(R.id.cl_rope_heart_block);
        heartIcon = rootView.findViewById(R.id.iv_rope_heart_block);
        heartValue = rootView.findViewById(R.id.tv_rope_heart_block_value);
        heartTitle = rootView.findViewById(R.id.tv_rope_heart_block);
        heartUnit = rootView.findViewById(R.id.tv_rope_heart_block_value_unit);

        durationOrCountText = rootView.findViewById(R.id.tv_rope_duration_or_count);
        durationTitleText = rootView.findViewById(R.id.tv_rope_duration_or_count_title);
        durationUnitText = rootView.findViewById(R.id.tv_rope_duration_or_count_unit);

        // Both axes scale the main number from 1 to 1.5 and back, in 300 ms passes with overshoot,
        // repeating without end. Only DelayedStartListener starts it; end() and cancel() stop it.
        scaleAnimator = new AnimatorSet();
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(durationOrCountText, "scaleX", 1f, 1.5f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(durationOrCountText, "scaleY", 1f, 1.5f);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimator.setInterpolator(new OvershootInterpolator());
        scaleAnimator.setDuration(300);

        //点击按钮
        pauseButton = rootView.findViewById(R.id.dralerex_train_pause_btn);
        continueButton = rootView.findViewById(R.id.dralerex_train_continue_btn);
        endButton = rootView.findViewById(R.id.dralerex_train_end_btn);
        challengeEndButton = rootView.findViewById(R.id.dralerex_train_challenge_end_btn);
        rootLayout = rootView.findViewById(R.id.train_fragment_child_root);

        // Cleared before setup so that applyThemeColors, which returns early when the flag is set,
        // runs on a view that is being recreated.
        viewDestroyed = false;
        // Sets trainMode, which the next two calls need: applyThemeColors uses it for progress
        // styling and block icons.
        applyTrainMode();
        bindClickListeners();
        applyThemeColors(darkTheme);
        return rootView;
    }

    @Override
    public void showStatus(RopeV2Enums.UserTrainStatus status) {
        // Activity 状态检查
        if (getLifecycleActivity() != null && getLifecycleActivity().isFinishing()) {
            return;
        }
        // With ready set, as in the challenge setup, status changes never touch the buttons or the
        // heart-rate state.
        if (ready) return;
        switch (status) {
            // Pause blanks the heart value to "--", and the continue and end buttons replace the
            // pause button.
            case PAUSE:
                trainingActive = false;
                heartRateManager.reset();
                heartValue.setText("--");
                continueButton.setVisibility(View.VISIBLE);
                endButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                break;
            // REST and END stop training and reset the heart-rate state but leave the buttons
            // unchanged.
            case REST:
            case END:
                trainingActive = false;
                heartRateManager.reset();
                break;
            // The buttons swap as for PAUSE, but the last heart value stays on screen.
            case DISCONNECTED:
            case TIMEOUT:
                trainingActive = false;
                heartRateManager.reset();
                continueButton.setVisibility(View.VISIBLE);
                endButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                break;
            // Resuming also closes the preferences screen if it is on top; the settings button
            // opens that screen after requesting a pause.
            case CONTINUE:
                trainingActive = true;
                continueButton.setVisibility(View.INVISIBLE);
                endButton.setVisibility(View.INVISIBLE);
                pauseButton.setVisibility(View.VISIBLE);
                // Close preferences if open
                if (ActivityStack.getInstance().getTopActivity() instanceof RopeV2PreferenceActivityNew) {
                    ActivityStack.getInstance().getTopActivity().finish();
                }
                break;
        }
    }

    /**
     * Stops the flash sweep and the pulse, destroys the presenter, and then sets viewDestroyed so
     * that delayed work such as DelayedStartListener and applyTheme skips this view. The presenter
     * field keeps its reference until the next visibility change replaces it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FileLogger.debug("TrainLogicManager", "TrainFragment onDestroyView!!! ");
        stopFlashAnimation();
        scaleAnimator.cancel();
        if (presenter2 != null) {
            presenter2.onDestroy();
        }
        viewDestroyed = true;
    }

    /**
     * Volatile because it is replaced in onUserVisibleChanged and read from click and dialog
     * callbacks.
     */
    public volatile TrainPresenter presenter2;

    /**
     * The dialog is tagged COMBINATION in group mode, CHALLENGE in restore mode, and otherwise the
     * current trainMode.
     */
    @Override
    public void showErrorDialog(RopeV2Enums.ErrorStatus status) {
        // Every dismissal clears the manager's dialog. The presenter is paused only for a BLE
        // disconnect, a failed reconnect or a refresh timeout, and only while the host activity is
        // alive.
        TrainErrorDialog.ClickCallback callback = () -> {
            RopeErrorDialogManager.clearDialog();
            if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                if (presenter2 != null) {
                    if (status == RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED
                            || status == RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL
                            || status == RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT) {
                        presenter2.pause();
                    }
                }
            }
        };

        // 使用当前界面所表示的训练模式
        if (isGroupMode()) {
            RopeErrorDialogManager.showTrainErrorDialog(RopeV2Enums.TrainMode.COMBINATION, status, callback);
        } else if (isRestoreMode()) {
            RopeErrorDialogManager.showTrainErrorDialog(RopeV2Enums.TrainMode.CHALLENGE, status, callback);
        } else {
            RopeErrorDialogManager.showTrainErrorDialog(this.trainMode, status, callback);
        }
    }

    /**
     * Shows the host's loading dialog only when the host is a BaseMVPActivity that is not
     * finishing.
     */
    @Override
    public void showLoading() {
        if (getLifecycleActivity() instanceof BaseMVPActivity && !getLifecycleActivity().isFinishing()) {
            final BaseMVPActivity heartRateActivity = (BaseMVPActivity) getLifecycleActivity();
            if (heartRateActivity != null) {
                heartRateActivity.showLoadDialog(false);
            }
        }
    }

    /**
     * 开启心率燃脂动效和UI显示
     */
    @Override
    public void startHeartRateBurn() {
        // Ignored when isStarted is set, which applyTrainMode takes from the bonded-device check,
        // or when training is not active.
        if (isStarted) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>开启燃脂动画， 屏蔽");
            return;
        }
        if (!trainingActive) return;
        // 从右边滑入显示 heartRateBurnIcon
        stopHeartRateStateCheck();
        // stopHeartRateStateCheck runs first to clear the previous zone's visuals. The icon then
        // slides in from a full screen width off to the right.
        ViewAnimationHelper.slideInFromRightOffset(heartRateBurnIcon, ScreenUtils.getScreenWidth(getContext()), null);
        durationTitleText.setVisibility(View.GONE);
        // The flame layout and its animation appear only when the burn effect is turned on in the
        // rope config.
        if (ServiceRegistry.getInstance().getRopeConfig().isHeartRateBurnOn()) {
            heartBurnPag.play();
            ViewAnimationHelper.slideUpInFade(heartBurnLayout, 500, 500, null);
        }
        // stopHeartRateStateCheck has just posted both sides off, so this post must come after it
        // to leave the right side on.
        EventBus.getDefault().post(new TrainModels.SwitchPair().setRightOn(true));//右边燃脂

        // In FREEDOM mode the main number pulses once; DelayedStartListener then starts the
        // looping scaleAnimator 200 ms after that pulse ends.
        if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            // 开启大小变化动画
            ViewAnimationHelper.pulseScaleFade(durationOrCountText, new DelayedStartListener(this));
        }
        int progressBackgroundColor = darkTheme?  com.fenvatia.haoqing.base.view.R.color.color_E9EBF2_30 : com.fenvatia.haoqing.base.view.R.color.color_E9EBF2;
        int endColor = ResourceUtils.getAppColor(R.color.dralerex_heart_rate_burn_end);
        int startColor = ResourceUtils.getAppColor(R.color.dralerex_heart_rate_burn_start);
        // In COUNT and TIME the progress bar switches to the burn gradient, running from the end
        // color to the start color.
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.backgroundColor(ResourceUtils.getAppColor(progressBackgroundColor))
                    .gradientEnabled(true)
                    .gradientColors(endColor, startColor)
                    .updatePaints();
        }
    }


    /**
     * 关闭燃脂动效
     */
    @Override
    public void startHeartRateNormal() {
        // Uses the same isStarted and trainingActive guards as startHeartRateBurn.
        if (isStarted) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>开启正常心率动画， 屏蔽");
            return;
        }
        if (!trainingActive) return;
        // 从右边滑出隐藏 heartRateBurnIcon
        stopHeartRateStateCheck();
        // stopHeartRateStateCheck has already handled the icon, so this fade runs only if the icon
        // is still visible.
        if (heartRateBurnIcon.getVisibility() == View.VISIBLE) {
            ViewAnimationHelper.fadeOutView(heartRateBurnIcon, null);
        }
        durationTitleText.setVisibility(View.VISIBLE);
        // Stops the looping pulse that startHeartRateBurn may have started in FREEDOM mode.
        scaleAnimator.end();
    }

    /**
     * Unlike the burn and normal callbacks, this one has no isStarted guard. The left-side event
     * is posted only when the warning setting is on, after stopHeartRateStateCheck has posted both
     * sides off.
     */
    @Override
    public void startHeartRateWarn() {
        if (!trainingActive) return;
        stopHeartRateStateCheck();
        if (ServiceRegistry.getInstance().getRopeConfig().isHeartRateWarningOn()) {
            EventBus.getDefault().post(new TrainModels.SwitchPair().setLeftOn(true));//左边燃脂
        }
    }

    @Override
    public void stopHeartRateStateCheck() {
        // Returns without resetting anything when there is no host activity or the host is
        // finishing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) return;
        if (heartRateBurnIcon.getVisibility() == View.VISIBLE) {
            ViewAnimationHelper.fadeOutView(heartRateBurnIcon, null);
            heartRateBurnIcon.setVisibility(View.GONE);
        }

        // The flame layout is hidden and its animation stopped only once the fade-out has ended.
        if (heartBurnLayout.getVisibility() == View.VISIBLE) {
            ViewAnimationHelper.fadeOutView(heartBurnLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    heartBurnLayout.setVisibility(View.GONE);
                    heartBurnPag.stop();
                }
            });

        }
        durationTitleText.setVisibility(View.VISIBLE);
        durationOrCountText.clearAnimation();
        scaleAnimator.end();
        int progressBackgroundColor = darkTheme?  com.fenvatia.haoqing.base.view.R.color.color_E9EBF2_30 : com.fenvatia.haoqing.base.view.R.color.color_E9EBF2;
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.backgroundColor(ResourceUtils.getAppColor(progressBackgroundColor))
                    .gradientEnabled(false)
                    .updatePaints();
        }
        // Alpha and scale are set back to 1 so the main number is at rest size no matter which
        // animation last touched it.
        durationOrCountText.setAlpha(1f);
        durationOrCountText.setScaleX(1f);
        durationOrCountText.setScaleY(1f);
        // Both SwitchPair sides are turned off; the zone callbacks re-enable one side after
        // calling this method.
        EventBus.getDefault().post(new TrainModels.SwitchPair().setLeftOn(false).setRightOn(false));//左右燃脂都关
    }


    public void updateTrainData(TrainUiBean trainUiBean) {
        // 更新心率
        if (trainUiBean.getHeartRates() > 0) {
            // Only positive heart rates reach the manager; otherwise the block shows "--".
            heartRateManager.setHeartRate(trainUiBean.getHeartRates());
        }
        // 更新各项数据
        heartValue.setText(trainUiBean.getHeartRates() > 0 ? String.valueOf(trainUiBean.getHeartRates()) : "--");
        // The uninterrupted count is shown even at 0, but trip count and energy update only when
        // positive, so a 0 keeps the previous text (initially "0" from applyTrainMode).
        if (trainUiBean.getUninterruptedCount() >= 0){
            keepValue.setText(String.valueOf(trainUiBean.getUninterruptedCount()));
        }

        if (trainUiBean.getTripCount() > 0 ) {
            tripValue.setText(String.valueOf(trainUiBean.getTripCount()));
        }
        // Energy is rounded to a whole number by NumberUtils.roundFloatToInt before display.
        if (trainUiBean.getEnergy() > 0) {
            burnValue.setText(String.valueOf(NumberUtils.roundFloatToInt(trainUiBean.getEnergy())));
        }
        if (trainUiBean.getSpeed() >= 0 ) {
            speedValue.setText(String.valueOf(trainUiBean.getSpeed()));
        }
        // 根据训练模式更新 UI
        if (trainingActive) {
            // Mode hooks run only while training is active. In COUNT mode, a ready (challenge)
            // fragment goes to onCountUpdated and any other to onCountModeUpdate.
            switch (trainMode) {
                case COUNT:
                    if (ready) {
                        onCountUpdated(trainUiBean);
                    } else {
                        onCountModeUpdate(trainUiBean);
                    }
                    break;
                case TIME:
                    onTimeModeUpdate(trainUiBean);
                    break;
                case FREEDOM:
                    onFreedomUpdate(trainUiBean);
                    break;
            }
        }
    }


    @Override
    public void updateHeartWarningRate(int rate) {
        // 更新心率预警
        if (rate > 0) {
            heartRateManager.updateHeartWarningRate(rate);
        }
    }

    /**
     * 结束训练确认弹窗
     */
    @SuppressLint("NonConstantResourceId")
    public YmThemeColorDialog showStopDialog() {
        // A new dialog is built on every call and returned even when it is not shown.
        YmThemeColorDialog ymThemeColorDialog = new YmThemeColorDialog(getContext());
        ymThemeColorDialog.setTitle(getString(R.string.dralerex_stop_train_title));
        ymThemeColorDialog.setCanceledOnTouchOutside(false);
        ymThemeColorDialog.setNoBtnText(getString(R.string.dralerex_stop_train_left));
        ymThemeColorDialog.setYesBtnText(getString(R.string.dralerex_stop_train_right));
        ymThemeColorDialog.setButtonListener(new YmThemeColorDialog.ButtonListener() {
            @Override
            public void onYesClick() {
            }

            @Override
            public void onNoClick() {
                // The "no" button pauses the presenter; the "yes" button does nothing here.
                if (presenter2 != null) {
                    presenter2.pause();
                }
            }
        });
        ymThemeColorDialog.setOnDismissListener(dialog -> dialogShowing = false);

        // The dialog is shown only when none is already showing and the host activity is alive.
        if (!dialogShowing && getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            ymThemeColorDialog.show();
        }

        // Content is set in steps, and the last matching step wins. For example, in FREEDOM mode
        // with a presenter that is neither paused nor running, free_ok is replaced by no_count and
        // then by no_time.
        if (trainMode != RopeV2Enums.TrainMode.FREEDOM) {
            ymThemeColorDialog.setContent(getString(R.string.dralerex_stop_train_description_ok));
        } else {
            ymThemeColorDialog.setContent(getString(R.string.dralerex_stop_train_description_free_ok));
        }

        if (presenter2 != null) {
            if (!presenter2.isPaused()) {
                ymThemeColorDialog.setContent(getString(R.string.dralerex_stop_train_description_no_count));
            }
            if (!presenter2.isRunning()) {
                ymThemeColorDialog.setContent(getString(R.string.dralerex_stop_train_description_no_time));
            }
        }
        // The flag is set after the show attempt and cleared by the dismiss listener.
        dialogShowing = true;
        return ymThemeColorDialog;
    }


    /**
     * Reads the mode, device and target from the arguments, resets the metric texts, and sets up
     * the blocks for the mode.
     */
    public void applyTrainMode() {
        if (getArguments() != null) {
            try {
                // Each known mode value is checked in turn; a value that matches none leaves
                // trainMode as it was.
                int trainModeInt = getArguments().getInt("key_train_mode");
                if (trainModeInt == RopeV2Enums.TrainMode.TIME.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.TIME;
                }
                if (trainModeInt == RopeV2Enums.TrainMode.COUNT.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.COUNT;
                }
                if (trainModeInt == RopeV2Enums.TrainMode.FREEDOM.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.FREEDOM;
                }
                if (trainModeInt == RopeV2Enums.TrainMode.CHALLENGE.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.CHALLENGE;
                }
                // isStarted comes from DeviceCheckUtils.isDeviceBonded on the argument device
                // name, and later hides the heart block and gates the burn callbacks.
                isStarted = DeviceCheckUtils.isDeviceBonded(getArguments().getString("key_device_name"));
                // running is set from the enter-animation flag (default false), and the same value
                // is passed to animIn.
                animIn(running = getArguments().getBoolean("key_train_anim_enter_page", false));
            } catch (Exception e) {
                FileLogger.error(getTag(), "获取训练模式系列化异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
        //数据恢复兜底
        heartValue.setText("--");
        // Every metric is reset to its default on each call, so text restored from earlier state
        // is overwritten.
        burnValue.setText(String.valueOf(0));
        tripValue.setText(String.valueOf(0));
        keepValue.setText(String.valueOf(0));
        speedValue.setText(String.valueOf(0));


        if (locked) {
            settingIcon.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the heart block's space, so the other blocks stay in
        // place.
        if (isStarted) {
            heartBlock.setVisibility(View.INVISIBLE);
        } else {
            heartBlock.setVisibility(View.VISIBLE);
        }
        Typeface typeface = FontCache.getBoldTypeface(requireActivity());
        countOrDurationValue.setTypeface(typeface);
        burnValue.setTypeface(typeface);
        tripValue.setTypeface(typeface);
        heartValue.setTypeface(typeface);
        keepValue.setTypeface(typeface);
        durationOrCountText.setTypeface(typeface);
        speedValue.setTypeface(typeface);
        switch (trainMode) {
            // COUNT uses key_train_count as the target, 50 when the key is missing, both for the
            // progress max and for the target text.
            case COUNT:
                // 计数模式使用目标跳绳数
                intervalCount = getArguments() != null ? getArguments().getInt("key_train_count", 50) : 50;
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.max(intervalCount).updatePaints();
                targetInfoText.setText(ResourceUtils.getFormattedString(R.string.dralerex_train_target_info_count_desc, intervalCount));

                countOrDurationValue.setText("00:00");
                durationOrCountText.setText("0");
                break;
            // TIME reads key_train_time in seconds (default 3 * 60 = 180) and formats it as
            // milliseconds, so 180 becomes 180000 ms for formatMillisHms. The large number shows
            // time while the secondary block shows count.
            case TIME:
                // 时间模式使用目标时间（秒）
                intervalCount = getArguments() != null ? getArguments().getInt("key_train_time", 3 * 60) : 3 * 60;
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.max(intervalCount).updatePaints();
                targetInfoText.setText(ResourceUtils.getFormattedString(R.string.dralerex_train_target_info_time_desc, TimeFormatter.formatMillisHms(intervalCount * 1000L)));
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                countOrDurationUnit.setVisibility(View.VISIBLE);
                durationTitleText.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                durationUnitText.setVisibility(View.GONE);
                countOrDurationValue.setText("0");
                durationOrCountText.setText("00:00");
                break;
            case FREEDOM:
                // 自由模式无具体目标
                targetInfoGroup.setVisibility(View.GONE);
                countOrDurationValue.setText("00:00");
                durationOrCountText.setText("0");
                break;
            // The challenge setup sets ready, which makes showStatus and showPaused return early
            // and routes updateTrainData to onCountUpdated.
            case CHALLENGE:
                ready = true;
                // Without challenge data, trainMode stays CHALLENGE and intervalCount keeps its
                // earlier value.
                ChallengeTrainBean challengeTrainBean = (ChallengeTrainBean) getArguments().get("key_train_challenge_data");
                if (challengeTrainBean != null) {
                    setDurationSeconds(challengeTrainBean.getChallengeId());
                    currentIndex = challengeTrainBean.getLevel();
                    intervalCount = challengeTrainBean.getTargetCount();
                    // The mode is rewritten to COUNT, so the later COUNT and TIME checks treat a
                    // challenge like a count run.
                    trainMode = RopeV2Enums.TrainMode.COUNT;
                }
                // The challenge end button replaces the pause button.
                challengeEndButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                // The trip and keep blocks are removed, and speed and heart share one row.
                adjustBlockLayout();
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.max(intervalCount).updatePaints();
                targetInfoText.setText(ResourceUtils.getFormattedString(R.string.dralerex_train_target_info_count_desc, intervalCount));

                countOrDurationValue.setText("00:00");
                durationOrCountText.setText("0");
                // The challenge end button pauses the presenter directly, with no confirmation
                // dialog.
                challengeEndButton.setOnClickListener(v -> {
                    presenter2.pause();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
        }
    }

    public void pauseTrain() {
        if (presenter2 != null) {
            presenter2.changeStatus(RopeV2Enums.UserTrainStatus.PAUSE);
        }
    }

    /**
     * Hides the trip and keep blocks, then cuts the speed and heart blocks loose from their old
     * constraints and chains them across speed's row: speed's start to the parent, speed and heart
     * linked to each other, and heart's end to the parent, with heart's top aligned to speed's
     * top.
     */
    public final void adjustBlockLayout() {
        // 第三排的两个 View 可见性切换
        tripBlock.setVisibility(View.GONE);
        keepBlock.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        // 断开并重新连接第二排 View
        // 断开速度模块的左右约束
        constraintSet.clear(R.id.cl_rope_speed_block, ConstraintSet.START);
        constraintSet.clear(R.id.cl_rope_speed_block, ConstraintSet.END);
        // 连接速度模块的左边到父布局
        constraintSet.connect(R.id.cl_rope_speed_block, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

        // 断开心率模块的左右和顶部约束
        constraintSet.clear(R.id.cl_rope_heart_block, ConstraintSet.START);
        constraintSet.clear(R.id.cl_rope_heart_block, ConstraintSet.END);
        constraintSet.clear(R.id.cl_rope_heart_block, ConstraintSet.TOP);

        // 连接速度模块的右边到心率模块的左边
        constraintSet.connect(R.id.cl_rope_speed_block, ConstraintSet.END, R.id.cl_rope_heart_block, ConstraintSet.START);
        // 连接心率模块的左边到速度模块的右边
        constraintSet.connect(R.id.cl_rope_heart_block, ConstraintSet.START, R.id.cl_rope_speed_block, ConstraintSet.END);
        // 连接心率模块的右边到父布局
        constraintSet.connect(R.id.cl_rope_heart_block, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(R.id.cl_rope_heart_block, ConstraintSet.TOP, R.id.cl_rope_speed_block, ConstraintSet.TOP);
        // 应用布局修改
        constraintSet.applyTo(rootLayout);
        // Margins are set after applyTo so that the margins cloned into the set do not replace
        // them: 16 dp and 12 dp around speed, 16 dp at heart's end.
        ViewGroup.MarginLayoutParams v5Params = (ConstraintLayout.LayoutParams) speedBlock.getLayoutParams();
        v5Params.setMarginStart(DensityUtils.dp2px(BaseApplication.mContext, 16.0f));
        v5Params.setMarginEnd(DensityUtils.dp2px(BaseApplication.mContext, 12.0f));
        speedBlock.setLayoutParams(v5Params);
        ViewGroup.MarginLayoutParams v6Params = (ConstraintLayout.LayoutParams) heartBlock.getLayoutParams();
        v6Params.setMarginEnd(DensityUtils.dp2px(BaseApplication.mContext, 16.0f));
        heartBlock.setLayoutParams(v6Params);
    }


    /**
     * Toast shown after the pause button is tapped.
     */
    public final void showPauseHint() {
        ToastUtils.showToast(ResourceUtils.getString(R.string.dralerex_train_pause_description), false);
    }

    /**
     * Set in onDestroyView and cleared in onCreateView; delayed callbacks and theme calls check it
     * before touching views.
     */
    public boolean viewDestroyed;

    /**
     * 开启闪光动画
     */
    public void startFlashAnimation() {
        // 滑动布局的X值（负数表示左移）
        int translateX = -DensityUtils.dp2px(BaseApplication.mContext, 113.0f);
        // The sweep starts 113 dp to the left and runs to half the screen width. For example, on a
        // 1080 px screen at density 3 it goes from -339 px to 540 px.
        int screenWidth = DensityUtils.getScreenWidth(BaseApplication.mContext);
        // 创建一个translateAnimation对象
        Animation translateAnimation = new TranslateAnimation(
                translateX, screenWidth / 2, 0, 0
        );

        // 设置动画时长
        translateAnimation.setDuration(600);
        // With two repeats there are three 600 ms passes after a 1 s start offset.
        translateAnimation.setInterpolator(new AccelerateInterpolator());

        // 设置动画重复次数
        translateAnimation.setRepeatCount(2);
        // 动画开始前的延迟
        translateAnimation.setStartOffset(1000);

        // 设置动画监听器
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始
            }

            // Fires after the last pass and hides the icon, so the sweep plays once per start
            // call.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后，即最后一次重复结束后，隐藏 ImageView
                if (freedomFlashIcon != null) {
                    freedomFlashIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复
            }
        });

        // 启动动画
        if (freedomFlashIcon != null) {
            // Does nothing until onCreateView has bound the icon.
            freedomFlashIcon.startAnimation(translateAnimation);
        }
    }

    // 停止闪光动画
    public void stopFlashAnimation() {
        // Clears any running sweep on the icon; does nothing if the icon is not bound.
        if (freedomFlashIcon != null) {
            freedomFlashIcon.clearAnimation();
        }
    }


    @Override
    public void resetScreenLayoutParams(boolean isTablet) {
        super.resetScreenLayoutParams(isTablet);
        // Uses the flashEnabled value from the last applyBlockIcons call without rereading the
        // config.
        if (!isAdded() || viewDestroyed) return;
        // 仅自由训练且 flashEnabled 为 false 时播放闪光动画，否则停止
        if (!flashEnabled && trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            startFlashAnimation();
        } else {
            stopFlashAnimation();
        }
    }

    /**
     * Refreshes flashEnabled from the per-user config, then starts or stops the flash sweep and
     * picks the secondary block's background, icon and logo from darkTheme and trainMode.
     */
    public void applyBlockIcons() {
        flashEnabled = ServiceRegistry.getInstance().getRopeConfig().isFreedomModeSwitchOn(userBase.getUserId());
        int flashIcon = darkTheme? R.drawable.ic_rope_train_freedom_flash_dark : R.drawable.ic_rope_train_freedom_flash_light;
        freedomFlashIcon.setImageResource(flashIcon);
        // The sweep shows only in FREEDOM mode while the switch is off; in every other case the
        // icon is hidden and any sweep stopped.
        boolean shouldShowFlash = !flashEnabled && trainMode == RopeV2Enums.TrainMode.FREEDOM;
        freedomFlashIcon.setVisibility(shouldShowFlash ? View.VISIBLE : View.GONE);
        if (shouldShowFlash) {
            startFlashAnimation();
        } else {
            stopFlashAnimation();
        }
        int speedBlockIcon = darkTheme? R.drawable.shape_rope_train_block_dark : R.drawable.shape_rope_train_block_light;
        int lightInFreedomRes =  R.drawable.shape_rope_train_block_light_freedom;
        int durationIcon = darkTheme? R.drawable.ic_rope_train_duration_block_dark : R.drawable.ic_rope_train_duration_block_light;
        int durationLogo = darkTheme? R.drawable.ic_rope_train_duration_block_logo_dark : R.drawable.ic_rope_train_duration_block_logo_light;
        int countIcon = darkTheme? R.drawable.ic_rope_train_count_block_dark : R.drawable.ic_rope_train_count_block_light;
        int countLogo = darkTheme? R.drawable.ic_rope_train_count_block_logo_dark : R.drawable.ic_rope_train_count_block_logo_light;
        // Only FREEDOM mode in the light theme gets the freedom-specific background; the dark
        // theme uses the standard block shape.
        if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            countOrDurationBlock.setBackgroundResource(!darkTheme? lightInFreedomRes : speedBlockIcon);
        } else {
            countOrDurationBlock.setBackgroundResource(speedBlockIcon);
        }
        // COUNT shows the duration icons and TIME the count icons, so the block shows the metric
        // that is not the target. A challenge that has been rewritten to COUNT follows the COUNT
        // branch.
        if (trainMode == RopeV2Enums.TrainMode.COUNT) {
            countOrDurationIcon.setImageResource(durationIcon);
            countOrDurationLogo.setImageResource(durationLogo);
        } else if (trainMode == RopeV2Enums.TrainMode.TIME) {
            countOrDurationIcon.setImageResource(countIcon);
            countOrDurationLogo.setImageResource(countLogo);
        } else if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            // In FREEDOM mode durationFirst chooses the icon set, and the light theme switches to
            // the freedom-specific logo variant.
            if (durationFirst) {
                countOrDurationIcon.setImageResource(durationIcon);
                int countLogoRes = !darkTheme? R.drawable.ic_rope_train_duration_block_logo_light_freedom : durationLogo;
                countOrDurationLogo.setImageResource(countLogoRes);
            } else {
                countOrDurationIcon.setImageResource(countIcon);
                int durationLogoRes = !darkTheme? R.drawable.ic_rope_train_count_block_logo_light_freedom : countLogo;
                countOrDurationLogo.setImageResource(durationLogoRes);
            }
        }
    }
}
