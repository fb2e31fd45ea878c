/*
 * Runs the playback screen for one exercise course. The course and its file path arrive as intent
 * extras, and the presenter reports back through the PlayView callbacks: countdown, action name,
 * progress, timer, rest and completion. Each callback updates the control view, the segmented
 * progress bar, and the action list with its web preview. Every modal dialog pauses the music
 * player and sets dialogShowing, and its own dismiss callback resumes playback; onResume leaves
 * playback alone while that flag is set. Orientation changes made from a button or the back key
 * set skipOrientationReset, so the presenter's next layout reset does not override them.
 */
package com.fenvatia.haoqing.course.play;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseActionPreviewDialog;
import app.course.CourseSettingDialog;
import app.common2.CourseActionLinkDialog;
import app.common2.CoursePlayListener;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;
import app.log2.CourseLogger;
import app.logging.FileLogger;
import app.train.CydeTorManager;
import app.ui.ViewClickKt;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.videocache.DisplayUtils;
import analytics2.SensorsTracker;
import course.preview.CourseActionPreviewAdapter;
import course.download.CourseFilterModels;
import course.download.DeviceStateGuard;
import course.router.CourseHelper;
import org.greenrobot.eventbus.EventBus;
import logging.Logger;
import fold.FoldUtil;
import service3.PetSkinApi;
import app.locator2.LocatorEntryPoint;
import appcontext.AppContextHolder;
import entrypoint.EntryPoints;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.complete.CourseCompleteActivity;
import com.fenvatia.haoqing.course.databinding.CoursePlayActivityBinding;
import com.fenvatia.haoqing.pet.export.PetSkinPagSource;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.Random;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;

/**
 * Course play screen that coordinates the presenter, the control panel,
 * the dialogs and the action preview.
 */
public class CoursePlayActivity extends BaseMVPViewBindingActivity<BasePresenter2, CoursePlayActivityBinding> implements PlayContract.PlayView {
    /**
     * Built by showExitDialog and moved by adjustDialogPosition when the fold state changes; stays
     * null until the first exit request.
     */
    public YmDialogYesNo exitDialog;
    /**
     * Assigned in createPresenter. initView and most handlers call it without a null check, so it
     * must be set before onCreate reaches initView.
     */
    public PlayContract.PlayPresenter presenter;
    public CoursePlayControlView playControlView;
    /**
     * Zero-based index of the action now playing, taken from curPos in onPlayActonName. It drives
     * the list highlight, the percentage shown in the pause and rest dialogs, and the one-based
     * index sent by reportActionStat.
     */
    public int currentActionIndex;
    /**
     * Elapsed value from the latest onActionProgress. It is forwarded to the pause and rest
     * dialogs and cast to int for analytics.
     */
    public long currentProgress;
    /**
     * Total length and segment boundaries from initProgressView, kept so the pause and rest
     * dialogs can redraw the same segmented bar.
     */
    public long allDuration;
    public ArrayList<Long> progressPoints;

    /**
     * Name and id of the current action, written in onPlayActonName and read by ExitCourseRunnable
     * through the static accessors.
     */
    public String actionName;
    public int actionId;
    public CourseInfoBean courseInfo;

