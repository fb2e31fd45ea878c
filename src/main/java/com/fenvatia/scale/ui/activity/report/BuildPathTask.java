package com.fenvatia.scale.ui.activity.report;

import android.graphics.Path;

import com.fenvatia.scale.ui.activity.report.data.WeightReport;

import java.util.concurrent.Callable;

/**
 * Builds the part of WeightReportCurveView's curve whose item centres lie between the x positions
 * start and end, the values placed between the heights bottomY (the smallest) and topY (the
 * largest). Written from its caller, WeightReportCurveView.buildPath, which passes topY first.
 */
class BuildPathTask implements Callable<Path> {
    private final WeightReportCurveView view;
    private final float topY;
    private final float start;
    private final float end;
    private final float bottomY;

    BuildPathTask(WeightReportCurveView view, float topY, float start, float end, float bottomY) {
        this.view = view;
        this.topY = topY;
        this.start = start;
        this.end = end;
        this.bottomY = bottomY;
    }

    @Override
    public Path call() {
        Path path = new Path();
        float itemWidth = view.getItemWidth();
        if (itemWidth <= 0) {
            return path;
        }
        float min = view.getMinWeight();
        float range = view.getMaxWeight() - min;
        boolean first = true;
        // Item k's centre is at itemWidth / 2 - k * itemWidth, so the range maps back to indexes.
        int fromIndex = (int) Math.ceil((itemWidth / 2 - Math.max(start, end)) / itemWidth);
        int toIndex = (int) Math.floor((itemWidth / 2 - Math.min(start, end)) / itemWidth);
        for (int k = Math.max(fromIndex, 0); k <= toIndex; k++) {
            WeightReport report = view.getReport(k);
            if (report == null) {
                continue;
            }
            float x = itemWidth / 2 - k * itemWidth;
            float ratio = range <= 0 ? 0.5f : (view.getReportValue(report) - min) / range;
            float y = bottomY - ratio * (bottomY - topY);
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }
}
