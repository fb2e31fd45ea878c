/*
 * Displays a running session's live figures in one of two panels. The run mode comes from the
 * fragment arguments: a free-run panel, or a target panel for a distance, time or calorie target.
 * onCreateView fixes the order of setup: initArguments runs first, because initView and
 * presenter.init both depend on fromType, fromTargetType and runningState. The ILockView methods
 * then write each incoming value into the view that the current mode assigns to it, and they raise
 * two confirm dialogs that share the dialogShowing flag. Leaving the screen from a dialog depends
 * on sourceType: 100 only finishes the activity, while 101 opens RunMainActivity first.
 */
package com.fenvatia.runningmodule.activity.run.lock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.activity.RunMainActivity;
import com.fenvatia.runningmodule.activity.run.util.TimeFormatUtil;
import com.fenvatia.runningmodule.activity.run.view.ColorArcProgressBar;
import com.fenvatia.runningmodule.activity.view.RunConfirmDialog;
import com.fenvatia.runningmodule.manager.RunTargetManager;
import com.fenvatia.runningmodule.net.UserManager;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.scale.common.StatusBarUtil;
import logging.AppLogger;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.utils.common.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as the view side of RunningLockContract. The value updates choose their target widget from
 * fromType and fromTargetType, because the same argument lands in different views in different
 * modes.
 */
public class RunningLockFragment extends BaseFragment implements RunningLockContract.ILockView {

    private static final String TAG = "RunningLockFragment";

    @BindView(R.id.run_lock_rootlayout)
    LinearLayout lockRootLayout;

    @BindView(R.id.run_center_all_layout)
    LinearLayout centerAllLayout;

    @BindView(R.id.run_free_model_img)
    ImageView freeModelImg;
    @BindView(R.id.running_free_layout)
    RelativeLayout freeLayout;
    @BindView(R.id.running_target_layout)
    RelativeLayout targetLayout;
    @BindView(R.id.running_arc_pb)
    ColorArcProgressBar arcProgressBar;
    @BindView(R.id.running_trophy_img)
    ImageView trophyImg;

    @BindView(R.id.run_speed_value)
    TextView speedValue;
    @BindView(R.id.run_center_info_value)
    TextView centerValue;
    @BindView(R.id.run_center_info_title)
    TextView centerTitle;
    @BindView(R.id.run_right_info_value)
    TextView rightValue;
    @BindView(R.id.run_right_info_title)
    TextView rightTitle;
    @BindView(R.id.run_free_center_info_value)
    TextView freeCenterValue;
    @BindView(R.id.progress_target_value)
    TextView progressTargetValue;
    @BindView(R.id.progress_target_unit)
    TextView progressTargetUnit;
    @BindView(R.id.run_shade_view)
    View shadeView;
    @BindView(R.id.running_target_state_tv)
    TextView progressTargetState;
    @BindView(R.id.run_gps_status_img)
    ImageView gpsStatusImg;
    @BindView(R.id.run_gps_status_desc)
    TextView gpsStatusTv;

    @BindView(R.id.run_slide_center_layout)
    LinearLayout slidecenterlayout;

    /**
     * Created in onCreate with this fragment as its view. onCreateView and the callbacks call it
     * without a null check, so it has to exist before the view is built.
     */
    private RunningLockFPresenter presenter;
    /**
     * The record passed through the arguments. It may be null when none was supplied, and it is
     * handed to presenter.init as read.
     */
    private RunRecordBean recordBean;
    private boolean shadeHidden;
    private int sourceType;                                    // 打开跑步入口类型 100普通入口；101app主页入口

    public static final int TYPE_FREE = 0;//自由跑
    public static final int TYPE_TARGET = 1;//目标跑
    /**
     * Run mode read from the arguments. Only TYPE_FREE is tested, so any other value, not just
     * TYPE_TARGET, selects the target panel.
     */
    private int fromType;
    /**
     * Used only in target mode, with 0, 1 and 2 as the branches in initView. Any other value
     * leaves the target texts unset, and updateValues and updateCenterValue then write nothing in
     * target mode.
     */
    private int fromTargetType;//目标跑跑步类型
    /**
     * Defaults to -1 when the key is missing, which skips initRunningView. With no Bundle at all
     * it stays 0, which calls it.
     */
    private int runningState;                                   //是不是跑步状态，如果不是，不进行初始化
    /**
     * Shared by both confirm dialogs so only one is up at a time. Cleared in onDismiss or when none is shown.
     */
    private boolean dialogShowing;
    private boolean isReady;
    /**
     * The last GPS code applied. It starts at -5, so the first call with any other code passes the
     * duplicate check.
     */
    private int lastGpsStatus = -5;

