/*
 * Horizontal RecyclerView that pages one item at a time through a PagerSnapHelper and turns
 * touches into a 1-to-7 column index for WeightChartClickManager. Each onDraw rebuilds seven
 * column hit rects from the padded size. onTouchEvent starts a 500ms long-press timer on down and
 * cancels it on cancel, on up, or on a move beyond 10px. An up with no long press is sent as a
 * click. A scroll listener keeps the latest dx/dy and reports drag starts and snapped positions to
 * the PositionAdjustmentListener.
 */
package com.fenvatia.scale.ui.view.weightchartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.date.DensityUtils;

public class WeightChartRecycleView extends RecyclerView {

	private Context context;

	private LinearLayoutManager layoutManager;

	/**
	 * 数据适配器
	 */
	private WeightChartAdapter chartAdapter;

	// 控件高宽
	private int viewHeight;
	private int viewWidth;

	/**
	 * 当前位置
	 */
	private int currentPosition = 0;

	/**
	 * 体重数据总个数
	 */
	private int itemCount = 0;

	/**
	 * 左右边距 dp
	 */
	private int horizontalMarginDp = 15;

	/**
	 * 当前Weight View的宽度 dp
	 */
	private int itemWidthDp = 32;

	/**
	 * 七个区域
	 */
	private RectF[] itemRects;

	/**
	 * 当前位置指示器更新
	 */
	private PositionAdjustmentListener adjustmentListener;

	private PagerSnapHelper snapHelper;

	/**
	 * Holds only the dx of the latest onScrolled step, not an accumulated offset, and keeps that
	 * value until the next scroll.
	 */
	int scrollX;

	int scrollY;

	Handler handler;

	private final int snapDelay = 500;

	// 自定义的阈值，超过视为滑动
	private final int touchSlop = 10;

	private float touchDownX = 0f;
	private float touchDownY = 0f;
	/**
	 * Set by the delayed runnable and read on ACTION_UP so a press that already fired as a long
	 * press is not also sent as a click; reset on each ACTION_DOWN.
	 */
	private boolean longPressTriggered = false;

	public WeightChartRecycleView(Context context) {
		this(context, null);
	}

	public WeightChartRecycleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeightChartRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.context = context;

		layoutManager = new LinearLayoutManager(context);// 布局管理器
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(layoutManager);

		// Serves only the long-press timer, so removeCallbacksAndMessages(null) clears exactly
		// that pending check.
		handler = new Handler();

		snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(this);

