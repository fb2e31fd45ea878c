/*
 * Draws a circular weighing indicator in three stages, each driven by property animators. While
 * waiting, a rotating white dashed ring sits over a faint grey circle. While processing, a green
 * sweep-gradient ring spins. For progress, a white arc sweeps one full turn. show fades the view
 * in and starts the endless dashed-ring rotation. startProcessing fades in the gradient ring and
 * spins it faster on each loop. startProgressAnimation sweeps the arc, then sets the view GONE and
 * notifies the listener. Each animated value goes through a setter that stores it and posts a
 * redraw, and onDraw reads the flags and angles to decide what to paint.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.common.anim.AnimatorUtils;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightProgressImageNumView;

public class WeightProcessingView extends AbstractBaseCustomView {

	private final int spacingLarge = DensityUtils.dpToPx(10f);
	private final int spacingMedium = DensityUtils.dpToPx(5f);
	private final int spacingSmall = DensityUtils.dpToPx(2f);
	private final int dashLength = DensityUtils.dpToPx(20f);
	private final int dashCircleRadius = DensityUtils.dpToPx(99f);
	private final int arcRadius = DensityUtils.dpToPx(107.5f);
	/**
	 * onDraw divides the dashed ring's circumference by this value, so the ring holds 24
	 * dash-plus-gap periods.
	 */
	private final float unitDegrees = 24f;
	/**
	 * Used as the stroke width for all paints. It is also subtracted from each radius when
	 * building the ovals.
	 */
	private final int strokeInset = DensityUtils.dpToPx(2.5f);
	private Paint arcPaint; // 画笔
	private Paint dashPaint;// 虚线画笔
	private Paint circlePaint;// 圆画笔
	private RectF arcRect; // 圆弧路径
	private SweepGradient sweepGradient;
	private LinearGradient gradient;
	private ObjectAnimator fadeAnimator, startAngleAnimator,
			progressCircleAnimator, sweepAngleAnimator;
	/**
	 * startProcessing resets this to 1000 ms. Each repeat then shortens it by 5 ms until it
	 * reaches minRepeatDuration: (1000 - 400) / 5 = 120 repeats, after which a turn always takes
	 * 400 ms.
	 */
	private int repeatDuration = 500;
	private final int minRepeatDuration = 400;

	private final int fadeDuration = 500;

	// True while the hide fade-out is running and the view is still visible.
	private boolean isHiding = false;

	/**
	 * These names go to AnimatorUtils.propertyAnimator, which returns an ObjectAnimator. Each name
	 * must match a setter below, e.g. "startAngle" matches setStartAngle; renaming one side alone
	 * stops that animation from reaching the view.
	 */
	private String startAngleProperty = "startAngle",
			circleStartAngleProperty = "progressCircleStartAngle",
			sweepAngleProperty = "progressSweepAngle",
			arcPaintAlphaProperty = "arcPaintAlpha";

	/**
	 * arcPaintAlpha runs from 0 to 1. onDraw scales it to 0..255 for the gradient ring.
	 */
	private float startAngle = 0f, progressCircleStartAngle = 0f,
			progressSweepAngle = 0f, arcPaintAlpha = 1f;

	// 是否显示进度圆弧
	private boolean isShowProgressArc = false;
	// 是否显示虚线圆
	private boolean isShowDashCircle = true;
	// 是否显示动态进度圆
	private boolean isShowProcessingArc = false;

	private WeightProgressImageNumView.AnimationEndListener animationListener;

	public WeightProcessingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initPaints() {
		arcPaint = getBasePaint();
		arcPaint.setStrokeWidth(strokeInset);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeCap(Cap.ROUND);
		// dashPaint copies arcPaint's stroke width, style and round cap before turning white.
		// circlePaint copies dashPaint, so it is white too; onDraw sets its alpha per use.
		dashPaint = new Paint(arcPaint);
		dashPaint.setColor(Color.WHITE);
		circlePaint = new Paint(dashPaint);
	}

	/**
	 * 显示组件(替代setVisibily)
	 */
	public void show() {
		// 已经显示则返回
		if (getVisibility() == View.VISIBLE && !isHiding) {
			// Returns only when the view is visible and no fade-out is running. If hide is
			// mid-fade, show continues and cancels that fade so the view comes back.
			return;
		}
		isHiding = false;
		// 清空fadeAnimator
		AnimatorUtils.cancelAnimator(fadeAnimator);
		// 0 -> 1 透明度
		fadeAnimator = AnimatorUtils.alphaAnimator(this, 0f, 1f, fadeDuration);
		// Cancels any earlier rotation so two animators never drive startAngle at once.
		AnimatorUtils.cancelAnimator(startAngleAnimator);

		// The dashed ring turns once every 9000 ms, repeating without end.
		startAngleAnimator = AnimatorUtils.propertyAnimator(this, startAngleProperty, 0f,
				360f, 9000, new LinearInterpolator(), null);
		startAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		startAngleAnimator.setRepeatMode(ValueAnimator.INFINITE);

		setVisibility(View.VISIBLE);
		// Clears both arc flags so a re-shown view starts in the waiting state. isShowDashCircle
		// is left as it was.
		setIsShowProcessingArc(false);
		setIsShowProgressArc(false);
		postInvalidate();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(fadeAnimator, startAngleAnimator);
		animatorSet.start();
	}

	/**
	 * 隐藏组件(替代setVisibleGONE)
	 */
	public void hide() {
		// Cancels whatever fade is running, including show's fade-in, before starting the fade-out
		// from full opacity.
		AnimatorUtils.cancelAnimator(fadeAnimator);
		fadeAnimator = AnimatorUtils.alphaAnimator(this, 1f, 0f, fadeDuration,
				new AnimatorListenerAdapter() {
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// At the end of the fade the view becomes GONE and both rotations stop. If
						// they kept running, they would keep posting redraws for a hidden view.
						isHiding = false;
						setVisibility(View.GONE);
						AnimatorUtils.cancelAnimator(startAngleAnimator);
						AnimatorUtils.cancelAnimator(progressCircleAnimator);
					};
				});
		// Set before the fade starts, so a show call during the fade sees the view as still
		// hiding.
		isHiding = true;
		fadeAnimator.start();
	}

	public boolean isShowDashCircle() {
		return isShowDashCircle;
	}

	public float getArcPaintAlpha() {
		return arcPaintAlpha;
	}

	public float getProgressCircleStartAngle() {
		return progressCircleStartAngle;
	}

	public float getProgressSweepAngle() {
		return progressSweepAngle;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public boolean isShowProcessingArc() {
		return isShowProcessingArc;
	}

	public boolean isShowProgressArc() {
		return isShowProgressArc;
	}

	/**
	 * 持续旋转的等待动画
	 */
	public void startProcessing() {
		// Returns when the gradient ring is already shown. That flag is set by the rotation
		// animator's start callback.
		if (isShowProcessingArc()) {
			return;
		}
		AnimatorUtils.cancelAnimator(progressCircleAnimator);
		// 渐显圆弧动画
		AnimatorUtils.cancelAnimator(fadeAnimator);
		// Fades only the gradient ring in, through setArcPaintAlpha, over fadeDuration. The view's
		// own alpha is not touched.
		fadeAnimator = AnimatorUtils.propertyAnimator(this, arcPaintAlphaProperty, 0f, 1f,
				fadeDuration);

		// Resets the turn time so each processing run starts slow, at 1000 ms per turn.
		repeatDuration = 1000;
		// 旋转圆弧动画
		progressCircleAnimator = AnimatorUtils.propertyAnimator(this,
				circleStartAngleProperty, 0f, -360f, repeatDuration,
				new LinearInterpolator(), new AnimatorListenerAdapter() {

					@Override
					public void onAnimationRepeat(Animator animation) {
						super.onAnimationRepeat(animation);
						// On each loop the turn time drops by 5 ms, e.g. 1000, 995, 990 and so on.
						// It is clamped at 400 ms, and setDuration applies the new value to the
						// next loop.
						repeatDuration = repeatDuration - 5;
						if (repeatDuration < minRepeatDuration) {
							repeatDuration = minRepeatDuration;
						}
						animation.setDuration(repeatDuration);
					}

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						// When the spin actually starts, drawing switches to the gradient ring and
						// the progress arc is turned off.
						setIsShowProcessingArc(true);
						setIsShowProgressArc(false);
						postInvalidate();
					}
				});
		progressCircleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		progressCircleAnimator.setRepeatMode(ValueAnimator.INFINITE);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(fadeAnimator, progressCircleAnimator);
		animatorSet.start();
	}

	/**
	 * 进度动画
	 */
	public void startProgressAnimation() {
		AnimatorUtils.cancelAnimator(sweepAngleAnimator);
		// progressSweepAngle goes from 0 to -360 over 2000 ms. onDraw starts the arc at the top,
		// and the negative sweep grows it counter-clockwise.
		sweepAngleAnimator = AnimatorUtils.propertyAnimator(this, sweepAngleProperty, 0f,
				-360f, 2000, new LinearInterpolator(),
				new AnimatorListenerAdapter() {
					public void onAnimationEnd(android.animation.Animator animation) {
						super.onAnimationEnd(animation);
						// At the end the view becomes GONE at once, without a fade, and the
						// rotations stop. The listener is called only if one was set.
						setVisibility(View.GONE);
						AnimatorUtils.cancelAnimator(startAngleAnimator);
						AnimatorUtils.cancelAnimator(progressCircleAnimator);
						if (animationListener != null)
							animationListener.onAnimationEnd();
					};

					public void onAnimationStart(
							android.animation.Animator animation) {
						super.onAnimationStart(animation);
						// Only the progress flag is turned on. The dashed and gradient ring flags
						// stay as they were, so those rings keep drawing beneath the arc.
						setIsShowProgressArc(true);
					};

				});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(sweepAngleAnimator);
		animatorSet.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		if (isShowProcessingArc) {
			// 动态渐变圆环
			int count = canvas.save();
			// The gradient is built lazily on the first processing draw, because the view's centre
			// is known only after layout.
			if(arcPaint.getShader() == null){
				// The gradient runs from white at 0 to green by 70% of the turn, then stays green
				// to 100%.
				sweepGradient = new SweepGradient(cx, cy, new int[] {Color.WHITE,getResources().getColor(R.color.bg_green), getResources().getColor(R.color.bg_green) }, new float[] {0, 0.7f,1.0f });
				arcPaint.setShader(sweepGradient);
			}
			arcRect.setEmpty();
			arcRect.left = cx - arcRadius + strokeInset;
			arcRect.top = cy - arcRadius + strokeInset;
			arcRect.right = cx + arcRadius - strokeInset;
			arcRect.bottom = cy + arcRadius - strokeInset;
			// The canvas is rotated instead of changing the arc's start angle, so the gradient
			// turns with the ring.
			canvas.rotate(progressCircleStartAngle, cx, cy);
			// Maps the 0..1 value to 0..255, e.g. 0.5 gives 127.
			arcPaint.setAlpha((int) (arcPaintAlpha * 255f));
			canvas.drawArc(arcRect, 0f, 360f, false, arcPaint);
			canvas.restoreToCount(count);
		}
		if (isShowDashCircle) {
			// 旋转白色虚圆
			arcRect.setEmpty();
			arcRect.left = cx - dashCircleRadius + strokeInset;
			arcRect.top = cy - dashCircleRadius + strokeInset;
			arcRect.right = cx + dashCircleRadius - strokeInset;
			arcRect.bottom = cy + dashCircleRadius - strokeInset;
			// Each dash period is 1/24 of the circumference. In dp: (99 - 2.5) × 2π ≈ 606.3,
			// divided by 24 gives ≈ 25.3, minus the 20 dp dash leaves a gap of about 5.3.
			float interval = (float) (((dashCircleRadius - strokeInset) * 2
					* Math.PI / unitDegrees) - dashLength);
			// The dash effect is created once and then reused on every frame.
			if(dashPaint.getPathEffect() == null){
				dashPaint.setPathEffect(new DashPathEffect(new float[] {
						dashLength, interval }, 0f));
			}
			dashPaint.setAlpha(255);
			// A sweep of 360 or more draws the whole oval and ignores the start angle. Using 359.9
			// keeps startAngle effective, so the dashes rotate.
			canvas.drawArc(arcRect, startAngle, 359.9f, false, dashPaint);
			// 静止灰色实圆
			arcRect.setEmpty();
			arcRect.left = cx - arcRadius + strokeInset;
			arcRect.top = cy - arcRadius + strokeInset;
			arcRect.right = cx + arcRadius - strokeInset;
			arcRect.bottom = cy + arcRadius - strokeInset;
			// An alpha of 51 out of 255 is 20% white, which shows as a faint grey ring.
			circlePaint.setAlpha(51);
			canvas.drawCircle(cx, cy, arcRadius - strokeInset, circlePaint);
		}
		if (isShowProgressArc) {
			// 进度圆弧
			arcRect.setEmpty();
			arcRect.left = cx - arcRadius + strokeInset;
			arcRect.top = cy - arcRadius + strokeInset;
			arcRect.right = cx + arcRadius - strokeInset;
			arcRect.bottom = cy + arcRadius - strokeInset;
			circlePaint.setAlpha(255);
			// The arc starts at 270°, the top of the circle, and runs through progressSweepAngle
			// degrees.
			canvas.drawArc(arcRect, 270f, progressSweepAngle, false,
					circlePaint);
		}

	}

	/**
	 * Animators call these setters on every frame. postInvalidate schedules the redraw so the new
	 * value appears.
	 */
	public void setArcPaintAlpha(float arcPaintAlpha) {
		this.arcPaintAlpha = arcPaintAlpha;
		postInvalidate();
	}

	/**
	 * The three flag setters do not redraw. Callers post an invalidate themselves after changing
	 * flags.
	 */
	public void setIsShowDashCircle(boolean isShowDashCircle) {
		this.isShowDashCircle = isShowDashCircle;
	}

	public void setIsShowProcessingArc(boolean isShowStartProcessing) {
		this.isShowProcessingArc = isShowStartProcessing;
	}

	public void setIsShowProgressArc(boolean isShowProgress) {
		this.isShowProgressArc = isShowProgress;
	}

	public void setProgressCircleStartAngle(float progressCircleStartAngle) {
		this.progressCircleStartAngle = progressCircleStartAngle;
		postInvalidate();
	}

	public void setProgressSweepAngle(float progressSweepAngle) {
		this.progressSweepAngle = progressSweepAngle;
		postInvalidate();
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
		postInvalidate();
	}

	@Override
	public void initData() {
		// onDraw reuses this single rect for every oval, so it must exist before the first draw.
		this.arcRect = new RectF();
	}

	/**
	 * The listener is called only when the progress sweep finishes, not when hide ends.
	 */
	public void setWeightProgressImageNumAnimationListener(WeightProgressImageNumView.AnimationEndListener listener) {
		animationListener = listener;
	}
	
	
}
