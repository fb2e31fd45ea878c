/*
 * Draws a route polyline in the theme blue through the given points without scaling, then a start
 * marker at the first point and a finish marker at the last. setPointList keeps the caller's list
 * itself and schedules a redraw, so onDraw reads whatever that list holds at draw time.
 */
package com.fenvatia.haoqing.running.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.res.common.R;

import java.util.List;

import app.date.DensityUtils;
import app.date.DrawableUtil;

import app.util7.ResourceUtils;

public class RunMapLineView extends View {
    public Paint linePaint;
    public List<Point> points;
    public final float strokeWidth = DensityUtils.dip2px(getContext(), 7f);
    public final int lineColor = ResourceUtils.getAppColor(R.color.new_theme_blue);
    public Path path;

    public RunMapLineView(Context context) {
        this(context, null);
    }

    public RunMapLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunMapLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points neither the line nor the markers are drawn.
        if (null != points && points.size() >= 2) {
            path = new Path();
            Point startPoint = points.get(0);
            Point endPoint = points.get(points.size() - 1);
            path.moveTo(startPoint.x, startPoint.y);
            for (int i = 1; i < points.size(); i++) {
                Point point = points.get(i);
                path.lineTo(point.x, point.y);
            }
            canvas.drawPath(path, linePaint);
            // Both markers share one size of 27.5 by 31dp.
            int start_width = DensityUtils.dip2px(getContext(), 55 * 0.5f);
            int start_height = DensityUtils.dip2px(getContext(), 62 * 0.5f);

            Drawable drawable1 = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.running.R.drawable.runner_gps_start);
            canvas.save();
            // Shifting left by half the width and up by the height minus 5dp centers the marker
            // over the point, with its bottom edge 5dp below it. save and restore undo the shift,
            // so the finish marker is placed from the original origin.
            canvas.translate(startPoint.x - start_width / 2, startPoint.y - start_height + DensityUtils.dip2px(getContext(), 5));
            drawable1.setBounds(0, 0, start_width, start_height);
            drawable1.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(endPoint.x - start_width / 2, endPoint.y - start_height + DensityUtils.dip2px(getContext(), 5));
            Drawable drawable2 = DrawableUtil.getDrawable2(getContext(), com.fenvatia.haoqing.running.R.drawable.runner_gps_finish);
            drawable2.setBounds(0, 0, start_width, start_height);
            drawable2.draw(canvas);
            canvas.restore();
        }
    }

    public void setPointList(List<Point> pointList) {
        // The list is not copied, and null is accepted and shows nothing.
        points = pointList;
        postInvalidate();
    }
}
