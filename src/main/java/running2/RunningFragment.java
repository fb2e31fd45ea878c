/*
 * Runs the in-run screen of a running session. newInstance packs the run mode, target type,
 * running state, source and record into arguments, and onViewCreated reads them to build either
 * the free-run or the target-run layout before handing the same values to the presenter created in
 * onCreate. The presenter then pushes time, pace, distance, calories, progress and GPS level back
 * through the view methods. Clicks and the unlock and stop callbacks send pause, resume, lock and
 * stop requests the other way. Pause and resume swap two button sets after a 200 ms delay, and
 * synchronized handlers with handled flags drop a repeat trigger for 455 ms. On a closed flip
 * device, resetScreenLayoutParams swaps in a compact record view and smaller buttons.
 */
package running2;

import app.dialog.BaseDialogFragment;
import app.dialog.GpsDialogFragment;
import app.dialog2.BottomTipDialog;
import app.dialog2.CancelCallback;
import app.dialog2.ConfirmCallback;
import app.logging.FileLogger;
import app.persistence.RunTargetCache;
import app.util2.LocationUtil;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import logging.Logger;
import fold.FoldUtil;
import org.greenrobot.eventbus.EventBus;
import running.RunningConfig;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.DensityUtils;
import util.date.DateUtils2;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.lib.application.BaseApplication;

/**
 * 跑步中界面
 */
public class RunningFragment extends BaseMVPViewBindingFragment<RunPresenter, RuningFragmentNewBinding> implements RunContract.RunContractView, View.OnClickListener {
    /**
     * Only MODE_FREE is ever compared against, so any runType other than 0 builds and updates the
     * target-run layout.
     */
    public static final int MODE_FREE = 0;
    public static final int MODE_TARGET = 1;
    /**
     * Starting value of lastGpsLevel, chosen so that the first showGpsStatus call with any other
     * level passes the duplicate check and sets the icon and text.
     */
    private static final int LOCATION_LEVEL_NO_ACCURACY = -5;
    /**
     * Created in onCreate before super.onCreate, so every click, dialog and callback path below
     * can assume it is non-null.
     */
    public RunPresenter presenter;
    public RelativeLayout freeLayout, targetLayout; //自由跑跟目标跑主view
    public LinearLayout centerLayout; //整个中间的view，包括中间view，两边的view
    public ImageView freeModelImg; //自由跑背景图
    public ColorArcProgressBar arcProgressBar; //目标跑圆弧
    public TextView speedValue, centerInfoValue, centerInfoTitle, rightInfoValue, rightInfoTitle, freeCenterInfoValue;
    public TextView targetValue, targetUnit, targetStateText; //目标跑，中间根据类型显示的文字
    public ImageView trophyImg, gpsStatusIcon;
    public TextView gpsStatusText;
    /**
     * targetType selects the initView branch: 0 uses the km unit, 1 uses a time target shown as a
     * clock, 2 uses the kilocalorie unit. Any other value gets none of the target-specific text.
     */
    public int runType, targetType; //跑步类型，目标类型
    /**
     * Decides how the page closes in FinishRunnable and in the save-failure cancel path: 100 only
     * finishes the activity, 101 also opens RunMainActivity unless a flip device is closed.
     */
    public int sourceType;
    public RunRecordBean runRecord; //跑步记录
    public RunStopButtonRelativeLayout stopLayout; //停止
    public RunResumeButtonRelativeLayout resumeLayout; //继续
    public RunCenterButtonRelativeLayout pauseLayout; //暂停
    public RunUnLockRelativeLayout unlockLayout; //解锁
    public RunImageView lockLayout; //锁屏图标
    public View shadeView; //锁屏遮罩

    /**
     * Read with default -1. The value 0 makes onViewCreated open the page in its paused layout
     * with stop and resume shown.
     */
    public int isRunning; //是否跑步中
    /**
     * Set before the dialog is built and cleared only by its dismiss listener, so a second
     * onRunStarted while the dialog is up shows nothing.
     */
    public boolean autoStopDialogShown; //超时自动停止弹窗
    /**
     * Shared by showSaveFailed and showGpsError, so at most one of those two dialogs is on screen
     * at a time.
     */
    public boolean saveFailDialogShown; //保存失败弹窗
    /**
     * While true, the map and setting buttons in onClick are ignored. Only unlockCallback sets it
     * back to false.
     */
    public boolean lockShown = false; //是否显示锁屏界面
    public boolean pauseHandled = false; //快速点击防抖，防止事件被触发2次
    public boolean resumeHandled = false; //快速点击防抖，防止事件被触发2次

