/*
 * Prepares a JSON cookie value and stores it for a WebView page's host through the shared
 * CookieManager. setCookie sends the value through appendExtraParams, which first calls
 * encodeRealName to Base64- and URL-encode the realName field. appendExtraParams then adds the app
 * version and layout sizes. setCookie writes name=value for the host taken from the URL and
 * flushes. A value that is not a JSON object passes through each step unchanged.
 */
package app.date;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import device.AndroidUtils;

public class CookieHelper {
    public static void clearSessionCookies(Context context, String webviewUrl) {
        if (StringUtil.isNullOrEmpty(webviewUrl)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Past the URL check the URL plays no part: removeSessionCookies is not scoped to this
        // host. With a null callback, completion is not reported.
        cookieManager.removeSessionCookies(null);
    }

    public static String appendExtraParams(Context context, String cookieValue, int precision, int topSafeAreaHeight, int bottomSafeAreaHeight, int navigationBarHeight) {
        String value = encodeRealName(cookieValue);
        final String appVersion = appVersion(context);
        // The extra fields are added only when a version string is found; otherwise only realName
        // is encoded.
        if (!TextUtils.isEmpty(appVersion)) {
            JSONObject object = null;
            try {
                object = new JSONObject(value);
                // put replaces any key with the same name already in the cookie JSON.
                object.put("appver", appVersion);
                object.put("appCode", AndroidUtils.getAppCode(context));
                object.put("kgPrecision", precision);
                object.put("topSafeAreaHeight", topSafeAreaHeight);
                object.put("bottomSafeAreaHeight", bottomSafeAreaHeight);
                object.put("navigationBarHeight", navigationBarHeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (object != null) {
                return object.toString();
            } else {
                return value;
            }
        }
        return value;
    }

    public static String encodeRealName(String cookieValue) {
        JSONObject object = null;
        try {
            object = new JSONObject(cookieValue);
            // optString gives "" for a missing key, so afterwards realName is always present,
            // possibly as an empty string.
            String realName = object.optString("realName");
            if (StringUtil.isNullOrEmpty(realName))
                realName = "";
            else
                realName = Base64Codec.encodeUtf8(realName); // base64编码
            // The URL step turns the Base64 characters '+', '/' and '=' into %2B, %2F and %3D.
            realName = URLEncoder.encode(realName, "UTF-8"); // url转码
            object.put("realName", realName);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (object == null)
            return cookieValue;
        else
            return object.toString();
    }

    public static String appVersion(Context context) {
        String appCode = AndroidUtils.getVersionName(context);
        String appVersion = null;

        // 若版本号中包含_，则只取前面的部分
        if (!TextUtils.isEmpty(appCode)) {
            // Keeps the text before the first underscore, so a name like "X_Y" gives "X". A name
            // of only underscores splits into an empty array, which the length check turns into
            // null.
            String[] array = appCode.split("_");
            if (array != null && array.length > 0) {
                appVersion = array[0];
            }
        }
        return appVersion;
    }

    public static void setCookie(Context context, String webviewUrl, String cookieName, String cookieValue, int precision, int topSafeAreaHeight, int bottomSafeAreaHeight, int navigationBarHeight) {
        if (StringUtil.isNullOrEmpty(webviewUrl) || context == null) return;

        // The cookie is set against the value returned by StringUtil.extractHost, not against the
        // full URL.
        String domain = StringUtil.extractHost(webviewUrl);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, cookieName + "="+appendExtraParams(context, cookieValue, precision, topSafeAreaHeight, bottomSafeAreaHeight, navigationBarHeight));
        // Persists the cookie store now instead of leaving it to a later automatic write.
        cookieManager.flush();
    }
}
