/*
 * Drag-to-reorder handler for the publish-moment adapter's media list. A long press starts a drag,
 * and onMove reorders the list in place with adjacent swaps and reports the move. clearView then
 * restores the dragged row and refreshes the whole list. A drop onto a view-type-0 item changes
 * nothing, and type-0 rows are neither dimmed nor refreshed.
 */
package app.photo;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.publish.PublishMomentAdapter;

import java.util.Collections;

public class PhotoMoveCallback extends ItemTouchHelper.Callback {
       public PublishMomentAdapter adapter;

       public PhotoMoveCallback(PublishMomentAdapter adapter) {
           this.adapter = adapter;
       }

       @Override
       public boolean isLongPressDragEnabled() {
           return true;
       }

        /**
         * 当Item被拖拽的时候被调用
         */
       @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        try {
            //得到拖动ViewHolder的position
            int fromPosition = viewHolder.getAdapterPosition();
            //得到目标ViewHolder的position
            int toPosition = target.getAdapterPosition();
            // NO_POSITION means a holder is not bound to a current adapter position.
            if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            // Dropping onto a type-0 item reports success but swaps nothing, so no item is ever
            // moved into that item's place.
            if (target.getItemViewType() == 0) {
                return true;
            }
            // Adjacent swaps shift every item between the two positions by one. For example,
            // moving 1 to 3 swaps (1,2) then (2,3), so the dragged item lands at 3 and the old
            // items at 2 and 3 move to 1 and 2.
            if (fromPosition < toPosition) {
                //向下拖动
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getMediaList(), i, i + 1);
                }
            } else {
                //向上拖动
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getMediaList(), i, i - 1);
                }
            }
            //刷新位置交换
            adapter.notifyItemMoved(fromPosition, toPosition);

        } catch (Exception e) {
            // Any failure is only logged, and the move is reported as not made.
            e.printStackTrace();
            return false;
        }
        return true;
    }
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != 0) {
            //设置拖拽方向为上下左右拖动
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            //不支持侧滑删除
            final int swipeFlags = 0;
            // Dimming is applied here and undone in clearView when the drag ends.
            viewHolder.itemView.setAlpha(0.7f);
            return makeMovementFlags(dragFlags, swipeFlags);
        } else return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

        /**
         * 当完成拖拽后被调用
         */
       @Override
       public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
           // Type-0 rows skip both the alpha reset and the full refresh, since they were never
           // dimmed.
           if (viewHolder.getItemViewType() != 0) {
               viewHolder.itemView.setAlpha(1f);
               super.clearView(recyclerView, viewHolder);
               //完成拖动后刷新数据，这样数据位置才是正确的
               adapter.notifyDataSetChanged();
           }

   }
}
