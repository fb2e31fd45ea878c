package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.fenvatia.haoqing.ui.view.main.imagenumview.DefaultImageNumView;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.date.StringUtil;

/**
 * 运动的热量view: the value above a wheel of the add-exercise dialog, in the program's digit
 * pictures (DefaultImageNumView, WeightDigitBitmaps), with its unit as text after the digits.
 */
public class ExerciseInputImageNumView extends DefaultImageNumView {

    private int imageNumWidth; //数字图片的宽度
    private int imageNumHeight; //数字图片的高度
    private int unitBottomMargin;
    private int unitSpacing;
    private Paint unitPaint;
    private String unit;

    public ExerciseInputImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digit image size is fixed here in dp and returned by the bitmap size getters below.
        imageNumWidth = DensityUtils.dpToPx(context, 25f);
        imageNumHeight = DensityUtils.dpToPx(context, 37f);
        unitBottomMargin = DensityUtils.dpToPx(context, 4f);
        unitSpacing = DensityUtils.dpToPx(context, 4f);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(getResources().getColor(R.color.gray_text));
        resetTextSize();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // The unit's room is the base view's extra text width, so digits and unit are centred together.
        setExtraTextWidth(StringUtil.isNotEmpty(unit) ? (int) (unitSpacing + unitPaint.measureText(unit)) : 0);
    }

    public String getUnit() {
        return unit;
    }

    public void resetTextSize() {
        unitPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f)); // 设置默认的单位框的字体大小
        setUnit(unit);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawUnit(canvas);
    }

    protected void drawUnit(Canvas canvas) {
        //绘制单位
        if (StringUtil.isNotEmpty(getUnit()) && StringUtil.isNotEmpty(getNumString())) {
            // Unit baseline sits unitBottomMargin above the bottom of the digit images, and x
            // starts after the digits plus unitSpacing.
            float numWidth = measureNumWidth(getNumString()) * getImageNumScale();
            canvas.drawText(getUnit(), getStartLeft() + numWidth + unitSpacing, getStartTop() + getImageNumBitmapHeight() - unitBottomMargin, unitPaint);
        }
    }

    @Override
    public void initRealWidthArray() {
        //初始化每个数字图片的宽度，数字1比其他数字窄
        SparseIntArray widths = new SparseIntArray(10);
        for (int i = 0; i < 10; i++) {
            // 27dp for every digit except 1, which gets 23dp. These are the per-digit real widths,
            // separate from imageNumWidth.
            int width = DensityUtils.dpToPx(getContext(), 27f);
            if (i == 1) {
                width = DensityUtils.dpToPx(getContext(), 23f);
            }
            widths.put(i, width);
        }
        setImageNumRealWidthArray(widths);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        // An empty number measures 0 wide, even when a unit is set.
        if (StringUtil.isNotEmpty(getNumString())) {
            //数字的宽度
            width = measureNumWidth(getNumString()) * getImageNumScale();
            //单位的宽度
            width += getExtraTextWidth();
        }
        // Height is always the fixed 37dp digit height, whatever the measure specs ask.
        setMeasuredDimension((int) width, getImageNumBitmapHeight());
    }

    @Override
    public int getImageNumBitmapHeight() {
        return imageNumHeight;
    }

    @Override
    public int getImageNumBitmapWidth() {
        return imageNumWidth;
    }
}
