/*
 * Drives the live running screen: it reads the launch arguments, lays out either the free-run view
 * or one of three target-run views, and hands run control (pause, resume, stop, resend) to
 * RunningPresenter. The presenter reports back through the View2 callbacks here: elapsed time,
 * pace/distance/calories, arc progress, GPS state, and the auto-stop, save-failure and too-short
 * dialogs. Setup order matters: onCreate builds the presenter before super.onCreate, then
 * onViewCreated reads arguments, builds views, binds clicks and only then calls
 * presenter.initRunData. The bottom controls switch between two groups, pause+lock while running
 * and stop+resume while paused. Boolean flags debounce repeated taps and event-bus calls and keep
 * each dialog from stacking on itself.
 */
package com.fenvatia.haoqing.running.activity.run.running;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import applog.AppLog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunImageView;
import com.fenvatia.haoqing.running.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.haoqing.running.activity.run.view.RunUnLockRelativeLayout;
import com.fenvatia.haoqing.running.activity.setting.RunSettingActivity;
import com.fenvatia.haoqing.running.databinding.RuningFragmentNewBinding;
import com.fenvatia.haoqing.running.db.RunDatabase;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.dialog.GpsDialogFragment;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.utils.common.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;
import timeutil.TimeFormatUtils;

/**
 * Holds the cached views, launch values and UI flags that the presenter callbacks and click
 * handlers below all read.
 */
public class RunningFragment extends BaseMVPViewBindingFragment<RunningPresenter, RuningFragmentNewBinding> implements RunningContract.View2, View.OnClickListener {
    /**
     * Compared only against fromType, so any value other than TYPE_FREE takes the target-run
     * branches.
     */
    public static final int TYPE_FREE = 0;
    public static final int TYPE_TARGET = 1;
    /**
     * View references are copied from the binding in initView and stay null until onViewCreated
     * has run.
     */
    LinearLayout centerAllLayout;
    ImageView freeModelImage;
    RelativeLayout freeLayout;
    RelativeLayout targetLayout;
    ColorArcProgressBar arcProgressBar;
    ImageView trophyImage;
    TextView speedValue;
    TextView centerInfoValue;
    TextView centerInfoTitle;
    TextView rightInfoValue;
    TextView rightInfoTitle;
    TextView freeCenterInfoValue;
    TextView targetValue;
    TextView targetUnit;
    RunStopButtonRelativeLayout stopLayout;
    RunResumeButtonRelativeLayout resumeLayout;
    RunCenterButtonRelativeLayout pauseLayout;
    RunUnLockRelativeLayout unlockLayout;
    RunImageView lockLayout;
    View shadeView;
    //目标文字
    TextView targetStateText;
    ImageView gpsStatusImage;
    TextView gpsStatusDesc;
    /**
     * Created in onCreate and also registered with the base class through setPresenter.
     */
    private RunningPresenter presenter;
    /**
     * 跑步状态，来自参数
     */
    private int runningType;
    /**
     * TYPE_FREE selects the free layout, and anything else selects the target layout whose content
     * depends on targetType.
     */
    private int fromType;
    /**
     * The branches below treat 0 as a distance target, 1 as a time target and 2 as a calorie
     * target. Other values set up no target text.
     */
    private int targetType;
    /**
     * Read with a default of 100. The finish paths close the host only for 100 or 101, and for 101
     * they may also open RunMainActivity first.
     */
    private int sourceType;
    /**
     * Starts at a value that none of the handled GPS statuses use, so the first reported status
     * never hits the unchanged-status early return.
     */
    private int gpsStatus = -5;

    /**
     * Deserialized from the arguments and passed to the presenter in onViewCreated. It is null
     * when the caller passed none.
     */
    private RunRecordBean runRecord;
    /**
     * Debounce guards for resume and pause. Each is set when the action runs and cleared by a post
     * 455 ms later, so a second request inside that window is only logged.
     */
    private boolean resuming;
    private boolean pausing;

    /**
     * 按点击的id执行暂停或加锁
     */
    class DoubleClickRunnable implements Runnable {
        private int clickedId;

        public void setClickedId(int mClickedId) {
            this.clickedId = mClickedId;
        }

        @Override
        public void run() {
            if (clickedId == R.id.run_running_pause_layout) {
                Timber.e("rundev:pauseClick DoubleClick.....");
                onPauseClick();
            } else if (clickedId == R.id.run_running_lock_layout) {
                Timber.e("rundev:showLockLayout DoubleClick.....");
                showLockLayout();
            }
        }
    }

