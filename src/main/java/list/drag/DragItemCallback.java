/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Grid layouts drag in four
 * directions, other layouts only vertically, and swiping is off in both. A move between holders of
 * the same view type is sent to the ItemMoveListener with both adapter positions. Holders that
 * implement DragStateListener are told when a drag selects them and again when their view is
 * cleared. Long-press dragging is disabled, so each drag has to be started explicitly through the
 * helper.
 */
package list.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemCallback extends ItemTouchHelper.Callback {

    /**
     * Alpha restored in clearView; 1.0 means fully opaque.
     */
    public static final float MAX_ALPHA = 1.0F;

    /**
     * Called on each accepted move with the source and target adapter positions.
     */
    public final ItemMoveListener moveListener;

    public DragItemCallback(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 是否启动拖拽
     * 默认为false
     *
     * @return false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 获取移动和拖拽方向标识(即允许我们滑动的方向和得到拖拽的方向)，并形成特定的int值
     *
     * @param recyclerView 所在的RecyclerView
     * @param viewHolder   触发拖拽的itemView
     * @return 要拖拽的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Grid items can be dragged in all four directions with no swipe. Other layouts drag
        // vertically with no swipe.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 网格布局管理器，四个方向都可以拖拽
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // The swipe flags are 0 in this branch and the other one, so the empty onSwiped is not
            // reached by swiping.
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * 当拖拽的itemView 与目标的itemView 的viewType 不同，返回为false
     *
     * @param viewHolder 拖拽的itemView
     * @param target     目标的itemView
     * @return 移动的结果
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {

        // Returning false keeps holders of different view types from swapping places, and the
        // listener hears nothing in that case.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            // Positions are read at move time, so each call reflects any earlier moves made during
            // the same drag.
            moveListener.onItemMove(
                    viewHolder.getAdapterPosition(),
                    target.getAdapterPosition()
            );
            return true;
        }
    }

    /**
     * 有关滑动。
     *
     * @param viewHolder 触发滑动的itemView
     * @param direction  滑动的方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 当用户拖拽或滑动的操作结束，并完成了滑动动画 ，那么它修改item在拖拽或者滑动所造成的改变,并将item的状态恢复。
     *
     * @param recyclerView caller RecyclerView
     * @param viewHolder   The View that was interacted by the user.
     *                     触发拖拽的item
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);
        // Resets opacity whether or not the holder implements DragStateListener.
        viewHolder.itemView.setAlpha(MAX_ALPHA);
        if (viewHolder instanceof DragStateListener) {
            final DragStateListener dragStateListener = (DragStateListener) viewHolder;
            dragStateListener.onItemCleared();
        }
    }

    /**
     * 选中了某一项(ItemView)，需要更新ViewHolder
     *
     * @param viewHolder 触发拖拽的ViewHolder
     * @param actionState 拖拽事件
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Only the drag state reaches onItemSelected: idle, which is reported when a selection
        // ends, and swipe are filtered out, and getMovementFlags already disables swipe.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {

            if (viewHolder instanceof DragStateListener) {
                final DragStateListener dragStateListener = (DragStateListener) viewHolder;
                dragStateListener.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY,
                            int actionState,
                            boolean isCurrentlyActive) {

        // 滑动状态下不绘制子视图的位移
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX,
                    dY, actionState, isCurrentlyActive);
        }
    }
}
