// Stand-in for the JPush SDK class cn.jpush.android.api.CustomMessage (a custom in-app message).
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{extra='" + extra + "'}";
    }
}
