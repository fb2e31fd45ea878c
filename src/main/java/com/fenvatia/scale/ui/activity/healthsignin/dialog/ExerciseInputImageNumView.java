package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumProvider;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumProviderFactory;
import com.fenvatia.scale.ui.view.main.imagenumview.InputImageNumView;

/**
 * 运动的热量view
 */
public class ExerciseInputImageNumView extends InputImageNumView {

    private int imageNumWidth; //数字图片的宽度
    private int imageNumHeight; //数字图片的高度
    private int unitBottomMargin;

    public ExerciseInputImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Digit image size is fixed here in dp and returned by the bitmap size getters below.
        imageNumWidth = DensityUtils.dpToPx(context, 25f);
        imageNumHeight = DensityUtils.dpToPx(context, 37f);
        unitBottomMargin = DensityUtils.dpToPx(context, 4f);
    }

    @Override
    public void resetTextSize() {
        super.resetTextSize();
        unitPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f)); // 设置默认的单位框的字体大小
    }

    @Override
    protected void drawUnit(Canvas canvas) {
        //绘制单位
        if (StringUtil.isNotEmpty(getUnit())) {
            // Unit baseline sits unitBottomMargin above the bottom of the digit images, and x
            // starts after numWidth plus unitSpacing.
            canvas.drawText(getUnit(), numWidth + unitSpacing, getStartTop() + getImageNumBitmapHeight() - unitBottomMargin, unitPaint);
        }
    }

    @Override
    protected void initImageNumWidths() {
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
    protected ImageNumProvider getImageNumProvider() {
        return ImageNumProviderFactory.getInstance().getProvider(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        // An empty number measures 0 wide, even when a unit is set.
        if (StringUtil.isNotEmpty(getNumString())) {
            //数字的宽度加空隙的宽度
            width = (int) ((getExtraTextWidth() + measureNumWidth(getNumString())) * getImageNumScale());
            //单位的宽度
            width += measureTextWidth(getUnit(), unitPaint);
        }
        // Height is always the fixed 37dp digit height, whatever the measure specs ask.
        setMeasuredDimension((int) width, getImageNumBitmapHeight());
    }

    @Override
    protected int getImageNumBitmapHeight() {
        return imageNumHeight;
    }

    @Override
    protected int getImageNumBitmapWidth() {
        return imageNumWidth;
    }
}
