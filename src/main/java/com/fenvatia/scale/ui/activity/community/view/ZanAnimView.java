/*
 * Shows a like indicator as either a static liked or unliked icon, or a Lottie animation played
 * when a like should be animated. updateLikeState hides the animation first and then chooses which
 * child to show.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatia.scale.R;

public class ZanAnimView extends FrameLayout {

    LottieAnimationView likeAnimView;
    ImageView likeImageView;
    private Animator.AnimatorListener likeListener;

    public ZanAnimView(@NonNull Context context) {
        this(context, null);
    }

    public ZanAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZanAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_zan, this);
        likeImageView = view.findViewById(R.id.image_view);
        likeAnimView = view.findViewById(R.id.animView);
        // The animation is loaded once when the view is inflated; playAnimation only replays it.
        likeAnimView.setAnimation(R.raw.bbs_zan_anim);
    }

    /**
     * Hides the static icon and plays the animation. Because the listener does nothing, the
     * animation's last frame stays visible. The previous listener is removed first, so repeated
     * calls keep only one attached.
     */
    private void playAnimation() {
        likeImageView.setVisibility(GONE);
        likeAnimView.setVisibility(VISIBLE);
        likeAnimView.playAnimation();
        likeAnimView.removeAnimatorListener(likeListener);
        likeAnimView.addAnimatorListener(likeListener = new Animator.AnimatorListener() {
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
    }

    /**
     * Example: (true, true) plays the animation; (true, false) shows icon_bbs_like_nor_2; (false,
     * any) shows icon_bbs_like_nor_1 and ignores isPlayAnim.
     */
    public void updateLikeState(boolean isLike, boolean isPlayAnim) {
        likeAnimView.setVisibility(GONE);
        if (isLike) {
            if (isPlayAnim) {
                playAnimation();
            } else {
                likeImageView.setVisibility(VISIBLE);
                likeImageView.setImageResource(R.drawable.icon_bbs_like_nor_2);
            }
        } else {
            likeImageView.setVisibility(VISIBLE);
            likeImageView.setImageResource(R.drawable.icon_bbs_like_nor_1);
        }
    }

}
