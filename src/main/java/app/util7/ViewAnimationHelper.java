/*
 * Static helpers that play enter, exit and emphasis animations on a single view, using two Android
 * systems. Most use view.animate(), which changes the real translation, scale and alpha, starts on
 * its own on the next frame, and leaves the view at the end values. The others use legacy
 * Animation objects, which only transform drawing; they need fillAfter to hold the last frame,
 * while layout and touch area stay where they were. Each view has one property animator, and its
 * listener and interpolator carry over into later animate() calls. So methods that set no
 * interpolator inherit the last one used on that view.
 */
package app.util7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;

public class ViewAnimationHelper {

    /**
     * 放大并渐入动画 <br>
     *
     * 1. view 的 X 方向将从 startScale 放大到 endScale<br>
     * 2. 同时执行从透明到不透明渐变<br>
     * 3. 配置线性补间器<br>
     *
     * @param view view
     */
    public static void fadeScaleInLinear(@NonNull View view, float startScale, float endScale, long duration, AnimatorListenerAdapter listener) {
        // Alpha is set to zero before the view is shown, so no opaque frame appears. Only scaleX
        // changes while scaleY stays as it was, and alpha and scale finish together on a linear
        // curve.
        view.setAlpha(0f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setScaleX(startScale);
        view
                .animate()
                .scaleX(endScale)
                .setDuration(duration)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new LinearInterpolator());
    }

