package unnamed;

/**
 * Names of analytics events that depend on a screen's state.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    /** The share button of the weight-change dialog of this type (days: 4, 14, 29, 59). */
    public static String shareClick(int dialogType) {
        return "c_weightchange_share_click_" + dialogType;
    }
}
