/*
 * Static helpers for the app's HTTP layer. buildSignedBody merges caller parameters with auth
 * fields and returns URL-encoded form text. parseResult turns a JSON reply into a Result by
 * reading only its "result" object, and createService builds Retrofit interfaces from the Retrofit
 * held by StudentAppComponent. Auth info flows getAuthInfo → loadAuthInfo → loadDefaultAuthInfo →
 * buildAuthInfo, which reads user id, token, signature and code from StudentAppComponent and adds
 * a time token rounded down to 100 seconds. The other helpers check connectivity and build a cache
 * folder path.
 */
package com.fenvatia.scale.app.student.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.annotation.Keep;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.Md5Util;
import app.date.StringUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络请求工具方法类
 *
 */
public final class DefaultNetUtil {

    /**
     * 构造带签名和时间戳的body
     *
     * @param params 参数.
     * @param needSign 是否需要签名.
     * @return The final request body.
     */
    public static String buildSignedBody(Map<String, String> params, boolean needSign) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        // 先将中间的参数放入
        if (params != null) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // Entries are added in the map's iteration order, so field order in the body
                // follows whichever map implementation the caller passes.
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        // Auth fields go after the caller's parameters and are taken from buildAuthInfo's array by
        // position, so that array's element order must be kept.
        if (needSign) {
            String[] infos = getAuthInfo();
            bodyBuilder.add("userId", infos[0]);
            bodyBuilder.add("code", infos[1]);
            bodyBuilder.add("token", infos[2]);
        }

        return bodyToString(bodyBuilder.build());
    }

    /**
     * Writes the form body into an okio Buffer and reads it back as UTF-8, giving URL-encoded text
     * such as a=1&b=2; a null body or an IOException yields an empty string instead of an
     * exception.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    public static String[] getAuthInfo() {
        return loadAuthInfo();
    }

    @Keep
    private static String md5(String text) {
        return Md5Util.md5(text);
    }

    @Keep
    private static String getDateNum() {
        return DateUtil.formatDateNum(new Date());
    }

    /**
     * When StringUtil.isNotEmpty rejects the text, or the JSON has no "result" key, a fresh Result
     * with code -1 is returned; otherwise only the nested "result" object is mapped onto Result
     * and other top-level keys are ignored.
     */
    public static Result parseResult(String str) {
        Result result = new Result();

        if (StringUtil.isNotEmpty(str)) {
            JSONObject jobj = JSON.parseObject(str);
            if (jobj.containsKey("result")) {
                result = JSON.parseObject(jobj.getJSONObject("result").toString(), Result.class);
            }
        }

        return result;
    }

    /**
     * Reading the raw OkHttp body as a string consumes it, so it can't be read again from this
     * response; on IOException this logs and returns null rather than a default Result, so callers
     * must check for null.
     */
    public static <T> Result parseResult(Response<T> response) {
        String respStr = null;
        Result result = null;
        try {
            respStr = response.raw().body().string();
            result = parseResult(respStr);
        } catch (IOException e) {
            Log.e("gg", "parseResult error - " + e.getMessage());
        }
        return result;
    }

    /**
     * 生成rest接口.
     *
     * @param clazz 接口声明.
     * @return 接口实现.
     */
    public static <T> T createService(Class<T> clazz) {
        // Every service shares the single Retrofit from the app component and so uses that
        // instance's configuration.
        Retrofit retrofit = StudentAppComponent.getInstance().getNetModule().getRetrofit();

        return retrofit.create(clazz);
    }

    /**
     * 网络是否可用.
     *
     * @param context 上下文.
     * @return true 可用.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network both report false; only an active network that
        // reports connected gives true.
        if (context == null) {
            return false;
        }

        ConnectivityManager conman = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infoWifi = conman.getActiveNetworkInfo();

        if (infoWifi != null) {
            return infoWifi.isConnected();
        }

        return false;
    }

    public static File getAppCacheDir(Context context) {
        // Only builds the path; the folder isn't created here.
        return new File(context.getCacheDir(), "fenvatia");
    }

    public static String[] loadAuthInfo() {
        return loadDefaultAuthInfo();
    }

    public static String[] loadDefaultAuthInfo() {
        // A null uid makes buildAuthInfo fall back to the component's current user id.
        String uid = null;
        return buildAuthInfo(uid);
    }

    /**
     * Returns {userId, timeToken, token, signature, code} in that fixed order; callers index into
     * the array, so reordering breaks them. A non-null uid overrides the component's user id.
     */
    public static String[] buildAuthInfo(String uid) {
        String time;
        String userID;
        String token;
        String signature;
        String code;
        userID = uid == null ? Long.toString(StudentAppComponent.getInstance().getUserId()) : uid;
        time= getTimeToken();
        String appToken = StudentAppComponent.getInstance().getToken();
        signature = StudentAppComponent.getInstance().getSignature();
        code = StudentAppComponent.getInstance().getCode();
        token = appToken;
        return new String[] {
                userID, time, token, signature, code
        };
    }

    public static String getTimeToken() {
        String tokenent="";
        // Formatting to minutes and parsing back drops seconds and milliseconds; dividing then
        // multiplying gives seconds rounded down to a multiple of 100, e.g. 123456789000 ms
        // becomes 1234567, then 123456700.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        long f=DateUtil.parseDate(now, EnumDateFormatter.DATE_TIME_MM_STR).getTime();
        f=f/(100*1000);
        f=f*100;
        tokenent=tokenent+f;
        return tokenent;
    }
}