    /**
     * 翻牌 Y 轴
     *
     * @param view 执行动画的 view
     */
    public static void flipCardY(final View view) {
        if (view == null) {
            return;
        }
        // Two 250 ms halves. Turning from 0 to 90 degrees leaves the view edge-on; it then jumps
        // to -90 and turns back to 0, so it appears to spin through its back.
        view.setRotationY(0f);
        view.animate()
                .rotationY(90f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setRotationY(-90f);
                        // Clearing the listener is required because the animator keeps it. Without
                        // the null, this second run would end in the same callback and restart the
                        // flip endlessly.
                        view.animate().rotationY(0f).setDuration(250).setListener(null).start();
                    }
                })
                .start();
    }

    /**
     * 从 2 倍大小缩放到原图并平移进入动画
     * @param view ..
     * @param listener ..
     */
    public static void scaleDownTranslateIn(@NonNull View view, AnimatorListenerAdapter listener) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // Starts at twice its size, 300 px left and 200 px down. The By calls add -200 and +300 to
        // those start values, so the view lands at zero offset.
        view.setScaleX(2f);
        view.setScaleY(2f);
        view.setTranslationY(200f);
        view.setTranslationX(-300f);

        // No interpolator is set here, so this run inherits whatever interpolator the view's
        // animator used last.
        view
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationYBy(-200f)
                .translationXBy(300f)
                .setDuration(300)
                .setListener(listener);
    }

    /**
     * X 轴平移动画
     */
    public void shakeHorizontal(float start, float end, View view) {
        // An instance method, unlike the rest, so it needs an object to call it on. Offsets are
        // pixels from the view's position; there is no fillAfter, so the view snaps back after
        // 1500 ms.
        TranslateAnimation trans = new TranslateAnimation(start, end, 0f, 0f);
        trans.setDuration(1500);
        trans.setStartOffset(0);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(trans);
    }

    /**
     * 播放位移透明动画，将通过 view.getContext() 自动获取上下文并加载动画。
     * <br>
     * 动画结束停留在这里(fillAfter = true)。<br>
     */
    public static void playSlideDownFade(@NonNull View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.slide_down_50_alpha_down);
        // fillAfter only holds the drawn frame. The view's real position and alpha are unchanged,
        // so it still receives touches where it was laid out.
        animation.setFillAfter(true);
        if (null != listener) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    /**
     * 播放位移透明动画，将通过 view.getContext() 自动获取上下文并加载动画。
     * <br>
     * 动画结束停留在这里(fillAfter = true)。<br>
     */
    public static void playSlideUpFade(@NonNull View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.slide_up_50_alpha_down);
        // Same hold-the-last-frame rule as playSlideDownFade; a null listener just skips attaching
        // one.
        animation.setFillAfter(true);
        if (null != listener) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    /**
     * Y 轴从 startY 移动到 targetY 的移动减速动画
     */
    public static void slideYDecelerate(@NonNull View view, float startY, float targetY, AnimatorListenerAdapter listener) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // startY and targetY are absolute translations in pixels from the layout position, not
        // relative moves.
        view.setTranslationY(startY);
        view
                .animate()
                .setDuration(500)
                .translationY(targetY)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 透明度从 1 渐变到 0。
     */
    public static void fadeOutView(@NonNull View view, Animator.AnimatorListener animatorListener) {
        // Resetting alpha to 1 and showing the view makes the fade visible even if the view was
        // hidden. It ends at alpha 0 but still VISIBLE, so hiding it is left to the listener.
        view.setAlpha(1f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view
                .animate()
                .setDuration(500)
                .alpha(0f)
                .setListener(animatorListener);
    }

    /**
     * 渐出动画。<br>
     * 动画结束停留在这里(fillAfter = true)。<br>
     */
    public static void playAlphaOut(@NonNull View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.alpha_anim_out);
        // Only the last frame is held; once the animation is cleared, the view draws at its own
        // alpha again.
        animation.setFillAfter(true);
        if (null != listener) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    /**
     * 透明度从 0 渐变到 1。
     */
    public static void fadeInView(@NonNull View view, Animator.AnimatorListener animatorListener) {
        // Mirror of fadeOutView: alpha is set to zero before the view is shown, so no opaque frame
        // appears before the fade starts.
        view.setAlpha(0f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view
                .animate()
                .setDuration(500)
                .alpha(1f)
                .setListener(animatorListener);
    }

    /**
     * 渐入动画。<br>
     * 动画结束停留在这里(fillAfter = true)。<br>
     */
    public static void playAlphaIn(@NonNull View view, Animation.AnimationListener listener) {
        //开启动画前释放布局
        view.setVisibility(View.VISIBLE);
        // The view is shown before the animation starts. Its real alpha is not touched, so once
        // the animation is cleared it draws at that alpha.
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.alpha_anim_in);
        animation.setFillAfter(true);
        if (null != listener) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    /**
     * 关闭弹出框动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideOutDown(View view, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        // Moves Y from 0 to 100% of the view's own height, so a 400 px tall view slides 400 px
        // down in 250 ms. Without fillAfter, it snaps back at the end unless the listener hides
        // it.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(250);
        view.startAnimation(animation);
        // Attaching the listener after startAnimation still works, because the animation begins on
        // the next draw.
        animation.setAnimationListener(listener);
    }

    /**
     * 脉冲动画
     * @param view 执行动画的 view
     */
    public static void pulseView(View view){
        if(view == null){
            return;
        }
        // Four evenly spaced keyframes over 1000 ms, about 333 ms apart. Scale grows from 0 to 1.2
        // and then settles at 1, while alpha rises, holds, and falls to 0.
        PropertyValuesHolder property_00 = PropertyValuesHolder.ofFloat("scaleX", 0f,1.2f, 1f,1f);
        PropertyValuesHolder property_01 = PropertyValuesHolder.ofFloat("scaleY", 0f,1.2f, 1f,1f);
        PropertyValuesHolder property_02 = PropertyValuesHolder.ofFloat("alpha", 0f,1f, 1f,0f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, property_00, property_01, property_02);
        animator.setDuration(1000);
        // ObjectAnimator sets real properties, so the view is left at alpha 0 and looks invisible
        // until alpha is reset.
        animator.start();
    }

    /**
     * 向下移动动画 + 透明动画. 从上面出现。
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideDownInFromTop(View view, int y, int duration, AnimatorListenerAdapter listener){
        if(view != null){
            view.setAlpha(0f);
            // A positive y starts the view above its place. It moves down to zero offset while
            // fading in, using the caller's duration.
            view.setTranslationY(-y);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            view.animate().translationY(0).alpha(1).setDuration(duration).setListener(listener);
        }
    }

    /**
     * 向上移动动画 + 透明动画, 使用自定义偏移量。从下面弹出来。
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideInWithOffset(View view, AnimatorListenerAdapter listener, int up){
        if(view != null){
            view.setAlpha(0f);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // A positive up starts the view below its place, since translationY grows downward; it
            // rises to zero offset in 210 ms.
            view.setTranslationY(up);
            view.animate().translationY(0).alpha(1).setDuration(210).setListener(listener);
        }
    }

    /**
     * 向下移动动画 + 透明动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void fadeSlideOutDown(View view, AnimatorListenerAdapter listener, int down){
        if(view != null){
            // No start values are reset. It runs from the current translation and alpha, and
            // leaves the view VISIBLE at alpha 0.
            view.animate().translationY(down).alpha(0).setDuration(210).setListener(listener);
        }
    }

    /**
     * 向上移动动画 + 透明动画。从下面弹出来。
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideUpInFade(View view, int y, int duration, AnimatorListenerAdapter listener){
        if(view != null){
            view.setAlpha(0f);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // Same as slideInWithOffset but with a duration chosen by the caller; a positive y
            // starts below.
            view.setTranslationY(y);
            view.animate().translationY(0).setDuration(duration).alpha(1).setListener(listener);
        }
    }

    /**
     * 向上移动动画 + 透明动画。从下面弹出来。
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideUpInDefault(View view, AnimatorListenerAdapter listener, int y){
        if(view != null){
            view.setAlpha(0f);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // Fixed 210 ms variant of slideUpInFade.
            view.setTranslationY(y);
            view.animate().translationY(0).setDuration(210).alpha(1).setListener(listener);
        }
    }

    /**
     * 向上移动动画 + 透明动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void fadeSlideOutUp(View view, AnimatorListenerAdapter listener, int up){
        if(view != null){
            // Negated so that a positive up moves the view upward; like fadeSlideOutDown, it
            // starts from the current values.
            view.animate().translationY(-up).alpha(0).setDuration(210).setListener(listener);
        }
    }

    /**
     * 从左边滑到正中，带透明动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideInFromLeft(@NonNull View view, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        // 500 is pixels, not dp, so the physical distance travelled is shorter on denser screens.
        view.setTranslationX(-500);
        view
                .animate()
                .setDuration(300)
                .translationX(0)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 从正中向左边滑出，带透明动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void fadeSlideOutLeft(@NonNull View view, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // translationX is not reset, so the view slides from wherever it currently sits to 500 px
        // left.
        view.setAlpha(1f);
        view
                .animate()
                .setDuration(300)
                .translationX(-500)
                .alpha(0f)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 从中间向左滑出
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideOutLeft(@NonNull View view, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // Alpha is not touched, so the view stays opaque at -500 px; the listener decides what
        // happens next.
        view
                .animate()
                .setDuration(300)
                .translationX(-500)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 从底部向上滑入动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideUpAnim(View view, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        // Mirror of slideOutDown: Y runs from 100% of the view's own height to 0, so the view
        // rises into place from one height below.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.ABSOLUTE, 0);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(listener);
    }

    /**
     * 从右往左渐入动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideInFromRight(@NonNull View view, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        // Starts 500 px to the right and slides left into place over 500 ms.
        view.setTranslationX(500);
        view
                .animate()
                .setDuration(500)
                .translationX(0)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 从右往左渐入动画,并且可以动态控制X的宽度
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void slideInFromRightOffset(@NonNull View view, int x, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        // x is the start offset in pixels: positive comes from the right, negative from the left,
        // over 1000 ms.
        view.setTranslationX(x);
        view
                .animate()
                .setDuration(1000)
                .translationX(0)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 从正中向右边滑出，带透明动画
     * @param view 执行动画的 view
     * @param listener 动画监听
     */
    public static void fadeSlideOutRight(@NonNull View view, AnimatorListenerAdapter listener){
        //开启动画前释放布局
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // Like fadeSlideOutLeft but toward +500 px, starting from the current translationX.
        view.setAlpha(1f);
        view
                .animate()
                .setDuration(300)
                .translationX(500)
                .alpha(0f)
                .setListener(listener)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 先缩小再回复原样。<br>
     * 缩小动画结束后延迟 300ms 播放回复动画，结束后清除动画。<br>
     * @param target v
     */
    public static void pulseTwoStep(@NonNull View target) {
        Context context = target.getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_down_alpha40);
        animation.setInterpolator(new AccelerateInterpolator());
        // fillAfter keeps the shrunken frame during the 300 ms gap before the second animation, so
        // the view does not jump back to full size in between.
        animation.setFillAfter(true);
        Animation.AnimationListener animationListener_01 = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation_01) {
                // The restore animation is loaded afresh at each end, so repeated calls do not
                // share animation state.
                Animation animation_02 = AnimationUtils
                        .loadAnimation(context, R.anim.scale_up_alpha);
                animation_02.setFillAfter(true);
                animation_02.setInterpolator(new AccelerateDecelerateInterpolator());
                Animation.AnimationListener animationListener_02 = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation_02) {
                        // Clearing drops the held frame, so the view draws untransformed again
                        // instead of staying frozen at the last frame.
                        target.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                animation_02.setAnimationListener(animationListener_02);
                int delayMillis_01 = 300;
                // The delay counts from the end of the shrink, so the total run is the shrink time
                // plus 300 ms plus the restore time.
                target.postDelayed(() -> target.startAnimation(animation_02), delayMillis_01);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animation.setAnimationListener(animationListener_01);
        target.startAnimation(animation);
    }

    /**
     * 放大进入动画，开始前隐藏 view。<br>
     * 动画结束停留在这里(fillAfter = true)。<br>
     */
    public static void scaleFromZeroIn(@NonNull View view, Animation.AnimationListener listener) {
        //开启动画前隐藏布局
        view.setVisibility(View.INVISIBLE);
        // The view is left INVISIBLE here; making it visible again is up to the listener.
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.scale_fromx0_fromy100);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * 缩放出现动画，动画开始时显示 view。<br>
     */
    public static void scaleFromYZeroIn(@NonNull View view) {
        //开启动画前隐藏布局
        view.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils
                .loadAnimation(view.getContext(), R.anim.scale_fromx50_fromy0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Showing the view only when the first frame starts avoids one frame at full size
                // before the scale begins.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 回弹缩放 + 透明
     *
     * @param view        v
     * @param startScale  开始比例
     * @param endScale    结束比例
     * @param listener    动画监听
     */
    public static void overshootScaleIn(@NonNull View view, float startScale, float endScale, AnimatorListenerAdapter listener) {
        view.setAlpha(0f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        // OvershootInterpolator runs past endScale and settles back. With start 0.5 and end 1, the
        // view briefly grows beyond full size.
        view.setScaleX(startScale);
        view.setScaleY(startScale);
        view
                .animate()
                .scaleX(endScale)
                .scaleY(endScale)
                .setDuration(500)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new OvershootInterpolator());
    }

    /**
     * Y 方向弹跳移动缩放动画。<br>
     * 包含可见性控制，无需额外设置可见性。<br>
     */
    public static void bounceScaleTranslateIn(@NonNull View view, float startScale, float endScale, float fromY, float toY, AnimatorListenerAdapter listener) {
        view.setAlpha(0f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setScaleX(startScale);
        view.setScaleY(startScale);
        // One BounceInterpolator drives every property, so alpha dips and recovers with the
        // bounces too, not only the Y move.
        view.setTranslationY(fromY);
        view.animate()
                .scaleX(endScale)
                .scaleY(endScale)
                .translationY(toY)
                .setDuration(800)
                .alpha(1f)
                .setListener(listener)
                .setInterpolator(new BounceInterpolator());
    }

    /**
     * 缩小到 0 的动画，可见性可在 listener 中控制。
     * @param view          v
     * @param listener      listener
     */
    public static void scaleOutFade(@NonNull View view, AnimatorListenerAdapter listener) {
        view.setAlpha(1f);
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
        // Ends at scale 0 and alpha 0 while still VISIBLE. Callers that show the view again must
        // reset scale and alpha, as the enter helpers here do.
        view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .alpha(0f)
                .setListener(listener);
    }

    /**
     * view 从原比例放大到 1.2 倍并渐变到透明度 0.1，然后再还原到原比例和不透明。
     *
     * @param view          v
     * @param listener      listener
     */
    public static void pulseScaleFade(@NonNull View view, AnimatorListenerAdapter listener) {

        // Resets to scale 1 and alpha 1 first, so the pulse starts from the normal state even if
        // an earlier animation left it elsewhere.
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(1f);
        view
                .animate()
                // 缩放
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(300)
                // 透明
                .alpha(0.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Setting the phase-one end values again pins the start of phase two, even
                        // if phase one stopped early.
                        view.setScaleX(1.2f);
                        view.setScaleY(1.2f);
                        view.setAlpha(0.1f);
                        // Replacing the inner listener with the caller's stops this callback from
                        // firing again, and means the caller hears only about phase two.
                        view
                                .animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(300)
                                .alpha(1f)
                                .setListener(listener);
                    }
                });

    }

}
