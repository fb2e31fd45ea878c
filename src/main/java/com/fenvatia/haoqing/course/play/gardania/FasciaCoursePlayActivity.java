/*
 * Runs a guided course for a connected massage device: coursePresenter plays the course actions
 * and reports names, progress and completion back here, while playController passes course events
 * such as start, stop, pause, resume, action and gear changes, and enter or exit, to the device.
 * Device callbacks and player callbacks both land in this activity, and most of them first check
 * which dialog is showing, because an open dialog means playback is on hold. Tip, pause, setting,
 * screen-cast, disconnect and exit dialogs share resume flags and cardState so that backgrounding,
 * folding and overlapping dialogs leave playback consistent. When playback ends, the activity
 * waits up to five seconds for the device's summary data, scores the record, opens the record
 * screen and closes.
 */
package com.fenvatia.haoqing.course.play.gardania;

import io.reactivex.Observer;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseSettingDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.databinding.ActivityFasciaCoursePlayBinding;
import com.fenvatia.haoqing.course.view.FasciaCoursePlayControlView;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.gardania.export.FasciaCourseEnterOrExitEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaHotStatusEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaRunEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaStrengthLightEnum;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseGardaNiaActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.buildinfo2.FasciaLogger;
import app.common2.CourseActionLinkDialog;
import app.date.StringUtil;
import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaRouter;
import app.elrovel.GardaNiaServicesKt;
import app.train.CydeTorManager;
import app.ui.ViewClickKt;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.videocache.DisplayUtils;
import analytics2.SensorsTracker;
import course.preview.CourseActionPreviewAdapter;
import course.router.CourseHelper;
import course.download.CourseFilterModels;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import logging.Logger;
import io.reactivex.disposables.Disposable;
import time.format.TimeFormatter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements both the player view contract and the device view contract. coursePresenter comes
 * from createPresenter, which the base class calls, and playController is built in onCreate before
 * initView uses it.
 */
