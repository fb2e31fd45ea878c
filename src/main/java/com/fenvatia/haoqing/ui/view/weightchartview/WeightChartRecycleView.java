/*
 * A horizontal RecyclerView that pages one week at a time through a PagerSnapHelper. It turns taps
 * and long presses on seven day columns into ChartEventBus events. onDraw recomputes the column
 * rectangles from the current size, and onTouchEvent checks the down and up points against them,
 * using a Handler-posted task for the 500 ms long press. A scroll listener reports drag starts to
 * the PositionListener and, once scrolling stops, the snapped page. bindAdapter also points
 * currentPosition at the last page.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util7.DisplayUtils;

import chart.ChartEventBus;

public class WeightChartRecycleView extends RecyclerView {
    /**
     * Seven hit areas in view pixels, left to right. They stay null until the first draw, which
     * dispatchSelection checks for.
     */
    public RectF[] dayRects;
    public Context context;
    public RecycleAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int currentPosition, itemCount = 0;
    public int paddingDp = 15;
    public int barWidthDp = 32,viewWidth,viewHeight;
    public float touchX = 0, touchY = 0;
    public Handler handler;

    public PagerSnapHelper snapHelper;
    /**
     * Most recent scroll deltas, passed to the snap helper as a direction hint when scrolling
     * stops.
     */
    public int lastDx, lastDy;
    public final int longPressDelay = 500; // 长按延迟（毫秒）
    /**
     * Measured in raw pixels, not dp, against MotionEvent coordinates.
     */
    public final int touchSlop = 10; // 触摸容差
    public boolean longPressFired = false;
    public PositionListener listener;

    public WeightChartRecycleView(Context context) {
        this(context, null);
    }

    public WeightChartRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightChartRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
        // Bound to the constructing thread's looper, so the long-press task runs on that thread.
        handler = new Handler();

        snapHelper = new PagerSnapHelper();
        // Settles each drag or fling on a single whole page.
        snapHelper.attachToRecyclerView(this);
        setScrollListener();
    }

    public void setScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull
                    RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 触摸拖动开始时回调
                        if (listener != null) {
                            listener.onDragStarted();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滚动停止时（包括触摸滑停和自动滑停）回调
                        int targetPosition = snapHelper.findTargetSnapPosition(layoutManager, lastDx, lastDy);
                        if (lastDx > 0) targetPosition--;
                        if (listener != null && targetPosition >= 0) {
                            listener.onSnapped(targetPosition);
                        }
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept for the idle-state snap calculation above.
                lastDx = dx;
                lastDy = dy;
            }

        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taking the size inside onDraw keeps the rectangles in step with the current layout;
        // padding is excluded.
        viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        computeDayRects();


    }

    public void bindAdapter(RecycleAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        resetPosition();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Splits the width inside 15 dp side margins into seven columns and centres a 32 dp bar in
     * each, spanning the full height. For example, with viewWidth 1080, 15 dp = 45 px and 32 dp =
     * 96 px: each column is (1080-90)/7 = 141 wide and the inset is (141-96)/2 = 22. Bar 0 then
     * runs from 67 to 163, and bar 1 starts at 208.
     */
    public void computeDayRects() {
        dayRects = new RectF[7];

        int startX = DisplayUtils.dpToPx(paddingDp);
        int topY = DisplayUtils.dpToPx(0);
        int rectHeight = DisplayUtils.dpToPx(barWidthDp);
        int bottomY = viewHeight - topY;

        int availableWidth = viewWidth - 2 * startX;
        int dayWidth = availableWidth / 7;
        int insetLeft = (dayWidth - rectHeight)/2;

        for (int i = 0 ; i <dayRects.length ; i++) {
            int left = startX + insetLeft + i * dayWidth;
            dayRects[i] = new RectF(left, topY, left+rectHeight, bottomY);
        }
    }

    /**
     * Reports a day from 1 (leftmost column) to 7 only when both points fall in the same bar.
     * Otherwise it still sends an event, with -1, for example when a press starts in one bar and
     * ends in another, or lands between bars.
     */
    public final void dispatchSelection(float downX, float downY, float upX, float upY, boolean isLongPress) {
        if (dayRects == null) return;

        int selectedDay = -1;
        if (dayRects[0].contains(downX, downY) && dayRects[0].contains(upX, upY)) {
            selectedDay = 1;
        }
        if (dayRects[1].contains(downX, downY) && dayRects[1].contains(upX, upY)) {
            selectedDay = 2;
        }
        if (dayRects[2].contains(downX, downY) && dayRects[2].contains(upX, upY)) {
            selectedDay = 3;
        }
        if (dayRects[3].contains(downX, downY) && dayRects[3].contains(upX, upY)) {
            selectedDay = 4;
        }
        if (dayRects[4].contains(downX, downY) && dayRects[4].contains(upX, upY)) {
            selectedDay = 5;
        }
        if (dayRects[5].contains(downX, downY) && dayRects[5].contains(upX, upY)) {
            selectedDay = 6;
        }
        if (dayRects[6].contains(downX, downY) && dayRects[6].contains(upX, upY)) {
            selectedDay = 7;
        }

        if (isLongPress) {
            ChartEventBus.getInstance().onDayLongPress(selectedDay);
        } else {
            ChartEventBus.getInstance().onDayClick(selectedDay);
        }
    }

    /**
     * The adapter never reports fewer than one item, so currentPosition starts at the last page
     * and is never negative.
     */
    public void resetPosition() {
        itemCount = adapter.getItemCount();
        currentPosition = itemCount - 1;
    }

    public void setPositionAdjustmentListener(PositionListener listener) {
        this.listener = listener;
    }



    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // getAction is not masked, so pointer-down and pointer-up events from extra fingers match
        // no case and only reach super.
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = e.getX();
                touchY = e.getY();
                // Cleared on each down so a long press from the previous gesture cannot suppress
                // this gesture's click. The task posted next reports a long press at the down
                // point after longPressDelay.
                longPressFired = false;
                // 启动长按检测
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        longPressFired = true;
                        // 长按触发回调
                        dispatchSelection(touchX, touchY, touchX, touchY, true);
                    }
                }, longPressDelay);
                break;

            case MotionEvent.ACTION_MOVE:
                int currentX = (int) e.getX();
                int currentY = (int) e.getY();
                // 如果移动距离超过容差，取消长按
                if (Math.abs(currentX - touchX) > touchSlop || Math.abs(currentY - touchY) > touchSlop) {
                    // Moving beyond touchSlop on either axis drops the pending long press. The
                    // later up still dispatches a click, which is -1 unless both points share a
                    // bar.
                    handler.removeCallbacksAndMessages(null);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacksAndMessages(null);
                break;

            case MotionEvent.ACTION_UP:
                float upX = e.getX();
                float upY = e.getY();
                // Cancels a long press that has not fired yet before deciding on the click, so one
                // gesture yields at most one event.
                handler.removeCallbacksAndMessages(null);
                if (!longPressFired) { // 非长按状态才处理普通点击
                    dispatchSelection(touchX, touchY, upX, upY, false);
                }
                break;
        }
        // Always passed on, so dragging and snapping keep working alongside the day detection.
        return super.onTouchEvent(e);
    }

    /**
     * Implemented by the host to follow page changes. onSnapped receives the settled page index,
     * and onDragStarted is called when a user drag begins.
     */
    public interface PositionListener {
        void onSnapped(int position); // 吸附位置变化
        void onDragStarted();  // 触摸开始回调
        void onRangeChanged(int start,int end);

    }
}
