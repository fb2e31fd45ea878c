/*
 * Runs a course video session for a jump rope. Each playback event from the parent player (start,
 * pause, rest, resume, end, exit) is passed to a rope presenter, and the live skip count and heart
 * rate that come back are drawn on screen. Heart-rate states switch the screen between normal,
 * warning and burn visuals. Each start method first calls stopHeartRateStateCheck, which resets
 * the pulsing heart, burn overlay, Lottie view and progress colours to their defaults, and then
 * adds its own effects. The presenter and play listener are set before super.onCreate, and the
 * layout-bound fields are used only after it returns. A device error pauses playback and shows a
 * dialog whose confirmation can end the course early.
 */
package com.fenvatia.scale.ui.activity.course.play.rope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenvatia.imageselector.tool.ScreenUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.TypefaceUtil;
import com.fenvatia.scale.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.scale.dralerex.main.train.heartrate.HrSpecialModeManager;
import com.fenvatia.scale.dralerex.main.train.heartrate.HrStateListener;
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity;
import com.fenvatia.scale.dralerex.main.train.views.RopeV2ErrorDialog;
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.activity.course.play.CoursePlayActivity;
import com.fenvatia.scale.ui.activity.course.play.PlayStateListener;
import com.fenvatia.scale.ui.view.ProgressView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimController;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.util.HashMap;
import java.util.List;

import unnamed.LogUtil;
import unnamed.RopeV2ErrorDialogHelper;
import unnamed.SettingsManager;

public class CoursePlayRopeV2Activity extends CoursePlayActivity implements CoursePlayRopeV2Contract.IView, PlayStateListener, HrStateListener {
    private static final String TAG = "CoursePlayRopeV2";
    /**
     * Heart-rate and skip-count panels are shown together only for actions whose enableRope value
     * is 2 (see prePlayAction).
     */
    @BindView(R.id.layout_heart_rate)
    ConstraintLayout mHeartRateLayout;
    @BindView(R.id.tv_real_heart_rate)
    TextView mTvHeartRate;
    @BindView(R.id.iv_heart_logo)
    ImageView heartImg;
    @BindView(R.id.layout_rope_skip_count)
    ConstraintLayout mRopeCountLayout;
    @BindView(R.id.tv_real_skip_count)
    TextView mTvRopeCount;

    @BindView(R.id.id_orientation_tv)
    AppCompatImageView mIvOrientation;
    @BindView(R.id.id_video_frame_layout)
    FrameLayout mVideoFrameLayout;
    @BindView(R.id.id_normal_progress_view)
    ProgressView mPortraitActionProgress;
    @BindView(R.id.id_paragraph_progress_view)
    ProgressView videoProgressView;

    @BindView(R.id.dralerex_course_heart_rate_burn_icon)
    ImageView burnIcon;

    @BindView(R.id.heart_burn_layout)
    ConstraintLayout burnLayout;

    @BindView(R.id.heart_burn_img)
    ImageView burnImg;

    /**
     * Created in code rather than taken from the layout, and stacked over the video; it starts
     * hidden and is the surface the warning state plays on.
     */
    private CustomLottieView lottieView;
    /**
     * Built with this activity, which implements HrStateListener, and fed every positive
     * heart-rate reading from refreshActionRope.
     */
    private HrSpecialModeManager hrSpecialModeManager;
    private LottieAnimController lottieController;

    /**
     * Frame animation that is also burnImg's background; it starts only in the burn state when the
     * burn-animation setting is on, and stops when the burn overlay fades out.
     */
    private AnimationDrawable burnAnimDrawable;
    /**
     * Separate from the parent's mPresenter: this one receives playback events and ends or saves
     * the session, while mPresenter answers the data queries below.
     */
    private CoursePlayRopeV2Presenter ropePresenter;

    /**
     * Heart pulse built once in onCreate and reused by every heart-rate state; because it repeats
     * forever, only end() stops it.
     */
    private final AnimatorSet heartAnimatorSet = new AnimatorSet();

    /**
     * The -1 sizes are MATCH_PARENT and FIT_XY stretches the animation, so the view covers the
     * whole video frame; it needs mVideoFrameLayout, so it runs after super.onCreate.
     */
    private void initLottieView() {
        lottieView = new CustomLottieView(this);
        lottieView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
        lottieView.setVisibility(View.GONE);

        mVideoFrameLayout.addView(lottieView);
        lottieController = new LottieAnimController(lottieView).prepare();
    }

/**
 * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as an application context;
 * the extras carry the course code under "path", the entry type, the course bean and the source
 * type.
 */
public static void startActivity(Context context, int fromType, String courseCode, CourseInfoBean courseBean, int sourceType) {
    Intent mIntent = new Intent(context, CoursePlayRopeV2Activity.class);
    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mIntent.putExtra("path", courseCode);
    mIntent.putExtra("fromType", fromType);
    mIntent.putExtra("courses_model", courseBean);
    mIntent.putExtra("course_from_Type", sourceType);
    context.startActivity(mIntent);
}

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void closeLoading() {
        this.hideLoadDialog();
    }

