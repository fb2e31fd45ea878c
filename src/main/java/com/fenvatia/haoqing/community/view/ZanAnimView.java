/*
 * Like button view that switches between a static icon and a Lottie animation. initView inflates
 * the layout into this frame and loads the bbs_zan_anim raw resource once. showLikeState then
 * picks the display: not liked shows the nor_1 icon, liked without animation shows nor_2, and
 * liked with animation hides the icon and plays the clip.
 */
package com.fenvatia.haoqing.community.view;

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
import com.fenvatia.haoqing.community.R;

/**
 * 点赞
 */
public class ZanAnimView extends FrameLayout {

    public ImageView likeIv;
    public LottieAnimationView animView;
    private Animator.AnimatorListener zanListener;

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

    public final void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_bbs_zan, this);
        likeIv = contentView.findViewById(R.id.image_view);
        animView = contentView.findViewById(R.id.animView);
        animView.setAnimation(R.raw.bbs_zan_anim);
    }

    /**
     * 设置点赞状态
     * @param isLiked  是否被点赞
     * @param showAnim  是否播放动画
     */
    public void showLikeState(boolean isLiked, boolean showAnim) {
        // The animation view is hidden first on each call; only playZanAnimation shows it again.
        animView.setVisibility(GONE);
        if (isLiked) {
            if (showAnim) {
                playZanAnimation();
            } else {
                likeIv.setVisibility(VISIBLE);
                likeIv.setImageResource(R.drawable.icon_bbs_like_nor_2);
            }
        } else {
            likeIv.setVisibility(VISIBLE);
            likeIv.setImageResource(R.drawable.icon_bbs_like_nor_1);
        }
    }

    public final void playZanAnimation() {
        // The static icon is removed while the clip plays in its place.
        likeIv.setVisibility(GONE);
        animView.setVisibility(VISIBLE);
        animView.playAnimation();
        // Removing the previous listener before adding the new one keeps at most one listener from
        // this method attached across repeated plays.
        animView.removeAnimatorListener(zanListener);
        animView.addAnimatorListener(zanListener = new Animator.AnimatorListener() {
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
}
