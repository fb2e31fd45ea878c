/*
 * Color strategy: applies an item's color to a Paint, and can copy itself.
 */
package drawing;

import android.graphics.Paint;

public interface ShapeColor {
    void config(CanvasItem item, Paint paint);

    ShapeColor copy();
}