    /**
     * Static accessor for FinishRunnable, which needs the source type to pick how to close the
     * page.
     */
    public static int getSourceType(RunningFragment fragment) {
        return fragment.sourceType;
    }

    /**
     * The bundle keys here must match the ones initArguments reads. The record goes in as a
     * Serializable, so RunRecordBean has to stay serializable.
     */
    public static RunningFragment newInstance(int runType, int targetType, int isRunning, int sourceType, RunRecordBean runRecordBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", runType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", isRunning);
        bundle.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        bundle.putSerializable("KYTE_DATA_RECORD", runRecordBean);
        RunningFragment homeFragment = new RunningFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Missing keys fall back to 0 for runType and targetType (free run, km target), 100 for
     * sourceType and -1 for isRunning. If there is no bundle at all, the fields keep their Java
     * defaults, so sourceType is 0 and isRunning is 0.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            runType = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            sourceType = bundle.getInt("KYTE_FROM_SOURCETYPE", 100);
            runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
            isRunning = bundle.getInt("KYTE_DATA_ISRUNNING", -1);
            FileLogger.debug("runclient", "client marlow:Runningfragment initArguments:runningType:" + isRunning + " bean:" + runRecord);
            Logger.e("marlow: " + "跑步类型：" + (runType == MODE_FREE ? "自由跑" : "目标跑") + " isRunning:" + isRunning + " mTargetType:" + targetType);
        }
    }

    /**
     * Needs runType and targetType already set by initArguments, because the free-or-target branch
     * and every target text depend on them.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getBinding().gpsLayout.getLayoutParams();
        // The status bar height is added on top of the current top margin, so the GPS row sits
        // below the transparent status bar. A second call would shift it down again.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + StatusBarUtils.getStatusBarHeight(BaseApplication.mContext);
            getBinding().gpsLayout.setLayoutParams(layoutParams);
        }
        centerLayout = getBinding().runCenterAllLayout;
        freeModelImg = getBinding().runFreeModelImg;
        freeLayout = getBinding().runningFreeLayout;
        targetLayout = getBinding().runningTargetLayout;
        arcProgressBar = getBinding().runningArcPb;
        trophyImg = getBinding().runningTrophyImg;
        speedValue = getBinding().runSpeedValue;
        centerInfoValue = getBinding().runCenterInfoValue;
        centerInfoTitle = getBinding().runCenterInfoTitle;
        rightInfoValue = getBinding().runRightInfoValue;
        rightInfoTitle = getBinding().runRightInfoTitle;
        freeCenterInfoValue = getBinding().runFreeCenterInfoValue;
        targetValue = getBinding().progressTargetValue;
        targetUnit = getBinding().progressTargetUnit;
        stopLayout = getBinding().runRunningStopLayout;
        resumeLayout = getBinding().runRunningResumeLayout;
        pauseLayout = getBinding().runRunningPauseLayout;
        unlockLayout = getBinding().runRunningUnlockLayout;
        lockLayout = getBinding().runRunningLockLayout;
        shadeView = getBinding().runShadeView;
        targetStateText = getBinding().runningTargetStateTv;
        gpsStatusIcon = getBinding().runGpsStatusImg;
        gpsStatusText = getBinding().runGpsStatusDesc;
        // The compact flip view starts at zero distance until the first updateRunInfo call
        // replaces it.
        getBinding().runFlipRecordView.setRunDistance("0.00");
        if (runType == MODE_FREE) { //自由跑模式
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);

            freeModelImg.setVisibility(View.VISIBLE);
            centerInfoTitle.setText(getString(R.string.run_use_time));
        } else { //目标跑模式
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);
            freeModelImg.setVisibility(View.INVISIBLE);
            arcProgressBar.setCurrentValues(0);
            targetStateText.setTextSize(16);
            //设置目标值
            int userId = RunningConfig.getUserInfo().getUserId();
            String targetString;
            targetString = RunTargetCache.Companion.getTarget(getContext(), userId, targetType);
            targetValue.setText("0.00");

            int unSelectFontSize = 16;
            DensityUtils.spToPx(getContext(), unSelectFontSize);
            int colorActive = getResources().getColor(R.color.run_btn_normal4);
            int colorInActive = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.white50);
            if (targetType == 0) { //跑步类型：公里
                centerInfoTitle.setText(getString(R.string.run_use_time));
                rightInfoValue.setText("0");
                String[] data = {targetString, getString(R.string.km)};
                String runModelInfo = String.format(getString(R.string.run_target_model_text), data);
                // The formatted text is colored in three spans: inactive before the target, active
                // on it, inactive after it. For example, "Target 5 km" with target "5" gives
                // startIndex 7, active 7 to 8 and inactive 8 to 11. indexOf must find the text,
                // since -1 would give setSpan an invalid range.
                int startIndex = runModelInfo.indexOf(targetString);
                int length = targetString.length();
                SpannableString spannableString = new SpannableString(runModelInfo);
                ForegroundColorSpan colorSpanInActive = new ForegroundColorSpan(colorInActive);
                spannableString.setSpan(colorSpanInActive, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpanActive = new ForegroundColorSpan(colorActive);
                spannableString.setSpan(colorSpanActive, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(colorInActive);
                spannableString.setSpan(colorSpan2, startIndex + length, runModelInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);
                targetUnit.setText(getString(R.string.km));
            } else if (targetType == 1) { //跑步类型：时间
                targetValue.setTextSize(60);
                centerInfoTitle.setText(getString(R.string.km));
                centerInfoValue.setText("0.00");
                rightInfoValue.setText("0");

                // The cached value is read as minutes and converted to seconds before truncating,
                // e.g. "30.5" gives 1830 s. Parsing throws if the cached text is not a number.
                int s = (int) (Float.parseFloat(targetString) * 60);
                // The three parts returned for the seconds are joined with colons both for display
                // and for locating the active span.
                String[] times = DateUtils2.getStringArray(s);

                // The unit argument is empty for a time target, so the highlighted clock text is
                // followed only by the rest of the template.
                String[] data = {times[0] + ":" + times[1] + ":" + times[2], ""};
                String runModelInfo = String.format(getString(R.string.run_target_model_text), data);
                int startIndex = runModelInfo.indexOf(times[0] + ":" + times[1] + ":" + times[2]);
                int length = (times[0] + ":" + times[1] + ":" + times[2]).length();
                SpannableString spannableString = new SpannableString(runModelInfo);
                ForegroundColorSpan colorSpanInActive = new ForegroundColorSpan(colorInActive);
                ForegroundColorSpan colorSpanActive = new ForegroundColorSpan(colorActive);
                // Only two spans are set here, so any text after the clock keeps the view's
                // default color.
                spannableString.setSpan(colorSpanInActive, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpanActive, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);
                // A clock needs no unit label. INVISIBLE keeps the label's space so the layout
                // does not shift.
                targetUnit.setVisibility(View.INVISIBLE);

            } else if (targetType == 2) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                rightInfoTitle.setText(getString(R.string.km));
                rightInfoValue.setText("0.00");

                String[] data = {targetString, getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)};
                String runModelInfo = String.format(getString(R.string.run_target_model_text), data);
                int startIndex = runModelInfo.indexOf(targetString);
                int length = targetString.length();
                SpannableString spannableString = new SpannableString(runModelInfo);
                ForegroundColorSpan colorSpanInActive = new ForegroundColorSpan(colorInActive);
                ForegroundColorSpan colorSpanActive = new ForegroundColorSpan(colorActive);
                spannableString.setSpan(colorSpanInActive, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpanActive, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(colorInActive);
                spannableString.setSpan(colorSpan2, startIndex + length, runModelInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spannableString);
                targetUnit.setText(getString(R.string.calory));
                targetValue.setText("0");
            }
        }

        // Only the numeric value views get the cached regular typeface. The titles keep the
        // layout's font.
        Typeface customFont = FontCache.getRegularTypeface(getContext());

        freeCenterInfoValue.setTypeface(customFont);
        speedValue.setTypeface(customFont);
        centerInfoValue.setTypeface(customFont);
        rightInfoValue.setTypeface(customFont);
        targetValue.setTypeface(customFont);

        stopLayout.setRight(true);
        lockLayout.setRight(true);

        //设置解锁、停止回调
        unlockLayout.setUnlockOk(unlockCallback);
        stopLayout.setRunnable(stopCallback);

        //调整奖杯位置
        Runnable changeTrophyLocarionRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                int imgWidth = DensityUtils.dpToPx(getContext(), 43);
                int imgHeight = DensityUtils.dpToPx(getContext(), 52);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                //右边距：屏幕宽度-圆环右边坐标+圆弧边距+10dp
                int rightMargin = DensityUtils.getScreenWidth(getContext()) - arcProgressBar.getRight() + ((int) arcProgressBar.getMargin()) + DensityUtils.dpToPx(getContext(), 10);
                layoutParams.rightMargin = rightMargin;

                //底边距：圆弧边距+10dp
                int bottomMargin = ((int) arcProgressBar.getMargin()) + DensityUtils.dpToPx(getContext(), 10);
                layoutParams.bottomMargin = bottomMargin;
                Logger.e("marlow12: 1111" + "layoutParams.rightMargin " + layoutParams.rightMargin + " layoutParams.bottomMargin:" + layoutParams.bottomMargin + " arcProgressBar.getMargin():" + arcProgressBar.getMargin());

                trophyImg.setLayoutParams(layoutParams);
                Logger.e("marlow12: " + "arcProgressBar :" + arcProgressBar.getLeft() + " right:" + arcProgressBar.getRight() + " bottom:" + arcProgressBar.getBottom() + " top:" + arcProgressBar.getTop());
            }
        };

        ActivityStack.getInstance().postDelayed(changeTrophyLocarionRunnable, 400);
    }


    /**
     * 根据屏幕高度调整中间布局高度
     */
    private void adjustCenterLayoutHeight() {
        if (getContext() != null) {
            Point screenPoint = DensityUtils.getScreenSize(getContext());

            int currentHeight = DensityUtils.dpToPx(getContext(), 155 + 137);
            int barHeight = StatusBarUtils.getStatusBarHeight(getContext());
            int marginTopandBottom = DensityUtils.dpToPx(getContext(), 96);
            int ohterHeight = DensityUtils.dpToPx(getContext(), 90 + 139);
            int normalHeight = screenPoint.y - barHeight - marginTopandBottom - ohterHeight;
            Logger.e("marlow:" + "barheight " + barHeight + " margintopandBottom" + marginTopandBottom + " ohterHeight:" + ohterHeight);
            Logger.e("marlow:" + "normalHeight " + normalHeight + " currentHeight:" + currentHeight);
            if (normalHeight > currentHeight) {
                Logger.e("marlow:" + "normalHeight " + normalHeight);
                if (!checkStateInvalid()) {
                    // The new height is written into the view's existing params object.
                    ViewGroup.LayoutParams centerLayouLayoutParams = (ViewGroup.LayoutParams) getBinding().runCenterAllLayout.getLayoutParams();
                    centerLayouLayoutParams.height = normalHeight;
                }
            }
        }
    }

    /**
     * 显示正在跑步时的布局(暂停和锁定)
     *
     * @param onlyRunning 为true时先隐藏停止和继续按钮
     */
    private void showRunningControls(boolean onlyRunning) {
        if (onlyRunning) {
            if (stopLayout.getVisibility() == View.VISIBLE) {
                stopLayout.hide();
            }
            if (resumeLayout.getVisibility() == View.VISIBLE) {
                resumeLayout.hide();
            }
        }
        Runnable lockRunnable = new Runnable() {
            @Override
            public void run() {
                pauseLayout.show();
                lockLayout.show();
            }
        };
        ActivityStack.getInstance().postDelayed(lockRunnable, 200);
        shadeView.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示停止和继续布局
     */
    private void showResumeLayout() {
        Runnable resumeRunnable = new Runnable() {
            @Override
            public void run() {
                stopLayout.show();
                resumeLayout.show();
            }
        };
        ActivityStack.getInstance().postDelayed(resumeRunnable, 200);
        pauseLayout.hide();
        lockLayout.hide();
        shadeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public int getType() {
        return runType;
    }

    /**
     * 显示gps未开启提示
     */
    public final void showGpsDialog(FragmentActivity mActivity) {
        GpsDialogFragment dialog = new GpsDialogFragment();
        dialog.setCheckBoxHidden(true);
        dialog.setDetailText(getString(R.string.run_no_open_gps));
        dialog.show(mActivity.getSupportFragmentManager(), "GpsDialogFragment");
        dialog.setCancelable(false);
        dialog.setDismissListener2(() -> {
            Logger.e("marlow:gps dialog dismiss");
            Runnable runnable = () -> {
                Logger.e("marlow:request permission");
                onRunFinished();
            };
            ActivityStack.getInstance().postDelayed(runnable, 500);
        });
    }

    @Override
    public void showTime(String timeFormat) {
        if (runType == MODE_FREE) {
            if (centerInfoValue != null) {
                centerInfoValue.setText(timeFormat);
            }
        } else {
            if (targetType == 1) {
                targetValue.setText(timeFormat);
            } else if (targetType == 0 || targetType == 2) {
                centerInfoValue.setText(timeFormat);
            }
        }
        getBinding().runFlipRecordView.setRunTime(timeFormat);
    }

    @Override
    public void showGpsStatus(int level, String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        gpsStatusIcon.setVisibility(View.VISIBLE);
        if (gpsStatusText.getVisibility() == View.INVISIBLE) {
            gpsStatusText.setVisibility(View.VISIBLE);
        }

        // Repeated levels return here, so each icon change and weak-signal toast happens once per
        // change of level, not on every update.
        if (lastGpsLevel == level) {
            return;
        }
        lastGpsLevel = level;
        // Levels 0 and 4 both show the weak icon and toast. Levels other than the five handled
        // here are still stored in lastGpsLevel but leave the icon and text unchanged.
        if (level == 0 || level == 4) {
            gpsStatusIcon.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusText.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (level == -2) {
            gpsStatusIcon.setImageResource(R.drawable.running_gps_status_normal);
            gpsStatusText.setText(R.string.run_detail_gps_normal_desc);
        } else if (level == 1) {
            gpsStatusIcon.setImageResource(R.drawable.running_gps_status_strong);
            gpsStatusText.setText(R.string.run_detail_gps_strong_desc);
        } else if (level == 12) {
            gpsStatusIcon.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusText.setText(R.string.run_detail_gps_close_desc);
        }
    }

    @Override
    public void updateRunInfo(String secondPaceKLM, String distanceReal, String calValue) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (runType == MODE_FREE) { //自由跑
            speedValue.setText(secondPaceKLM);
            rightInfoValue.setText(calValue);
            freeCenterInfoValue.setText(distanceReal);
        } else { //目标跑
            if (targetType == 1) {
                speedValue.setText(secondPaceKLM);
                centerInfoValue.setText(distanceReal);
                rightInfoValue.setText(calValue);
            } else if (targetType == 0) {
                targetValue.setText(distanceReal);
                speedValue.setText(secondPaceKLM);
                rightInfoValue.setText(calValue);
            } else if (targetType == 2) {
                targetValue.setText(calValue);
                speedValue.setText(secondPaceKLM);
                rightInfoValue.setText(distanceReal);
            }
        }
        getBinding().runFlipRecordView.setRunDistance(distanceReal);
        getBinding().runFlipRecordView.setRunPace(secondPaceKLM);
        getBinding().runFlipRecordView.setRunCalorie(calValue);
    }


    @Override
    public void updateProgress(float currentProgress) {
        if (currentProgress > 0 && arcProgressBar != null) {
            arcProgressBar.setCurrentValues(currentProgress);
        }
    }

    /**
     * 点击暂停,也可能是超时暂停
     */
    @Override
    public synchronized void showLoading() {
        if (pauseHandled) {
            //已经点击过，防止短时间多次点击
            Logger.e("marlow:pauseClick click again.....");
        } else {
            showToastL(getString(R.string.autostop_msg));
            pauseHandled = true;
            presenter.setAutoPause(true);
            Logger.e("marlow:pauseClick.....");
            showResumeLayout();
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseHandled = false;
                    Logger.e("marlow:pauseClick reset reset...");
                }
            }, 455);
        }
    }

    @Override
    public void onRunStarted() {
        if (!autoStopDialogShown) {
            autoStopDialogShown = true;
            BaseDialogFragment bottomTipDialogFragment = BottomTipDialog.newWithDismissListener(
                    null, false, 0, false, ResourceUtils.getString(R.string.isautostop_90), null, ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow), null, Gravity.CENTER, true, false, false, true, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (getActivity() instanceof RunningPageActivity) {
                                getActivity().finish();
                            }
                            EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
                        }
                    }, null, false, new BaseDialogFragment.DismissListener() {
                        @Override
                        public void onDismissEvent() {
                            autoStopDialogShown = false;
                        }
                    });
            // The dialog is built first, so this check only decides whether it is shown.
            if (getActivity() == null || getActivity().isFinishing()) return;
            FileLogger.error("ellis", "showComfirmDialog。。。。");
            bottomTipDialogFragment.show(getChildFragmentManager(), "showAutoStopDialog");
        }
    }

    @Override
    public void showSaveFailed(RunRecordBean record) {

        FileLogger.debug("runclient", "doOnError showSaveFailDialog...");
        if (!saveFailDialogShown) {
            FileLogger.debug("runclient", "doOnError show...");
            saveFailDialogShown = true;
            BaseDialogFragment bottomTipDialogFragment = BottomTipDialog.newWithDismissListener(
                    null, false, 0, false, ResourceUtils.getString(R.string.run_data_savefail), null, ResourceUtils.getString(R.string.run_resend_tv), ResourceUtils.getString(R.string.run_waitsend_tv), Gravity.CENTER, true, true, false, true, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.postRunToggleOff();
                        }
                    }, new CancelCallback() {
                        @Override
                        public void cancel() {
                            presenter.postMusicPlay();
                            if (sourceType == 100) {
                                getActivity().finish();
                                FileLogger.debug("runclient", "normal finish!");
                            } else if (sourceType == 101) {
                                FileLogger.debug("runclient", "app_main finish!");
                                if (!FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                                    RunMainActivity.toActivity(getActivity());
                                }
                                getActivity().finish();
                            }
                            EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
                        }
                    }, false, new BaseDialogFragment.DismissListener() {
                        @Override
                        public void onDismissEvent() {
                            saveFailDialogShown = false;
                        }
                    });
            if (getActivity() == null || getActivity().isFinishing())
                return;
            FileLogger.error("ellis", "showSaveFailToast。。。。");
            FileLogger.debug("runclient", "doOnError show...11111");
            bottomTipDialogFragment.show(getChildFragmentManager(), "showSaveFailToast");
        }
    }

    @Override
    public void showGpsError() {
        if (!saveFailDialogShown) {
            saveFailDialogShown = true;
            BaseDialogFragment bottomTipDialogFragment = BottomTipDialog.newWithDismissListener(
                    null, false, 0, false, ResourceUtils.getString(R.string.run_data_tooshort), null, ResourceUtils.getString(R.string.run_resume_tv), ResourceUtils.getString(R.string.run_stop_tv), Gravity.CENTER, true, true, false, true, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    }, new CancelCallback() {
                        @Override
                        public void cancel() {

                            EventBus.getDefault().post(new RunningEventBusIds.MapRefreshEvent());
                            Runnable runnable = new FinishRunnable(RunningFragment.this);
                            ActivityStack.getInstance().postDelayed(runnable, 150);
                        }
                    }, false, new BaseDialogFragment.DismissListener() {
                        @Override
                        public void onDismissEvent() {
                            saveFailDialogShown = false;
                        }
                    });
            if (getActivity() == null || getActivity().isFinishing())
                return;
            FileLogger.error("ellis", "showSaveFailToast。。。。");
            bottomTipDialogFragment.show(getChildFragmentManager(), "showSaveFailToast");
        }
    }

    /**
     * 点击继续跑步
     */
    @Override
    public synchronized void onRunFinished() {
        // This resumes the run: the presenter is told first, then stop and resume hide and pause
        // and lock return. It shares resumeHandled with onRunResumeRequested.
        if (resumeHandled) {
            //已经点击过，防止短时间多次点击
            Logger.e("marlow:resumeClick click again.....");
        } else {
            resumeHandled = true;
            presenter.endRun();
            Logger.e("marlow:resumeClick.....");
            showRunningControls(true);
            // resumeHandled is released after 455 ms, so repeats from either resume entry point
            // inside that window are dropped.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeHandled = false;
                    Logger.e("marlow:resumeClick reset.....");
                }
            }, 455);
        }
    }

    /**
     * 事件通知继续跑步
     */
    @Override
    public synchronized void onRunResumeRequested() {
        if (resumeHandled) {
            //已经处理过，防止短时间多次触发
            Logger.e("marlow:eventbusResumeClick click again.....");
        } else {
            resumeHandled = true;
            presenter.endRun();
            Logger.e("marlow:eventbusResumeClick eventbusResumeClick.....");
            showRunningControls(true);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeHandled = false;
                    Logger.e("marlow:eventbusResumeClick reset.....");
                }
            }, 455);
        }
    }


    /**
     * 暂停，不弹出提示
     */
    @Override
    public synchronized void onGpsReady() {
        if (pauseHandled) {
            //已经点击过，防止短时间多次点击
            Logger.e("marlow:pauseClickNoMusic click again.....");
        } else {
            pauseHandled = true;
            presenter.setAutoPause(false);
            Logger.e("marlow:pauseClickNoMusic showResumeLayout.....");
            showResumeLayout();
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseHandled = false;
                    Logger.e("marlow:pauseClickNoMusic reset reset...");
                }
            }, 455);
        }
    }

    /**
     * 解锁回调
     */
    public Runnable unlockCallback = new Runnable() {
        @Override
        public void run() {
            lockShown = false;
            showRunningControls(false);
        }
    };

    /**
     * 停止回调
     */
    public Runnable stopCallback = new Runnable() {
        @Override
        public void run() {
            presenter.onStartClicked();
        }
    };


    /**
     * 显示锁屏界面
     */
    public final synchronized void showLockLayout() {
        if (!lockShown) {
            lockShown = true;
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
            Logger.e("marlow:showLockLayout click again again!!");
        }
    }

    /**
     * 按钮点击
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int runningCurrentId = view.getId();
        if (TouchAreaHelper.isRapidRepeat(runningCurrentId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (runningCurrentId == R.id.run_running_resume_layout) { //gps未打开，弹出提示
            if (!LocationUtil.isLocationEnabled(getContext())) {
                showGpsDialog(getActivity());
            } else {
                onRunFinished();
            }
        } else if (runningCurrentId == R.id.run_running_pause_layout) { //暂停
            showLoading();
        } else if (runningCurrentId == R.id.run_running_lock_layout) { //锁屏
            Logger.e("marlow:showLockLayout.....");
            showLockLayout();
        } else if (runningCurrentId == R.id.run_running_map_layout ||
                runningCurrentId == R.id.run_running_map_target_layout) {  //查看路线
            // While locked, the map and setting buttons report the click and do nothing else.
            if (lockShown) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            EventBus.getDefault().post(new RunningEventBusIds.RunLapEvent());
        } else if (runningCurrentId == R.id.run_running_setting_layout) { //设置
            if (lockShown) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            RunSettingActivity.toActivity(getActivity());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 管理双击事件
     */
    public class DoubleClickTask implements Runnable {
        public int mClickId;

        public void setClickId(int id){
            this.mClickId = id;
        }
        @Override
        public void run() {
            if (mClickId == R.id.run_running_pause_layout) {
                Logger.e("marlow:pauseClick DoubleClick.....");
                showLoading();
            } else if (mClickId == R.id.run_running_lock_layout) {
                Logger.e("marlow:showLockLayout DoubleClick.....");
                showLockLayout();
            }
        }
    }

    /**
     * Holds the last level applied by showGpsStatus, for its duplicate check.
     */
    public int lastGpsLevel = LOCATION_LEVEL_NO_ACCURACY;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new RunPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(getActivity());
        resumeHandled = false;
        pauseHandled = false;
    }

    /**
     * Stop and unlock are not registered here, since they act through stopCallback and
     * unlockCallback.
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
     * 恢复暂停时的布局
     */
    private void restoreResumeLayout(RunRecordBean bean) {
        FileLogger.debug("runclient", "initRunningView....showResumeLayout....." + bean);
        showResumeLayout();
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initView();
        bindClickListeners();
        presenter.initData(runType, targetType, isRunning, runRecord);
        FileLogger.debug("runclient", "onCreateView....." + runRecord);
        if (isRunning == 0) {
            restoreResumeLayout(runRecord);
        }
        Logger.e("marlow:" + "RunningFragment oncreateView! isrunning:" + isRunning);
    }


    @Override
    public void resetScreenLayoutParams(boolean isFoldStateChanged) {
        super.resetScreenLayoutParams(isFoldStateChanged);
        if (checkStateInvalid()) return;
        adjustCenterLayoutHeight();
        boolean isFold = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext);
        if (checkStateInvalid()) return;
        // A closed flip device shows the record view, its background and the tip, and hides the
        // GPS text, settings, center block and info row. An open device shows the reverse.
        getBinding().runFlipRecordView.setVisibility(isFold ? View.VISIBLE : View.GONE);
        getBinding().ivRunFlipFoldBg.setVisibility(isFold ? View.VISIBLE : View.GONE);
        getBinding().tvRunTrackFlipTip.setVisibility(isFold ? View.VISIBLE : View.GONE);
        getBinding().runGpsStatusDesc.setVisibility(isFold ? View.GONE : View.VISIBLE);
        getBinding().runRunningSettingLayout.setVisibility(isFold ? View.GONE : View.VISIBLE);
        getBinding().runCenterAllLayout.setVisibility(isFold ? View.GONE : View.VISIBLE);
        getBinding().runRunninginfoLayout.setVisibility(!isFold ? View.VISIBLE : View.GONE);
        // Round buttons are 80 dp folded and 97 dp open, which is 240 px and 291 px at density 3.
        // The same size is used for width and height.
        int btnWidth = DensityUtils.dpToPx(BaseApplication.mContext, isFold ? 80 : 97);
        // Each cast expects the buttons to sit directly in a ConstraintLayout. Each view gets its
        // params back through setLayoutParams so the new size is applied.
        ViewGroup.MarginLayoutParams pauseBtnLayoutParams = (ConstraintLayout.LayoutParams) getBinding().runRunningPauseLayout.getLayoutParams();
        pauseBtnLayoutParams.width = btnWidth;
        pauseBtnLayoutParams.height = btnWidth;
        getBinding().runRunningPauseLayout.setLayoutParams(pauseBtnLayoutParams);
        ViewGroup.MarginLayoutParams resumeBtnLayoutParams = (ConstraintLayout.LayoutParams) getBinding().runRunningResumeLayout.getLayoutParams();
        resumeBtnLayoutParams.width = btnWidth;
        resumeBtnLayoutParams.height = btnWidth;
        getBinding().runRunningResumeLayout.setLayoutParams(resumeBtnLayoutParams);
        ViewGroup.MarginLayoutParams stopBtnLayoutParams = (ConstraintLayout.LayoutParams) getBinding().runRunningStopLayout.getLayoutParams();
        stopBtnLayoutParams.width = btnWidth;
        stopBtnLayoutParams.height = btnWidth;
        getBinding().runRunningStopLayout.setLayoutParams(stopBtnLayoutParams);
        ViewGroup.MarginLayoutParams unlockBtnLayoutParams = (ConstraintLayout.LayoutParams) getBinding().runRunningUnlockLayout.getLayoutParams();
        unlockBtnLayoutParams.width = btnWidth;
        unlockBtnLayoutParams.height = btnWidth;
        getBinding().runRunningUnlockLayout.setLayoutParams(unlockBtnLayoutParams);
        // The lock icon uses its own square size, 34 dp folded and 55 dp open.
        int lockHeight = DensityUtils.dpToPx(BaseApplication.mContext, isFold ? 34 : 55);
        ViewGroup.MarginLayoutParams lockLayoutParams = (ConstraintLayout.LayoutParams) getBinding().runRunningLockLayout.getLayoutParams();
        lockLayoutParams.width = lockHeight;
        lockLayoutParams.height = lockHeight;
        getBinding().runRunningLockLayout.setLayoutParams(lockLayoutParams);
    }
}
