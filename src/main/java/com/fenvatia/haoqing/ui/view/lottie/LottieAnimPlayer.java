/*
 * Wraps one CustomLottieView and drives it through chained calls. A play* method picks an enum
 * entry and, for some entries, an image folder, scale type or view scale. A show* method then
 * makes the view visible and registers a shared listener that starts playback once the composition
 * has loaded. The reset, hide and clear methods cancel playback and remove that listener and the
 * animator listeners, so a later show does not start a stale one. Nearly every method first calls
 * isViewReady and does nothing beyond logging when the view is null. Fades go through
 * ViewAnimationHelper, and their follow-up work runs in its listener callbacks.
 */
package com.fenvatia.haoqing.ui.view.lottie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import app.date.DensityUtils;

import app.logging.FileLogger;

import app.util7.ViewAnimationHelper;

import appcontext.AppContextHolder;

/**
 * Lottie 动画播放控制
 */

public class LottieAnimPlayer {
    private final CustomLottieView view;
    private final String tag = this.getClass().getSimpleName();
    /**
     * One shared instance, so resetAnimation and clearAndHide can remove by identity what each
     * show* method added. The lambda goes through getView(this) because a field initializer's
     * lambda may not read the blank final field view by its simple name before the constructor
     * assigns it.
     */
    private final LottieOnCompositionLoadedListener playOnLoaded =
            (LottieComposition composition) -> getView(this).playAnimation();

