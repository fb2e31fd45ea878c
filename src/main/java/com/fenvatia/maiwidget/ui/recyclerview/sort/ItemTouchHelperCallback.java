/*
 * Connects ItemTouchHelper drag gestures to a sortable RecyclerView. onMove passes each swap's
 * position pair to the ItemMoveListener supplied at construction. onSelectedChanged and clearView
 * tell holders implementing ItemTouchViewHolder when a drag starts and ends. Items may swap only
 * with items of the same view type.
 */
package com.fenvatia.maiwidget.ui.recyclerview.sort;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag is off, so drags start only when the caller asks ItemTouchHelper to start one.
 * No layout grants swipe flags.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * clearView sets this opacity so a released item is drawn fully opaque whatever alpha it had
     * during the gesture.
     */
    private static final float FULL_ALPHA = 1f;
    private final ItemMoveListener moveListener;

    public ItemTouchHelperCallback(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The default reset runs first, then opacity and the holder's own clear callback.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(FULL_ALPHA);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grids drag in all four directions with no swipe. Other layouts drag vertically with no
        // swipe.
        if (layoutManager instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves both items in place, so items reorder only among others of the
        // same view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Passes the current adapter positions of the dragged and target items; returning true
        // tells ItemTouchHelper the move was applied.
        moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Left empty because getMovementFlags grants no swipe direction.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Excluding idle and swipe leaves only the drag state, so holders are notified only when a
        // drag begins. In the idle state ItemTouchHelper passes a null holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        // Runs for every state, including idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipe drawing is skipped, so only drags get the default translation.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
