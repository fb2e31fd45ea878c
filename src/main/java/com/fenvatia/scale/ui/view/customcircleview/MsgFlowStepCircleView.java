/*
 * Draws the base circle's progress as a whole percentage in the centre, with a localized completed
 * label underneath. The paints are built once in the constructor from the base class's colours,
 * sizes and typeface, and only the top text size is reapplied on each draw.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util7.TextMeasureUtils;
import display.DensityUtil;

/***
 * 圆圈里显示完成多少百分比
 */
public class MsgFlowStepCircleView extends BaseCircleView {
	private Paint topPaint;
	private Paint bottomPaint;

	/**
	 * Read through MainApplication's static context while the field initializers run, so that
	 * context must be set before this view is created.
	 */
	private String hasCompleted = MainApplication.mContext
			.getResources().getString(
					R.string.has_completed_new);

	public MsgFlowStepCircleView(Context context, AttributeSet attrs) {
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
		int progress = (int) getMProgress();
		// Values above 100 are clamped to 100. The cast truncates, so 99.9 shows 99, and nothing
		// clamps the low end.
		if (progress > 100) {
			progress = 100;
		}
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;

		// This negative offset of 5 dp is subtracted below, which adds 5 dp of space between the
		// percentage and the label.
		float xq = DensityUtil.dipToPx(
				getContext(), -5.0f);
		// 要显示的文案
		String comText = progress + "%";

		// 计算长度 ,分别动态的调整，以便达到最好的显示
		topPaint.setTextSize(getmTopTextSize());
		float heightText = TextMeasureUtils.getTextHeight(topPaint);

		heightText = TextMeasureUtils.getTextHeight(bottomPaint);
		float widthText = TextMeasureUtils.getTextWidth(comText, topPaint);
		float widthhasCompleted = TextMeasureUtils.getTextWidth(hasCompleted,
				bottomPaint);

		// 显示大字节
		canvas.drawText(comText, centerX - widthText / 2, centerY, topPaint);

		// 显示注释
		topPaint.setTypeface(getDefaultTypeface());
		// The percentage baseline is the centre, and the label's baseline sits one bottom-text
		// height plus 5 dp lower.
		canvas.drawText(hasCompleted, centerX - widthhasCompleted / 2, centerY
				+ heightText - xq, bottomPaint);
	}

	private void initView() {

		topPaint = new Paint();
		topPaint.setAntiAlias(true);
		topPaint.setDither(true);

		topPaint.setColor(getmTopTextColor());
		topPaint.setTextSize(getmTopTextSize());
		topPaint.setTypeface(getDefaultTypeface());

		bottomPaint = new Paint();
		bottomPaint.setAntiAlias(true);
		bottomPaint.setDither(true);

		bottomPaint.setTextSize(getBottomTextSize());
		bottomPaint.setColor(getMBottomTextColor());
		bottomPaint.setTypeface(getDefaultTypeface());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (getIsShowText()) {
			drawProgress(canvas);
		}
	}
}
