package com.fenvatia.scale.ui.view.customcircleview;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

/**
 * A circular ToggleButton
 * 
 */
public class CustomCircleToggleButton extends AbstractBaseCustomView {

	// all of the custom view styled attributes
	private int outerStrokeColor;
	private int innerCircleColor;
	private int textColor;
	private int uncheckedTextColor;
	private String textCenter;

	// tracks the actual size of the circle
	private float circleScale = 0.0f;
	
	// define a minimum circle scale
	private float minCircleScale = 0.01f;

	// /////////////////////////////////////////////////////////////////////////
	// Customizable Sizes
	// /////////////////////////////////////////////////////////////////////////

	// the width of the outer stroke
	private float strokeWidth;

	// the size of the text
	private int textSize;

	// size of the drop shadow
	private int shadowOffsetY;
	private int shadowRadius;
	private int shadowColor;

	// /////////////////////////////////////////////////////////////////////////
	// Objects for drawing
	// /////////////////////////////////////////////////////////////////////////

	// Paint objects
	private Paint strokePaint;
	private Paint innerCirclePaint;
	private Paint textPaint;

	// animator objects
	private Animator scaleAnimator;
	private Animator colorAnimator;

	// click listener for when a button is pressed
	private IOnClickListener clickListener;

	// current check state
	private boolean checked = false;

	// current pressed state
	private boolean pressed = true;
	
	// whether or not this button can be touched
	private boolean touchable = true;

	// /////////////////////////////////////////////////////////////////////////
	// Keys for animation
	// /////////////////////////////////////////////////////////////////////////

	public static final String CIRCLE_SCALE_PROPERTY = "circleScale";
	public static final String TEXT_COLOR_PROPERTY = "textColor";
	/**
	 * ObjectAnimator finds the setter by this name, so the double-t spelling must stay in step
	 * with setOutterStrokeColor and getOutterStrokeColor.
	 */
	public static final String OUTER_STROKE_COLOR_PROPERTY = "outterStrokeColor";
	public static final String INNER_CIRCLE_COLOR_PROPERTY = "innerCircleColor";

