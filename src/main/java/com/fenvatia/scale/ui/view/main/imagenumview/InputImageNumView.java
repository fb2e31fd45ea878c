/*
 * A number view that draws each digit and the decimal point as bitmaps from image provider 1, then
 * writes an optional unit text after the digits in 20sp gray. initData must run before drawing:
 * until it caches the provider, getNumBitmap returns null. The reported width also includes the
 * unit text, measured with the same paint used to draw it.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;
import com.fenvatia.haoqing.ui.view.main.imagenumview.DefaultImageNumView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.TextMeasure;
import display.DensityUtil;
import app.date.DensityUtils;
import app.date.StringUtil;

public class InputImageNumView extends DefaultImageNumView{

    protected Paint paint;
    /**
     * Extra gap after the decimal point, and also the gap between the digits and the unit.
     */
    protected final int dotSpacing = DensityUtil.dpToPx(4);
    private final int dotWidth = DensityUtil.dpToPx(8);
    private String unit;
    /**
     * Lifts the unit baseline this far above the bottom of the digit bitmaps.
     */
    private final int unitBottomMargin = DensityUtil.dpToPx(10);
    private ImageNumProvider imageNumProvider;

    public InputImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }


    @Override
    public void initData(){
        super.initData();
        // Cached once; getNumBitmap returns null for every position until this has run.
        imageNumProvider =getImageNumProvider();
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // The unit is both measured and drawn with this paint, so its size and color are set here
        // before either happens.
        paint = getBasePaint();
        paint.setTextSize(DensityUtils.spToPx(getContext(),20));
        paint.setColor(getResColor(R.color.gray_text));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawUnit(canvas);
    }

    protected void drawUnit(Canvas canvas) {
        if(StringUtil.isNotEmpty(unit)) {
            // numEndX is where the base class finished the digits. The baseline is the image top
            // plus the bitmap height, minus 10dp.
            canvas.drawText(unit, numEndX + dotSpacing, getStartTop() + getImageNumBitmapHeight()-unitBottomMargin, paint);
        }
    }

    @Override
    protected int getNumSpacing(int position) {
        // Only the first '.' gets spacing; for "65.3", position 2 gets 4dp. With no point, indexOf
        // gives -1 and no position matches.
        if(position == getNumString().indexOf(".")){
            return dotSpacing;
        }
        return 0;
    }

    protected ImageNumProvider getImageNumProvider() {
        return ImageNumProviderFactory.getInstance().getProvider(1);
    }

    @Override
    Bitmap getNumBitmap(int k) {
        if(imageNumProvider == null || StringUtil.isEmpty(getNumString())){
            return null;
        }
        // The position of the point takes the dot bitmap; every other position maps its digit
        // through getNumAt.
        if(k == getNumString().indexOf(".")){
            return imageNumProvider.getDotBitmap();
        }

        return imageNumProvider.getDigitBitmap(getNumAt(k));
    }

    @Override
    protected int measureWidth(String textNumString) {
        if(StringUtil.isNotEmpty(unit)){
            // The unit width, measured with paint, is added to the digit width.
            return (int) (super.measureWidth(textNumString) + TextMeasure.measureText(unit, paint));
        }

        return super.measureWidth(textNumString);
    }

    @Override
    protected int getImageNumSmallBitmapHeight(){
        // The small-digit size is reported as the regular bitmap size.
        return super.getImageNumBitmapHeight();
    }

    @Override
    protected int getImageNumSmallBitmapWidth(){
        return super.getImageNumBitmapWidth();
    }


    @Override
    protected int getImageNumDotBitmapWidth() {
        // The decimal point takes a fixed 8dp of width, whatever its bitmap's size.
        return dotWidth;
    }
}
