/*
 * Draws a route as a white polyline through points scaled from the caller's coordinates.
 * setPointList finds the input bounds, picks one scale factor from the view's measured size and
 * stores rounded, scaled copies; onDraw joins them in order with a round-capped stroke. Because
 * the scale reads the measured size, a call made before the view is measured gives a factor of
 * zero and puts every point at the origin.
 */
package com.fenvatia.haoqing.running.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.NumberUtils;

public class RunMapCustomLineView extends View {
    public Paint linePaint;
    public List<Point> points;
    public int defaultWidth;
    public int defaultHeight;
    public final float strokeWidth = DensityUtils.dip2px(getContext(), 7f);
    public final int noValue;
    public Path path;


    public RunMapCustomLineView(Context context) {
        this(context, null);
    }

    public RunMapCustomLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunMapCustomLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noValue = -1;
        points = new ArrayList<>();
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        defaultWidth = DensityUtils.dip2px(getContext(), 85);
        defaultHeight = DensityUtils.dip2px(getContext(), 82);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points nothing is drawn.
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
        }
    }


    public void setPointList(List<Point> pointList) {
        // Clearing first means null or empty input blanks the view on the next draw.
        points.clear();
        if (null == pointList || pointList.isEmpty()) {
            postInvalidate();
            return;
        }
        Point initPoint = pointList.get(0);
        int maxX = initPoint.x;
        int minX = maxX;
        int maxY = initPoint.y;
        int minY = maxY;
        for (Point point : pointList) {
            if (point.x > maxX) {
                maxX = point.x;
            }
            if (minX > point.x) {
                minX = point.x;
            }
            if (point.y > maxY) {
                maxY = point.y;
            }
            if (minY > point.y) {
                minY = point.y;
            }
        }
        // 按屏幕宽度或设计高度缩放，取不会超出视图高度的比例
        float rateWdith = getMeasuredWidth() / (DensityUtils.getScreenWidth(getContext()) * 1.0f);
        float ratioHeight = getMeasuredHeight() / (DensityUtils.dip2px(getContext(), 426) * 1.0f);
        float divide;
        // Example: a 300 by 400px view on a 1080px-wide screen has a width ratio of about 0.278. A
        // maxY of 1200 scales to 333 and keeps that ratio, while a maxY of 1500 scales to 417,
        // above 400, and switches to the height ratio. One factor serves both axes, so the route
        // keeps its proportions.
        if (maxY * rateWdith > getMeasuredHeight()) {
            divide = ratioHeight;
        } else {
            divide = rateWdith;
        }

        FileLogger.logError(rateWdith + "==11111==" + ratioHeight + "====" + maxY * rateWdith + "===" + maxY * ratioHeight + "===" + getMeasuredHeight() + " ===" + defaultHeight);

        for (Point pointTmp : pointList) {
            // New Point objects are stored, so later changes to the caller's list do not affect
            // the drawing; coordinates are rounded to whole pixels.
            points.add(new Point(NumberUtils.roundToInt(pointTmp.x * divide), NumberUtils.roundToInt(pointTmp.y * divide)));
        }

        FileLogger.logError(divide + "==11111==" + pointList.toString());
        FileLogger.logError(divide + "==1111==" + points.toString());
        requestLayout();
        postInvalidate();
    }
}
