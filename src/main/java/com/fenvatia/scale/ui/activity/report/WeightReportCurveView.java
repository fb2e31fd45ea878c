/*
 * Draws a horizontally scrollable curve of fat, muscle or water values with a date label per
 * report, taking data from a WeightReportProvider. Item k is drawn at x = itemWidth/2 -
 * k*itemWidth, and scrollX runs from 0 down to -(count-1)*itemWidth, so the centred index follows
 * from scrollX. Touch input drags with scrollBy, flings with an OverScroller and snaps to the
 * nearest item. onDraw redraws labels every frame but rebuilds the curve path only when the
 * centred index changes, waiting on a six-thread pool for it.
 */
package com.fenvatia.scale.ui.activity.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.report.ReportFormatter;
import com.fenvatia.scale.ui.activity.report.data.WeightReport;
import com.fenvatia.scale.ui.activity.report.data.WeightReportProvider;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 体重曲线组件.
 */
public class WeightReportCurveView extends AbstractBaseCustomView {

    /**
     * 展示模式-周
     */
    public final static int SHOW_MODE_7_DAYS = 0;
    /**
     * 展示模式-5日
     */
    public final static int SHOW_MODE_5_DAYS = 1;
    /**
     * 展示模式-3日A
     */
    public final static int SHOW_MODE_3_DAYS_A = 2;
    /**
     * 展示模式-3日B
     */
    public final static int SHOW_MODE_3_DAYS_B = 3;

    /**
     * 脂肪率类型
     */
    public final static int DATA_MODE_FAT = 4;

    /**
     * 肌肉率类型
     */
    public final static int DATA_MODE_MUSCLE = 5;

    /**
     * 水份率类型
     */
    public final static int DATA_MODE_WATER = 6;

    /**
     * ActivePointer的Id
     */
    private int activePointerId;
    /**
     * 最后一次触摸位置
     */
    private int lastTouchX;
    /**
     * 滚动加速度监测类为了滚屏有惯性
     */
    private VelocityTracker velocityTracker;

    /**
     * 体重日期数据提供器
     */
    private WeightReportProvider reportProvider;

    private ActivityStack stateListener;

    /**
     * 当前滑动展示的位置-索引
     */
    private int currentIndex;

    /**
     * 最后的index
     */
    private int lastIndex = -1;

    /**
     * 普通日期文本色
     */

    private int normalTextColor;

    /**
     * 各模式选中日期文本色
     */

    private int modeColor1;

    private int modeColor2;

    private int modeColor3;

    /**
     * 展示模式
     */

    private int showMode;

    /**
     * Colour of the selected date label in the 7-day mode.
     */
    private  int curveBgColor;
    /**
     * 展示数据模式
     */
    private int dataMode;

    private SurfaceHolder surfaceHolder;
    /**
     * 是否绘制中
     */
    private boolean running;
    /**
     * 上次滚动的X位置
     */
    private int lastScrollX;
    /**
     * 上次滚动的Y位置
     */
    private int lastScrollY;
    /**
     * 自动滚动的惯性级别
     */
    private OverScroller scroller;
    /**
     * 最大滚动速速
     */
    private int maxFlingVelocity;
    /**
     * 最小滚动速速
     */
    private int minFlingVelocity;
    /**
     * 最小触摸滚动间隔
     */
    private int touchSlop;

    private final float curveMarginRatio = 0.3f;
    /**
     * 曲线上下留白占高度的比例
     */
    private final float verticalPaddingRatio = 0.25f;

    private final int firstSide = 0;

    private final int secondSide = 1;

    private final Object lock = new Object();

    /**
     * 图表底部留白
     */
    private final int bottomPadding;


    /**
     * 是否开始触摸滚动
     */
    private boolean isDragging = false;


    /*************************************************************图表展示类型方法*****************************/

    /**
     * 周
     */
    private final int weekShowCount = 7;
    /**
     * 5日
     */
    private final int fiveDayShowCount = 5;

    /**
     * 短期第一模式
     */
    private final int shortShowCountA = 3;

    /**
     * 短期第二模式
     */
    private final int shortShowCountB = 3;

    private Context context;

