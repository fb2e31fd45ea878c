/*
 * Shows a collect icon inflated from a binding and animates it into the collected state. The
 * animation is a short fade-out, then a swap to the collected icon, which scales up from nothing
 * with an overshoot. The field fadeAnimator marks the one fade still allowed to finish.
 * setCollectState clears it before cancelling, so a cancelled or superseded fade never triggers
 * the icon swap and scale-up.
 */
package com.fenvatia.haoqing.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.base.view.databinding.ViewBbsCollectBinding;
import com.fenvatia.haoqing.res.common.R;

public class CollectAnimView extends FrameLayout {


    public ViewBbsCollectBinding binding;

    public ImageView imageView;

    /**
     * Holds the fade started by the latest playAnimation, or null after setCollectState(false).
     * The fade's end listener acts only while the animator it receives is this same object.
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
        initBinding();
    }

    public final void playAnimation() {
        // 设置动画对象和动画属性
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f);
        alpha.setDuration(50);
        // The set's 300 ms applies to both scale animators, while the fade on its own lasts 50 ms.
        animSet.setDuration(300);
        animSet.setInterpolator(new OvershootInterpolator());
        // 添加动画监听器
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an Animator also ends it. This identity check stops a fade that was
                // cancelled by setCollectState(false), or replaced by a newer playAnimation, from
                // swapping the icon.
                if (imageView != null && fadeAnimator == animation) {
                    imageView.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.icon_bbs_collect_nor_2);
                    // Alpha goes back to 1 because the fade left the view transparent; the
                    // scale-up then starts from zero size.
                    imageView.setAlpha(1f);
                    animSet.play(scaleX).with(scaleY);
                    animSet.start();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animSet.addListener(new Animator.AnimatorListener() {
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

        // 开始播放动画
        fadeAnimator = alpha;
        alpha.start();
    }

    public final void initBinding() {
        // Inflates with attachToParent true, so the layout becomes a child of this FrameLayout.
        binding = ViewBbsCollectBinding.inflate(LayoutInflater.from(getContext()), this, true);
        imageView = binding.imageView;
    }

    public void setCollectState(boolean isCollect, boolean animation) {
        if (isCollect) {
            if (animation) {
                playAnimation();
            }else {
                imageView.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.icon_bbs_collect_nor_2);
            }
        } else {
            // The field is cleared before cancel, so the end callback that cancel fires sees a
            // mismatch and does not switch to the collected icon.
            ObjectAnimator fade = fadeAnimator;
            fadeAnimator = null;
            if (fade != null) {
                fade.cancel();
                imageView.setAlpha(1f);
            }
            imageView.setImageResource(com.fenvatia.haoqing.res.common.R.drawable.icon_bbs_collect_nor_1);
        }
    }

}
