/*
 * Draws a circular progress ring: a background arc, a progress arc covering progress/100 of the
 * configured sweep, an optional filled inner disc and an optional dot. The constructor turns XML
 * attributes into paints, angles and an optional pair of gradient colours. onMeasure has to run
 * before onDraw, because it creates arcBounds, the square every arc is drawn in, and rebuilds the
 * gradient shader for the new size. Progress changes go through a ValueAnimator that writes the
 * progress field and invalidates on each frame; only one animator is kept, and it is cancelled
 * when an animated call replaces it.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class CircularView extends View {

	/**
	 * 画笔
	 */
	public Paint backPaint, progressPaint, dotPaint, innerPaint;
	/**
	 * 背景圆弧宽度
	 */
	public float backWidth;
	/**
	 * 进度
	 */
	public float progress;
	/**
	 * 整个圆弧角度
	 */
	public int sweepAngle;
	/**
	 * 起始角度
	 */
	public int startAngle;

	/**
	 * Stays null until the first onMeasure; onDraw uses it without a check.
	 */
	public RectF arcBounds;

	/**
	 * These match the integer values of the progressCap attribute; the constructor treats any
	 * value other than 0 or 2 as round.
	 */
	public static final int CAP_BUTT = 0;
	public static final int CAP_ROUND = 1;
	public static final int CAP_SQUARE = 2;
	/**
	 * 进度条笔帽样式，butt、round、square
	 */
	public int progressCap = CAP_ROUND;

	/**
	 * In onMeasure, a shaderType other than these two leaves the progress paint without a gradient
	 * shader.
	 */
	public static final int SHADER_LINEAR = 0;
	public static final int SHADER_SWEEP = 1;

	public int shaderType = SHADER_LINEAR;

	/**
	 * dotOffsetX and dotRadius are set only when showDot is true; otherwise they stay 0 and
	 * dotPaint stays null.
	 */
	public float dotOffsetX;
	public int dotRadius;

	public boolean innerEnabled;

	/**
	 * Null means a solid progress colour. onMeasure builds a shader only when there are at least
	 * two entries.
	 */
	public int[] gradientColors;

	/**
	 * The running progress animation, kept so that the next animated call can cancel it.
	 */
	private ValueAnimator progressAnimator;

	public CircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Every attribute must be read before the recycle call at the end of the constructor.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularView);

		progressCap = typedArray.getInt(R.styleable.CircularView_progressCap, CAP_ROUND);

		shaderType = typedArray.getInt(R.styleable.CircularView_shaderType, SHADER_LINEAR);

		backPaint = new Paint();
		backPaint.setStyle(Paint.Style.STROKE);
		backPaint.setStrokeCap(Paint.Cap.ROUND);
		backPaint.setAntiAlias(true);
		backPaint.setDither(true);
		// getDimension returns pixels, so the 5 and 10 fallbacks are raw pixels, not dp.
		backWidth = typedArray.getDimension(R.styleable.CircularView_backWidth, 5f);
		backPaint.setStrokeWidth(backWidth);
		int backColor = typedArray.getColor(R.styleable.CircularView_backColor, Color.LTGRAY);
		backPaint.setColor(backColor);

		progressPaint = new Paint();
		progressPaint.setStyle(Paint.Style.STROKE);
		// Only the progress arc takes the configured cap; the background arc is always round.
		if (progressCap == CAP_BUTT) {
			progressPaint.setStrokeCap(Paint.Cap.BUTT);
		} else if (progressCap == CAP_SQUARE) {
			progressPaint.setStrokeCap(Paint.Cap.SQUARE);
		} else {
			progressPaint.setStrokeCap(Paint.Cap.ROUND);
		}
		progressPaint.setAntiAlias(true);
		progressPaint.setDither(true);

		float progressWidth = typedArray.getDimension(R.styleable.CircularView_progressWidth, 10);

		progressPaint.setStrokeWidth(progressWidth);
		int progressColor = typedArray.getColor(R.styleable.CircularView_progressColor, Color.BLUE);
		progressPaint.setColor(progressColor);

		boolean showDot = typedArray.getBoolean(R.styleable.CircularView_showDot, false);
		if (showDot) {
			dotPaint = new Paint();
			dotPaint.setAntiAlias(true);
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setColor(ContextCompat.getColor(context, R.color.white));

			// Dot size and offset are fixed at 6dp and are not read from attributes.
			dotRadius = DensityUtils.dip2px(getContext(), 6f);
			dotOffsetX = DensityUtils.dip2px(getContext(), 6f);
		}

		innerEnabled = typedArray.getBoolean(R.styleable.CircularView_innerEnable, false);
		int innerColor = typedArray.getColor(R.styleable.CircularView_innerColor, Color.TRANSPARENT);

		// innerPaint is always created, so onDraw can use it whenever innerEnabled is true; its
		// default colour is transparent.
		innerPaint = new Paint();
		innerPaint.setAntiAlias(true);
		innerPaint.setDither(true);
		innerPaint.setColor(innerColor);
		innerPaint.setStyle(Paint.Style.FILL);

		// 渐变色
		int progressStartColor = typedArray.getColor(R.styleable.CircularView_progressStartColor, -1);
		int progressEndColor = typedArray.getColor(R.styleable.CircularView_progressEndColor, -1);
		// Both colours must be set for a gradient. They are stored end colour first, so the
		// gradient runs from the end colour to the start colour along its axis.
		if (progressStartColor != -1 && progressEndColor != -1) {
			gradientColors = new int[] { progressEndColor, progressStartColor };
		} else {
			gradientColors = null;
		}

		// progress is read as an integer attribute. startAngle 0 is the 3 o'clock direction in
		// canvas arc coordinates.
		progress = typedArray.getInteger(R.styleable.CircularView_progress, 0);
		startAngle = typedArray.getInteger(R.styleable.CircularView_startAngle, 0);
		sweepAngle = typedArray.getInteger(R.styleable.CircularView_sweepAngle, 360);
		typedArray.recycle();
	}

	public CircularView(Context context) {
		this(context, null);
	}

	public CircularView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 动画过渡进度
	 * 
	 * @param progress
	 *            　进度
	 * @param duration
	 *            　时间
	 */
	public void animateProgress(float progress, long duration) {
		// A zero or negative duration sets the value at once.
		if (duration <= 0L) {
			setProgressWithNoAnim(progress);
			return;
		}

		// Starting from the current field value lets an interrupted animation continue from where
		// the ring is drawn: if a run from 40 to 80 is at 55 when this is called with 20, the new
		// run goes from 55 to 20.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, progress);
		valueAnimator.addUpdateListener(animation -> {
			CircularView.this.progress = (float) animation.getAnimatedValue();
			invalidate();
		});
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setDuration(duration);
		// Cancelling first stops two animators from writing progress on alternate frames.
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}
		progressAnimator = valueAnimator;
		valueAnimator.start();
	}

	/**
	 * 无动画直接切换
	 * 
	 * @param progress
	 *            进度0-100
	 */
	private void setProgressWithNoAnim(float progress) {
		this.progress = progress;
		invalidate();
	}

	/**
	 * 设置进度条，100为最大值
	 * 
	 * @param progress
	 *            进度0-100
	 */
	public void setProgress(float progress) {
		// This always animates over 1000 ms; animateProgress with duration 0 sets the value
		// without animation.
		animateProgress(progress, 1000l);
	}

	/**
	 * 使用指定插值器的动画过渡进度
	 * 
	 * @param progress
	 *            进度0-100
	 * @param duration
	 *            时间
	 * @param timeInterpolator
	 *            动画方式
	 */
	public void animateProgressWithInterpolator(float progress, long duration, TimeInterpolator timeInterpolator) {
		if (duration <= 0L) {
			setProgressWithNoAnim(progress);
			return;
		}

		ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, progress);
		valueAnimator.addUpdateListener(animation -> {
			CircularView.this.progress = (float) animation.getAnimatedValue();
			invalidate();
		});
		// A null interpolator keeps ValueAnimator's default accelerate-decelerate timing rather
		// than linear.
		if (timeInterpolator != null) {
			valueAnimator.setInterpolator(timeInterpolator);
		}
		valueAnimator.setDuration(duration);
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}
		progressAnimator = valueAnimator;
		valueAnimator.start();
	}

	/**
	 * Takes a colour resource id, not a colour int.
	 */
	public void setBackColor(@ColorRes int backColor) {
		backPaint.setColor(ContextCompat.getColor(getContext(), backColor));
		invalidate();
	}

	/**
	 * 进度条颜色
	 * 
	 * @param progressColor
	 *            new color
	 */
	public void setProgressColor(@ColorRes int progressColor) {
		progressPaint.setColor(ContextCompat.getColor(getContext(), progressColor));
		// A shader overrides the paint colour, so it is cleared here. gradientColors is set to
		// null so the next onMeasure does not rebuild it.
		progressPaint.setShader(null);
		gradientColors = null;
		invalidate();
	}

	public void setProgressColor(@ColorRes int[] progressColors) {
		// Fewer than two resources is ignored, because a gradient needs at least two colours.
		if (progressColors == null || progressColors.length < 2) {
			return;
		}
		gradientColors = new int[progressColors.length];

		for (int i = 0; i < progressColors.length; i++) {
			gradientColors[i] = ContextCompat.getColor(getContext(), progressColors[i]);
		}

		// The gradient runs top to bottom, from y=0 to the measured width, and mirrors beyond it.
		// This ignores shaderType until the next onMeasure rebuilds the shader.
		progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors,
				null, Shader.TileMode.MIRROR));
		invalidate();
	}

	/**
	 * 外圈背景宽度
	 * 
	 * @param backWidth
	 *            new width
	 */
	public void setBackWidth(int backWidth) {
		backPaint.setStrokeWidth(backWidth);
		invalidate();
	}

	/**
	 * 进度条宽度
	 * 
	 * @param progressWidth
	 *            new width
	 */
	public void setProgressWidth(int progressWidth) {
		progressPaint.setStrokeWidth(progressWidth);
		invalidate();
	}

	/**
	 * 设置进度条的两色线性渐变
	 * @param startColorRes
	 * @param endColorRes
	 */
	public void setGradientColors(@ColorRes final int startColorRes, @ColorRes final int endColorRes) {
		// Here the start colour comes first, the reverse of the order the constructor uses.
		gradientColors = new int[] { ContextCompat.getColor(getContext(), startColorRes),
				ContextCompat.getColor(getContext(), endColorRes) };
		progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors,
				null, Shader.TileMode.MIRROR));
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The inner disc is drawn before rotating, as a full 360-degree wedge that fills the
		// circle.
		if (innerEnabled) {
			canvas.drawArc(arcBounds, 0, 360, true, innerPaint);
		}
		// Rotating about the view centre lets both arcs start at angle 0 while appearing at
		// startAngle. restore puts the dot back in unrotated coordinates.
		canvas.save();
		canvas.rotate(startAngle, getWidth() / 2f, getHeight() / 2f);
		canvas.drawArc(arcBounds, 0f, sweepAngle, false, backPaint);
		// progress 25 with sweep 360 gives a 90-degree progress arc.
		canvas.drawArc(arcBounds, 0f, progress / 100f * sweepAngle, false, progressPaint);
		canvas.restore();
		if (dotPaint != null) {
			// The dot sits near the top edge. Its x is half of arcBounds.right plus the offset,
			// and its y is half the background stroke width from the constructor. With right 300
			// and an 18px offset, cx is 168.
			float cx = arcBounds.right / 2f + dotOffsetX;
			float cy = backWidth / 2f;
			canvas.drawCircle(cx, cy, dotRadius, dotPaint);
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The content area is the measured size minus padding.
		int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int measuredHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		// drawArc RectF需对应整圆，否者对应不上
		int widthHeight = (int) (Math.min(measuredWidth, measuredHeight) - Math.max(backPaint.getStrokeWidth(),
				progressPaint.getStrokeWidth()));

		// The side is the smaller content dimension minus the thicker stroke, so half a stroke
		// fits on each side, and the square is centred. For 300x200 content with strokes 5 and 10,
		// the side is 190, left is paddingLeft + 55 and top is paddingTop + 5.
		int left = getPaddingLeft() + (measuredWidth - widthHeight) / 2;
		int top = getPaddingTop() + (measuredHeight - widthHeight) / 2;
		int right = left + widthHeight;
		int bottom = top + widthHeight;

		arcBounds = new RectF(left, top, right, bottom);

		// The shader is rebuilt here because its geometry depends on the measured size and the arc
		// centre.
		if (gradientColors != null && gradientColors.length > 1) {
			if (shaderType == SHADER_LINEAR) {
				progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors,
						null, Shader.TileMode.MIRROR));
			} else if (shaderType == SHADER_SWEEP) {
				// Centred on the arc bounds. Because the canvas is rotated by
				// startAngle, the colour seam follows the arc start.
				progressPaint.setShader(new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), gradientColors, new float[] { 0f,1f }));
			}
		}
	}
 

}
