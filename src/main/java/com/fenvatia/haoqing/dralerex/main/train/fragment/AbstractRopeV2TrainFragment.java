package com.fenvatia.haoqing.dralerex.main.train.fragment;

import heartrate.HeartRateView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.AnimationUtils2;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.dralerex.GardaNiaSceneModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.TrainPresenter;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.TrainContract;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.heartrate.HrSpecialModeManager;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils2;
import com.fenvatia.haoqing.dralerex.views.TrainErrorDialog;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportStatisticsUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.imageselector.tool.ImageSelectorTool;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import logging.Logger;
import app.registry.ServiceRegistry;

/**
 * Shared base for rope training screens. It binds the stat blocks, the pause, continue and end
 * controls, the heart-rate burn and warning effects driven by HrSpecialModeManager, and the theme.
 * Subclasses render per-mode data through the on*Data hooks.
 */
public abstract class AbstractRopeV2TrainFragment extends BasicTrainFragment implements TrainContract.CourseListViewContract, HeartRateView {
    protected ConstraintLayout rootLayout;
    protected View modeRedDot;
    protected ImageView modeSettingIcon;
    protected MinimumProgressView progressView;
    protected ImageView heartBurnIcon;
    protected ImageView heartBurnHighLightBg;
    protected PAGView heartBurnPag;
    protected ConstraintLayout heartBurnLayout;
    protected HrSpecialModeManager hrSpecialModeManager;
    /**
     * Built anew in each onCreateView. It is started only by a FREEDOM burn and ended by the normal
     * and stop heart-rate paths.
     */
    protected AnimatorSet pulseAnimator = new AnimatorSet();

    protected TextView durationOrCount;
    protected TextView durationOrCountTitle;
    protected TextView durationOrCountUnit;
    protected boolean showDuration = true;
    protected boolean destroyed;
    protected TextView targetInfo;
    protected Group targetInfoGroup;
    /**
     * Null until the fragment first becomes visible, and replaced on each later visible
     * transition.
     */
    protected volatile TrainPresenter trainPresenter;
    protected ConstraintLayout countOrDurationBlock;
    protected ImageView countOrDurationIcon;
    protected TextView countOrDurationValue;
    protected ImageView countOrDurationLogo;
    protected TextView countOrDurationTitle;
    protected TextView countOrDurationUnit;

    protected ConstraintLayout burnBlock;
    protected ImageView burnBlockIcon;
    protected TextView burnBlockValue;
    protected ImageView burnBlockLogo;
    protected TextView burnBlockTitle;
    protected TextView burnBlockUnit;

    protected ConstraintLayout tripCountBlock;
    protected ImageView tripCountIcon;
    protected TextView tripCountValue;
    protected TextView tripCountTitle;
    protected TextView tripCountUnit;

    protected ConstraintLayout speedBlock;
    protected ImageView speedBlockIcon;
    protected TextView speedValue;
    protected TextView speedTitle;
    protected TextView speedUnit;

    protected ConstraintLayout keepCountBlock;
    protected ImageView keepCountIcon;
    protected TextView keepValue;
    protected TextView keepCountTitle;
    protected TextView keepUnit;

