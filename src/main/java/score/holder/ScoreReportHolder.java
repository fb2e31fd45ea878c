package score.holder;

import com.fenvatia.haoqing.logic.bean.ScoreReportVo;

/**
 * The body score report of the weighing shown on the home card (RoofCardHolder sets it), read by
 * the body detail pages. Held in memory only.
 */
public final class ScoreReportHolder {
    private static final ScoreReportHolder INSTANCE = new ScoreReportHolder();

    private volatile ScoreReportVo report;

    private ScoreReportHolder() {
    }

    public static ScoreReportHolder getInstance() {
        return INSTANCE;
    }

    /** Null until a report was set. */
    public ScoreReportVo getReport() {
        return report;
    }

    public void setReport(ScoreReportVo report) {
        this.report = report;
    }
}
