/*
 * Shows the live running screen for a free run or a target run (distance, time or calories) and is
 * the view that RunningPresenter drives. onViewCreated reads the arguments packed by newInstance.
 * initView then picks the free or target layout, and the presenter is initialised with the same
 * values. The presenter then pushes time, pace, distance, calories, progress and GPS status into
 * the show methods, which route each value by fromType and targetType and mirror it onto the flip
 * record view. The dialogShowing flag keeps bottom dialogs to one at a time.
 */
package app.running.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.databinding.RuningLockFragmentBinding;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.lib.application.BaseApplication;

import app.dialog.BaseDialogFragment;
import app.dialog2.BottomTipDialog;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import app.logging.FileLogger;
import app.persistence.RunTargetCache;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import fold.FoldUtil;
import running.RunningConfig;
import util.date.DateUtils2;

public class RunningLockFragment extends BaseMVPViewBindingFragment<RunningPresenter, RuningLockFragmentBinding> implements RunningContract.View2 {
    public static final String H = "RunningLockFragment";
    /**
     * Value of fromType for a free run; any other value, such as G (1), takes the target-run
     * branches.
     */
    public static final int F = 0;
    public static final int G = 1;
    public LinearLayout centerAllLayout;//中间区域数据layout
    public ImageView freeModelImage;//自由跑 几种形式跑步的标志
    public RelativeLayout freeLayout;//自由跑布局
    public RelativeLayout targetLayout;//目标跑布局
    public RunningPresenter presenter;

    public int fromType;//0 自由跑  1目标跑
    /**
     * Chooses how the screen closes: 100, also the default when the argument is missing, only
     * finishes the activity; 101 may first open RunMainActivity.
     */
    public int sourceType;
    /**
     * Read from KYTE_DATA_ISRUNNING, -1 when absent; only 0 makes onViewCreated call
     * initRunningView.
     */
    public int runningState;
    public int targetType;//0距离  1时间 2千卡
    public RunRecordBean runRecord;
    public ColorArcProgressBar arcProgressBar;
    public ImageView trophyImage;
    public TextView speedValue;
    public TextView centerInfoValue;
    public TextView centerInfoTitle;
    public TextView rightInfoValue;
    public TextView rightInfoTitle;
    public TextView freeCenterInfoValue;
    public TextView progressTargetValue;//目标跑 目标 和进度值
    public TextView progressTargetUnit;//目标跑 单位

    public boolean isResumedState;
    public TextView targetStateText;
    public ImageView gpsStatusImage;
    public TextView gpsStatusDesc;
    /**
     * Last GPS code drawn; -5 matches none of the handled codes, so the first report of a handled
     * code always redraws the icon and text.
     */
    public int gpsStatus = -5;
    public boolean isPausedState;
    /**
     * Set while a bottom tip dialog is up, so hideLoading and showRunRecord do not stack a second
     * one; cleared by the dismiss listener, or at once when no live activity can show the dialog.
     */
    public boolean dialogShowing = false;
    public View shadeView;

    /**
     * Static accessor that FinishRunnable uses to pick its closing path.
     */
    public static int getSourceType(RunningLockFragment fragment) {
        return fragment.sourceType;
    }