    protected ConstraintLayout heartBlock;
    protected ImageView heartBlockIcon;
    protected TextView heartValue;
    protected TextView heartTitle;
    protected TextView heartUnit;
    protected ImageView freedomFlash;
    private UserBase userBase;
    protected boolean darkMode = false;
    protected LinearLayout pauseBtn;
    protected LinearLayout continueBtn;
    protected LinearLayout endBtn;
    protected LinearLayout challengeEndBtn;
    protected boolean flashShown = false;
    /**
     * False after pause, timeout, disconnect, rest or end, and true again on CONTINUE. It gates
     * the heart animations and mode-specific data.
     */
    protected boolean heartRateEnabled = true;
    /**
     * Set while the stop dialog is showing and cleared on dismiss.
     */
    protected boolean stopDialogShown = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.train_fragment_child, container, false);
        userBase = UserManager.getInstance().getCurrentUser();
        // userBase must be fetched first, because updateBlockStyles reads it for the flash flag.
        darkMode = ServiceRegistry.getInstance().getRopeConfig().isDarkMode(userBase.getUserId());
        heartBurnIcon = rootView.findViewById(R.id.dralerex_train_heart_rate_burn_icon);
        heartBurnHighLightBg = rootView.findViewById(R.id.iv_heart_burn_high_light_bg);
        heartBurnPag = rootView.findViewById(R.id.pag_dralerex_train_heart_burn);
        heartBurnLayout = rootView.findViewById(R.id.dralerex_train_heart_burn_layout);
        hrSpecialModeManager = new HrSpecialModeManager(this);
        progressView = rootView.findViewById(R.id.pb_rope_train_current_progress);
        targetInfo = rootView.findViewById(R.id.tv_rope_train_target_info);
        targetInfoGroup = rootView.findViewById(R.id.group_target_info);
        modeSettingIcon = rootView.findViewById(R.id.iv_rope_mode_setting2);
        modeRedDot = rootView.findViewById(R.id.rope_mode_red_dot2);
        countOrDurationBlock = rootView.findViewById(R.id.cl_rope_count_or_duration_block);
        countOrDurationIcon = rootView.findViewById(R.id.iv_rope_count_or_duration_block);
        countOrDurationValue = rootView.findViewById(R.id.tv_rope_count_or_duration_block_value);
        countOrDurationLogo = rootView.findViewById(R.id.iv_rope_count_or_duration_block_logo);
        countOrDurationTitle = rootView.findViewById(R.id.tv_rope_count_or_duration_block);
        countOrDurationUnit = rootView.findViewById(R.id.tv_rope_count_or_duration_block_value_unit);
        freedomFlash = rootView.findViewById(R.id.iv_freedom_flash);
        burnBlock = rootView.findViewById(R.id.cl_rope_burn_block);
        burnBlockIcon = rootView.findViewById(R.id.iv_rope_burn_block);
        burnBlockValue = rootView.findViewById(R.id.tv_rope_burn_block_value);
        burnBlockLogo = rootView.findViewById(R.id.iv_rope_burn_block_logo);
        burnBlockTitle = rootView.findViewById(R.id.tv_rope_burn_block);
        burnBlockUnit = rootView.findViewById(R.id.tv_rope_burn_block_value_unit);
        tripCountBlock = rootView.findViewById(R.id.cl_rope_trip_count_block);
        tripCountIcon = rootView.findViewById(R.id.iv_rope_trip_count_block);
        tripCountValue = rootView.findViewById(R.id.tv_rope_trip_count_block_value);
        tripCountTitle = rootView.findViewById(R.id.tv_rope_trip_count_block);
        tripCountUnit = rootView.findViewById(R.id.tv_rope_trip_count_block_value_unit);
        speedBlock = rootView.findViewById(R.id.cl_rope_speed_block);
        speedBlockIcon = rootView.findViewById(R.id.iv_rope_speed_block);
        speedValue = rootView.findViewById(R.id.tv_rope_speed_block_value);
        speedTitle = rootView.findViewById(R.id.tv_rope_speed_block);
        speedUnit = rootView.findViewById(R.id.tv_rope_speed_block_value_unit);
        keepCountBlock = rootView.findViewById(R.id.cl_rope_keep_count_block);
        keepCountIcon = rootView.findViewById(R.id.iv_rope_keep_count_block);
        keepValue = rootView.findViewById(R.id.tv_rope_keep_block_value);
        keepCountTitle = rootView.findViewById(R.id.tv_rope_keep_count_block);
        keepUnit = rootView.findViewById(R.id.tv_rope_keep_block_value_unit);
        heartBlock = rootView.findViewById(R.id.cl_rope_heart_block);
        heartBlockIcon = rootView.findViewById(R.id.iv_rope_heart_block);
        heartValue = rootView.findViewById(R.id.tv_rope_heart_block_value);
        heartTitle = rootView.findViewById(R.id.tv_rope_heart_block);
        heartUnit = rootView.findViewById(R.id.tv_rope_heart_block_value_unit);
        durationOrCount = rootView.findViewById(R.id.tv_rope_duration_or_count);
        durationOrCountTitle = rootView.findViewById(R.id.tv_rope_duration_or_count_title);
        durationOrCountUnit = rootView.findViewById(R.id.tv_rope_duration_or_count_unit);

        // The headline number pulses between 1x and 1.5x scale, 300 ms per leg, with overshoot. It
        // plays only during a FREEDOM burn.
        pulseAnimator = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(durationOrCount, "scaleX", 1f, 1.5f);
        scaleXAnimator.setRepeatMode(2); // 反向重复动画
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限重复
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(durationOrCount, "scaleY", 1f, 1.5f);
        scaleYAnimator.setRepeatMode(2);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.playTogether(scaleXAnimator, scaleYAnimator);
        pulseAnimator.setInterpolator(new OvershootInterpolator());
        pulseAnimator.setDuration(300);
        pauseBtn = rootView.findViewById(R.id.dralerex_train_pause_btn);
        continueBtn = rootView.findViewById(R.id.dralerex_train_continue_btn);
        endBtn = rootView.findViewById(R.id.dralerex_train_end_btn);
        challengeEndBtn = rootView.findViewById(R.id.dralerex_train_challenge_end_btn);
        rootLayout = rootView.findViewById(R.id.train_fragment_child_root);
        // Must be reset before applyThemeMode below: onDestroyView sets it to true, and
        // applyThemeMode returns early while it is true, so a re-created view would otherwise keep
        // the default theme.
        destroyed = false;
        // initTrainView sets trainMode, which applyThemeMode and updateBlockStyles read to pick
        // mode-specific visuals.
        initTrainView();
        bindClickListeners();
        applyThemeMode(darkMode);
        return rootView;
    }

    public void initTrainView() {
        if (getArguments() != null) {
            try {
                // getInt returns 0 when the key is missing. A value that matches no mode leaves
                // trainMode unchanged.
                int modeInt = getArguments().getInt("key_train_mode");
                if (modeInt == RopeV2Enums.TrainMode.TIME.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.TIME;
                }
                if (modeInt == RopeV2Enums.TrainMode.COUNT.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.COUNT;
                }
                if (modeInt == RopeV2Enums.TrainMode.FREEDOM.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.FREEDOM;
                }
                if (modeInt == RopeV2Enums.TrainMode.CHALLENGE.getValue()) {
                    trainMode = RopeV2Enums.TrainMode.CHALLENGE;
                }
                String deviceName = getArguments().getString("key_device_name");
                // resumed is true for rope 3 devices. For them the heart block is hidden and the
                // burn and normal heart animations are skipped.
                resumed = RopeV2Utils.isRope3Device(deviceName);
                // enterAnim is assigned and passed in one step. animIn forwards only when the host
                // is RopeV2NormalTrainActivity.
                animIn(enterAnim = getArguments().getBoolean("key_train_anim_enter_page", false));
            } catch (Exception e) {
                Logger.error(getTag(), "获取训练模式系列化异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Placeholder values until the first data update.
        heartValue.setText("--");
        burnBlockValue.setText("0");
        tripCountValue.setText("0");
        keepValue.setText("0");
        speedValue.setText("0");
        if (ready) {
            modeSettingIcon.setVisibility(View.VISIBLE);
        }
        if (resumed) {
            heartBlock.setVisibility(View.INVISIBLE);
        } else {
            heartBlock.setVisibility(View.VISIBLE);
        }
        Typeface regualarTypeface = FontUtils.getNumberTypeface(requireActivity());
        countOrDurationValue.setTypeface(regualarTypeface);
        burnBlockValue.setTypeface(regualarTypeface);
        tripCountValue.setTypeface(regualarTypeface);
        heartValue.setTypeface(regualarTypeface);
        keepValue.setTypeface(regualarTypeface);
        durationOrCount.setTypeface(regualarTypeface);
        speedValue.setTypeface(regualarTypeface);
        // trainMode must be non-null here, because a switch on a null enum throws
        // NullPointerException.
        switch (trainMode) {
            case COUNT:
                // levelIndex is the target: jump count in COUNT (default 50) and seconds in TIME
                // (default 180). It also sets the progress bar maximum.
                levelIndex = getArguments() != null ? getArguments().getInt("key_train_count", 50) : 50;
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.setMax(levelIndex).commit();
                targetInfo.setText(ResourceUtils.formatString(R.string.dralerex_train_target_info_count_desc, levelIndex));
                // In COUNT the headline shows the count and the side block shows elapsed time.
                // TIME swaps the two below.
                countOrDurationValue.setText("00:00");
                durationOrCount.setText("0");
                break;
            case TIME:
                levelIndex = getArguments() != null ? getArguments().getInt("key_train_time", 180) : 180;
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.setMax(levelIndex).commit();
                // levelIndex is in seconds in TIME mode. For example, 180 becomes 180000 ms. The
                // long literal keeps the product from overflowing int for large targets.
                String time = SportStatisticsUtils.formatDuration(levelIndex * 1000L);
                targetInfo.setText(ResourceUtils.formatString(R.string.dralerex_train_target_info_time_desc, time));
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                countOrDurationUnit.setVisibility(View.VISIBLE);
                durationOrCountTitle.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                durationOrCountUnit.setVisibility(View.GONE);
                countOrDurationValue.setText("0");
                durationOrCount.setText("00:00");
                break;
            case FREEDOM:
                targetInfoGroup.setVisibility(View.GONE);
                countOrDurationValue.setText("00:00");
                durationOrCount.setText("0");
                break;
            case CHALLENGE:
                autoStart = true;
                ChallengeTrainBean bean = (ChallengeTrainBean) getArguments().get("key_train_challenge_data");
                if (bean != null) {
                    setRepCount(bean.getChallengeId());
                    progress = bean.getLevel();
                    levelIndex = bean.getTargetCount();
                    // Challenge mode runs as COUNT from here on, with autoStart as the only
                    // marker. Every later switch on trainMode sees COUNT and checks autoStart to
                    // send data to onChallengeCountData instead. If the bean is null, trainMode
                    // stays CHALLENGE and levelIndex is not set from it.
                    trainMode = RopeV2Enums.TrainMode.COUNT;
                }
                // Challenge runs replace pause with a single end button.
                challengeEndBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.INVISIBLE);
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                applyChallengeLayout();
                targetInfoGroup.setVisibility(View.VISIBLE);
                progressView.setMax(levelIndex).commit();
                targetInfo.setText(ResourceUtils.formatString(R.string.dralerex_train_target_info_count_desc, levelIndex));
                countOrDurationValue.setText("00:00");
                durationOrCount.setText("0");
                // Bound here rather than in bindClickListeners. It ends the run at once, without
                // the stop dialog.
                challengeEndBtn.setOnClickListener(this::onChallengeEndClick);
                break;
        }
    }

    public void bindClickListeners() {
        pauseBtn.setOnClickListener(this::onPauseBtnClick);
        continueBtn.setOnClickListener(this::onContinueBtnClick);
        endBtn.setOnClickListener(this::onEndBtnClick);
        modeSettingIcon.setOnClickListener(this::onModeSettingClick);
    }

    @SensorsDataInstrumented
    private void onPauseBtnClick(View view) {
        // Debounced per view id, and the click is tracked even when the debounce drops it.
        if (!ClickUtils.isFastClick(pauseBtn.getId())) {
            pauseTraining();
            showPauseToast();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContinueBtnClick(View view) {
        if (!ClickUtils.isFastClick(continueBtn.getId())) {
            trainPresenter.setUserTrainStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
            pauseBtn.setVisibility(View.VISIBLE);
            continueBtn.setVisibility(View.INVISIBLE);
            endBtn.setVisibility(View.INVISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEndBtnClick(View view) {
        if (!ClickUtils.isFastClick(endBtn.getId())) {
            showStopDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onModeSettingClick(View view) {
        if (ClickUtils.isFastClick(modeSettingIcon.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Training is paused before the preference screen opens. Continuing later finishes that
        // screen (see onUserTrainStatusChanged).
        if (trainPresenter != null) {
            trainPresenter.setUserTrainStatus(RopeV2Enums.UserTrainStatus.PAUSE);
        }
        // In combination runs (ready) the preference screen opens in COMBINATION mode instead of
        // the current train mode.
        if (ready) {
            RopeV2PreferenceActivityNew.Companion.start(requireActivity(), RopeV2Enums.TrainMode.COMBINATION);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            RopeV2PreferenceActivityNew.Companion.start(requireActivity(), trainMode);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @SensorsDataInstrumented
    private void onChallengeEndClick(View view) {
        trainPresenter.endTrain();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info("TrainLogicManager", "TrainFragment onDestroyView!!! ");
        stopFlashAnimation();
        pulseAnimator.end();
        if (trainPresenter != null) {
            trainPresenter.onDestroy();
        }
        // Marks the view as gone so onDarkModeChanged and applyThemeMode stop touching released
        // views.
        destroyed = true;
    }

    @Override
    public RopeV2Enums.TrainMode getMode() {
        // Falls back to GardaNiaSceneModel.defaultTrainMode while trainMode is still null.
        return trainMode == null ? GardaNiaSceneModel.defaultTrainMode : trainMode;
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // A fresh presenter is created and initialised on every transition to visible.
            // trainPresenter is null until the first one.
            trainPresenter = new TrainPresenter(this);
            setPresenter(trainPresenter);
            trainPresenter.init();
        }
    }

    @Override
    public int getTarget() {
        // A count target, seconds for TIME, or the challenge target count.
        return levelIndex;
    }

    @Override
    public void onUserTrainStatusChanged(RopeV2Enums.UserTrainStatus status) {
        // Challenge runs (autoStart) ignore status changes, so they keep the single end button set
        // in initTrainView.
        if (getLifecycleActivity() != null && getLifecycleActivity().isFinishing()) {
            return;
        }
        if (autoStart) {
            return;
        }
        switch (status) {
            case CONTINUE:
                heartRateEnabled = true;
                continueBtn.setVisibility(View.INVISIBLE);
                endBtn.setVisibility(View.INVISIBLE);
                pauseBtn.setVisibility(View.VISIBLE);
                // Closes the preference screen opened from the mode setting icon, which paused
                // training, once training continues.
                if (ActivityStack.getInstance().getTopActivity() instanceof RopeV2PreferenceActivityNew) {
                    ActivityStack.getInstance().getTopActivity().finish();
                }
                break;

            // PAUSE clears the heart value to "--". TIMEOUT and DISCONNECTED leave the last
            // reading on screen. REST and END only stop heart handling and do not touch the
            // buttons.
            case PAUSE:
                heartRateEnabled = false;
                hrSpecialModeManager.reset();
                heartValue.setText("--");
                continueBtn.setVisibility(View.VISIBLE);
                endBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.INVISIBLE);
                break;

            case TIMEOUT:
            case DISCONNECTED:
                heartRateEnabled = false;
                hrSpecialModeManager.reset();
                continueBtn.setVisibility(View.VISIBLE);
                endBtn.setVisibility(View.VISIBLE);
                pauseBtn.setVisibility(View.INVISIBLE);
                break;

            case REST:
            case END:
                heartRateEnabled = false;
                hrSpecialModeManager.reset();
                break;

        }
    }

    @Override
    public void closeLoading() {
        // Only BaseMVPActivity hosts have a loading dialog. Other hosts are ignored.
        if (getLifecycleActivity() instanceof BaseMVPActivity && !getLifecycleActivity().isFinishing()) {
            BaseMVPActivity mActivity = (BaseMVPActivity) getLifecycleActivity();
            if (mActivity != null) {
                mActivity.hideLoadDialog();
            }
        }
    }

    @Override
    public void showLoading() {
        if (getLifecycleActivity() instanceof BaseMVPActivity && !getLifecycleActivity().isFinishing()) {
            BaseMVPActivity mActivity = (BaseMVPActivity) getLifecycleActivity();
            if (mActivity != null) {
                mActivity.showLoadDialog(false);
            }
        }
    }

    @Override
    public void animIn(boolean isEnter) {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()
                && getLifecycleActivity() instanceof RopeV2NormalTrainActivity) {
            ((RopeV2NormalTrainActivity) getLifecycleActivity()).animIn(isEnter);
        }
    }

    @Override
    public void refreshProgress(int progress) {
        // Group training hosts also mirror the progress index.
        progressView.setProgress(progress, true);
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()
                && getLifecycleActivity() instanceof RopeV2GroupTrainActivity) {
            ((RopeV2GroupTrainActivity) getLifecycleActivity()).refreshProgressIndex(progress);
        }
    }

    @Override
    public void onDarkModeChanged(boolean darkMode) {
        if (getContext() == null || !isAdded() || destroyed) {
            return;
        }
        // Skips repeat notifications. applyThemeMode stores the new mode itself.
        if (this.darkMode == darkMode) {
            return;
        }
        applyThemeMode(darkMode);
    }

    @Override
    public void refreshTrainData(TrainUiBean currTrainData, int progress) {
        // A null trainMode skips everything, including onTrainProgress. Challenge data is not
        // handled here; updateTrainData routes it. An unhandled mode still reaches
        // onTrainProgress.
        if (trainMode == null) return;
        switch (trainMode) {
            case COUNT:
                if (autoStart) {
                    return;
                }
                onCountModeData(currTrainData);
                break;
            case TIME:
                onTimeModeData(currTrainData);
                break;
            case FREEDOM:
                onFreedomModeData(currTrainData);
                break;
        }
        onTrainProgress(progress);
    }

    @Override
    public void onTrainProgress(int progress) {
    }

    public void updateTrainData(TrainUiBean currTrainData) {
        // Only positive heart rates reach the manager, and 0 or less shows "--". Keep count and
        // speed accept 0. Trip count and energy change only when above 0, so they stay at their
        // initial "0" until then.
        if (currTrainData.getHeartRates() > 0) {
            hrSpecialModeManager.onHeartRate(currTrainData.getHeartRates());
        }
        heartValue.setText(currTrainData.getHeartRates() > 0 ? String.valueOf(currTrainData.getHeartRates()) : "--");

        if (currTrainData.getUninterruptedCount() >= 0) {
            keepValue.setText(String.valueOf(currTrainData.getUninterruptedCount()));
        }
        if (currTrainData.getTripCount() > 0) {
            tripCountValue.setText(String.valueOf(currTrainData.getTripCount()));
        }
        if (currTrainData.getEnergy() > 0) {
            burnBlockValue.setText(String.valueOf(NumberUtils.round(currTrainData.getEnergy())));
        }
        if (currTrainData.getSpeed() >= 0) {
            speedValue.setText(String.valueOf(currTrainData.getSpeed()));
        }

        // While paused or stopped, the shared stat blocks above still update, but mode-specific
        // rendering is skipped. trainMode must be non-null past this point.
        if (!heartRateEnabled) {
            return;
        }
        switch (trainMode) {
            case COUNT:
                if (autoStart) {
                    onChallengeCountData(currTrainData);
                    return;
                }
                onCountModeData(currTrainData);
                break;
            case TIME:
                onTimeModeData(currTrainData);
                break;
            case FREEDOM:
                onFreedomModeData(currTrainData);
                break;
        }
    }

    @Override
    public void startHeartRateBurn() {
        if (resumed) {
            Logger.debug("跳绳3>>>>>>>>>>>>>>>>>开启燃脂动画， 屏蔽");
            return;
        }
        if (!heartRateEnabled) {
            return;
        }
        // Clears any previous burn, warning or pulse state before starting the burn effect.
        stopHeartRateStateCheck();
        // Slides in from the right edge of the display.
        AnimationUtils2.slideIn(heartBurnIcon, ImageSelectorTool.getDisplayWidth(getContext()), null);
        durationOrCountTitle.setVisibility(View.GONE);
        if (ServiceRegistry.getInstance().getRopeConfig().isHeartBurnAnimEnabled()) {
            heartBurnPag.play();
            AnimationUtils2.fadeIn(heartBurnLayout, 500, 500, null);
        }
        // Posted after stopHeartRateStateCheck, which itself posts burning=false, so listeners end
        // up with burning=true.
        EventBus.getDefault().post(new RopeV2Events.HeartRateEvent().setBurning(true));

        // Only FREEDOM pulses the headline number. It zooms in first, then the pulse starts 200 ms
        // after the zoom ends.
        if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            AnimationUtils2.zoomIn(durationOrCount, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ActivityStack.getInstance().postDelayed(this::startPulseAnimation, 200);
                }

                private void startPulseAnimation() {
                    pulseAnimator.start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
        }
        int colorNormal = darkMode ? R.color.color_E9EBF2_30 : R.color.color_E9EBF2;
        int colorBurnStart = ResourceUtils.getColor(R.color.dralerex_heart_rate_burn_end);
        int colorBurnEnd = ResourceUtils.getColor(R.color.dralerex_heart_rate_burn_start);
        // Only COUNT and TIME have a target progress bar to tint.
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.setTrackColor(ResourceUtils.getColor(colorNormal)).setGradient(true).setGradientColors(colorBurnStart, colorBurnEnd).commit();
        }
    }

    @Override
    public void startHeartRateNormal() {
        if (resumed) {
            Logger.debug("跳绳3>>>>>>>>>>>>>>>>>开启正常心率动画， 屏蔽");
            return;
        }
        if (!heartRateEnabled) {
            return;
        }
        stopHeartRateStateCheck();

        // Fades out only if the icon is showing.
        if (heartBurnIcon.getVisibility() == View.VISIBLE) {
            AnimationUtils2.fadeOut(heartBurnIcon, null);
        }

        durationOrCountTitle.setVisibility(View.VISIBLE);
        pulseAnimator.end();
    }

    @Override
    public void startHeartRateWarn() {
        if (!heartRateEnabled) {
            return;
        }
        stopHeartRateStateCheck();
        if (ServiceRegistry.getInstance().getRopeConfig().isHeartRateWarnEnabled()) {
            EventBus.getDefault().post(new RopeV2Events.HeartRateEvent().setWarning(true));
        }

    }

    @Override
    public void stopHeartRateStateCheck() {
        // Skipped once the host is gone or finishing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (heartBurnIcon.getVisibility() == View.VISIBLE) {
            AnimationUtils2.fadeOut(heartBurnIcon, null);
            // Hidden at once, so the visibility checks in later heart-rate callbacks see it as
            // gone.
            heartBurnIcon.setVisibility(View.GONE);
        }
        if (heartBurnLayout.getVisibility() == View.VISIBLE) {
            AnimationUtils2.fadeOut(heartBurnLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The layout is hidden and the PAG stopped only after the fade has finished.
                    heartBurnLayout.setVisibility(View.GONE);
                    heartBurnPag.stop();
                }
            });
        }
        durationOrCountTitle.setVisibility(View.VISIBLE);
        // 停止脉冲动画
        durationOrCount.clearAnimation();
        pulseAnimator.end();

        int colorNormal = darkMode ? R.color.color_E9EBF2_30 : R.color.color_E9EBF2;
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.setTrackColor(ResourceUtils.getColor(colorNormal)).setGradient(false).commit();
        }

        // Forces the headline back to full alpha and normal scale, whatever the zoom or pulse left
        // behind.
        durationOrCount.setAlpha(1f);
        durationOrCount.setScaleX(1f);
        durationOrCount.setScaleY(1f);

        // Tells listeners that both the warning and burning states have ended.
        EventBus.getDefault().post(new RopeV2Events.HeartRateEvent().setWarning(false).setBurning(false));
    }

    @Override
    public void updateHeartWarningRate(int heartRateWarningSet) {
        // Thresholds of 0 or less are ignored.
        if (heartRateWarningSet > 0) {
            hrSpecialModeManager.updateHeartWarningRate(heartRateWarningSet);
        }
    }

    protected void startFlashAnimation() {
        // TranslateAnimation deltas are pixels relative to the view. At density 3 on a 1080 px
        // wide screen, the start is -339 px and the end is 540 px. After a 1000 ms start offset
        // there are 3 passes of 600 ms each (repeatCount 2), about 2.8 s in total. The view is
        // hidden when it ends.
        int startX = -DensityUtils.dp2px(BaseApplication.mContext, 113f);
        int endX = DensityUtils.getScreenWidth(BaseApplication.mContext) / 2;
        TranslateAnimation anim = new TranslateAnimation(startX, endX, 0, 0);
        anim.setDuration(600);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setRepeatCount(2);
        anim.setStartOffset(1000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (freedomFlash != null) {
                    freedomFlash.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (freedomFlash != null) {
            freedomFlash.startAnimation(anim);
        }
    }

    protected void stopFlashAnimation() {
        if (freedomFlash != null) {
            // Clears the animation only. The view's visibility is left as it is.
            freedomFlash.clearAnimation();
        }
    }

    public void pauseTraining() {
        if (trainPresenter != null) {
            trainPresenter.setUserTrainStatus(RopeV2Enums.UserTrainStatus.PAUSE);
        }
    }

    @Override
    public void resetScreenLayoutParams(boolean isResume) {
        super.resetScreenLayoutParams(isResume);
        if (!isAdded() || destroyed) {
            return;
        }
        // flashShown is the value cached by the last updateBlockStyles call.
        boolean needFlash = !flashShown && trainMode == RopeV2Enums.TrainMode.FREEDOM;
        if (needFlash) {
            startFlashAnimation();
        } else {
            stopFlashAnimation();
        }
    }

    public void onCountModeData(TrainUiBean entity) {
    }

    public void onChallengeCountData(TrainUiBean entity) {
    }

    public void onTimeModeData(TrainUiBean entity) {

    }

    public void onFreedomModeData(TrainUiBean entity) {

    }

    private void onErrorDialogConfirm(RopeV2Enums.ErrorStatus status) {
        // Runs before the lifecycle checks, so the shared error dialog reference is cleared even
        // when the activity is finishing.
        RopeV2Utils2.clearErrorDialog();
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            if (trainPresenter == null) {
                return;
            }
            // Only these connection and timeout statuses end the training. Any other status just
            // clears the error dialog.
            if (status == RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED
                    || status == RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL
                    || status == RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT) {
                trainPresenter.endTrain();
            }
        }
    }

    @Override
    public void showErrorDialog(RopeV2Enums.ErrorStatus status) {
        TrainErrorDialog.Callback callback = () -> onErrorDialogConfirm(status);
        // autoStart selects CHALLENGE because trainMode was rewritten to COUNT for challenge runs.
        // Combination runs (ready) always report COMBINATION.
        if (isReady()) {
            RopeV2Utils2.showTrainErrorDialog(RopeV2Enums.TrainMode.COMBINATION, status, callback);
        } else {
            if (isAutoStart()) {
                RopeV2Utils2.showTrainErrorDialog(RopeV2Enums.TrainMode.CHALLENGE, status, callback);
            } else {
                RopeV2Utils2.showTrainErrorDialog(trainMode, status, callback);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public YmThemeColorDialog showStopDialog() {
        YmThemeColorDialog stopDialog = new YmThemeColorDialog(getContext());
        stopDialog.setTitleText(getString(R.string.dralerex_stop_train_title));
        stopDialog.setCanceledOnTouchOutside(false);
        stopDialog.setLeftText(getString(R.string.dralerex_stop_train_left));
        stopDialog.setRightText(getString(R.string.dralerex_stop_train_right));
        stopDialog.setClickCallback(new YmThemeColorDialog.ConfirmCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                if (trainPresenter != null) {
                    trainPresenter.endTrain();
                }
            }
        });
        stopDialog.setOnDismissListener(this::onStopDialogDismiss);
        // A second stop dialog is not shown while one is open. The flag is cleared only by the
        // dismiss listener. The dialog is returned even when it is not shown.
        if (!stopDialogShown && getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            stopDialog.show();
        }
        if (trainMode != RopeV2Enums.TrainMode.FREEDOM) {
            stopDialog.setDescription(getString(R.string.dralerex_stop_train_description_ok));
        } else {
            stopDialog.setDescription(getString(R.string.dralerex_stop_train_description_free_ok));
        }
        // Later setDescription calls overwrite earlier ones. A missing duration wins over a
        // missing count, which wins over the mode-specific text.
        if (trainPresenter != null) {
            if (!trainPresenter.hasCount()) {
                stopDialog.setDescription(getString(R.string.dralerex_stop_train_description_no_count));
            }

            if (!trainPresenter.hasDuration()) {
                stopDialog.setDescription(getString(R.string.dralerex_stop_train_description_no_time));
            }
        }
        stopDialogShown = true;
        return stopDialog;
    }

    private void onStopDialogDismiss(DialogInterface dialog) {
        stopDialogShown = false;
    }

    /**
     * Safe to call again on theme change. It re-reads the red-dot flag and resets the progress bar
     * to a plain track, so any burn gradient is dropped.
     */
    private void applyThemeMode(boolean darkMode) {
        if (getContext() == null || !isAdded() || destroyed) {
            return;
        }
        this.darkMode = darkMode;
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        boolean hidden = ServiceRegistry.getInstance().getRopeConfig().isModeSettingRedDotRead(userBase.getUserId());
        // The red dot shows only in combination runs, until it has been read.
        modeRedDot.setVisibility(ready && !hidden ? View.VISIBLE : View.GONE);

        int heartBurnHighLightBgRes = darkMode ? R.drawable.rope_v2_heart_rate_butn_bg_dark : R.drawable.rope_v2_heart_rate_butn_bg_light;
        heartBurnHighLightBg.setBackgroundResource(heartBurnHighLightBgRes);

        int heartBurnIconRes = darkMode ? R.drawable.dralerex_heart_burn_small_img_dark : R.drawable.dralerex_heart_burn_small_img_light;
        heartBurnIcon.setImageResource(heartBurnIconRes);
        String pagPath = darkMode ? "pag/rope/pag_heart_burn_dark.pag" : "pag/rope/pag_heart_burn_light.pag";
        heartBurnPag.setComposition(PAGFile.Load(getContext().getAssets(), pagPath));
        // With a repeat count of 0, PAGView loops until stop() is called in
        // stopHeartRateStateCheck.
        heartBurnPag.setRepeatCount(0);

        int progressNormal = darkMode ? R.color.color_E9EBF2_30 : R.color.color_E9EBF2;
        if (trainMode == RopeV2Enums.TrainMode.COUNT || trainMode == RopeV2Enums.TrainMode.TIME) {
            progressView.setTrackColor(ResourceUtils.getColor(progressNormal)).setGradient(false).commit();
        }

        int trainResumeBgRes = darkMode ? R.drawable.rope_train_resume_bg_dark : R.drawable.rope_train_resume_bg_light;
        continueBtn.setBackgroundResource(trainResumeBgRes);

        int trainPauseBgRes = darkMode ? R.drawable.rope_train_pause_bg_dark : R.drawable.rope_train_pause_bg_light;
        pauseBtn.setBackgroundResource(trainPauseBgRes);
        challengeEndBtn.setBackgroundResource(trainPauseBgRes);

        int trainEndBgRes = darkMode ? R.drawable.rope_train_end_bg_dark : R.drawable.rope_train_end_bg_light;
        endBtn.setBackgroundResource(trainEndBgRes);

        int textColor = ResourceUtils.getColor(darkMode ? R.color.white90 : R.color.theme_text_color);
        int textColor70 = ResourceUtils.getColor(darkMode ? R.color.white70 : R.color.theme_text_color_70);
        int textColor50 = ResourceUtils.getColor(darkMode ? R.color.white50 : R.color.theme_text_color_50);
        int blockBgRes = darkMode ? R.drawable.shape_rope_train_block_dark : R.drawable.shape_rope_train_block_light;

        durationOrCountTitle.setTextColor(textColor70);
        durationOrCount.setTextColor(textColor);
        durationOrCountUnit.setTextColor(textColor);

        int modeSettingRes = darkMode ? R.drawable.ic_rope_train_setting_dark : R.drawable.dralerex_train_setting;
        modeSettingIcon.setImageResource(modeSettingRes);

        targetInfo.setTextColor(textColor);

        burnBlock.setBackgroundResource(blockBgRes);
        tripCountBlock.setBackgroundResource(blockBgRes);
        speedBlock.setBackgroundResource(blockBgRes);
        keepCountBlock.setBackgroundResource(blockBgRes);
        heartBlock.setBackgroundResource(blockBgRes);

        int rds2Res = darkMode ? R.drawable.ic_rope_train_burn_block_dark : R.drawable.ic_rope_train_burn_block_light;
        int rds3Res = darkMode ? R.drawable.ic_rope_train_burn_block_logo_dark : R.drawable.ic_rope_train_burn_block_logo_light;
        int rds4Res = darkMode ? R.drawable.ic_rope_train_trip_block_dark : R.drawable.ic_rope_train_trip_block_light;
        int rds5Res = darkMode ? R.drawable.ic_rope_train_speed_block_dark : R.drawable.ic_rope_train_speed_block_light;
        int rds6Res = darkMode ? R.drawable.ic_rope_train_keep_block_dark : R.drawable.ic_rope_train_keep_block_light;
        int rds7Res = darkMode ? R.drawable.ic_rope_train_heart_block_dark : R.drawable.ic_rope_train_heart_block_light;
        // This also re-checks the freedom flash and may restart its animation on every theme
        // change.
        updateBlockStyles();
        countOrDurationValue.setTextColor(textColor);
        countOrDurationTitle.setTextColor(textColor70);
        countOrDurationUnit.setTextColor(textColor50);

        burnBlockIcon.setImageResource(rds2Res);
        burnBlockLogo.setImageResource(rds3Res);
        burnBlockValue.setTextColor(textColor);
        burnBlockTitle.setTextColor(textColor70);
        burnBlockUnit.setTextColor(textColor50);

        tripCountIcon.setImageResource(rds4Res);
        tripCountValue.setTextColor(textColor);
        tripCountTitle.setTextColor(textColor70);
        tripCountUnit.setTextColor(textColor50);

        speedBlockIcon.setImageResource(rds5Res);
        speedValue.setTextColor(textColor);
        speedTitle.setTextColor(textColor70);
        speedUnit.setTextColor(textColor50);

        keepCountIcon.setImageResource(rds6Res);
        keepValue.setTextColor(textColor);
        keepCountTitle.setTextColor(textColor70);
        keepUnit.setTextColor(textColor50);

        heartBlockIcon.setImageResource(rds7Res);
        heartValue.setTextColor(textColor);
        heartTitle.setTextColor(textColor70);
        heartUnit.setTextColor(textColor50);
    }

    /**
     * For challenge runs, trip and keep blocks are hidden, and speed and heart share one row with
     * heart aligned to speed's top.
     */
    private void applyChallengeLayout() {
        // 隐藏绊绳次数块和连跳次数块
        tripCountBlock.setVisibility(View.GONE);
        keepCountBlock.setVisibility(View.GONE);

        // 获取 ConstraintSet 用于动态修改布局
        ConstraintSet constraintSet = new ConstraintSet();
        // Clones rootLayout's current constraints, so the speed and heart blocks must be its
        // direct children.
        constraintSet.clone(rootLayout);

        int speedId = R.id.cl_rope_speed_block;
        int heartId = R.id.cl_rope_heart_block;

        // 重新约束 speed
        constraintSet.clear(speedId, ConstraintSet.START);
        constraintSet.clear(speedId, ConstraintSet.END);
        constraintSet.connect(speedId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(speedId, ConstraintSet.END, heartId, ConstraintSet.START);

        // 清除 heart 的起止和顶部约束
        constraintSet.clear(heartId, ConstraintSet.START);
        constraintSet.clear(heartId, ConstraintSet.END);
        constraintSet.clear(heartId, ConstraintSet.TOP);

        // 设置 heart 新的约束
        constraintSet.connect(heartId, ConstraintSet.START, speedId, ConstraintSet.END);
        constraintSet.connect(heartId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(heartId, ConstraintSet.TOP, speedId, ConstraintSet.TOP);

        // 应用约束
        constraintSet.applyTo(rootLayout);

        // Margins are set after applyTo because applyTo writes the cloned constraint params,
        // margins included, back onto the children. Setting them earlier would have them
        // overwritten.
        ConstraintLayout.LayoutParams speedParams = (ConstraintLayout.LayoutParams) speedBlock.getLayoutParams();
        speedParams.setMarginStart(DensityUtils.dp2px(BaseApplication.mContext, 16f));
        speedParams.setMarginEnd(DensityUtils.dp2px(BaseApplication.mContext, 12f));
        speedBlock.setLayoutParams(speedParams);

        ConstraintLayout.LayoutParams heartParams = (ConstraintLayout.LayoutParams) heartBlock.getLayoutParams();
        heartParams.setMarginEnd(DensityUtils.dp2px(BaseApplication.mContext, 16f));
        heartBlock.setLayoutParams(heartParams);
    }

    private void showPauseToast() {
        ToastUtils.showToast(ResourceUtils.getString(R.string.dralerex_train_pause_description), false);
    }

    protected void updateBlockStyles() {
        // Per-user flag. The flash shows only in FREEDOM and only until the flag is set.
        flashShown = ServiceRegistry.getInstance().getRopeConfig().isFreedomFlashShown(userBase.getUserId());
        int rds9Res = darkMode ? R.drawable.ic_rope_train_freedom_flash_dark : R.drawable.ic_rope_train_freedom_flash_light;
        freedomFlash.setImageResource(rds9Res);
        boolean needFlash = !flashShown && trainMode == RopeV2Enums.TrainMode.FREEDOM;
        freedomFlash.setVisibility(needFlash ? View.VISIBLE : View.GONE);
        if (needFlash) {
            startFlashAnimation();
        } else {
            stopFlashAnimation();
        }
        int commonBlockBgRes = darkMode ? R.drawable.shape_rope_train_block_dark : R.drawable.shape_rope_train_block_light;
        int rds1Res = darkMode ? R.drawable.ic_rope_train_duration_block_dark : R.drawable.ic_rope_train_duration_block_light;
        int rds1BlockRes = darkMode ? R.drawable.ic_rope_train_duration_block_logo_dark : R.drawable.ic_rope_train_duration_block_logo_light;
        int rds2Res = darkMode ? R.drawable.ic_rope_train_count_block_dark : R.drawable.ic_rope_train_count_block_light;
        int rds2BlockRes = darkMode ? R.drawable.ic_rope_train_count_block_logo_dark : R.drawable.ic_rope_train_count_block_logo_light;
        if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            // FREEDOM has its own light-mode background. Dark mode uses the common one.
            int countOrDurationBlockBgRes = !darkMode ? R.drawable.shape_rope_train_block_light_freedom : commonBlockBgRes;
            countOrDurationBlock.setBackgroundResource(countOrDurationBlockBgRes);
        } else {
            countOrDurationBlock.setBackgroundResource(commonBlockBgRes);
        }

        if (trainMode == RopeV2Enums.TrainMode.COUNT) {
            countOrDurationIcon.setImageResource(rds1Res);
            countOrDurationLogo.setImageResource(rds1BlockRes);
        } else if (trainMode == RopeV2Enums.TrainMode.TIME) {
            countOrDurationIcon.setImageResource(rds2Res);
            countOrDurationLogo.setImageResource(rds2BlockRes);
        } else if (trainMode == RopeV2Enums.TrainMode.FREEDOM) {
            if (showDuration) {
                countOrDurationIcon.setImageResource(rds1Res);
                int freeRds1BlockRes = !darkMode ? R.drawable.ic_rope_train_duration_block_logo_light_freedom : rds1BlockRes;
                countOrDurationLogo.setImageResource(freeRds1BlockRes);
            } else {
                countOrDurationIcon.setImageResource(rds2Res);
                int freeRds2BlockRes = !darkMode ? R.drawable.ic_rope_train_count_block_logo_light_freedom : rds2BlockRes;
                countOrDurationLogo.setImageResource(freeRds2BlockRes);
            }
        }
    }
}
