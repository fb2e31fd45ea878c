/*
 * Single touch callback; by Android convention, returning true means the event was consumed.
 */
package drawing;

import android.view.MotionEvent;

/**
 * @brief 触摸事件处理器接口
 */
public interface TouchHandler {
    boolean onTouchEvent(MotionEvent event);
}