    /*************************************************************绘图类*****************************/

    private Paint fillPaint;

    private Paint curvePaint;

    private Paint textPaint;

    private Path areaPath;

    /**
     * Holds the last built curve and is redrawn unchanged while the centred index stays the same.
     */
    Path curvePath;

    /**
     * 临时绘制
     */
    private Path tempPath;

    /*************************************************************绘图范围类*****************************/


    private int drawCount;


    /*****************************************************数据***********************/
    private final ReportFormatter dataCache;


    /**
     * 6个线程
     */
    private ExecutorService executor;


    /**
     * path的缓存 避免重复创建对象
     */

    private SparseArray<Path> pathCache;


    public WeightReportCurveView(Context context) {
        this(context, null);
    }

    public WeightReportCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightReportCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        bottomPadding = DensityUtil.dipToPx(30.0f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(resolveColor(R.color.setting_title_bg));


        curvePaint = createPaint();
        curvePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.5f));
        curvePaint.setColor(Color.WHITE);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);


        textPaint = createPaint();
        textPaint.setTextSize(DensityUtil.spToPx(getContext(), 11.0f));

        areaPath = new Path();
        curvePath = new Path();
        tempPath = new Path();

        scroller = new OverScroller(this.context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(this.context);
        // Device-scaled thresholds: a drag starts beyond touchSlop, a fling needs more than
        // minFlingVelocity, and fling speed is capped at maxFlingVelocity.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        normalTextColor = resolveColor(R.color.gray_text);
        curveBgColor = resolveColor(R.color.report_curve_report_bg);

        // The view starts in the 7-day fat mode until a caller changes it.
        setShowMode(SHOW_MODE_7_DAYS);
        setDataMode(DATA_MODE_FAT);
        dataCache = ReportFormatter.getInstance();

        // Worker threads for path building; onDetachedFromWindow shuts them down and
        // onAttachedToWindow makes a new pool.
        executor = Executors.newFixedThreadPool(6);
        pathCache = new SparseArray<Path>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initPaints() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Shifts the origin right by (width - itemWidth)/2 so item 0, drawn at x = itemWidth/2,
        // lands at the centre when scrollX is 0. For example, width 700 in 7-day mode gives
        // itemWidth 100 and offset 300, so item 0 sits at 350.
        canvas.translate(getDefaultScrollXOffset(), 0);
        drawCurve(canvas);

        canvas.restore();
    }


    /**
     * 获取选中日期文本色
     *
     * @return
     */
    private int getShowDateColor() {
        // Any unknown mode gives 0, which is fully transparent.
        return showMode == SHOW_MODE_7_DAYS ? curveBgColor :
                showMode == SHOW_MODE_5_DAYS ? modeColor1 :
                        showMode == SHOW_MODE_3_DAYS_A ? modeColor2 :
                                showMode == SHOW_MODE_3_DAYS_B ?
                                        modeColor3 : 0;
    }

    /**
     * 绘制日期
     *
     * @param fromIndex
     * @param toIndex
     * @param canvas
     */
    private void drawDateLabels(int fromIndex, int toIndex, Canvas canvas) {
        // Walks from fromIndex down to toIndex inclusive. Item k is centred at itemWidth/2 -
        // k*itemWidth, so higher indexes lie further left.
        for (int k = fromIndex; k >= toIndex; k--) {
            WeightReport report = getReport(k);
            if (report != null) {
                float tempX = -(k * getItemWidth() - getItemWidth() / 2);

                float reportValue = getReportValue(report);
                String label = report.getLabel();
                int x = (int) (tempX - measureTextWidth(label, textPaint) / 2);

                // Centres the label in the bottom padding strip: the baseline sits at height -
                // bottomPadding/2, plus half the text height.
                int y = getHeight() - bottomPadding / 2 + measureTextHeightOf(label, textPaint) / 2;

                // Only the label at the centred index gets the mode colour.
                if (k == currentIndex) {//如果是选中- 加颜色
                    textPaint.setColor(getShowDateColor());
                } else {
                    textPaint.setColor(normalTextColor);
                }

                canvas.drawText(label, x, y, textPaint);
            }
        }
    }

    /**************************************************绘制曲线********************************/
    private void drawCurve(Canvas canvas) {
        int end;
        currentIndex = getCurrentIndex();  //当前需要显示到中心点index
        // When the centred index is the same as at the last build, only the labels are redrawn
        // (scroll position and selection colour still change), and the stored curvePath is reused.
        if (lastIndex == currentIndex) {//使用上次的数据
            // The drawn range is the centred index plus and minus showCount/2 + 1, clamped to
            // valid indexes. For example, 7-day mode at index 10 with 30 items gives 14 down to 6,
            // one extra item each side so edge items are drawn.
            end = currentIndex + getShowCount() / 2 + 1;//不能超过界限
            // With no items end becomes -1, so drawDateLabels draws nothing.
            if (end > getItemCount() - 1) {
                end = getItemCount() - 1;
            }
            int start = currentIndex - (getShowCount() / 2 + 1);
            if (start < 0) {
                start = 0;
            }
            drawDateLabels(end, start, canvas);
            canvas.drawPath(curvePath, curvePaint);
        } else {//更新curve curvePath历史记录
            drawCount++;

            // rewind clears the path but keeps its storage for reuse.
            curvePath.rewind();

            /*
             * 计算绘制范围
             *
             */
            end = currentIndex + getShowCount() / 2 + 1;//不能超过界限
            if (end > getItemCount() - 1) {
                end = getItemCount() - 1;
            }
            int start = currentIndex - (getShowCount() / 2 + 1);
            if (start < 0) {
                start = 0;
            }

            drawDateLabels(end, start, canvas);

            // Blocks the UI thread until the worker returns. A null result leaves curvePath empty,
            // and lastIndex is updated either way, so later frames at this index redraw what
            // curvePath holds.
            Path path = buildPathAsync(end, start);
            if (path != null) {
                curvePath.set(path);
                canvas.drawPath(curvePath, curvePaint);
            }
            lastIndex = currentIndex;

        }


    }

    /**
     * 在线程池中生成curve Path
     *
     * @param fromIndex
     * @param toIndex
     * @return
     */
    private Path buildPathAsync(int fromIndex, int toIndex) {
        // Waits on the future, so the call is synchronous despite the pool; interruption or a task
        // exception yields null.
        Future<Path> pathFuture = executor.submit(new BuildPathByIndexTask(WeightReportCurveView.this, fromIndex, toIndex));
        Path path = null;
        try {
            path = pathFuture.get();
        } catch (InterruptedException | ExecutionException e) {
        }
        return path;
    }

    /**
     * 获取某个point的value
     */
    float getReportValue(WeightReport report) {
        // Picks the report field by dataMode; any other mode yields 0.
        return dataMode == DATA_MODE_FAT ? report.getBodyFat() : dataMode ==DATA_MODE_MUSCLE ?
                report.getMuscle() : dataMode == DATA_MODE_WATER ? report.getWater() : 0;
    }

    /**
     * 获取指定Index的report
     *
     * @param index
     * @return
     */
    WeightReport getReport(int index) {
        // Null when no provider has been set.
        return reportProvider != null ? reportProvider.getReport(index) : null;
    }

    /*************************************************************以下为触摸相关方法*********************************************/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // correct movement compute
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any running fling or snap so the content stays under the
                // finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }

                velocityTracker.addMovement(event);
                // Only the first pointer's id is kept; later x and velocity reads use it.
                activePointerId = event.getPointerId(0);
                lastTouchX = (int) event.getX();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // The x distance since the last handled event, positive when the finger moves
                // left; it is passed straight to scrollBy.
                int xVeloctiy = (int) (lastTouchX - event.getX(activePointerId));
                // The first move past touchSlop starts the drag and asks the parent to stop
                // intercepting; the slop is taken off so the content does not jump by it.
                if (!isDragging && Math.abs(xVeloctiy) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    if (xVeloctiy > 0) {
                        xVeloctiy -= touchSlop;
                    } else {
                        xVeloctiy += touchSlop;
                    }

                    isDragging = true;
                }
                if (isDragging) {
                    // Scroll to follow the motion event
                    if (canScrollBy(xVeloctiy)) {
                        scrollBy(xVeloctiy, 0);
                    }
                    // Updated only while dragging, so before the slop is passed the distance keeps
                    // growing from the down position.
                    lastTouchX = (int) event.getX();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    isDragging = false;
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }

                    // Velocity in pixels per second, capped at maxFlingVelocity; it is negated for
                    // the fling because scrolling runs opposite to the finger.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int iniVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    if (Math.abs(iniVelocity) > minFlingVelocity) {
                        // The fling keeps scrollX between -(count-1)*itemWidth and 0; when it
                        // stops, computeScroll snaps to an item.
                        scroller.fling(getScrollX(), getScrollY(),
                                -iniVelocity, 0,
                                getMinimumScrollX(),
                                getMaximumScrollX(),
                                0, 0);
                        postInvalidate();
                    } else {
                        //如果未产生飞行手势。用代理滚动回归到最近位置
                        snapToItem();
                    }
                    releaseVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (isDragging) {
                    // A cancelled drag still ends on an item boundary.
                    snapToItem();
                    isDragging = false;
                }
                releaseVelocityTracker();
                break;
            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }


    /**
     * 代理滚动到某个具体的item
     */
    private void snapToItem() {
        // 首先取得最接近的item
        int currentIndex = getCurrentIndex();
        // The target scrollX for index k is -k*itemWidth. For example, itemWidth 100 at scrollX
        // -240 gives index 2 and deltaX +40.
        int deltaX = (-currentIndex) * getItemWidth() - (getScrollX());

        // Nothing starts when already aligned, which lets the computeScroll and snapToItem cycle
        // come to rest.
        if (deltaX != 0) {
            scroller.startScroll(getScrollX(), getScrollY(), deltaX, 0);
            postInvalidate();
        }
    }

    /**
     * 获取当前位置的Rect
     * @param currentIndex
     * @return
     */
    private Rect getItemRect(int currentIndex) {
        int left = getMinimumScrollX() + currentIndex * getItemWidth();
        return new Rect(left, 0, left + getItemWidth(), 0);
    }

    /**
     * 获取当前滚动到的index
     * @return
     */
    private int getCurrentIndex() {
        // Rounds scrollX to the nearest item. With itemWidth 100, scrollX -240 gives 290/100 = 2
        // and -260 gives 310/100 = 3.
        return Math.abs(getScrollX() - (getItemWidth() / 2)) / getItemWidth();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing. As long as the scroller runs, scrollX follows it
        // and another frame is requested; once it stops and no drag is active, snapToItem aligns
        // the view.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (!isDragging) {
            snapToItem();
        }
    }

    /*************************************************************绘图相关相关方法*********************************************/
    /**
     * 设置是否正在绘制
     *
     * @param running
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * 当前是否处于绘制中状态
     *
     * @return
     */
    public boolean isRunning() {

        return this.running;
    }

    /**
     * 设置数据对象
     *
     * @param provider
     */
    public void setWeighReportProvider(WeightReportProvider provider) {
        this.reportProvider = provider;
    }

    /**
     * 重新设置显示模式
     *
     * @param showMode
     */

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    /**
     * 获取Item宽度
     *
     * @return
     */

    final int getItemWidth() {
        // Integer division drops the remainder, e.g. width 1080 in 7-day mode gives 154.
        return getWidth() / (getShowCount());
    }

    /**
     * 获取当前模式下需要展现的个数
     *
     * @return
     */
    private int getShowCount() {

        return showMode == SHOW_MODE_7_DAYS ? weekShowCount :
                showMode == SHOW_MODE_5_DAYS ? fiveDayShowCount :
                        showMode == SHOW_MODE_3_DAYS_A ? shortShowCountA :
                                showMode == SHOW_MODE_3_DAYS_B ?
                                        shortShowCountB : 0;
    }

    /**
     * 根据当前模式获得默认展示位置的偏移量
     *
     * @return
     */
    private int getDefaultScrollXOffset() {
        // For example, 1080 wide in 7-day mode gives (1080 - 154)/2 = 463.
        return (getWidth() - getItemWidth()) / 2;
    }

    /**
     * 获取scrollTo最小的X轴坐标
     *
     * @return
     */
    private int getMinimumScrollX() {
        // The scrollX that centres the last item; with one item both bounds are 0, so the view
        // cannot scroll.
        return -(getItemCount() - 1) * getItemWidth();
    }

    /**
     * 获取scrollTo最大的X轴坐标
     *
     * @return
     */
    private int getMaximumScrollX() {
        return 0;
    }

    /**
     * 获取item总数量
     *
     * @return
     */
    private int getItemCount() {

        return reportProvider != null ? reportProvider.getCount() : 0;

    }

    /**
     * 是否可以滑动
     *
     * @param xOffset
     * @return
     */
    private boolean canScrollBy(int xOffset) {

        // Accepts the move only if the new scrollX stays within minimumScrollX..0.
        int needScroll = getScrollX() + xOffset;
        int left = getMinimumScrollX();
        return needScroll <= 0 && needScroll >= left;
    }