	public CustomCircleToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// On older Android versions a Paint shadow layer on shapes is drawn only in a software
		// layer, and the inner circle's shadow in onDraw relies on it.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
	} // end contructor

	// /////////////////////////////////////////////////////////////////////////
	// Animators
	// 动画提供者
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Returns an animator for having the circle come into view
	 * 
	 * @return the animator
	 */
	private Animator createShowAnimator() {
		// Drives setCircleScale by reflection from 0 to 1 over 150 ms.
		Animator scale = ObjectAnimator.ofFloat(this, CIRCLE_SCALE_PROPERTY,
				0.0f, 1.0f);
		scale.setDuration(150);

		return scale;
	}

	/**
	 * Returns an animator for having the cirlce collapse out of view
	 * 
	 * @return the animator
	 */
	private Animator createHideAnimator() {
		Animator scale = ObjectAnimator.ofFloat(this, CIRCLE_SCALE_PROPERTY,
				1.0f, 0.0f);
		scale.setDuration(150);

		return scale;
	}

	// 设置画笔
	@Override
	public void initPaints() {
		// Reads strokeWidth and textSize as they are now, so initViews has to run before this for
		// the sizes to take effect.
		strokePaint = getBasePaint();
		innerCirclePaint = getBasePaint();
		textPaint = getBasePaint();

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);

		innerCirclePaint.setStyle(Paint.Style.FILL);

		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(textSize);
	}

	// 初始化尺寸
	@Override
	public void initViews() {
		strokeWidth = DensityUtil.dipToPx(getContext(), 1.0f);
		textSize = DensityUtil.spToPx(getContext(), 16.0f);
		shadowOffsetY = DensityUtil.dipToPx(getContext(), 2.0f);
		shadowRadius = DensityUtil.dipToPx(getContext(), 3.0f);
		// Black with alpha 0x33, so the shadow stays light.
		shadowColor = 0x33000000;
	}

	/**
	 * Default toggle method. This will switch between to "checked" and
	 * "unchecked" state.
	 */
	public void 
	toggle() {
		if (checked) {
			checked = false;
		} else {
			checked = true;
		}

		// Only flips the state and redraws; it calls no listener and starts no animation.
		// postInvalidate lets this run off the UI thread.
		postInvalidate();
	}

	/**
	 * Returns the scale of the circle for this view
	 * 
	 * @return the scale of the circle
	 *         返回此视图的圆的比例
	 */
	public float getCircleScale() {
		return circleScale;
	}

	/**
	 * Return the color of the inner circle
	 * 
	 * @return the color of the inner circle
	 */
	public int getInnerCircleColor() {
		return innerCircleColor;
	}

	/**
	 * Return the current color for the outter stroke
	 * 
	 * @return the outter stroke color
	 */
	public int getOutterStrokeColor() {
		return outerStrokeColor;
	}

	/**
	 * Get the text for this button
	 * 
	 * @return the text
	 */
	public String getTextCenter() {
		return textCenter;
	}

	/**
	 * Gets the text color of this button
	 * 
	 * @return the text color
	 */
	public int getTextColor() {
		return textColor;
	}

	// /////////////////////////////////////////////////////////////////////////
	// View Overrides
	// /////////////////////////////////////////////////////////////////////////

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float w = getWidth();
		float h = getHeight();
		float cx = w / 2, cy = h / 2;

		// Checked state adds a shadow under the inner circle and uses textColor; unchecked uses
		// uncheckedTextColor with no shadow.
		if (checked) {
			textPaint.setColor(textColor);
			innerCirclePaint.setShadowLayer(shadowRadius, 0, shadowOffsetY,
					shadowColor);
			strokePaint.setColor(outerStrokeColor);
		} else {
			textPaint.setColor(uncheckedTextColor);
			innerCirclePaint.clearShadowLayer();
			strokePaint.setColor(outerStrokeColor);
		}

		innerCirclePaint.setColor(innerCircleColor);

		// Only the width is used, so the view is expected to be square. The radius leaves room for
		// the shadow offset below. Example: width 100 px, shadowOffsetY 4, strokeWidth 2 gives a
		// ring radius of 50 - 4 - 4 = 42.
		canvas.drawCircle(cx,
				cy,
				(w / 2 - shadowOffsetY) - (2 * strokeWidth),
				strokePaint);
		// One pixel smaller than the ring so the stroke stays visible around the fill.
		canvas.drawCircle(cx,
				cy,
				(w / 2 - shadowOffsetY) - (2 * strokeWidth) - 1,
				innerCirclePaint);

		// readAttributes leaves textCenter null when the attribute is absent; then no text is
		// drawn.
		if (textCenter == null) {
			return;
		}
		float widthOfText = measureTextWidth(textCenter, textPaint);
		float heightOfText = getFontHeight(textPaint);

		// Adding a third of the font height to the baseline roughly centres the glyphs on cy.
		canvas.drawText(textCenter, cx - widthOfText / 2, cy + heightOfText / 3,
				textPaint);
	}

	/**
	 * Shrinks the button while pressed and reports a click when released
	 * without leaving the button.
	 * 触摸监听
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While not touchable the event is still consumed, so it never reaches views behind the
		// button.
		if (!touchable) {
			return true;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			animate().scaleX(0.6f).scaleY(0.6f).setDuration(100);
			pressed = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			// Once the finger leaves, pressed stays false until the next ACTION_DOWN, even if the
			// finger comes back inside.
			if (x < 0 || y < 0 || x > getWidth() || y > getWidth()) {
				animate().scaleX(1f).scaleY(1f).setDuration(100);
				pressed = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A click fires only if the touch never left the bounds.
			if (pressed) {
				animate().scaleX(1f).scaleY(1f).setDuration(100);
				if (clickListener != null) {
					clickListener.onClick(this);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			animate().scaleX(1f).scaleY(1f).setDuration(100);
			pressed = false;
			break;
		}

		// Returning true for every action is what keeps MOVE and UP arriving after DOWN.
		return true;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Setters and Getters for animation
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the scale of the circle for the view. This is also used in
	 * reflection
	 * 
	 * @param scale
	 *            the new scale
	 */
	public void setCircleScale(float scale) {
		this.circleScale = scale;
		postInvalidate();
	}

	/**
	 * Sets the color of the inner circle
	 * 
	 * @param color
	 *            the new color of the inner circle
	 */
	public void setInnerCircleColor(int color) {
		this.innerCircleColor = color;
		postInvalidate();
	}

	/**
	 * Set the on click listener
	 * 
	 * @param listener
	 *            the onclick listener
	 */
	public void setOnClickListener(IOnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Sets the color of the outter stroke
	 * 
	 * @param color
	 *            the color of the outter stroke
	 */
	public void setOutterStrokeColor(int color) {
		this.outerStrokeColor = color;
		postInvalidate();
	}

	/**
	 * Set the text on this button
	 * 
	 * @param text
	 *            the text
	 */
	public void setTextCenter(String text) {
		// Does not redraw; new text appears on the next invalidation.
		this.textCenter = text;
	}

	/**
	 * Sets the text color of this button
	 * 
	 * @param color
	 *            the text color
	 */
	/** The text colours of the checked and the unchecked state. */
	public void setColors(int checkedTextColor, int uncheckedTextColor) {
		this.textColor = checkedTextColor;
		this.uncheckedTextColor = uncheckedTextColor;
		postInvalidate();
	}

	public void setTextColor(int color) {
		this.textColor = color;
		postInvalidate();
	}

	/**
	 * 设置 touchable
	 * 
	 * @param touchable
	 *            the touchable to set
	 */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Static Helpers
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Gets the height of the given paint at it's current text size
	 * 
	 * @param paint
	 *            the paint
	 * @return the height of the font
	 */
	private float getFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// ascent is negative, so this is the full line height, rounded up.
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * Gets the width of the given text using the given paint
	 * 
	 * @param str
	 *            the text
	 * @param paint
	 *            the paint object
	 * @return the width of the text using the paint
	 */
	public float measureTextWidth(String str, Paint paint) {
		return paint.measureText(str, 0, str.length());
	}

	// /////////////////////////////////////////////////////////////////////////
	// OnClickListener
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * A click listener inteface for {@link CustomCircleToggleButton}
	 *
	 */
	public interface IOnClickListener {
		/**
		 * Void function that is called when an OnClick event occurs.
		 * 
		 * @param view the button that was clicked
		 */
		public void onClick(View view);
	} // end IOnClickListener

	// /////////////////////////////////////////////////////////////////////////
	// Animations
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Animate the inner circle, outter ring and text colors of the button
	 * from one color to another.
	 * 
	 * @param fromColor
	 *            the start color
	 * @param toColor
	 *            the end color
	 */
	public void animateColors(int fromColor, int toColor) {
		if (colorAnimator != null) {
			// Ending the old animator snaps it to its final colours before the new one starts from
			// fromColor.
			colorAnimator.end();
		}

		PropertyValuesHolder text = PropertyValuesHolder.ofObject(
				TEXT_COLOR_PROPERTY, new ArgbEvaluator(), fromColor,
				toColor);
		PropertyValuesHolder inner = PropertyValuesHolder.ofObject(
				INNER_CIRCLE_COLOR_PROPERTY, new ArgbEvaluator(),
				fromColor, toColor);
		PropertyValuesHolder outter = PropertyValuesHolder.ofObject(
				OUTER_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
				fromColor, toColor);

		// All three colours use the same range, so ring, fill and text stay the same colour
		// throughout the 500 ms.
		colorAnimator = ObjectAnimator.ofPropertyValuesHolder(this, inner,
				outter, text);
		colorAnimator.setDuration(500);
		colorAnimator.start();
	}

	// /////////////////////////////////////////////////////////////////////////
	// State
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Returns true if this view is currently "checked" and false otherwise
	 * 
	 * @return the current check state
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * 是否可点击
	 * 
	 * @return 是否可点击
	 */
	public boolean isTouchable() {
		return touchable;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Handlers
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void readAttributes(AttributeSet attrs) {

		if (attrs != null) {
			TypedArray styledAttrs = getContext().obtainStyledAttributes(
					attrs, R.styleable.CustomCircleToggleButton);

			// Indices are positions in R.styleable.CustomCircleToggleButton and must follow the
			// order of that attribute array. Colours default to white.
			this.outerStrokeColor = styledAttrs.getColor(0, Color.WHITE);
			this.innerCircleColor = styledAttrs.getColor(4, Color.WHITE);
			this.textColor = styledAttrs.getColor(2, Color.WHITE);
			this.textCenter = styledAttrs.getString(1);
			this.uncheckedTextColor = styledAttrs.getColor(3, Color.WHITE);

			// Returns the TypedArray to the pool; it must not be read after this.
			styledAttrs.recycle();
		}
	}

} // end class CustomCircleToggleButton
