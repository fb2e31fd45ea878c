package com.fenvatia.scale.common.report;

/**
 * The older report screens' shared report formatter (WeightReportCurveView, UserReportActivity and
 * WeightReportDetailActivity take the one instance). Written from its callers, which only obtain
 * it: no member of it is called.
 */
public final class ReportFormatter {

    private static final ReportFormatter INSTANCE = new ReportFormatter();

    private ReportFormatter() {
    }

    public static ReportFormatter getInstance() {
        return INSTANCE;
    }
}
