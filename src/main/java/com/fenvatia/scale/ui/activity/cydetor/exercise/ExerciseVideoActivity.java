/*
 * Plays a guided exercise video course full screen and overlays rest, pause and exit controls on
 * top of it. The launcher passes the course beans, a file path and flags as intent extras. The
 * activity hands them to ExerciseVideoPresenter through the ExerciseVideoView getters, while
 * PlayerManager's singleton drives the actual playback. The presenter and player call back into
 * the view methods (boutNumber, playProgress, restPause, disconnectPause) to update counters,
 * progress bars and the shared rest/pause overlay. The playStatus field coordinates rests, manual
 * pauses and continues so that a pause requested during a rest is deferred until the rest
 * countdown finishes.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import app.common2.BackgroundMusicPlayer;
import com.fenvatia.scale.ui.activity.cydetor.player.PlayerManager;
import com.fenvatia.scale.ui.activity.cydetor.player.FenvatiaPlayerModel;
import com.fenvatia.scale.ui.activity.cydetor.setting.CoursesVolumeActivity;
import com.fenvatia.scale.ui.activity.cydetor.view.NumberView;
import com.fenvatia.haoqing.ui.activity.cydetor.view.VideoPreViewModel;
import com.fenvatia.scale.ui.activity.cydetor.view.YesNoWindow;
import com.fenvatia.haoqing.ui.activity.cydetor.view.VideoPreviewWindow;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 健身房训练展示
 */
public class ExerciseVideoActivity extends BaseMVPActivity<BasePresenter2> implements ExerciseVideoView, View.OnClickListener {
    /**
     * Intent extra keys written by startActivity and read back in initData; the completion flag
     * uses the literal key "isComplete" in both places instead of a constant.
     */
    private static final String PATH_EXTRA = "path";
    private static final String FROM_TYPE_EXTRA = "fromType";
    private static final String COURSES_MODEL_EXTRA = "courses_model";
    private static final String COURSES_DETAIL_MODEL_EXTRA = "courses_detail_model";
    private static final String EVERYDAY_COURSE_EXTRA = "everyday_course";
    private static final String TRAIN_NAME_EXTRA = "train_name";

    /**
     * Values of playStatus: NORMAL is playing, PAUSE is a manual pause, RESET is a running rest
     * countdown, and RESET_PAUSE is a rest during which a pause was requested, to be applied when
     * the countdown ends.
     */
    public final static int STATUS_NORMAL = 1;//初始状态
    public final static int STATUS_PAUSE = 2;
    public final static int STATUS_RESET = 3;
    public final static int STATUS_RESET_PAUSE = 4;
    /**
     * REQUEST_CODE is sent to the volume screen; onActivityResult resumes only when that screen
     * answers with RESULT_CODE.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;

    private int playStatus = STATUS_NORMAL;

    /**
     * Timer for the current rest countdown; it is disposed when the user skips the rest or the
     * activity is destroyed, so later ticks do not touch released views.
     */
    private DisposableObserver<Long> restObserver;

    @BindView(R.id.id_video_parent_layout)
    LinearLayout mVideoParentLayout;

    @BindView(R.id.id_video_layout)
    LinearLayout mFenvatiaPlayerLinearLayout;

    @BindView(R.id.id_number_view)
    NumberView mNumberView;//数字开始界面

    @BindView(R.id.id_paragraph_progress_view)
    ProgressView mParagraphProgressView;//段progressView

    @BindView(R.id.id_round_progress_view)
    ProgressView mRoundProgressView;//轮progressView

    @BindView(R.id.id_reset_pause_layout)
    LinearLayout mPauseLayout;

    @BindView(R.id.id_rest_layout)
    FrameLayout mRestLayout;//休息布局

    @BindView(R.id.id_rest_progress_view)
    ProgressView mRestProgressView;//休息progressView

    @BindView(R.id.id_rest_tv)
    AppCompatTextView mRestTv;

    @BindView(R.id.id_rest_view)
    SimpleDraweeView mRestIv;//休息