    /**
     * Packs all five values under the keys that initArguments reads back, so they travel in the
     * fragment's argument Bundle.
     */
    public static RunningLockFragment newInstance(int fromType, int targetRunType, int isRunning, int sourceType, RunRecordBean record) {
        RunningLockFragment fragment = new RunningLockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetRunType);
        bundle.putInt("KYTE_DATA_ISRUNNING", isRunning);
        bundle.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        bundle.putSerializable("KYTE_DATA_RECORD", record);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Makes the shade view invisible if it has been bound; before initView it is null and the call
     * does nothing.
     */
    private void hideShadeView(boolean view) {
        if (shadeView != null) {
            shadeView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * With no arguments every field keeps its Java default, so fromType and targetType stay 0
     * (free run, distance) and sourceType stays 0 rather than 100.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        fromType = bundle.getInt("KYTE_FROM_TYPE");
        targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
        sourceType = bundle.getInt("KYTE_FROM_SOURCETYPE", 100);
        runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
        runningState = bundle.getInt("KYTE_DATA_ISRUNNING", -1);
        FileLogger.debug("runclient", "client tubage:RunningLockfragment bean initArguments ....." + runRecord);

        Logger.e("tubage: 跑步类型：" + (fromType == 0 ? "自由跑" : "目标跑") + " isRunning:" + runningState + " ;;; " + fromType);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Pushes the GPS bar down by the status bar height; params that carry no margins are left
        // unchanged.
        ViewGroup.LayoutParams params = getBinding().gpsLayout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.topMargin = marginParams.topMargin + StatusBarUtils.getStatusBarHeight(BaseApplication.mContext);
            getBinding().gpsLayout.setLayoutParams(marginParams);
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
        progressTargetValue = getBinding().progressTargetValue;
        progressTargetUnit = getBinding().progressTargetUnit;

        shadeView = getBinding().runShadeView;

        targetStateText = getBinding().runningTargetStateTv;

        //gps图片
        gpsStatusImage = getBinding().runGpsStatusImg;
        gpsStatusDesc = getBinding().runGpsStatusDesc;


        getBinding().runFlipRecordView.setRunDistance("0.00");

        // A free run shows the free layout with the elapsed-time title; every other fromType is
        // handled as a target run.
        if (fromType == F) {
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);
            freeModelImage.setVisibility(View.VISIBLE);
            centerInfoTitle.setText(getString(R.string.run_use_time));

        } else {
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);

            freeModelImage.setVisibility(View.INVISIBLE);

            arcProgressBar.setCurrentValues(0);
            targetStateText.setTextSize(16);


            // The target comes from the cache for the current user and target type as a string,
            // which is shown as is or, for time targets, parsed as minutes.
            int userId = RunningConfig.getUserInfo().getUserId();
            String targetValue = RunTargetCache.helper.getTarget(getContext(), userId, targetType);
            progressTargetValue.setText("0.00");

            DensityUtils.sp2px(getContext(), 16);
            int colorYes = getResources().getColor(R.color.run_btn_normal4);
            int colorNo = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.white50);
            // Distance target: the target value inside the formatted sentence is colored colorYes,
            // and the text before and after it colorNo. For example, if "5" first appears at index
            // 3, the spans cover [0,3), [3,4) and [4,end). indexOf finds the first occurrence, so
            // the value must appear in the text.
            if (targetType == 0) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                String text = String.format(getString(R.string.run_target_model_text), targetValue, getString(R.string.km));
                rightInfoValue.setText("0");
                int indexYes = text.indexOf(targetValue);
                int lenghtYes = targetValue.length();
                SpannableString sagYes = new SpannableString(text);
                sagYes.setSpan(new ForegroundColorSpan(colorNo), 0, indexYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sagYes.setSpan(new ForegroundColorSpan(colorYes), indexYes, indexYes + lenghtYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sagYes.setSpan(new ForegroundColorSpan(colorNo), indexYes + lenghtYes, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(sagYes);
                progressTargetUnit.setText(getString(R.string.km));
            } else if (targetType == 1) {
                progressTargetValue.setTextSize(60);
                centerInfoTitle.setText(getString(R.string.km));
                centerInfoValue.setText("0.00");
                rightInfoValue.setText("0");
                // The value is converted to seconds before the cast, so "30.5" gives 1830 and
                // the fraction is kept. A non-numeric value throws NumberFormatException.
                String[] timeValues = DateUtils2.getStringArray((int) (Float.parseFloat(targetValue) * 60));
                // The three parts returned for the seconds value are joined with colons, and this
                // joined string is what gets searched for and highlighted.
                String timeStr = timeValues[0] + ":" + timeValues[1] + ":" + timeValues[2];
                String text = String.format(getString(R.string.run_target_model_text), timeStr, "");
                int indexYes = text.indexOf(timeStr);
                int lenghtYes = timeStr.length();
                SpannableString sagYes = new SpannableString(text);
                sagYes.setSpan(new ForegroundColorSpan(colorNo), 0, indexYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sagYes.setSpan(new ForegroundColorSpan(colorYes), indexYes, indexYes + lenghtYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                targetStateText.setText(sagYes);
                progressTargetUnit.setVisibility(View.INVISIBLE);
            } else if (targetType == 2) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                rightInfoTitle.setText(getString(R.string.km));
                rightInfoValue.setText("0.00");
                String text = String.format(getString(R.string.run_target_model_text), targetValue, getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie));
                int indexYes = text.indexOf(targetValue);
                int lenghtYes = targetValue.length();
                SpannableString sagYes = new SpannableString(text);
                sagYes.setSpan(new ForegroundColorSpan(colorNo), 0, indexYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sagYes.setSpan(new ForegroundColorSpan(colorYes), indexYes, indexYes + lenghtYes, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sagYes.setSpan(new ForegroundColorSpan(colorNo), indexYes + lenghtYes, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(sagYes);
                progressTargetUnit.setText(getString(R.string.calory));
                progressTargetValue.setText("0");
            }

        }
        Typeface typeface = FontCache.getRegularTypeface(getContext());
        freeCenterInfoValue.setTypeface(typeface);
        speedValue.setTypeface(typeface);
        centerInfoValue.setTypeface(typeface);
        rightInfoValue.setTypeface(typeface);
        progressTargetValue.setTypeface(typeface);
        // Deferred by 400 ms so that arcProgressBar has been laid out and getRight() gives its
        // placed edge; the runnable does nothing if the activity is gone or finishing by then.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity()==null || getActivity().isFinishing()){
                    return;
                }
                if (arcProgressBar != null) {
                    int trophyWidth = DensityUtils.dp2px(getContext(), 43);
                    int trophyHeight = DensityUtils.dp2px(getContext(), 52);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(trophyWidth, trophyHeight);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Places the trophy at the arc's bottom-right; rightCover is the gap between
                    // the arc and the screen's right edge. For example, screen width 1080, arc
                    // right 1000, margin 20 and 10 dp = 30 px give rightMargin 80+20+30 = 130 and
                    // bottomMargin 20+30 = 50.
                    int rightCover = DensityUtils.getScreenWidth(getContext()) - arcProgressBar.getRight();

                    int bottomMargin = (int) arcProgressBar.getMargin();
                    params.rightMargin = rightCover + bottomMargin + DensityUtils.dp2px(getContext(), 10);
                    params.bottomMargin = (int) arcProgressBar.getMargin() + DensityUtils.dp2px(getContext(), 10);
                    trophyImage.setLayoutParams(params);
                }
            }
        }, 400);
    }


    /**
     * Only screens taller than 2160 px get the slide layout's bottom margin set to 4 dp; the cast
     * needs the slide layout to sit in a ConstraintLayout.
     */
    public final void handleLockSlideLayout(int phoneHeight) {
        if (phoneHeight > 2160) {
            if (!checkStateInvalid()) {
                ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) getBinding().runSlideCenterLayout.getLayoutParams();
                lp.bottomMargin = DensityUtils.dp2px(getContext(), 4);
                getBinding().runSlideCenterLayout.setLayoutParams(lp);
                FileLogger.debug("runclient","handleLockSlideLayout.....");
            }
        }
    }

    /**
     * Only logs the record; no view is changed.
     */
    public final void initRunningView(RunRecordBean record) {
        Logger.e("tubage: initRunningView init");
        FileLogger.debug("runclient","initRunningView....showResumeLayout....."+record);
    }


    /**
     * Switches between the folded flip layout and the full layout; checkStateInvalid is checked
     * again after resetLayoutHeight and the fold query, before the binding is touched.
     */
    @Override
    public void resetScreenLayoutParams(boolean isLand) {
        super.resetScreenLayoutParams(isLand);
        if (checkStateInvalid()) {
            return;
        }
        resetLayoutHeight();
        boolean isFoldStatus = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext);
        if (checkStateInvalid()) {
            return;
        }
        // Closed flip device: show the flip record view, its background and its tip, and hide the
        // GPS text, center data and running info. Open device: the reverse.
        getBinding().runFlipRecordView.setVisibility(isFoldStatus ? View.VISIBLE : View.GONE);
        getBinding().ivRunFlipFoldBg.setVisibility(isFoldStatus ? View.VISIBLE : View.GONE);
        getBinding().tvRunTrackFlipTip.setVisibility(isFoldStatus ? View.VISIBLE : View.GONE);
        getBinding().runGpsStatusDesc.setVisibility(isFoldStatus ? View.GONE : View.VISIBLE);
        getBinding().runCenterAllLayout.setVisibility(isFoldStatus ? View.GONE : View.VISIBLE);
        getBinding().runRunninginfoLayout.setVisibility(!isFoldStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Grows the center data area to fill the height left after the status bar, 96 dp of margins
     * and 229 dp of other content, only when that exceeds 292 dp. For example, 2400 px height and
     * a 72 px bar at density 3 give 2400-72-288-687 = 1353 > 876, so the height becomes 1353.
     * handleLockSlideLayout runs both before and after.
     */
    public final void resetLayoutHeight() {
        // getContext returns the activity here, so this is null once the fragment is detached.
        Context context = getContext();
        if (context == null) {
            return;
        }
        Point phoneHeightWidthPoint = DensityUtils.getScreenSize(getContext());
        int realPhoneHeight = phoneHeightWidthPoint.y;
        handleLockSlideLayout(realPhoneHeight);
        int curHeight = DensityUtils.dp2px(getContext(), 292);
        int barHeight = StatusBarUtils.getStatusBarHeight(getContext());
        int margintopandBottom = DensityUtils.dp2px(getContext(), 96);

        int ohterHeight = DensityUtils.dp2px(getContext(), 229);

        int normalHeight = realPhoneHeight - barHeight - margintopandBottom - ohterHeight;
        Logger.e("tubage:barheight " + barHeight + " margintopandBottom" + margintopandBottom + " ohterHeight:" + ohterHeight);
        Logger.e("tubage:normalHeight " + normalHeight + " currentHeight:" + curHeight);
        if (normalHeight > curHeight) {
            Logger.e("tubage:normalHeight " + normalHeight);
            if (isDestroy()) {
                return;
            }
            getBinding().runCenterAllLayout.getLayoutParams().height = normalHeight;
        }
        handleLockSlideLayout(realPhoneHeight);
    }


    /**
     * Routes elapsed time: free runs and distance or calorie targets show it in the center slot,
     * time targets in the big progress number; the flip record view always gets it.
     */
    @Override
    public void showTime(String time) {
        if (getActivity()!=null && getActivity().isFinishing()){
            return;
        }
        if (fromType == 0) {
            if (centerInfoValue != null) {
                centerInfoValue.setText(time);
            }
        } else {
            if (targetType == 1) {
                progressTargetValue.setText(time);
            } else if (targetType == 0 || targetType == 2) {
                centerInfoValue.setText(time);
            }
        }
        getBinding().runFlipRecordView.setRunTime(time);
    }

    @Override
    public int getType() {
        return fromType;
    }

    /**
     * The presenter's own onDestroy runs after the base teardown, when a presenter was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            FileLogger.error("tubage","RuningLockFragment onDestroy。。。。");
            presenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Shows the bottom dialog with the run_data_tooshort text and resume and stop buttons. Resume
     * only closes the dialog. Stop posts MapRefreshEvent and schedules FinishRunnable 150 ms
     * later, so the map event is posted before the screen closes.
     */
    @Override
    public void hideLoading() {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;

        BaseDialogFragment annotatedDialog = BottomTipDialog.newWithDismissListener(null,
                false,
                0,
                false,
                ResourceUtils.getString(R.string.run_data_tooshort),
                null,
                ResourceUtils.getString(R.string.run_resume_tv),
                ResourceUtils.getString(R.string.run_stop_tv),
                Gravity.CENTER,
                true, true, false, true,
                () -> {
                    //续跑
                },
                () -> {
                    //停止
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RunningEventBusIds.MapRefreshEvent());
                    ActivityStack.getInstance().postDelayed(new FinishRunnable(RunningLockFragment.this), 150);
                },
                false,
                () -> {
                    dialogShowing = false;
                });
        // The dialog is built first but shown only with a live activity; otherwise the flag is
        // reset so a later call can try again.
        if (getActivity()==null || getActivity().isFinishing()){
            dialogShowing = false;
            return;
        }
        FileLogger.error("owen", "showSaveFailToast。。。。");
        annotatedDialog.show(getChildFragmentManager(), "showSaveFailToast");
    }

    /**
     * Shows the save-failed dialog. Resend calls presenter.postPauseEvent. Send-later calls
     * presenter.postStartEvent, then closes the screen at once by the same sourceType rules as
     * FinishRunnable and posts GpsStatusEvent.
     */
    @Override
    public void showRunRecord(RunRecordBean recordBean) {
        FileLogger.debug("runclient","doOnError showSaveFailDialog...");
        if (dialogShowing) {
            return;
        }
        FileLogger.debug("runclient","doOnError show...");
        dialogShowing = true;
        BaseDialogFragment annotatedDialog = BottomTipDialog.newWithDismissListener(null,
                false,
                0,
                false,
                ResourceUtils.getString(R.string.run_data_savefail),
                null,
                ResourceUtils.getString(R.string.run_resend_tv),
                ResourceUtils.getString(R.string.run_waitsend_tv),
                Gravity.CENTER,
                true, true, false, true,
                () -> {
                    //重新发送
                    presenter.postPauseEvent();
                },
                () -> {
                    //稍后发送
                    presenter.postStartEvent();
                    if (sourceType == 100) {
                        getActivity().finish();
                        FileLogger.debug("runclient","normal finish!");
                    } else if (sourceType == 101) {
                        FileLogger.debug("runclient","app_main finish!");
                        if (!FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                            RunMainActivity.toActivity(getActivity());
                        }
                        getActivity().finish();
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
                },
                false,
                () -> {
                    dialogShowing = false;
                });
        if (getActivity()==null || getActivity().isFinishing()){
            dialogShowing = false;
            return;
        }
        FileLogger.error("owen", "showSaveFailToast。。。。");
        FileLogger.debug("runclient","doOnError show...11111");
        annotatedDialog.show(getChildFragmentManager(), "showSaveFailToast");
    }

    @Override
    public void showFinished() {

    }

    /**
     * Routes the three values by mode. Free runs put distance in the large free center. Distance
     * targets put distance in the progress number. Calorie targets put calories there and distance
     * on the right. Time targets keep distance in the center. The flip record view always receives
     * all three.
     */
    @Override
    public void showRunInfo(String speed, String distance, String calory) {
        if (getActivity()==null || getActivity().isFinishing()){
            return;
        }
        if (fromType == 0) {
            speedValue.setText(speed);
            rightInfoValue.setText(calory);
            freeCenterInfoValue.setText(distance);
        } else {
            if (targetType == 1) {
                speedValue.setText(speed);
                centerInfoValue.setText(distance);
                rightInfoValue.setText(calory);
            } else if (targetType == 0) {
                if (progressTargetValue != null) {
                    progressTargetValue.setText(distance);
                }
                if (speedValue != null) {
                    speedValue.setText(speed);
                }
                if (rightInfoValue != null) {
                    rightInfoValue.setText(calory);
                }
            } else if (targetType == 2) {
                if (progressTargetValue != null) {
                    progressTargetValue.setText(calory);
                }
                if (speedValue != null) {
                    speedValue.setText(speed);
                }
                if (rightInfoValue != null) {
                    rightInfoValue.setText(distance);
                }
            }
        }

        getBinding().runFlipRecordView.setRunDistance(distance);
        getBinding().runFlipRecordView.setRunPace(speed);
        getBinding().runFlipRecordView.setRunCalorie(calory);

    }

    /**
     * Only positive progress is applied, so 0 or a negative value leaves the arc where it was (0
     * after initView for target runs).
     */
    @Override
    public void showProgress(float progress) {
        if (progress > 0 && arcProgressBar != null) {
            arcProgressBar.setCurrentValues(progress);
        }
    }

    /**
     * refreshView and resumeRun both call presenter.pauseRun and hide the shade view.
     */
    @Override
    public void refreshView() {
        presenter.pauseRun();
        Logger.e("tubage:showPauseLayout.....");
        hideShadeView( true);
    }

    @Override
    public void resumeRun() {
        presenter.pauseRun();
        Logger.e("tubage:showPauseLayout eventbusResumeClick.....");
        hideShadeView( true);
    }

    /**
     * Returns the host activity instead of the fragment's own context, so every getContext() call
     * in this class yields null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The icon and description are made visible on every call, but are redrawn only when the code
     * differs from the last one. 0 and 4 show the bad icon, the weak text and a toast; -2 shows
     * normal; 1 shows strong; 12 shows the bad icon with the GPS-closed text. Other codes are
     * stored without redrawing.
     */
    @Override
    public void showGpsStatus(int gpsStatus, String gpsStatusMesage) {
        if (getActivity()!=null && getActivity().isFinishing()){
            return;
        }
        if (gpsStatusImage == null || gpsStatusDesc == null) {
            return;
        }
        gpsStatusImage.setVisibility(View.VISIBLE);
        if (gpsStatusDesc.getVisibility() == View.INVISIBLE) {
            gpsStatusDesc.setVisibility(View.VISIBLE);
        }
        if (this.gpsStatus != gpsStatus) {
            this.gpsStatus = gpsStatus;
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
    }

    /**
     * The presenter is created and handed to the base class before super.onCreate, and is also
     * kept in the field for direct calls from the dialogs and lifecycle methods.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(presenter = new RunningPresenter(RunningLockFragment.this));
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarStyle(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    /**
     * Order matters: arguments must be read before initView and presenter.initData, which both
     * branch on fromType and targetType.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initArguments();
        initView();
        presenter.initData(fromType, targetType, runningState, runRecord);
        FileLogger.debug("runclient","onCreateView....."+runRecord);
        hideShadeView(false);

        if (runningState==0){
            initRunningView(runRecord);
        }
        Logger.e("tubage:RunningFragment oncreateView! isrunning:" + runningState);
    }
}
