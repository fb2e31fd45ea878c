package com.fenvatia.haoqing.ui.activity.medal.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal medal carousel laid out by MedalItemAnimator (same widthPercent) to the item
 * in the middle and keeps that item's adapter position. Set the position before attaching to open
 * the carousel on it; scroll listeners added after attaching read the settled position.
 */
public class CarouselSnapHelper extends LinearSnapHelper {
    private final int widthPercent;
    private int currentPosition = 0;

    public CarouselSnapHelper(int widthPercent) {
        this.widthPercent = widthPercent;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getLayoutManager() != null) {
                    View snapView = findSnapView(rv.getLayoutManager());
                    if (snapView != null) {
                        currentPosition = rv.getChildAdapterPosition(snapView);
                    }
                }
            }
        });
        // The first item carries the side margin itself; the others are moved in by it.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (recyclerView.getWidth() == 0) {
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (v.getWidth() == 0) {
                            return;
                        }
                        v.removeOnLayoutChangeListener(this);
                        scrollToCurrent(lm, v.getWidth());
                    }
                });
                return;
            }
            scrollToCurrent(lm, recyclerView.getWidth());
        }
    }

    private void scrollToCurrent(LinearLayoutManager lm, int width) {
        int side = (width - MedalItemAnimator.itemWidth(width, widthPercent)) / 2;
        lm.scrollToPositionWithOffset(currentPosition, currentPosition == 0 ? 0 : side);
    }
}