//////////////////////////////////曲线绘制方法/////////////////////////////////////////////////////

    /**
     * 主要生成path方法
     *
     * @param start
     * @param end
     * @param minWeight
     * @param maxWeight
     * @return
     */

    public Path buildPath(float start, float end, float minWeight, float maxWeight) {

        // Uses the same blocking pattern as buildPathAsync; the values reach BuildPathTask in the
        // order min, start, end, max.
        Future<Path> pathFuture = executor.submit(new BuildPathTask(this, minWeight, start, end, maxWeight));

        Path path = null;
        try {
            path = pathFuture.get();
        } catch (InterruptedException | ExecutionException e) {

        }
        return path;
    }


    /**
     * 缓存数据，有则返回，无则生成
     *
     * @param start
     * @param end
     * @param topY
     * @param bottomY
     * @param key
     * @return
     */
    public Path getCachedPath(float start, float end, float topY, float bottomY, int key) {
        // A stored path is returned even if later calls pass different start, end or bounds. A
        // null from buildPath is stored too, and since get then returns null, that key is rebuilt
        // on the next call.
        if (pathCache.get(key) != null) {
            return pathCache.get(key);
        } else {
            Path path = buildPath(start, end, topY, bottomY);
            pathCache.put(key, path);
            return path;
        }

    }


    /**
     * 根据体重值计算Y轴坐标
     *
     * @param weight
     * @return
     */
    float weightToY(float weight) {
        float tempY = 0;
        // Only the fat, muscle and water modes map values; other modes always return 0.
        if (dataMode == DATA_MODE_FAT || dataMode == DATA_MODE_MUSCLE || dataMode == DATA_MODE_WATER) {//脂肪率

            // The minimum maps to (height - bottomPadding) - 0.25*height and the maximum to
            // shortHeight above that. For example, height 400, bottomPadding 90, min 20 and max 30
            // give shortHeight 110 and itemHeight 11, so 25 maps to 310 - 100 - 55 = 155.
            float desWeight = getMaxWeight() - getMinWeight(); // 最高值-最小值 差
            float shortHeight = (getHeight() - bottomPadding) - getHeight() * verticalPaddingRatio * 2;//部分图表高度
            // When min equals max, every point has weight - min = 0, so all points sit on the
            // minimum line.
            float itemHeight = desWeight <= 0 ? shortHeight / 10 : shortHeight / desWeight;//每单位高度值 差值为0时按10等分
            tempY = (getHeight() - bottomPadding) - getHeight() * verticalPaddingRatio - itemHeight * (weight - getMinWeight());

        }
        return tempY;

    }


    /**
     * 获取最大体重/体脂
     *
     * @return
     */
    float getMaxWeight() {
        // 0 when no provider has been set.
        return reportProvider != null ? reportProvider.getMaxWeight() : 0;
    }

    /**
     * 最小体重/体脂
     *
     * @return
     */
    float getMinWeight() {
        return reportProvider != null ? reportProvider.getMinWeight() : 0;
    }


    /**
     * 重新设置数据体类型
     *
     * @param dataMode
     */

    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces a pool shut down by an earlier detach, so a reattached view can build paths
        // again.
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(6);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pool is created again in onAttachedToWindow if the view is reattached.
        executor.shutdown();
    }
}
