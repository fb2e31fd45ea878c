package tracking;

import analytics2.SensorsTracker;

/**
 * Analytics events of the menstruation report screens.
 */
public final class ReportTracker {
    private ReportTracker() {
    }

    /** The report's average cycle length and average period length, in days. */
    public static void trackCycleAverages(int averageCycle, int averagePeriod) {
        SensorsTracker.getInstance().track("MenstruationReportAverage", averageCycle, averagePeriod);
    }

    /** The current cycle shown on the report: its label and period day count. */
    public static void trackCurrentCycle(String text, int periodDay) {
        SensorsTracker.getInstance().track("MenstruationReportCurrentCycle", text, periodDay);
    }

    /** The cycle choice screen was left; changed says whether any cycle's ignore state changed. */
    public static void track(boolean changed) {
        SensorsTracker.getInstance().track("MenstruationReportChoice", changed);
    }
}