public class FasciaCoursePlayActivity extends BaseMVPViewBindingActivity<PlayCourseContract.Presenter, ActivityFasciaCoursePlayBinding>
        implements PlayCourseContract.View2, FasciaCourseContract.DeviceView {
    public static final String TAG = "FasciaCoursePlayActivity";
    //课程归属类型
    public int courseFromType;
    //全屏视频控制view
    public FasciaCoursePlayControlView controlView;
    //课程详情
    public CourseInfoBean courseInfo;
    //课程文件路径
    public String filePath;
    //动作进度
    public long actionProgress;
    public String[] courseTrackParams;//0 课程类型 1课程编号 2课程名称
    public String startMode;
    public String courseType;
    //当前动作信息
    public int actionIndex;
    /**
     * Count or seconds done in the current action, as last reported by refreshActionState. It is
     * reset to 0 when it reaches its total, on a skip and on each tip card, and while it is above
     * zero onPlayActonName ignores new action names.
     */
    public int actionCount;
    public String actionName;
    public int actionId;
    /**
     * False until the first tip card's start callback runs. The first card leaves the play task
     * unpaused and marks it not playing when it closes. Later cards pause it before showing and
     * resume it on close. onActionChanged receives !tipShown.
     */
    public boolean tipShown;
    // 课程恢复标记
    public boolean resumeAfterSetting;
    /**
     * Set by showPauseCard when it closes the setting or screen-cast dialog, so that dialog's
     * close callback skips resuming playback under the pause card. Each callback then clears its
     * own flag.
     */
    public boolean resumeAfterLinkScreen;
    // 退出课程的弹框
    public YmDialogYesNo exitDialog;
    // 课程设置的弹框
    public CourseSettingDialog settingDialog;
    //课程卡片提示的弹框
    public GardaNiaCardDialog tipDialog;
    //暂停卡片提示的弹框
    public GardaNiaPlayDialog pauseDialog;
    //断连卡片提示的弹框
    public FasciaRetryConnectDialog disconnectDialog;
    //投屏弹窗
    public CourseActionLinkDialog linkScreenDialog;
    //连接仪器名称
    public String deviceName;

    /**
     * Device-side presenter, created in onCreate. It is told about course start, stop, pause and
     * resume, about action and gear changes, and about app enter and exit.
     */
    public FasciaCourseContract.Presenter playController;

    /**
     * Last gear shown, starting at ONE; refreshGear only redraws and reports when a different gear
     * arrives.
     */
    public GardaNiaGearEnum gear = GardaNiaGearEnum.ONE;
    /**
     * The five-second wait for summary data after playback ends. It is live (not disposed) only
     * during that wait, and refreshFasciaSummaryInfo uses that to decide whether to settle at
     * once.
     */
    public Disposable settleTimer = null;
    /**
     * Latest live or summary sample from the device; when it is null, finishCourse scores the
     * record 0.
     */
    public GardaNiaDataDecodeBean lastData = null;

    /**
     * Set in onPause and cleared in onResume, which then replays the dialog saved in cardState.
     */
    public boolean paused;

    public String deviceMac;

    /**
     * Which dialog was showing when onStop ran, checked in the order exit, tip, pause;
     * restoreCardState rebuilds it.
     */
    public FasciaCourseCardStateEnum cardState;

    public PlayCourseContract.Presenter coursePresenter;

    /**
     * Limits the low-battery toast to one per activity instance.
     */
    public boolean lowPowerWarned = false;

    public CourseActionPreviewAdapter actionAdapter;
    /**
     * Adapter position currently highlighted as selected, or -1 before any selection.
     * updatePreview and the row click listener share it, so tapping the already selected row does
     * nothing.
     */
    public int previousIndex = -1;

    /**
     * Each holds the inverse of the player's back or forward icon visibility, and together they
     * gate the previous and next skips.
     */
    public boolean firstAction;
    public boolean lastAction;

    /**
     * Builds the launch intent. parseIntent reads the four extras back under the same keys, and
     * the course bean travels as a Serializable. FLAG_ACTIVITY_NEW_TASK lets a context that is not
     * an activity start it.
     */
    public static void startActivity(Context context, String filePath, CourseInfoBean courseInfoBean, int courseFromType,
                                     String fasciaMac) {
        Intent intent = new Intent(context, FasciaCoursePlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", filePath);
        intent.putExtra("courses_model", courseInfoBean);
        intent.putExtra("course_from_Type", courseFromType);
        intent.putExtra("course_fascia_mac", fasciaMac);
        context.startActivity(intent);

    }

    private void parseIntent(Intent intent) {
        // courseInfo must be present, because its number, name and type are read below without a
        // null check.
        courseInfo = (CourseInfoBean) getIntent().getSerializableExtra("courses_model");
        filePath = getIntent().getStringExtra("path");
        courseFromType = getIntent().getIntExtra("course_from_Type", 0);
        deviceMac = getIntent().getStringExtra("course_fascia_mac");

        //课程跟踪
        courseTrackParams = new String[]{"course", courseInfo.getCourseNo(), courseInfo.getName()};
        // Checked in order: the auto-start flag, then the paused flag, then the entry name for
        // courseFromType. The chosen label is sent again in the finish report.
        startMode = CydeTorManager.getInstance().isAutoStart() ? "体重目标推荐计划进入" :
                CydeTorManager.getInstance().isPaused() ? "专项计划进入" : CourseHelper.getEnterName(courseFromType);
        courseType = CourseHelper.getCourseTypeName(courseInfo.getType());
        SensorsTracker.getInstance().trackPlayCourse(courseType, startMode, courseTrackParams);
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 course play mode " + startMode);
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 课程路径 mFilePath....." + filePath);
    }

    /**
     * 弹出退出对话框
     */
    private void showExitDialog() {
        // Stops the device course first; whichever button is then picked decides how playback
        // restarts.
        playController.onStopCourse();
        // Elapsed time divided by 60 picks the message, with 5 or more getting the normal text.
        // For example, 300 gives 5.0 and the normal text, while 299 gives about 4.98 and the
        // too-short text.
        float i = coursePresenter.getElapsedTime() / 60f;
        String dialogContext;
        if (i >= 5) {
            dialogContext = getString(R.string.course_over_title_normal);
        } else {
            dialogContext = getString(R.string.course_over_title_toshort);
        }
        Logger.e("tubage:exitExercise tiem:" + coursePresenter.getElapsedTime() / 60f + " title:" + dialogContext);

        // Rebuilt whenever it is not showing, so the message follows the elapsed time. It is not
        // cancelable, so the user must pick continue or exit.
        if (exitDialog == null || !exitDialog.isShowing()) {
            exitDialog = new YmDialogYesNo(
                    this,
                    getResources().getString(R.string.course_over_title),  // title
                    dialogContext  // context
            );

            // 左按钮点击事件
            exitDialog.setBtnNoText(
                    getString(R.string.course_continue),
                    (v, view) -> {
                        // Continue resumes according to what is open underneath. With a tip card,
                        // the action change is sent again and the card's countdown restarts. With
                        // a pause card, the device course stays stopped. Otherwise playback and
                        // the device course both resume and an app button start is reported.
                        v.dismiss();
                        // 恢复课程
                        if (tipDialog != null && tipDialog.isShowing()) {
                            if (coursePresenter.getCurrentAction() != null)
                                playController.onActionChanged(actionIndex, coursePresenter.getCurrentAction(), !tipShown);
                            tipDialog.startCountdown();
                        } else if (pauseDialog != null && pauseDialog.isShowing()) {
                            playController.onStopCourse();
                        } else {
                            coursePresenter.getPlayTask().resume();
                            coursePresenter.getPlayTask().setPlaying(true);
                            startAction();
                            reportStartMode(true, true);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(v, view);
                    }

            );
            // 右按钮点击事件
            exitDialog.setBtnYesText(
                    getString(R.string.course_over_exercise),
                    (v, view) -> {
                        // Tells the device the app left, then exitCourse closes the course with
                        // the current action name and id.
                        v.dismiss();
                        playController.onEnterOrExit(FasciaCourseEnterOrExitEnum.APP_EXIT);
                        coursePresenter.exitCourse(false, actionName, actionId, "APP退出播放");
                        SensorsDataAutoTrackHelper.trackDialog(v, view);
                    }

            );
            exitDialog.setCancelable(false);
        }

        // The dialog is built but never shown on a finishing activity, and the play task is paused
        // only when it really shows.
        if (isFinishing()) return;
        coursePresenter.getPlayTask().pause();
        // Placed before show so it opens at the fold-adjusted position.
        adjustDialogPosition();
        exitDialog.show();

    }

    /**
     * Marks only the row at actionIndex as current and selected, scrolls it to the top and loads
     * its memo page. An empty list or an out-of-range index leaves everything unchanged.
     */
    private void updatePreview() {
        if (actionAdapter.getData().isEmpty()) return;
        int size = actionAdapter.getData().size();
        if (actionIndex < 0 || actionIndex >= size) return;
        String memoUrl = null;
        for (int i = 0; i < size; i++) {
            CourseActionBean bean = actionAdapter.getItem(i);
            bean.setCurrent(actionIndex == i);
            bean.setSelect(actionIndex == i);
            if (actionIndex == i) memoUrl = bean.getMemoUrl();
        }
        // Keeps the row click listener in step, so tapping this row afterwards is ignored.
        previousIndex = actionIndex;
        actionAdapter.notifyDataSetChanged();
        // Posted so the scroll runs after the adapter refresh has been laid out; it only starts
        // with a LinearLayoutManager.
        binding.rvCourseActionPreview.post(()->{
            FasciaCourseScroller scroller = new FasciaCourseScroller(this, this);
            scroller.setTargetPosition(this.actionIndex);
            RecyclerView.LayoutManager layoutManager = this.binding.rvCourseActionPreview.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManager.startSmoothScroll(scroller);
            }
        });
        if (memoUrl != null) {
            JSHookAop.loadUrl(binding.webCoursePreview, memoUrl + "&scroll=1");
            binding.webCoursePreview.loadUrl(memoUrl + "&scroll=1");
        }
    }

    /**
     * One listener for six control buttons, dispatched by view id, with the throttle given 1000
     * ms. It returns null to satisfy the Kotlin function type it implements.
     */
    private void bindControlClicks() {
        ViewClickKt.setThrottledClickListeners(new View[]{
                controlView.getBinding().previousAction, 
                controlView.getBinding().nextAction,
                controlView.getBinding().playPauseControlLayout,
                controlView.getBinding().ivCourseActionSetting, 
                controlView.getBinding().ivCourseActionLinkScreen, 
                controlView.getBinding().ivBack
                }, 1000L, view -> {
            int id = view.getId();
            if (id == R.id.previous_action) {
                playPreviousAction();
            } else if (id == R.id.next_action) {
                playNextAction();
            } else if (id == R.id.play_pause_control_layout) {
                // The play/pause control always opens the pause card as an app-initiated pause.
                showPauseCard(true);
            } else if (id == R.id.iv_course_action_setting) {
                showSetting();
            } else if (id == R.id.iv_course_action_link_screen) {
                showLinkScreen();
            } else if (id == R.id.iv_back) {
                onBackPressed();
            }
            return null;
        });
    }

    /**
     * Sets up the vertical action list with transparent 8-unit gaps. Tapping a row only moves the
     * selection highlight and loads that row's memo page; playback and the current marker stay on
     * the playing action.
     */
    private void initPreviewList() {
        actionAdapter = new CourseActionPreviewAdapter();
        binding.rvCourseActionPreview.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCourseActionPreview.addItemDecoration(new ListDividerItemDecoration(this, 0f, 0f,
                com.fenvatia.haoqing.base.view.R.color.transparent, 8f));
        binding.rvCourseActionPreview.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (position < 0 || position >= actionAdapter.getData().size()) return;
                CourseActionBean bean = actionAdapter.getData().get(position);
                if (bean == null) return;
                if (previousIndex == position) {
                    return;
                }
                // Clears the old highlight only while previousIndex still fits the list, since the
                // list may have been replaced since it was set.
                if (previousIndex >= 0 && previousIndex < actionAdapter.getData().size()) {
                    actionAdapter.getItem(previousIndex).setSelect(false);
                    // The boolean payload lets the adapter update just the selection state of the
                    // row.
                    actionAdapter.notifyItemChanged(previousIndex, false);
                }
                bean.setSelect(true);
                actionAdapter.notifyItemChanged(position, true);

                String memoUrl = bean.getMemoUrl();
                if (memoUrl != null) {
                    JSHookAop.loadUrl(binding.webCoursePreview, memoUrl + "&scroll=1");
                    binding.webCoursePreview.loadUrl(memoUrl + "&scroll=1");
                }
                previousIndex = position;
            }

        });
    }

    /**
     * Centers the exit dialog horizontally and raises it by half the fold position. For example, a
     * fold position of 400 gives y = -200, and 401 also gives -200 because integer division
     * truncates toward zero. Only the exit dialog is moved here; the other dialogs receive the
     * fold position when they are built.
     */
    private void adjustDialogPosition() {
        if (exitDialog != null) {
            Window window = exitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置水平位置
                params.x = 0;
                // 设置垂直位置
                int foldScreenWidthPx = getFoldPosition();
                params.y = -(foldScreenWidthPx) / 2;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Cloning the root's current constraints and applying them back moves only the fold guideline,
     * which ends up getFoldPosition() from the end.
     */
    private void applyFoldGuideline() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());
        set.setGuidelineEnd(R.id.fold, getFoldPosition());
        set.applyTo(binding.getRoot());
    }

    private void reportHitArea() {
        // Returns without reporting if the course, the current action or its device-specific data
        // is missing.
        if (courseInfo == null || coursePresenter.getCurrentAction() == null ||
                coursePresenter.getCurrentAction().getGardania() == null) {
            return;
        }
        CourseGardaNiaActionBean gardaNiaInfo = coursePresenter.getCurrentAction().getGardania();
        SensorsTracker.getInstance().trackFascialCourseBarSkip(courseInfo.getName(), gardaNiaInfo.getHitArea());
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        controlView = getBinding().fcCourseControlView;
        coursePresenter.initPlayer();
        //设置字体
        controlView.getBinding().idTimeTv.setTypeface(FontCache.getRegularTypeface(this));
        controlView.getBinding().idVideoActionNumTv.setTypeface(FontCache.getRegularTypeface(this));
        controlView.getBinding().idCoutTv1.setTypeface(FontCache.getRegularTypeface(this));
        controlView.getBinding().idCoutTv2.setTypeface(FontCache.getRegularTypeface(this));
        getBinding().idBlackView.setVisibility(View.VISIBLE);
        refreshPlayIcon(false);
        // Index -1 with zero progress shows no section active until the first onActionProgress.
        this.getBinding().idParagraphProgressView.setCurrentIndex(-1).setProgressValue(0L).refresh();

        if (StringUtil.hasValue(deviceMac)) {
            DeviceCommonBean device = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(deviceMac);
            // If a MAC was given but no device matches it, the method returns here, so the preview
            // list, course load, tip card and gear listener are all skipped.
            if (device == null) {
                return;
            } else {
                deviceName = device.getDeviceName();
                if (StringUtil.hasValue(device.getNickName())) {
                    // The status shows the nickname when set, otherwise the product name.
                    controlView.getBinding().tvGardaNiaConnectStatus.setText(device.getNickName() + "已连接");
                } else {
                    controlView.getBinding().tvGardaNiaConnectStatus.setText(device.getProductName() + "已连接");
                }
            }
        }

        initPreviewList();
        //课程加载
        if (courseInfo != null) {
            FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 statPlay!");
            // Loads first so the current action exists for showTip, which shows no card without
            // one. The device then hears the app entered, and the first tip card opens with
            // fromNext false.
            coursePresenter.loadCourse(courseInfo);
            playController.onEnterOrExit(FasciaCourseEnterOrExitEnum.APP_ENTER);
            showTip(false);
            // The next button is shown only when the course has more than one action.
            controlView.setShowNext(coursePresenter.getTotalActionCount() > 1);
        }

        // A gear picked on the control view is forwarded to the device.
        controlView.getBinding().ivFasciaGear.setGearChangeListener(gear -> {
            playController.onGearChanged(gear);
            return null;
        });
    }

    public final void setupPlayer() {
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.cancelCountdown();
        }
        playController.onBackPressed();
        if (exitDialog != null && exitDialog.isShowing()) {
            cardState = FasciaCourseCardStateEnum.EXIT_TIP;
        } else if (tipDialog != null && tipDialog.isShowing()) {
            cardState = FasciaCourseCardStateEnum.CARD_TIP;
        } else if (pauseDialog != null && pauseDialog.isShowing()) {
            cardState = FasciaCourseCardStateEnum.PAUSE_TIP;
        } else {
            cardState = FasciaCourseCardStateEnum.NONE;
        }
        FasciaLogger.INSTANCE.logDebug("==========课程进入后台==" + cardState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FasciaLogger.INSTANCE.logDebug("==========课程恢复前台==" + cardState);
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            return;
        }
        playController.onStartCourse();
        if (paused) {
            paused = false;
            restoreCardState();
            playController.onPauseCourse();
        }
        if ((exitDialog == null || !exitDialog.isShowing()) && tipDialog != null && tipDialog.isShowing()) {
            tipDialog.startCountdown();
        }
    }

    /**
     * A red light makes the control view blink, and any other light stops the blinking.
     */
    public final void updateStrengthLight(GardaNiaStrengthLightEnum fasciaStrengthLightEnum) {
        controlView.getBinding().ivFasciaStrength.setImageResource(fasciaStrengthLightEnum.getLightDrawable());
        if (fasciaStrengthLightEnum == GardaNiaStrengthLightEnum.RED) {
            controlView.startBlink();
        } else {
            controlView.stopBlink();
        }
    }

    /**
     * Replays the dialog saved by onStop. The exit dialog is dismissed and rebuilt so its message
     * follows the current elapsed time. A tip card sends the action change again. A pause card
     * only stops the device course. A null or NONE state does nothing.
     */
    public final void restoreCardState() {
        if (cardState != null && (cardState != FasciaCourseCardStateEnum.NONE)) {
            if (cardState == FasciaCourseCardStateEnum.EXIT_TIP) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                showExitDialog();
            } else if (cardState == FasciaCourseCardStateEnum.CARD_TIP) {
                if (coursePresenter.getCurrentAction() != null)
                    playController.onActionChanged(actionIndex, coursePresenter.getCurrentAction(), !tipShown);
            } else if (cardState == FasciaCourseCardStateEnum.PAUSE_TIP) {
                playController.onStopCourse();
            }
        }
    }

    public final void startSettleTimer() {
        // A one-shot five-second timeout after playback ends. onSubscribe stores the Disposable
        // and shows the loading dialog, and when the tick fires the course is settled with
        // whatever lastData holds. If refreshFasciaSummaryInfo gets summary data first, it
        // disposes this wait and settles itself, so only one path settles.
        Observable.interval(5L, TimeUnit.SECONDS)
                .take(1L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        settleTimer = disposable;
                        showLoadDialog(false);
                        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 开启等待汇总数据超时任务");  
                    }
                    @Override
                    public void onNext(Long aLong) {
                        // Skips a tick that arrives after the wait was disposed.
                        if (settleTimer != null && settleTimer.isDisposed()) return;
                        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 等待汇总数据超时任务 到时");
                        finishCourse();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On error the loading dialog is hidden, but the course is not settled.
                        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 等待汇总数据超时任务 异常 error: ");
                        hideLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    public final void cancelSettleTimer() {
        // Only disposes a live wait, so calling it again or with no timer does nothing.
        if (settleTimer != null && !settleTimer.isDisposed()) {
            FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 等待汇总数据超时任务 提前结束");
            settleTimer.dispose();
        }
    }

    /**
     * Hides the loader and builds the record, scoring it by encoding lastData through the device
     * store, or 0 when no data came. It opens the record screen, posts whether the course counts
     * as finished, reports a finish only when courseFinish is 1, and then closes the activity.
     */
    public final void finishCourse() {
        hideLoadDialog();
        GardaNiaRecordBean recordBean = coursePresenter.createCourseRecordBean();
        if (null == lastData) {
            recordBean.setScore(0);
        } else {
            recordBean.setScore(GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).encodeData(lastData));
        }
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 结算数据 recordBean：" + recordBean);


        GardaNiaRouter.openRecord(
                this,
                1,
                recordBean,
                null,
                null,
                courseFromType
        );
        boolean FinishState = recordBean.getCourseFinish() == 1;
        org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterToggle(FinishState));
        if (FinishState) {
            // Eight slots: type, course number, name, a fixed "0", duration, finished action
            // count, start mode and course type.
            String[] courseFinishParams = new String[8];
            courseFinishParams[0] = "course";
            courseFinishParams[1] = recordBean.getCourseNo();
            courseFinishParams[2] = recordBean.getCourseName();
            courseFinishParams[3] = "0";
            courseFinishParams[4] = "" + recordBean.getDuration();
            courseFinishParams[5] = "" + coursePresenter.getFinishedActionCount();
            courseFinishParams[6] = startMode;
            courseFinishParams[7] = courseType;

            SensorsTracker.getInstance().trackFinishCourse(courseFinishParams);
        }
        finish();

    }

    @Override
    public void bleExitCourse(boolean connectedState, @NonNull String exitDesc) {
        // While disconnected, the retry dialog is shown instead of exiting at once; while
        // connected, the course exits with the given reason.
        if (!connectedState) {
            showDisconnectDialog(exitDesc);
            return;
        }
        coursePresenter.exitCourse(false, actionName, actionId, exitDesc);
    }

    @Override
    public void blePauseCourse() {
        // Ignored while the exit, setting or screen-cast dialog is open, because those already
        // hold playback; otherwise the pause card opens as a device pause.
        if (exitDialog != null && exitDialog.isShowing()) return;
        if (settingDialog != null && settingDialog.isShowing()) return;
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) return;
        showPauseCard(false);
    }

    @Override
    public void bleStartCourse() {
        // Uses the same gate as a pause. A showing tip card is closed with dismissWithResult. A
        // showing pause card is closed here, and playback resumes with a device start reported and
        // the pause icon shown. With neither open, nothing happens.
        if (exitDialog != null && exitDialog.isShowing()) return;
        if (settingDialog != null && settingDialog.isShowing()) return;
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) return;
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismissWithResult(false, false);
            return;
        }

        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
            coursePresenter.getPlayTask().resume();
            coursePresenter.getPlayTask().setPlaying(true);
            reportStartMode(false, false);
            refreshPlayIcon(true);
            return;
        }
    }

    @Override
    public void onPlayComplete(boolean byFasciaDevice) {
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 autoComplete：" + byFasciaDevice);
        // Settles at once when the device is no longer connected. Otherwise it waits for summary
        // data through the settle timer, and sends the app-exit event only when byFasciaDevice is
        // true.
        if (!GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).isConnected()) {
            FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 播放完成开始结算 断连直接结算");
            finishCourse();
            return;
        }
        startSettleTimer();
        if (byFasciaDevice) playController.onEnterOrExit(FasciaCourseEnterOrExitEnum.APP_EXIT);
    }

    @Override
    public void onPlayFail(int errCode, int courseIndex) {
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 course play  fail ！！！！！！errorCode: " + errCode + "   errorDesc: " + courseIndex);
    }

    @Override
    public void onPlayActonName(String actionName, int actionIndex, int allActionSize, int allNum, int type, int actionId) {
        // Skipped while actionCount is above zero, so a repeated callback mid-action does not
        // reset the counter.
        if (this.actionCount > 0) return;
        this.actionIndex = actionIndex;
        //更新动作当前次数（时长）、总次数（时长）
        Logger.e("tubage:onPlayActonName.....actionName:" + actionName + " indext:" + actionIndex + " size:" + allActionSize + " id:" + actionId);
        // Type 1 counts reps and shows "0" over allNum, while other types count time and show
        // "0:00" over allNum formatted as minutes and seconds.
        if (type == 1) {
            controlView.getBinding().idCoutTv1.setText("0");
            controlView.getBinding().idCoutTv2.setText("/" + allNum);
        } else {
            controlView.getBinding().idCoutTv1.setText("0:00");
            String s = TimeFormatter.formatMmSsShort(allNum);
            controlView.getBinding().idCoutTv2.setText("/" + s);
        }
        this.actionName = actionName;
        this.actionId = actionId;
        // The shown action number is 1-based; for example, index 2 of 10 shows "3/10".
        controlView.getBinding().idVideoActionNumTv.setText((actionIndex + 1) + "/" + allActionSize);
        controlView.getBinding().idVideoActionNameTv.setText(actionName);
        updatePreview();
    }

    @Override
    public LinearLayout getVideoRootView() {
        return controlView.getBinding().idVideoLayout;
    }

    public void hideBlackView() {
        // setFillAfter keeps the cover faded out until the end callback sets it to GONE.
        Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_anim_one_second);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                getBinding().idBlackView.setVisibility(View.GONE);
                FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 tubage:ideBlackView onAnimationEnd!");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnim.setFillAfter(true);
        getBinding().idBlackView.startAnimation(hideAnim);

    }

    @Override
    public void initCourseAction(ArrayList<CourseActionBean> actions) {
        // A null list hides the count label, and the adapter receives the list either way.
        binding.tvCourseActionSize.setVisibility(actions == null ? View.GONE : View.VISIBLE);
        if (actions != null) {
            binding.tvCourseActionSize.setText(ResourceUtils.getFormattedString(R.string.course_action_num, actions.size()));
        }
        actionAdapter.setList(actions);
    }

    @Override
    public void initProgressView(long allDuration, ArrayList<Long> durationN) {
        Logger.e("tubage:progress initProgressView: allduration: " + allDuration);
        getBinding().idParagraphProgressView.setMaxValue(allDuration).setValues(durationN).refresh();
    }

    public final void reportPauseReason(boolean byApp, String reason) {
        // byApp picks the active-pause label, and anything else gets the passive label; reason
        // carries the cause, such as the device, the app or the head or area change sent by
        // showTip.
        String pauseReason = byApp ? "主动暂停" : "被动暂停";
        SensorsTracker.getInstance().trackFascialCourseStop(pauseReason, reason);
    }

    /**
     * Not fromApp always gives the device label, with byButton ignored; fromApp gives the button
     * label when byButton is true and the auto-start label otherwise.
     */
    public final void reportStartMode(boolean fromApp, boolean byButton) {
        String mode;
        if (!fromApp) {
            mode = "筋膜枪";
        } else if (byButton) {
            mode = "按钮点击";
        } else {
            mode = "自动开始";
        }
        FasciaLogger.INSTANCE.logDebug("============卡片消失 开始 startMode" + mode);
        SensorsTracker.getInstance().trackFascialCourseStart(mode);
    }

    @Override
    public void onActionProgress(int index, long curNum, long allNum) {
        //分段进度更新
        int i = index - 1;
        actionProgress = curNum;
        Logger.e("tubage:progress onActionProgress currentIndex:" + i + " num:" + actionProgress + " allNum:" + allNum + " videoIndex:" + index);
        getBinding().idParagraphProgressView.setProgressValue(curNum).setCurrentIndex(i).refresh();
        if (controlView.getBinding().actionProgressView == null) return;

        // An allNum of 0 keeps the action bar's previous maximum and only moves its progress.
        if (allNum == 0) {
            controlView.getBinding().actionProgressView.setProgressValue(curNum).refresh();
        } else {
            controlView.getBinding().actionProgressView.setMaxValue(allNum).setProgressValue(curNum).refresh();
        }
    }

    @Override
    public void onProgress(long currentNum, long allNum, ArrayList<Long> durationN) {
        //累计进度更新
    }

    @Override
    public void onPlayTimer(String time, int allTime) {//播放时间
        controlView.getBinding().idTimeTv.setText(time);
    }

    @Override
    public void onShowForwardIcon(boolean isShow) {
        Logger.e("tubage:onShowForwardIcon....." + isShow);
        // A hidden forward icon means the player is on the last action.
        lastAction = !isShow;
        controlView.setShowNext(isShow);
    }

    @Override
    public void onShowBackIcon(boolean isShow) {
        Logger.e("tubage:onShowBackIcon....." + isShow);
        // A hidden back icon means the player is on the first action.
        firstAction = !isShow;
        controlView.setShowPrevious(isShow);
    }

    @Override
    public void refreshPlayIcon(boolean play) {
        controlView.getBinding().ivPlayStatus.setVisibility(play ? View.GONE : View.VISIBLE);
        controlView.getBinding().ivPauseStatus.setVisibility(play ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayInit() {//视频播放器初始化完成
        hideBlackView();
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 onPlayInit.....");
    }

    @Override
    public void refreshActionState(int actionType, int currentTime, int allTime) {
        Logger.e("tubage:onPlayActonName.....count:" + currentTime + " allCount:" + allTime);
        // Type 1 shows rep counts, and other types show both values as minutes and seconds.
        actionCount = currentTime;
        if (actionType == 1) {//次
            controlView.getBinding().idCoutTv1.setText("" + currentTime);
            controlView.getBinding().idCoutTv2.setText("/" + allTime);
        } else {
            String currentTimeText = TimeFormatter.formatMmSsShort(currentTime);
            controlView.getBinding().idCoutTv1.setText("" + currentTimeText);
            String allTimeText = TimeFormatter.formatMmSsShort(allTime);
            controlView.getBinding().idCoutTv2.setText("/" + allTimeText);
        }
        // Reaching the total resets actionCount to 0, so the next onPlayActonName is accepted
        // again. For example, 10 of 10 resets it, while 9 of 10 keeps blocking.
        if (actionCount == allTime) {
            actionCount = 0;
        }
    }

    //跳下一个动作
    public void playNextAction() {
        // A toast blocks the skip on the last action or in a course of one action, and the
        // touch-area gate can also drop it. Otherwise the skip is reported, the count reset,
        // start15 called and the tip card shown with fromNext true.
        if (lastAction || coursePresenter.getTotalActionCount() <= 1) {
            showToast(R.string.lastaction);
            return;
        }
        if (!TouchAreaHelper.tryAcquireDefault(R.id.next_action)) return;
        reportHitArea();
        actionCount = 0;
        coursePresenter.getPlayTask().start15();
        showTip(true);
    }

    //跳上一个动作
    public void playPreviousAction() {
        // A toast blocks the skip on the first action. Otherwise, after the touch-area gate, the
        // count is reset, goBack called and the tip card shown with fromNext false.
        if (firstAction) {
            showToast(R.string.firstaction);
            return;
        }
        if (!TouchAreaHelper.tryAcquireDefault(R.id.previous_action)) return;
        actionCount = 0;
        coursePresenter.getPlayTask().goBack();
        showTip(false);
    }

    // 恢复课程播放的方法
    @Override
    public void startAction() {
        playController.onResumeCourse();//播放、继续课程
    }

    //小节暂停弹窗
    @Override
    public void showTip(boolean fromNext) {
        // Does nothing while a card is open or when there is no current action.
        if (tipDialog != null && tipDialog.isShowing()) return;
        CourseActionBean currentAction = coursePresenter.getCurrentAction();
        if (currentAction == null) return;
        actionCount = 0;
        
        CourseGardaNiaActionBean gardaNiaInfo = currentAction.getGardania();
        if (gardaNiaInfo != null) {
            // A pause is reported as passive, with the reason chosen by whether the action needs a
            // head switch.
            String reason = gardaNiaInfo.getSwitchHeader() ? "换枪头" : "换部位";
            reportPauseReason(false, reason);
        }
        
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("FasciaTipDialog");
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 小节卡片提示");
        // Queues removal of any fragment left under the same tag before the new card is built.
        if (currentFragment != null) {
            fragmentTransaction.remove(currentFragment);
        }
        // The card's exit callback opens the exit dialog. Its start callback either handles the
        // first start, marking the task not playing and scheduling the controls to auto-hide, or
        // resumes playback, and then reports the start source it was given.
        tipDialog = GardaNiaCardDialog.Companion.newInstanceWithAllOptions(
                deviceName,
                actionIndex,
                currentAction,
                getFoldPosition(),
                fromNext,
                true,
                ()-> {
                    showExitDialog();
                    return null;
                },
                (fromDevice, fromKey) -> {
                    if (!tipShown) {
                        coursePresenter.getPlayTask().setPlaying(false);
                        tipShown = true;
                        controlView.scheduleAutoHide();
                    } else {
                        coursePresenter.getPlayTask().resume();
                        coursePresenter.getPlayTask().setPlaying(true);
                    }
                    reportStartMode(fromDevice, fromKey);
                    return null;
                }
        );
        if (isFinishing()) return;
        if (tipDialog.isShowing()) return;
        // Only cards after the first pause the play task before showing.
        if (tipShown) coursePresenter.getPlayTask().pause();
        tipDialog.show(getSupportFragmentManager(), "FasciaTipDialog");
        // onActionChanged learns whether this is the first card through !tipShown.
        playController.onActionChanged(actionIndex, currentAction, !tipShown);
    }


    public void showDisconnectDialog(String exitDesc) {
        // Closes every other dialog first so the retry dialog stands alone, and does nothing more
        // if it is already showing. Its callback exits the course with the original reason. The
        // play task is paused only when the dialog really shows.
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 异常断开弹窗 exitDesc" + exitDesc);
        if (pauseDialog != null && pauseDialog.isShowing()) pauseDialog.dismiss();
        if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
        if (settingDialog != null && settingDialog.isShowing()) settingDialog.dismiss();
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) linkScreenDialog.dismiss();
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
        if (disconnectDialog != null && disconnectDialog.isShowing()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("FasciaDisconnectDialog");
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
        disconnectDialog = FasciaRetryConnectDialog.newInstanceWithCallback(
                coursePresenter.getElapsedTime(),
                getFoldPosition(),
                () -> {
                    coursePresenter.exitCourse(false, actionName, actionId, exitDesc);
                    if (disconnectDialog != null) disconnectDialog.dismiss();
                    return null;
                }
        );
        if (isFinishing()) return;
        if (disconnectDialog.isShowing()) return;
        coursePresenter.getPlayTask().pause();
        disconnectDialog.show(getSupportFragmentManager(), "FasciaDisconnectDialog");
    }

    public void showPauseCard(boolean isByApp) {
        // Skipped while a tip, pause or disconnect dialog is showing.
        if (tipDialog != null && tipDialog.isShowing()) return;
        if (pauseDialog != null && pauseDialog.isShowing()) return;
        if (disconnectDialog != null && disconnectDialog.isShowing()) return;
        // An open setting or screen-cast dialog is closed with its resume flag set, so its close
        // callback does not restart playback under the pause card.
        if (settingDialog != null && settingDialog.isShowing()) {
            resumeAfterSetting = true;
            settingDialog.dismiss();
        }
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) {
            resumeAfterLinkScreen = true;
            linkScreenDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) { }
        // Only an app pause stops the device course here; in either case the play icon and the
        // pause reason are updated before the card is built.
        if (isByApp) playController.onStopCourse();
        refreshPlayIcon(false);
        reportPauseReason(isByApp, isByApp ? "APP" : "筋膜枪");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("FasciaPauseDialog");
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 暂停卡片提示 触发：是否是app" + isByApp);
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
       
        pauseDialog = GardaNiaPlayDialog.newInstanceWithCallback(
                deviceName,
                coursePresenter.getCurrentAction(),
                filePath,
                getFoldPosition(),
                () -> {
                    showExitDialog();
                    return null;
                }
        );
        if (isFinishing()) return;
        if (pauseDialog.isShowing()) return;
        // The play task is paused only when the card really shows; the card's exit callback opens
        // the exit dialog.
        coursePresenter.getPlayTask().pause();
        pauseDialog.show(getSupportFragmentManager(), "FasciaPauseDialog");
    }

    public void showSetting() {
        // Stops the device course and pauses playback while the settings card is open.
        if (settingDialog != null && settingDialog.isShowing()) return;

        playController.onStopCourse();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("CourseSettingDialog");
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 设置卡片提示");
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }

        // Closing it resumes playback and the device course and reports an app button start,
        // unless showPauseCard closed it; in both cases the flag is then cleared.
        settingDialog = CourseSettingDialog.newInstance4(courseInfo, getFoldPosition(), new Runnable() {
            @Override
            public void run() {
                if (!resumeAfterSetting) {
                    coursePresenter.getPlayTask().resume();
                    coursePresenter.getPlayTask().setPlaying(true);
                    startAction();
                    reportStartMode(true, true);
                }
                resumeAfterSetting = false;
            }
        });
        if (isFinishing()) return;
        if (settingDialog.isShowing()) return;
        coursePresenter.getPlayTask().pause();
        settingDialog.show(getSupportFragmentManager(), "CourseSettingDialog");
    }

    public void showLinkScreen() {
        // Follows the same pattern as showSetting for the screen-cast help dialog, using
        // resumeAfterLinkScreen.
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) return;
        playController.onStopCourse();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("CourseLinkScreenHelpFragment");
        FasciaLogger.INSTANCE.logDebug("筋膜枪在线课程 投屏卡片提示");
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
       
        linkScreenDialog = CourseActionLinkDialog.newInstance(getFoldPosition(), () -> {
            if (!resumeAfterLinkScreen) {
                coursePresenter.getPlayTask().resume();
                coursePresenter.getPlayTask().setPlaying(true);
                startAction();
                reportStartMode(true, true);
            }
            resumeAfterLinkScreen = false;
            return null;
        });
        if (isFinishing()) return;
        if (linkScreenDialog.isShowing()) return;
        coursePresenter.getPlayTask().pause();
        linkScreenDialog.show(getSupportFragmentManager(), "CourseLinkScreenHelpFragment");
    }
    
    public final void reportActionGear(int gear) {
        // Reports the gear against the course and current action names, and does nothing if either
        // is missing.
        if (courseInfo == null || coursePresenter.getCurrentAction() == null) return;
        CourseActionBean action = coursePresenter.getCurrentAction();
        SensorsTracker.getInstance().trackFascialCourseGearsICR(courseInfo.getName(), action.getName(), gear);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setupWindow(this, true, true);
        DisplayUtils.setupSystemBars(this);

        this.playController = new FasciaCoursePlayPresenter(this);
        parseIntent(getIntent());
        initView();
        setupPlayer();
        bindControlClicks();

    }

    /**
     * 释放数据
     */
    @Override
    public void onDestroy() {
        // Releases both presenters and disposes any pending settle wait, so the five-second
        // timeout does not settle after destroy.
        super.onDestroy();
        hideLoadDialog();
        this.coursePresenter.onDestroy();
        this.playController.onDestroy();
        cancelSettleTimer();
    }

    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        applyFoldGuideline();
        adjustDialogPosition();
        if (settingDialog !=null) {
            settingDialog.onFoldDisplayExpand();
        }
        if (pauseDialog!=null) pauseDialog.onFoldDisplayExpand();
        if (tipDialog != null) tipDialog.onFoldDisplayExpand();
        if (disconnectDialog != null) disconnectDialog.onFoldDisplayExpand();
        if (linkScreenDialog != null) linkScreenDialog.onFoldDisplayExpand();
    }

    @Override
    public void onFoldDisplayFold(int type) {
        // Mirrors the expand case, passing the fold type on to each created dialog.
        super.onFoldDisplayFold(type);
        applyFoldGuideline();
        adjustDialogPosition();
        if (settingDialog !=null) {
            settingDialog.onFoldDisplayFold(type);
        }
        if (pauseDialog!=null) pauseDialog.onFoldDisplayFold(type);
        if (tipDialog != null) tipDialog.onFoldDisplayFold(type);
        if (disconnectDialog != null) disconnectDialog.onFoldDisplayFold(type);
        if (linkScreenDialog != null) linkScreenDialog.onFoldDisplayFold(type);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onPause() {
        // Each trip to the background opens an app pause card and marks paused so that onResume
        // restores the saved dialog.
        super.onPause();
        paused = true;
        showPauseCard(true);
    }

    @Override
    public PlayCourseContract.Presenter createPresenter() {
        coursePresenter = new FasciaCoursePresenter(this);
        return coursePresenter;
    }

    @Override
    public void refreshFasciaRealTimeInfo(@NonNull GardaNiaDataDecodeBean decodeBean) {
        // Live samples are dropped while any dialog is showing, so neither the light nor lastData
        // changes then. Otherwise the light is updated and the sample kept for scoring.
        if (exitDialog != null && exitDialog.isShowing()) return;
        if (settingDialog != null && settingDialog.isShowing()) return;
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) return;
        if (pauseDialog != null && pauseDialog.isShowing()) return;
        if (tipDialog != null && tipDialog.isShowing()) return;
        if (disconnectDialog != null && disconnectDialog.isShowing()) return;
        GardaNiaStrengthLightEnum fasciaStrengthLightEnum = GardaNiaStrengthLightEnum.getFasciaStrengthLightEnum(decodeBean.getLightType());
        GardaNiaGearEnum gardaNiaGearEnum = GardaNiaGearEnum.getGardaNiaGearEnum(decodeBean.getGears());
        updateStrengthLight(fasciaStrengthLightEnum);
        lastData = decodeBean;
    }

    @Override
    public void refreshFasciaInfo(@NonNull GardaNiaDeviceDecodeBean decodeBean) {
        GardaNiaRunEnum gardaNiaRunEnum = GardaNiaRunEnum.getGardaNiaRunEnum(decodeBean.getRunType());
        GardaNiaGearEnum gardaNiaGearEnum = GardaNiaGearEnum.getGardaNiaGearEnum(decodeBean.getGears());
        GardaNiaHotStatusEnum gardaNiaHotStatusEnum = GardaNiaHotStatusEnum.getGardaNiaHotStatusEnum(decodeBean.getHotType());
        // Only a running device updates the gear display.
        if (gardaNiaRunEnum == GardaNiaRunEnum.RUNNING) {
            refreshGear(gardaNiaGearEnum);
        }
    }

    @Override
    public void refreshGear(GardaNiaGearEnum gearValue) {
        if (this.gear != gearValue) {
            this.gear = gearValue;
            // A gear without a positive image is remembered but neither drawn nor reported.
            if (gearValue.getCourseGearImg() != null && gearValue.getCourseGearImg() > 0) {
                controlView.getBinding().ivFasciaGear.setImageResource(gearValue.getCourseGearImg());
                reportActionGear(gearValue.getGear());
            }
        }
    }

    @Override
    public void refreshBattery(int level) {
        // Shows the low-power toast on the first call only.
        if (lowPowerWarned) return;
        lowPowerWarned = true;
        showToast(R.string.fascia_power_low_title);
    }

    @Override
    public void refreshFasciaSummaryInfo(@NonNull GardaNiaDataDecodeBean decodeBean) {
        // Summary data always replaces lastData. If the settle wait is still live, it is cancelled
        // and the course settled at once; otherwise the data stays for a later settle.
        lastData = decodeBean;
        if (settleTimer != null && !settleTimer.isDisposed()) {
            cancelSettleTimer();
            finishCourse();
        }
    }

    @Override
    public void resetScreenLayoutParams(boolean b) {
        // True allows either landscape direction by sensor, while false fixes the screen to
        // standard landscape.
        if (b) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return;
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity itself.
        return this.getApplicationContext();
    }

    @Override
    public void showCourseResourceError() {
        // Unusable course files end the screen after a toast.
        showToast(R.string.course_detail_ready_error);
        finish();
    }

    @Override
    public String getCurrentCoursesFilePath() {
        return filePath;
    }

    @Override
    public void trackCourseExit(@NonNull String reason) {
        SensorsTracker.getInstance().trackFascialCourseExit(reason);
        finish();
    }

}