    @BindView(R.id.id_continue_iv)
    AppCompatImageView mContinueIv;//休息继续

    @BindView(R.id.id_exit_iv)
    AppCompatImageView mExitIv;//退出

    @BindView(R.id.id_black_view)
    View mBlackView;

    @BindView(R.id.id_courses_next_action_iv)
    ImageDraweeView mNextActionIv;//下一动作图

    @BindView(R.id.id_courses_next_action_name_tv)
    AppCompatTextView mNextActionNameTv;//下一动作名称

    @BindView(R.id.id_action_name_tv)
    AppCompatTextView mActionTv;

    @BindView(R.id.id_normal_progress_view)
    ProgressView mNormalProgressView;

    @BindView(R.id.id_change_video_layout)
    FrameLayout mVerticalProgressLayout;

    @BindView(R.id.id_horizontal_action_name_tv)
    AppCompatTextView mHorizontalActionTv;

    @BindView(R.id.id_vertical_bout_tv)
    AppCompatTextView mVerticalBoutTv;

    @BindView(R.id.id_horizontal_bout_tv)
    AppCompatTextView mHorizontalBoutTv;

    @BindView(R.id.id_time_tv)
    AppCompatTextView mTimeTv;

    /**
     * The two seconds labels are used one at a time: mSecTv1 in portrait and mSecTv2 in landscape,
     * and both are hidden during rests.
     */
    @BindView(R.id.id_sec_tv2)
    AppCompatTextView mSecTv2;

    @BindView(R.id.id_sec_tv1)
    AppCompatTextView mSecTv1;

    @BindView(R.id.id_center_left_iv)
    AppCompatImageView mCenterLeftIv;

    @BindView(R.id.id_center_right_iv)
    AppCompatImageView mCenterRightIv;

    @BindView(R.id.id_orientation_tv)
    AppCompatImageView mOrientationIv;

    @BindView(R.id.id_sound_tv)
    AppCompatImageView mSoundIv;

    @BindView(R.id.id_video_pause_iv)
    AppCompatImageView mPauseIv;


    @BindView(R.id.id_video_frame_layout)
    FrameLayout mVideoFrameLayout;//视频画面高度layout


    /**
     * Popup created in initData and refilled by showPreviewWindow with the next action's video.
     */
    private VideoPreviewWindow videoPreviewWindow = null;
    private YesNoWindow yesNoWindow = null;

    private ExerciseVideoPresenter presenter = null;

    private Unbinder unbinder = null;

    /**
     * Starts true and is flipped by the orientation button and the back key, then re-synced from
     * the real orientation in onConfigurationChanged.
     */
    private boolean isPortrait = true;
    private CourseDetailBean courseDetailBean = null;
    private CourseEveryDayBean everyDayCourse = null;
    private CourseBean courseBean = null;
    private String coursesFilePath = null;
    /**
     * Read from the "isComplete" extra and exposed through isComplete().
     */
    private boolean completed;
    /**
     * Launch type; the value 2 makes initData skip the everyday course and course bean extras,
     * leaving them null.
     */
    private int fromType;
    private String trainName;

