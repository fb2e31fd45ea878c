/*
 * Connects a RecyclerView's ItemTouchHelper to a DragSwipeListener, which decides whether dragging
 * and swiping are allowed and receives every start, move, swipe, draw and end event. Holders of
 * the view types matched by isSpecialViewType are excluded throughout: they get no movement flags
 * and produce no callbacks. onSelectedChanged tags an item view as dragging or swiping, and
 * clearView later reads and resets those tags, so each end callback fires only after its matching
 * start. During a swipe, onChildDrawOver clips and translates the canvas to the uncovered strip
 * before the listener draws.
 */
package ui.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

import draggable.DragSwipeListener;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    //阈值
    public float moveThreshold = 0.1f;
    /**
     * Fraction the item must be swiped past before ItemTouchHelper treats the release as a
     * completed swipe; 0.7 asks for most of the way.
     */
    public float swipeThreshold = 0.7f;
    //控制可以想哪个方向拖拽
    public int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    //控制可以向哪个方向滑动删除
    public int swipeFlags = ItemTouchHelper.END;//(向右滑动)
    //暴露出去的拖曳接口
    public DragSwipeListener listener;

    public DragSwipeCallback(DragSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * 长按开启或关闭拖拽功能
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // A null listener disables long-press dragging; otherwise dragging must be enabled and not
        // currently blocked by the listener.
        return listener != null && listener.isDragEnabled() && !listener.isLongPressDragBlocked();
    }

    /**
     * 滑动删除
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener != null && listener.isSwipeEnabled();
    }

    /**
     * 设置拖拽与侧滑是否支持
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags stop ItemTouchHelper from starting either gesture on these holders.
        if (isSpecialViewType(viewHolder)) {//特殊视图类型不可拖拽或侧滑
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 开始拖拽或侧滑时回调并标记条目
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The action state is tested first because ItemTouchHelper passes a null holder when
        // returning to idle; short-circuiting keeps isSpecialViewType from reading that null.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            //viewHolder为获取到的变动的视图对象
            if (listener != null) {
                listener.onItemDragStart(viewHolder);
            }
            // The view tag records that a drag started, so clearView knows to report its end.
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            //viewHolder为获取到的变动的视图对象
            if (listener != null) {
                listener.onItemSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 交互结束后回调拖拽或侧滑结束，并重置条目标记
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (!isSpecialViewType(viewHolder)) {
            // Views never dragged have no tag, so the null check must come before the boolean
            // cast. Resetting the tag to false stops a recycled holder from reporting a second
            // end.
            if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
                if (listener != null) {
                    listener.onItemDragEnd(viewHolder);
                }
                viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
            }
            if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
                if (listener != null) {
                    listener.onItemSwipeClear(viewHolder);
                }
                viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
            }
        }
    }

    /**
     * 只允许同类型的条目之间移动
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Returning true lets ItemTouchHelper call onMoved; items of different view types refuse
        // to swap.
        return viewHolder.getItemViewType() == viewHolder1.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target,
                        int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        if (listener != null) {
            // Reordering the data is left to the listener, which receives both the moving holder
            // and the target.
            listener.onItemDragMoving(viewHolder, target);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The swipe direction argument is ignored; only the holder is forwarded.
        if (!isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onItemSwiped(viewHolder);
            }
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    /**
     * 滑动时的绘制处理
     */
    @Override
    public void onChildDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (!isSpecialViewType(viewHolder)) {
                View itemView = viewHolder.itemView;
                canvas.save();
                // The clip covers the strip the item has uncovered, and the origin moves to its
                // top-left corner. For left 0, right 1080 and dX 300 that is x from 0 to 300; for
                // dX -300 it is x from 780 to 1080, with the origin at 780. dX of 0 takes the else
                // branch and gives an empty clip.
                if (dX > 0) {
                    canvas.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                    canvas.translate(itemView.getLeft(), itemView.getTop());
                } else {
                    canvas.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    canvas.translate(itemView.getRight() + dX, itemView.getTop());
                }
                if (listener != null) {
                    listener.onItemSwiping(canvas, viewHolder, dX, dY, isCurrentlyActive);
                }
                // Pairs with save so the clip and translation do not affect drawing that follows.
                canvas.restore();
            }
        }
    }

    /**
     * 判断当前条目是否为不参与拖拽和侧滑的特殊视图类型
     */
    public final boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Compares the view type against four fixed values; every callback above skips holders
        // that match.
        int viewType = viewHolder.getItemViewType();
        return viewType == 268435729
                || viewType == 268436002
                || viewType == 268436275
                || viewType == 268436821;
    }

    //设置阈值
    public void setMoveThreshold(float moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    //设置拖拽方向
    public void setDragFlags(int dragFlags) {
        // The flags are read each time getMovementFlags runs, so a change applies to gestures that
        // start afterwards.
        this.dragFlags = dragFlags;
    }

    //设置滑动方向
    public void setSwipeFlags(int swipeFlags) {
        this.swipeFlags = swipeFlags;
    }

}
