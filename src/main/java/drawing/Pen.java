/*
 * Pen strategy: configures an item's Paint, draws helper overlays, and copies itself.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Pen {
    void config(CanvasItem item, Paint paint);

    void drawHelpers(Canvas canvas, ItemHelper helper);

    Pen copy();
}
