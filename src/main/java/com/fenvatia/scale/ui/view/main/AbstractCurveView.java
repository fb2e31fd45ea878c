/*
 * A base view for chart curves that builds paths between data points into one shared Path field.
 * buildBezierPath joins two points with a cubic curve whose control points sit at the middle x,
 * and buildCurvePath samples a half cosine between two report points. Both send every y value
 * through hooks that subclasses override (convertY, getPointY) to map data to pixels; the base
 * versions return 0. onDraw refreshes baseLine from the view height and bottomMargin.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.helper.DeviceMetricsHelper;

public abstract class AbstractCurveView<T extends PointF> extends View {

    /**
     * Space kept under baseLine; onDraw subtracts it from the view height.
     */
    protected int bottomMargin;
    /**
     * Shared by both builders, and each call resets it. A caller must draw or copy the returned
     * path before the next build.
     */
    public Path path;
    public int baseLine;

    public AbstractCurveView(Context context) {
        super(context);
        initPath();
    }

    public AbstractCurveView(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public AbstractCurveView(Context context,
                             AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    private void initPath() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 300 px with a bottomMargin of 40 gives a baseLine of 260.
        baseLine = getHeight() - bottomMargin;
    }

    public Path buildBezierPath(PointF p1,
                                PointF p2) {

        PointF startPoint = new PointF(p1.x,p1.y);
        PointF endPoint = new PointF(p2.x,p2.y);

        path.reset();

        // Both control points take the middle x and the y of their own end, so the curve leaves
        // and meets each end horizontally. For example, x values 0 and 100 put both control points
        // at x 50.
        float endX = (startPoint.x + endPoint.x) / 2;

        PointF c1 = new PointF();
        PointF c2 = new PointF();

        /** 第一个点的贝赛尔控制点 */
        c1.y = convertY(startPoint.y);
        c1.x = endX;

        /** 第二个点的贝赛尔控制点 */
        c2.y = convertY(endPoint.y);
        c2.x = endX;

        /** 移动到第一个点的位置 */
        path.moveTo(startPoint.x, convertY(startPoint.y));

        /** 形成4阶Bezier曲线 */
        path.cubicTo(c1.x, c1.y, c2.x, c2.y, endPoint.x, convertY(endPoint.y));

        // The shared field is returned, not a copy.
        return path;
    }

    /**
     * 用于根据不同的子类重写，将y轴转化成子类需要的方式
     *
     * @param y
     * @return
     */
    protected float convertY(float y) {
        // Subclasses must override this; otherwise every point maps to y 0.
        return 0;
    }

    protected float getPointY(T t, int mode) {
        return 0f;
    }

    /**
     * The same mode value is passed on to getPointY, so a subclass can read the field that the
     * builder filled.
     */
    public static final int MODE_Y = 0;
    public static final int MODE_B = 1;
    public static final int MODE_C = 2;

    /**
     * Samples a half cosine from p1 to p2 every d px. The mode picks y, fat or muscle, and k
     * caps how many steps follow the first visible one.
     */
    public Path buildCurvePath(UserReportPoint p1,
                               UserReportPoint p2,
                               int k,
                               int mode) {
        UserReportPoint startPoint = p1;
        UserReportPoint endPoint = p2;
        path.reset();



        // endPoint.x - startPoint.x must be at least d, so that xrange is positive. For example, x
        // values 10 and 60.5 give xrange 50 and a step xa of 1.01 px.
        float d = 1;
        /** 区间数量 */
        int xrange = (int) Math.floor((endPoint.x - startPoint.x) / d);
        /** 区间长度 */
        float xa = (endPoint.x - startPoint.x) / xrange;

        /** 半径 */
        float b = 0;

        /** y轴的基线 */
        float d0 = 0;

        /** 周期系数 */
        float w = 0;
        // d0 is the midpoint and b is half the drop, so cos(0) gives the start value and cos(pi)
        // gives the end value. For example, y values 80 and 40 give d0 60 and b 20.
        if (mode == MODE_Y) {
            d0 = (startPoint.y + endPoint.y) / 2;
            b = (startPoint.y - endPoint.y) / 2;
        } else if (mode == MODE_B) {
            if (startPoint.getFat() == 0f) {
                // A zero fat is replaced and written back into the caller's point.
                startPoint.setFat(DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinFatPoint().y-2);
            }
            if (endPoint.getFat() == 0f) {
                endPoint.setFat(DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinFatPoint().y-2);
            }
            d0 = (startPoint.getFat() + endPoint.getFat()) / 2;
            b = (startPoint.getFat() - endPoint.getFat()) / 2;
        } else if (mode == MODE_C) {
            if (startPoint.getMuscle() == 0f) {
                startPoint.setMuscle(DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinMusclePoint().y-2);
            }
            if (endPoint.getMuscle() == 0f) {
                endPoint.setMuscle(DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinMusclePoint().y-2);
            }
            d0 = (startPoint.getMuscle() + endPoint.getMuscle()) / 2;
            b = (startPoint.getMuscle() - endPoint.getMuscle()) / 2;
        }
        // Sample xrange lands on cos(pi), which is the end value.
        w = (float) (Math.PI / xrange);

        UserReportPoint p3 = new UserReportPoint();
        UserReportPoint p4 = new UserReportPoint();

        int start = 0;
        int end;
        // Steps are skipped while the start is left of the screen. For example, startPoint.x -30.5
        // gives start 29, so the first sample is at x -1.5 when xa is 1.
        if (startPoint.x <= 0) {
            start = (int) ((-1 - startPoint.x) / d);
        }

        end = start + k + 1;

        //当终点位于屏幕外
        if (endPoint.x >= getWidth()) {
            end = getWidth() + start + 1;
        }

        p4.x = startPoint.x + start * xa;
        float realY = (float) (d0 + b * Math.cos(w * start));
        if (mode == MODE_Y) {
            p4.y = realY;
        } else if (mode == MODE_B) {
            p4.setFat(realY);
            // p2 is the same object as endPoint, so this test sees the fat after any zero
            // replacement above. The flag set on p3 stays for every loop sample, because p3 is
            // reused.
            if (p2.getFat() <= 0) {
                p4.setZero(true);
                p3.setZero(true);
            }
        } else if (mode == MODE_C) {
            p4.setMuscle(realY);
        }
        /** 开始的第一个点 */
        path.moveTo(p4.x, getPointY((T) p4, mode));

        // After the first pass, p4 = p3 makes both names refer to one object, and each later pass
        // overwrites it.
        for (int i = start + 1; i <= end; i++) {
            p3.x = startPoint.x + i * xa;
            realY = (float) (d0 + b * Math.cos(w * i));
            if (mode == MODE_Y) {
                p3.y = realY;
            } else if (mode == MODE_B) {
                p3.setFat(realY);
            } else if (mode == MODE_C) {
                p3.setMuscle(realY);
            }

            path.lineTo(p4.x, getPointY((T) p4, mode));
            path.lineTo(p3.x, getPointY((T) p3, mode));

            p4 = p3;

        }

        return path;
    }

}
