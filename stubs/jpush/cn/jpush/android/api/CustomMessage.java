// Stand-in for the JPush SDK class cn.jpush.android.api.CustomMessage (a custom in-app message).
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String appId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
