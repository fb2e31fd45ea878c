/*
 * Overlay for the course player that shows either a rest countdown before the next action or the
 * current action's details, using portrait and landscape view sets that are filled alike and
 * swapped by switchToPortrait and switchToLandscape. Each show call fills texts, loads covers,
 * starts a looping preview video and fades in; when the fade ends, startTimer runs a one-second
 * RxJava countdown over runTime. At zero the rest audio plays, and its end hides the layout and
 * runs nextActionCallback from setCallbacks. Counters and flags shared by the timer, click
 * handlers and hide are reset by showNextAction and by hide.
 */
package com.fenvatia.scale.ui.activity.course.play;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.CountdownPlayer;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.FontUtil;
import com.fenvatia.scale.lib.util.EnvironmentUtils;
import com.fenvatia.scale.lib.util.StringUtils;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.statistics.sensors.event.AnalyticsUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.RecommendTipBean;
import com.fenvatia.scale.ui.activity.course.ScaleUtils;
import com.fenvatia.scale.ui.activity.course.view.CourseDialogs;
import com.fenvatia.scale.ui.AppTaskManager;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CoursePlayRestLayout extends FrameLayout {
    private LinearLayout finishCourseLayoutPortrait;
    private View finishCourseLayoutLandscape;
    private TextView addRestTimePortrait;
    private TextView addRestTimeLandscape;
    private Group actionGroupPortrait;
    private Group actionGroupLandscape;
    private Group restGroupPortrait;
    private Group restGroupLandscape;
    private LinearLayout continueCourseLayoutPortrait;
    private View continueLandscape;
    /**
     * Set by the first add-rest-time tap so one rest gets at most one 20-second extension; cleared
     * again by showNextAction and hide.
     */
    private boolean breakClicked;
    private Activity activity;
    private Runnable nextActionCallback;
    private Runnable finishCallback;   // 结束课程
    private Runnable continueCallback;
    private CourseInfoBean courseBean;

    private ConstraintLayout restLayoutPortrait;
    private ConstraintLayout restLayoutLandscape;
    private TextView completeDescPortrait;
    private TextView completeDescLandscape;
    private TextView progressDescPortrait;
    private TextView progressDescLandscape;
    private TextView nextActionNamePortrait;
    private TextView nextActionNameLandscape;
    private TextView previewPortrait;
    private TextView previewLandscape;
    private ProgressView progressViewPortrait;
    private ProgressView progressViewLandscape;
    private TextView restTimePortrait;
    private TextView restTimeLandscape;
    private View nextActionLayoutPortrait;
    private View nextActionLayoutLandscape;
    private TextView nextActionTitlePortrait;
    private TextView nextActionTitleLandscape;
    private ImageDraweeView nextActionCoverPortrait;
    private ImageDraweeView nextActionCoverLandscape;
    private SimpleDraweeView restImageView;
    /**
     * True from a show call until hide resets it; onNextActionClick ignores taps while it is
     * false.
     */
    private boolean isShowing;
    /**
     * True in rest mode (showNextAction), false in current-action mode (showCurrentAction); it
     * decides whether the skip view and the detail dialog touch the countdown.
     */
    private boolean isNextAction;

    /**
     * Handle of the running interval, stored in onSubscribe; disposing it pauses the countdown
     * without touching progressTicks, so a later startCountdown resumes from the same tick.
     */
    private Disposable timerDisposable;
    /**
     * Seconds counted so far in this rest; each timer tick adds one.
     */
    private long progressTicks = 0;
    /**
     * Total rest length in seconds; startTimer sets it and addTime can raise it mid-rest.
     */
    private long runTime;
    /**
     * True from the start of the rest-end audio until the delayed step in onMusicFinished, so
     * detail taps are ignored while it plays.
     */
    private boolean musicPlaying;
    /**
     * Seconds left, runTime minus progressTicks, which is shown in the rest-time labels.
     */
    private long lastTime;
    /**
     * Text shown by the action-detail dialog when the next-action area is tapped.
     */
    private String nextActionDesc;

    /**
     * Picks which VideoView playVideo and hide work on; it starts true to match the landscape
     * container being hidden at setup.
     */
    private boolean isPortraitMode = true;
    private VideoView videoPortrait;
    private VideoView videoLandscape;
    /**
     * Last URL given to prepareVideo, kept so an orientation switch can restart the same clip in
     * the other VideoView.
     */
    private String videoUrl;
    private MediaController mediaController = null;

    public CoursePlayRestLayout(@NonNull Context context) {
        super(context);
    }

    public CoursePlayRestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoursePlayRestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both view sets are looked up before the listeners are attached, because
        // initClickListeners touches views from both orientations.
        initPortraitViews();
        initLandscapeViews();
        initClickListeners();
    }

    /**
     * Kept only for the isFinishing check in onMusicFinished before the next action runs.
     */
    public void setActivity(CoursePlayActivity activity) {
        this.activity = activity;
    }

    public void setCourseBean(CourseInfoBean courseBean) {
        this.courseBean = courseBean;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * 初始化横屏视图
     */
    private void initLandscapeViews() {
        // 初始化休息容器
        restLayoutLandscape = findViewById(R.id.layout_rest_landscape);

        completeDescLandscape = findViewById(R.id.tv_complete_desc_l);
        progressDescLandscape = findViewById(R.id.tv_course_play_progress_desc_l);
        nextActionNameLandscape = findViewById(R.id.tv_next_action_name_l);
        previewLandscape = findViewById(R.id.tv_course_play_preview_l);
        progressViewLandscape = findViewById(R.id.rest_progress_view_l);
        restTimeLandscape = findViewById(R.id.tv_rest_time_l);
        addRestTimeLandscape = findViewById(R.id.tv_add_rest_time_l);

        finishCourseLayoutLandscape = findViewById(R.id.layout_finish_course_l);
        continueLandscape = findViewById(R.id.layout_continue_course_l);

        restGroupLandscape = findViewById(R.id.group_rest_layout_l);
        actionGroupLandscape = findViewById(R.id.group_action_l);
        nextActionLayoutLandscape = findViewById(R.id.layout_next_action_l);
        nextActionTitleLandscape = findViewById(R.id.tv_next_action_name_title_l);
        nextActionCoverLandscape = findViewById(R.id.iv_course_play_next_action_cover_l);

        // 初始化视频视图
        videoLandscape = findViewById(R.id.video_play_l);
    }

    private void initPortraitViews() {
        // 初始化休息容器
        restLayoutPortrait = findViewById(R.id.layout_rest_portrait);

        // 初始化竖屏views
        completeDescPortrait = findViewById(R.id.tv_complete_desc_p);
        progressDescPortrait = findViewById(R.id.tv_course_play_progress_desc_p);
        nextActionNamePortrait = findViewById(R.id.tv_next_action_name_p);
        previewPortrait = findViewById(R.id.tv_course_play_preview_p);
        progressViewPortrait = findViewById(R.id.rest_progress_view_p);
        restTimePortrait = findViewById(R.id.tv_rest_time_p);
        addRestTimePortrait = findViewById(R.id.tv_add_rest_time_p);

        finishCourseLayoutPortrait = findViewById(R.id.layout_finish_course_p);
        continueCourseLayoutPortrait = findViewById(R.id.layout_continue_course_p);

        restGroupPortrait = findViewById(R.id.group_rest_layout_p);

        actionGroupPortrait = findViewById(R.id.group_action_p);
        nextActionLayoutPortrait = findViewById(R.id.layout_next_action_p);
        nextActionTitlePortrait = findViewById(R.id.tv_next_action_name_title_p);
        nextActionCoverPortrait = findViewById(R.id.iv_course_play_next_action_cover_p);

        // 初始化视频视图
        videoPortrait = findViewById(R.id.video_play_p);
    }

    /**
     * 初始化点击监听器
     */
    private void initClickListeners() {
        //跳过休息View
        restImageView = findViewById(R.id.id_rest_view);
        // Skip-rest tap: acts only in rest mode with a next-action callback set; it stops the
        // countdown, fades the layout out and runs the callback after a 200L delay.
        restImageView.setOnClickListener(v -> {
            if (isNextAction && nextActionCallback != null) {
                cancelTimer();
                hide(true);
                AppTaskManager.getInstance().postDelayed(nextActionCallback, 200L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A max of 100 matches the percentage the countdown computes in onNext.
        progressViewPortrait.setProgress(0).setMax(100).refresh();
        progressViewLandscape.setProgress(0).setMax(100).refresh();

        // The layout starts in portrait mode, so the landscape container stays hidden until
        // switchToLandscape.
        restLayoutLandscape.setVisibility(View.GONE);

        // 设置字体
        progressDescPortrait.setTypeface(FontUtil.getTypeface(getContext()));
        progressDescLandscape.setTypeface(FontUtil.getTypeface(getContext()));
        restTimePortrait.setTypeface(FontUtil.getTypeface(getContext()));
        restTimeLandscape.setTypeface(FontUtil.getTypeface(getContext()));
        // 完成课程点击监听
        finishCourseLayoutPortrait.setOnClickListener(v -> {
            onFinishClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        finishCourseLayoutLandscape.setOnClickListener(v -> {
            onFinishClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 继续锻炼点击监听
        continueCourseLayoutPortrait.setOnClickListener(v -> {
            onContinueClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        continueLandscape.setOnClickListener(v -> {
            onContinueClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addRestTimePortrait.setOnClickListener(v -> {
            // The button hides itself on its first tap; the breakClicked flag in onCourseBreak
            // also blocks a second extension.
            addRestTimePortrait.setVisibility(View.GONE);
            onCourseBreak();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addRestTimeLandscape.setOnClickListener(v -> {
            addRestTimeLandscape.setVisibility(View.GONE);
            onCourseBreak();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nextActionLayoutPortrait.setOnClickListener(v -> {
            if (ClickUtils.isClickAllowed(R.id.layout_next_action_p, 2000)) {
                onNextActionClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nextActionLayoutLandscape.setOnClickListener(v -> {
            if (ClickUtils.isClickAllowed(R.id.layout_next_action_l, 2000)) {
                onNextActionClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 下一个锻炼动作点击事件
     */
    private void onNextActionClick() {
        // Taps are ignored when the layout is hidden or the rest-end audio is playing.
        if (!isShowing || musicPlaying) {
            return;
        }

        Activity topActivity = AppTaskManager.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        // In rest mode the countdown is paused while the dialog is up, and the dismiss callback
        // restarts it; in current-action mode no timer runs, so the dialog is simply shown.
        if (isNextAction) {
            cancelTimer();
            CourseDialogs.showActionDetailWithDismiss((FragmentActivity) topActivity, nextActionDesc, new Runnable() {
                @Override
                public void run() {
                    // Adding 0 seconds restarts the interval without extending the rest,
                    // continuing from the stored progressTicks.
                    addTime(0);
                }
            });
        } else {
            CourseDialogs.showActionDetail((FragmentActivity) topActivity, nextActionDesc);
        }
    }

    /**
     * Calling it again, or before any timer started, does nothing; counters are kept so the
     * countdown can be resumed.
     */
    public void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 切换到竖屏模式
     */
    public void switchToPortrait() {
        // Swaps the visible container and, if the overlay is on screen with a stored URL, hides
        // both covers and replays the clip in the portrait VideoView.
        isPortraitMode = true;
        restLayoutLandscape.setVisibility(GONE);
        restLayoutPortrait.setVisibility(VISIBLE);

        // 如果有视频URL且正在显示，重新播放
        if (isShown() && videoUrl != null) {
            // 隐藏封面，播放视频
            nextActionCoverPortrait.setVisibility(GONE);
            nextActionCoverLandscape.setVisibility(GONE);
            // playVideo stops the landscape player first if it is still playing.
            playVideo(videoUrl);
        }
    }

    /**
     * 切换到横屏模式
     */
    public void switchToLandscape() {
        isPortraitMode = false;
        restLayoutLandscape.setVisibility(VISIBLE);
        restLayoutPortrait.setVisibility(GONE);
        // 如果有视频URL且正在显示，重新播放
        if (isShown() && videoUrl != null) {
            // 隐藏封面，播放视频
            nextActionCoverPortrait.setVisibility(GONE);
            nextActionCoverLandscape.setVisibility(GONE);
            playVideo(videoUrl);
        }
    }

    /**
     * Raises the rest length and restarts ticking one second later. Example: runTime 30 at
     * progressTicks 10, plus 20, gives runTime 50, so the next tick shows 50 - 11 = 39 seconds
     * left.
     */
    private void addTime(int addSecond) {
        runTime += addSecond;
        cancelTimer();
        startCountdown(1L, 1L);
    }

    private void onCourseBreak() {
        // Guards against a second extension in the same rest.
        if (breakClicked) {
            return;
        }
        breakClicked = true;
        if (courseBean != null) {
            AnalyticsUtils.trackEvent("c_course_break_click",
                    courseBean.getName(), courseBean.getLevel());
        }
        // Extends the current rest by 20 seconds.
        addTime(20);
    }

    /**
     * The layout is hidden only when a continue callback exists; without one the tap just stops
     * the timer.
     */
    private void onContinueClick() {
        cancelTimer();
        if (continueCallback != null) {
            hide(true);
            continueCallback.run();
        }
    }

    /**
     * Stops the countdown but leaves the layout showing; any hiding is up to the finish callback.
     */
    private void onFinishClick() {
        cancelTimer();
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    /**
     * Runs after the rest-end audio completes or fails: fades the layout out, then after a 120
     * delay clears musicPlaying and starts the next action if the activity is still alive.
     */
    private void onMusicFinished() {

        hide(true);

        AppTaskManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行页面操作
                if (activity != null && !activity.isFinishing()) {
                    musicPlaying = false;
                    nextActionCallback.run();
                }
            }
        }, 120);
    }

    /**
     * Stops playback, detaches the listeners prepareVideo set, suspends the player and hides the
     * view.
     */
    private void releaseVideo(VideoView view) {
        if (view == null) {
            return;
        }
        view.stopPlayback();

        view.setOnCompletionListener(null);
        view.setOnPreparedListener(null);
        view.setOnInfoListener(null);
        view.suspend();
        view.setVisibility(View.GONE);
    }

    public void playRestMusic() {
        String musicPath = AudioResources.getAudioPath(this.getContext(), 202);

        CountdownPlayer audioPlayer = new CountdownPlayer(getContext());

        // The stored volume is scaled by 1/100 for the player, e.g. 80 becomes 0.8f.
        audioPlayer.setVolume(ScaleUtils.getMusicVolume() / 100f);
        audioPlayer.setPlayerListener(new CountdownPlayer.PlayerListener() {
            @Override
            public void onPlayerError(Exception e) {
                audioPlayer.finalize();

                Timber.e("kestrel:restOverMusic onPlayerError。。。", new Object[0]);
                // On error the flow still moves on to the next action, as on normal completion.
                onMusicFinished();
            }

            @Override
            public void onPrepared(int type) {
                Timber.d("kestrel:11 onPrepared。。。", new Object[0]);
            }

            @Override
            public void onPlayStart(int type) {
                // Set only once playback actually starts, so an error before start leaves detail
                // taps enabled.
                musicPlaying = true;

                Timber.d("kestrel:11 onPlayStart。。。", new Object[0]);
            }

            @Override
            public void onPlayComplete(int type) {
                Timber.d("kestrel:11 onPlayComplete。。。", new Object[0]);
                audioPlayer.finalize();

                onMusicFinished();
            }

            @Override
            public void onLoadingComplete(Map<String, Long> loadingInfoMap, int type) {

            }
        }).play(musicPath);
    }


    /**
     * 开始计时
     */
    private void startTimer(int second) {
        // A zero length starts no countdown; showCurrentAction passes 0 through showAnimated, so
        // current-action mode has no timer.
        if (second == 0) {
            return;
        }
        runTime = second;
        progressViewPortrait.setProgress(0).refresh();
        progressViewLandscape.setProgress(0).refresh();
        restTimePortrait.setText(runTime + "");
        restTimeLandscape.setText(runTime + "");
        Timber.d("kestrel:PlayTimerMonitor runTimer :" + runTime, new Object[0]);
        // Uses a one-second initial delay, so the label shows the full length for a second before
        // the first decrement.
        startCountdown(1L, 1L);
    }

    private void playVideo(String videoUrl) {
        if (videoUrl == null) {
            return;
        }

        // Plays in the VideoView of the current orientation, first releasing the other one if it
        // is still playing so only one player runs.
        if (isPortraitMode) {
            if (videoPortrait == null) {
                return;
            }
            if (videoLandscape != null && videoLandscape.isPlaying()) {
                nextActionCoverLandscape.setVisibility(GONE);
                nextActionCoverPortrait.setVisibility(GONE);
                releaseVideo(videoLandscape);
            }
            prepareVideo(videoPortrait, videoUrl);
        } else {
            if (videoLandscape == null) {
                return;
            }
            if (videoPortrait != null && videoPortrait.isPlaying()) {
                nextActionCoverLandscape.setVisibility(GONE);
                nextActionCoverPortrait.setVisibility(GONE);
                releaseVideo(videoPortrait);
            }
            prepareVideo(videoLandscape, videoUrl);
        }
    }

    // 准备视频资源
    private void prepareVideo(VideoView videoView, String videoUrl) {
        if (videoView == null || videoUrl == null) {
            return;
        }

        // Stored before setup so switchToPortrait and switchToLandscape can replay it.
        this.videoUrl = videoUrl;
        videoView.setVisibility(View.VISIBLE);

        // A fresh controller that is hidden and disabled, so no playback controls appear over the
        // preview.
        mediaController = new MediaController(getContext());
        mediaController.setVisibility(GONE);
        mediaController.setEnabled(false);

        // 设置视频资源
        if (EnvironmentUtils.useNetworkUri()) {
            // EnvironmentUtils.useNetworkUri picks how the string is read: parsed as a URI, or
            // otherwise taken as a local file path.
            videoView.setVideoURI(Uri.parse(videoUrl));
        } else {
            videoView.setVideoURI(Uri.fromFile(new File(videoUrl)));
        }
        videoView.setMediaController(mediaController);
        videoView.seekTo(0);

        // 设置准备完成监听器
        videoView.setOnPreparedListener(mp -> {
            // 视频准备完成后隐藏封面
            nextActionCoverLandscape.setVisibility(GONE);
            nextActionCoverPortrait.setVisibility(GONE);

            // Once prepared, the covers are hidden and the clip starts looping.
            if (!mp.isPlaying()) {
                mp.start();
                mp.setLooping(true);
            }

            mp.setOnInfoListener((mp1, what, extra) -> {
                // The background is cleared only when the first video frame renders.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            });
        });

        // 设置错误监听器
        videoView.setOnErrorListener((mp, what, extra) -> {
            // On a playback error the covers come back in both orientations and the player is torn
            // down, as in releaseVideo but without hiding the view.
            nextActionCoverLandscape.setVisibility(VISIBLE);
            nextActionCoverPortrait.setVisibility(VISIBLE);
            videoView.stopPlayback();
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setOnInfoListener(null);
            videoView.suspend();
            return true; // 返回 true 表示错误已处理
        });
    }

    private void pauseVideo(VideoView view) {
        if (view == null) {
            return;
        }
        // Only a playing view is paused; a view that is null or already stopped is left as is.
        if (view.isPlaying()) {
            view.pause();
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Current-action mode: shows the action group instead of the rest group and hides the add-rest
     * buttons; the same cover and video steps run as in showNextAction, but no countdown follows.
     */
    public void showCurrentAction(String imgUrl, String currentAction, RecommendTipBean recommendTipBean,
                                  String nextActionDesc, int itemPos, String detailAction, String detailActionUrl) {
        this.nextActionDesc = nextActionDesc;
        isNextAction = false;
        isShowing = true;

        restGroupPortrait.setVisibility(View.GONE);
        restGroupLandscape.setVisibility(View.GONE);

        addRestTimePortrait.setVisibility(View.GONE);
        addRestTimeLandscape.setVisibility(View.GONE);


        actionGroupPortrait.setVisibility(View.VISIBLE);
        actionGroupLandscape.setVisibility(View.VISIBLE);


        nextActionNameLandscape.setText(currentAction);
        nextActionNamePortrait.setText(currentAction);
        nextActionTitlePortrait.setText(getResources().getString(R.string.course_current_action));
        nextActionTitleLandscape.setText(getResources().getString(R.string.course_current_action));
        // itemPos is shown padded with a space on each side, and updateDesc picks the message for
        // it.
        progressDescPortrait.setText(" " + itemPos + " ");
        progressDescLandscape.setText(" " + itemPos + " ");
        updateDesc(itemPos);

        if (StringUtils.isNotEmpty(imgUrl)) {
            AppImageManager.getInstance().loadImage(imgUrl, nextActionCoverPortrait,
                    DensityUtils.dp2px(313), R.drawable.sign_default, R.drawable.sign_default);
            AppImageManager.getInstance().loadImage(imgUrl, nextActionCoverLandscape,
                    DensityUtils.dp2px(313), R.drawable.sign_default, R.drawable.sign_default);
        }
        if (detailAction != null) {
            // The video address is detailActionUrl with detailAction appended; no video starts
            // when detailAction is null.
            playVideo(detailActionUrl + detailAction);
        }

        // A zero cost means startTimer returns at once after the fade, so no countdown runs.
        showAnimated(0);
    }


    /**
     * 显示休息模型
     */
    public void showNextAction(long costSecond, String imgUrl, String nextAction, RecommendTipBean recommendTipBean,
                               String nextActionDesc, int itemPos, String detailAction, String detailActionUrl) {
        // Rest mode: clears any previous timer and resets all counters and flags so state from an
        // earlier rest cannot carry over, then fills the views and fades in; costSecond becomes
        // the rest length once the fade ends.
        Timber.d("kestrel:showRestModel:" + costSecond, new Object[0]);
        cancelTimer();

        this.nextActionDesc = nextActionDesc;
        isNextAction = true;
        isShowing = true;
        musicPlaying = false;
        breakClicked = false;

        // Zeroed here because startTimer sets runTime but leaves progressTicks alone.
        runTime = 0;
        progressTicks = 0;
        lastTime = 0;

        restGroupPortrait.setVisibility(View.VISIBLE);
        restGroupLandscape.setVisibility(View.VISIBLE);

        actionGroupPortrait.setVisibility(View.GONE);
        actionGroupLandscape.setVisibility(View.GONE);

        addRestTimeLandscape.setVisibility(View.VISIBLE);
        addRestTimePortrait.setVisibility(View.VISIBLE);

        nextActionNameLandscape.setText(nextAction);
        nextActionNamePortrait.setText(nextAction);
        nextActionTitlePortrait.setText(getResources().getString(R.string.course_next_action));
        nextActionTitleLandscape.setText(getResources().getString(R.string.course_next_action));
        progressDescPortrait.setText(" " + itemPos + " ");
        progressDescLandscape.setText(" " + itemPos + " ");
        updateDesc(itemPos);

        if (StringUtils.isNotEmpty(imgUrl)) {
            AppImageManager.getInstance().loadImage(imgUrl, nextActionCoverPortrait,
                    DensityUtils.dp2px(313), R.drawable.sign_default, R.drawable.sign_default);
            AppImageManager.getInstance().loadImage(imgUrl, nextActionCoverLandscape,
                    DensityUtils.dp2px(313), R.drawable.sign_default, R.drawable.sign_default);
        }
        if (detailAction != null) {
            playVideo(detailActionUrl + detailAction);
        }

        // The countdown starts only after the fade-in ends, with costSecond seconds.
        showAnimated(costSecond);
    }

    private void updateDesc(int itemPos) {
        String desc;
        // Three bands: up to 50, 51 to 80, and above 80. For example itemPos 65 gets desc2.
        if (itemPos <= 50) {
            desc = getResources().getString(R.string.course_rest_progress_desc1);
        } else if (itemPos <= 80) {
            desc = getResources().getString(R.string.course_rest_progress_desc2);
        } else {
            desc = getResources().getString(R.string.course_rest_progress_desc3);
        }
        completeDescLandscape.setText(desc);
        completeDescPortrait.setText(desc);
    }

    private void showAnimated(long costSecond) {
        // Starts from alpha 0 and fades to 1 over 100 ms.
        setAlpha(0);
        setVisibility(VISIBLE);
        // Removes the fill-after hide animation left by hide(true), which would otherwise keep the
        // view in its hidden end state.
        clearAnimation();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0
                , 1).setDuration(100);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables the taps that hide turned off, only after the fade so taps cannot
                // land during it.
                finishCourseLayoutPortrait.setClickable(true);
                continueCourseLayoutPortrait.setClickable(true);
                restImageView.setClickable(true);

                continueLandscape.setClickable(true);
                finishCourseLayoutLandscape.setClickable(true);
                nextActionLayoutLandscape.setClickable(true);
                nextActionLayoutPortrait.setClickable(true);

                // The long is cast to int for startTimer.
                startTimer((int) costSecond);
            }
        });
        alpha.start();
    }

    /**
     * Emits a tick every period seconds after initialDelay; each tick advances progressTicks and
     * updates labels and bars, and the timer disposes itself when the rest ends.
     */
    void startCountdown(long initialDelay, long period) {
        // observeOn delivers each tick on the Android main thread, where the labels and progress
        // views are updated.
        Observable.interval(initialDelay, period, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelTimer and the end-of-rest branches can stop the interval.
                        timerDisposable = d;
                        Timber.d("kestrel:tPlayTimerMonitor resumeMonitor111 onSubscribe onSubscribe", new Object[0]);
                    }

                    @Override
                    public void onNext(Long newInterval) {
                        progressTicks += 1;

                        // Percent done. Example: runTime 30, tick 1 gives 1/30*100 ≈ 3.33, so 29
                        // is shown and the bars get 3; tick 30 gives exactly 100 and lastTime 0.
                        float v = progressTicks / (runTime * 1.0f) * 100;
                        Timber.d("kestrel:tt newInterval " + newInterval + " runTime:" + runTime + " progress:" + v, new Object[0]);
                        if (v <= 100) {
                            lastTime = runTime - progressTicks;
                            // Zero seconds left ends the rest: the audio starts, ticking stops and
                            // both bars are filled.
                            if (lastTime == 0) {
                                playRestMusic();

                                // Disposing here stops further ticks, so this branch runs once per
                                // rest.
                                timerDisposable.dispose();
                                progressViewPortrait.setProgress(100).refresh();
                                progressViewLandscape.setProgress(100).refresh();
                                Timber.d("kestrel:restOverMusic  lastTime == 0  progress:" + v, new Object[0]);
                            } else {
                                restTimePortrait.setText(lastTime + "");
                                restTimeLandscape.setText(lastTime + "");
                                Timber.d("kestrel:restOverMusic  lastTime :" + lastTime + " progress:" + v, new Object[0]);
                                // The percentage is cut to a whole number for the bars, e.g. 3.33
                                // becomes 3.
                                progressViewPortrait.setProgress((long) v).refresh();
                                progressViewLandscape.setProgress((long) v).refresh();
                            }
                        } else {
                            // Reached when the percentage exceeds 100, e.g. runTime 0 makes
                            // progressTicks / 0.0f Infinity; it ends the rest the same way as the
                            // zero branch.
                            Timber.d("kestrel:restOverMusic  progress > 100 :" + lastTime + " progress:" + v, new Object[0]);
                            lastTime = 0;
                            playRestMusic();

                            timerDisposable.dispose();
                            progressViewPortrait.setProgress(100).refresh();
                            progressViewLandscape.setProgress(100).refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 隐藏休息布局
     *
     * @param animated 是否需要动画隐藏
     */
    public void hide(boolean animated) {
        // Taps are turned off first so nothing fires while the layout fades out; showAnimated
        // turns them back on.
        continueCourseLayoutPortrait.setClickable(false);
        finishCourseLayoutPortrait.setClickable(false);
        restImageView.setClickable(false);

        continueLandscape.setClickable(false);
        finishCourseLayoutLandscape.setClickable(false);
        nextActionLayoutLandscape.setClickable(false);
        nextActionLayoutPortrait.setClickable(false);

        // The current orientation's video is paused at once and released only once the fade-out
        // ends.
        VideoView currentVideoView = isPortraitMode ? videoPortrait : videoLandscape;
        pauseVideo(currentVideoView);
        if (animated) {
            // 创建动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_anim);
            // Fill-after keeps the faded end state until showAnimated clears it.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the fade: releases the video, resets the bars, flags and counters, and
                    // hides the layout.
                    VideoView releaseVideoView = isPortraitMode ? videoPortrait : videoLandscape;
                    releaseVideo(releaseVideoView);

                    progressViewPortrait.setProgress(0).refresh();
                    progressViewLandscape.setProgress(0).refresh();
                    breakClicked = false;
                    isShowing = false;

                    // Counters are zeroed so the next rest starts from a clean count.
                    runTime = 0;
                    progressTicks = 0;
                    lastTime = 0;
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // 开始动画
            this.startAnimation(animation);
        } else {
            // Without animation only progress, flags and counters are reset; visibility and the
            // video view are left as they are.
            progressViewPortrait.setProgress(0).refresh();
            progressViewLandscape.setProgress(0).refresh();
            breakClicked = false;
            isShowing = false;

            runTime = 0;
            progressTicks = 0;
            lastTime = 0;
        }
    }

    /**
     * 设置回调函数
     */
    public void setCallbacks(Runnable finishCallback, Runnable continueCallback, Runnable nextActionCallback) {
        // Any callback may be null; onContinueClick and onFinishClick check before running theirs.
        this.finishCallback = finishCallback;
        this.continueCallback = continueCallback;
        this.nextActionCallback = nextActionCallback;
    }
}