    public static void startActivity(Context context, int fromType, String path, CourseBean
            courseBean, CourseDetailBean courseDetailBean, CourseEveryDayBean everyDayCourse, boolean completed, String trainName) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen; the
        // beans travel as Serializable extras and are cast back in initData.
        Intent intent = new Intent(context, ExerciseVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PATH_EXTRA, path);
        intent.putExtra(FROM_TYPE_EXTRA, fromType);
        intent.putExtra(COURSES_MODEL_EXTRA, courseBean);
        intent.putExtra(COURSES_DETAIL_MODEL_EXTRA, courseDetailBean);
        intent.putExtra(EVERYDAY_COURSE_EXTRA, everyDayCourse);
        intent.putExtra("isComplete", completed);
        intent.putExtra(TRAIN_NAME_EXTRA, trainName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this and the fullscreen flag
        // come before super.onCreate; binding follows it so the bound views exist before initData
        // uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_video;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // The concrete presenter is also kept in a field because the activity calls methods the
        // base presenter type does not have, such as initData, startTimer, stopTimer and
        // leaveExercise.
        presenter = new ExerciseVideoPresenter(this, this);
        return presenter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initData() {
        yesNoWindow = new YesNoWindow(this);
        videoPreviewWindow = new VideoPreviewWindow(this);
        mTimeTv.setTypeface(FontUtils.getTypeface(this));
        mVerticalBoutTv.setTypeface(FontUtils.getTypeface(this));
        mHorizontalBoutTv.setTypeface(FontUtils.getTypeface(this));
        // The rest overlay starts fully transparent and gone; onClick treats alpha 0 as "overlay
        // not shown" and ignores its buttons.
        mRestLayout.setAlpha(0);
        mRestLayout.setVisibility(View.GONE);
        mRestIv.setVisibility(View.GONE);
        mNumberView.setVisibility(View.GONE);
        if (isPortrait) {//竖屏
            showVerticalLayout();
        } else {//横屏
            showHorizontalLayout();
        }

        // Extras are read before presenter.initData so that the getters the presenter can reach
        // through this view already return them.
        fromType = getIntent().getIntExtra(FROM_TYPE_EXTRA, 0);
        trainName = getIntent().getStringExtra(TRAIN_NAME_EXTRA);
        if (fromType != 2) {
            everyDayCourse = (CourseEveryDayBean) getIntent().getSerializableExtra(EVERYDAY_COURSE_EXTRA);
            courseBean = (CourseBean) getIntent().getSerializableExtra(COURSES_MODEL_EXTRA);
        }
        courseDetailBean = (CourseDetailBean) getIntent().getSerializableExtra(COURSES_DETAIL_MODEL_EXTRA);
        coursesFilePath = getIntent().getStringExtra(PATH_EXTRA);
        completed = getIntent().getBooleanExtra("isComplete", false);
        presenter.initData();

        // Index 0 of a count of 1 starts with the left arrow hidden and the right arrow shown, and
        // it also seeds currentIndex and totalCount for toggleControlButton.
        changeCurrentScrollTvStatus(0, 1);
        initEvent();
        measureVideoFrame();
    }

    private void initEvent() {
        mBlackView.setVisibility(View.VISIBLE);
        // The black cover stays until the player layout has a real width; the listener then
        // removes itself so that playback starts only once, and the cover is faded out.
        mFenvatiaPlayerLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mFenvatiaPlayerLinearLayout.getWidth() > 0) {
                    mFenvatiaPlayerLinearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    hideBlackView();
                    PlayerManager.getInstance().startPlay();
                }
            }
        });
    }

    /**
     * Portrait shows the flat progress bar, the vertical bout counter and the vertical progress
     * block; showHorizontalLayout shows exactly the opposite set.
     */
    private void showVerticalLayout() {
        mNormalProgressView.setVisibility(View.VISIBLE);
        mRoundProgressView.setVisibility(View.GONE);
        mVerticalBoutTv.setVisibility(View.VISIBLE);
        mHorizontalBoutTv.setVisibility(View.GONE);
        mVerticalProgressLayout.setVisibility(View.VISIBLE);
        mHorizontalActionTv.setVisibility(View.GONE);
    }

    private void showHorizontalLayout() {
        mNormalProgressView.setVisibility(View.GONE);
        mRoundProgressView.setVisibility(View.VISIBLE);
        mVerticalBoutTv.setVisibility(View.GONE);
        mHorizontalBoutTv.setVisibility(View.VISIBLE);
        mVerticalProgressLayout.setVisibility(View.GONE);
        mHorizontalActionTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void actionNumber(int actionNumber, int currentAction, boolean isRest, int videoStatus) {
        // Acts only during a rest that is in the paused state; it writes "current/total", so
        // action 3 of 8 shows "3/8" in both counters and hides the seconds labels.
        if (isRest && videoStatus == STATUS_PAUSE) {
            mSecTv2.setVisibility(View.GONE);
            mSecTv1.setVisibility(View.GONE);
            String boutNumber = String.valueOf(currentAction) + "/" + String.valueOf(actionNumber);
            mHorizontalBoutTv.setText(boutNumber);
            mVerticalBoutTv.setText(boutNumber);
        }
    }

    @Override
    public void boutNumber(int boutNumber, int currentBout, boolean isRest, int status) {
        // Fields are null once ButterKnife has unbound them in onDestroy, so late callbacks from
        // the presenter return here.
        if (mSecTv2 == null || mSecTv1 == null || mHorizontalBoutTv == null || mVerticalBoutTv == null) {
            return;
        }
        // Outside a rest, the seconds label matching the orientation is shown. During a rest that
        // is not paused, both labels are hidden. During a paused rest nothing is changed, which
        // leaves the text set by actionNumber in place.
        if (!isRest) {
            if (isPortrait) {
                mSecTv2.setVisibility(View.GONE);
                mSecTv1.setVisibility(View.VISIBLE);
            } else {
                mSecTv1.setVisibility(View.GONE);
                mSecTv2.setVisibility(View.VISIBLE);
            }
            String boutText = String.valueOf(currentBout) + "/" + String.valueOf(boutNumber);
            mHorizontalBoutTv.setText(boutText);
            mVerticalBoutTv.setText(boutText);
        } else if (status != STATUS_PAUSE) {
            mSecTv2.setVisibility(View.GONE);
            mSecTv1.setVisibility(View.GONE);
            String boutText = String.valueOf(currentBout) + "/" + String.valueOf(boutNumber);
            mHorizontalBoutTv.setText(boutText);
            mVerticalBoutTv.setText(boutText);
        }
    }

    @Override
    public void playProgress(long playProgress, long progress) {
        if (mNormalProgressView == null) {
            return;
        }
        mNormalProgressView.setMaxValue(playProgress).setProgressValue(progress).refresh();
        if (mRoundProgressView == null) {
            return;
        }
        mRoundProgressView.setMaxValue(playProgress).setProgressValue(progress).refresh();
    }

    @Override
    public void restPause(long restTime, FenvatiaPlayerModel model) {
        // A rest length of zero skips the rest overlay entirely and moves straight to the next
        // video.
        if (restTime == 0) {
            PlayerManager.getInstance().playNext(false);
            return;
        }
        // STATUS_RESET marks a running rest; manualPause during this state only records
        // RESET_PAUSE, and manualContinue is ignored.
        playStatus = STATUS_RESET;
        showPreviewWindow(model);
        // Works in milliseconds: a restTime of 10 gives allTime 10000.
        final long allTime = restTime * 1000;
        PlayerManager.getInstance().pause();  //暂停播放
        PlayerManager.getInstance().setRestStatus(1);
        restObserver = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                if (mRestProgressView == null) {
                    return;
                }
                // Each tick is 100 ms; for example, with allTime 10000, value 35 gives current
                // 3500, a displayed 7 seconds (10 - 3) and a remaining progress of 6500. Value 100
                // reaches 10000 and ends the rest.
                long current = value * 100;
                long currentSecond = allTime / 1000 - (current / 1000);
                // At the end of the rest, a pause that was deferred during the rest is now applied
                // through manualPause (the state is no longer RESET, so it takes effect);
                // otherwise the state returns to NORMAL.
                if (current == allTime) {
                    PlayerManager.getInstance().setRestStatus(2);
                    mRestProgressView.setProgressValue(0).refresh();
                    if (playStatus == STATUS_RESET_PAUSE) {
                        manualPause();
                    } else if (playStatus == STATUS_RESET) {
                        playStatus = STATUS_NORMAL;
                    }
                } else {
                    mRestProgressView.setMaxValue(allTime).setProgressValue(allTime - current).setValueText(String.valueOf(currentSecond)).refresh();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Observable.interval first emits 0 after one period, so value n arrives at (n+1)*100 ms.
        // The take window of allTime plus 200 ms leaves room for the tick where current equals
        // allTime.
        Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).take(allTime + 200,
                TimeUnit.MILLISECONDS).subscribe(restObserver);

        mNextActionIv.setImageUrlResized(model.getCoursesImgUrl(), DensityUtils.dip2px(60.0F));
        mNextActionNameTv.setText(model.getName());

        mRestLayout.setAlpha(1);
        mRestLayout.setVisibility(View.VISIBLE);
        mRestLayout.clearAnimation();
        // The overlay buttons become clickable only when the 500 ms fade-in ends; the null check
        // covers an animation ending after unbind.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRestLayout, "alpha", 0, 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRestLayout == null) {
                    return;
                }
                mContinueIv.setClickable(true);
                mExitIv.setClickable(true);
                mRestIv.setClickable(true);
            }
        });
        alphaAnimator.start();

        // In rest mode, the continue, exit and skip controls plus the countdown are shown, and the
        // manual pause block is hidden.
        mContinueIv.setVisibility(View.VISIBLE);
        mExitIv.setVisibility(View.VISIBLE);
        mRestIv.setVisibility(View.VISIBLE);

        mPauseLayout.setVisibility(View.GONE);
        mRestProgressView.setVisibility(View.VISIBLE);
        mRestTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void disconnectPause(FenvatiaPlayerModel model) {
        PlayerManager.getInstance().pause();  //暂停播放
        if (model != null) {
            mNextActionIv.setImageUrlResized(model.getCoursesImgUrl(), DensityUtils.dip2px(60.0F));
            mNextActionNameTv.setText(model.getName());
        }
        mRestLayout.setAlpha(1);
        mRestLayout.setVisibility(View.VISIBLE);
        mRestLayout.clearAnimation();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRestLayout, "alpha", 0, 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRestLayout == null) {
                    return;
                }
                mContinueIv.setClickable(true);
                mExitIv.setClickable(true);
                mRestIv.setClickable(true);
            }
        });
        alphaAnimator.start();

        mContinueIv.setVisibility(View.GONE);
        mExitIv.setVisibility(View.GONE);
        mRestIv.setVisibility(View.GONE);

        mPauseLayout.setVisibility(View.GONE);
        mRestProgressView.setVisibility(View.GONE);
        mRestTv.setVisibility(View.GONE);
    }

    @Override
    public void changeCurrentScrollTvStatus(int index, int allCount) {
        // The index and count are stored so toggleControlButton can restore the arrows. With a
        // count of 5: index 0 shows only the right arrow, index 2 shows both, and index 4 shows
        // only the left one. An index outside 0 to count-1 matches no branch and leaves the arrows
        // unchanged.
        currentIndex = index;
        totalCount = allCount;
        if (index > 0 && (index + 1) < allCount) {
            mCenterLeftIv.setVisibility(View.VISIBLE);
            mCenterRightIv.setVisibility(View.VISIBLE);
        } else if (index == 0) {
            mCenterLeftIv.setVisibility(View.GONE);
            mCenterRightIv.setVisibility(View.VISIBLE);
        } else if ((index + 1) == allCount) {
            mCenterLeftIv.setVisibility(View.VISIBLE);
            mCenterRightIv.setVisibility(View.GONE);
        }
    }

    @Override
    public AppCompatTextView getActionNameTv() {
        return mActionTv;
    }

    @Override
    public AppCompatTextView getHorizontalActionTv() {
        return mHorizontalActionTv;
    }

    @Override
    public SimpleDraweeView getRestView() {
        return mRestIv;
    }

    @Override
    public AppCompatImageView getContinueView() {
        return mContinueIv;
    }

    @Override
    public AppCompatImageView getExitView() {
        return mExitIv;
    }

    @Override
    public AppCompatTextView getTimeTv() {
        return mTimeTv;
    }

    @Override
    public LinearLayout getVideoParentLayout() {
        return mVideoParentLayout;
    }

    @Override
    public LinearLayout getFenvatiaPlayerLinearLayout() {
        return mFenvatiaPlayerLinearLayout;
    }

    @Override
    public NumberView getNumberView() {
        return mNumberView;
    }

    @Override
    public ProgressView getParagraphProgressView() {
        return mParagraphProgressView;
    }

    @Override
    public CourseDetailBean getCourseDetailBean() {
        return courseDetailBean;
    }

    @Override
    public CourseEveryDayBean getCourseEveryDayBean() {
        return everyDayCourse;
    }

    @Override
    public CourseBean getCourseBean() {
        return courseBean;
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public CourseDetailBean getCoursesExerciseModel() {
        return courseDetailBean;
    }

    @Override
    public String getCurrentCoursesFilePath() {
        return coursesFilePath;
    }

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public String getTrainName() {
        return trainName;
    }

    @Override
    public FrameLayout getRestLayout() {
        return mRestLayout;
    }

    @Override
    public VideoPreviewWindow getVideoPreviewWindow() {
        return videoPreviewWindow;
    }

    @Override
    public YesNoWindow getYesNoWindow() {
        return yesNoWindow;
    }

    @Override
    public void finishNowActivity() {
        finish();
    }

    @Override
    public View getBlackView() {
        return mBlackView;
    }

    @Override
    public void showLoadDialog() {
        showLoadDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        BackgroundMusicPlayer.pause();
        PlayerManager.getInstance().onPause();
        manualPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BackgroundMusicPlayer.resume();
        PlayerManager.getInstance().onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handled here without recreating the activity: the video frame is re-measured
        // and isPortrait is taken from the actual configuration. An orientation that is neither
        // landscape nor portrait keeps the previous value.
        measureVideoFrame();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 当前为横屏
            isPortrait = false;
            showHorizontalLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 当前为竖屏
            showVerticalLayout();
            isPortrait = true;
        }

        // The seconds label is swapped to match the orientation, as in boutNumber.
        if (isPortrait) {
            mSecTv2.setVisibility(View.GONE);
            mSecTv1.setVisibility(View.VISIBLE);
        } else {
            mSecTv1.setVisibility(View.GONE);
            mSecTv2.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 测量视频播放布局的高度
     */
    private void measureVideoFrame() {
        // Measuring with UNSPECIFIED for both width and height lets the frame compute its own
        // desired size, without a parent constraint.
        mVideoFrameLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @OnClick({2131297684, 2131297606, 2131297609, 2131297715, 2131297759, 2131297706, 2131297640, 2131297617,
            2131297703, 2131297630, 2131297758, 2131297757})
    @Override
    public void onClick(View view) {
        // Buttons on the rest overlay first check its alpha, so taps are ignored while it is
        // transparent, including during the first frames of the fade-in started by manualPause.
        switch (view.getId()) {
            case R.id.id_continue_iv:
                if (mRestLayout.getAlpha() <= 0) {
                    return;
                }
                manualContinue();
                break;
            case R.id.id_rest_view:
                if (mRestLayout.getAlpha() <= 0) {
                    return;
                }
                // Skipping is refused during a manual pause; otherwise the countdown is cancelled,
                // the overlay fades out and the next video starts at once.
                if (playStatus == STATUS_PAUSE) {
                    return;
                }
                if (restObserver != null) {
                    restObserver.dispose();
                }
                playStatus = STATUS_NORMAL;
                mContinueIv.setClickable(false);
                mExitIv.setClickable(false);
                mRestIv.setClickable(false);
                Animation anim = AnimationUtils.loadAnimation(ExerciseVideoActivity.this, R.anim.hide_anim);
                anim.setFillAfter(true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRestIv.setVisibility(View.GONE);
                        mContinueIv.setVisibility(View.GONE);
                        mExitIv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mRestLayout.startAnimation(anim);
                PlayerManager.getInstance().playNext(false);
                break;
            case R.id.id_exit_iv:
                if (mRestLayout.getAlpha() <= 0) {
                    return;
                }
                showExitConfirm();
                break;
            case R.id.id_orientation_tv:
                // Only the four listed requested orientations are mapped, each to the opposite
                // axis: for example, PORTRAIT becomes REVERSE_LANDSCAPE and LANDSCAPE becomes
                // REVERSE_PORTRAIT. Any other requested value leaves the request unchanged, while
                // isPortrait still flips.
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
                break;
            case R.id.id_courses_next_action_iv:
                if (mRestLayout.getAlpha() <= 0) {
                    return;
                }
                // The preview window is oriented to match the screen before it is shown.
                videoPreviewWindow.setVertical(isPortrait);
                videoPreviewWindow.show();
                break;
            case R.id.id_round_progress_view:
            case R.id.id_video_pause_iv:
                manualPause();
                break;
            case R.id.id_sound_tv:
                // The current volume is sent to the volume screen and the training timer is
                // stopped; onActivityResult restarts it when the screen returns RESULT_CODE.
                CoursesVolumeActivity.startActivityForResult(this, PlayerManager.getInstance().getVolume(), REQUEST_CODE);
                presenter.stopTimer();
                break;
            case R.id.id_center_left_iv:
                PlayerManager.getInstance().playPrevious();
                break;
            case R.id.id_center_right_iv:
                PlayerManager.getInstance().playNext(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void manualContinue() {
        // Continuing is blocked while a rest countdown runs, whether or not a pause was deferred;
        // the rest ends through its own timer or through the skip button.
        if (playStatus == STATUS_RESET || playStatus == STATUS_RESET_PAUSE) {
            return;
        }
        playStatus = STATUS_NORMAL;
        // Buttons are made unclickable first so that repeated taps during the fade-out have no
        // effect; the fill-after animation keeps the overlay hidden after it ends.
        mContinueIv.setClickable(false);
        mExitIv.setClickable(false);
        mRestIv.setClickable(false);
        Animation anim = AnimationUtils.loadAnimation(ExerciseVideoActivity.this, R.anim.hide_anim);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRestIv.setVisibility(View.GONE);
                mContinueIv.setVisibility(View.GONE);
                mExitIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRestLayout.startAnimation(anim);
        presenter.startTimer();//启动计时器
        PlayerManager.getInstance().resumePlay(false);
    }

    @Override
    public void manualPause() {
        // During a rest the pause is only recorded as RESET_PAUSE; the rest timer applies it when
        // the countdown reaches the end.
        if (playStatus == STATUS_RESET) {
            playStatus = STATUS_RESET_PAUSE;
            return;
        }
        playStatus = STATUS_PAUSE;
        FenvatiaPlayerModel nextModel = PlayerManager.getInstance().getNextModel();
        if (PlayerManager.getInstance().getNextModel() != null) {
            showPreviewWindow(nextModel);
            mNextActionIv.setImageUrlResized(nextModel.getCoursesImgUrl(), DensityUtils.dip2px(60.0F));
            mNextActionNameTv.setText(nextModel.getName());
        }
        // The overlay restarts from alpha 0 and fades in over 100 ms. The player and the timer
        // stop immediately, while the buttons become clickable only when the fade ends.
        mRestLayout.setAlpha(0);
        mRestLayout.setVisibility(View.VISIBLE);
        mRestLayout.clearAnimation();
        PlayerManager.getInstance().pause();
        presenter.stopTimer();//关闭计时器
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRestLayout, "alpha", 0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRestLayout == null) {
                    return;
                }
                mContinueIv.setClickable(true);
                mExitIv.setClickable(true);
                mRestIv.setClickable(true);
            }
        });
        alphaAnimator.start();

        mContinueIv.setVisibility(View.VISIBLE);
        mExitIv.setVisibility(View.VISIBLE);
        mRestIv.setVisibility(View.VISIBLE);

        // In pause mode the pause block is shown instead of the rest countdown, and the number
        // countdown view is hidden.
        mPauseLayout.setVisibility(View.VISIBLE);
        mRestProgressView.setVisibility(View.GONE);
        mRestTv.setVisibility(View.GONE);
        mNumberView.setVisibility(View.GONE);
    }

    @Override
    public int getPlayStatus() {
        return playStatus;
    }

    @Override
    public boolean isDestroy() {
        return isDestroyed();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: it first closes an open preview, then returns landscape to
        // portrait, and only in portrait asks whether to quit.
        if (getVideoPreviewWindow().isShowing()) {
            getVideoPreviewWindow().dismiss();
            return;
        }
        if (!isPortrait) {
            isPortrait = true;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            showExitConfirm();
        }
    }

    /**
     * 显示退出弹窗
     */
    private void showExitConfirm() {
        if (presenter == null) {
            return;
        }

        // The window is recreated if it is missing. The click listener is replaced on each call,
        // so only the latest handler runs.
        if (getYesNoWindow() == null) {
            yesNoWindow = new YesNoWindow(this);
        }
        String title = getString(R.string.video_over_title_confirm);
        getYesNoWindow().setTitle(title).setTitleSize(14).setLeftText(getString(R.string.video_over_exercise)).setRightText(getString(R.string.video_continue)).showWindow();
        getYesNoWindow().setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The left button ends the training through the presenter, and the right
                    // button just closes the dialog and keeps the current state.
                    case R.id.id_left_tv:
                        getYesNoWindow().dismissWindow();
                        mRestLayout.setVisibility(View.GONE);
                        presenter.leaveExercise(false);
                        mRestLayout.setVisibility(View.GONE);
                        break;
                    case R.id.id_right_tv:
                        getYesNoWindow().dismissWindow();
                        break;
                }
            }
        });
    }

    /**
     * 展示视频预览
     */
    private void showPreviewWindow(FenvatiaPlayerModel next) {
        // Fills the preview window with a single entry built from the given model's id, name and
        // web path; next must be non-null because it is dereferenced directly.
        List<VideoPreViewModel> data = new ArrayList<>();
        VideoPreViewModel previewModel = new VideoPreViewModel();
        previewModel.setId(next.getPlayerId());
        previewModel.setName(next.getName());
        previewModel.setUrl(next.getPlayerHttpPath());
        data.add(previewModel);
        getVideoPreviewWindow().setList(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the volume screen with RESULT_CODE restarts the timer, applies the
        // new volume and resumes playback; any other result leaves the activity paused.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            presenter.startTimer();
            PlayerManager.getInstance().updateVolume();
            manualContinue();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the view fields that the callback null checks test, and disposing the
        // rest timer stops its ticks from running after destruction.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
        if (restObserver != null) {
            restObserver.dispose();
        }
    }

    /**
     * The last index and count passed to changeCurrentScrollTvStatus, kept so that the arrows can
     * be restored when the controls are shown again.
     */
    private int currentIndex;
    private int totalCount;

    public void hideBlackView() {
        // The black cover fades out over the one-second animation and is set to GONE at the end;
        // fill-after keeps it invisible until then.
        Animation anim = AnimationUtils.loadAnimation(ExerciseVideoActivity.this, R.anim.hide_anim_one_second);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBlackView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        anim.setFillAfter(true);
        mBlackView.startAnimation(anim);
    }

    @Override
    public void toggleControlButton() {
        if (mOrientationIv == null) {
            return;
        }
        // The orientation icon's visibility serves as the current shown/hidden state. Showing the
        // controls restores the arrows from the saved index and count, and hiding them hides both
        // arrows together with the orientation and sound icons.
        int vis = mOrientationIv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        if(vis == View.VISIBLE) {
            changeCurrentScrollTvStatus(currentIndex, totalCount);
        } else {
            mCenterLeftIv.setVisibility(View.GONE);
            mCenterRightIv.setVisibility(View.GONE);
        }
        mOrientationIv.setVisibility(vis);
        mSoundIv.setVisibility(vis);
    }
}
