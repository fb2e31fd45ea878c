/*
 * Adds highlighting, a hover state, point hit-testing and bounds to canvas items.
 */
package drawing;

import android.graphics.Rect;

/**
 * 扩展CanvasItem，支持高亮和点击检测
 */
public interface HighlightableItem extends CanvasItem{
    void setHighlighted(boolean highlighted);

    boolean isHovered();

    boolean contains(float x, float y);

    Rect getBounds();
}
