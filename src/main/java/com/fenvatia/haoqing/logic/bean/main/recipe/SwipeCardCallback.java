package com.fenvatia.haoqing.logic.bean.main.recipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

/*
 * the callback of view touch events.
 * It is used to build the animation to move the view.
 */
public class SwipeCardCallback extends ItemTouchHelper.SimpleCallback {
    private BaseBinderAdapter adapter;

    /**
     * Swipe-only callback: drag directions are 0 and swiping is allowed to the left only.
     */
    public SwipeCardCallback(BaseBinderAdapter adapter) {
        super(0,ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // The same 300 ms is used for every animation type, both settling back and flying off.
        return 300;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A card counts as swiped once moved past 0.2 of its width; shorter swipes spring back.
        return 0.2f;
    }

    //dragging to reorder is not supported.
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    //shift and scale the cards below while the top card is swiped.
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        // Distance over half the width, e.g. width 1080 and dX -270 give 270 / 540 = 0.5.
        double fraction = swipValue / (recyclerView.getWidth() * 0.5f);
        //clamp the swipe fraction to 1 at most.
        if (fraction > 1) {
            fraction = 1;
        }
        //walk every child of the container; the last child is the top card
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            //the level of every items in the container.
            int level = childCount - i - 1;
            // Level 0 (the top card) is left to the swipe itself. The deepest level, count - 1,
            // stays put, so a card enters from behind.
            if (level > 0 && level < CardConfig.Companion.getConfig().getCount() - 1) {
                // shift and scale
                child.setTranslationX((float) (CardConfig.Companion.getConfig().getTranslationStep() * level - fraction * CardConfig.Companion.getConfig().getTranslationStep()));
                child.setScaleX((float) (1 - CardConfig.Companion.getConfig().getScaleStep() * level + fraction * CardConfig.Companion.getConfig().getScaleStep()));
                child.setScaleY(((float) (1 - CardConfig.Companion.getConfig().getScaleStep() * level + fraction * CardConfig.Companion.getConfig().getScaleStep())));
            }
        }

    }

    //move the swiped item to the front of the data and refresh
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Layout position can be -1 or outside the list while layout is pending, so it is checked
        // first.
        final int pos = viewHolder.getLayoutPosition();
        if(pos < 0 || pos >= adapter.getData().size()){
            return;
        }
        // The element is reinserted at index 0 rather than dropped, so the list keeps its size and
        // the cards cycle.
        Object rm = adapter.getData().remove(pos);
        adapter.getData().add(0, rm);
        // Every row is rebound, because each card's level depends on its position.
        adapter.notifyDataSetChanged();

    }

}
