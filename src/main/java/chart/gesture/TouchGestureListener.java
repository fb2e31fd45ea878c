/*
 * Gesture listener that doubles as a view touch listener; onTouch always returns false, so it
 * consumes no touch event.
 */
package chart.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    // region 事件处理
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    // endregion

}
