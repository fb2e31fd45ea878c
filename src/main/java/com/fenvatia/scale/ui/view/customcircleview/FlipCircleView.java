/*
 * Draws a weight reading inside the base circle as three lines of text and animates the number.
 * The lines are a large middle number, a smaller top label that can be followed by a half-size
 * suffix, and a bottom label. startCountingAnimation uses ValueAnimators to count integers up to
 * the value parsed from the middle text. startCounting instead posts a Runnable that shows random
 * weights near a target for about a second, then shows the target and runs playFinishAnimation.
 * Both paths change the text fields and redraw only the affected band through initPaint or
 * initView, and they check the base class's stop flag before each update or start.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;
import app.util7.TextMeasureUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.WeightUtils;

import java.util.Random;

/***
 * 圆圈中显示体重数字及上下文字，并提供数字滚动动画
 * 
 */
public class FlipCircleView extends BaseCircleView {
	// 默认的bottomText
	private String  defaultBottomText = "";
	/**
	 * These defaults are empty only while the field initializers run. The fields below copy those
	 * empty values, so initDefaultTexts, called from the constructor, fills in resource strings
	 * and "0.0" and then copies them into the displayed fields again.
	 */
	private String  defaultMidText = "";
	private String  neverWeightedText = "";

	private String bottomText;

	private String midText = defaultMidText;
	private String topText = neverWeightedText;

	private final float TOP_TEXT_RATIO = 0.9f;
	// topText字体相对于midText一半字号的比率
	private float suffixRatio = 0.7f;

	/**
	 * mainTextPaint is shared by the middle, top and suffix text, and onDraw sets its size before
	 * each use, so the drawing order there matters.
	 */
	private Paint mainTextPaint;
	private Paint bottomTextPaint;
	private Paint auxPaint;
	private Typeface typeface;

	private boolean topTextHasSuffix = false;

	private String topTextSuffix = defaultBottomText;
	private float mainTextSize;

	// 计数相关变量
	private ValueAnimator leadAnimator;
	private ValueAnimator countAnimator;
	private int midValue;
	private int countUnit;
	private boolean pending = false;

	// 显示随机数相关变量
	private Random random;
	private float startValue;
	private float targetValue;
	/**
	 * With these two values the random display lasts 1000 / 50 = 20 ticks of about 50 ms each.
	 */
	private int totalCount = 1000; // 总数字更新时长
	private int countInterval = 50; // 每次更新数字的时间间隔
	private int countedSoFar = 0;
	private boolean phoneWeightMode = false;
	private ICountingAnimationListener countingListener;

	/**
	 * textScale and textAlpha affect only the bottom text: the scale multiplies its baseline Y and
	 * the alpha sets its paint alpha. playFinishAnimation drives both and resets them to 1 when it
	 * ends.
	 */
	private float textScale = 1.0f; // 文字缩放
	private float textAlpha = 1.0f; // 文字透明度
	private ValueAnimator scaleUpAnimator; // 缩放动画，隐藏动画
	private ValueAnimator fadeAnimator;

	private BottomTextTranslationListener translationListener;
	private RandomWeightListener randomWeightListener;


