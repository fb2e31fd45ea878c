package messagepush;

/** What MessagePushPreferences offers as a settings store. */
public interface MessagePushPreferences2 {

    void setSystemNotificationDialogTime(long time);

    long getSystemNotificationTipTime();

    void setSystemNotificationTipTime(long time);

    long getSystemNotificationDialogTime();
}