    public LottieAnimPlayer(@NonNull CustomLottieView lottie) {
        this.view = lottie;
        // 设置默认值
        view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_ROOT);
        // Lets Lottie reuse a parsed composition when the same asset is loaded again.
        view.setCacheComposition(true);
    }

    /**
     * 重置动画，回到默认状态
     */
    public LottieAnimPlayer resetAnimation() {
        // Leaves visibility, progress, scale settings and the source untouched. Composition
        // listeners other than playOnLoaded, such as those added through addCompositionListener,
        // stay attached.
        if (isViewReady()) {
            view.cancelAnimation();
            view.removeLottieOnCompositionLoadedListener(playOnLoaded);
            view.removeAllAnimatorListeners();
        }
        return this;
    }

    /**
     * 动画 view 重置为初始位置进度，不改变其它状态
     */
    public void resetToStart() {
        if (isViewReady()) {
            // Cancels first so that a running animator does not move the progress again after it
            // is set to 0, the first frame.
            view.cancelAnimation();
            view.setProgress(0.f);
        }
    }


    public final boolean isViewReady() {
        if (view == null) {
            FileLogger.error(tag, "view 为空");
            return false;
        }
        return true;
    }

    /**
     * 判断是否 在播放动画
     */
    public boolean isPlaying() {
        // A null view reports false, the same as a stopped animation.
        if (isViewReady()) {
            return view.isAnimating();
        }
        return false;
    }

    /**
     * 添加动画资源加载完成的监听
     */
    public LottieAnimPlayer addCompositionListener(LottieOnCompositionLoadedListener compositionListener) {
        if (isViewReady()) {
            view.addLottieOnCompositionLoadedListener(compositionListener);
        }
        return this;
    }

    /**
     * 显示并在资源加载完成后播放
     */
    public LottieAnimPlayer showAnimation() {
        if (isViewReady()) {
            // Playback begins only in the load callback, so a source must also be set, through a
            // play* method or loadUrl, before anything plays.
            view.setVisibility(View.VISIBLE);
            view.addLottieOnCompositionLoadedListener(playOnLoaded);
        }
        return this;
    }


    /**
     * 铺满显示并在资源加载完成后播放
     */
    public void showFullScreen() {
        if (isViewReady()) {
            view.setVisibility(View.VISIBLE);
            // Both dimensions become MATCH_PARENT and the padding is cleared, so FIT_XY stretches
            // the composition over the parent's full bounds without keeping its aspect ratio.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setPadding(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY); // 填充整个区域
            view.addLottieOnCompositionLoadedListener(playOnLoaded);
        }
    }

    /**
     * 按屏幕宽度占比设置 view 尺寸，居中显示并 进行缩放
     * fraction 为屏幕宽度 占比，比如 0.827
     *
     * @param fraction 宽度占比，多少倍缩放
     */
    public void showScaled(float fraction) {
        if (isViewReady()) {
            view.setVisibility(View.VISIBLE);
            // Example: a screen width of 1080 and a fraction of 0.827 give Math.round(893.16) =
            // 893 for both width and height, a square that matches the square sizes the enum
            // requires. The animation width only gates the resize and never enters the result.
            int screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
            int animWidth = view.getAnimWidth();
            if (screenWidth > 0 && animWidth > 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = Math.round(screenWidth * fraction);
                layoutParams.width = Math.round(screenWidth * fraction);
                view.setLayoutParams(layoutParams);
                // 设置缩放
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // FIT_CENTER scales the composition to the resized view; Lottie no longer has setScale.
            }
            // Added whether or not the resize happened, so an unset source or an unknown screen
            // width still lets the animation play at its current layout.
            view.addLottieOnCompositionLoadedListener(playOnLoaded);
        }
    }

    /**
     * 淡出后重置动画，并按需隐藏
     */
    public void hideAnimation(boolean resetSource) {
        if (isViewReady()) {
            // A visible view fades out first and is reset in the fade's end callback. A view that
            // is not visible is reset at once, with no fade.
            if (view.getVisibility() == View.VISIBLE) {
                ViewAnimationHelper.fadeOutView(view, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // resetAnimation also removes every animator listener, including those a
                        // caller added through addAnimatorListener.
                        resetAnimation();
                        if (resetSource) {
                            // When resetSource is false, the view keeps its VISIBLE state after
                            // the fade.
                            getView(LottieAnimPlayer.this).setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                resetAnimation();
                if (resetSource) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A static accessor used by the playOnLoaded lambda and the anonymous callbacks to reach the
     * player's view. It does not check for null.
     */
    public static CustomLottieView getView(LottieAnimPlayer player) {
        return player.view;
    }


    /**
     * 添加动画监听
     */
    public LottieAnimPlayer addAnimatorListener(Animator.AnimatorListener animatorListener) {
        // Null listeners are silently ignored.
        if (isViewReady() && animatorListener != null) {
            view.addAnimatorListener(animatorListener);
        }
        return this;
    }

    public LottieAnimPlayer addAnimationEndListener(Animator.AnimatorListener animationEndListener) {
        // Registers the listener exactly as addAnimatorListener does. It is not filtered to end
        // events, and it receives every callback it overrides.
        if (isViewReady() && animationEndListener != null) {
            view.addAnimatorListener(animationEndListener);
        }
        return this;
    }

    public LottieAnimPlayer loadUrl(String url, String cacheKey) {
        // The URL is logged before the ready and format checks, so rejected URLs also appear in
        // the log.
        FileLogger.debug(tag, "设置 url ： " + url + " cache： " + cacheKey);
        // A URL that Patterns.WEB_URL does not match is ignored, and the previous source stays on
        // the view.
        if (isViewReady() && Patterns.WEB_URL.matcher(url).matches()) {
            view.setAnimationFromUrl(url, cacheKey);
        }
        return this;
    }

    /***
     * 设置无限循环播放
     */
    public LottieAnimPlayer setRepeatForever() {
        if (isViewReady()) {
            // RESTART replays each loop from the first frame instead of running backwards.
            view.setRepeatMode(ValueAnimator.RESTART);
            view.setRepeatCount(ValueAnimator.INFINITE);
        }
        return this;
    }

    /**
     * 设置播放速度
     */
    public LottieAnimPlayer setSpeed(float speed) {
        if (isViewReady()) {
            // In Lottie, a negative speed plays the animation in reverse.
            view.setSpeed(speed);
        }
        return this;
    }

    /**
     * 显示动画
     */
    public void showAnimated() {
        if (isViewReady()) {
            // An already visible view skips the fade. Otherwise showAnimation runs when the fade
            // starts, so loading and playback overlap the fade-in.
            if (view.getVisibility() == View.VISIBLE) {
                showAnimation();
            } else {
                ViewAnimationHelper.fadeInView(view, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        showAnimation();
                    }
                });
            }
        }
    }

    /**
     * 淡出隐藏并恢复透明度
     */
    public LottieAnimPlayer hideAndReset() {
        if (isViewReady()) {
            // Unlike hideAnimation, this fades regardless of the current visibility and neither
            // cancels playback nor removes listeners.
            ViewAnimationHelper.fadeOutView(view, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    getView(LottieAnimPlayer.this).setVisibility(View.GONE);
                    // Alpha is restored after the view becomes GONE, so a later show does not
                    // leave it transparent.
                    getView(LottieAnimPlayer.this).setAlpha(1.f);
                }
            });
        }
        return this;
    }

    /**
     * 清除当前的动画并 设置为不显示
     */
    public LottieAnimPlayer clearAndHide() {
        if (isViewReady()) {
            // Does the same cleanup as resetAnimation, then hides the view at once without a fade.
            view.cancelAnimation();
            view.removeAllAnimatorListeners();
            view.removeLottieOnCompositionLoadedListener(playOnLoaded);
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 锻炼排名动画
     */
    public LottieAnimPlayer playExerciseRank() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_EXERCISE_RANK);
            // Shifts the view down by 2dp in pixels. The translation stays on the view for any
            // animation set later.
            view.setTranslationY(DensityUtils.dpToPx(AppContextHolder.getContext(), 2.0f));
        }
        // Called outside the guard, but it makes its own isViewReady check.
        setRepeatForever();
        return this;
    }

    /**
     * 搜索设备蓝牙动画
     */
    public LottieAnimPlayer playSearchDevice() {
        if (isViewReady()) {
            // Like the other play* methods, this only sets the source; in this class, playback
            // starts from the load listener that a show* method adds.
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_SEARCH_DEVICE);
        }
        return this;
    }

    /**
     * 蓝牙扫描动画
     */
    public LottieAnimPlayer playPhoneSearchBleWave() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_PHONE_SEARCH_BLE_WAVE);
        }
        return this;
    }

    /**
     * 体重目标页  设置目标
     */
    public LottieAnimPlayer showVelroNoHomeSet() {
        if (isViewReady()) {
            // The folder change persists, so a later play* call that sets no folder, such as
            // playHabitClock, resolves images from this subfolder rather than IMAGES_ROOT.
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TARGET);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_WEIGHT_TARGET_HOME_SET);
        }
        return this;
    }

    /**
     * 体重目标页  首页动画
     */
    public LottieAnimPlayer playTargetHomeScaleMan() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TARGET_HOME);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_TARGET_HOME_SCALE_MAN_WAVE);
            // FIT_XY stays on the view after this animation is replaced, unless a later call such
            // as showScaled changes it.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The 1.5 composition scale is gone from Lottie; FIT_XY fills the view either way.
        }
        return this;
    }

    /**
     * 体重目标完成动画
     */
    public LottieAnimPlayer playVelroNoCompleted() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_WEIGHT_TARGET_COMPLETED);
        }
        return this;
    }

    /**
     * 勋章首页  不停的闪
     */
    public LottieAnimPlayer playMedalMainLight() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_MEDAL);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_MEDAL_MAIN_LIGHT);
            // Stretches the view unevenly, 1.1 wide and 1.35 tall. These view scales are not reset
            // by any method here.
            view.setScaleX(1.1f);
            view.setScaleY(1.35f);
        }
        setRepeatForever();
        return this;
    }

    /**
     * 播放勋章获得动画
     */
    public LottieAnimPlayer playMedalGet() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_MEDAL);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_MEDAL_GET);
            // The 1.2 composition scale is gone from Lottie; the view fits the composition.
        }
        return this;
    }

    /**
     * 启动广告： 手指动画
     */
    public LottieAnimPlayer playLauncherAdvFinger() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_LAUNCHER_ADV_FINGER);
            // The 1.2 composition scale is gone from Lottie; the view fits the composition.
            // Only the repeat count is set. The repeat mode stays as it was, unlike
            // setRepeatForever.
            view.setRepeatCount(ValueAnimator.INFINITE);
        }
        return this;
    }

    /**
     * 计划完成 chapter1
     */
    public LottieAnimPlayer playPlanDayCompleteStep1() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_PLAN_DAY_COMPLETE_STEP1);
        }
        return this;
    }

    /**
     * 计划完成-chapter2
     */
    public LottieAnimPlayer playPlanDayCompleteStep2() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_PLAN_DAY_COMPLETE_STEP2);
        }
        return this;
    }

    /**
     * 计划完成-chapter3
     */
    public LottieAnimPlayer playPlanDayCompleteStep3() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_PLAN_DAY_COMPLETE_STEP3);
            // The 1.3 composition scale is gone from Lottie; the view fits the composition.
        }
        return this;
    }

    /**
     * 课程反馈：一般般动画
     */
    public LottieAnimPlayer playTrainFeedbackCommon() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TRAIN_FEEDBACK);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_TRAIN_FEEDBACK_COMMON);
        }
        return this;
    }

    /**
     * 课程反馈：太难 动画
     */
    public LottieAnimPlayer playTrainFeedbackHard() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TRAIN_FEEDBACK);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_TRAIN_FEEDBACK_HARD);
        }
        return this;
    }

    /**
     * 课程反馈：简单 动画
     */
    public LottieAnimPlayer playTrainFeedbackSimple() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TRAIN_FEEDBACK);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_TRAIN_FEEDBACK_SIMPLE);
        }
        return this;
    }

    /**
     * 课程 结束视图
     */
    public LottieAnimPlayer playCourseComplete() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_TRAIN_COMPLETE);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_COURSE_COMPLETE);
        }
        return this;
    }

    /**
     * 习惯钟表
     */
    public LottieAnimPlayer playHabitClock() {
        if (isViewReady()) {
            // No folder is set here, so any images resolve from whichever folder an earlier call
            // on this view left in place.
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_HABIT_CLOCK);
        }
        return this;
    }

    /**
     * 播放鲜花洒落
     */
    public LottieAnimPlayer playHabitPunchStrewFlowers() {
        if (isViewReady()) {
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_HABIT_PUNCH_STREW_FLOWERS);
        }
        return this;
    }



    /**
     * 播放默认运行动画
     */
    public LottieAnimPlayer playFasciaNormalRunning() {
        if (isViewReady()) {
            // The three fascia animations share one image folder.
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_FASCIA);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_FASCIA_NORMAL_RUNNING);
        }
        return this;
    }

    /**
     * 待开启状态
     */
    public LottieAnimPlayer playFasciaHotStandbyOpen() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_FASCIA);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_FASCIA_HOT_STANDBY_OPEN);
        }
        return this;
    }

    /**
     * 运转状态
     */
    public LottieAnimPlayer playFasciaHotRunningOpen() {
        if (isViewReady()) {
            view.setImageAssetsFolder(LottieAnimSourceFactory.IMAGES_FASCIA);
            view.setCustomAnimation(LottieAnimSourceFactory.LottieAnim.ANIM_FASCIA_HOT_RUNNING_OPEN);
        }
        return this;
    }


}
