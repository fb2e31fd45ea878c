package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

/**
 * The UI of this background is composed of two parts. One base on rounded rectangle whose width and
 * height measure by layout manager. another one is an arc path which can place on any side corner.
 * If user only needs the rounded rectangle part, just provide the stroke style, fill color, shadow
 * style.
 * Otherwise if you want the arc part, you need provide the start angle, sweep angle and center of arc.
 * - start angle: indicates arc's start position.
 * - sweep angle: indicates arc's range.
 * - center of arc: arc center would place on one of points of this view such as four corners and
 * middles of the top and bottom sides.
 */
public class BaseMagicBackground extends RelativeLayout {
    // region Protected Fields
    // The paint to draw the background shape. It is mainly shown when fill color attribute was set
    // to have a value.
    protected Paint fillPaint;
    // The paint to draw the stroke of background. It is only drawn when the stroke width attribute
    // was set to a non-zero value.
    protected Paint strokePaint;

    // The color attributes that were read from layout xml or initial values when not set in layout xml.
    protected int fillColor;
    protected int strokeColor;

    // The size attributes that were read from layout xml or initial values when not set in layout xml.
    protected float cornerRadius;
    protected float strokeWidth;

    // The rect that record the position bounds of rounded rectangle part. Most times, we do not care
    // about which exact value of the rectangle, so it is only observation. It can rewrote any time.
    // Be careful to use it. Do not keep any reference on it, or save its instance.
    protected RectF rectCache = new RectF();
    // endregion

    // region Private Fields
    // The shadow's radius attribute that were read from layout xml or initial values when not
    // set in layout xml.
    private float shadowRadius;
    // The shadow's color attribute that were read from layout xml or initial values when not
    // set in layout xml.
    private int shadowColor;
    // The shadow's dx, dy values, which affect the shadow position relative with the view.
    private int shadowDx, shadowDy;

    // The arc's start angle position, sweep angle range and the position of arc's center on view
    // that were read from layout xml or initial values when not set in layout xml.
    private int startAngle, sweepAngle, position;
    private int centerX, centerY;
    // The radius value of arc part that were read from layout xml or initial values when not set
    // in layout xml.
    private int arcRadius;

    // Record some tag settings by values read from layout xml or initial values when not set in
    // layout xml.
    private boolean hasStroke, hasShadow, hasArc;

    // The path instance we used. Do not keep any reference on it, or save its instance.
    private Path defaultPath;
    // endregion

    // region Constructors
    public BaseMagicBackground(Context context) {
        super(context);
        initAttributes(null);
    }

