package com.fenvatia.scale.ui.activity.report.data;

/**
 * Hands the weight report curves (WeightReportCurveView, WeightReportSurfaceView) their reports by
 * index, newest first (index 0 is drawn rightmost), with the weight range they scale to. Written from its callers.
 */
public interface WeightReportProvider {

    /** The report at index, or null when there is none. */
    WeightReport getReport(int index);

    int getCount();

    float getMaxWeight();

    float getMinWeight();
}
