/*
 * Interface of a store for week report state: click flags, some app-wide and some per report type,
 * plus two timestamps.
 */
package prefs;

/** What WeekReportPreferences offers as a settings store. */
public interface WeekReportPreferences2 {

    void setWeekReportClicked();

    boolean isWeekReportClicked();

    void setNewReportClicked(int type);

    boolean isNewReportClicked(int type);

    void setTipsHasReportClicked(int type);

    boolean isTipsHasReportClicked(int type);

    void setTipsNotReportClicked(int type);

    boolean isTipsNotReportClicked(int type);

    void setLatestTimestamp(long mLatestTimestamp);

    /**
     * The boxed Long can be null by its type, and unboxing it into a long would then throw.
     */
    Long getLatestTimestamp();

    /**
     * WeChat push times are ints per report type.
     */
    int getWechatPushTimestamp(int type);

    void setWechatPushTimestamp(int type, int timestamp);
}
