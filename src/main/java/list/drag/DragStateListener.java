/*
 * Implemented by view holders; DragItemCallback calls onItemSelected when a drag starts and
 * onItemCleared when the view is cleared.
 */
package list.drag;

public interface DragStateListener {

    /**
     * 当用户拖动一个item,这个回调会被调用。一般用作更改选中的状态
     * 例如：（更改背景颜色，提升z轴值等）。
     */
    void onItemSelected();

    /**
     * 与onItemSelected方法相对应。onItemCleared当操作结束后回到初始状态就会触发这个状态
     */
    void onItemCleared();

}
