package app.locator;

import report.ReportSink;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface PlanApi {
    @vf0.k
    ReportSink getPlanService();
}