    /**
     * Inverse of the isShow flags from onShowBackIcon and onShowForwardIcon; previousAction and
     * nextAction refuse to move while these are true.
     */
    public boolean isFirstAction;
    public boolean isLastAction;
    /**
     * Holds what the player's pause() returned in onPause. onResume resumes and clears it only
     * when it is true, so playback that was already stopped is not restarted.
     */
    public boolean pauseState;
    /**
     * Set in onPlayComplete for courses whose type is not 4. It makes onBackPressed a no-op, so no
     * exit dialog can open during the one-second hand-off to the completion screen.
     */
    public boolean isCompleted;
    /**
     * True while a pause, rest, setting, preview or link dialog is open. Each dialog's dismiss
     * path clears it, and onResume returns early while it is set so the player stays paused behind
     * the dialog.
     */
    public boolean dialogShowing;
    /**
     * Latest repetition count from refreshActionState. While it is above zero, onPlayActonName
     * ignores updates. It is reset to 0 on manual navigation, at rest end, and when the count
     * reaches its total.
     */
    public int actionCount;
    /**
     * References to the open dialogs, so that lifecycle methods, fold callbacks and
     * ropeContinueTrain can reach them. Each is replaced when its dialog is shown again.
     */
    public CourseRestDialog restDialog;
    public CourseActionPreviewDialog previewDialog;
    public CourseActionLinkDialog linkScreenDialog;
    public CoursePlayPauseDialog pauseDialog;
    public CourseSettingDialog settingDialog;
    public CourseActionPreviewAdapter actionAdapter;
    public String filePath;
    /**
     * List position currently highlighted in the action preview, or -1 for none.
     * ActionItemClickListener compares taps against it, and refreshPreview resets it to the
     * playing action.
     */
    public int selectedIndex = -1;
    public int courseFromType;
    /**
     * Set from the real configuration in applyOrientationLayout. toggleOrientation and
     * onBackPressed set it ahead of the change. It chooses between the vertical (V) and horizontal
     * (H) variants of the arrow views and is passed to the dialogs.
     */
    public boolean isPortrait = true;
    /**
     * Optional observer of play events; every call site checks it for null, and
     * setPlayStateListener may replace it at any time.
     */
    public CoursePlayListener playStateListener;
    /**
     * Three entries: a fixed "course" label, the course number and the course name.
     * reportActionStat copies these three into a longer array.
     */
    public String[] sensorsArray;
    /**
     * One-shot flag set just before a user-driven orientation request. The next
     * resetScreenLayoutParams consumes it and returns without touching orientation, so the
     * presenter cannot undo the user's choice.
     */
    public boolean skipOrientationReset = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters. parseIntent fills courseInfo and filePath, which initView
        // reads. initView assigns playControlView, which bindControlClicks needs.
        // applyOrientationLayout runs last so that isPortrait and the margins match the starting
        // configuration.
        super.onCreate(savedInstanceState);
        DisplayUtils.setImmersive(this, true, true);
        parseIntent(getIntent());
        initView();
        bindControlClicks();
        applyOrientationLayout();
    }


    /**
     * Sets up the control view and the preview list first, then hands the course to the presenter,
     * so that the presenter's first callbacks find every view ready.
     */
    private void initView() {
        playControlView = binding.coursePlayControl;

        // The presenter is told to pause before any course is loaded.
        presenter.pausePlay();
        // The manual orientation button is disabled on tablet activities, where onBackPressed also
        // goes straight to the exit dialog.
        playControlView.setOrientationEnable(!FoldUtil.isTabletActivity(this));
        playControlView.getBinding().idTimeTv.setTypeface(FontCache.getRegularTypeface(this));
        playControlView.getBinding().idVideoActionNumTv.setTypeface(FontCache.getRegularTypeface(this));
        playControlView.getBinding().idCoutTv1.setTypeface(FontCache.getRegularTypeface(this));
        playControlView.getBinding().idCoutTv2.setTypeface(FontCache.getRegularTypeface(this));

        // The black cover stays visible until onPlayInit fades it out with hideBlackView.
        binding.idBlackView.setVisibility(View.VISIBLE);
        // Index -1 with progress 0 draws the segmented bar with no active segment until the first
        // onActionProgress.
        binding.idParagraphProgressView.setCurrentIndex(-1).setProgressValue(0).refresh();
        // Must follow the playControlView assignment, because updatePetExercising returns early
        // when that view is null.
        updatePetExercising();
        // Creates actionAdapter, which initCourseAction and refreshPreview use without a null
        // check, so it must exist before the course is loaded.
        initActionList();

        if (courseInfo != null) {
            Logger.d("corlen:videoContent statPlay!");
            presenter.loadCourseInfo(courseInfo);
            // A play time of exactly 1 starts the screen with "next" disabled. For example,
            // getPlayTime() == 1 gives isLastAction = true, and nextAction also rejects any value
            // <= 1.
            isLastAction = presenter.getPlayTime() == 1;
        }
    }

    /**
     * Static accessors give the nested static classes below read and write access to this
     * activity's state through an explicit instance rather than an implicit outer reference.
     */
    public static int getActionId(CoursePlayActivity cpa) {
        return cpa.actionId;
    }

    public static String getActionName(CoursePlayActivity cpa) {
        return cpa.actionName;
    }

    public static CoursePlayListener getPlayStateListener(CoursePlayActivity cpa) {
        return cpa.playStateListener;
    }

    public static CourseActionPreviewAdapter getActionAdapter(CoursePlayActivity cpa) {
        return cpa.actionAdapter;
    }

    public static CourseRestDialog getRestDialog(CoursePlayActivity cpa) {
        return cpa.restDialog;
    }

    public static Runnable getRestEndRunnable(CoursePlayActivity cpa) {
        return cpa.restEndRunnable;
    }

    public static int getSelectedIndex(CoursePlayActivity cpa) {
        return cpa.selectedIndex;
    }

    public static void setSelectedIndex(CoursePlayActivity cpa, int index) {
        cpa.selectedIndex = index;
    }

    /**
     * Returns the binding field directly, whereas getPlayBindingInstance goes through
     * getBinding(); hideBlackView uses the latter.
     */
    public static CoursePlayActivityBinding getPlayBinding(CoursePlayActivity cpa) {
        return cpa.binding;
    }

    public static CoursePlayActivityBinding getPlayBindingInstance(CoursePlayActivity cpa) {
        return cpa.getBinding();
    }


    /**
     * Launch helper whose extra keys must match the ones parseIntent reads. FLAG_ACTIVITY_NEW_TASK
     * lets it start from a non-activity context. courseInfoBean has to be Serializable, because it
     * is read back with getSerializableExtra.
     */
    public static void startActivity(Context context, String filePath, CourseInfoBean courseInfoBean, int courseFromType) {

        Intent intent = new Intent(context, CoursePlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", filePath);
        intent.putExtra("courses_model", courseInfoBean);
        intent.putExtra("course_from_Type", courseFromType);
        context.startActivity(intent);
    }


    @Override
    public BasePresenter2 createPresenter() {

        // The presenter is stored in the field as well as returned, so the activity can call the
        // PlayPresenter methods that BasePresenter2 does not declare.
        presenter = new CoursePlayPresenter(this);
        return presenter;
    }

    /**
     * 折叠屏更新guidline
     */
    public final void updateFoldGuideline() {
        // Copies the root layout's current constraints, moves the fold guideline to
        // getFoldPosition() from the end, and applies the result, so content stays clear of the
        // hinge after a fold change.
        ConstraintSet foldCs = new ConstraintSet();
        foldCs.clone(binding.getRoot());
        foldCs.setGuidelineEnd(R.id.fold, getFoldPosition());
        foldCs.applyTo(binding.getRoot());
    }

    /**
     * 调整弹窗位置
     */

    public final void adjustDialogPosition() {
        // Moves the exit dialog up by half the fold position. For example, a fold position of 400
        // gives y = -200 with x reset to 0. Nothing happens while no dialog exists or it has no
        // window.
        if (exitDialog != null) {
            Window window = exitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.x = 0;
                layoutParams.y = -getFoldPosition() / 2;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After completion the back key does nothing, so the completion hand-off cannot be
        // interrupted.
        if (isCompleted) {
            return;
        }
        if (FoldUtil.isTabletActivity(this)) {
            //平板上直接展示退出弹窗
            showExitDialog();
        } else {
            if (isPortrait) {
                showExitDialog();
            } else {
                // In landscape, back first returns to portrait instead of asking to exit.
                // Landscape maps to reverse portrait and reverse landscape maps to portrait. Any
                // other requested orientation leaves the request unchanged but still marks
                // isPortrait. The skip flag stops resetScreenLayoutParams from overriding this
                // request.
                skipOrientationReset = true;
                isPortrait = true;
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    /**
     * The control view's back button goes through the same path as the hardware back key.
     */
    public void finishAction() {
        onBackPressed();
    }

    /**
     * 显示退出弹窗
     */
    public final void showExitDialog() {
        // Without a presenter there is no step count to choose a title from, so no dialog is
        // shown.
        if (presenter == null) {
            return;
        }
        String title;
        // The current step is divided by 60 and compared with 5. For example, a step of 299 gives
        // 4.98 and the "too short" title, while 300 gives 5.0 and the normal title.
        float time = presenter.getCurrentStep() / 60f;
        if (time >= 5) {
            title = getString(R.string.course_over_title_normal);
        } else {
            title = getString(R.string.course_over_title_toshort);
        }
        Logger.d("corlen:exitExercise tiem:" + (presenter.getCurrentStep() / 60f) + " title:" + title);
        // Rebuilt whenever it is not showing so the title matches the current step; a showing
        // dialog is reused and only repositioned and shown.
        if (exitDialog == null || !exitDialog.isShowing()) {
            exitDialog = new YmDialogYesNo(CoursePlayActivity.this, getResources().getString(R.string.course_over_title), title);
            exitDialog.setBtnNoText(getString(R.string.course_continue), (dialog, witch) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog,witch);
            }).setBtnYesText(getString(R.string.course_over_exercise), ((dialog, witch) -> {
                dialog.dismiss();

                // The threshold is checked again at click time. At 5 or more, the course is saved
                // as completed through PlayCompleteRunnable after 10 ms. Below it, the devices are
                // stopped and ExitCourseRunnable finishes the screen after 100 ms without a
                // completion record.
                if (presenter.getCurrentStep() / 60f >= 5) {
                    CourseRecordBean bean = presenter.createCourseRecordBean();
                    ActivityStack.getInstance().postDelayed(new PlayCompleteRunnable(this, bean), 10);
                } else {
                    DeviceStateGuard.INSTANCE.stopDevices();
                    ActivityStack.getInstance().postDelayed(new ExitCourseRunnable(this), 100);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog,witch);
            }));
        }
        // The dialog is positioned for the current fold state before it is shown, and it is not
        // shown once the activity is finishing.
        if (!isFinishing()) {
            adjustDialogPosition();
            exitDialog.show();
        }
    }


    /**
     * Refuses to move at the first action. Both touch areas must be acquired from TouchAreaHelper;
     * the || short-circuits, so the second is not tried when the first fails.
     */
    public void previousAction() {
        if (isFirstAction) {
            showToast(R.string.firstaction);
            return;
        }
        if (!TouchAreaHelper.tryAcquireDefault(R.id.id_center_left_v_iv) || !TouchAreaHelper.tryAcquireDefault(R.id.id_center_left_h_iv)) {
            return;
        }
        if (playStateListener != null) {
            playStateListener.endPlayAction(presenter.getNextAction());
        }
        // Hides any countdown and clears actionCount so that onPlayActonName for the previous
        // action is not ignored.
        binding.idNumberView.setVisibility(View.GONE);
        actionCount = 0;
        presenter.getMusicPlayer().goBack();
    }

    public void nextAction() {
        // The last action or a play time of 1 or less shows a toast instead of skipping.
        if (isLastAction || presenter.getPlayTime() <= 1) {
            showToast(R.string.lastaction);
            return;
        }
        if (!TouchAreaHelper.tryAcquireDefault(R.id.id_center_right_v_iv) || !TouchAreaHelper.tryAcquireDefault(R.id.id_center_right_h_iv)) {
            return;
        }

        // Reports the action being skipped, with its current progress, before the player moves on.
        reportActionStat();
        if (playStateListener != null) {
            playStateListener.endPlayAction(presenter.getNextAction());
        }
        binding.idNumberView.setVisibility(View.GONE);
        actionCount = 0;
        presenter.getMusicPlayer().goForward();
    }

    /**
     * Opens the pause dialog and tells the listener the action is paused. The player itself is
     * paused inside showPauseDialog, and only when the dialog is actually shown.
     */
    public void goPauseClick() {
        if (!TouchAreaHelper.tryAcquireDefault(R.id.id_center_center_v_iv) || !TouchAreaHelper.tryAcquireDefault(R.id.play_pause_control_layout)) {
            return;
        }
        binding.idNumberView.setVisibility(View.GONE);
        CourseActionBean bean = presenter.getNextAction();
        // Course progress percentage. For example, index 3 of 12 actions gives round(3 * 100 / 12)
        // = 25. An empty or missing course gives 0 and avoids dividing by zero.
        showPauseDialog(bean, courseInfo != null && courseInfo.getActionSize() > 0 ? NumberUtils.roundToInt(currentActionIndex * 100.f / courseInfo.getActionSize()) : 0);

        if (playStateListener != null) {
            playStateListener.pausePlayAction(bean);
        }
    }

    /**
     * The player is paused before the dialog opens. On dismiss, the callback clears dialogShowing,
     * resumes the player, calls presenter.finishCourse() and notifies the listener, all inside a
     * null check on the presenter.
     */
    public void showSettingDialog() {

        if (TouchAreaHelper.tryAcquireDefault(R.id.id_setting_tv)) {
            presenter.getMusicPlayer().pause();
            if (playStateListener != null) {
                playStateListener.pausePlayAction(presenter.getNextAction());
            }
            String tag = CourseSettingDialog.class.getSimpleName();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
            CourseLogger.INSTANCE.info("课程播放   ---->>>> " + "设置弹窗提示");
            if (prev != null) {
                ft.remove(prev);
            }
            settingDialog = CourseSettingDialog.newInstance4(courseInfo, getFoldPosition(), () -> {
                dialogShowing = false;
                if (presenter != null) {
                    presenter.getMusicPlayer().resume();
                    presenter.finishCourse();
                    if (playStateListener != null) {
                        playStateListener.resumePlayAction(presenter.getNextAction());
                    }
                }
            });
            // dialogShowing is set only when the dialog is really shown, so onResume is not
            // blocked by a dialog that never opened.
            if (!isFinishing() && !settingDialog.isShowing()) {
                settingDialog.show(getSupportFragmentManager(), tag);
                dialogShowing = true;
            }
        }

    }

    /**
     * Shows the web description of the current action, using its memo URL. The dismiss callback
     * resumes the player and notifies the listener.
     */
    public void showDescDialog() {
        if (TouchAreaHelper.tryAcquireDefault(R.id.id_video_desc_tv)) {
            presenter.getMusicPlayer().pause();
            if (playStateListener != null) {
                playStateListener.pausePlayAction(presenter.getNextAction());
            }
            CourseActionBean intr = presenter.getNextAction();
            if (intr != null) {
                String tag = CourseActionPreviewDialog.class.getSimpleName();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
                CourseLogger.INSTANCE.info("课程播放   ---->>>> " + "预览弹窗提示");
                if (prev != null) {
                    ft.remove(prev);
                }
                previewDialog = CourseActionPreviewDialog.newInstanceWithDismiss(intr.getMemoUrl(), true, getFoldPosition(), () -> {
                    dialogShowing = false;
                    presenter.getMusicPlayer().resume();
                    if (playStateListener != null) {
                        playStateListener.resumePlayAction(presenter.getNextAction());
                    }
                });
                if (!previewDialog.isShowing() && !isFinishing()) {
                    previewDialog.show(getSupportFragmentManager(), tag);
                    dialogShowing = true;
                }
            }
        }
    }

    /**
     * Flips between portrait and landscape. Portrait maps to reverse landscape, reverse portrait
     * to landscape, landscape to reverse portrait, and reverse landscape to portrait. The tracked
     * event carries the new isPortrait value.
     */
    public void toggleOrientation() {

        if (!TouchAreaHelper.tryAcquireDefault(R.id.id_orientation_tv)) {
            return;
        }
        // Set before the request so the presenter's next resetScreenLayoutParams keeps the user's
        // choice.
        skipOrientationReset = true;
        if (isPortrait) {
            isPortrait = false;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            isPortrait = true;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        //点击横竖屏切换
        SensorsTracker.getInstance().trackClickScreenButton(isPortrait, sensorsArray);
    }

    /**
     * Shows the screen-casting card. Like the other dialogs, it pauses the player first and
     * resumes it from its dismiss callback.
     */
    public void showLinkScreenDialog() {
        if (TouchAreaHelper.tryAcquireDefault(R.id.id_link_screen_iv)) {
            presenter.getMusicPlayer().pause();
            if (playStateListener != null) {
                playStateListener.pausePlayAction(presenter.getNextAction());
            }
            String tag = CourseActionLinkDialog.class.getSimpleName();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
            CourseLogger.INSTANCE.info("课程播放   ---->>>> " + " 投屏卡片提示");
            if (prev != null) {
                ft.remove(prev);
            }
            linkScreenDialog = CourseActionLinkDialog.newInstance(getFoldPosition(), () -> {
                dialogShowing = false;
                if (presenter != null) {
                    presenter.getMusicPlayer().resume();
                    if (playStateListener != null) {
                        playStateListener.resumePlayAction(presenter.getNextAction());
                    }
                }
                return null;
            });
            if (!isFinishing() && !linkScreenDialog.isShowing()) {
                linkScreenDialog.show(getSupportFragmentManager(), tag);
                dialogShowing = true;
            }
        }
    }

    /**
     * 按 source 的文件路径或 asset 路径加载PAG。
     */
    @Nullable
    public final PAGComposition loadPagFromSource(@Nullable PetSkinPagSource source) {
        // Tries the source's file path first and then its asset path, returning the first
        // composition that loads. A null source, empty paths or failed loads all give null.
        if (source == null) {
            return null;
        }
        if (StringUtil.hasValue(source.getFilePath())) {
            PAGComposition pag = PAGFile.Load(source.getFilePath());
            if (pag != null) {
                return pag;
            }
        }
        if (StringUtil.hasValue(source.getAssetPath())) {
            PAGFile asset = PAGFile.Load(getAssets(), source.getAssetPath());
            if (asset != null) {
                return asset;
            }
        }
        return null;
    }

    /**
     * 优先使用自定义宠物皮肤中的 pag，缺失时回退到内置 pag 资源。
     */
    /** The pet skin service, or null while it cannot be reached (then no pet animation shows). */
    private static PetSkinApi petSkinApi() {
        // Any RuntimeException from the entry-point lookup is treated as "service unavailable" and
        // returns null.
        try {
            return EntryPoints.getContextEntryPoint(AppContextHolder.getContext(), LocatorEntryPoint.class).getPetSkinApi();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Prefers a custom pet skin composition. If the service is null, the source is missing or
     * loading throws, the exception is logged and the built-in asset under pag/pet/ is loaded
     * instead. That asset load may itself return null.
     */
    public final PAGComposition loadPetPag(String fileName) {
        try {
            PAGComposition customPag = loadPagFromSource(petSkinApi().getSkinPagSource(fileName));
            if (customPag != null) {
                return customPag;
            }
        } catch (Exception e) {
            Logger.error(e, "load custom pet exercising pag failed");
        }
        return PAGFile.Load(getAssets(), "pag/pet/" + fileName);
    }

    /**
     * Exit path of the pause dialog: it clears dialogShowing first so that onResume is no longer
     * blocked, then opens the exit dialog.
     */
    public final Runnable exitRunnable = () -> {
        dialogShowing = false;
        showExitDialog();
    };


    /**
     * Resume path shared by the pause dialog and ropeContinueTrain. It clears dialogShowing,
     * resumes the player and notifies the listener.
     */
    public final Runnable resumeRunnable = () -> {
        dialogShowing = false;
        presenter.getMusicPlayer().resume();
        if (playStateListener != null) {
            playStateListener.resumePlayAction(presenter.getNextAction());
        }
    };

    /**
     * Runs when a rest ends, through RestEndRunnable. It does nothing once the activity is
     * inactive. Otherwise it clears actionCount so the next action's name is accepted, advances
     * the player and turns background music back on.
     */
    public final Runnable restEndRunnable = () -> {

       Logger.d("======休息结束==222==" + isActive());
        if (!isActive()) {
            return;
        }
        dialogShowing = false;
        actionCount = 0;
        presenter.getMusicPlayer().goForward();
        presenter.setBgmEnabled(true);
    };

    /**
     * Reads the three extras written by startActivity. courseInfo must be non-null from here on,
     * since it is dereferenced to build sensorsArray and the course type name.
     */
    public final void parseIntent(Intent intent) {
        courseInfo = (CourseInfoBean) getIntent().getSerializableExtra("courses_model");
        filePath = getIntent().getStringExtra("path");
        courseFromType = getIntent().getIntExtra("course_from_Type", 0);

        sensorsArray = new String[]{"course", courseInfo.getCourseNo(), courseInfo.getName()};

        FileLogger.debug("davik", "courseplay activity sensorsArray:" + sensorsArray.toString());

        // The entry label is chosen by priority: auto-start plans first, then paused plans, and
        // otherwise a name derived from courseFromType.
        String enterName = "";
        if (CydeTorManager.getInstance().isAutoStart()) {
            enterName = "体重目标推荐计划进入";
        } else if (CydeTorManager.getInstance().isPaused()) {
            enterName = "专项计划进入";
        } else {
            enterName = CourseHelper.getEnterName(courseFromType);
        }

        FileLogger.error("davik","course play mode "+enterName);

        String courseName = CourseHelper.getCourseTypeName(courseInfo.getType());
        //开始上课
        SensorsTracker.getInstance().trackPlayCourse(courseName, enterName, sensorsArray);

        Logger.d("corlen:decodeIntent mFilePath....." + filePath);
        if (courseInfo != null) {
            String courseTitle = courseInfo.getName();
            String courseNumber = courseInfo.getCourseNo();
            String tempFilePath = filePath;
            CourseLogger.INSTANCE.info("课程名: " + courseTitle + "courseNo: " + courseNumber + "来源: " + enterName + "filePath: " + tempFilePath);
        }
    }

    @Override
    public String getCurrentCoursesFilePath() {
        return filePath;
    }
    @Override
    public void onProgress(long progress, long total, ArrayList<Long> progressList) {
    }

    /**
     * Zero ends the countdown: the number view hides and the listener is told the action starts.
     * Any other value is shown as a large number.
     */
    @Override
    public void onCountDown(int time) {
        if (time == 0) {
            binding.idNumberView.setVisibility(View.GONE);
            if (playStateListener != null) {
                playStateListener.startPlayAction(presenter.getNextAction());
            }
        } else {
            binding.idNumberView.setVisibility(View.VISIBLE);
            binding.idNumberView.setText(String.valueOf(time)).setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.week_report_days_text)).setTextSize(200).refresh();
        }
    }

    /**
     * Called once playback is ready; it fades out the black cover and signals that the course has
     * started.
     */
    @Override
    public void onPlayInit() {
        hideBlackView();
        if (playStateListener != null) {
            playStateListener.startPlayCourse();
        }
        Logger.d("corlen:onPlayInit.....");
    }

    @Override
    public void onStart() {
        super.onStart();
        CourseLogger.INSTANCE.info("课程播放   ---->>>> " + " onStart() " + (isPortrait ? "是否竖屏： " : "是否竖屏： ") + isPortrait);

    }

    @Override
    public void onStop() {
        super.onStop();
        CourseLogger.INSTANCE.info("课程播放   ---->>>> " + " onStop() " + "退至后台  " + (isPortrait ? "当前是否竖屏 " : "当前是否竖屏 ") + isPortrait);


        // The rest countdown is stopped while in the background; onResume starts it again.
        if (restDialog != null && restDialog.isShowing()) {
            restDialog.stopTimer();
        }

    }

    /**
     * All control buttons share one handler, throttled to one accepted click per 1000 ms, and are
     * routed by view id. Both the vertical and horizontal variants map to the same action.
     */
    private void bindControlClicks() {
        ViewClickKt.setThrottledClickListeners(new View[]{
                playControlView.getBinding().idCenterLeftVIv,
                playControlView.getBinding().idCenterLeftHIv,
                playControlView.getBinding().idCenterRightVIv,
                playControlView.getBinding().idCenterRightHIv,
                playControlView.getBinding().idCenterCenterVIv,
                playControlView.getBinding().playPauseControlLayout,
                playControlView.getBinding().idVideoDescTv,
                playControlView.getBinding().idSettingTv,
                playControlView.getBinding().idOrientationTv,
                playControlView.getBinding().idLinkScreenIv,
                playControlView.getBinding().ivBack
        }, 1000L, view -> {
            int id = view.getId();
            if (id == R.id.id_center_left_v_iv || id == R.id.id_center_left_h_iv) {
                previousAction();
            } else if (id == R.id.id_center_right_v_iv || id == R.id.id_center_right_h_iv) {
                nextAction();
            } else if (id == R.id.id_center_center_v_iv || id == R.id.play_pause_control_layout) {
                goPauseClick();
            } else if (id == R.id.id_video_desc_tv) {
                showDescDialog();
            } else if (id == R.id.id_setting_tv) {
                showSettingDialog();
            } else if (id == R.id.id_orientation_tv) {
                toggleOrientation();
            } else if (id == R.id.id_link_screen_iv) {
                showLinkScreenDialog();
            } else if (id == R.id.iv_back) {
                finishAction();
            }
            return null;
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Records whether pause() actually paused, so onResume only resumes what was playing.
        // Errors from pausing the pet animation are ignored.
        pauseState = presenter.getMusicPlayer().pause();
        if (playStateListener != null) {
            playStateListener.pausePlayAction(presenter.getNextAction());
        }
        try {
            if (playControlView != null)
                playControlView.getBinding().pagPetExercising.pause();
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        CourseLogger.INSTANCE.info("课程播放   ---->>>> " + "onResume() " + "回到前台 " + (isPortrait ? "当前是否竖屏：" : "当前是否竖屏：") + isPortrait);

        // The rest timer is stopped before it is started again.
        if (restDialog != null && restDialog.isShowing()) {
            restDialog.stopTimer();
            restDialog.startTimer();
        }
        // While a dialog is open, resuming is left to that dialog's dismiss callback.
        if (dialogShowing) {
            Logger.i("corlen:onResume 是否展示弹窗" + dialogShowing);
            return;
        }
        Logger.i("corlen:onResume pauseState: " + pauseState);
        // pauseState is cleared before resuming so that a second onResume does not resume twice.
        if (pauseState) {
            pauseState = false;
            presenter.getMusicPlayer().resume();
            if (playStateListener != null) {
                playStateListener.resumePlayAction(presenter.getNextAction());
            }
            try {
                if (playControlView != null)
                    playControlView.getBinding().pagPetExercising.play();
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CourseLogger.INSTANCE.info("课程播放   ---->>>> " + " onDestroy() " + "是否竖屏： " + isPortrait);

        // Open dialogs and the rest timer are closed before the presenter is destroyed.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }
        if (restDialog != null && restDialog.isShowing()) {
            restDialog.stopTimer();
            restDialog.dismiss();
        }
        try {
            if (playControlView != null)
                playControlView.getBinding().pagPetExercising.stop();
        } catch (Exception e) {

        }

        presenter.onDestroy();

    }

    /**
     * Re-applies the fold guideline and the exit dialog offset, then forwards the change to every
     * dialog that has been created.
     */
    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        updateFoldGuideline();
        adjustDialogPosition();
        if (previewDialog != null) {
            previewDialog.onFoldDisplayExpand();
        }
        if (pauseDialog != null) {
            pauseDialog.onFoldDisplayExpand();
        }
        if (restDialog != null) {
            restDialog.onFoldDisplayExpand();
        }
        if (settingDialog != null) {
            settingDialog.onFoldDisplayExpand();
        }
        if (linkScreenDialog != null) {
            linkScreenDialog.onFoldDisplayExpand();
        }
    }

    @Override
    public void onFoldDisplayFold(int foldPosition) {
        super.onFoldDisplayFold(foldPosition);
        updateFoldGuideline();
        adjustDialogPosition();
        if (previewDialog != null) {
            previewDialog.onFoldDisplayFold(foldPosition);
        }
        if (pauseDialog != null) {
            pauseDialog.onFoldDisplayFold(foldPosition);
        }
        if (restDialog != null) {
            restDialog.onFoldDisplayFold(foldPosition);
        }
        if (settingDialog != null) {
            settingDialog.onFoldDisplayFold(foldPosition);
        }
        if (linkScreenDialog != null) {
            linkScreenDialog.onFoldDisplayFold(foldPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CourseLogger.INSTANCE.info("课程播放   ---->>>> " + " onSaveInstanceState() " + (isPortrait ? "是否竖屏： " : "是否竖屏： ") + isPortrait);
    }

    @Override
    public void onShowForwardIcon(boolean isShow) {
        Logger.d("corlen:onShowForwardIcon....." + isShow);
        // isShow only feeds isLastAction, which nextAction checks; the right arrow for the current
        // orientation is made visible.
        isLastAction = !isShow;
        if (isPortrait) {
            playControlView.getBinding().idCenterRightVIv.setVisibility(View.VISIBLE);
        } else {
            playControlView.getBinding().idCenterRightHIv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onShowBackIcon(boolean isShow) {
        Logger.d("corlen:onShowBackIcon....." + isShow);
        // isShow feeds isFirstAction, which previousAction checks; the left arrow for the current
        // orientation is made visible.
        isFirstAction = !isShow;
        if (isPortrait) {
            playControlView.getBinding().idCenterLeftVIv.setVisibility(View.VISIBLE);
        } else {
            playControlView.getBinding().idCenterLeftHIv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPlayComplete(CourseRecordBean bean) {

        // Notifies the end of the course, then posts FilterToggle, which is true only when a
        // record exists and its isFinish is 1. It then releases the player.
        if (playStateListener != null) {
            playStateListener.endPlayCourse();
        }

        boolean isFinish = (bean != null && bean.getIsFinish() == 1);
        EventBus.getDefault().post(new CourseFilterModels.FilterToggle(isFinish));

        if (presenter.getMusicPlayer() != null) {
            presenter.getMusicPlayer().release();
        }


        // Courses of type 4 stop after the release above. Other types lock the back key, mute the
        // background music, clear the number view and, after 1000 ms, open the completion screen
        // with the record and finish.
        if (courseInfo.getType() != 4) {
            isCompleted = true;
            presenter.setBgmEnabled(false);
            binding.idNumberView.setVisibility(View.VISIBLE);
            binding.idNumberView.setText(null).refresh();

            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CourseCompleteActivity.goActivity(CoursePlayActivity.this, courseFromType, bean);
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Builds a seven-entry analytics array: the three sensorsArray entries, the course level, the
     * action name and two null slots. The action index is sent one-based and the progress cast to
     * int. Nothing is sent without courseInfo.
     */
    public final void reportActionStat() {
        if (courseInfo != null) {
            FileLogger.debug("corlen", "sensorsCollect:" + sensorsArray);

            String[] tempsensorsArray = new String[]{sensorsArray[0], sensorsArray[1], sensorsArray[2], courseInfo.getLevel(), actionName, null, null};
            FileLogger.debug("corlen", "sensorsCollect tempsensorsArray:" + tempsensorsArray);
            SensorsTracker.getInstance().trackSpeedCourse(currentActionIndex + 1, (int) currentProgress, tempsensorsArray);
        }
    }


    @Override
    public void onPlayFail(int type, int retry) {
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onPlayTimer(String time, int sumSecond) {
        // Shows the formatted elapsed time supplied by the presenter.
        playControlView.getBinding().idTimeTv.setText(time);
    }

    @Override
    public void onPlayActonName(String coutName, int curPos, int totalSize, int totalCount, int actionType, int id, String stepName) {
        // While a repetition count is running, the presenter's action-name updates are ignored.
        // actionCount is cleared on navigation, at rest end and when the count is complete.
        if (actionCount > 0) {
            return;
        }

        // A non-empty step name shows for 2000 ms and is then hidden by a posted callback.
        if (StringUtil.hasValue(stepName)) {
            binding.tvCourseStepName.setVisibility(View.VISIBLE);
            binding.tvCourseStepName.setText(stepName);
            binding.tvCourseStepName.postDelayed(() -> binding.tvCourseStepName.setVisibility(View.GONE), 2000);
        } else {
            binding.tvCourseStepName.setVisibility(View.GONE);
        }

        currentActionIndex = curPos;
        Logger.d("corlen:onPlayActonName....." + "actionName:" + coutName + " indext:" + curPos + " size:" + totalSize + " id:" + id);
        playControlView.getBinding().idCoutTv1.setText("");
        // Type 1 shows the plain total; other types append a double quote to the total. For
        // example, 30 is shown as 30" in the second case.
        if (actionType == 1) {
            playControlView.getBinding().idCoutTv2.setText("" + totalCount);
        } else {
            playControlView.getBinding().idCoutTv2.setText(totalCount + "\"");
        }
        actionName = coutName;
        actionId = id;
        // Shows a one-based position. For example, curPos 2 of 10 gives "3/10".
        playControlView.getBinding().idVideoActionNumTv.setText((curPos + 1) + "/" + totalSize);
        playControlView.getBinding().idVideoActionNameTv.setText(coutName);
        if (playStateListener != null) {
            playStateListener.prePlayAction(presenter.getNextAction());
        }
        // Moves the list highlight and the web preview to the new action.
        refreshPreview();
    }

    @Override
    public void onActionProgress(int indext, long GoneTime, long allTime) {
        // The presenter sends a one-based index and the segmented bar takes a zero-based one. For
        // example, indext 1 gives segment 0.
        int currentIndex = indext - 1;
        currentProgress = GoneTime;
        Logger.d("corlen:progress onActionProgress currentIndex:" + currentIndex + " num:" + currentProgress + " allNum:" + allTime + " videoIndex:" + indext);
        binding.idParagraphProgressView.setProgressValue(GoneTime).setCurrentIndex(currentIndex).refresh();

        if (playControlView.getBinding().idNormalProgressView != null) {
            playControlView.getBinding().idNormalProgressView.setMaxValue(allTime).setProgressValue(GoneTime).refresh();
            if (playControlView.getBinding().idVideoActionRoundProgressView != null) {
                // When allTime is 0, only the progress value is set on the round view and its
                // previous maximum is kept.
                if (allTime == 0) {
                    playControlView.getBinding().idVideoActionRoundProgressView.setProgressValue(GoneTime).refresh();
                } else {
                    playControlView.getBinding().idVideoActionRoundProgressView.setMaxValue(allTime).setProgressValue(GoneTime).refresh();
                }
            }
        }

    }

    @Override
    public void initProgressView(long allDuration, ArrayList<Long> progressPoints) {
        Logger.d("corlen:progress initProgressView: allduration: " + allDuration);
        // Kept so the pause and rest dialogs can rebuild the same segmented bar.
        this.allDuration = allDuration;
        this.progressPoints = progressPoints;
        binding.idParagraphProgressView.setMaxValue(allDuration).setValues(progressPoints).refresh();
    }

    @Override
    public void refreshActionState(int countType, int count, int allCount) {
        Logger.d("corlen:onPlayActonName....." + "count:" + count + " allCount:" + allCount);

        actionCount = count;
        // Type 1 shows "count/total", for example "5/20". Other types add a double quote, as in
        // "5/20\"".
        if (countType == 1) {
            playControlView.getBinding().idCoutTv1.setText("" + count);
            playControlView.getBinding().idCoutTv2.setText("/" + allCount);
        } else {
            playControlView.getBinding().idCoutTv1.setText("" + count);
            playControlView.getBinding().idCoutTv2.setText("/" + allCount + "\"");
        }


        // When the count reaches its total, actionCount drops back to 0, so the next
        // onPlayActonName is no longer ignored. For example, 20 of 20 gives 0.
        if (actionCount == allCount) {
            actionCount = 0;
        }


    }

    @Override
    public LinearLayout getVideoRootView() {
        return playControlView.getBinding().idVideoLayout;
    }

    @Override
    public void resetScreenLayoutParams(boolean isHorizontal) {
        // A pending user orientation choice wins once; the flag is cleared so later resets apply
        // normally.
        if (skipOrientationReset) {
            skipOrientationReset = false;
            return;
        }
        // Horizontal content disables the orientation button and lets the sensor decide
        // orientation. Other content re-enables the button and locks portrait.
        if (isHorizontal) {
            binding.coursePlayControl.setOrientationEnable(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            binding.coursePlayControl.setOrientationEnable(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is adjusted to the new orientation before the superclass handles the change.
        applyOrientationLayout();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 根据当前方向设置横竖屏布局参数
     */
    public final void applyOrientationLayout() {
        // An orientation that is neither landscape nor portrait leaves isPortrait and the layout
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isPortrait = false;
            resetProgressLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            isPortrait = true;
            showProgressMargin();
        }
    }

    /**
     * Landscape layout: the control view switches to horizontal mode and the segmented bar loses
     * its margins.
     */
    public final void resetProgressLayout() {
        playControlView.setVerticalMode(false);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.idParagraphProgressView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;

        binding.idParagraphProgressView.setLayoutParams(layoutParams);
    }

    public final void showProgressMargin() {
        playControlView.setVerticalMode(true);
        // Portrait layout: 16 dp on the left, right and top of the segmented bar, converted to
        // pixels for this display.
        int margin = DensityUtils.dp2px(this, 16f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.idParagraphProgressView.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;

        binding.idParagraphProgressView.setLayoutParams(layoutParams);
    }

    /**
     * Any existing dialog with the same tag is looked up and removed from a new transaction before
     * the dialog is rebuilt with the current progress, segment and orientation state.
     */
    public final void showRestDialog(CourseActionBean bean, int progress, int restTime) {
        String tag = "CoursePlayRestDialog";
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        restDialog = CourseRestDialog.Companion.newInstanceWithCallback(bean, filePath, progress, restTime, allDuration,
                progressPoints, currentActionIndex, currentProgress, isPortrait, getFoldPosition(), (aBoolean) -> {
                    // A true result stops the presenter and waits 1000 ms, while false waits 200
                    // ms. Either way, RestEndRunnable then advances to the next action and
                    // dismisses the dialog.
                    if (aBoolean) {
                        presenter.stopPlay();
                    }
                    long delayTime;
                    if (aBoolean) {
                        delayTime = 1000;
                    } else {
                        delayTime = 200;
                    }
                    ActivityStack.getInstance().postDelayed(new RestEndRunnable(this), delayTime);

                    return null;
                });
        // dialogShowing is set only when the rest dialog really opens.
        if (!isFinishing() && !restDialog.isShowing()) {
            restDialog.show(getSupportFragmentManager(), tag);
            dialogShowing = true;
        }
    }


    /**
     * Fades the black cover over the animation's length. fillAfter keeps the faded state, and the
     * view is set to GONE when the animation ends.
     */
    public void hideBlackView() {
        Animation animation = AnimationUtils.loadAnimation(CoursePlayActivity.this, com.fenvatia.scale.R.anim.hide_anim_one_second);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getPlayBindingInstance(CoursePlayActivity.this).idBlackView.setVisibility(View.GONE);
                Logger.d("corlen:ideBlackView onAnimationEnd!");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillAfter(true);
        binding.idBlackView.startAnimation(animation);
    }

    @Override
    public void onShowRest(long time, String currentName, String currentUrl, String nextName, String nextUrl) {
        // Opens the rest dialog with the course progress percentage, computed as in goPauseClick,
        // and the rest time cast to int. It then notifies the listener.
        showRestDialog(presenter.getCurrentAction(), courseInfo != null && courseInfo.getActionSize() > 0 ? NumberUtils.roundToInt(currentActionIndex * 100.f / courseInfo.getActionSize()) : 0, (int) time);
        if (playStateListener != null) {
            playStateListener.restPlayAction(time);
        }
    }

    /**
     * Deferred completion used by the exit dialog's "finish" button. It runs onPlayComplete with a
     * record built at click time.
     */
    private static class PlayCompleteRunnable implements Runnable {
        private final CoursePlayActivity activity;
        private final CourseRecordBean bean;

        PlayCompleteRunnable(CoursePlayActivity activity, CourseRecordBean bean) {
            this.activity = activity;
            this.bean = bean;
        }

        @Override
        public void run() {
            activity.onPlayComplete(bean);
        }
    }

    /**
     * Deferred early exit. It notifies the listener, finishes the activity, and then posts
     * FilterTagInfo with the course number, current step, action name and id, the record's burn
     * value, and the course type.
     */
    private static class ExitCourseRunnable implements Runnable {
        private final CoursePlayActivity activity;

        ExitCourseRunnable(CoursePlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (getPlayStateListener(activity) != null) {
                getPlayStateListener(activity).exitPlay();
            }
            activity.finish();

            CourseRecordBean record = activity.presenter.createCourseRecordBean();
            int cal = record.getBurn();
            EventBus.getDefault()
                    .post(new CourseFilterModels.FilterTagInfo(activity.courseInfo.getCourseNo(),
                            activity.presenter.getCurrentStep(), getActionName(activity), getActionId(activity),
                            cal, activity.courseInfo.getType()));
        }
    }

    /**
     * Deferred end of rest. If the activity is still active, it runs restEndRunnable and then
     * dismisses the rest dialog.
     */
    private static class RestEndRunnable implements Runnable {
        private final CoursePlayActivity activity;

        RestEndRunnable(CoursePlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Logger.d("======休息结束==11==" + activity.isActive());
            if (!activity.isActive()) {
                return;
            }
            getRestEndRunnable(activity).run();
            getRestDialog(activity).dismiss();
        }
    }

    /**
     * Smooth scroller whose vertical snap aligns the target item with the top of the list.
     */
    private static class ActionSmoothScroller extends LinearSmoothScroller {
        private final CoursePlayActivity activity;

        ActionSmoothScroller(CoursePlayActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Handles taps in the action list. It ignores positions out of range, null items and the item
     * already selected.
     */
    private static class ActionItemClickListener implements OnItemClickListener {
        private final CoursePlayActivity activity;

        ActionItemClickListener(CoursePlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position < 0 || position >= getActionAdapter(activity).getData().size()) {
                return;
            }
            CourseActionBean bean = getActionAdapter(activity).getData().get(position);
            if (bean == null || getSelectedIndex(activity) == position) {
                return;
            }

            // The old selection is cleared only when it is a valid position; -1 skips this step.
            if (getSelectedIndex(activity) >= 0 && getSelectedIndex(activity) < getActionAdapter(activity).getData().size()) {
                getActionAdapter(activity).getItem(getSelectedIndex(activity)).setSelect(false);
                getActionAdapter(activity).notifyItemChanged(getSelectedIndex(activity), false);
            }
            bean.setSelect(true);
            getActionAdapter(activity).notifyItemChanged(position, true);

            // The scroll parameter is joined with "&", so the memo URL is expected to already
            // carry a query string. For example, "...?id=7" becomes "...?id=7&scroll=1".
            String url = bean.getMemoUrl();
            WebView webView = getPlayBinding(activity).webCoursePreview;
            String loadUrl = url + "&scroll=1";
            JSHookAop.loadUrl(webView, loadUrl);
            webView.loadUrl(loadUrl);

            // The tapped row becomes the selection until the next onPlayActonName, whose
            // refreshPreview resets it to the playing action.
            setSelectedIndex(activity, position);
        }
    }

    @Override
    public void initCourseAction(ArrayList<CourseActionBean> courseActionBeans) {
        // A null list hides the action count label and is passed to the adapter as is.
        binding.tvCourseActionSize.setVisibility(courseActionBeans == null ? View.GONE : View.VISIBLE);
        if (courseActionBeans != null) {
            binding.tvCourseActionSize.setText(ResourceUtils.getFormattedString(R.string.course_action_num, courseActionBeans.size()));
        }
        actionAdapter.setList(courseActionBeans);
    }

    /**
     * Marks the playing action as both current and selected, then redraws the whole list. It
     * returns early when the list is empty or the index is out of range.
     */
    public final void refreshPreview() {
        if (actionAdapter.getData().isEmpty()) {
            return;
        }

        int actionSize = actionAdapter.getData().size();
        if (currentActionIndex < 0 || currentActionIndex >= actionSize) {
            return;
        }

        String selectUrl = null;
        for (int i = 0; i < actionSize; i++) {
            CourseActionBean actionBean = actionAdapter.getItem(i);
            actionBean.setCurrent(currentActionIndex == i);
            actionBean.setSelect(currentActionIndex == i);
            if (currentActionIndex == i) {
                selectUrl = actionBean.getMemoUrl();
            }
        }

        selectedIndex = currentActionIndex;
        actionAdapter.notifyDataSetChanged();
        // The scroll is posted so it runs after the data change has been laid out. It only runs
        // with a LinearLayoutManager.
        binding.rvCourseActionPreview.post(() -> {
            RecyclerView.SmoothScroller smoothScroller = new ActionSmoothScroller(this, this);
            smoothScroller.setTargetPosition(currentActionIndex);
            RecyclerView.LayoutManager layoutManager = binding.rvCourseActionPreview.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
        // The web preview follows the playing action, with the same "&scroll=1" suffix as a manual
        // tap.
        if (selectUrl != null) {
            WebView webView = binding.webCoursePreview;
            String previewUrl = selectUrl + "&scroll=1";
            JSHookAop.loadUrl(webView, previewUrl);
            webView.loadUrl(previewUrl);
        }
    }

    /**
     * Vertical list with 8-unit transparent dividers. Taps go to ActionItemClickListener.
     */
    public final void initActionList() {
        actionAdapter = new CourseActionPreviewAdapter();
        binding.rvCourseActionPreview.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCourseActionPreview.addItemDecoration(new ListDividerItemDecoration(this,
                0f, 0f, com.fenvatia.haoqing.base.view.R.color.transparent, 8f));
        binding.rvCourseActionPreview.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new ActionItemClickListener(this));
    }

    /**
     * 根据条件展示宠物运动动画
     */
    public final void updatePetExercising() {
        // The pet animation is hidden and stopped when the stored user id equals a fixed value,
        // when the user is not a VIP, or when the skin service is unavailable. Type 1 courses pick
        // one of two animations at random and loop it. Other types hide it. Any exception leaves
        // the view as it was.
        try {

            if (courseInfo == null || playControlView == null) {
                return;
            }

            if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
                playControlView.getBinding().pagPetExercising.setVisibility(View.GONE);
                playControlView.getBinding().pagPetExercising.stop();
                return;
            }
            if (!RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()) {
                playControlView.getBinding().pagPetExercising.setVisibility(View.GONE);
                playControlView.getBinding().pagPetExercising.stop();
                return;
            }
            if (petSkinApi() == null) {
                playControlView.getBinding().pagPetExercising.setVisibility(View.GONE);
                playControlView.getBinding().pagPetExercising.stop();
                return;
            }

            if (courseInfo.getType() == 1) {
                String pagPath = new Random().nextBoolean() ? "exercising1.pag" : "exercising2.pag";
                PAGComposition pag = loadPetPag(pagPath);
                if (pag == null) {
                    playControlView.getBinding().pagPetExercising.setVisibility(View.GONE);
                    playControlView.getBinding().pagPetExercising.stop();
                    return;
                }
                playControlView.getBinding().pagPetExercising.setVisibility(View.VISIBLE);
                playControlView.getBinding().pagPetExercising.setComposition(pag);
                // A repeat count of 0 makes the PAG view loop without end.
                playControlView.getBinding().pagPetExercising.setRepeatCount(0);
                playControlView.getBinding().pagPetExercising.play();
            } else {
                playControlView.getBinding().pagPetExercising.setVisibility(View.GONE);
                playControlView.getBinding().pagPetExercising.stop();
            }
        } catch (Exception e) {
        }

    }


    /**
     * Closes every open dialog. Only the pause dialog resumes playback here, through
     * resumeRunnable, before it is dismissed.
     */
    public void ropeContinueTrain() {
        if (pauseDialog != null && pauseDialog.isShowing()) {
            resumeRunnable.run();
            pauseDialog.dismiss();
        }
        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        if (linkScreenDialog != null && linkScreenDialog.isShowing()) {
            linkScreenDialog.dismiss();
        }
    }

    /**
     * The exit callback runs exitRunnable and the continue callback runs resumeRunnable. The
     * player is paused only when the dialog is actually shown, which keeps dialogShowing and the
     * player state consistent.
     */
    public final void showPauseDialog(CourseActionBean bean, int progress) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("CoursePlayPauseDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        pauseDialog = CoursePlayPauseDialog.Companion.createFull(bean, filePath, progress, allDuration,
                progressPoints, currentActionIndex, currentProgress, isPortrait, getFoldPosition(), () -> {
                    exitRunnable.run();
                    return null;
                }, () -> {
                    resumeRunnable.run();
                    return null;
                });
        if (!isFinishing() && !pauseDialog.isShowing()) {
            presenter.getMusicPlayer().pause();
            pauseDialog.show(getSupportFragmentManager(), "CoursePlayPauseDialog");
            dialogShowing = true;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all play-state notifications.
     */
    public void setPlayStateListener(CoursePlayListener listener) {
        playStateListener = listener;
    }
}