		initScrollListener();
	}

	/**
	 * kk is the 1-based column whose rect holds both the down point and the given point, or -1
	 * when they fall in different columns or a gap, and -1 is still forwarded. Example: down and
	 * up both inside itemRects[2] give kk = 3.
	 */
	private void dispatchTouch(float downX, float downY, float x, float y, boolean isLongPress) {
		// The rects exist only after the first onDraw, so touches before that are dropped.
		if (itemRects == null) {
			return;
		}
		int kk = -1;
		if (itemRects[0].contains(downX, downY) && itemRects[0].contains(x, y)) {
			kk = 1;
		}
		if (itemRects[1].contains(downX, downY) && itemRects[1].contains(x, y)) {
			kk = 2;
		}
		if (itemRects[2].contains(downX, downY) && itemRects[2].contains(x, y)) {
			kk = 3;
		}
		if (itemRects[3].contains(downX, downY) && itemRects[3].contains(x, y)) {
			kk = 4;
		}
		if (itemRects[4].contains(downX, downY) && itemRects[4].contains(x, y)) {
			kk = 5;
		}
		if (itemRects[5].contains(downX, downY) && itemRects[5].contains(x, y)) {
			kk = 6;
		}
		if (itemRects[6].contains(downX, downY) && itemRects[6].contains(x, y)) {
			kk = 7;
		}

		if (isLongPress) {
			WeightChartClickManager.getInstance().onLongPress(kk);
		} else {
			WeightChartClickManager.getInstance().onClick(kk);
		}

	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * 绑定适配器
	 */
	public void bindAdapter(WeightChartAdapter chartAdapter) {
		this.chartAdapter = chartAdapter;
		setAdapter(chartAdapter);
		updateCurrentPosition();
	}

	public void computeItemRects() {

		itemRects = new RectF[7];

		// Example at a density where dp2px(15) is 45 and dp2px(32) is 96, with viewWidth 1080:
		// oneRectWidth = 990 / 7 = 141 after truncation and fix = 22. Column 0 then spans x 67 to
		// 163 and column 6 spans 913 to 1009, each at full height.
		int horizontalMargin = DensityUtils.dp2px(horizontalMarginDp);
		int verticalMargin = DensityUtils.dp2px(0.0F);
		int itemWidth = DensityUtils.dp2px(itemWidthDp);

		int oneRectWidth = (viewWidth - 2 * horizontalMargin) / 7;

		// fix centres the itemWidth-wide hit area inside its column; it becomes negative when a
		// column is narrower than the item.
		int fix = (oneRectWidth - itemWidth) / 2;

		for (int i = 0; i < itemRects.length; i++) {
			int startX = horizontalMargin + fix + oneRectWidth * i;
			RectF rect = new RectF(startX, verticalMargin, startX + itemWidth, viewHeight - verticalMargin);
			itemRects[i] = rect;
		}
	}

	public void updateCurrentPosition() {
		// Needs bindAdapter to have set chartAdapter first; with no items, currentPosition becomes
		// -1.
		itemCount = chartAdapter.getItemCount();
		currentPosition = itemCount - 1;
	}

	/**
	 * 初始化滑动监听
	 */
	public void initScrollListener() {

		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:

						// The last per-step dx and dy are passed as the velocity arguments. A
						// NO_POSITION result (-1), or -2 after the positive-dx decrement, is
						// filtered out by the >= 0 check.
						int firstPosition = snapHelper.findTargetSnapPosition(layoutManager, scrollX, scrollY);

						if (scrollX > 0) {
							firstPosition--;
						}

						if (adjustmentListener != null && firstPosition >= 0) {
							adjustmentListener.onPositionSnapped(firstPosition);
						}
						break;

					case RecyclerView.SCROLL_STATE_DRAGGING:
						if (adjustmentListener != null) {
							adjustmentListener.onDragStarted();
						}
						break;
				}
	
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				scrollX = dx;
				scrollY = dy;
			}
		});
	}

	@Override
	public void onDraw(Canvas c) {
		super.onDraw(c);
		// Size excludes padding, and the rects are rebuilt on every draw so hit testing follows
		// size changes.
		viewWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
		viewHeight = (getHeight() - getPaddingTop() - getPaddingBottom());
		computeItemRects();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		switch (action) {

			case MotionEvent.ACTION_DOWN:
				touchDownX = event.getX();
				touchDownY = event.getY();
				longPressTriggered = false;

				// 设置一个 Runnable 来检测长按
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// 如果在 500ms 内没有松开或移动，则认为是长按
						longPressTriggered = true;
						// The long press reports the down point as both ends, so it resolves to
						// the column first pressed.
						dispatchTouch(touchDownX, touchDownY, touchDownX, touchDownY, true);
					}
				}, 500L);  // 500ms 为长按时间
				break;

			case MotionEvent.ACTION_MOVE:
				// Coordinates are truncated to int and compared with touchSlop in raw pixels, not
				// dp.
				int moveX = (int) event.getX();
				int moveY = (int) event.getY();

				// 判断是否移动超过了自定义的阈值
				if (Math.abs(moveX - touchDownX) > touchSlop || Math.abs(moveY - touchDownY) > touchSlop) {
					// 取消长按检测
					handler.removeCallbacksAndMessages(null);
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				// 取消长按检测
				handler.removeCallbacksAndMessages(null);
				break;

			case MotionEvent.ACTION_UP:
				float eventX = event.getX();
				float eventY = event.getY();

				// 取消长按检测
				handler.removeCallbacksAndMessages(null);

				// 如果没有触发长按，则视为普通点击
				if (!longPressTriggered) {
					dispatchTouch(touchDownX, touchDownY, eventX, eventY, false);
				}
				break;
		}
		// super is called for every event, so RecyclerView dragging and snapping keep working
		// alongside the hit testing.
		return super.onTouchEvent(event);
	}

	public void setPositionAdjustmentListener(
			PositionAdjustmentListener PositionAdjustmentListener) {
		this.adjustmentListener = PositionAdjustmentListener;
	}

	public interface PositionAdjustmentListener {
		void onPositionChanged(int position, int currentPosition);

		void onDragStarted();

		void onPositionSnapped(int position);
	}

}
