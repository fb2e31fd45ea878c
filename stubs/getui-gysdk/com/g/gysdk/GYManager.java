// Stand-in for the Getui one-click login SDK class com.g.gysdk.GYManager. No operator service is
// present: init, pre-login and login answer, on the main thread, that one-click login is not
// available, and no pre-login result is ever valid.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private static final String NOT_AVAILABLE = "{\"errorCode\":-1,\"msg\":\"one-click login is not available\"}";

    private final GyPreloginResult preloginResult = new GyPreloginResult("", "");

    private GYManager() {
    }

    public static GYManager getInstance() {
        return INSTANCE;
    }

    /**
     * This setter, like the other setters and preInit below, has an empty body in this stub and
     * ignores its arguments. In the SDK these calls configure how it runs.
     */
    public void setSecurity(Context context, boolean enable) {
    }

    public void setAppListInterval(Context context, long hours) {
    }

    public void setLocationInterval(Context context, long seconds) {
    }

    public void setImeiEnable(Context context, boolean enable) {
    }

    public void setImsiEnable(Context context, boolean enable) {
    }

    public void setMacEnable(Context context, boolean enable) {
    }

    public void setIccidEnable(Context context, boolean enable) {
    }

    public void setSerialNumberEnable(Context context, boolean enable) {
    }

    public void setCellInfoEnable(Context context, boolean enable) {
    }

    public void setAdvertisingIdEnable(Context context, boolean enable) {
    }

    public void setDebug(boolean debug) {
    }

    public void setChannel(String channel) {
    }

    public void preInit(Context context) {
    }

    public void init(Context context, GyCallBack callBack) {
        fail(callBack);
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public GyPreloginResult getPreLoginResult() {
        return preloginResult;
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    private static void fail(GyCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onFailed(new GYResponse(-1, null, NOT_AVAILABLE)));
        }
    }
}
