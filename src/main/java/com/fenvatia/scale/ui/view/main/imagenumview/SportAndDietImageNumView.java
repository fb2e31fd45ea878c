/*
 * Draws a number as bitmaps through the base class and writes an optional white unit string after
 * the digits. Unit text, unit size, unit-to-number margin and image scale come from styled
 * attributes or setters. Each onDraw first reserves room for the unit at its unscaled size, then
 * lets the base draw the digits, then draws the unit at the current scale from where the digits
 * ended.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;
import com.fenvatia.haoqing.ui.view.main.imagenumview.DefaultImageNumView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.StringUtil;

public class SportAndDietImageNumView extends DefaultImageNumView {
    private float unitNumMargin;//单位与数字之间的间隔

    /**
     * A size in px, because readAttributes takes it from getDimension; it is applied to unitPaint
     * on each draw.
     */
    private float unitSize;
    private Paint unitPaint;
    private String unitString;
    private final int unitBottomMargin = DensityUtil.dpToPx(6);

    public SportAndDietImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(float unitSize) {
        this.unitSize = unitSize;
    }

    public String getUnitString() {
        return unitString;
    }

    public void setUnitString(String unitString) {
        // The setters only store values; the next onDraw picks them up.
        this.unitString = unitString;
    }

    public float getmUnitNumMargin() {
        return unitNumMargin;
    }

    public void setUnitNumMargin(float unitNumMargin) {
        this.unitNumMargin = unitNumMargin;
    }

    @Override
    public void initContent() {
        super.initContent();
        // Only the color is fixed here; the text size is reset on every draw.
        unitPaint = createBasePaint();
        unitPaint.setColor(Color.WHITE);
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);

        // Attributes are read by index: 0 is the image scale, 1 the margin, 2 the unit and 3 the
        // unit size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SportAndDietImageNumView);
        String unit = typedArray.getString(2);
        if (StringUtil.isNotEmpty(unit)) {
            this.setUnitString(unit);
        }
        // A value of 0 counts as unset and keeps the current value.
        float unitSize = typedArray.getDimension(3, 0);
        if (unitSize != 0) {
            this.setUnitSize(unitSize);
        }
        float unitNumMargin = typedArray.getDimension(1, 0);
        if (unitNumMargin != 0) {
            this.setUnitNumMargin(unitNumMargin);
        }
        float imageScale = typedArray.getFloat(0, 1);
        // The default of 1 means no scaling, so only other values are applied.
        if (imageScale != 1) {
            setImageNumScale(imageScale);
        }
        typedArray.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {

        if (StringUtil.isNotEmpty(unitString)) {
            unitPaint.setTextSize(unitSize);
            // Reserves the unit width at the unscaled size, plus the unscaled margin. For example,
            // a 30 px unit with an 8 px margin reserves 38 px before the base lays out the digits.
            setExtraTextWidth((int)(measureTextWidth(unitString, unitPaint) + unitNumMargin));
        }

        super.onDraw(canvas);
        if (StringUtil.isNotEmpty(unitString)) {
            // Sets the unit size for drawing at the current scale; for example, 24 px at scale 1.5
            // gives 36 px.
            unitPaint.setTextSize(unitSize * getImageNumScale());
            // The baseline sits 6dp above the bottom of the scaled image, after the digits
            // with the scaled unit-number margin as the gap.
            canvas.drawText(unitString, currentX + unitNumMargin * getImageNumScale(), getStartTop() + getImageNumBitmapHeight() * getImageNumScale()-unitBottomMargin, unitPaint);
        }
    }
}
