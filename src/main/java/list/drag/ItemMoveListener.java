package list.drag;

/**
 * DragItemCallback calls this only when both items share a view type.
 */
public interface ItemMoveListener {

    /**
     * 当拖拽的itemView 被移动
     *
     * @param fromPosition 拖拽的itemView 的来源的位置
     * @param toPosition   拖拽的itemView 的移动到的位置
     */
    void onItemMove(int fromPosition, int toPosition);

}
