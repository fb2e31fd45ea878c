/*
 * A two-state switch view drawn from four bitmaps. Its state is held in switchOff. dragOffset is a
 * transient slide offset: touch moves and onClick set it, onDraw reads it to pick which window of
 * the wide background and button strips appears inside the frame, and it is reset to zero
 * afterwards. On release, a drag either snaps back or flips the state and notifies the listener. A
 * plain tap reaches onClick, which flips the state directly. clickEnabled gates both paths.
 */
package com.fenvatia.scale.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatia.scale.R;

/**
 * 开关组件,只有开和关两种状态
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class CustomerSwitchButton extends View implements View.OnClickListener {

	private boolean switchOff = false; //开/关状态指示

	private Bitmap bottomBitmap; // 开关背景图
	private Bitmap pressedBitmap;// 开关按钮图
	private Bitmap frameBitmap; // 完整的开关边框图
	private Bitmap maskBitmap; // 开关遮罩图

	private float downX = 0;
	private float touchX = 0;

	private int dragOffset = 0;// 拖动图像的偏移量

	private Rect frameRect = null;	// 绘制边框的Rect
	private RectF frameRectF = null;	// 绘制边框的Rect的浮点版本
	private Rect srcRect = null; // 绘制背景时截取的源区域

	private int slideRange; // 滚动距离

	private Paint maskPaint = null; // 绘制遮罩时候使用的画笔

	private boolean clickEnabled = true;
	private OnSwitchChangeListener listener = null;
	/**
	 * Once set during a move, this lets ACTION_UP consume a release whose offset was forced to
	 * zero instead of passing it on as a tap.
	 */
	private boolean dragBlocked = false; // 当开关状态是开并且用户向左拖动时 || 当开关状态是关并且用户向右拖动时  ,为true

	public CustomerSwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public CustomerSwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init();
	}

	public CustomerSwitchButton(Context context) {
		this(context, null);
		init();
	}

	/**
	 * 响应onClick事件
	 */
	@Override
	public void onClick(View view) {
		if (!clickEnabled)
			return;
		// Because invalidate only schedules a redraw, the offset is back to zero by the time
		// onDraw runs, so the switch jumps straight to the new state's window.
		dragOffset = (switchOff) ? slideRange : -slideRange;
		switchOff = !switchOff;
		if (listener != null) {
			listener.onSwitchChanged(this, switchOff);
		}
		invalidate();
		dragOffset = 0;
	}

	public boolean isClickEnabled(){
		return clickEnabled;
	}

	public boolean isSwitchOff(){
		return switchOff;
	}

	/**
	 * 设置Switch的状态是ON还是OFF
	 *
	 * @param switchOff
	 *            true->ON,false->OFF
	 */
	public void setmSwitchOff(boolean switchOff) {
		this.switchOff = switchOff;
		invalidate();
	}

	/**
	 * draw开关的样子
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Worked example with a 100 px strip and a 60 px frame, so slideRange is 40. With
		// switchOff true and no drag, srcRect spans 40..100, the right end of the strip. A drag of
		// +20 shifts the window to 20..80.
		if ((dragOffset > 0) || ((dragOffset == 0) && switchOff)) {
			if (srcRect != null) {
                // 修改开关的状态为打开状态
				srcRect.set(slideRange - dragOffset, 0,
                        bottomBitmap.getWidth() - dragOffset, frameBitmap.getHeight());
			}
		} else if ((dragOffset < 0) || ((dragOffset == 0) && !switchOff)) {
			// With switchOff false and no drag, the window is 0..60. A drag of -20 moves it to
			// 20..80, towards the other end.
			if (srcRect != null) {
                // 修改开关的状态为关闭
				srcRect.set(-dragOffset, 0, frameBitmap.getWidth()
						- dragOffset, frameBitmap.getHeight());
			}
		}

		int sc = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The layer confines the DST_IN mask to the switch's own pixels, so the mask trims the
			// strips and frame to its shape without erasing what lies beneath the view. Below this
			// API level no layer is saved.
			sc = canvas.saveLayer(frameRectF, null);
		}

		canvas.drawBitmap(bottomBitmap, srcRect, frameRect, null);
		canvas.drawBitmap(pressedBitmap, srcRect, frameRect, null);

		canvas.drawBitmap(frameBitmap, 0, 0, null);
		canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);

		canvas.restoreToCount(sc);
	}

	/**
	 * 获得图片资源
	 */
	public void init() {
		// 初始化图片资源
		bottomBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_bottom);
		pressedBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_btn_pressed);
		frameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_frame);
		maskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_mask);
		setOnClickListener(this);
		// Returning false lets every event continue on to onTouchEvent.
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// This is the full travel of the strip, so a drag offset must stay within ±slideRange to
		// keep srcRect inside the strip.
		slideRange = bottomBitmap.getWidth() - frameBitmap.getWidth();
		frameRect = new Rect(0, 0, frameBitmap.getWidth(),
				frameBitmap.getHeight());
		frameRectF = new RectF(frameRect);
		srcRect = new Rect();

		maskPaint = new Paint();
		maskPaint.setAntiAlias(true);
		maskPaint.setAlpha(0xff);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/**
	 * 清除状态改变监听
	 */
	public void clearOnChangeListener() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is always exactly the frame bitmap's size; the parent's measure specs are
		// ignored.
		setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
	}

	/**
	 * 手势滑动的过程
	 * 同时判断手势对应什么操作，
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickEnabled)
			return super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			dragBlocked = false;
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			// The offset is measured from the ACTION_DOWN point, not from the previous move.
			dragOffset = (int) (touchX - downX);
			// A drag towards the side the switch already shows has nowhere to go, so it is pinned
			// to zero.
			if ((switchOff && dragOffset < 0) 	// 开关状态打开了 用户向左移动
					|| (!switchOff && dragOffset > 0)) // 开关状态是关闭的 用户向右移动
			{
				dragBlocked = true;
				dragOffset = 0;
			}
			// Clamped so that, for example, a 55 px drag with slideRange 40 becomes 40.
			if (Math.abs(dragOffset) > slideRange) {
				dragOffset = (dragOffset > 0) ? slideRange : -slideRange;
			}
			invalidate();
			// Moves are consumed here and never reach the default handling.
			return true;
		case MotionEvent.ACTION_UP:
			// 当手势停止滑动时
            // 情况 1 :
            // 当拖动的距离大于0切小于slideRange的一半
            // 则开关的开或关的状态不变，开关不在滑动
            // 情况 2 :
            // 当拖动的距离大于slideRange的一半
            // 则开关的开或关的状态修改为相反状态，开关不在滑动
            // 情况 3 :
            // 当拖动的距离等于0,且dragBlocked = true
            // 则不在滑动，开关的状态不修改
			if (Math.abs(dragOffset) > 0
					&& Math.abs(dragOffset) < (slideRange / 2)) {
				dragOffset = 0;
				invalidate();
				return true;
			} else if (Math.abs(dragOffset) > (slideRange / 2)
					&& Math.abs(dragOffset) <= slideRange) {
				dragOffset = (dragOffset <= 0) ? -slideRange : slideRange;
				switchOff = !switchOff;
				if (listener != null)
					listener.onSwitchChanged(this, switchOff);
				invalidate();
				dragOffset = 0;
				return true;
			}else if(dragOffset == 0 && dragBlocked){
                // 当开关处于打开的情况，此时为手势向左滑动
                // 或者当开关处于关闭的情况，此时为手势向右滑动
                // 即向开关原始状态的对应开或关的方向滑动时dragBlocked都为true
				dragOffset = 0;
				dragBlocked = false;
				return true;
			}
			// A tap with no drag falls through to here, and the default handling then delivers
			// onClick.
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			dragBlocked = false;
			break;
		default:
			invalidate();
			return super.onTouchEvent(event);
		}
		invalidate();
		return super.onTouchEvent(event);
	}

	public void setEnableClick(boolean enable){
		clickEnabled = enable;
	}

	public void setOnChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 当用户手势滑动后，开关修改状态后的一个回调接口
	 *
	 */
	public static interface OnSwitchChangeListener {
		/**
		 * 当前的状态的打开或者是关闭状态
		 *
		 * @param view
		 *            开关本身
		 * @param isChecked
		 *            当前的状态的打开或者是关闭状态
		 */
		public void onSwitchChanged(CustomerSwitchButton view, boolean isChecked);
	}
}