    public BaseMagicBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseMagicBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }
    // endregion

    // region Private Methods
    /**
     * Determines is the Arc part needed to draw according to the attribute defined by user.
     * The needs of arc part should not depend on whether user defines each attribute exactly(
     * all available attributes), but on whether user provides enough information to us. That
     * is the radius and position.
     *
     * @return true if user provides the enough information, false otherwise.
     */
    private boolean hasArc() {
        // Position values 1 to 6 select a preset centre. An explicit centre needs both coordinates
        // above 0, so a centre on an edge at 0 can only come from a preset. Unset values are -1.
        return arcRadius > 0 && (position > 0 || (centerX > 0 && centerY > 0));
    }

    /**
     * Draw the background, including rounded rectangle and arc part.
     *
     * @param canvas The canvas to draw on.
     */
    private void drawBackground(Canvas canvas) {
        // Adjust into the stroke rectangle area according to the stroke's width.
        RectF rect = getEmptyDefaultRect();
        // Inset by the full stroke width. The stroke is centred on the path, so half of it stays
        // inside the padding. For example, width 200 with stroke 4 gives a path from 4 to 196, and
        // the stroke paints 2 to 198.
        rect.left = getPaddingLeft() + strokeWidth;
        rect.right = getWidth() - getPaddingRight() - strokeWidth;
        rect.top = getPaddingTop() + strokeWidth;
        rect.bottom = getHeight() - getPaddingBottom() - strokeWidth;

        // Build the rounded rectangle by the stroke rectangle area.
        Path roundedRect = new Path();
        // A fresh path, not the shared one, because buildArcPath resets the shared path and then
        // unions this one into it.
        roundedRect.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // If user does not provide enough information for arc part, we only need to draw the rounded
        // rectangle.
        // Otherwise, we combine the rounded rectangle and arc part into a same path.
        Path path = roundedRect;
        if (hasArc) {
            // Must come after roundedRect is built: buildArcPath empties and reuses the same
            // shared rect.
            path = buildArcPath(roundedRect);
        }

        // The fill paint is always drawn.
        canvas.drawPath(path, fillPaint);

        // The stroke is only drawn when the user provided a stroke width.
        if (hasStroke) {
            canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * Build the arc part onto current root.
     *
     * @param root The root path that we will merge arc part into. We should make sure the root
     *             is available.
     *
     * @return The arc path. On API 19 and above it is combined with the root we provide; on lower
     *         levels only the arc part is returned.
     */
    private Path buildArcPath(Path root) {
        // We need adjust current center position according user's design.
        computeCenter();

        // Build the square bounds from center position and arc's radius.
        RectF rect = getEmptyDefaultRect();
        rect.left = centerX - arcRadius;
        rect.top = centerY - arcRadius;
        rect.right = centerX + arcRadius;
        rect.bottom = centerY + arcRadius;

        // Build the arc part by the box we generated.
        Path path = resetPath();
        // NOT forget move to the center position, or we cannot get the expected path look like
        // pac man with a open mouth.
        path.moveTo(this.centerX, this.centerY);
        // Angles are in degrees, clockwise from the positive x axis. Start 0 with sweep 90 runs
        // from the right side to the bottom. Unset values are -1.
        path.arcTo(rect, startAngle, sweepAngle);

        // Path.op is only available from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path.op(root, Path.Op.UNION);
        }
        // This is the shared default path. It is overwritten by the next resetPath call.
        return path;
    }

    /**
     * Init the background according to the attributes set. For a expected behavior on background,
     * we read the attributes from XML file, new paints and make sure the view is drawn.
     *
     * @param attrs The attributes set which include all attributes configured on view in XML file.
     */
    private void initAttributes(AttributeSet attrs) {
        // Retrieve all the attributes configured on view from the attributes set.
        readAttributes(attrs);
        // Use all the attributes we read to draw the background.
        initPaints();
        // Make sure the view can be drawn on.
        enableDrawing();
    }

    /**
     * Read all the attributes set on the view from XML file.
     *
     * @param attrs The attributes set which include all attributes configured on view in XML file.
     */
    private void readAttributes(AttributeSet attrs) {
        // Without an attributes set there is nothing to read; the initial values are kept.
        if (attrs == null) {
            // With no set, all values stay 0, so no stroke, shadow or arc is drawn, and the fill
            // colour 0 is fully transparent.
            return ;
        }

        // We read all the attributes defined in this instance's name space only.
        TypedArray array = getContext()
                .obtainStyledAttributes(attrs, R.styleable.BaseMagicBackground);

        // All size/length related attributes will do the conversion.
        this.fillColor = array.getColor(0, 0);
        // The indices are positions in R.styleable.BaseMagicBackground and must match its
        // generated order. Pixel offsets are truncated to whole pixels.
        this.cornerRadius = array.getDimensionPixelOffset(1, 0);
        this.strokeColor = array.getColor(6, 0);
        this.strokeWidth = array.getDimensionPixelOffset(7, 0);

        // Read as a plain float, so the shadow radius is not scaled by density.
        this.shadowRadius = array.getFloat(5, 0f);
        this.shadowColor = array.getColor(2, 0);
        this.shadowDx = array.getDimensionPixelSize(3, 0);
        this.shadowDy = array.getDimensionPixelSize(4, 0);

        // -1 marks position and centre as unset, which keeps hasArc false unless other values are
        // given.
        this.position = array.getInt(9, -1);

        this.centerX = array.getDimensionPixelOffset(12, -1);
        this.centerY = array.getDimensionPixelOffset(13, -1);

        this.arcRadius = array.getDimensionPixelOffset(8, 0);
        this.startAngle = array.getInt(10, -1);
        this.sweepAngle = array.getInt(11, -1);

        array.recycle();
    }

    private void enableDrawing() {
        // A layout skips onDraw by default. Without this, the background is never drawn.
        setWillNotDraw(false);
    }

    /**
     * According to the various combination use cases of attributes which set on the view in XML, we
     * need decide which parts of background should we draw. We remember the use cases by several
     * boolean tags can simplify our steps of drawing.
     */
    private void initPaints() {
        // Only when user define the stroke width with a valid value, the stroke will be drew.
        this.hasStroke = this.strokeWidth > 0;
        // Only when user define the shadow radius with a valid value, the shadow will be drew.
        this.hasShadow = this.shadowRadius > 0;
        // The arc will be drew only when its radius and a position or center are provided by user.
        this.hasArc = hasArc();

        // create a paint to draw the fill part of background right now.
        this.fillPaint = createPaint();
        this.fillPaint.setColor(this.fillColor);

        // create a paint to draw the stroke part of background right now.
        this.strokePaint = createPaint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);

        // The shadow goes on the stroke paint when a stroke is drawn, otherwise on the fill paint.
        if (this.hasShadow) {
            // The shadow goes on one paint only, so it is not drawn twice.
            Paint paint = hasStroke ? strokePaint : fillPaint;
            // Disable hardware accelerator. Use the pure CPU solution.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    /**
     * Compute the position of arc's centre from the position attribute. The centre is placed on
     * one of the corners or the middle of the top or bottom side. Other values keep the center
     * read from the attributes. The result is stored in *centerX* and *centerY*.
     */
    private void computeCenter() {
        // Runs on every draw with getWidth and getHeight and ignores padding, so the preset
        // centres sit on the view edges. Presets replace the centre read from the attributes.
        switch (position) {
            case 1:
                // top middle
                centerX = getWidth() / 2;
                centerY = 0;
                break;

            case 2:
                // top left
                centerX = 0;
                centerY = 0;
                break;

            case 3:
                // top right
                centerX = getWidth();
                centerY = 0;
                break;

            case 4:
                // bottom middle
                centerX = getWidth() / 2;
                centerY = getHeight();
                break;

            case 5:
                // bottom left
                centerX = 0;
                centerY = getHeight();
                break;

            case 6:
                // bottom right
                centerX = getWidth();
                centerY = getHeight();
                break;

            default:
                break;
        }
    }
    // endregion

    // region Protected Methods
    /**
     * Convert the dp value to pixel value.
     *
     * @param dp The dp value.
     *
     * @return The pixel value which can let the drawn object be expected size.
     */
    protected int dpToPx(float dp) {
        return DensityUtil.dpToPixel(getContext(), dp);
    }

    /**
     * Get the shared Path instance, creating it on first use.
     *
     * @return A default Path instance. Please DO NOT new any Path instance other than get from this
     *         method. So that you can avoid several times' instantiation. And also, do not keep
     *         any reference on it, or save its instance. Otherwise, unexpected problem will happen.
     */
    protected Path getDefaultPath() {
        if (defaultPath == null) {
            defaultPath = new Path();
        }
        return defaultPath;
    }

    /**
     * Get the shared RectF instance after emptying it.
     *
     * @return A default RectF instance. Please DO NOT new any RectF instance other than get from this
     *         method. So that you can avoid several times' instantiation. And also, do not keep
     *         any reference on it, or save its instance. Otherwise, unexpected problem will happen.
     */
    protected RectF getEmptyDefaultRect() {
        // Every caller receives the same rect, so a second call wipes the values of the first.
        this.rectCache.setEmpty();
        return this.rectCache;
    }

    /**
     * Create a Paint instance which has dither and antiAlias.
     *
     * @return The new created Paint instance.
     */
    protected Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Reset the default Path instance and return it.
     *
     * @return The default Path instance been resetted.
     */
    protected Path resetPath() {
        Path path = getDefaultPath();
        path.reset();
        return path;
    }

    /**
     * Reset the Paint instance as default status.
     *
     * @param paint The paint instance to be resetted.
     */
    protected void resetPaint(Paint paint) {
        // reset clears antialias and dither along with colour and shadow, so those two are set
        // again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }
    // endregion

    // region Override Methods
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
    }
    // endregion
}
