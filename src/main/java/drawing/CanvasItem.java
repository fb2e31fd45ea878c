/*
 * Contract for an item drawn on a canvas. The item holds its location, pivot, rotation, scale,
 * size, alpha, visibility and selection state. Paint setup is handed to pluggable Shape,
 * ShapeColor and Pen objects, and the item keeps ItemListener observers and an optional ItemHelper
 * used when drawing helpers.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface CanvasItem {
    void addListener(ItemListener listener);

    void removeListener(ItemListener listener);

    void draw(Canvas canvas);

    void drawOutline(Canvas canvas);

    Shape getShape();

    ShapeColor getColor();

    Pen getPen();

    void setHelper(ItemHelper helper);

    ItemHelper getHelper();

    PointF getLocation();

    void setLocation(float x, float y);

    float getPivotX();

    float getPivotY();

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setRotation(float rotation);

    float getRotation();

    void setShape(Shape shape);

    void setColor(ShapeColor color);

    void setPen(Pen pen);

    void refresh();

    void reset();

    float getScale();

    void setSize(float size);

    float getSize();

    void setAlpha(float alpha);

    boolean isVisible();

    boolean isEditable();

    void setSelected(boolean selected);

    void update();
}
