/*
 * Draws a route as a thick white polyline through a list of screen points, with a start-marker
 * drawable centred on the first point. setPointList copies the caller's points, scales them
 * uniformly by a factor derived from the view's measured size, and triggers a redraw; onDraw then
 * strokes straight segments between consecutive points. setPointList reads the measured width and
 * height, so it is meant to run after the view has been measured.
 */
package com.fenvatia.runningmodule.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.DrawableUtil;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class RunMapCustomLineView extends View {

    private final float strokeWidth = DensityUtil.dip2px(getContext(), 7);
    private final int emptyColor;

    private Paint linePaint;

    private Path path;

    private List<Point> points;
    /**
     * Size of the start marker, which is centred on the first point.
     */
    private int markerWidth;
    private int markerHeight;

    public RunMapCustomLineView(Context context) {
        this(context, null);
    }


    public RunMapCustomLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RunMapCustomLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyColor = -1;
        points = new ArrayList<>();
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        markerWidth = DensityUtil.dip2px(getContext(), 85f);
        markerHeight = DensityUtil.dip2px(getContext(), 82f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points neither the line nor the marker is drawn.
        if (points == null || points.size() < 2) {
            return;
        }

        path = new Path();
        Point start = points.get(0);
        Point end = points.get(points.size() - 1);
        float startX = start.x;
        float startY = start.y;
        path.moveTo(startX, startY);
        for (int i = 1; i < points.size(); i++) {
            Point point = points.get(i);
            path.lineTo(point.x, point.y);

        }
        canvas.drawPath(path, linePaint);
        Drawable drawable = DrawableUtil.getDrawable(getContext(), R.drawable.ym_run_share_custom_start_marker);
        canvas.save();
        // Shifts the origin so the drawable's 0,0 bounds put its centre on the start point; save
        // and restore stop the translation from affecting later drawing.
        canvas.translate(start.x - markerWidth / 2, start.y - markerHeight / 2);
        drawable.setBounds(0, 0, markerWidth, markerHeight);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void setPointList(List<Point> pointList) {
        // Cleared first, so null or empty input leaves no points to draw.
        points.clear();
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        int startWidth = pointList.get(0).x;
        int startHeight = pointList.get(0).y;
        int xMax = startWidth;
        int xMin = startWidth;
        int yMax = startHeight;
        int yMin = startHeight;
        for (Point point : pointList) {
            if (point.x > xMax) {
                xMax = point.x;
            }
            if (xMin > point.x) {
                xMin = point.x;
            }
            if (point.y > yMax) {
                yMax = point.y;
            }
            if (yMin > point.y) {
                yMin = point.y;
            }
        }
        // widthScale relates the view width to the full screen width, and heightScale relates the
        // view height to a 426 dp reference height.
        float widthScale = getMeasuredWidth() * 1.0f / (DensityUtil.getScreenWidth(getContext()) * 1.0f);
        float heightScale = getMeasuredHeight() * 1.0f / (DensityUtil.dip2px(getContext(), 426) * 1.0f);
        float xzhi = yMax * widthScale;
        float yzhi = yMax * heightScale;

        // Uses the width factor unless the largest y scaled by it would overflow the view's
        // height; e.g. width 540 on a 1080 px screen gives 0.5, and yMax 1000 becomes 500, so a
        // 400 px tall view switches to heightScale.
        float scale = widthScale;
        if (xzhi > getMeasuredHeight()) {
            scale = heightScale;
        }

        Logger.d(widthScale + "==11111==" +heightScale+"===="+xzhi+"==="+yzhi+"==="+ getMeasuredHeight() + " ===" + markerHeight);

        for (Point point : pointList) {
            // Both axes use the same factor, so the route keeps its shape; each coordinate is
            // rounded to the nearest whole pixel in a new Point, so the caller's list is never
            // modified.
            points.add(new Point(NumberUtils.roundToInt(point.x * scale), NumberUtils.roundToInt(point.y * scale)));
        }

        Logger.d(scale+"==11111==" + pointList.toString());
        Logger.d(scale+"==1111==" + points.toString());
        requestLayout();
        postInvalidate();
    }

}
