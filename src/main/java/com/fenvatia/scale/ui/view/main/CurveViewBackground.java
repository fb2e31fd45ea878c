/*
 * Paints the background behind a weight curve: four faint horizontal grid lines, a filled band
 * 30dp tall at the bottom and, when enabled, a dashed target-weight line with a text label and a
 * flag icon. The constructor loads the latest target for the current user and builds the label
 * text. onDraw works out the chart height above the band and passes it to DeviceMetricsHelper,
 * then asks that helper for the target line's y position. The target is drawn only when
 * showTargetLine is true, a target was loaded and setTargetAvailable(true) has been called.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import app.util7.TextMeasureUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import display.DensityUtil;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.scale.logic.report.helper.DeviceMetricsHelper;
import com.fenvatia.scale.data.target.TargetDataLoader;

/**
 * 曲线图背后的刻度横线背景
 *
 */
public class CurveViewBackground extends View {

    private Path curvePath;
    private Paint gridPaint;
    private Paint backgroundPaint;
    // 是否显示目标线
    private boolean showTargetLine;

    private Paint targetPaint;
    // 目标体重
    private float targetWeight;
    /**
     * Holds the loaded target and stays null when no target exists; onDraw checks it before
     * drawing the target.
     */
    private ScalesSetTarget targetSetting;
    // 目标体重值
    private String targetText;
    // 纯小图.
    private Bitmap flagBitmap;

    private Rect flagRect;
    // 是否有目标达视
    private boolean targetAvailable = false;

    private String targetLabel;

    private Paint textPaint;
    // 表格的高,排除了bottomHeight
    private int chartHeight;

    // 底部刻度值的整体高度
    private final int bottomHeight = DensityUtil.dp2px(getContext(), 30);

    /**
     * 体重差估量的像素值
     */
    private float weightDivisionPixels;
    private float maxWeight = 300;
    private float scale = 2;

    public CurveViewBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePath = new Path();
        targetAvailable = false;
        showTargetLine = true;
        targetLabel = getResources().getString(R.string.main_title_target);
        initPaints();
    }

    /**
     * 将体重转换为图表区像素(不含控制栏高度)
     *
     * @param weight
     * @return
     */
    private float scaleToPixel(float weight) {
        // Example: weight 150 with scale 2, maxWeight 300 and chartHeight 400 gives 150 * 2 / 300
        // * 400 = 400px.
        return (weight * scale) / maxWeight * chartHeight;
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getContext().getResources().getColor(R.color.setting_title_bg));
        backgroundPaint.setStrokeWidth(3);

        gridPaint = new Paint();
        gridPaint.setDither(true);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 0.05f));
        gridPaint.setAlpha(80);

        textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));

        targetPaint = new Paint();
        targetPaint.setAntiAlias(true);
        targetPaint.setDither(true);
        targetPaint.setColor(Color.WHITE);
        targetPaint.setStyle(Paint.Style.STROKE);
        targetPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dp2px(getContext(), 2), DensityUtil.dp2px(getContext(), 3)}, 0));
        targetPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));


        flagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.report_curve_target_flag);
        flagRect = new Rect();

        // With no target, targetWeight stays 0, and setTargetWeight still builds a label for 0.
        targetSetting = TargetDataLoader.latestTarget(getContext(), UserManager.getInstance().getUserId());
        if (targetSetting != null) {
            targetWeight = targetSetting.getTargetWeight();
        }
        setTargetWeight(targetWeight);
    }

    public boolean isTargetAvailable() {
        return targetAvailable;
    }

    public float getTargetWeight() {
        return targetWeight;
    }


    public float getWeightDivisionPixels() {
        return weightDivisionPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before getWeightY below, because DeviceMetricsHelper maps weights using this
        // height.
        chartHeight = getHeight() - DensityUtil.dp2px(getContext(), 30);
        DeviceMetricsHelper.getInstance(getContext()).setBaseLine((float) chartHeight);
        // The right side is an int before the division, so it truncates. For example, height 400
        // minus 90px (30dp at density 3) is 310, and 310 / 4 = 77, so the grid lines sit at y 0,
        // 77, 154 and 231.
        weightDivisionPixels = (getHeight() - DensityUtil.dp2px(getContext(), 30)) / 4;
        int width = getWidth();
        for (int i = 0; i < 5; i++) {
            // Only i 0 to 3 draw a line, so the fifth division at chartHeight is left to the top
            // edge of the bottom band.
            if (i < 4) {
                canvas.drawLine(0, (float) i * weightDivisionPixels, width, (float) i * weightDivisionPixels, gridPaint);
            }
        }
        canvas.drawRect(0, getHeight() - bottomHeight, getWidth(), getHeight(), backgroundPaint);
        // 显示体重目标值的情况
        if (!showTargetLine) {
            return;
        }
        // 目标字体和小旗帜距离,距离有边距多少

        int flagSSpace = (DensityUtil.dp2px(getContext(), 20));

        curvePath.reset();

        // 如果有目标存在,那么画虚线和目标文字,小旗子

        if (targetSetting != null && isTargetAvailable()) {

            float targetTopY = DeviceMetricsHelper.getInstance(getContext()).getWeightY(targetWeight);

            curvePath.moveTo(0, targetTopY);
            curvePath.lineTo(getWidth(), targetTopY);
            canvas.drawPath(curvePath, targetPaint);

            // 计算目标数据和小旗帜的左偏移距离
            float startX = getWidth() - flagSSpace - TextMeasureUtils.measureTextWidth(targetText, textPaint);
            // The baseline sits one third of the text height above the dashed line. With a text
            // height of 36, it is 12px above.
            float txetY = targetTopY - TextMeasureUtils.getTextHeight(textPaint) / 3;
            // 绘制目标字体
            canvas.drawText(targetText, startX, txetY, textPaint);

            int flagSize = (int) TextMeasureUtils.getTextHeight(textPaint);
            // The flag is a square, as tall as the text, placed just left of the label with its
            // bottom on the baseline. In the example above it spans x 784 to 820.
            flagRect.set((int) (startX - flagSize), (int) (txetY - flagSize), (int) (startX), (int) (txetY));
            canvas.drawBitmap(flagBitmap, null, flagRect, textPaint);
        }
    }

    public boolean isShowTargetLine() {
        return showTargetLine;
    }

    /**
     * 设置是否显示目标虚线和图标
     *
     * @param isshow
     */
    public void setIsShowTargetLine(boolean isshow) {
        // This setter and setTargetAvailable do not redraw on their own; the change shows on the
        // next invalidate.
        this.showTargetLine = isshow;
    }

    /**
     * 设置是否显示目标效果
     *
     * @param targetAvailable
     */
    public void setTargetAvailable(boolean targetAvailable) {
        this.targetAvailable = targetAvailable;
    }

    /**
     * The label is "<target title>: <weight> <unit>". The weight is formatted with NumberUtils in
     * the user's current weight unit, with the extra argument 1. The text is rebuilt only here, so
     * a later change of unit needs another call to show up.
     */
    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
        targetText = (targetLabel + ": " + NumberUtils.formatWeightByUnit(EnumWeightUnit.get(UserManager.getInstance().getWeightUnit().getVal()), this.targetWeight, Integer.valueOf(1)));
        targetText += (" " + WeightUnitHelper.getWeightUnitName(getContext()));
    }

    public void setWeightDivisionPixels(float weightDivisionPixels) {
        this.weightDivisionPixels = weightDivisionPixels;
    }
}
