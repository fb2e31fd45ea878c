/*
 * Draws a filled rounded-rectangle block, optionally outlined with a solid or dashed stroke,
 * behind the children of a relative layout. XML attributes set the block's look and an optional
 * dimming while the view is pressed. Every constructor goes through readAttributes, which sets up
 * the paint and rect that drawBlock reuses on each draw.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;

/**
 * 热猫圈卡片背景色块
 */
public class HotgroupCardColorBlockLayout extends RelativeLayout {

	protected Paint paint;
	protected RectF rect;

	protected float cornerRadius = 0;
	protected float strokeWidth = 0;
	protected float dashOn = 0;
	protected float dashOff = 0;

	protected int strokeColor;
	protected int blockColor;
	
	private float pressAlpha;

	public HotgroupCardColorBlockLayout(Context context) {
		super(context);
		readAttributes(null);
	}

	public HotgroupCardColorBlockLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public HotgroupCardColorBlockLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Paint, rect and the touch dimming are set up only here. With no attributes (code-only
	 * construction), only a plain paint and rect are made and drawing is turned on.
	 */
	private void readAttributes(AttributeSet attrs) {
		// Built from code, the int colors stay 0 (fully transparent) and strokeWidth stays 0, so
		// there is no outline and no press dimming.
		if(attrs == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setDither(true);
			rect = new RectF();
			this.setWillNotDraw(false);
			return;
		}

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HotgroupCardColorBlockLayoutStyleable);

		cornerRadius = a.getDimension(4, 0.0f);
		blockColor = a.getColor(0, Color.WHITE);

		strokeWidth = a.getDimension(6, 0.0f);
		dashOn = a.getDimension(2, 0.0f);
		dashOff = a.getDimension(1, 0.0f);
		strokeColor = a.getColor(5, Color.WHITE);

		pressAlpha = a.getFloat(3, 1.0f);
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		paint.setStrokeWidth(strokeWidth);

		// The dash pattern is applied only when both lengths are positive; otherwise the outline
		// is solid.
		if(dashOn > 0 && dashOff > 0) {
			paint.setPathEffect(new DashPathEffect(new float[]{ dashOn, dashOff }, 0));
		}

		rect = new RectF();

		a.recycle();

		// ViewGroups skip onDraw by default; without this call the block would never be drawn.
		this.setWillNotDraw(false);

		// The default of 1.0 means no dimming, so no touch listener is attached.
		if(pressAlpha != 1.0f) {
			setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						view.setAlpha(pressAlpha);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						view.setAlpha(1.0f);
					default:
						break;
					}
					// Returning false leaves the event unconsumed, so clicks and other touch
					// handling still run.
					return false;
				}
			});
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// onDraw runs before the children are drawn, so the block sits underneath them.
		drawBlock(canvas);
	}

	/**
	 * 画背景色块
	 * 
	 * @param canvas
	 */
	protected void drawBlock(Canvas canvas) {
		rect.setEmpty();

		// The rect is inset by strokeWidth on each side. A 100×60 view with strokeWidth 4 gives a
		// rect from (4,4) to (96,56), so the stroke, which is centered on that edge, stays inside
		// the view.
		rect.left = strokeWidth;
		rect.top = strokeWidth;
		rect.right = getWidth() - strokeWidth;
		rect.bottom = getHeight() - strokeWidth;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(blockColor);
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
		
		// The outline reuses the same rect and corner radius and is drawn over the fill.
		if(strokeWidth != 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
		}
	}

	public void setmBackgroundColor(int mBackgroundColor) {
			this.blockColor = mBackgroundColor;

			// Invalidating makes the view redraw with the new block color.
			invalidate();
	}	
	
	public void setPressAlpha(final float alpha) {

		// Replaces any touch listener set before, including the one installed from the XML alpha
		// attribute.
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setAlpha(alpha);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					v.setAlpha(1.0f);
				default:
					break;
				}
				return false;
			}
		});

	}
	
}
