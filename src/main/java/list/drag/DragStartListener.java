/*
 * Lets a holder request an explicit drag start, because DragItemCallback disables long-press
 * dragging.
 */
package list.drag;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public interface DragStartListener {

    /**
     * 触发拖拽动作，并开始拖拽
     *
     * @param viewHolder 触发拖拽的item
     */
    void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder);

}
