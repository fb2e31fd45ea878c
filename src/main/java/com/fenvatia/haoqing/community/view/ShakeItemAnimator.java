package com.fenvatia.haoqing.community.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class ShakeItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Each change shakes the new item view 20 px right, back, 20 px left and back over 300 ms,
        // ending at translation 0.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(newHolder.itemView, "translationX", 20, 0, -20, 0);
        animator.setDuration(300);
        set.play(animator);
        set.start();
        return true;
    }
}
