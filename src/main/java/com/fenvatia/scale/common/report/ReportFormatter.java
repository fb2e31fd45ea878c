package com.fenvatia.scale.common.report;

import app.date.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The older report screens' shared report formatter (WeightReportCurveView, UserReportActivity and
 * WeightReportDetailActivity take the one instance). Written from its callers: the report detail's
 * title is the period it shows, a day or a first and a last day (yyyy-MM-dd).
 */
public final class ReportFormatter {

    private static final ReportFormatter INSTANCE = new ReportFormatter();

    private ReportFormatter() {
    }

    public static ReportFormatter getInstance() {
        return INSTANCE;
    }

    /** A period of date numbers (yyyyMMdd): one day, or "first ~ last". */
    public String formatPeriod(int startDateNum, int endDateNum) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String start = format.format(CalendarUtil.parseCompactDate(startDateNum).getTime());
        if (startDateNum == endDateNum) {
            return start;
        }
        return start + " ~ " + format.format(CalendarUtil.parseCompactDate(endDateNum).getTime());
    }
}
