/*
 * Drives the swipe on a stacked card deck: a left swipe past the threshold moves the swiped card
 * to the front of the adapter list, and while a card is dragged the cards beneath it slide and
 * grow toward the next slot up. It uses the same RecipeProgressStyle count, stroke offset and
 * scale step as SwipeCardLayoutManager, which places the resting stack.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public BaseBinderAdapter adapter;
    public CardSwipeCallback(BaseBinderAdapter adapter) {
        // No drag directions and only LEFT for swipe, so cards cannot be reordered by dragging.
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A card counts as swiped once it has moved past 20% of its width.
        return 0.2f;
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return 300;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        // 将滑走的卡片移到列表首位，即最底层
        if (position >= 0 && position < adapter.getData().size()) {
            Object swipedCard = adapter.getData().remove(position);
            adapter.getData().add(0, swipedCard);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double swipeValue = Math.sqrt(dX * dX + dY * dY);
        // fraction is the drag distance over half the list width, capped at 1; for a width of 1000
        // and dX of -250 it is 0.5.
        double fraction = swipeValue / (recyclerView.getWidth() * 0.5f);
        if (fraction > 1) {
            fraction = 1;
        }
        final int childCount = recyclerView.getChildCount();

        for (int position = 0; position < childCount; position++) {
            final View child = recyclerView.getChildAt(position);
            int level = childCount - position - 1;
            if (level > 0) {
                if (level < RecipeProgressStyle.Companion.getInstance().getCount()-1) {
                    // Each card under the top one moves from its resting offset toward the next
                    // level up as fraction grows; with strokePx 20, level 2 and fraction 0.5 the
                    // translation is 40 - 10 = 30. The deepest level is skipped, so it stays where
                    // the layout put it.
                    child.setTranslationX((float)((RecipeProgressStyle.Companion.getInstance().getStrokePx() * level) - (RecipeProgressStyle.Companion.getInstance().getStrokePx() * fraction)));
                    child.setScaleX((float)(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * level + RecipeProgressStyle.Companion.getInstance().getThreshold() * fraction));
                    child.setScaleY((float)(1 - RecipeProgressStyle.Companion.getInstance().getThreshold() * level + RecipeProgressStyle.Companion.getInstance().getThreshold() * fraction));
                }

            }

        }
    }
}
