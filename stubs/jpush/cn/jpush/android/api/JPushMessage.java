// Stand-in for the JPush SDK class cn.jpush.android.api.JPushMessage (result of an alias or tag request).
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + '}';
    }
}
