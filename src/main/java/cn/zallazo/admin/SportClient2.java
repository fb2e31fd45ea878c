/*
 * Static holder for the service URLs and the SDK error-code tables. The static blocks fill two
 * maps keyed by the same eight code strings and set a default base URL. configure derives the
 * per-app endpoints from a base URL and the SDK app id, then starts two ApiManager requests with
 * that app id. Until configure runs with a non-empty base, the info, notice and keen-value getters
 * return null.
 */
package cn.zallazo.admin;

import android.text.TextUtils;

import cn.zallazo.admin.api.ApiManager;

import java.util.HashMap;

public abstract class SportClient2 {

    /**
     * Maps each error code string to its message text, while errorLevels maps the same codes to a
     * level string such as "2".
     */
    public static HashMap errorMessages = new HashMap();
    public static HashMap errorLevels = new HashMap();

    public static String baseUrl;
    public static String infoConfigUrl;
    public static String noticeUrl;
    public static String keenValueUrl;

    public static String getKeenValueUrl() {
        return keenValueUrl;
    }

    public static HashMap getErrorLevels() {
        return errorLevels;
    }

    public static String getInfoConfigUrl() {
        return infoConfigUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static HashMap getErrorMessages() {
        return errorMessages;
    }

    static {

        errorMessages.put("10001", "初始化接口失败或者返回为空");
        errorMessages.put("10004", "请求广告时，初始化未完成");
        errorMessages.put("10002", "没有添加 wx appid");
        errorMessages.put("10003", "没有调用初始化方法，或者没有传入 appId");
        errorMessages.put("10005", "");
        errorMessages.put("20001", "用户使用的posid，与 初始化接口返回的配置不匹配");
        errorMessages.put("20002", "图片素材错误，不能正常加载");
        errorMessages.put("20003", "没有匹配到广告渠道");

        errorLevels.put("10001", "1"); //错误等级
        errorLevels.put("10004", "2"); //错误等级
        errorLevels.put("10002", "4"); //错误等级
        errorLevels.put("10003", "2"); //错误等级
        errorLevels.put("10005", "1");
        errorLevels.put("20001", "2");
        errorLevels.put("20002", "3");
        errorLevels.put("20003", "2");
    }

    static {
        baseUrl = "https://ad.adserver.example";
    }

    public static String getNoticeUrl() {
        return noticeUrl;
    }

    public static void configure(String baseUrl) {

        if (!TextUtils.isEmpty(baseUrl)) {

            // The app id is read when this method runs, so it must already be set in JZAdSdk.
            // Otherwise string concatenation puts "null" into every derived URL.
            String appId = JZAdSdk.getInstance().getAppId();

            if (!baseUrl.endsWith("/")) {

                infoConfigUrl = baseUrl + "/infoConfig/" + appId;
                noticeUrl = baseUrl + "/notice/" + appId;
                // A base containing this host never feeds the keen-value URL; the fixed default
                // host is used instead.
                if (baseUrl.contains("ad.legacy.example")) {
                    keenValueUrl = "https://ad.adserver.example/keenValue/" + appId;
                } else {
                    keenValueUrl = baseUrl + "/keenValue/" + appId;
                }
            } else {
                infoConfigUrl = baseUrl + "infoConfig/" + appId;
                noticeUrl = baseUrl + "notice/" + appId;

                if (baseUrl.contains("ad.legacy.example")) {
                    keenValueUrl = "https://ad.adserver.example/keenValue/" + appId;
                } else {
                    keenValueUrl = baseUrl + "keenValue/" + appId;
                }
            }


            // The same substitution applies to baseUrl, but infoConfigUrl and noticeUrl above
            // still use the base as given.
            if (baseUrl.contains("ad.legacy.example")) {
                SportClient2.baseUrl = "https://ad.adserver.example";
            } else {
                SportClient2.baseUrl = baseUrl;
            }

            // Both requests are issued only after all the URL fields have been assigned.
            ApiManager.requestFile(appId);
            ApiManager.getFInfo(appId);
        }

    }

}
