/*
 * Draws a collect icon that can switch to its collected image with a two-step animation. First the
 * current image fades out over 50 ms; then, once the fade ends, the collected drawable scales from
 * 0 to 1 on both axes over 300 ms with an overshoot. The fadeAnimator field ties the steps
 * together: setCollected(false) clears and cancels it. The fade's end handler starts the scale-up
 * only if the finishing animator is still the one stored there.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class CollectAnimView extends FrameLayout {

    /**
     * The only child looked up from view_bbs_collect; every state change goes through its
     * drawable, alpha and scale.
     */
    ImageView collectImage;

    /**
     * The fade that is still allowed to trigger the scale-up; null when none is pending.
     */
    private ObjectAnimator fadeAnimator;

    public CollectAnimView(@NonNull Context context) {
        this(context, null);
    }


    public CollectAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * 播放收藏动画
     */
    private void playCollectAnim() {
        //alpha  1 ---》0 消失
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(collectImage, "alpha", 1, 0);
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(collectImage, "scaleX", 0, 1);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(collectImage, "scaleY", 0, 1);
        alphaAnimator.setDuration(50);
        // The set's duration and interpolator apply to both scale animators when it plays them
        // together.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator());
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after cancel, so this identity check keeps a
                // cancelled or superseded fade from showing the collected icon. A later
                // playCollectAnim supersedes a fade by replacing the field.
                if(collectImage != null && fadeAnimator == animation){
                    collectImage.setImageResource(R.drawable.icon_bbs_collect_nor_2);
                    // The fade left alpha at 0, so it is restored before the scale-up or nothing
                    // would be seen.
                    collectImage.setAlpha(1f);
                    animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });

        fadeAnimator = alphaAnimator;
        alphaAnimator.start();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_collect, this);
        collectImage = view.findViewById(R.id.image_view);
    }

    public void setCollected(boolean collected, boolean animation) {
        if (collected) {
            // 收藏
            if (animation) {
                playCollectAnim();
            } else {
                // Without animation the collected image is set directly, with no change to alpha
                // or scale.
                collectImage.setImageResource(R.drawable.icon_bbs_collect_nor_2);
            }
        } else {
            // 取消收藏
            ObjectAnimator fade = fadeAnimator;
            // Cleared before cancel, because cancel runs the fade's end callback, and that
            // callback must see the mismatch to skip the scale-up.
            fadeAnimator = null;
            if (fade != null) {
                fade.cancel();
                // A cancelled fade stops at a partial alpha, so the icon is reset to fully opaque.
                collectImage.setAlpha(1f);
            }
            collectImage.setImageResource(R.drawable.icon_bbs_collect_nor_1);
        }
    }
}
