/*
 * Runs the screen for a run in progress: it picks a free-run or target-run layout, shows the
 * numbers the presenter sends, and swaps the pause, lock, resume and stop controls. onCreate
 * builds the RunningPresenter, and onCreateView then inflates and binds the views, reads the
 * arguments, lays out the screen and calls presenter.initData in that order, so views exist before
 * initView touches them. Taps go through onViewClick to pauseClick, resumeClick or showLockLayout,
 * each guarded by a flag that a delayed runnable clears. The presenter calls back through the
 * RunningContract.View methods, and dialog choices leave the screen by finishing the activity and
 * posting RunningFinishEvent.
 */
package com.fenvatia.runningmodule.activity.run.running;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.activity.RunMainActivity;
import com.fenvatia.runningmodule.activity.run.RunningPageActivity;
import com.fenvatia.runningmodule.activity.run.util.TimeFormatUtil;
import com.fenvatia.runningmodule.activity.run.view.ColorArcProgressBar;
import com.fenvatia.runningmodule.activity.run.view.RunCenterButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunImageView;
import com.fenvatia.runningmodule.activity.run.view.RunResumeButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.runningmodule.activity.run.view.RunUnLockRelativeLayout;
import com.fenvatia.runningmodule.activity.setting.RunSettingActivity;
import com.fenvatia.runningmodule.activity.view.RunTipDialog;
import com.fenvatia.runningmodule.helper.RunTargetHelper;
import com.fenvatia.runningmodule.net.UserManager;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import logging.AppLogger;
import com.fenvatia.scale.lib.util.FontUtil;
import app.util2.NetworkUtil;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.GpsDialogFragment;
import com.fenvatia.utils.common.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RunningFragment extends BaseFragment implements RunningContract.View {
    /**
     * Only FREE_TYPE is ever compared against fromType; any other value, TARGET_TYPE or not, takes
     * the target-layout path in initView, setCenterValue and setSpeedValues.
     */
    public static final int FREE_TYPE = 0;
    public static final int TARGET_TYPE = 1;
    /**
     * Read from the arguments in initArguments, returned by getType, and used to choose between
     * the free and target views.
     */
    private int fromType;
    // 0: distance target, 1: time target, 2: calorie target
    private int targetType;
    // 100: opened normally, 101: opened from the app's main page
    private int sourceType;
    /**
     * Record passed in the arguments and handed unchanged to presenter.initData; it is null when
     * the arguments carry no record.
     */
    private RunRecordBean mBean;

    /**
     * Built in onCreate and used by the click handlers, dialogs and onDestroy, so none of them may
     * run before onCreate.
     */
    private RunningPresenter mPresenter;

    /**
     * Free-run views, made visible only when fromType is FREE_TYPE.
     */
    @BindView(R.id.run_running_free_layout)
    RelativeLayout freeLayout;
    @BindView(R.id.run_running_free_center_value)
    TextView freeCenterValue;
    @BindView(R.id.run_running_free_model_img)
    ImageView freeModelImg;


    /**
     * Target-run arc and centre text; the arc's laid-out position is also used to place the trophy
     * image.
     */
    @BindView(R.id.run_running_arc_bar)
    ColorArcProgressBar arcProgressBar;
    @BindView(R.id.run_running_center_value)
    TextView centerValue;
    @BindView(R.id.run_running_center_title)
    TextView centerTitle;


    /**
     * Pause and lock are shown while running, resume and stop while paused, and unlock while the
     * screen is locked; each swap goes through show and hide on these custom layouts.
     */
    @BindView(R.id.run_running_pause_layout)
    RunCenterButtonRelativeLayout pauseLayout;

    @BindView(R.id.run_running_unlock_layout)
    RunUnLockRelativeLayout unlockLayout;

    @BindView(R.id.run_running_resume_layout)
    RunResumeButtonRelativeLayout resumeLayout;

    @BindView(R.id.run_running_stop_layout)
    RunStopButtonRelativeLayout stopLayout;

    @BindView(R.id.run_running_lock_layout)
    RunImageView lockLayou;

    @BindView(R.id.run_running_target_layout)
    RelativeLayout targetLayout;


    @BindView(R.id.run_running_center_all_layout)
    LinearLayout centerAllLayout;
    @BindView(R.id.run_running_target_trophy_img)
    ImageView trophyImg;

    @BindView(R.id.run_running_right_value)
    TextView rightValue;
    @BindView(R.id.run_running_right_title)
    TextView rightTitle;

    /**
     * Shade is visible only while the lock control is up; resetPauseLayout and showResumeLayout
     * hide it.
     */
    @BindView(R.id.run_runing_shadow_view)
    View shadeView;


    @BindView(R.id.run_running_speed_value)
    TextView speedValue;


    /**
     * Big progress number, unit and target description shown in target mode.
     */
    @BindView(R.id.run_running_target_value)
    TextView progressTargetValue;
    @BindView(R.id.run_running_target_unit)
    TextView progressTargetUnit;
    @BindView(R.id.run_running_target_state)
    TextView progressTargetState;

    /**
     * GPS row stays as inflated until the first updateGpsStatus call sets both views visible.
     */
    @BindView(R.id.gps_status_img)
    ImageView gpsStatusImg;
    @BindView(R.id.gps_status_tv)
    TextView gpsStatusTv;

    /**
     * Set when a resume starts and cleared by a runnable posted 455 ms later; calls in between
     * only log, so one resume is sent per window.
     */
    private boolean resumeBusy;

    /**
     * Same 455 ms guard for pauseClick and pauseWithoutMusic, which share this flag.
     */
    private boolean pauseBusy;
    /**
     * True from showLockLayout until unlockCallback runs; while true, map and settings clicks are
     * ignored.
     */
    private boolean lockShowing;

    /**
     * Shared by both save-failure dialogs so only one of them is open at a time; each dialog
     * clears it on dismiss.
     */
    private boolean saveFailShown;
    /**
     * Cleared only by the auto-stop dialog's button, not on dismiss.
     */
    private boolean autoStopShown;

    /**
     * Taken from KYTE_DATA_ISRUNNING; the value 0 makes onCreateView open with the paused
     * controls.
     */
    private int runningType;

    /**
     * Starts at -5, which none of the handled codes match, so the first report with a different
     * code passes the duplicate check in updateGpsStatus.
     */
    private int gpsStatus = -5;

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public int getType() {
        return fromType;
    }

    /**
     * Given to unlockLayout in initView; when it runs it clears the lock flag and brings back
     * pause and lock without touching resume or stop.
     */
    Runnable unlockCallback = new Runnable() {
        @Override
        public void run() {
            lockShowing = false;
            resetPauseLayout(false);
        }
    };

    /**
     * With isReset true, the resume and stop controls are hidden first, as on resume;
     * unlockCallback passes false because they are not showing then. The shade hides at once, and
     * pause and lock reappear 200 ms later.
     */
    private void resetPauseLayout(boolean isReset) {
        if (isReset) {
            if (stopLayout.getVisibility() == View.VISIBLE) {
                stopLayout.hide();
            }
            if (resumeLayout.getVisibility() == View.VISIBLE) {
                resumeLayout.hide();
            }
        }

        ActivityStackManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseLayout.show();
                lockLayou.show();
            }
        }, 200);
        shadeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateGpsStatus(int gpsStatus, String msg) {
        // Skips the update when the fragment has no live activity, since the views may already be
        // gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The row is made visible before the duplicate check, so a repeated code still reveals it.
        gpsStatusImg.setVisibility(View.VISIBLE);
        gpsStatusTv.setVisibility(View.VISIBLE);

        // Only a change of code updates icon and text, so the toast fires once per switch: 0 then
        // 0 gives one toast, while 0 then 4 gives two. Unlisted codes are stored but leave the
        // views as they were.
        if (this.gpsStatus == gpsStatus) {
            return;
        }
        this.gpsStatus = gpsStatus;
        if (gpsStatus == 1) {
            gpsStatusImg.setImageResource(R.drawable.running_gps_status_strong);
            gpsStatusTv.setText(R.string.run_detail_gps_strong_desc);
        } else if (gpsStatus == -2) {
            gpsStatusImg.setImageResource(R.drawable.running_gps_status_normal);
            gpsStatusTv.setText(R.string.run_detail_gps_normal_desc);
        } else if (gpsStatus == 0 || gpsStatus == 4) {
            gpsStatusImg.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusTv.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (gpsStatus == 12) {
            gpsStatusImg.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusTv.setText(R.string.run_detail_gps_close_desc);
        }
    }

    /**
     * Given to stopLayout in initView and asks the presenter to stop the run.
     */
    Runnable stopCallback = new Runnable() {
        @Override
        public void run() {
            mPresenter.stopRun();
        }
    };


    /**
     * Keys written here must match the ones read in initArguments; isRunning is stored under
     * KYTE_DATA_ISRUNNING and read back as runningType.
     */
    public static RunningFragment newInstance(int fromType, int targetType, int isRunning, int sourceType, RunRecordBean mBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", isRunning);
        bundle.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        bundle.putSerializable("KYTE_DATA_RECORD", mBean);
        RunningFragment fragment = new RunningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without a bundle every field keeps its Java default, including runningType 0 and sourceType
     * 0.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            // Absent keys fall back to 100 for sourceType and -1 for runningType, while fromType
            // and targetType fall back to 0.
            sourceType = bundle.getInt("KYTE_FROM_SOURCETYPE", 100);

            mBean = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
            runningType = bundle.getInt("KYTE_DATA_ISRUNNING", -1);
            AppLogger.info("runclient", "client zephyr:Runningfragment initArguments:runningType:" + runningType + " bean:" + mBean);
            Timber.d("zephyr: 跑步类型：" + (fromType == FREE_TYPE ? "自由跑" : "目标跑") + " isRunning:" + runningType + " mTargetType:" + targetType, new Object[0]);
        }
    }

    /**
     * Stretches the centre block to fill the spare screen height, then fills the layout for the
     * chosen mode. For a 2000 px screen with a 75 px status bar, and dip2px giving 876, 288 and
     * 687 px, normalHeight is 2000 - 75 - 288 - 687 = 950, which is more than 876, so the centre
     * block becomes 950 px tall.
     */
    private void initView() {
        Point dmPoint = DensityUtil.getScreenSize(getContext());
        int currentHeight = DensityUtil.dip2px(getContext(), 292f);// 当前需要占用的高度
        int barHeight = StatusBarUtil.getStatusBarHeight(getContext());
        int smargintopandBottom = DensityUtil.dip2px(getContext(), 96f);

        int otherHeight = DensityUtil.dip2px(getContext(), 229f);  //距离顶部非该界面

        int normalHeight = dmPoint.y - barHeight - smargintopandBottom - otherHeight;  //除去标题栏，导航栏等非正常占用高度

        Timber.d("zephyr:barheight " + barHeight + " margintopandBottom" + smargintopandBottom + " ohterHeight:" + otherHeight, new Object[0]);
        Timber.d("zephyr:normalHeight " + normalHeight + " currentHeight:" + currentHeight, new Object[0]);

        // The height is only ever raised; on short screens the inflated height stays.
        if (normalHeight > currentHeight) {
            Timber.d("zephyr:normalHeight " + normalHeight, new Object[0]);
            centerAllLayout.getLayoutParams().height = normalHeight;
        }

        if (fromType == FREE_TYPE) {
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);
            freeModelImg.setVisibility(View.VISIBLE);
            centerTitle.setText(getString(R.string.run_use_time));
        } else {
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);
            freeModelImg.setVisibility(View.INVISIBLE);
            arcProgressBar.setCurrentValues(0);

            progressTargetState.setTextSize(16);
            // Target text comes per user and per target type; it is both displayed and, for the
            // time target, parsed as a number.
            int uid = UserManager.getInstance().getUserId();
            String targetValue = RunTargetHelper.INSTANCE.getTargetText(getContext(), uid, targetType);


            progressTargetValue.setText("0.00");


            DensityUtil.sp2px(getContext(), 16);

            int blueColor = getResources().getColor(R.color.run_btn_normal4);
            int defaultColor = getResources().getColor(R.color.white50);

            // Distance target: the text is coloured grey, blue and grey around the first place the
            // value appears. For "Goal 5 km" with value "5", startIndex is 5 and endIndex 6,
            // giving 0..5 grey, 5..6 blue and 6..9 grey.
            if (targetType == 0) {
                centerTitle.setText(getString(R.string.run_use_time));


                String unit = getString(R.string.km);
                rightValue.setText("0");

                String text = String.format(getString(R.string.run_target_model_text), targetValue, unit);
                int startIndex = text.indexOf(targetValue);
                int endIndex = startIndex + targetValue.length();
                SpannableString spanStr = new SpannableString(text);
                ForegroundColorSpan spanColor = new ForegroundColorSpan(defaultColor);
                spanStr.setSpan(spanColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanColor1 = new ForegroundColorSpan(blueColor);
                spanStr.setSpan(spanColor1, startIndex, startIndex + targetValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanColor2 = new ForegroundColorSpan(defaultColor);
                spanStr.setSpan(spanColor2, endIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                progressTargetState.setText(spanStr);
                progressTargetUnit.setText(getString(R.string.km));

            } else if (targetType == 1) {
                progressTargetValue.setTextSize(60);

                centerTitle.setText(getString(R.string.km));
                centerValue.setText("0.00");
                rightValue.setText("0");

                // The value is converted to seconds before the cast, and the result goes to
                // splitHms for the hour, minute and second parts. Target text that is not a number
                // throws NumberFormatException here.
                int timeMinute = (int) (Float.parseFloat(targetValue) * 60);
                String[] finalTimeStr = TimeFormatUtil.splitHms(timeMinute);
                String result = finalTimeStr[0] + ":" + finalTimeStr[1] + ":" + finalTimeStr[2];
                // The unit argument is empty and no span is set after the time, so the tail keeps
                // the view's own colour and the unit view is hidden.
                String text = String.format(getString(R.string.run_target_model_text), result, "");
                int startIndex = text.indexOf(result);
                SpannableString spanStr = new SpannableString(text);
                ForegroundColorSpan spanColor = new ForegroundColorSpan(defaultColor);
                spanStr.setSpan(spanColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanColor1 = new ForegroundColorSpan(blueColor);
                spanStr.setSpan(spanColor1, startIndex, startIndex + result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                progressTargetState.setText(spanStr);
                progressTargetUnit.setVisibility(View.INVISIBLE);

            } else if (targetType == 2) {
                centerTitle.setText(getString(R.string.run_use_time));
                rightTitle.setText(getString(R.string.km));
                rightValue.setText("0.00");


                String unit = getString(R.string.kcal);

                String text = String.format(getString(R.string.run_target_model_text), targetValue, unit);
                int startIndex = text.indexOf(targetValue);
                int endIndex = startIndex + targetValue.length();

                SpannableString spanStr = new SpannableString(text);
                ForegroundColorSpan spanColor = new ForegroundColorSpan(defaultColor);
                spanStr.setSpan(spanColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanColor1 = new ForegroundColorSpan(blueColor);
                spanStr.setSpan(spanColor1, startIndex, startIndex + targetValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanColor2 = new ForegroundColorSpan(defaultColor);
                spanStr.setSpan(spanColor2, endIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                progressTargetState.setText(spanStr);
                progressTargetUnit.setText(getString(R.string.calory));
                progressTargetValue.setText("0");
            }

        }

        // The same font is applied to every numeric view in both modes.
        Typeface typeface = FontUtil.getTypeface(getContext());
        freeCenterValue.setTypeface(typeface);
        speedValue.setTypeface(typeface);
        centerValue.setTypeface(typeface);
        rightValue.setTypeface(typeface);
        progressTargetValue.setTypeface(typeface);


        stopLayout.setRight(true);
        lockLayou.setRight(true);
        // Unlock and stop gestures are handled inside the custom layouts, which run these
        // callbacks when they complete.
        unlockLayout.setUnlockOk(unlockCallback);
        stopLayout.setRunnable(stopCallback);
        // Delayed 400 ms so the arc has been laid out, since getRight is 0 before a layout pass;
        // the guard skips the work if the activity is gone by then.
        ActivityStackManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                int trophyWidth = DensityUtil.dip2px(getContext(), 43f);
                int trophyHeight = DensityUtil.dip2px(getContext(), 52f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(trophyWidth, trophyHeight);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The trophy sits inside the arc's bottom-right corner. With a 1080 px screen, an
                // arc right edge of 1040, an arc margin of 30 and 10 dp at 30 px, rightMargin is
                // 30 + 40 + 30 = 100.
                int rightGap = DensityUtil.getScreenWidth(getContext()) - arcProgressBar.getRight();
                layoutParams.rightMargin = (int) arcProgressBar.getMargin() + rightGap + DensityUtil.dip2px(getContext(), 10f);
                layoutParams.bottomMargin = (int) arcProgressBar.getMargin() + DensityUtil.dip2px(getContext(), 10f);
                Timber.d("zephyr12: 1111layoutParams.rightMargin " + layoutParams.rightMargin + " layoutParams.bottomMargin:" + layoutParams.bottomMargin + " arcProgressBar.getMargin():" + arcProgressBar.getMargin(), new Object[0]);
                trophyImg.setLayoutParams(layoutParams);
                Timber.d("zephyr12: arcProgressBar :" + arcProgressBar.getLeft() + " right:" + arcProgressBar.getRight() + " bottom:" + arcProgressBar.getBottom() + " top:" + arcProgressBar.getTop(), new Object[0]);
            }
        }, 400);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate runs, and the busy flags
        // start cleared.
        mPresenter = new RunningPresenter(this);
        setPresenter(mPresenter);
        super.onCreate(savedInstanceState);

        StatusBarUtil.getStatusBarHeight(getActivity());
        resumeBusy = false;
        pauseBusy = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding must come before initView uses the views, and initArguments must
        // come before initView and initData read the fields.
        mainView = inflater.inflate(R.layout.runing_fragment_new, container, false);
        bindButterknife(mainView);

        initArguments();
        initView();
        mPresenter.initData(fromType, targetType, runningType, mBean);
        AppLogger.info("runclient", "onCreateView....." + mBean);
        // A runningType of 0 opens with resume and stop showing, as for a paused run.
        if (runningType == 0) {
            initRunningView(mBean);
        }

        Timber.d("zephyr:RunningFragment oncreateView! isrunning:" + runningType, new Object[0]);
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Every click first passes a per-id fast-click filter. Resume with GPS off shows a dialog that
     * resumes on dismiss, and map and settings do nothing while the lock is up.
     */
    @OnClick({R.id.run_running_resume_layout, R.id.run_running_pause_layout, R.id.run_running_lock_layout, R.id.run_running_map_target_layout, R.id.run_running_map_layout, R.id.run_running_setting_layout})
    public void onViewClick(View view) {

        int id = view.getId();

        if (ClickUtils.isFastClick(id)) {
            return;
        }

        if (id == R.id.run_running_resume_layout) {
            if (!NetworkUtil.isGpsEnabled(getContext())) {
                showGpsDialog(getActivity());
            } else {
                resumeClick();
            }
        } else if (id == R.id.run_running_pause_layout) {
            pauseClick();
        } else if (id == R.id.run_running_lock_layout) {
            Timber.d("zephyr:showLockLayout.....", new Object[0]);
            showLockLayout();
        } else if (id == R.id.run_running_map_layout || id == R.id.run_running_map_target_layout) {
            if (lockShowing) {
                return;
            }
            EventBus.getDefault().c(new RunningEventBusIds.MapClickEvent());
        } else if (id == R.id.run_running_setting_layout) {
            if (lockShowing) {
                return;
            }
            RunSettingActivity.toActivity(getActivity());
        }
    }

    /**
     * Runs the pause or lock action for the stored id; any other id does nothing.
     */
    class DoubleClickTask implements Runnable {

        private int pendingId;

        public void setPendingId(int id) {
            this.pendingId = id;
        }

        @Override
        public void run() {
            if (pendingId == R.id.run_running_pause_layout) {
                Timber.d("zephyr:pauseClick DoubleClick.....", new Object[0]);
                pauseClick();
            } else if (pendingId == R.id.run_running_lock_layout) {
                Timber.d("zephyr:showLockLayout DoubleClick.....", new Object[0]);
                showLockLayout();
            }
        }
    }

    DoubleClickTask doubleClickTask = new DoubleClickTask();

    /**
     * Same flow as pauseClick but without the toast, passing false to pauseRun.
     */
    @Override
    public synchronized void pauseWithoutMusic() {
        if (!pauseBusy) {
            pauseBusy = true;
            mPresenter.pauseRun(false);
            Timber.d("zephyr:pauseClickNoMusic showResumeLayout.....", new Object[0]);
            showResumeLayout();
            ActivityStackManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseBusy = false;
                    Timber.d("zephyr:pauseClickNoMusic reset reset...", new Object[0]);
                }
            }, 455);
        } else {
            Timber.d("zephyr:pauseClickNoMusic click again.....", new Object[0]);
        }
    }

    /**
     * Shows the toast, pauses through the presenter and swaps to the paused controls; a second
     * call within 455 ms only logs.
     */
    @Override
    public synchronized void pauseClick() {
        if (!pauseBusy) {
            Toast.makeText(getContext(), getString(R.string.autostop_msg), Toast.LENGTH_LONG).show();
            pauseBusy = true;
            mPresenter.pauseRun(true);
            Timber.d("zephyr:pauseClick.....", new Object[0]);
            showResumeLayout();
            ActivityStackManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseBusy = false;
                    Timber.d("zephyr:pauseClick reset reset...", new Object[0]);
                }
            }, 455);
        } else {
            Timber.d("zephyr:pauseClick click again.....", new Object[0]);
        }
    }

    /**
     * Resumes through the presenter and restores the running controls, with the stop and resume
     * controls hidden first.
     */
    @Override
    public synchronized void resumeClick() {
        if (!resumeBusy) {
            resumeBusy = true;
            mPresenter.resumeRun();
            Timber.d("zephyr:resumeClick.....", new Object[0]);
            resetPauseLayout(true);
            ActivityStackManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeBusy = false;
                    Timber.d("zephyr:resumeClick reset.....", new Object[0]);
                }
            }, 455);
        } else {
            Timber.d("zephyr:resumeClick click again.....", new Object[0]);
        }
    }


    /**
     * The shade appears at once and the unlock control 600 ms later, while pause and lock hide;
     * repeat calls only log until unlockCallback clears the flag.
     */
    private synchronized void showLockLayout() {
        if (!lockShowing) {
            lockShowing = true;
            shadeView.setVisibility(View.VISIBLE);
            ActivityStackManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    unlockLayout.show();
                }
            }, 600);

            pauseLayout.hide();
            lockLayou.hide();
        } else {
            Timber.d("zephyr:showLockLayout click again again!!", new Object[0]);
        }

    }

    /**
     * Has no busy guard of its own; callers such as pauseClick and initRunningView decide when it
     * runs. Stop and resume appear 200 ms after pause and lock hide.
     */
    private void showResumeLayout() {
        ActivityStackManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLayout.show();
                resumeLayout.show();

            }
        }, 200);

        pauseLayout.hide();
        lockLayou.hide();
        shadeView.setVisibility(View.INVISIBLE);

    }


    /**
     * Shares resumeBusy with resumeClick, so a click and this event arriving within 455 ms of each
     * other resume only once.
     */
    @Override
    public synchronized void resumeFromEventBus() {
        if (!resumeBusy) {
            resumeBusy = true;
            mPresenter.resumeRun();
            Timber.d("zephyr:eventbusResumeClick eventbusResumeClick.....", new Object[0]);
            resetPauseLayout(true);
            ActivityStackManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeBusy = false;
                    Timber.d("zephyr:eventbusResumeClick reset.....", new Object[0]);
                }
            }, 455);
        } else {
            Timber.d("zephyr:eventbusResumeClick click again.....", new Object[0]);
        }
    }

    @Override
    public void setCenterValue(String value) {

        // In free mode the value goes to centerValue after a null check; in target mode it goes to
        // the big number for the time target and to centerValue for the other two.
        if (fromType == FREE_TYPE) {
            if (centerValue != null) {
                centerValue.setText(value);
            }
        } else {
            if (targetType == 1) {
                progressTargetValue.setText(value);
            } else if (targetType == 0 || targetType == 2) {
                centerValue.setText(value);
            }

        }
    }

    /**
     * Routes the three texts by mode. In free mode centerTxt goes to the large free value; for the
     * distance target centerTxt fills the big progress number; for the calorie target rightTxt
     * fills the big number and centerTxt moves to the right-hand value.
     */
    @Override
    public void setSpeedValues(String speedTxt, String centerTxt, String rightTxt) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (fromType == FREE_TYPE) {
            speedValue.setText(speedTxt);
            rightValue.setText(rightTxt);
            freeCenterValue.setText(centerTxt);
        } else {

            if (targetType == 1) {
                speedValue.setText(speedTxt);
                centerValue.setText(centerTxt);
                rightValue.setText(rightTxt);
            } else if (targetType == 0) {
                progressTargetValue.setText(centerTxt);

                speedValue.setText(speedTxt);
                rightValue.setText(rightTxt);
            } else if (targetType == 2) {
                progressTargetValue.setText(rightTxt);

                speedValue.setText(speedTxt);
                rightValue.setText(centerTxt);
            }
        }
    }

    /**
     * Values of 0 or less are ignored, so the arc keeps its last value; the 0 start is set in
     * initView instead.
     */
    @Override
    public void setProgress(float value) {
        if (value > 0 && null != arcProgressBar) {
            arcProgressBar.setCurrentValues(value);
        }
    }

    /**
     * Too-short-run dialog. The first button does nothing here. The second posts StopRunEvent and,
     * 150 ms later, leaves the screen according to sourceType.
     */
    @Override
    public void showSaveFailToast() {
        if (saveFailShown) {
            return;
        }
        saveFailShown = true;
        RunTipDialog dialog = new RunTipDialog();
        dialog.setMessage(getString(R.string.run_data_tooshort));
        dialog.setConfirmText(getString(R.string.run_resume_tv));
        dialog.setCancelText(getString(R.string.run_stop_tv));

        dialog.setOnButtonClickListener(new RunTipDialog.OnButtonClickListener() {
            @Override
            public void onFirstButtonClick() {

            }

            @Override
            public void onSecondButtonClick() {
                EventBus.getDefault().c(new RunningEventBusIds.StopRunEvent());

                ActivityStackManager.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A sourceType of 100 just finishes, and 101 opens RunMainActivity before
                        // finishing; any other value only posts RunningFinishEvent.
                        if (sourceType == 100) {
                            getActivity().finish();
                            AppLogger.info("zephyr", "normal finish!");
                        } else if (sourceType == 101) {
                            AppLogger.info("zephyr", "app_main finish!");
                            RunMainActivity.toActivity(getActivity());
                            getActivity().finish();
                        }
                        EventBus.getDefault().c(new RunningEventBusIds.RunningFinishEvent());
                    }
                }, 150);
            }

            @Override
            public void onDismiss() {
                saveFailShown = false;
            }
        });
        if (!getActivity().isFinishing()) {
            AppLogger.debug("milo", "showSaveFailToast。。。。");
            dialog.show(getChildFragmentManager(), "showSaveFailToast");
        }
    }

    /**
     * The record is only logged; the view just switches to the paused controls.
     */
    private void initRunningView(RunRecordBean mRecord) {
        Timber.d("zephyr: initRunningView init", new Object[0]);
        AppLogger.info("runclient", "initRunningView....showResumeLayout....." + mRecord);
        showResumeLayout();

    }

    /**
     * Save-failure dialog. The first button asks the presenter to resend, and the second queues
     * the record for later and leaves at once, using the same sourceType rules as
     * showSaveFailToast but without the 150 ms delay.
     */
    @Override
    public void showSaveFailDialog(final RunRecordBean runRecordBean) {
        AppLogger.info("runclient", "doOnError showSaveFailDialog...");
        if (saveFailShown) {
            return;
        }
        AppLogger.info("runclient", "doOnError show...");
        saveFailShown = true;
        RunTipDialog dialog = new RunTipDialog();
        dialog.setMessage(getString(R.string.run_data_savefail));
        dialog.setConfirmText(getString(R.string.run_resend_tv));
        dialog.setCancelText(getString(R.string.run_waitsend_tv));

        dialog.setOnButtonClickListener(new RunTipDialog.OnButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                mPresenter.resendRecord();
            }

            @Override
            public void onSecondButtonClick() {
                mPresenter.saveRecordLater();
                if (sourceType == 100) {
                    getActivity().finish();
                    AppLogger.info("runclient", "normal finish!");
                } else if (sourceType == 101) {
                    AppLogger.info("runclient", "app_main finish!");
                    RunMainActivity.toActivity(getActivity());
                    getActivity().finish();
                }
                EventBus.getDefault().c(new RunningEventBusIds.RunningFinishEvent());
            }

            @Override
            public void onDismiss() {
                saveFailShown = false;
            }
        });
        if (!getActivity().isFinishing()) {
            AppLogger.debug("milo", "showSaveFailToast。。。。");
            AppLogger.info("runclient", "doOnError show...11111");
            dialog.show(getChildFragmentManager(), "showSaveFailToast");
        }
    }

    /**
     * Single-button notice. Its button finishes the activity only when the host is a
     * RunningPageActivity, but posts RunningFinishEvent in every case.
     */
    @Override
    public void showAutoStopDialog() {
        if (autoStopShown) {
            return;
        }
        autoStopShown = true;
        RunTipDialog dialog = new RunTipDialog();
        dialog.setMessage(getString(R.string.isautostop_90));
        dialog.setShowCancel(false);
        dialog.setConfirmText(getString(R.string.iknow));
        dialog.setOnButtonClickListener(new RunTipDialog.OnButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                autoStopShown = false;
                if (getActivity() instanceof RunningPageActivity) {
                    getActivity().finish();
                }
                EventBus.getDefault().c(new RunningEventBusIds.RunningFinishEvent());
            }

            @Override
            public void onSecondButtonClick() {

            }

            @Override
            public void onDismiss() {

            }
        });
        if (!getActivity().isFinishing()) {
            AppLogger.debug("milo", "showComfirmDialog。。。。");
            dialog.show(getChildFragmentManager(), "showAutoStopDialog");
        }
    }

    /**
     * The dialog cannot be cancelled, and its dismissal leads to resumeClick after 500 ms without
     * checking GPS again. The dismiss listener is attached after show has been called.
     */
    private void showGpsDialog(FragmentActivity activity) {
        final GpsDialogFragment gpsDialogFragment = new GpsDialogFragment();
        gpsDialogFragment.setSingleButton(true);
        gpsDialogFragment.setMessage(getString(R.string.run_no_open_gps));
        gpsDialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
        gpsDialogFragment.setCancelable(false);

        gpsDialogFragment.setOnDismissListener(() -> {
            Timber.d("zephyr:gps dialog dismiss", new Object[0]);
            ActivityStackManager.getInstance().postDelayed(() -> {
                Timber.d("zephyr:request permission", new Object[0]);
                resumeClick();
            }, 500);
        });
    }
}
