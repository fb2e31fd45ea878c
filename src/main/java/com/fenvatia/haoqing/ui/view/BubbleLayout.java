/*
 * Draws one filled path, a rounded body plus a triangular pointer, behind its children. The
 * pointer occupies a strip lookLength deep on the chosen side, and padding of the same size on
 * that side keeps the children in the body. setLook and setLookLength recompute that padding,
 * while the other setters only redraw. onDraw rebuilds the path from the current size and fields
 * on every pass.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a rounded bubble with a triangular pointer ("look") on one side. The pointer
 * is lookLength long, lookWidth wide at its base, and starts lookPosition from the side's start
 * (or sits centred). The children are padded off the pointer side.
 */
public class BubbleLayout extends FrameLayout {

    /**
     * The side of the view the pointer sticks out of.
     */
    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    /**
     * These are reused across draws so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private Look look = Look.BOTTOM;
    private int bubbleColor = Color.WHITE;
    /**
     * The default 0 gives square corners. A lookLength or lookWidth of 0 draws no pointer, because
     * onDraw checks both.
     */
    private int bubbleRadius;
    private int lookLength;
    private int lookWidth;
    private int lookPosition;
    private boolean lookPositionCenter;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
    }

    public Look getLook() { return look; }

    public void setLook(Look look) {
        this.look = look;
        updatePadding();
    }

    public int getBubbleColor() { return bubbleColor; }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    public int getBubbleRadius() { return bubbleRadius; }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public int getLookLength() { return lookLength; }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        updatePadding();
    }

    public int getLookWidth() { return lookWidth; }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public int getLookPosition() { return lookPosition; }

    public void setLookPosition(int lookPosition) {
        // An explicit position turns centring off, and setLookPositionCenter(false) returns to
        // this stored offset.
        this.lookPosition = lookPosition;
        this.lookPositionCenter = false;
        invalidate();
    }

    public void setLookPositionCenter(boolean center) {
        this.lookPositionCenter = center;
        invalidate();
    }

    private void updatePadding() {
        // This sets all four sides, so any padding set elsewhere, for example from XML, is
        // replaced and every side but the pointer side becomes 0.
        setPadding(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                look == Look.RIGHT ? lookLength : 0, look == Look.BOTTOM ? lookLength : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The body is the whole view minus the pointer strip. For w=200, h=100, BOTTOM and
        // lookLength 10, rect is (0, 0, 200, 90).
        rect.set(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float side = horizontal ? rect.width() : rect.height();
        // The offset is measured from the body's left edge, or from its top for side pointers.
        // Centred with side 200 and lookWidth 20 gives start 90, so the base spans 90 to 110 and
        // the tip sits at 100.
        float start = lookPositionCenter ? (side - lookWidth) / 2f : lookPosition;
        if (lookLength > 0 && lookWidth > 0) {
            if (horizontal) {
                float base = look == Look.TOP ? rect.top : rect.bottom;
                // The tip lies on the view's own edge, so the triangle fills the padding strip
                // exactly.
                float tip = look == Look.TOP ? 0 : h;
                path.moveTo(rect.left + start, base);
                path.lineTo(rect.left + start + lookWidth / 2f, tip);
                path.lineTo(rect.left + start + lookWidth, base);
            } else {
                float base = look == Look.LEFT ? rect.left : rect.right;
                float tip = look == Look.LEFT ? 0 : w;
                path.moveTo(base, rect.top + start);
                path.lineTo(tip, rect.top + start + lookWidth / 2f);
                path.lineTo(base, rect.top + start + lookWidth);
            }
            // The triangle is closed as its own contour; its base lies on the body's edge, so the
            // two shapes meet.
            path.close();
        }
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        // View.draw paints the background before onDraw and the children after it, so the bubble
        // sits between them.
        super.onDraw(canvas);
    }
}