    /**
     * The record bean, action list, current rope action and the two maps all come from the
     * parent's mPresenter.
     */
    @Override
    public CourseRecordBean createCourseRecordBean() {
        return this.mPresenter.createCourseRecordBean();
    }

    @Override
    public void endPlayAction(CourseActionBean actionbean) {
        LogUtil.e(TAG, "===============endPlayAction=================");
        ropePresenter.endAction(actionbean);
    }

    @Override
    public void endPlayCourse() {
        LogUtil.e(TAG, "===============endPlayCourse=================");
        // true marks a normal end of the course; the error dialog passes false instead.
        ropePresenter.endCourse(true);
    }

    @Override
    public void exitPlay() {
        LogUtil.e(TAG, "===============exitPlay=================");
        ropePresenter.exitPlay();
    }

    @Override
    public List<CourseActionBean> getActionList() {
        return this.mPresenter.getActionList();
    }

    @Override
    public CourseActionBean getCurRopeAction() {
        return this.mPresenter.getCurrentRopeAction();
    }

    @Override
    public HashMap<Integer, Integer> getMetsMap() {
        return this.mPresenter.getMetsMap();
    }

    @Override
    public HashMap<Integer, Integer> getTimesMap() {
        return this.mPresenter.getTimesMap();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering the presenter and play listener before super.onCreate means both are in
        // place for anything the parent's onCreate triggers.
        ropePresenter = new CoursePlayRopeV2Presenter(this);
        if (ropePresenter != null) {
            getLifecycle().addObserver(ropePresenter);
        }
        setPlayStateListener(this);
        super.onCreate(savedInstanceState);

        initLottieView();

        // The orientation toggle is never shown on this screen.
        mIvOrientation.setVisibility(View.GONE);
        mTvRopeCount.setTypeface(TypefaceUtil.getTypeface(this));
        mTvHeartRate.setTypeface(TypefaceUtil.getTypeface(this));
        hrSpecialModeManager = new HrSpecialModeManager(this);
        // With REVERSE and INFINITE repeat and the 500 ms set on the set below, the heart shrinks
        // from full to half size in 500 ms and grows back in the next 500 ms, on both axes at
        // once.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(heartImg, "scaleX",
                new float[]{1.0f, 0.5f});
        objectAnimatorX.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(heartImg, "scaleY",
                new float[]{1.0f, 0.5f});
        objectAnimatorY.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        heartAnimatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        heartAnimatorSet.setDuration(500);
        // 设置动画图片
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.rope_v2_burn_course_anim);
        burnImg.setBackground(drawable);
        // Kept in a field so the burn state can start it and stopHeartRateStateCheck can stop it.
        burnAnimDrawable = drawable;
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pulse repeats forever, so it is ended here rather than left running after
        // destruction.
        heartAnimatorSet.end();
        if (ropePresenter != null) {
            ropePresenter.onDestroy();
        }
    }

    @Override
    public void pausePlayAction(CourseActionBean actionbean) {
        LogUtil.e(TAG, "===============pausePlayAction=================");
        ropePresenter.pauseAction(actionbean);
        // Pausing also drops whatever heart-rate visuals were active.
        stopHeartRateStateCheck();
    }

    @Override
    public void prePlayAction(CourseActionBean actionbean) {
        LogUtil.e(TAG, "===============prePlayAction=================" + actionbean.toString());
        ropePresenter.prepareAction();
        // heart rate and skip count panels are shown only when enableRope is 2
        boolean show = actionbean.getEnableRope() == 2;
        // Each action's skip count starts from a blank 0 before any reading arrives.
        mTvRopeCount.setText("0");
        mHeartRateLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mRopeCountLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        stopHeartRateStateCheck();
    }

    /**
     * A heart rate of 0 or less counts as no reading. For example, hr 0 shows "--" and skips the
     * manager, while hr 132 updates the manager and shows "132". The count is always written as
     * received.
     */
    @Override
    public void refreshActionRope(TrainUiBean trainUiBean) {
        int count = trainUiBean.getCount();
        int hr = trainUiBean.getHeartRates();
        if (hr > 0) {
            hrSpecialModeManager.updateHeartRate(hr);
        }
        mTvHeartRate.setText(hr > 0 ? String.valueOf(hr) : "--");

        mTvRopeCount.setText(count + "");
    }

    @Override
    public void restPlayAction(long restSeconds) {
        LogUtil.e(TAG, "===============restPlayAction=================" + restSeconds);
        ropePresenter.restAction(restSeconds);
    }

    @Override
    public void resumePlayAction(CourseActionBean actionbean) {
        LogUtil.e(TAG, "===============resumePlayAction=================");
        ropePresenter.resumeAction(actionbean);
    }

    @Override
    public void saveError() {
        finish();
    }

    @Override
    public void saveSuccess(int id, CourseRecordBean courseRecordBean) {
        // Opens the record screen with the saved id and record, then closes; saveError just closes
        // without a record screen.
        RopeV2RecordActivity.start(this, null, id, 1, "", 0, courseFromType, courseRecordBean);
        finish();
    }

    @Override
    public void showErrorDialog(RopeV2Enums.ErrorStatus status) {
        if (isFinishing()) {
            return;
        }
        // Runs later, when the user confirms, so the finishing state is checked again. Only a BLE
        // disconnect, a failed reconnect or a refresh timeout ends the course, with
        // endCourse(false); any other status leaves it paused.
        RopeV2ErrorDialog.OnConfirmListener listener = () -> {
            RopeV2ErrorDialogHelper.dismissErrorDialog();
            if (isFinishing() || mPresenter == null) {
                return;
            }
            if (status == RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED
                    || status == RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL
                    || status == RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT) {
                ropePresenter.endCourse(false);
            }
        };
        // Playback is paused before the dialog appears.
        goPauseClick();
        RopeV2ErrorDialogHelper.showErrorDialog(RopeV2Enums.TrainMode.COURSE, status, listener);
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void showRecordSaveMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void startHeartRateBurn() {
        // Starts from the reset state, then pulses the heart, slides in the burn icon and turns
        // both progress bars to the burn colour. The overlay and its frame animation appear only
        // when the burn-animation setting is enabled.
        stopHeartRateStateCheck();
        heartAnimatorSet.start();
        AnimationUtil.slideIn(burnIcon, ScreenUtils.getScreenWidth(getContext()), null);
        mPortraitActionProgress.setProgressColor(ContextCompat.getColor(this, R.color.dralerex_heart_rate_burn_progress_color));
        videoProgressView.setProgressColor(ContextCompat.getColor(this, R.color.dralerex_heart_rate_burn_progress_color));
        if (SettingsManager.getInstance().getRopeV2Settings().isBurnAnimEnabled()) {
            AnimationUtil.fadeIn(burnLayout, null);
            if (burnAnimDrawable != null) {
                burnAnimDrawable.start();
            }
        }
    }

    @Override
    public void startHeartRateNormal() {
        // The normal state is just the reset state plus the pulse, with the default heart image.
        stopHeartRateStateCheck();
        heartAnimatorSet.start();
    }

    @Override
    public void startHeartRateWarn() {
        stopHeartRateStateCheck();
        heartAnimatorSet.start();
        // The warning image replaces the default heart, which stopHeartRateStateCheck restores;
        // the Lottie animation plays only once both the controller and its view exist.
        heartImg.setImageResource(R.drawable.dralerex_heart_rate_warning_img);
        if (lottieController != null && lottieView != null) {
            lottieController.play();
        }
    }

    @Override
    public void startPlayAction(CourseActionBean actionbean) {
        LogUtil.e(TAG, "===============startPlayAction=================");
        // Falls back to an action count of 0 when no course info is loaded.
        int actionsize = mCourseInfoBean == null ? 0 : mCourseInfoBean.getActionSize();
        ropePresenter.startAction(actionsize);
    }

    @Override
    public void startPlayCourse() {
        // Nothing happens at course start; the rope work begins per action in startPlayAction.
        LogUtil.e(TAG, "===============startPlayCourse=================");
    }

    @Override
    public void stopHeartRateStateCheck() {
        // Can be called whether or not a heart-rate state is active, because each overlay is
        // touched only while visible. It is skipped entirely once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (burnLayout.getVisibility() == View.VISIBLE) {
            // The burn layout is set GONE only when its fade-out ends, so the fade stays visible.
            AnimationUtil.fadeOut(burnLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    burnLayout.setVisibility(View.GONE);
                }
            });
            if (burnAnimDrawable != null) {
                burnAnimDrawable.stop();
            }
        }
        if (burnIcon.getVisibility() == View.VISIBLE) {
            AnimationUtil.fadeOut(burnIcon, null);
            burnIcon.setVisibility(View.GONE);
        }
        heartAnimatorSet.end();
        heartImg.setImageResource(R.drawable.dralerex_train_heart);
        // Scale is reset by hand so the heart returns to full size wherever the pulse was stopped.
        heartImg.setScaleX(1);
        heartImg.setScaleY(1);
        if (lottieView != null) {
            lottieView.setVisibility(View.GONE);
        }
        if (lottieController != null) {
            lottieController.stop();
        }

        // Both progress bars return to the theme blue that the burn state replaced.
        mPortraitActionProgress.setProgressColor(ContextCompat.getColor(this, R.color.app_theme_blue));
        videoProgressView.setProgressColor(ContextCompat.getColor(this, R.color.app_theme_blue));
    }

    @Override
    public void switchPauseOrContinue(boolean isContinue) {
        // true goes to goPauseClick and false to ropeContinueTrain.
        if (isContinue) {
            goPauseClick();
        } else {
            ropeContinueTrain();
        }
    }
}
