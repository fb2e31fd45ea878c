package stats;

import analytics2.SensorsTracker;

/**
 * Analytics events of the menstruation settings.
 */
public final class MenstruationStats {
    private MenstruationStats() {
    }

    /** The settings were saved: cycle and period length in days, and which reminders are on. */
    public static void onSettingSaved(int period, int days, boolean startAlert, boolean endAlert) {
        SensorsTracker.getInstance().track("MenstruationSetting", period, days, startAlert, endAlert);
    }
}
