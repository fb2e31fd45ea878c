// Stand-in for the JPush SDK class cn.jpush.android.api.NotificationMessage.
package cn.jpush.android.api;

/**
 * A plain holder whose fields start null; toString quotes each.
 */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
