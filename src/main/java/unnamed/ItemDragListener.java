package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag of a list item, from start through each move to the end.
 */
public interface ItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
