/*
 * Draws a horizontally scrolling weight curve on a SurfaceView, with a separate render thread
 * doing the drawing. The surface callbacks drive that thread: creation starts its draw loop, a
 * size change records the width and height that set item width, and destruction clears the running
 * flag and waits for the thread to end. Touch events pass to the thread, which follows drags and
 * flings with a VelocityTracker and an OverScroller and scrolls the view; computeScroll advances
 * the scroller. The provider supplies the report count and each report by index. Drawing and size
 * updates hold the same lock.
 */
package com.fenvatia.scale.ui.activity.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.fenvatia.scale.R;
import app.util7.ResourceUtils;
import display.DensityUtil;
import logging.Logger;
import com.fenvatia.scale.ui.activity.report.data.WeightReport;
import com.fenvatia.scale.ui.activity.report.data.WeightReportProvider;
import com.fenvatia.haoqing.ui.ActivityStack;

public class WeightReportSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Display modes; getItemWidth divides the view width into 7, 5, 3 and 3 items for these four
     * values.
     */
    public final static int MODE_WEEK = 0;
    public final static int MODE_FIVE_POINTS = 1;
    public final static int MODE_THREE_POINTS = 2;
    public final static int MODE_THREE_POINTS_ALT = 3;
    private RenderThread renderThread;

    public WeightReportSurfaceView(Context context) {
        this(context, null);
    }

    public WeightReportSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightReportSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // The thread is created here but only started in surfaceCreated.
        renderThread = new RenderThread(context, holder, ActivityStack.getInstance());
        renderThread.setMode(MODE_WEEK);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // running must be true before start(), or the draw loop would exit at once.
        renderThread.setRunning(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        renderThread.setSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing running lets the loop finish its current frame; the join is retried after each
        // interrupt until the thread has ended, so no frame is drawn once this callback returns.
        boolean joined = false;
        renderThread.setRunning(false);
        do {
            if(joined) break;
            try {
                renderThread.join();
                joined = true;
            } catch (InterruptedException e) {
                Logger.e("gg", "WeightReportSurfaceView surfaceDestroyed - " + e.getMessage());
            }
        } while (!joined);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouch returns true for every event, so this view consumes the whole gesture.
        return renderThread.onTouch(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Moves the view to the scroller's current position, or snaps to an item once the scroller
        // is idle.
        renderThread.updateScroll();
    }

    public void setWeightReportProvider(WeightReportProvider provider) {
        renderThread.setProvider(provider);
    }

    private class RenderThread extends Thread {
        /**
         * Items per view width for each mode, used as divisors in getItemWidth.
         */
        private final static int WEEK_SPAN = 7;
        private final static int TWO_WEEKS_SPAN = 5;
        private final static int THREE_WEEKS_SPAN = 3;
        private final static int THREE_MONTHS_SPAN = 3;

        private Context context;
        private Paint backgroundPaint;
        private SurfaceHolder surfaceHolder;
        private Paint curvePaint;
        private Path indicatorPath;
        private Path curvePath;
        /**
         * Height in pixels of the bar along the bottom edge, fixed at construction from 30dp.
         */
        private final int bottomBarHeight;
        private int viewWidth;
        private int viewHeight;
        private ActivityStack settings;
        private boolean running;
        /**
         * Guards the size fields while they are written and held for the whole of each frame draw.
         */
        private final Object lock = new Object();

        /**
         * Pointer id taken on ACTION_DOWN and used to read move positions and fling velocity.
         */
        private int pointerId;
        /**
         * Last X position used; each move scrolls by the gap between it and the new position.
         */
        private int lastTouchX;
        private WeightReportProvider provider;
        private OverScroller scroller;
        private VelocityTracker velocityTracker;
        private boolean isDragging = false;
        private int maxFlingVelocity;
        private int minFlingVelocity;
        private int touchSlop;
        /**
         * One of the MODE_ constants; any other value gives an item width of 0.
         */
        private int mode;

        public RenderThread(Context context, SurfaceHolder surfaceHolder, ActivityStack settings) {
            super();
            this.context = context;
            this.surfaceHolder = surfaceHolder;
            this.running = false;
            this.settings = settings;
            bottomBarHeight = DensityUtil.dip2px(30f);
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(ResourceUtils.getColor(R.color.setting_title_bg));

            curvePaint = new Paint();
            curvePaint.setDither(true);
            curvePaint.setAntiAlias(true);
            curvePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5f));
            curvePaint.setColor(Color.WHITE);
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setStrokeCap(Paint.Cap.ROUND);
            curvePaint.setPathEffect(new PathEffect());

            indicatorPath = new Path();
            curvePath = new Path();

            scroller = new OverScroller(this.context, new DecelerateInterpolator());
            ViewConfiguration configuration = ViewConfiguration.get(this.context);
            maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public void run() {
            Canvas canvas;
            while (running) {
                canvas = null;
                try {
                    // The finally block posts the canvas only if one was locked, and does so even
                    // when drawing throws.
                    canvas = surfaceHolder.lockCanvas(null);
                    synchronized (lock) {
                        // running is checked again inside the lock because it may have been
                        // cleared while this thread waited for the canvas.
                        if (running)
                            drawFrame(canvas);
                    }
                } finally {
                    if (canvas != null)
                        surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        private void drawFrame(Canvas canvas) {
            canvas.drawColor(Color.RED);
            // Fills a strip bottomBarHeight tall across the full width at the bottom.
            canvas.drawRect(0, getHeight() - bottomBarHeight, getWidth(), getHeight(), backgroundPaint);
            drawWeightCurve(canvas);

            // Triangle centred on the bar top: at density 3, margin is 30px, so on a 1080px width
            // the base runs from 525 to 555 and the tip sits 15px above the bar at x 540.
            float margin = DensityUtil.dip2px(getContext(), 10f);
            float startX = getWidth() / 2 - margin / 2f;
            float startY = getHeight() - bottomBarHeight - margin / 2f;
            float y = getHeight() - bottomBarHeight;
            float endX = startX + margin;

            // small triangle marking the center of the bottom bar
            indicatorPath.reset();
            indicatorPath.moveTo(startX, y);
            indicatorPath.lineTo(getWidth() / 2, startY);
            indicatorPath.lineTo(endX, y);
            indicatorPath.close();
            canvas.drawPath(indicatorPath, backgroundPaint);
        }


        private void drawWeightCurve(Canvas canvas) {
            curvePath.reset();
            int centerIndex = getCenterIndex();
            // 超出 X 轴末尾
            int toIndex = centerIndex + getReportCount() / 2;
            if(toIndex > getReportCount()){
                toIndex = getReportCount();
            }
            // 超出 X 轴起点
            int startIndex = centerIndex - getReportCount() / 2;
            if(startIndex < 0){
                startIndex = 0;
            }
            // x is index times item width and y is the raw weight in pixels; null reports are
            // skipped, so the line joins the neighbouring points, and with no moveTo the path
            // begins at (0,0).
            for (int i = startIndex; i < toIndex; i ++) {
                WeightReport weightReport = getReport(i);
                Logger.e("gg", "i - " + i );
                if (weightReport != null) {
                    Logger.e("gg", "weightReport.getWeight() - " + weightReport.getWeight() );
                    float x = i * getItemWidth();
                    float y = weightReport.getWeight();
                    curvePath.lineTo(x, y);
                }
            }
            canvas.drawPath(curvePath, curvePaint);
        }

        private WeightReport getReport(int date) {
            // Without a provider every index yields null, which drawWeightCurve skips.
            if(provider != null){
                return provider.getReport(date);
            }
            return null;
        }

        private void setSize(int width, int height) {
            // Both values are set under the lock so a frame sees the pair together.
            synchronized (lock) {
                this.viewWidth = width;
                this.viewHeight = height;
            }
        }

        // ------------- Touch Event -------------

        private boolean onTouch(MotionEvent event) {
            // Adds the event to the tracker created by an earlier ACTION_DOWN, if one exists.
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // A touch stops any running fling so the content stays under the finger.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    pointerId = event.getPointerId(0);
                    lastTouchX = (int) event.getX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Positive when the finger moves left, which increases scrollX.
                    int x = (int) (lastTouchX - event.getX(pointerId));

                    // Dragging starts only past touchSlop, and the slop is taken off the first
                    // step so the content does not jump: with slop 24 and a 30px move, 6px is
                    // scrolled.
                    if (!isDragging && Math.abs(x) > touchSlop) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Stops parents such as a pager from taking over the horizontal drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        if (x > 0) {
                            x -= touchSlop;
                        } else {
                            x += touchSlop;
                        }
                        isDragging = true;
                    }

                    if (isDragging) {
                        // A step that would leave the range set by canScrollBy is dropped, but
                        // lastTouchX still moves, so the dropped distance does not add up.
                        if(canScrollBy(x)){
                            scrollBy(x, 0);
                        }
                        lastTouchX = (int) event.getX();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (isDragging) {
                        isDragging = false;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        // Velocity in pixels per second, capped at the maximum fling speed and
                        // negated for the scroller because content moves against the finger; below
                        // the minimum fling speed the view snaps instead.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int velocityX = (int) velocityTracker.getXVelocity(pointerId);
                        if (Math.abs(velocityX) > minFlingVelocity) {
                            scroller.fling(getScrollX(), getScrollY(), -velocityX, 0, getStartOffset(), getMinScrollX(), 0, 0, 0, 0);
                            computeScroll();
                        } else {
                            snapToNearest();
                        }
                        releaseVelocityTracker();
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled drag snaps back to an item, and the tracker is released even
                    // when no drag had started.
                    if (isDragging) {
                        snapToNearest();
                        isDragging = false;
                    }
                    releaseVelocityTracker();
                    break;
                }
            }
            return true;
        }

        private void snapToNearest(){
            // Scrolls so that scrollX reaches the left edge of the item under the centre; nothing
            // starts when it is already there.
            int index = getCenterIndex();
            Rect rect = getItemRect(index);
            int distanceX = rect.left - getScrollX();
            if (distanceX != 0) {
                scroller.startScroll(getScrollX(), getScrollY(), distanceX, 0);
                doYourThing();
            }
        }

        private Rect getItemRect(int index) {
            // With item width 100 and start offset 300, index 2 gives left 500 and right 600; top
            // and bottom stay 0 because only the horizontal extent is used.
            int left = getItemWidth() * index + getStartOffset();
            return new Rect(left, 0, left + getItemWidth(), 0);
        }

        private int getCenterIndex() {
            // Integer division by item width: width 700, item 100 and scrollX 120 give (350 + 120)
            // / 100 = 4.
            return (Math.abs(viewWidth / 2 + getScrollX())) / getItemWidth();
        }

        private void releaseVelocityTracker() {
            // Recycles the tracker and clears the field so the next ACTION_DOWN obtains a new one.
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            velocityTracker = null;
        }

        private void doYourThing(){
            setRunning(true);
            start();
            setRunning(false);
        }

        private void updateScroll() {
            // While the scroller runs, its position is applied each call; once it has stopped and
            // no drag is active, the view snaps, and snapToNearest starts nothing when already
            // aligned.
            if(scroller.computeScrollOffset()){
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                scrollTo(x, y);
                doYourThing();
            }else{
                if(!isDragging) {
                    snapToNearest();
                }
            }
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public boolean isRunning() {
            return running;
        }

        public void setProvider(WeightReportProvider provider) {
            this.provider = provider;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        private int getItemWidth() {
            // Integer division: 1080px in MODE_WEEK gives 154; an unknown mode leaves 0.
            int width = 0;
            if(mode == MODE_WEEK){
                width = viewWidth / WEEK_SPAN;
            }else if(mode == MODE_FIVE_POINTS){
                width = viewWidth / TWO_WEEKS_SPAN;
            }else if(mode == MODE_THREE_POINTS){
                width =  viewWidth / THREE_WEEKS_SPAN;
            }else if(mode == MODE_THREE_POINTS_ALT){
                width =  viewWidth / THREE_MONTHS_SPAN;
            }
            return width;
        }

        private int getStartOffset(){
            // Space left of the centred item: (1080 - 154) / 2 = 463.
            return (viewWidth - getItemWidth()) / 2;
        }

        private int getMinScrollX(){
            // Negative scroll limit for the last item: 10 reports, width 154 and offset 463 give
            // -(9 * 154 + 463) = -1849.
            return -((getReportCount() - 1) * getItemWidth() + getStartOffset());
        }

        private int getReportCount() {
            // 0 when no provider is set.
            return provider != null ? provider.getCount() : 0;
        }

        private boolean canScrollBy(int x){
            boolean result = false;
            int scrollX = getScrollX() + x;
            int start = getStartOffset();
            int min = getMinScrollX();
            // Both bounds are inclusive: with start 463, scrollX 400 and a step of 100, the result
            // 500 is refused.
            if(scrollX <= start && scrollX >= min){
                result = true;
            }
            return result;
        }
    }
}
