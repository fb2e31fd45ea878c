package com.fenvatia.haoqing.community.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replaces the default change cross-fade with a short sideways shake of the new item.
 */
public class CommentChangeAnim extends DefaultItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                 RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        AnimatorSet animSet = new AnimatorSet();
        // Moves 20 px right, back, 20 px left, then back, over 300 ms. The old holder is not
        // animated.
        ObjectAnimator inAlpha = ObjectAnimator.ofFloat(newHolder.itemView, "translationX", 20, 0, -20, 0);
        inAlpha.setDuration(300);
        animSet.play(inAlpha);
        animSet.start();
        return true;
    }


}
