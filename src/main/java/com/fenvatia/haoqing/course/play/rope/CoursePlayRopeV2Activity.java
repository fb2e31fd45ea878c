package com.fenvatia.haoqing.course.play.rope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.course.play.CoursePlayActivity;
import com.fenvatia.haoqing.course.play.CoursePlayControlView;
import com.fenvatia.haoqing.course.play.CoursePlayPresenter;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.views.TrainErrorDialog;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.ScreenUtils;

import app.rope.train.DeviceCheckUtils;
import app.rope.train.RopeErrorDialogManager;

import java.util.HashMap;
import java.util.List;

import app.common2.CoursePlayListener;

import app.logging.FileLogger;

import rope.v2.RopeRouter;

import app.util7.ViewAnimationHelper;
import app.util7.FontCache;
import app.util7.StatusBarUtils;

import app.registry.ServiceRegistry;

import app.rope.device.ServiceAccessKt;
import app.rope.device.RopeDeviceApi;

import heartrate.HeartRateListener;
import heartrate.HeartRateView;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Course player for the V2 rope. Course playback callbacks come in through CoursePlayListener and
 * are forwarded to playPresenter, while rope data, heart-rate state and error dialogs come back
 * from the presenter through RopePlayView.
 */
public class CoursePlayRopeV2Activity extends CoursePlayActivity implements CoursePlayContract.RopePlayView, CoursePlayListener, HeartRateView {
    public final static String TAG = "CoursePlayRopeV2";

    public CoursePlayRopeV2Presenter playPresenter;
    public CoursePlayControlView playControlView2;

    public PAGView heartRateWarningPag;
    /**
     * When true, heart-rate UI and heart-rate animations stay hidden, and the three startHeartRate
     * methods return without doing anything.
     */
    public boolean skipMode = false;

    /**
     * Shared by all heart-rate states. It runs forever once started and stops only through
     * stopHeartRateStateCheck.
     */
    public final AnimatorSet heartBeatAnimatorSet = new AnimatorSet();
    //燃脂动画
    public AnimationDrawable heartBurnAnimation;
    //心率上报
    public HeartRateListener heartRateReporter;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context. The extra keys
     * must match what the base activity reads.
     */
    public static void startActivity(Context context, int fromType, String path, CourseInfoBean bean, int courseFromType) {
        Intent intent = new Intent(context, CoursePlayRopeV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", path);
        intent.putExtra("fromType", fromType);
        intent.putExtra("courses_model", bean);
        intent.putExtra("course_from_Type", courseFromType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        //为true时不显示心率及心率动画
        skipMode = DeviceCheckUtils.isDeviceBonded(DeviceCheckUtils.getCurrentDeviceName());

        // The presenter, its lifecycle observer and the play listener are set up before
        // super.onCreate so they already exist when the base class starts using them.
        playPresenter = new CoursePlayRopeV2Presenter(this);
        getLifecycle().addObserver(playPresenter);
        setPlayStateListener(this);
        super.onCreate(bundle);
        // Every use of playControlView2 must come after this assignment.
        playControlView2 = getBinding().coursePlayControl;

        initHeartWarningPag();
        playControlView2.getBinding().idOrientationTv.setVisibility(View.GONE);

        playControlView2.getBinding().tvRealSkipCount.setTypeface(FontCache.getRegularTypeface(this));
        playControlView2.getBinding().tvRealHeartRate.setTypeface(FontCache.getRegularTypeface(this));

        //注册心率上报
        heartRateReporter = ServiceAccessKt.getService(RopeDeviceApi.INSTANCE).createCallback(this);

        //heartbeat animation
        ValueAnimator scaleXAni = ObjectAnimator.ofFloat(playControlView2.getBinding().ivHeartLogo, "scaleX", 1.0f, 0.5f);
        scaleXAni.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAni.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator scaleYAni = ObjectAnimator.ofFloat(playControlView2.getBinding().ivHeartLogo, "scaleY", 1.0f, 0.5f);
        scaleYAni.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAni.setRepeatCount(ValueAnimator.INFINITE);
        heartBeatAnimatorSet.playTogether(scaleXAni, scaleYAni);
        heartBeatAnimatorSet.setDuration(500);

        //燃脂动画
        heartBurnAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.rope_v2_burn_course_anim);
        playControlView2.getBinding().heartBurnImg.setBackground(heartBurnAnimation);

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        heartBeatAnimatorSet.end();
        if (playPresenter != null) {
            playPresenter.onDestroy();
        }
    }

    public final void initHeartWarningPag() {
        heartRateWarningPag = playControlView2.getBinding().pagRopev2TrainHeartRateWarning;
        heartRateWarningPag.setVisibility(View.GONE);
        heartRateWarningPag.setComposition(PAGFile.Load(getAssets(), "pag/rope/pag_heart_waring_light.pag"));
        // In PAGView, 0 means the warning loops until stop() is called.
        heartRateWarningPag.setRepeatCount(0);
    }

    /**
     * Each state first clears the previous state, and only then starts the beat, because the clear
     * step ends the animator set.
     */
    @Override
    public void startHeartRateBurn() {
        if (skipMode) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>课程模式， 不显示燃脂动画");
            return;
        }

        stopHeartRateStateCheck();
        heartBeatAnimatorSet.start();

        //燃脂图标动画入场
        ViewAnimationHelper.slideInFromRightOffset(playControlView2.getBinding().ropev2CourseHeartRateBurnIcon, ScreenUtils.getScreenWidth(getContext()), null);
        //进度条进入燃脂状态
        playControlView2.getBinding().idNormalProgressView.setPressedColor(ContextCompat.getColor(this, R.color.dralerex_heart_rate_burn_progress_color));
        getBinding().idParagraphProgressView.setPressedColor(ContextCompat.getColor(this, R.color.dralerex_heart_rate_burn_progress_color));
        //燃脂条淡入出现
        if (ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn()) {
            ViewAnimationHelper.fadeInView(playControlView2.getBinding().heartBurnLayout, null);
            if (heartBurnAnimation != null) {
                heartBurnAnimation.start();
            }
        }
    }

