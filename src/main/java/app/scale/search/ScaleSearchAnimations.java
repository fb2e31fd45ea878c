/*
 * Static helpers that move a ScaleSearchActivity between its scan and bind screens by toggling the
 * activity's public view fields and chaining animations. They cover search to bind success, search
 * to bind failure, bind success to Wi-Fi setup, and Wi-Fi setup to completion, plus adding and
 * removing a weighing overlay. Each transition starts the next animation from an earlier one's end
 * callback and clears finished animations there. In showBindResult and showSetWifiAnim, the click
 * listener is attached only after earlier animations end. No state is kept here; everything lives
 * on the activity.
 */
package app.scale.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;
import com.fenvatia.haoqing.ui.view.main.WeighingLayout;

import app.util7.ViewAnimationHelper;

import display.DensityUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.logging.FileLogger;

/**
 * 秤扫描、绑定过程使用到的动画效果
 */
public class ScaleSearchAnimations {

    /**
     * Hides the setup, failure and title panels and shows search. It then fades search out into
     * the bind-success panel. The work is posted to the main handler rather than run inline.
     */
    public static void startSearchAnim(@NonNull ScaleSearchActivity activity) {
        ActivityStack.getInstance().post(() -> {
            activity.setWifiTipsLayout.setVisibility(View.GONE);
            activity.bindFailLayout.setVisibility(View.GONE);
            activity.titleLayout.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.VISIBLE);

            activity.showBindHelp(false);
            // When the fade-out ends, the search panel is removed and the success panel is shown;
            // bindFinishText and bindFinishButton get identical slide calls except for the third
            // argument (500 vs 1000).
            ViewAnimationHelper.fadeOutView(activity.searchLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    activity.searchLayout.setVisibility(View.GONE);
                    activity.searchLayout.clearAnimation();
                    activity.bindSuccessLayout.setVisibility(View.VISIBLE);
                    ViewAnimationHelper.slideUpInFade(activity.bindFinishText, 500, 500, null);
                    ViewAnimationHelper.fadeInView(activity.bindFinishImage, null);
                    ViewAnimationHelper.slideUpInFade(activity.bindFinishButton, 500, 1000, null);
                    // Only the scale image's fade-in carries a listener, so all four views have
                    // their animations cleared when that one ends, regardless of the other three.
                    ViewAnimationHelper.fadeInView(activity.bindFinishScaleImage, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            activity.bindFinishText.clearAnimation();
                            activity.bindFinishImage.clearAnimation();
                            activity.bindFinishButton.clearAnimation();
                            activity.bindFinishScaleImage.clearAnimation();
                        }
                    });
                }
            });
        });
    }

    /**
     * 搜索秤绑定结果
     */
    public static void showBindResult(@NonNull ScaleSearchActivity activity, String tipsContent, View.OnClickListener onClickListener) {
        activity.bindSuccessLayout.setVisibility(View.GONE);
        // weighingLayout exists only between showWeighing and the delayed removal in
        // dismissWeighing, hence the null check.
        if (activity.weighingLayout != null) {
            activity.weighingLayout.dismissWeighing(true);
        }
        // BindAnimationListener takes over when the alpha-out ends: it shows tipsContent as the
        // failure text and attaches onClickListener to the retry button only at the end of its
        // chain.
        ViewAnimationHelper.playAlphaOut(activity.searchLayout, new BindAnimationListener(activity, tipsContent, onClickListener));
    }

    public static void showSetWifiAnim(@NonNull ScaleSearchActivity activity, View.OnClickListener onClickListener) {
        // The steps are built in reverse order, so each can be started from the previous one's
        // listener: text and image slide out, then the scale image moves, then this fade runs. One
        // instance is shared by the tips layout and the jump button, and fill-after keeps both
        // opaque after the 500 ms fade.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1F);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both views are made visible as the fade from alpha 0 begins.
                activity.setWifiTipsLayout.setVisibility(View.VISIBLE);
                activity.jumpButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.setWifiTipsLayout.clearAnimation();
                activity.jumpButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Moves the scale image from y offset 0 to dpToPx(80), that is 80dp downward; fill-after
        // holds it in the lowered position.
        Animation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, DensityUtil.dpToPx(80.0F));
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.bindFinishText.clearAnimation();
                activity.bindFinishImage.clearAnimation();
                activity.bindFinishButton.clearAnimation();
                // The tips and the jump button fade in only after the scale image has finished
                // moving.
                activity.setWifiTipsLayout.startAnimation(alphaAnimation);
                activity.jumpButton.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The text's slide-down has no listener, so the next step waits on the image's slide-up,
        // not on the text.
        ViewAnimationHelper.playSlideDownFade(activity.bindFinishText, null);
        ViewAnimationHelper.playSlideUpFade(activity.bindFinishImage, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                activity.bindFinishImage.setVisibility(View.GONE);
                activity.bindFinishText.setVisibility(View.GONE);
                // The finish button is relabelled with the set-Wi-Fi string, and it receives
                // onClickListener only once the image animation has ended.
                activity.bindFinishButton.setText(activity.getString(R.string.scale_set_wifi));
                activity.bindFinishScaleImage.startAnimation(translateAnimation);
                activity.bindFinishButton.setOnClickListener(onClickListener);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void showCompleteAnim(@androidx.annotation.NonNull ScaleSearchActivity activity, View.OnClickListener onClickListener) {
        // The label and listener change right away, without waiting for any animation; the Wi-Fi
        // prompt is then faded out.
        activity.bindFinishButton.setText(activity.getString(com.fenvatia.haoqing.base.view.R.string.complete));
        activity.bindFinishButton.setOnClickListener(onClickListener);
        ViewAnimationHelper.fadeOutView(activity.jumpButton, null);
        // The jump button's fade-out has no listener; only the tips layout's fade-out continues
        // the chain.
        ViewAnimationHelper.fadeOutView(activity.setWifiTipsLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                activity.jumpButton.clearAnimation();
                activity.setWifiTipsLayout.clearAnimation();
                ViewAnimationHelper.fadeInView(activity.setWifiSuccessLayout, null);
                // dpToPx converts the 160 and 80 dp values to pixels for the screen density before
                // they reach the bounce helper along with 0F and 1F.
                ViewAnimationHelper.bounceScaleTranslateIn(activity.bindFinishImage, 0F, 1F, DensityUtil.dpToPx(160.0F), DensityUtil.dpToPx(80.0F), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // These clears happen when the bounce starts, not when it ends.
                        activity.setWifiSuccessLayout.clearAnimation();
                        activity.bindFinishImage.clearAnimation();
                    }
                });
            }
        });
    }

    public static void onReset(@androidx.annotation.NonNull ScaleSearchActivity activity) {
    }

    public static void dismissWeighing(@NonNull ScaleSearchActivity activity) {
        if (activity.weighingLayout != null) {
            // The overlay is dismissed with its flag set to true. 500 ms later it is removed from
            // the window's decor view and the field is nulled, so the next showWeighing builds a
            // new one.
            activity.weighingLayout.dismissWeighing(true);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        ((ViewGroup) activity.getWindow().getDecorView()).removeView(activity.weighingLayout);
                        activity.weighingLayout = null;
                    }
                }
            }, 500L);
        }
    }

    public static void showWeighing(@NonNull ScaleSearchActivity activity, float bodyWeight) {
        // Created once and reused. It is added straight onto the window's decor view so it sits
        // over the whole activity, and it starts with GONE visibility.
        if (activity.weighingLayout == null) {
            try {
                activity.weighingLayout = new WeighingLayout(activity);
                ((ViewGroup) activity.getWindow().getDecorView()).addView(activity.weighingLayout);
                activity.weighingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                // Failure is only logged under the activity's tag; the message means an exception
                // while adding the weighing page.
                FileLogger.error(activity.getTag(), "添加称重页面异常 ：" + e.getMessage());
            }
        }
        activity.showBindHelp(false);
        activity.weighingLayout.showBmiResult(bodyWeight, "", false);
    }

}
