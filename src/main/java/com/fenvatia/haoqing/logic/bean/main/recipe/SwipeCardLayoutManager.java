/*
 * Lays out a RecyclerView as a centered stack of cards, showing at most RecipeProgressStyle count
 * items taken from the end of the list. Later positions are added later and so are drawn on top;
 * each card below the top one is shifted right by strokePx and shrunk by threshold per level.
 * CardSwipeCallback animates the same offsets during a swipe.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    public BaseBinderAdapter adapter;

    public SwipeCardLayoutManager(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 先从RecyclerView中detach出去当前所有的ItemView
        detachAndScrapAttachedViews(recycler);

        final int itemCount = getItemCount();
        // Only the last count items are laid out; with 10 items and count 4, positions 6 to 9 are
        // shown.
        final int start = (itemCount < RecipeProgressStyle.Companion.getInstance().getCount()) ? 0 : itemCount - RecipeProgressStyle.Companion.getInstance().getCount();
        for (int position = start; position < itemCount; position++) {
            final View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);

            // rw and rh are the leftover space, halved below to center each card.
            final int rw = getWidth() - getDecoratedMeasuredWidth(child);
            final int rh = getHeight() - getDecoratedMeasuredHeight(child);

            final int left = rw / 2;
            final int top = rh / 2;
            layoutDecoratedWithMargins(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            int level = (itemCount - position - 1);
            if (level > 0) { //用于倒序展示，最上层卡片无需改变
                if (level < RecipeProgressStyle.Companion.getInstance().getCount() - 1) {
                    child.setTranslationX(RecipeProgressStyle.Companion.getInstance().getStrokePx() * level); //X轴偏移量
                    child.setScaleX(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * level);
                    child.setScaleY(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * level);
                } else {
                    child.setTranslationX(RecipeProgressStyle.Companion.getInstance().getStrokePx() * (level - 1)); //X轴偏移量
                    child.setScaleX(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * (level - 1));
                    child.setScaleY(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * (level - 1));
                }
            }
        }
    }
}
