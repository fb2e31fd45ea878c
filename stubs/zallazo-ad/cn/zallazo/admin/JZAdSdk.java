// Stand-in for the JZ ad SDK entry point (cn.zallazo.admin.JZAdSdk): it keeps the ids it is given
// and serves no ads.
package cn.zallazo.admin;

import android.content.Context;

public final class JZAdSdk {

    /** Told whether SDK start-up succeeded. */
    public interface JZInitCallback {
        void onInitResult(boolean isSuccess);
    }

    private static final JZAdSdk INSTANCE = new JZAdSdk();

    private String baseHttp;
    private String appId;
    private String wxAppId;

    private JZAdSdk() {
    }

    public static JZAdSdk getInstance() {
        return INSTANCE;
    }

    public void setJZBaseHttp(String baseHttp) {
        this.baseHttp = baseHttp;
    }

    public void initJZ(Context context, String appId) {
        this.appId = appId;
    }

    public void setJZWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getAppId() {
        return appId;
    }
}
