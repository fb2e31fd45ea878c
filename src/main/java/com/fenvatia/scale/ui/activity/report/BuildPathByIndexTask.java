package com.fenvatia.scale.ui.activity.report;

import android.graphics.Path;

import com.fenvatia.scale.ui.activity.report.data.WeightReport;

import java.util.concurrent.Callable;

/**
 * Builds WeightReportCurveView's curve through the reports from index fromIndex down to toIndex,
 * each at the centre of its item (index 0 rightmost) and at the height of its value; the view keeps
 * the result as its curvePath, which it draws again while the centred index stays. Written from its
 * caller.
 */
class BuildPathByIndexTask implements Callable<Path> {
    private final WeightReportCurveView view;
    private final int fromIndex;
    private final int toIndex;

    BuildPathByIndexTask(WeightReportCurveView view, int fromIndex, int toIndex) {
        this.view = view;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Path call() {
        Path path = new Path();
        float itemWidth = view.getItemWidth();
        boolean first = true;
        for (int k = fromIndex; k >= toIndex; k--) {
            WeightReport report = view.getReport(k);
            if (report == null) {
                continue;
            }
            float x = -(k * itemWidth - itemWidth / 2);
            float y = view.weightToY(view.getReportValue(report));
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        view.curvePath.set(path);
        return path;
    }
}
