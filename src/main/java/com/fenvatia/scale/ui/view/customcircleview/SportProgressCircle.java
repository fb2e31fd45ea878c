/*
 * Draws the base circle's progress as a bold whole number followed by a half-size percent sign,
 * with the pair centred in the view. The two paints are created in the constructor. On every draw
 * the number size is reapplied from the base class and the sign size is derived from it.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.util7.TextMeasureUtils;
import display.DensityUtil;

/***
 * 圆圈里显示完成多少百分比
 */
public class SportProgressCircle extends BaseCircleView {
	private Paint numberPaint;
	private Paint percentPaint;

	public SportProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	/**
	 * 绘制11%
	 *
	 * @param canvas
	 *            画布
	 */
	private void drawProgress(Canvas canvas) {
		// Values over 100 show as 100. The float is truncated, and negative values are not
		// clamped.
		int progress = (int) getMProgress();
		if (progress > 100) {
			progress = 100;
		}

		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;

		// 字体间的间距
		float divider = DensityUtil.dipToPx(getContext(), 2.0f);

		// 要显示的文案
		String str = String.valueOf(progress);

		// 计算长度 ,分别动态的调整，以便达到最好的显示
		numberPaint.setTextSize(getmTopTextSize());

		float percentHeight = TextMeasureUtils.getTextHeight(numberPaint);
		float percentWidth = TextMeasureUtils.getTextWidth(str, numberPaint);

		// The sign is half the number's size, recomputed on each draw.
		percentPaint.setTextSize((float) numberPaint.getTextSize() / 2);
		float percentSignWidth = TextMeasureUtils.getTextWidth("%", percentPaint);


		// 显示大字节
		float pre = (percentWidth + percentSignWidth + divider) / 2;
		// pre is half the combined width of number, gap and sign. Example: a 60 px number, 20 px
		// sign and 4 px gap give pre 42, so with centerX 100 the number spans 58 to 118 and the
		// sign 122 to 142.
		numberPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// Both texts use a baseline a quarter of the number's font height below the centre, so the
		// sign lines up with the bottom of the digits.
		canvas.drawText(str, centerX - pre, centerY + percentHeight / 4, numberPaint);

		// 显示注释
		numberPaint.setTypeface(Typeface.DEFAULT);
		canvas.drawText("%", centerX + (pre - percentSignWidth), centerY + percentHeight/4, percentPaint);
	}

	private void initView() {

		numberPaint = new Paint();
		numberPaint.setAntiAlias(true);
		numberPaint.setDither(true);

		numberPaint.setColor(getmTopTextColor());
		numberPaint.setTextSize(getmTopTextSize());
		numberPaint.setTypeface(getDefaultTypeface());


        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setDither(true);

        percentPaint.setColor(getmTopTextColor());
        percentPaint.setTextSize(getmTopTextSize());
        percentPaint.setTypeface(getDefaultTypeface());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 是否显示文字
		if (getIsShowText()) {
			drawProgress(canvas);
		}
	}
}