    /**
     * True while the lock overlay is up. onClick ignores the map and setting buttons while it is
     * set, and only unlockRunnable clears it.
     */
    private boolean lockShowing;
    private boolean autoStopShowing;
    /**
     * Shared by the save-failure dialog and the too-short dialog, so while either is open the
     * other cannot be shown.
     */
    private boolean saveFailShowing;

    /**
     * Given to the unlock control in initView. When unlocking succeeds it clears the lock and
     * brings back the pause/lock buttons without touching stop/resume.
     */
    Runnable unlockRunnable = new Runnable() {
        @Override
        public void run() {
            lockShowing = false;
            showRunningLayout(false);
        }
    };
    /**
     * Given to the stop control in initView. It ends the run through the presenter.
     */
    Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.stopRun();
        }
    };

    /**
     * The bundle keys here must match the ones initArguments reads. type becomes fromType,
     * metaType becomes targetType and isRunning becomes runningType, and the record is stored as a
     * Serializable.
     */
    public static RunningFragment newInstance(int type, int metaType, int isRunning,
                                              int sourceType,
                                              RunRecordBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", type);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", metaType);
        bundle.putInt("KYTE_DATA_ISRUNNING", isRunning);
        bundle.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        bundle.putSerializable("KYTE_DATA_RECORD", bean);

        RunningFragment fragment = new RunningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Routes six buttons through onClick. The stop and unlock controls are not registered here
     * because they act through stopRunnable and unlockRunnable.
     */
    private void bindClickListeners() {
        getBinding().runRunningResumeLayout.setOnClickListener(this);
        getBinding().runRunningPauseLayout.setOnClickListener(this);
        getBinding().runRunningLockLayout.setOnClickListener(this);
        getBinding().runRunningMapLayout.setOnClickListener(this);
        getBinding().runRunningMapTargetLayout.setOnClickListener(this);
        getBinding().runRunningSettingLayout.setOnClickListener(this);
    }

    /**
     * The dialog cannot be cancelled. Its dismiss callback leads to onGpsDialogDismiss, which
     * resumes the run after a delay without checking GPS again.
     */
    private void showGpsDialog(FragmentActivity activity) {
        GpsDialogFragment gpsDialogFragment = new GpsDialogFragment();
        gpsDialogFragment.setHideCheckBox(true);
        gpsDialogFragment.setContent(getString(R.string.run_no_open_gps));
        gpsDialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
        gpsDialogFragment.setCancelable(false);
        gpsDialogFragment.setDismissListener2(() -> {
            onGpsDialogDismiss();
        });
    }

    /**
     * The record is only logged. The method just switches the controls to the paused stop/resume
     * group.
     */
    private void initRunningView(RunRecordBean bean) {
        AppLog.write("runclient", "initRunningView...." + "showResumeLayout....." + bean);
        showResumeLayout();
    }

    /**
     * The presenter must exist before super.onCreate so the base class receives it. The debounce
     * flags are reset for the new instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new RunningPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(getLifecycleActivity());
        resuming = false;
        pausing = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * initArguments has to run before initView because initView branches on fromType and
     * targetType. The presenter is initialised last, once the views it will update exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initView();
        bindClickListeners();
        presenter.initRunData(fromType, targetType, runningType, runRecord);

        AppLog.write("runclient", "onCreateView....." + runRecord);
        if (runningType == 0) {
            initRunningView(runRecord);
        }
        Timber.e("rundev:RunningFragment oncreateView! isrunning:" + runningType);
    }

    /**
     * The state is checked both before and after adjustCenterLayoutHeight, because that call can
     * itself return early. On large screens the flip record view and its fold background and tip
     * are shown and the phone-only widgets are hidden. On other screens the reverse applies.
     */
    @Override
    public void resetScreenLayoutParams(boolean foldable) {
        super.resetScreenLayoutParams(foldable);
        if (checkStateInvalid()) {
            return;
        }
        adjustCenterLayoutHeight();
        boolean isPad = DeviceUtils.isLargeScreen(BaseApplication.mContext);
        //布局调整
        if (checkStateInvalid()) {
            return;
        }
        getBinding().runFlipRecordView.setVisibility(isPad ? View.VISIBLE : View.GONE);
        getBinding().ivRunFlipFoldBg.setVisibility(isPad ? View.VISIBLE : View.GONE);
        getBinding().tvRunTrackFlipTip.setVisibility(isPad ? View.VISIBLE : View.GONE);
        getBinding().runGpsStatusDesc.setVisibility(isPad ? View.GONE : View.VISIBLE);
        getBinding().runRunningSettingLayout.setVisibility(isPad ? View.GONE : View.VISIBLE);
        getBinding().runCenterAllLayout.setVisibility(isPad ? View.GONE : View.VISIBLE);
        getBinding().runRunninginfoLayout.setVisibility(isPad ? View.GONE : View.VISIBLE);

        //pause按钮
        int pauseBtnWH = DensityUtils.dp2px(BaseApplication.mContext, isPad ? 80f : 97f);
        ConstraintLayout.LayoutParams pauseLayoutLp = (ConstraintLayout.LayoutParams) getBinding().runRunningPauseLayout.getLayoutParams();
        pauseLayoutLp.width = pauseBtnWH;
        pauseLayoutLp.height = pauseBtnWH;
        getBinding().runRunningPauseLayout.setLayoutParams(pauseLayoutLp);
        //resume按钮
        ConstraintLayout.LayoutParams resumeLayoutLp = (ConstraintLayout.LayoutParams) getBinding().runRunningResumeLayout.getLayoutParams();
        resumeLayoutLp.width = pauseBtnWH;
        resumeLayoutLp.height = pauseBtnWH;
        getBinding().runRunningResumeLayout.setLayoutParams(resumeLayoutLp);
        //stop按钮
        ConstraintLayout.LayoutParams stopLayoutLp = (ConstraintLayout.LayoutParams) getBinding().runRunningStopLayout.getLayoutParams();
        stopLayoutLp.width = pauseBtnWH;
        stopLayoutLp.height = pauseBtnWH;
        getBinding().runRunningStopLayout.setLayoutParams(stopLayoutLp);
        //lock解锁按钮
        ConstraintLayout.LayoutParams unlockLayoutLp = (ConstraintLayout.LayoutParams) getBinding().runRunningUnlockLayout.getLayoutParams();
        unlockLayoutLp.width = pauseBtnWH;
        unlockLayoutLp.height = pauseBtnWH;
        getBinding().runRunningUnlockLayout.setLayoutParams(unlockLayoutLp);

        //锁按钮
        int lockBtnWH = DensityUtils.dp2px(BaseApplication.mContext, isPad ? 34f : 55f);
        ConstraintLayout.LayoutParams lockLayoutLp = (ConstraintLayout.LayoutParams) getBinding().runRunningLockLayout.getLayoutParams();
        lockLayoutLp.width = lockBtnWH;
        lockLayoutLp.height = lockBtnWH;
        getBinding().runRunningLockLayout.setLayoutParams(lockLayoutLp);
    }

    /**
     * 计算中间进度圈父布局的高度
     */
    private void adjustCenterLayoutHeight() {
        if (getContext() == null) {
            return;
        }
        Point windowSize = DensityUtils.getScreenSize(getContext());
        // 正常的centerlayout高度
        int currentHeight = DensityUtils.dp2px(getContext(), 292f);
        // 状态栏高度
        int barHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // 剩下的按钮的高度
        int margintopAndBottom = DensityUtils.dp2px(getContext(), 96f);
        // 其他按钮高度
        int ohterHeight = DensityUtils.dp2px(getContext(), 229f);
        int normalHeight = windowSize.y - barHeight - margintopAndBottom - ohterHeight;
        Timber.e("rundev:barheight " + barHeight
                + " margintopandBottom" + margintopAndBottom
                + " ohterHeight:" + ohterHeight);
        Timber.e("rundev:normalHeight " + normalHeight + " currentHeight:" + currentHeight);
        if (normalHeight > currentHeight) {
            Timber.e("rundev:normalHeight " + normalHeight);
            if (this.checkStateInvalid()) {
                return;
            }
            // 重新设置高度
            getBinding().runCenterAllLayout.getLayoutParams().height = normalHeight;
        }
    }

    /**
     * With no bundle every field keeps Java's default of 0, which means free mode, runningType 0
     * and a sourceType that matches neither finish branch.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            //跑步来源界面
            sourceType = bundle.getInt("KYTE_FROM_SOURCETYPE", 100);
            runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
            runningType = bundle.getInt("KYTE_DATA_ISRUNNING", -1);
            AppLog.write("runclient", "client rundev:Runningfragment initArguments:" + "runningType:" + runningType + " bean:" + runRecord);
            Timber.e("rundev: 跑步类型：" + (fromType == TYPE_FREE ? "自由跑" : "目标跑") + " isRunning:" + runningType + " mTargetType:" + targetType);
        }
    }

    /**
     * Shifts the GPS bar below the status bar by adding the status bar height to its top margin.
     * It then caches views and fills in the mode-specific labels and target text.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getBinding().gpsLayout.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += StatusBarUtils.getStatusBarHeight(BaseApplication.mContext);
            getBinding().gpsLayout.setLayoutParams(layoutParams);
        }
        centerAllLayout = getBinding().runCenterAllLayout;
        freeModelImage = getBinding().runFreeModelImg;
        freeLayout = getBinding().runningFreeLayout;
        targetLayout = getBinding().runningTargetLayout;
        arcProgressBar = getBinding().runningArcPb;
        trophyImage = getBinding().runningTrophyImg;
        speedValue = getBinding().runSpeedValue;
        centerInfoValue = getBinding().runCenterInfoValue;
        centerInfoTitle = getBinding().runCenterInfoTitle;
        rightInfoValue = getBinding().runRightInfoValue;
        rightInfoTitle = getBinding().runRightInfoTitle;
        freeCenterInfoValue = getBinding().runFreeCenterInfoValue;
        //目标跑
        targetValue = getBinding().progressTargetValue;
        //目标跑的单位
        targetUnit = getBinding().progressTargetUnit;

        stopLayout = getBinding().runRunningStopLayout;
        resumeLayout = getBinding().runRunningResumeLayout;
        pauseLayout = getBinding().runRunningPauseLayout;
        unlockLayout = getBinding().runRunningUnlockLayout;
        lockLayout = getBinding().runRunningLockLayout;
        shadeView = getBinding().runShadeView;

        targetStateText = getBinding().runningTargetStateTv;
        gpsStatusImage = getBinding().runGpsStatusImg;
        gpsStatusDesc = getBinding().runGpsStatusDesc;
        getBinding().runFlipRecordView.setRunDistance("0.00");
        // Free run: the free panel and mode image are visible and the center title shows elapsed
        // time.
        if (fromType == TYPE_FREE) {
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);
            freeModelImage.setVisibility(View.VISIBLE);

            centerInfoTitle.setText(getString(R.string.run_use_time));
        } else {
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);
            freeModelImage.setVisibility(View.INVISIBLE);
            arcProgressBar.setCurrentValues(0f);
            targetStateText.setTextSize(16f);
            Context context = getContext();
            int user_id = UserManager.getInstance().getUserId();
            String targetValuestr = RunDatabase.RunTargetDao.getTargetValue(getContext(), user_id, targetType);
            targetValue.setText("0.00");
            DensityUtils.sp2px(context, 16f);
            int tipColor = getResources().getColor(R.color.run_btn_normal4);
            int colorNormal = getResources().getColor(R.color.white50);
            // Distance target. The goal text is built from run_target_model_text with the value
            // and km, and is then colored in three spans: normal color before the value, tip color
            // on the value and normal color after it. Example: the value "5" found at index 3 of a
            // 9-character text gives spans [0,3), [3,4) and [4,9). indexOf uses the first match in
            // the formatted text.
            if (targetType == 0) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                String disUnint = getString(R.string.km);
                rightInfoValue.setText("0");

                final String showtext = String.format(getString(R.string.run_target_model_text), targetValuestr, disUnint);
                int indexofStart = showtext.indexOf(targetValuestr);
                int targetLength = targetValuestr.length();
                SpannableString spannableString = new SpannableString(showtext);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorNormal);
                spannableString.setSpan(colorSpan, 0, indexofStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorTipSpan = new ForegroundColorSpan(tipColor);
                spannableString.setSpan(colorTipSpan, indexofStart, indexofStart + targetLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                colorSpan = new ForegroundColorSpan(colorNormal);
                spannableString.setSpan(colorSpan, indexofStart + targetLength, showtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);

                targetUnit.setText(getString(R.string.km));

            } else if (targetType == 1) {
                targetValue.setTextSize(60);
                centerInfoTitle.setText(getString(R.string.km));
                centerInfoValue.setText("0.00");
                rightInfoValue.setText("0");
                //时间的float字段，由于run_target_value保存的目标时间为float类型，分为单位
                int timeInt = (int) (Float.parseFloat(targetValuestr) * 60);
                String[] result = TimeFormatUtils.toHourMinuteSecond(timeInt);
                String outTime = result[0] + ":" + result[1] + ":" + result[2];
                //剩余时间
                String targetTime = outTime;
                final String showtext = String.format(getString(R.string.run_target_model_text), targetTime, "");
                int indexofStart = showtext.indexOf(targetTime);
                int targetLength = targetTime.length();
                SpannableString spannableString = new SpannableString(showtext);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorNormal);
                spannableString.setSpan(colorSpan, 0, indexofStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the prefix and the time get spans here. The empty second format argument
                // leaves no unit text, and the unit view is hidden.
                ForegroundColorSpan colorTipSpan = new ForegroundColorSpan(tipColor);
                spannableString.setSpan(colorTipSpan, indexofStart, indexofStart + targetLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);
                targetUnit.setVisibility(View.INVISIBLE);
            } else if (targetType == 2) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                rightInfoTitle.setText(getString(R.string.km));
                rightInfoValue.setText("0.00");
                String showTimes = getString(R.string.kilocalorie);
                final String showtext = String.format(getString(R.string.run_target_model_text), targetValuestr, showTimes);
                int indexofStart = showtext.indexOf(targetValuestr);
                int targetLength = targetValuestr.length();
                SpannableString spannableString = new SpannableString(showtext);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorNormal);
                spannableString.setSpan(colorSpan, 0, indexofStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorTipSpan = new ForegroundColorSpan(tipColor);
                spannableString.setSpan(colorTipSpan, indexofStart, indexofStart + targetLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                colorSpan = new ForegroundColorSpan(colorNormal);
                spannableString.setSpan(colorSpan, indexofStart + targetLength, showtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);
                targetUnit.setText(getString(R.string.calory));
                targetValue.setText("0");
            }
        }
        //数字使用自定义字体
        Typeface fromFile = FontUtils.getNumberTypeface(getContext());
        freeCenterInfoValue.setTypeface(fromFile);
        speedValue.setTypeface(fromFile);
        centerInfoValue.setTypeface(fromFile);
        rightInfoValue.setTypeface(fromFile);
        targetValue.setTypeface(fromFile);

        stopLayout.setRight(true);
        lockLayout.setRight(true);

        // Connects the custom stop and unlock controls to the stop and unlock actions above.
        unlockLayout.setUnlockOk(unlockRunnable);
        stopLayout.setRunnable(stopRunnable);

        // Waits 400 ms so the arc bar has been laid out before its right edge is read. The trophy
        // is pinned to the bottom-right with margins taken from the arc: for a 1080 px screen, arc
        // right 980, arc margin 20 and density 3, the right margin is 100+20+30 = 150 and the
        // bottom margin is 20+30 = 50. The post is skipped if the activity is gone or finishing.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                int width = DensityUtils.dp2px(getContext(), 43f);
                int height = DensityUtils.dp2px(getContext(), 52f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                int arcWidth = arcProgressBar.getRight();
                int layoutwidth = DensityUtils.getScreenWidth(getContext());
                int eggydia = layoutwidth - arcWidth;
                layoutParams.rightMargin = eggydia + ((int) arcProgressBar.getMargin()) + DensityUtils.dp2px(getContext(), 10f);
                layoutParams.bottomMargin = ((int) arcProgressBar.getMargin()) + DensityUtils.dp2px(getContext(), 10f);
                Timber.e("rundev12: 1111layoutParams.rightMargin " + layoutParams.rightMargin + " layoutParams.bottomMargin:" + layoutParams.bottomMargin + " arcProgressBar.getMargin():" + arcProgressBar.getMargin());
                trophyImage.setLayoutParams(layoutParams);
                Timber.e("rundev12: arcProgressBar :" + arcProgressBar.getLeft() + " right:" + arcProgressBar.getRight() + " bottom:" + arcProgressBar.getBottom() + " top:" + arcProgressBar.getTop());
            }
        }, 400);
    }

    /**
     * Values of zero or below are ignored, so this method cannot move the arc back to empty.
     */
    @Override
    public void setArcProgress(float progress) {
        if (progress > 0) {
            if (arcProgressBar != null) {
                arcProgressBar.setCurrentValues(progress);
            }
        }
    }

    /**
     * Free runs and distance or calorie targets show time in the center slot. Time targets show it
     * in the big target number. The flip record view gets the time in every mode.
     */
    @Override
    public void setRunTime(String time) {
        if (fromType == TYPE_FREE) {
            if (centerInfoValue != null) {
                centerInfoValue.setText(time);
            }
        } else {
            // 目标模式
            int targetType = this.targetType;
            if (targetType == 1) {
                //时间目标跑
                targetValue.setText(time);
            } else if (targetType == 0) {
                //距离目标跑
                centerInfoValue.setText(time);
            } else if (targetType == 2) {
                //大卡目标跑
                centerInfoValue.setText(time);
            }
        }
        getBinding().runFlipRecordView.setRunTime(time);
    }

    /**
     * Same steps as onResumeClick and the same resuming flag, so an event-bus resume and a tap
     * within 455 ms of each other resume only once.
     */
    @Override
    public synchronized void resumeFromEventBus() {
        //添加方法加锁，因为eventbus也会调用，防止点击过快
        if (!resuming) {
            resuming = true;
            presenter.resumeRun();
            Timber.e("rundev:eventbusResumeClick eventbusResumeClick.....");
            showRunningLayout(true);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resuming = false;
                    Timber.e("rundev:eventbusResumeClick reset.....");
                }
            }, 455);
        } else {
            Timber.e("rundev:eventbusResumeClick click again.....");
        }
    }

    /**
     * The GPS icon and label are made visible on every call, even when the status is unchanged.
     * The early return for a repeated status keeps the weak-signal toast from firing again.
     * Statuses 0 and 4 share the weak icon, text and toast, and 12 uses the weak icon with
     * different text and no toast. Any other value is stored without changing the UI.
     */
    @Override
    public void onGpsStatusChanged(int status, String msg) {
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        gpsStatusImage.setVisibility(View.VISIBLE);
        if (gpsStatusDesc.getVisibility() == View.INVISIBLE) {
            gpsStatusDesc.setVisibility(View.VISIBLE);
        }

        if (gpsStatus == status) {
            return;
        }
        gpsStatus = status;
        if (gpsStatus == 0 || gpsStatus == 4) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusDesc.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (gpsStatus == -2) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_normal);
            gpsStatusDesc.setText(R.string.run_detail_gps_normal_desc);
        } else if (gpsStatus == 1) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_strong);
            gpsStatusDesc.setText(R.string.run_detail_gps_strong_desc);
        } else if (gpsStatus == 12) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusDesc.setText(R.string.run_detail_gps_close_desc);
        }
    }

    /**
     * Shows a single save-failure dialog. The lambdas are passed in this order: retry through the
     * presenter, wait-and-finish, and the dismiss callback that clears saveFailShowing so a later
     * failure can show the dialog again.
     */
    @Override
    public void onSaveError(RunRecordBean runRecordBean) {
        AppLog.write("runclient", "doOnError showSaveFailDialog...");
        //保存失败时弹窗
        if (!saveFailShowing) {
            AppLog.write("runclient", "doOnError show...");
            saveFailShowing = true;
            BaseDialogFragment saveFailDialog = NewThemeTipDialog.newInstance(null, false, 0,
                    false, ResourceUtils.getString(R.string.run_data_savefail), null,
                    ResourceUtils.getString(R.string.run_resend_tv),
                    ResourceUtils.getString(R.string.run_waitsend_tv), Gravity.CENTER,
                    true, true, false, true, () -> {
                        retrySave();
                    }, () -> {
                        finishAfterSave();
                    },
                    false, () -> {
                        resetSaveFailFlag();
                    });
            if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                AppLog.print("uidev", "showSaveFailToast。。。。");
                AppLog.write("runclient", "doOnError show...11111");
                saveFailDialog.show(getChildFragmentManager(), "showSaveFailToast");
            }
        }
    }

    private void resetAutoStopFlag() {
        autoStopShowing = false;
    }

    private void retrySave() {
        presenter.resendRecord();
    }

    /**
     * Tells the presenter to wait and send later, then closes the host according to sourceType.
     * For 101 on screens that are not large, RunMainActivity is opened before finishing.
     * RunTimeoutEvent is posted for every sourceType.
     */
    private void finishAfterSave() {
        presenter.onWaitSend();
        // 直接完成当前窗口
        if (sourceType == 100) {
            getLifecycleActivity().finish();
            AppLog.write("runclient", "normal finish!");
        } else if (sourceType == 101) {
            AppLog.write("runclient", "app_main finish!");
            if (!DeviceUtils.isLargeScreen(BaseApplication.mContext)) {
                RunMainActivity.toActivity(getLifecycleActivity());
            }
            getLifecycleActivity().finish();
        }
        EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
    }

    /**
     * Shows the auto-stop message, pauses with pauseRun(true) and swaps to the stop/resume
     * controls. A second call within 455 ms is only logged.
     */
    @Override
    public synchronized void onPauseClick() {
        if (!pausing) {
            showToastL(getString(R.string.autostop_msg));
            pausing = true;
            presenter.pauseRun(true);
            Timber.e("rundev:pauseClick.....");
            showResumeLayout();
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pausing = false;
                    Timber.e("rundev:pauseClick reset reset...");
                }
            }, 455);
        } else {
            Timber.e("rundev:pauseClick click again.....");
        }
    }

    /**
     * Resumes through the presenter and hides stop/resume before pause/lock come back. It does not
     * check GPS itself; onClick does that first.
     */
    @Override
    public synchronized void onResumeClick() {
        if (!resuming) {
            resuming = true;
            presenter.resumeRun();

            Timber.e("rundev:resumeClick.....");
            showRunningLayout(true);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resuming = false;

                    Timber.e("rundev:resumeClick reset.....");
                }
            }, 455);
        } else {
            Timber.e("rundev:resumeClick click again.....");
        }
    }

    /**
     * No permission is requested here. The method only logs and resumes the run.
     */
    private void requestPermission() {
        Timber.e("rundev:request permission");
        onResumeClick();
    }

    /**
     * gps开启弹窗回调
     */
    private void onGpsDialogDismiss() {
        Timber.e("rundev:gps dialog dismiss");
        RunningFragment fragment = this;
        ActivityStack.getInstance().postDelayed(fragment::requestPermission, 500);
    }

    /**
     * Returns the hosting activity, so every getContext call in this class gets that activity, or
     * null once there is none.
     */
    @Override
    public Context getContext() {
        return getLifecycleActivity();
    }

    /**
     * Reports TYPE_FREE or a target mode to the presenter side.
     */
    @Override
    public int getType() {
        return fromType;
    }

    /**
     * Taps on the same id that ClickUtils reports as too fast are dropped. The click tracker runs
     * once on every path, including the two early returns taken while the lock overlay is showing.
     * The resume button opens the GPS dialog instead of resuming while GPS is off.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (!ClickUtils.isFastClick(id)) {
            if (id == R.id.run_running_resume_layout) {
                if (!GpsUtil.isGpsOpen(getContext())) {
                    showGpsDialog(getLifecycleActivity());
                } else {
                    onResumeClick();
                }
            } else if (id == R.id.run_running_pause_layout) {
                this.onPauseClick();
            } else if (id == R.id.run_running_lock_layout) {
                Timber.e("rundev:showLockLayout.....");
                showLockLayout();
            } else if (id == R.id.run_running_map_layout || id == R.id.run_running_map_target_layout) {
                if (lockShowing) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EventBus.getDefault().post(new RunningEventBusIds.RunMapEvent());
            } else if (id == R.id.run_running_setting_layout) {
                if (lockShowing) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                RunSettingActivity.toActivity(getLifecycleActivity());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Covers the screen with the shade and hides pause and lock at once. The unlock control
     * appears 600 ms later. Further calls are ignored until unlockRunnable clears lockShowing.
     */
    private synchronized void showLockLayout() {
        if (!lockShowing) {
            // 加锁
            lockShowing = true;
            shadeView.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    unlockLayout.show();
                }
            }, 600);
            pauseLayout.hide();
            lockLayout.hide();
        } else {
            Timber.e("rundev:showLockLayout click again again!!");
        }
    }

    /**
     * 显示跑步中的暂停和加锁按钮
     *
     * @param isUnlock 为true时先隐藏停止和继续按钮
     */
    private void showRunningLayout(boolean isUnlock) {
        if (isUnlock) {
            if (stopLayout.getVisibility() == View.VISIBLE) {
                stopLayout.hide();
            }
            if (resumeLayout.getVisibility() == View.VISIBLE) {
                resumeLayout.hide();
            }
        }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseLayout.show();
                lockLayout.show();
            }
        }, 200);
        shadeView.setVisibility(View.INVISIBLE);
    }

    /**
     * The mirror of showRunningLayout: pause, lock and the shade are hidden straight away, and
     * stop and resume appear after 200 ms.
     */
    private void showResumeLayout() {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLayout.show();
                resumeLayout.show();
            }
        }, 200);
        pauseLayout.hide();
        lockLayout.hide();
        shadeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Finishes the host only when it is a RunningPageActivity. RunTimeoutEvent is posted in every
     * case.
     */
    private void exitRunning() {
        if (getLifecycleActivity() instanceof RunningPageActivity) {
            getLifecycleActivity().finish();
        }
        EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
    }

    /**
     * Sends each value to a slot that depends on the mode. Free: distance in the free center,
     * calories on the right. Time target: distance in the center, calories on the right. Distance
     * target: distance in the big number, calories on the right. Calorie target: calories in the
     * big number, distance on the right. Pace always goes to the speed view, and the flip record
     * view gets all three values.
     */
    @Override
    public void updateRunData(String pace, String distance, String kiloCalorie) {
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (fromType == TYPE_FREE) {
            speedValue.setText(pace);
            rightInfoValue.setText(kiloCalorie);
            freeCenterInfoValue.setText(distance);
        } else {
            if (targetType == 1) {
                //时间目标跑
                speedValue.setText(pace);
                centerInfoValue.setText(distance);
                rightInfoValue.setText(kiloCalorie);
            } else if (targetType == 0) {
                speedValue.setText(pace);
                targetValue.setText(distance);
                rightInfoValue.setText(kiloCalorie);
            } else if (targetType == 2) {
                //大卡目标跑
                targetValue.setText(kiloCalorie);
                speedValue.setText(pace);
                rightInfoValue.setText(distance);
            }
        }
        getBinding().runFlipRecordView.setRunDistance(distance);
        getBinding().runFlipRecordView.setRunPace(pace);
        getBinding().runFlipRecordView.setRunCalorie(kiloCalorie);
    }

    /**
     * A single-button notice. Its action leaves the run through exitRunning, and the dismiss
     * callback clears autoStopShowing so the dialog can be shown again later.
     */
    @Override
    public void showAutoStopDialog() {
        if (!autoStopShowing) {
            autoStopShowing = true;
            BaseDialogFragment autoStopDialog = NewThemeTipDialog.newInstance(null, false, 0,
                    false, ResourceUtils.getString(R.string.isautostop_90), null,
                    ResourceUtils.getString(R.string.iknow), null, Gravity.CENTER,
                    true, false, false, true, () -> {
                        exitRunning();
                    }, null, false, () -> {
                        resetAutoStopFlag();
                    });
            if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                AppLog.print("uidev", "showComfirmDialog。。。。");
                autoStopDialog.show(getChildFragmentManager(), "showAutoStopDialog");
            }
        }
    }

    /**
     * Same as onPauseClick, but without the toast and with pauseRun(false). It shares the pausing
     * flag, so the two pause paths debounce each other.
     */
    @Override
    public synchronized void onPauseClickNoMusic() {
        if (!pausing) {
            pausing = true;
            presenter.pauseRun(false);
            Timber.e("rundev:pauseClickNoMusic showResumeLayout.....");
            showResumeLayout();
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pausing = false;
                    Timber.e("rundev:pauseClickNoMusic reset reset...");
                }
            }, 455);
        } else {
            Timber.e("rundev:pauseClickNoMusic click again.....");
        }
    }

    /**
     * Uses saveFailShowing as its guard. The first action is the empty doNothing, so choosing it
     * leaves the run as it is, while the second stops through onTooShortStop. The dismiss callback
     * clears the shared flag.
     */
    @Override
    public void showTooShortDialog() {
        if (!saveFailShowing) {
            saveFailShowing = true;
            RunningFragment fragment = this;
            BaseDialogFragment tooShortDialog = NewThemeTipDialog.newInstance(null, false, 0,
                    false, ResourceUtils.getString(R.string.run_data_tooshort), null,
                    ResourceUtils.getString(R.string.run_resume_tv), ResourceUtils.getString(R.string.run_stop_tv),
                    Gravity.CENTER, true, true, false, true, () -> {
                        doNothing();
                    }, () -> {
                        fragment.onTooShortStop();
                    }, false, () -> {
                        fragment.resetTooShortFlag();
                    });
            if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                AppLog.print("uidev", "showSaveFailToast。。。。");
                tooShortDialog.show(getChildFragmentManager(), "showSaveFailToast");
            }
        }
    }


    /**
     * Empty callback used for the first action of the too-short dialog.
     */
    private static void doNothing() {
    }

    /**
     * Posts RunTooShortEvent first and closes the host 150 ms later. If the activity is already
     * gone, only RunTimeoutEvent is posted. Otherwise the host closes by the same sourceType rules
     * as finishAfterSave, and RunTimeoutEvent follows.
     */
    private void onTooShortStop() {
        EventBus.getDefault().post(new RunningEventBusIds.RunTooShortEvent());
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 直接完成当前窗口
                if (getLifecycleActivity() == null) {
                    EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
                    return;
                }
                if (sourceType == 100) {
                    getLifecycleActivity().finish();
                    AppLog.write("rundev", "normal finish!");
                } else if (sourceType == 101) {
                    AppLog.write("rundev", "app_main finish!");
                    if (!DeviceUtils.isLargeScreen(BaseApplication.mContext)) {
                        RunMainActivity.toActivity(getLifecycleActivity());
                    }
                    getLifecycleActivity().finish();
                }
                EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
            }
        }, 150);
    }

    /**
     * Clears the flag after the save-failure dialog closes.
     */
    private void resetSaveFailFlag() {
        saveFailShowing = false;
    }

    /**
     * Clears the same flag as resetSaveFailFlag, because both dialogs share it.
     */
    private void resetTooShortFlag() {
        saveFailShowing = false;
    }
}
