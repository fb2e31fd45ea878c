/*
 * Reads the expand string from FunctionConfig, Base64-decodes and URL-decodes it into JSON, and
 * looks for a mob object with a key and a secret. Each missing piece returns early. Any Throwable
 * in the whole sequence is caught and dropped, so initMobSdk never throws to its caller.
 */
package cn.zallazo.admin;

import android.text.TextUtils;

import cn.zallazo.admin.api.FunctionConfig;
import cn.zallazo.admin.custom_ad.http.AESUtil;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.ClassUtil;

import java.net.URLDecoder;

import org.json.JSONObject;

public abstract class MobInitHelper {

    public static void initMobSdk() {
        try {
            String expand = FunctionConfig.instance().getExpand();
            if (TextUtils.isEmpty(expand)) {
                return;
            }
            // The Base64 bytes become a String in the platform default charset, and that String is
            // then URL-decoded as UTF-8.
            String result = URLDecoder.decode(new String(AESUtil.base64Decode(expand)), "UTF-8");
            ALog.d("initMob", result);

            JSONObject json;
            JSONObject mobObj;
            String key;
            String secret;
            json = new JSONObject(result);
            if ((mobObj = json.optJSONObject("mob")) == null) {
                return;
            }
            key = mobObj.optString("key");
            secret = mobObj.optString("secret");
            // optString gives an empty string for an absent name, so both values must be non-empty
            // to go on.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
                return;
            }
            // Only the key is logged; the secret is replaced by a fixed mask.
            ALog.d("MobThirdSdkInit", key + "----" + "******");
            NullGuard.ensureNull(ClassUtil.createInstanceByClass("cn.zallazo.admin.mob.MobThirdSdkInit"));
            JZAdSdk.getInstance().getContext();
            // always fails here; the exception is ignored below
            throw null;
        } catch (Throwable e) {
            // ignore to catch exception
        }
    }
}