    @Override
    public void startHeartRateWarn() {
        if (skipMode) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>课程模式， 不显示心率预警");
            return;
        }
        stopHeartRateStateCheck();
        heartBeatAnimatorSet.start();

        // The warning state swaps the heart icon, and the clear step puts back dralerex_train_heart.
        playControlView2.getBinding().ivHeartLogo.setImageResource(R.drawable.dralerex_heart_rate_warning_img);
        if (heartRateWarningPag != null) {
            heartRateWarningPag.setVisibility(View.VISIBLE);
            heartRateWarningPag.play();
        }
    }

    @Override
    public void startHeartRateNormal() {
        if (skipMode) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>课程模式， 不显示心率动画");
            return;
        }
        stopHeartRateStateCheck();
        heartBeatAnimatorSet.start();
    }

    /**
     * Resets all heart-rate state visuals to normal: burn layout, burn icon, beat, warning
     * animation and blue progress colors. It is skipped while finishing, so views are not animated
     * during teardown.
     */
    @Override
    public void stopHeartRateStateCheck() {
        if (isFinishing()) {
            return;
        }

        if (playControlView2.getBinding().heartBurnLayout.getVisibility() == View.VISIBLE) {
            // The layout is set to GONE only when the fade ends, so the fade-out stays visible.
            ViewAnimationHelper.fadeOutView(playControlView2.getBinding().heartBurnLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    playControlView2.getBinding().heartBurnLayout.setVisibility(View.GONE);
                }
            });
            if (heartBurnAnimation != null) {
                heartBurnAnimation.stop();
            }
        }
        if (playControlView2.getBinding().ropev2CourseHeartRateBurnIcon.getVisibility() == View.VISIBLE) {
            ViewAnimationHelper.fadeOutView(playControlView2.getBinding().ropev2CourseHeartRateBurnIcon, null);
            playControlView2.getBinding().ropev2CourseHeartRateBurnIcon.setVisibility(View.GONE);
        }
        // end() can leave the logo at a partial scale, so the scale is reset to 1 explicitly.
        heartBeatAnimatorSet.end();
        playControlView2.getBinding().ivHeartLogo.setImageResource(R.drawable.dralerex_train_heart);
        playControlView2.getBinding().ivHeartLogo.setScaleX(1);
        playControlView2.getBinding().ivHeartLogo.setScaleY(1);

        if (heartRateWarningPag != null) {
            heartRateWarningPag.stop();
            heartRateWarningPag.setVisibility(View.GONE);
        }

        playControlView2.getBinding().idNormalProgressView.setPressedColor(ContextCompat.getColor(this, com.fenvatia.haoqing.base.view.R.color.app_theme_blue));
        getBinding().idParagraphProgressView.setPressedColor(ContextCompat.getColor(this, com.fenvatia.haoqing.base.view.R.color.app_theme_blue));
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void saveError() {
        finish();
    }

    @Override
    public void showRecordSaveMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void saveSuccess(int courseRecordId, CourseRecordBean returnCourseRecordBean) {
        RopeRouter.openDradeFenFull(this, 1, null, courseRecordId, courseFromType, returnCourseRecordBean, false);
        finish();
    }

    @Override
    public void switchPauseOrContinue(boolean isResume) {
        // true pauses and false continues.
        if (isResume) {
            goPauseClick();
        } else {
            ropeContinueTrain();
        }
    }

    @Override
    public void updateHeartWarningRate(int warningRate) {
        // Non-positive thresholds are never passed to the reporter.
        if (warningRate > 0) {
            heartRateReporter.updateHeartWarningRate(warningRate);
        }
    }

    @Override
    public CourseRecordBean createCourseRecordBean() {
        return ((CoursePlayPresenter) presenter).createCourseRecordBean();
    }

    @Override
    public List<CourseActionBean> getActionList() {
        return ((CoursePlayPresenter) presenter).getActionList();
    }

    @Override
    public CourseActionBean getCurRopeAction() {
        return ((CoursePlayPresenter) presenter).getNextAction();
    }

    @Override
    public HashMap<Integer, Integer> getTimesMap() {
        return ((CoursePlayPresenter) presenter).getTimesMap();
    }


    @Override
    public HashMap<Integer, Integer> getMetsMap() {
        return ((CoursePlayPresenter) presenter).getMetsMap();
    }

    @Override
    public void startPlayAction(CourseActionBean courseAction) {
        FileLogger.error(TAG, "===============startPlayAction=================");
        // Falls back to 0 actions when no course info is loaded.
        playPresenter.setActionSize(courseInfo == null ? 0 : courseInfo.getActionSize());
    }

    @Override
    public void startPlayCourse() {
        FileLogger.error(TAG, "===============startPlayCourse=================");
    }

    @Override
    public void endPlayAction(CourseActionBean courseAction) {
        FileLogger.error(TAG, "===============endPlayAction=================");
        playPresenter.endPlayAction(courseAction);
    }

    @Override
    public void prePlayAction(CourseActionBean courseAction) {
        FileLogger.error(TAG, "===============prePlayAction=================" + courseAction.toString());
        playPresenter.prePlayAction();

        // The skip counter and heart rate are shown only for actions with enableRope equal to 2,
        // and skipMode hides heart rate even then.
        boolean isRope = (courseAction.getEnableRope() == 2);
        // Resets the counter shown for each new action.
        playControlView2.getBinding().tvRealSkipCount.setText("0");
        if (skipMode) {
            playControlView2.getBinding().layoutHeartRate.setVisibility(View.GONE);
        } else {
            playControlView2.getBinding().layoutHeartRate.setVisibility((isRope ? View.VISIBLE : View.GONE));
        }
        playControlView2.getBinding().layoutRopeSkipCount.setVisibility((isRope ? View.VISIBLE : View.GONE));

        // Each action starts from the normal heart-rate state.
        stopHeartRateStateCheck();
    }

    @Override
    public void pausePlayAction(CourseActionBean courseAction) {
        FileLogger.error(TAG, "===============pausePlayAction=================");
        playPresenter.pausePlayAction(courseAction);
        // A paused action drops any burn or warning visuals.
        stopHeartRateStateCheck();
    }

    @Override
    public void resumePlayAction(CourseActionBean courseAction) {
        FileLogger.error(TAG, "===============resumePlayAction=================");
        playPresenter.resumePlayAction(courseAction);
    }

    @Override
    public void endPlayCourse() {
        FileLogger.error(TAG, "===============endPlayCourse=================");
        // true marks a normal course end. Connection-error endings in showErrorDialog pass false.
        playPresenter.endTraining(true);
    }

    @Override
    public void exitPlay() {
        FileLogger.error(TAG, "===============exitPlay=================");
        playPresenter.exitPlay();
    }

    @Override
    public void restPlayAction(long restTime) {
        FileLogger.error(TAG, "===============restPlayAction=================" + restTime);
        playPresenter.restPlayAction(restTime);
    }

    @Override
    public void refreshActionRope(TrainUiBean data) {
        int skipCount = data.getCount();
        int heartRate = data.getHeartRates();
        // A heart rate of 0 or less is treated as no reading: it is shown as "--" and not
        // reported.
        if (heartRate > 0) {
            heartRateReporter.setHeartRate(heartRate);
        }

        playControlView2.getBinding().tvRealHeartRate.setText((heartRate > 0 ? String.valueOf(heartRate) : "--"));
        playControlView2.getBinding().tvRealSkipCount.setText(skipCount + "");
    }

    @Override
    public void showErrorDialog(RopeV2Enums.ErrorStatus status) {
        if (isFinishing()) {
            return;
        }
        // The dialog manager is cleared first on every click. Only a disconnect, a failed
        // reconnect or a refresh timeout ends the training. For other statuses this callback does
        // nothing more, so the course stays paused.
        TrainErrorDialog.ClickCallback callback = () -> {
            RopeErrorDialogManager.clearDialog();
            if (isFinishing() || presenter == null) return;

            if (status == RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED ||
                    status == RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL ||
                    status == RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT) {

                playPresenter.endTraining(false);
            }
        };
        // The course is paused before the dialog appears, so playback does not run on behind it.
        goPauseClick();
        RopeErrorDialogManager.showTrainErrorDialog(RopeV2Enums.TrainMode.COURSE, status, callback);
    }
}
