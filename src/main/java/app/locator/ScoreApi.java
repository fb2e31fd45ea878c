package app.locator;

import app.report3.WeekReportListener;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface ScoreApi {
    @vf0.k
    WeekReportListener getAppScore();
}
