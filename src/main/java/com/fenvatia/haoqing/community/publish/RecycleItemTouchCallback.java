/*
 * Lets users reorder the publish grid by long-press drag in all four directions, with swiping
 * turned off. Items of view type 0 are never dimmed or reset and cannot be a drop target. onMove
 * swaps adapter data step by step to follow the drag, and clearView restores alpha and refreshes
 * the whole list when the drag ends.
 */
package com.fenvatia.haoqing.community.publish;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class RecycleItemTouchCallback extends ItemTouchHelper.Callback {

    private PublishMomentAdapter adapter;

    public RecycleItemTouchCallback(PublishMomentAdapter mAdapter) {
        this.adapter =  mAdapter;
    }

    /**
     * 拖拽结束，恢复状态并刷新
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only non-zero view types were dimmed in getMovementFlags, so only they are reset here.
        if(viewHolder.getItemViewType()!=0){
            viewHolder.itemView.setAlpha(1.0f);
            super.clearView(recyclerView, viewHolder);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置拖动的方向
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if(viewHolder.getItemViewType()!=0){
            viewHolder.itemView.setAlpha(0.7f);
        }
        // Swipe flags are 0, which is why onSwiped does nothing.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 是否是可拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 拖动换位时的回调
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        try {
            int fromPosition =  viewHolder.getAdapterPosition(); //得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition(); //得到目标ViewHolder的position
            if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            // Dropping onto a type-0 item changes nothing.
            if(target.getItemViewType()!=0) {
                // Adjacent swaps shift the items in between. Moving from 1 to 3 swaps 1 with 2,
                // then 2 with 3, so the dragged item lands at 3 and the items that were at 2 and 3
                // move up by one.
                if (fromPosition < toPosition) {
                    //分别遍历数据改变位置
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);//改变
            }
        }catch (Exception e){

            e.printStackTrace();
            return false;
        }
        // Returns true even when the move was refused.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }
}