	public FlipCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
	}

	private Paint getBasePaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		return paint;
	}

	private void initState() {
		// The typeface is read first because initPaints applies it to both text paints.
		typeface = FontUtils.getTypeface(getContext());
		initDefaultTexts();
		initPaints();
	}

	private void initDefaultTexts() {
		defaultBottomText = getContext().getString(R.string.setting_jin);
		defaultMidText = "0.0";
		neverWeightedText = getContext().getString(R.string.neverweighted);
		topText = neverWeightedText;
		bottomText = defaultBottomText;
		midText = defaultMidText;
		topTextSuffix = defaultBottomText;
	}

	private void initPaints() {
		mainTextPaint = getBasePaint();
		mainTextPaint.setTypeface(typeface);
		bottomTextPaint = getBasePaint();
		bottomTextPaint.setTypeface(typeface);
	}

	public String getMidText() {
		return midText;
	}

	/**
	 * 取消所有动画
	 */
	public void cancelAnimations() {
		stopAnimations();

		// Listeners are removed before end() because end() would otherwise fire onAnimationEnd.
		// That would start countAnimator from the lead animator and report onCountingFinished from
		// the count animator.
		if (leadAnimator != null && leadAnimator.isRunning()) {
			leadAnimator.removeAllListeners();
			leadAnimator.end();
		}

		if (countAnimator != null && countAnimator.isRunning()) {
			countAnimator.removeAllListeners();
			countAnimator.end();
		}
	}

	/**
	 * 启动结束动画
	 */
	public void playFinishAnimation() {
		// 结束之前正在播放的动画
		if (scaleUpAnimator != null) {
			// Removing the listeners before ending the previous run keeps its end callback from
			// resetting the text or notifying translationListener a second time.
			scaleUpAnimator.removeAllListeners();
			scaleUpAnimator.end();
		}
		
		if (fadeAnimator != null) {
			fadeAnimator.removeAllListeners();
			fadeAnimator.end();
		}

		// The scale grows from 1 to 1.2 with acceleration while the fade goes from 1 to 0 over the
		// same 800 ms. Since bottomTextY is multiplied by textScale, the bottom text slides down
		// and fades out together.
		scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.2f);
		scaleUpAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						textScale = (Float) (animation.getAnimatedValue());
						// Only the bottom band is invalidated. fadeAnimator's listener does not
						// redraw, so its alpha changes reach the screen through these redraws.
						initView();
					}
				});

		scaleUpAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				// 动画结束重置文字状态
				textScale = 1.0f;
				textAlpha = 1.0f;
				// The bottom text is back at full alpha and its normal position before
				// translationListener is told.
				initView();

				// 加速度动画结束后，启动bottomtext平移动画
				if (translationListener != null) {
					translationListener.onTranslationFinished();
				}

			}

		});
		scaleUpAnimator.setDuration(800);
		scaleUpAnimator.setInterpolator(new AccelerateInterpolator());

		fadeAnimator = ValueAnimator.ofFloat(1f, 0f);
		fadeAnimator.setDuration(800);
		fadeAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						textAlpha = (Float) animation.getAnimatedValue();
					}
				});

		final AnimatorSet animSet = new AnimatorSet();
		animSet.play(fadeAnimator).with(scaleUpAnimator);
		animSet.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (getIsShowText()) {
			int width = getWidth();
			int height = getHeight();
			// cycle is half the smaller side and is used as both the X and Y centre, so the text
			// is centred on (cycle, cycle); this matches the view centre only for a square view.
			int cycle = (height <= width ? height : width) / 2;
			float innerCircleRadius = getInnerCircleRadius();

			// 字号为内圆直径的2/3再乘以0.9
			mainTextSize = innerCircleRadius * 2 / 3 * 0.9f;
			// Example: an inner radius of 100 gives a middle size of 100 * 2 / 3 * 0.9 = 60 and a
			// top size of 60 / 2 * 0.7 = 21, with the suffix at half that, 10.5.
			float suffixFontSize = mainTextSize / 2 * suffixRatio;

			// 绘制midText
			mainTextPaint.setTextSize(mainTextSize);
			mainTextPaint.setColor(getMTextColor());

			float midTextWidth = TextMeasureUtils.getTextWidth(midText, mainTextPaint);
			// A third of the font height is added to the baseline so the digits sit roughly
			// centred on cycle vertically.
			float midCharsHeight = TextMeasureUtils.getTextHeight(mainTextPaint) / 3;

			// 居中画这个大字体
			float midTextX = cycle - midTextWidth / 2;
			float midTextY = cycle + midCharsHeight;

			canvas.drawText(midText, midTextX, midTextY, mainTextPaint);

			// 绘制topText及topTextSuffix
			mainTextPaint.setTextSize(suffixFontSize);
			float topTextWidth = TextMeasureUtils.getTextWidth(topText, mainTextPaint);

			float topMidX = cycle - topTextWidth / 2;
			float topTextYShift = TextMeasureUtils.getTextHeight(mainTextPaint) / 3;

			// midShift is half the gap between the middle text's offset and the inner circle edge.
			// The top and bottom lines are placed that far beyond the middle text.
			float midShift = (innerCircleRadius - midCharsHeight) / 2;

			float topTextY = cycle - midCharsHeight - midShift + topTextYShift;
			float topTextX = topMidX;
			float suffixTextWidth = 0;

			// The top text is moved left by half the suffix width, and the suffix starts where the
			// top text ends (cycle + topTextWidth/2 - suffixTextWidth/2), so the pair is centred
			// together. Without a suffix the width stays 0 and the top text alone is centred.
			if (topTextHasSuffix) {
				mainTextPaint.setTextSize(suffixFontSize / 2);
				suffixTextWidth = TextMeasureUtils.getTextWidth(topTextSuffix, mainTextPaint);
				float suffixTextX = cycle + topTextWidth / 2 - suffixTextWidth / 2;
				canvas.drawText(topTextSuffix, suffixTextX, topTextY,
						mainTextPaint);
			}

			topTextX = topMidX - suffixTextWidth / 2;
			// Restores the top size after the suffix shrank the shared paint.
			mainTextPaint.setTextSize(suffixFontSize);
			canvas.drawText(topText, topTextX, topTextY, mainTextPaint);

			// 绘制bottom text
			if (getBottomTextSize() == -1) {
				bottomTextPaint.setTextSize(suffixFontSize);
			} else {
				bottomTextPaint.setTextSize(getBottomTextSize());
			}
			bottomTextPaint.setColor(getMBottomTextColor());
			bottomTextPaint.setAlpha((int) (255 * textAlpha));
			float bottomTextWidth = TextMeasureUtils.getTextWidth(bottomText,
					bottomTextPaint);
			float bottomMarginTop = getBottomMarginTop();
			float bottomSuffixTopMargin = midShift
					+ TextMeasureUtils.getTextHeight(bottomTextPaint) / 3;
			float bottomTextX = cycle - bottomTextWidth / 2;
			// Multiplying the whole baseline by textScale moves the bottom text down during the
			// finish animation; at 1.2 a baseline of 150 becomes 180.
			float bottomTextY = (cycle + midCharsHeight + bottomSuffixTopMargin + bottomMarginTop)
					* textScale;

			canvas.drawText(bottomText, bottomTextX, bottomTextY,
					bottomTextPaint);
		}
	}

	/**
	 * The setters only store the value; a redraw has to follow, as the animation code does through
	 * postInvalidate, initPaint or initView.
	 */
	public void setBottomText(String text) {
		this.bottomText = text;
	}

	public void setIsTopTextHasSuffix(boolean has) {
		topTextHasSuffix = has;
	}

	public void setMidText(String text) {
		this.midText = text;
	}

	public void setOnBottomTextTranslationListener(
			BottomTextTranslationListener listener) {
		this.translationListener = listener;
	}

	public void setOnCountingAnimationListener(ICountingAnimationListener listener) {
		this.countingListener = listener;
	}

	public void setOnRandomWeightListener(RandomWeightListener listener) {
		this.randomWeightListener = listener;
	}

	public void setPhoneWeightMode(boolean phoneWeightMode) {
		this.phoneWeightMode = phoneWeightMode;
	}

	public void setTopText(String text) {
		this.topText = text;
	}

	public void setTopTextSuffix(String s) {
		this.topTextSuffix = s;
	}

	/**
	 * 刷新View的下部区域：从高度的2/3处到中心加内圆半径处，即bottomText所在区域
	 */
	public void initView() {
		// Example: a height of 300 and an inner radius of 120 redraw rows 200 to 270 across the
		// full width.
		int top = getHeight()/3*2;
		int buttom = (int) (getHeight()/2+getInnerCircleRadius())  ;

		int left = 0;
		int right = getWidth();
		postInvalidate(left, top, right, buttom);
	}

	/**
	 * 刷新View中部以中心为准、高为View高度1/3的区域，即midText所在区域
	 */
	public void initPaint() {
		// Example: a height of 300 gives a top of 150 - 50 = 100 and a bottom of 200, a band one
		// third of the height around the centre.
		int top = (getHeight() / 2) - ((getHeight()/3)/2);
		int buttom = top+getHeight()/3;
		
		int left = 0;
		int right = getWidth();
		postInvalidate(left, top, right, buttom);
	}

	/**
	 * Starts up the number animator for number counting. If the value is
	 * above 10, a lead-in animator runs first and then a linear animator
	 * settles on the value.
	 */
	public void startCountingAnimation() {
		// parse the current mid text
		midValue = Integer.valueOf(midText);

		pending = false;

		// midText must hold a plain integer here, or Integer.valueOf throws NumberFormatException.
		// This local startValue is separate from the float field used by startCounting.
		int startValue = 0;
		int endValue = midValue;
		boolean withLeadAnimator = false;

		// start off the animation
		if (midValue > 10) {
			// Example: a value of 70 makes the lead animator run 31 to 60 in 600 ms, then the
			// count animator 60 to 70 in 1300 ms. A value of 8 skips the lead and counts 0 to 8.
			withLeadAnimator = true;

			// the count animator always starts 10 integers short
			startValue = midValue - 10;
		}

		// set when the animator should stop
		countAnimator = ValueAnimator.ofInt(startValue, endValue);

		int countDuration = 1300;

		countAnimator.setDuration(countDuration);

		// the total should count up towards the value of midValue
		countAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						// Updates are dropped while the base class's stop flag is set, but the
						// animator still runs to its end.
						if (getIsStopAnimation()) {
							return;
						}
						Integer value = (Integer) valueAnimator
								.getAnimatedValue();

						String countText = value + "";

						setMidText(countText);

						postInvalidate();
					}
				});

		countAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				if (countingListener != null) {
					countingListener.onCountingFinished();
				}
			}
		});

		// set up the lead in if need be
		if (withLeadAnimator) {
			// 设置数字计数动画几开始几
			long leadInDuration = 600;
			int leadInEnd = 29;
			int leadInStart = 0;

			// leadInStart becomes startValue - 29 when startValue exceeds 29, so the lead covers
			// at most 29 steps; smaller values start from 0.
			if (startValue > leadInEnd) {
				leadInStart = startValue - leadInEnd;
			}

			leadAnimator = ValueAnimator.ofInt(leadInStart, startValue);
			leadAnimator.setDuration(leadInDuration);

			// 设置数字还在计数时的速度
			leadAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(
								ValueAnimator valueAnimator) {
							if (getIsStopAnimation()) {
								return;
							}

							Integer value = (Integer) valueAnimator
									.getAnimatedValue();

							String countText = value + "";

							setMidText(countText);

							postInvalidate();
						}
					});

			// connect the lead animator to the count animator
			leadAnimator.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);

					// The count animator starts only from this end callback, so the two animators
					// run in sequence; cancelAnimations removes this listener to break the chain.
					if (!getIsStopAnimation()) {
						countAnimator.start();
					}
				}
			});
			if (!getIsStopAnimation()) {
				leadAnimator.start();
			}
		} else { // no lead in necessary
			// start up the count animator
			if (!getIsStopAnimation()) {
				countAnimator.start();
			}
		}

	}

	/**
	 * Each run either shows one random weight and reposts itself after countInterval ms, or, once
	 * countedSoFar reaches totalCount, finishes. To finish it shows the target converted to the
	 * current user's unit, notifies randomWeightListener and starts playFinishAnimation.
	 */
	private Runnable countingRunnable = new Runnable() {
		@Override
		public void run() {

			// 如果view被stop了，移除callback
			if (getIsStopAnimation()) {
				removeCallbacks(this);
				return;
			}
			if (countedSoFar >= totalCount) { // 计数完毕

				removeCallbacks(this);

				// Both branches convert through WeightUtils with the unit of UserManager's current
				// user, so a current user must exist while this runs.
				float currentWeightWithUnit = WeightUtils.convertWeight(
						EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
						targetValue, 1);

				midText = currentWeightWithUnit + "";

				// 数字重新绘制
				initPaint();

				if (randomWeightListener != null) {
					randomWeightListener.onRandomWeightFinished();
				}

				playFinishAnimation();

			} else {
				countedSoFar += countInterval;

				// 根据最大、最小值，随机生成数字
				float currentRandomFloatWeight = random.nextFloat()
						* (targetValue - startValue) + startValue;

				// The raw random value lies in [startValue, targetValue) because nextFloat is in
				// [0, 1); with a target of 60 that is 55 up to just under 60, before conversion.
				float currentWeightWithUnit = WeightUtils.convertWeight(
						EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
						currentRandomFloatWeight, 1);

				midText = currentWeightWithUnit +"";

				// 数字重新绘制
				initPaint();

				// Removing before posting keeps at most one pending copy of this runnable.
				removeCallbacks(this);
				postDelayed(this, countInterval);
			}
		}
	};

	/**
	 * 在targetValue附近随机生成数字，countedSoFar累计到totalCount后显示target的数字
	 * 
	 * @param targetValue
	 *            需要显示的最终数字
	 */
	public void startCounting(float targetValue) {

		this.targetValue = targetValue;
		// Example: a target of 60 gives a range starting at 55, while a target of 3 gives a range
		// from 1 up to 3.
		startValue = targetValue > 5 ? targetValue - 5 : 1;

		random = new Random();

		countedSoFar = 0;
		// Any run already scheduled is removed first, so calling startCounting again restarts the
		// 20 ticks instead of running two loops.
		removeCallbacks(countingRunnable);
		postDelayed(countingRunnable, countInterval);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Custom Interpolator for counting animation
	// /////////////////////////////////////////////////////////////////////////

	public class ScoreCountingInterpolator implements Interpolator {

		private float duration; // 动画总时长
		private float ratio; // 前面上升段为 y = 2x/(a+1)，(1,1)为峰顶
		private int steps;

		public ScoreCountingInterpolator(float minuendRatio, float duration,
										 int steps) {

			// ratio is the split point on the 0..1 input. Below it the curve rises linearly to
			// 2*ratio/(ratio+1), and above it a quadratic carries on from there. Example: a ratio
			// of 0.5 gives 0.667 at input 0.5.
			this.ratio = minuendRatio / duration;
			this.duration = duration;
			this.steps = steps;
		}

		@Override
		public float getInterpolation(float input) {

			if (input <= ratio) {
				return 2 * input / (ratio + 1);
			}

			// At input 1 the numerator equals ratio² - 1, matching the denominator, so the result
			// is exactly 1. At input = ratio it equals the linear branch, so the curve has no
			// jump.
			return (input * input - 2 * input
					+ ratio * ratio) / (ratio * ratio - 1);

		}

	}

	/**
	 * Fired when the scale part of the finish animation ends.
	 */
	public interface BottomTextTranslationListener {
		public void onTranslationFinished();
	}

	/**
	 * Fired when countAnimator ends, unless cancelAnimations removed its listener first.
	 */
	public interface ICountingAnimationListener {
		public void onCountingFinished();
	}

	/**
	 * Fired once the random display reaches totalCount, before the finish animation starts.
	 */
	public interface RandomWeightListener {
		public void onRandomWeightFinished();
	}

}
