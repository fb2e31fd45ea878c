/*
 * Exposes methods to JavaScript in a WebView for one user id and register type. getToken derives a
 * device number, a time in seconds and an MD5 token from them plus a salt, and stores all three in
 * fields. getUserInfo and getAppInfo then read those fields, so getToken must run first for them
 * to give matching values. The device number is a random UUID kept in preferences on API 29 and
 * up; below that it is the IMEI when READ_PHONE_STATE is granted, and empty otherwise. In each
 * case it is left-padded with zeros toward 32 characters.
 */
package com.fenvatia.haoqing.common.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.preferences.UtilPreferences;

import java.util.UUID;

import security.SecretProvider;

import app.date.DigestUtil;
import app.date.StringUtil;

import app.logging.FileLogger;
import app.util7.NetworkStateUtils;

import device.AndroidUtils;

public class WebJsBridge {
    public static final int UUID_LENGTH = 32;

    private final Context mContext;
    private final int userId;
    private final int registerType;

    /**
     * These fields are shared between calls: getToken sets all four, and getUserInfo overwrites
     * client_key.
     */
    private String client_time;
    private String client_token;
    private String client_key;
    private String deviceNO;
    public static String uuid;

    public WebJsBridge(Context context, int userId, int registerType) {
        mContext = context;
        this.registerType = registerType;
        this.userId = userId;
    }

    /**
     * Returns "" when the permission is missing, when the device id is null or when any exception
     * occurs.
     */
    private static String getIMEI(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return getSpUUID(context);
            }

            // check if READ_PHONE_STATE permission is granted
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = telephonyManager.getDeviceId();
                if (deviceId == null)
                    return "";
                else
                    return deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The UUID is created once and saved under "uuid", so later calls return the same value; the
     * context argument is not used.
     */
    public static String getSpUUID(Context context) {
        UtilPreferences preferences = UtilPreferences.Companion.getInstance();
        String uuid = preferences.get("uuid");
        if (StringUtil.isNullOrEmpty(uuid)) {
            uuid = java.util.UUID.randomUUID().toString();
            preferences.put("uuid", uuid);
        }

        return uuid;

    }

    /**
     * Left-pads with '0' up to UUID_LENGTH, so a 15-digit IMEI gets 17 zeros in front. A longer
     * result is not cut: the 36-character stored UUID comes back unchanged, and an empty result
     * gives 32 zeros.
     */
    public static String getUUID(Context context) {
        if (null == context)
            return null;
        String result = getIMEI(context);
        int len = UUID_LENGTH - (result == null ? 0 : result.length());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; ++i)
            sb.append('0');
        if (result != null)
            sb.append(result);
        return sb.toString();
    }

    /**
     * Starts an activity of this application for the given intent action.
     *
     * @param action intent action
     */
    @JavascriptInterface
    public void gotoActivity(String action) {
        // setPackage limits the intent to this application's own components, so the page can open
        // only activities here that handle the action.
        Intent intent = new Intent(action);
        intent.setPackage(mContext.getPackageName());
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public String test() {
        return "I from Android!!";
    }

    @JavascriptInterface
    public String getToken() {
        String res = "";
        try {
            deviceNO = getUUID(mContext);
            client_time = System.currentTimeMillis() / 1000 + "";
            client_key = userId + deviceNO + client_time + SecretProvider.getSalt(mContext);
            client_token =   DigestUtil.stringMd5(client_key);
            res    = "{\"userId\":\"" + userId + "\",\"deviceNo\":\"" + deviceNO + "\",\"time\":\""
                    + client_time + "\",\"token\":\"" + client_token + "\"}";
        } catch (Exception e) {
            FileLogger.logError(e.toString());
        }
        return res;
    }

    @JavascriptInterface
    public String getUserInfo(String deviceNo, String client_time2, String client_token2) {
        String res = "";
        if (null == deviceNo || null == client_token2) {
            return res;
        }
        if (deviceNo.equals(client_token)) {
            try {
                client_key = userId + deviceNO + client_time2 + deviceNo + SecretProvider.getSecretKey(mContext);
                String encode_deviceNo = DigestUtil.stringMd5(client_key);
                if (encode_deviceNo.equals(client_token2)) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUid(userId + "");
                    userInfo.setLoginType(registerType + "");
                    userInfo.setTime(System.currentTimeMillis() / 1000 + "");
                    userInfo.setToken(deviceNo);
                    userInfo.setToken1(client_token2);

                    // token2 is the MD5 over userId, the stored device number, login type, time,
                    // both tokens and the secret key, concatenated in this order.
                    String encode_deviceNo2 = userId + deviceNO + userInfo.getLoginType() + userInfo.getTime() + userInfo.getToken() + userInfo.getToken1() + SecretProvider.getSecretKey(mContext);
                    client_key = encode_deviceNo2;
                    userInfo.setToken2(DigestUtil.stringMd5(client_key));
                    res = FDJsonUtil.toJsonString(userInfo);
                }
            } catch (Exception e) {
                FileLogger.logError(e.toString());
            }
        }
        return res;
    }

    @JavascriptInterface
    public String getClientName() {
        String res = "Android";
        return res;
    }

    @JavascriptInterface
    public String getAppInfo() {
        String res = "";
        // Hashes client_time from the last getToken together with the secret key. Before getToken
        // has run, client_time is null, so the string "null" is hashed and "code" also carries
        // "null".
        String token = DigestUtil.stringMd5(client_time + SecretProvider.getSecretKey(mContext));
        try {
            // The same padded device number that getToken uses, recomputed here rather than read
            // from deviceNO.
            String mobilemac = getUUID(mContext);

            String brand = android.os.Build.BRAND;
            String appVersion = AndroidUtils.getAppVersion(mContext);
            String sysVersion = (Build.VERSION.SDK_INT) + "";
            String channel = AndroidUtils.getChannel(mContext);
            String net = NetworkStateUtils.getNetworkType(mContext) + "";

            res = "{\"code\":\"" + client_time + "\",\"token\":\"" + token + "\",\"mobilemac\":\"" + mobilemac + "\",\"brand\":"
                    + "\"" + brand + "\",\"appver\":\"" + appVersion + "\",\"sysver\":\""
                    + sysVersion + "\",\"channel\":\"" + channel + "\",\"net\":\"" + net + "\"}";
        } catch (Exception e) {
            FileLogger.logError(e.toString());
        }
        return res;
    }

    @JavascriptInterface
    public int getUserid() {
        return userId;
    }

    @JavascriptInterface
    public void uploadImg() {

    }

    /**
     * Filled by getUserInfo and turned into the JSON it returns through FDJsonUtil.
     */
    public class UserInfo {
        private String uid;
        private String loginType;
        private String time; // 用户token创建时间
        private String token;
        private String token1;
        private String token2;

        public String getUid() {
            return uid;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public String getToken1() {
            return token1;
        }

        public String getToken2() {
            return token2;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setToken1(String token1) {
            this.token1 = token1;
        }

        public void setToken2(String token2) {
            this.token2 = token2;
        }
    }

}