    public RunningLockFragment() {
        // Required empty public constructor
    }

    /**
     * Packs all five inputs under the keys that initArguments reads back; the record is stored as
     * a Serializable.
     */
    public static RunningLockFragment newInstance(int type, int targetType, int runningState, int sourceType, RunRecordBean bean) {
        Bundle args = new Bundle();
        args.putInt("KYTE_FROM_TYPE", type);
        args.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        args.putInt("KYTE_DATA_ISRUNNING", runningState);
        args.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        args.putSerializable("KYTE_DATA_RECORD", bean);
        RunningLockFragment fragment = new RunningLockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化跑步界面，只有当isRunning=0时才会执行
     */
    private void initRunningView(RunRecordBean recordBean) {
        Timber.d("tubage: initRunningView init", new Object[0]);
        AppLogger.debug("runclient", "initRunningView....showResumeLayout....." + recordBean);
    }

    /**
     * Makes the shade invisible while keeping its layout space; the needDelay flag does not change
     * what happens.
     */
    private void hideShade(boolean needDelay){
        shadeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is built and handed to the base class before super.onCreate runs, so it is
        // already set during the base class's onCreate.
        presenter = new RunningLockFPresenter(this);
        setPresenter(presenter);

        super.onCreate(savedInstanceState);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        mainView = inflater.inflate(R.layout.runing_lock_fragment, container, false);
        bindButterknife(mainView);
        // Must run before initView and presenter.init, since both branch on the fields it fills.
        initArguments();//参数

        initView();


        // Runs after initView, so the presenter gets the mode and the record only once the panels
        // have been set up.
        presenter.init(fromType, fromTargetType, runningState, recordBean);

        AppLogger.debug("runclient", "onCreateView....." + recordBean);

        // The shade starts invisible; showPauseLayout and onEventResumeClick hide it again later.
        hideShade(false);

        if (runningState == 0) {
            initRunningView(recordBean);
        }
        Timber.d("tubage:RunningFragment oncreateView! isrunning:" + runningState, new Object[0]);
        return mainView;
    }

    /**
     * Returns the host activity, so it is null while the fragment is detached. initView and the
     * callbacks pass it to DensityUtil and to the resource lookups.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Reads the values that newInstance wrote. Missing keys fall back to 0 for both type fields
     * (free run, distance target), 100 for sourceType and -1 for runningState. With no Bundle,
     * every field keeps its Java default, so sourceType is 0 and neither dialog's exit branch
     * finishes the activity.
     */
    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            fromType = args.getInt("KYTE_FROM_TYPE");
            fromTargetType = args.getInt("KYTE_FROM_TARGET_TYPE");
            sourceType = args.getInt("KYTE_FROM_SOURCETYPE", 100);
            recordBean = (RunRecordBean) args.getSerializable("KYTE_DATA_RECORD");
            runningState = args.getInt("KYTE_DATA_ISRUNNING", -1);
            AppLogger.debug("runclient", "client tubage:RunningLockfragment bean initArguments ....." + recordBean);
            Timber.d("tubage: 跑步类型：" + (fromType == TYPE_FREE ? "自由跑" : "目标跑") + " isRunning:" + runningState + " ;;; " + fromType, new Object[0]);
        }
    }

    /**
     * Sizes the center block for the screen and shows the panel for the run mode. It fills each
     * target panel's starting values and target sentence, applies the numeric typeface, and
     * schedules placement of the trophy icon.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //判断屏幕 超大屏 滑动至中央

        // 判断是否需要超大屏处理
        Point screenPoint = DensityUtil.getScreenSize(getContext());
        handleLockSlideLayout(screenPoint.y);

        // 292 dp is the height the center block keeps; the check below can only make it taller.
        int currentheigth = DensityUtil.dip2px(getContext(), 292);
        int barheight = StatusBarUtil.getStatusBarHeight(getContext());
        int margintopandBottom = DensityUtil.dip2px(getContext(), 96);
        int ohterHeight = DensityUtil.dip2px(getContext(), 229);
        // Space left after the status bar, 96 dp of margins and 229 dp of other content. For
        // example, with dip2px at density 3, a 2340 px screen and a 72 px status bar give 2340 -
        // 72 - 288 - 687 = 1293 px. That is above 292 dp = 876 px, so the block is set to 1293 px.
        int normalHeight = screenPoint.y - barheight - margintopandBottom - ohterHeight;
        Timber.d("tubage:barheight " + barheight + " margintopandBottom" + margintopandBottom + " ohterHeight:" + ohterHeight, new Object[0]);
        Timber.d("tubage:normalHeight " + normalHeight + " currentHeight:" + currentheigth, new Object[0]);

        // Only grows the block; when the space is at most 292 dp, the existing height is kept.
        if (normalHeight > currentheigth) {
            Timber.d("tubage:normalHeight " + normalHeight, new Object[0]);
            centerAllLayout.getLayoutParams().height = normalHeight;
        }

        handleLockSlideLayout(screenPoint.y);


        // A free run shows the free panel with a use-time title, and every other fromType value
        // takes the target branch.
        if (fromType == TYPE_FREE) {
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);
            freeModelImg.setVisibility(View.VISIBLE);
            centerTitle.setText(getString(R.string.run_use_time));
        } else {
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);
            freeModelImg.setVisibility(View.INVISIBLE);

            // Target panels start with an empty arc; updateProgress raises it later, and only with
            // positive values.
            arcProgressBar.setCurrentValues(0);


            progressTargetState.setTextSize(16);
            UserManager userManager = UserManager.getInstance();
            int userId = userManager.getUserId();
            // The target saved for this user and target kind, as text. The time branch multiplies
            // it by 60 before formatting it as seconds.
            String tualValue = RunTargetManager.Companion.getTargetValue(getContext(), userId, fromTargetType);
            // The large number starts at 0.00. The time branch enlarges it to 60 sp, and the
            // calorie branch overwrites it with 0.
            progressTargetValue.setText("0.00");
            DensityUtil.sp2px(getContext(), 16);
            // Target sentence colors: the target value is drawn in lightColor and the text around
            // it in grayColor.
            int lightColor = getResources().getColor(R.color.run_btn_normal4);
            int grayColor = getResources().getColor(R.color.white50);
            if (fromTargetType == 0) {// 距离目标
                centerTitle.setText(getString(R.string.run_use_time));
                String lastText = getString(R.string.km);
                rightValue.setText("0");
                String target = String.format(getString(R.string.run_target_model_text), tualValue, lastText);
                int valueIndex;
                int valueLeg;
                // Finds the first occurrence of the value in the formatted sentence. The spans
                // need it to be present, since -1 would give an invalid range. For example, a
                // 3-character value at index 7 gives gray over 0 to 7, light over 7 to 10, and
                // gray from 10 to the end.
                valueIndex = target.indexOf(tualValue);
                valueLeg = tualValue.length();
                SpannableString spannableString = new SpannableString(target);
                ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
                spannableString.setSpan(span, 0, valueIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span2 = new ForegroundColorSpan(lightColor);
                spannableString.setSpan(span2, valueIndex, valueIndex + valueLeg, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span3 = new ForegroundColorSpan(grayColor);
                spannableString.setSpan(span3, valueIndex + valueLeg, target.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                progressTargetState.setText(spannableString);
                progressTargetUnit.setText(getString(R.string.km));
            } else if (fromTargetType == 1) {// 时间目标
                // For a time target, the large number carries elapsed time, so the center field is
                // relabelled with the km string and starts at 0.00.
                progressTargetValue.setTextSize(60);
                centerTitle.setText(getString(R.string.km));
                centerValue.setText("0.00");
                rightValue.setText("0");
                // For example, a stored "30" becomes 1800 seconds, and the three returned parts
                // are joined with colons. Text that is not a number makes Float.parseFloat throw
                // NumberFormatException.
                String[] tualTime = TimeFormatUtil.formatSeconds((int) (Float.parseFloat(tualValue) * 60));//内容显示 HH:mm:ss
                tualValue = tualTime[0] + ":" + tualTime[1] + ":" + tualTime[2];
                // The unit is empty and only two spans are set, so any text after the time keeps
                // the view's default color.
                String target = String.format(getString(R.string.run_target_model_text), tualValue, "");
                int valueIndex;
                int valueLeg;
                valueIndex = target.indexOf(tualValue);
                valueLeg = tualValue.length();
                SpannableString spannableString = new SpannableString(target);
                ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
                spannableString.setSpan(span, 0, valueIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span2 = new ForegroundColorSpan(lightColor);
                spannableString.setSpan(span2, valueIndex, valueIndex + valueLeg, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                progressTargetState.setText(spannableString);
                // The unit label is hidden but keeps its space, because the large number shows a
                // time.
                progressTargetUnit.setVisibility(View.INVISIBLE);
            } else if (fromTargetType == 2) {// 卡路里目标
                // For a calorie target, the large number is labelled with the calorie unit, and
                // the right field, relabelled km, starts at 0.00.
                centerTitle.setText(getString(R.string.run_use_time));
                rightTitle.setText(getString(R.string.km));
                rightValue.setText("0.00");
                String lastText = getString(R.string.kcal);
                String target = String.format(getString(R.string.run_target_model_text), tualValue, lastText);
                int valueIndex;
                int valueLeg;
                valueIndex = target.indexOf(tualValue);
                valueLeg = tualValue.length();
                SpannableString spannableString = new SpannableString(target);
                ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
                spannableString.setSpan(span, 0, valueIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span2 = new ForegroundColorSpan(lightColor);
                spannableString.setSpan(span2, valueIndex, valueIndex + valueLeg, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span3 = new ForegroundColorSpan(grayColor);
                spannableString.setSpan(span3, valueIndex + valueLeg, target.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                progressTargetState.setText(spannableString);
                progressTargetUnit.setText(getString(R.string.calory));
                progressTargetValue.setText("0");
            }
        }

        // Applies the same typeface to all five numeric fields, whichever panel is visible.
        Typeface typeface = FontUtil.getTypeface(getContext());
        freeCenterValue.setTypeface(typeface);
        speedValue.setTypeface(typeface);
        centerValue.setTypeface(typeface);
        rightValue.setTypeface(typeface);
        progressTargetValue.setTypeface(typeface);

        // Runs 400 ms later because arcProgressBar.getRight() reflects the bar's position only
        // after layout. For example, a 1080 px wide screen, a bar ending at 1000 px, a bar margin
        // of 20 and 10 dp = 30 px give a right margin of 20 + 80 + 30 = 130 px.
        ActivityStackManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Skipped when the activity is gone or finishing or the views have been unbound.
                if (getActivity() == null || getActivity().isFinishing() || arcProgressBar == null){
                    return;
                }
                int w = DensityUtil.dip2px(getContext(), 43);
                int h = DensityUtil.dip2px(getContext(), 52);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, h);
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int barRightMargin = DensityUtil.getScreenWidth(getContext()) - arcProgressBar.getRight();
                param.rightMargin = (int) arcProgressBar.getMargin() + barRightMargin + DensityUtil.dip2px(getContext(), 10);
                param.bottomMargin = (int) arcProgressBar.getMargin() + DensityUtil.dip2px(getContext(), 10);
                trophyImg.setLayoutParams(param);
            }
        }, 400);
    }

    /**
     * Acts only on screens taller than 2160 px. There it replaces the slide layout's params with
     * full width and wrapped height, pinned to the parent bottom with a 4 dp margin. Shorter
     * screens keep the inflated params, and calling it twice with the same height gives the same
     * result.
     */
    private void handleLockSlideLayout(int yPixels) {
        if (yPixels > 2160) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 4);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            slidecenterlayout.setLayoutParams(layoutParams);
            AppLogger.debug("runclient", "handleLockSlideLayout.....");
        }
    }

    @Override
    public int getType() {
        return fromType;
    }

    /**
     * Asks the presenter to refresh its run state, then hides the shade; onEventResumeClick does
     * the same two steps.
     */
    @Override
    public void showPauseLayout() {
        presenter.refreshRunState();
        Timber.d("tubage:showPauseLayout.....", new Object[0]);
        hideShade(true);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter after the base class's teardown has run.
        super.onDestroy();
        if (presenter != null) {
            AppLogger.info("tubage" ,"RuningLockFragment onDestroy。。。。");
            presenter.onDestroy();
        }
    }

    @Override
    public void onRunFinished() {
    }

    @Override
    public void onRunReset() {
    }

    @Override
    public void onEventResumeClick() {
        presenter.refreshRunState();
        Timber.d("tubage:showPauseLayout eventbusResumeClick.....", new Object[0]);
        hideShade(true);
    }

    @Override
    public void showTooShortDialog() {
        // The flag is set before the dialog is built, so a call made while this dialog or the
        // save-fail dialog is up does nothing.
        if (!dialogShowing) {
            dialogShowing = true;
            RunConfirmDialog dialog = new RunConfirmDialog();
            dialog.setMessage(getString(R.string.run_data_tooshort));
            dialog.setRightText(getString(R.string.run_resume_tv));
            dialog.setLeftText(getString(R.string.run_stop_tv));
            dialog.setOnButtonClickListener(new RunConfirmDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {        //left
                    // The stop event is posted at once; the exit and RunEndEvent follow 150 ms
                    // later through ActivityStackManager.postDelayed.
                    EventBus.getDefault().post(new RunningEventBusIds.RunStopEvent());
                    ActivityStackManager.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // sourceType 100 only finishes, and 101 opens RunMainActivity before
                            // finishing. Any other value leaves the activity open, yet RunEndEvent
                            // is still posted.
                            if (sourceType == 100) {
                                getActivity().finish();
                                AppLogger.debug("tubage", "normal finish!");
                            } else if (sourceType == 101) {
                                AppLogger.debug("tubage", "app_main finish!");
                                RunMainActivity.toActivity(getActivity());

                                getActivity().finish();
                            }
                            EventBus.getDefault().post(new RunningEventBusIds.RunEndEvent());
                        }
                    }, 150);
                }

                @Override
                public void onRightClick() {      //right

                }

                @Override
                public void onDismiss() {
                    dialogShowing = false;
                }
            });
            // A finishing activity gets no dialog, and the flag is reset so that a later call can
            // show one; otherwise onDismiss resets it.
            if (!getActivity().isFinishing()) {
                AppLogger.info("owen", "showSaveFailToast。。。。");
                dialog.show(getChildFragmentManager(), "showSaveFailToast");
            } else {
                dialogShowing = false;
            }
        }
    }

    @Override
    public void updateProgress(float dis) {
        // Only positive values reach the bar. Zero or negative values leave it at its last value,
        // which initView set to 0 for target runs.
        if (dis > 0) {
            if (arcProgressBar != null) {
                arcProgressBar.setCurrentValues(dis);
            }
        }
    }

    /**
     * Offers two ways out for a record that failed to save: the left button caches it through the
     * presenter and leaves, and the right button asks the presenter to send it again.
     */
    @Override
    public void showSaveFailDialog(RunRecordBean recordBean) {
        AppLogger.debug("runclient", "doOnError showSaveFailDialog...");
        if (!dialogShowing) {
            AppLogger.debug("runclient", "doOnError show...");
            dialogShowing = true;
            RunConfirmDialog dialog = new RunConfirmDialog();
            dialog.setMessage(getString(R.string.run_data_savefail));
            dialog.setRightText(getString(R.string.run_resend_tv));
            dialog.setLeftText(getString(R.string.run_waitsend_tv));
            dialog.setOnButtonClickListener(new RunConfirmDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {        //left
                    // The record is cached first, then the screen exits by sourceType as in
                    // showTooShortDialog, but with no delay and no events.
                    presenter.cacheRecord();
                    if (sourceType == 100) {
                        getActivity().finish();
                        AppLogger.debug("runclient", "normal finish!");
                    } else if (sourceType == 101) {
                        AppLogger.debug("runclient", "app_main finish!");
                        RunMainActivity.toActivity(getActivity());

                        getActivity().finish();
                    }
                }

                @Override
                public void onRightClick() {      //right
                    // Unlike the left button, resending does not leave the screen.
                    presenter.resendRecord();
                }

                @Override
                public void onDismiss() {
                    dialogShowing = false;
                }
            });
            // Same finishing check as the too-short dialog; both dialogs use the same fragment
            // tag.
            if (!getActivity().isFinishing()) {
                AppLogger.info("owen", "showSaveFailToast。。。。");
                AppLogger.debug("runclient", "doOnError show...11111");
                dialog.show(getChildFragmentManager(), "showSaveFailToast");
            } else {
                dialogShowing = false;
            }
        }
    }

    @Override
    public void updateCenterValue(String centerValue) {
        // Returns only when the activity exists and is finishing; a detached fragment still goes
        // on to the view writes.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // A free run writes to the center field, and a time target writes to the large progress
        // number. A distance or calorie target writes to the center field, which initView titled
        // as use time.
        if(fromType == TYPE_FREE){
            if (this.centerValue != null){
                this.centerValue.setText(centerValue);
            }
        }else {
            if (fromTargetType == 1) {
                progressTargetValue.setText(centerValue);
            } else if (fromTargetType == 0 || fromTargetType == 2) {
                this.centerValue.setText(centerValue);
            }
        }
    }

    @Override
    public void updateValues(String leftValue, String centerValue, String rightValue) {

        // Unlike updateCenterValue, this also returns when there is no activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Free run: left goes to speed, center to the free center number, and right to the right
        // field. Time target: each argument goes to its own field. Distance target: center goes to
        // the large progress number. Calorie target: right goes to the large progress number and
        // center to the right field.
        if (fromType == TYPE_FREE){
            this.speedValue.setText(leftValue);
            this.rightValue.setText(rightValue);
            freeCenterValue.setText(centerValue);
        }else {
            if (fromTargetType == 1) {
                this.speedValue.setText(leftValue);
                this.centerValue.setText(centerValue);
                this.rightValue.setText(rightValue);
            } else if (fromTargetType == 0) {
                if (progressTargetValue != null){
                    progressTargetValue.setText(centerValue);
                }
                if (this.speedValue != null){
                    this.speedValue.setText(leftValue);
                }

                if (this.rightValue != null){
                    this.rightValue.setText(rightValue);
                }
            } else if (fromTargetType == 2) {
                if (progressTargetValue != null) {
                    progressTargetValue.setText(rightValue);
                }
                if (speedValue != null) {
                    speedValue.setText(leftValue);
                }
                if (this.rightValue != null) {
                    this.rightValue.setText(centerValue);//这里显示公里数
                }
            }
        }



    }

    @Override
    public void updateGpsStatus(int status, String desc) {

        // Like updateCenterValue, this skips only for a finishing activity; unbound views end the
        // call.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (gpsStatusImg == null) {
            return;
        }

        if (gpsStatusTv == null) {
            return;
        }

        // The views are made visible on every call, before the duplicate check, so an unchanged
        // status still shows the indicator.
        gpsStatusImg.setVisibility(View.VISIBLE);
        gpsStatusTv.setVisibility(View.VISIBLE);

        // Repeated codes stop here, so the weak-signal toast shows once per change into 0 or 4; a
        // switch from 0 to 4 toasts again.
        if (lastGpsStatus == status) {
            return;
        }

        lastGpsStatus = status;

        // Handled codes: 1 strong, -2 normal, 0 or 4 weak plus a toast, and 12 the close text. Any
        // other code is stored in lastGpsStatus but leaves the icon and text as they were.
        if (status == 1) {

            gpsStatusImg.setImageResource(R.drawable.running_gps_status_strong);
            gpsStatusTv.setText(R.string.run_detail_gps_strong_desc);

        } else if (status == -2) {

            gpsStatusImg.setImageResource(R.drawable.running_gps_status_normal);
            gpsStatusTv.setText(R.string.run_detail_gps_normal_desc);

        } else if (status == 0 || status == 4) {

            gpsStatusImg.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusTv.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (status == 12) {

            gpsStatusImg.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusTv.setText(R.string.run_detail_gps_close_desc);
        }
    }


}
