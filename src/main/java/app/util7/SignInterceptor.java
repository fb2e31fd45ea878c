/*
 * Signs and authenticates outgoing OkHttp requests. intercept looks for the opt-out header pair
 * and sends POST requests to handlePostRequest, which passes multipart bodies on to
 * handleMultipartRequest; other methods go to handleGetRequest, and opted-out requests go to
 * handleDefaultRequest. Each handler reads a fresh five-slot array from buildSignArgs, adds
 * userId, code and signVersion to the query or body, optionally adds a V1 or V2 sign, and sets the
 * accessToken and User-Agent headers. After the response arrives, isTokenExpired peeks at the JSON
 * body, and on result code 131 or 132 refreshAccessToken posts the refresh token, saves the new
 * token through the SessionProvider, and the handler calls itself again with it. Requests to the
 * token endpoint pass straight through, so the refresh call is never re-signed even if it runs
 * through this interceptor.
 */
package app.util7;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;

import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.StringUtil;
import device.AndroidUtils;
import app.logging.FileLogger;

public class SignInterceptor implements Interceptor {
    public static final String DEFAULT_REQUEST_TAG = "Request";
    public static final String NOT_DEFAULT_REQUEST_TAG = "Not_Default_Request";
    public static final String USER_AGENT_HEADER = "User-Agent";
    /**
     * Static, so the User-Agent built by the first instance is shared by every instance; an empty
     * value means it has not been built yet.
     */
    public static String userAgentCache = "";
    // 标记非默认请求的请求头
    public static final String DEFAULT_REQUEST_PAIR = DEFAULT_REQUEST_TAG + ":" + NOT_DEFAULT_REQUEST_TAG;
    /**
     * Retries are allowed while retryCount is at most 10; counting from 0, one request can be
     * refreshed and resent 11 times, for 12 sends in all.
     */
    public static final int MAX_RETRY_COUNT = 10;

    public final SessionProvider session;

    public SignInterceptor(SessionProvider session) {
        this.session = session;
    }

    public final String userAgent() {
        // Built once and then reused; later calls rebuild it only while the cache is still empty.
        if (userAgentCache.length() > 0) {
            return userAgentCache;
        }

        StringBuffer userAgent = new StringBuffer();

        try {
            userAgent.append(Build.BRAND + "/");
            userAgent.append("android(" + AndroidUtils.getOsVersion() + "," + AndroidUtils.getSdkVersion() + ")");
            // Without a session or Context the cache keeps only the brand and OS part, and because
            // that is non-empty it is never rebuilt.
            if (session != null && session.getContext() != null) {
                if (isHarmonyOs(session.getContext())) {
                    userAgent.append("/harmony");
                }
                userAgent.append(" channel(" + AndroidUtils.getChannel(session.getContext()) + ")");
                userAgent.append(" app(" + AndroidUtils.getVersionName(session.getContext()));
                userAgent.append("," + AndroidUtils.getVersionCode(session.getContext()) + ")");
                Point point = DensityUtils.getScreenSize(session.getContext());
                if (point != null) {
                    // No separator precedes screen, giving text such as
                    // "app(name,code)screen(w,h=1080,1920)".
                    userAgent.append("screen(w,h=" + point.x);
                    userAgent.append("," + point.y + ")");
                }
                String packageName = session.getContext().getPackageName();
                // Appends the last package segment, so "a.b.c" gives "/c"; a name with no dot, or
                // one whose only dot is first, adds nothing.
                if (packageName != null && packageName.length() > 0 && packageName.lastIndexOf(".") > 0) {
                    userAgent.append("/" + packageName.substring(packageName.lastIndexOf(".") + 1));
                }
            }
        } catch (Exception e) {

        } finally {
            // Runs even when a step above threw, so a partly built string is cached and reused
            // from then on.
            userAgentCache = userAgent.toString();
        }

        return userAgentCache;
    }

    /**
     * Returns a new map holding every entry except the one keyed "url", leaving originParam
     * unchanged; this keeps the endpoint address that buildTokenParams stores under "url" out of
     * the signature.
     */
    public final HashMap<String, String> withoutUrlKey(HashMap<String, String> originParam) {
        HashMap<String, String> urlEncodeData = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : originParam.entrySet()) {
            String key = entry.getKey();
            String oValue = entry.getValue();

            if (StringUtil.hasValue(key)) {
                if ("url".equals(key)) {
                    continue;
                }
            }
            urlEncodeData.put(key, oValue);
        }
        return urlEncodeData;
    }

    /**
     * 获取分钟级别的时间段，作为请求的 code 参数
     */
    public String getTimeSlot() {
        // The formatted text has no seconds field, so the parsed time starts on a whole minute
        // before the rounding below.
        String ymDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        // 获取对应格式的时间段值
        Date parse = DateUtils2.parse2(ymDate, EnumDateFormatter.DATE_TIME_MM_STR);
        // 将时间转换成 milliseconds
        long time = parse.getTime();
        // Turns milliseconds into seconds rounded down to a multiple of 100; for example
        // 123456789000 ms / 100000 = 1234567, and times 100 gives 123456700, so requests in the
        // same 100-second window share one code.
        long key = (time / 100000) * 100; // 得到一个分钟级别的时间段 [最后2位数一样]

        return key + "";
    }

    /**
     * Sorts the keys through a TreeMap and hands them to the native V1 signer with the fixed
     * argument 1.
     */
    public String signV1(HashMap<String, String> param) {
        return ClientConfigJNI.getSignValueV1(session.getContext(), new TreeMap<>(param), 1);
    }


    public HashMap<String, String> buildTokenParams(String refreshToken) {
        HashMap<String, String> extendParams = new HashMap<String, String>();
        // The token endpoint address is carried in the map under "url"; withoutUrlKey keeps it out
        // of the signature, and refreshAccessToken uses it as the target and leaves it out of the
        // form.
        extendParams.put("url", "https://account.scaleapp.example/api/android/auth/token.d");//这里是吧url作为key保存文字
        extendParams.put("refreshToken", refreshToken);
        // Unlike getTimeSlot, this code is the current epoch time in whole seconds.
        extendParams.put("code", System.currentTimeMillis() / 1000 + "");
        extendParams.put("signVersion", "3");
        extendParams.put("versionCode", "2");
        // decodeAndSignV1 URL-decodes the values before signing; a null result leaves the map
        // without a sign entry.
        String sign = decodeAndSignV1(withoutUrlKey(extendParams));
        if (sign != null) {
            extendParams.put("sign", sign);
        }

        return extendParams;
    }

    /**
     * 获取V2版本的sign值
     */
    public String signV2(HashMap<String, String> originParam, String signSecret) {
        // A null secret is replaced by the literal "test"; the TreeMap sorts the keys before the
        // native call.
        return ClientConfigJNI.getSignValue(session.getContext(), new TreeMap<>(originParam), (signSecret == null) ? "test" : signSecret);
    }

    /**
     * 获取FormData 的V2参数的sign值
     */
    public final String signFormV2(FormBody fromBody, int size, String[] params) {
        HashMap<String, String> pa = new HashMap<>();
        // params follows buildSignArgs: [0] userId, [1] time-slot code, [3] sign secret; a blank
        // userId is left out of the signed set.
        if (StringUtil.hasValue(params[0])) {
            pa.put("userId", params[0]);
        }
        pa.put("code", params[1]);
        // Form fields are put after userId and code, so a form field with either name replaces the
        // generated value; only the first size fields are read.
        for (int i = 0; i < size; i++) {
            pa.put(fromBody.name(i), fromBody.value(i));
        }
        return signV2(pa, params[3]);
    }

    /**
     * 获取FormData 的V1参数的sign值
     */
    public final String signFormV1(FormBody fromBody, int size, String[] params) {
        HashMap<String, String> pa = new HashMap<>();
        if (StringUtil.hasValue(params[0])) {
            pa.put("userId", params[0]);
        }
        pa.put("code", params[1]);
        // V1 also signs signVersion=3, and unlike V2 it skips fields whose name or value is blank
        // and uses no secret.
        pa.put("signVersion", "3");
        for (int i = 0; i < size; i++) {
            String name = fromBody.name(i);
            String value = fromBody.value(i);
            if (StringUtil.hasValue(name) && StringUtil.hasValue(value)) {
                pa.put(name, value);
            }
        }
        return signV1(pa);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request source = chain.request();

        boolean isDefaultRequest = true;
        Headers headers = source.headers();
        int headersSize = headers.size();

        // 检查是否带有非默认请求的标记
        for (int index = 0; index < headersSize; index++) {
            String headerName = headers.name(index);
            // The flag is set only when a header named Request has exactly the value
            // Not_Default_Request; any other Request value keeps the default path.
            if (DEFAULT_REQUEST_TAG.equals(headerName) && NOT_DEFAULT_REQUEST_TAG.equals(headers.value(index))) {
                isDefaultRequest = false;
            }
        }

        // 根据请求类型分发处理
        if (isDefaultRequest) {
            // Only the exact method "POST" takes the form path; GET, PUT, DELETE and every other
            // method take the query-string path.
            return "POST".equals(source.method())
                    ? handlePostRequest(source, chain, null, 0)
                    : handleGetRequest(source, chain, null, 0);
        }
        // Reached only with isDefaultRequest false and no token, so handleDefaultRequest forwards
        // the request unchanged, tag header included.
        return handleDefaultRequest(source, chain, null, 0, isDefaultRequest);
    }

    //默认处理方式 && 处理
    public final Response handleDefaultRequest(Request source, Interceptor.Chain chain, String token, int retryCount, boolean isDefaultRequest) throws IOException {
        //验证是否是token请求
        HttpUrl url = source.url();
        URL javaUrl = (url != null) ? url.url() : null;
        String uri = (javaUrl != null) ? javaUrl.toString() : "";
        // Token-endpoint requests bypass everything, so refreshAccessToken's own call is neither
        // signed nor retried.
        if (StringUtil.hasValue(uri) && uri.contains("android/auth/token.d")) {
            return chain.proceed(source);
        }
        String[] params = buildSignArgs(null);

        Request.Builder requestBuilder = source.newBuilder();
        Headers oldHeaders = source.headers();
        int headerCount = oldHeaders.size();
        Headers.Builder headersBuilder = new Headers.Builder();
        // Copies every header except the Request tag so the opt-out marker is not sent; this copy
        // is used only on the two token branches.
        for (int i = 0; i < headerCount; i++) {
            String key = oldHeaders.name(i);
            if (!DEFAULT_REQUEST_TAG.equals(key)) {
                headersBuilder.add(key, oldHeaders.value(i));
            }
        }

        // A refreshed token from a retry wins over the session token; with neither, and the
        // request opted out, it is sent as received with no expiry check or retry.
        if (StringUtil.hasValue(token)) {
            requestBuilder.headers(headersBuilder.build()).url(source.url()).header("accessToken", token);
            FileLogger.debug("dev4", "handleDefault 新新 新 新 token ");
        } else if (isDefaultRequest) {
            requestBuilder.headers(headersBuilder.build()).url(source.url()).header("accessToken", params[2]);
            FileLogger.debug("dev4", "handleDefault 正常token ");
        } else {
            FileLogger.debug("dev4", "handleDefault chain.proceed ");
            return chain.proceed(source);
        }
        setUserAgentHeader(requestBuilder);
        Response response = chain.proceed(requestBuilder.build());

        if (isTokenExpired(response)) {
            // Refreshes only when a session exists, the user id is not 199999999, the retry limit
            // holds and a refresh token is present; otherwise the expired response is returned as
            // it is.
            if (this.session != null && !"199999999".equals(session.getUserId()) && retryCount <= MAX_RETRY_COUNT && StringUtil.hasValue(params[4])) {
                FileLogger.error("dev4", "handleDefault 获取 过期，response  " + response.message() + " cache:" + response.cacheResponse());
                token = refreshAccessToken(params);
                FileLogger.error("dev4", "handleDefault 获取 过期，新 newToken ");

                // Recurses with the new token; if refreshAccessToken returned null, the next pass
                // behaves like a first pass.
                return handleDefaultRequest(source, chain, token, ++retryCount, isDefaultRequest);
            }
        }
        FileLogger.error("dev4", "handleDefault 获取 正常");

        return response;
    }

    /**
     * 处理 GET 请求 重试处理&设置签名&设置Token
     */
    public final Response handleGetRequest(Request source, Interceptor.Chain chain, String token, int retryCount) throws IOException {
        // Fresh params on every pass, so a retry picks up whatever token the session holds at that
        // moment.
        String[] params = buildSignArgs(null);
        Request.Builder requestBuilder = source.newBuilder();

        Headers oldHeaders = source.headers();
        requestBuilder.headers(oldHeaders);

        // 获取旧url和param
        HashMap<String, String> param = new HashMap<>();
        URL oldUrl = null;
        HttpUrl oldHttpUrl = source.url();
        if (oldHttpUrl != null) {
            oldUrl = oldHttpUrl.url();
        }

        String query = oldUrl.getQuery();

        String uri=(oldUrl!=null)?oldUrl.toString():"";


        if (StringUtil.hasValue(uri)&&uri.toString().contains("android/auth/token.d")) {
            return chain.proceed(source);
        }
        // signVersion=3 is always appended and is always part of the signed set.
        HttpUrl.Builder builder = source.url().newBuilder().addQueryParameter("signVersion", "3");
        param.put("signVersion", "3");

        // The duplicate check is a text search of the whole URL for "?userId=" or "&userId="; only
        // values added here enter param, while values already in the query reach the signature
        // through mergeQueryAndSign.
        if (StringUtil.hasValue(params[0]) && !builder.toString().contains("&userId=") && !builder.toString().contains("?userId=")) {
            builder.addQueryParameter("userId", params[0]);
            param.put("userId", params[0]);

        }

        // Same rule for code: an existing code in the query keeps its value, and the generated
        // time slot is not added.
        if (!builder.toString().contains("&code=") && !builder.toString().contains("?code=")) {
            builder.addQueryParameter("code", params[1]);
            param.put("code", params[1]);
        }
        if (oldHeaders != null) {
            String issign = oldHeaders.get("IssignV1");
            // V1 signing runs only when header IssignV1 equals "open"; the header itself stays on
            // the outgoing request because all old headers were copied.
            if (issign != null && issign.equals("open")) {
                //加入最新参数,再重新计算sign
                String sign = mergeQueryAndSign(param, query);

                if (StringUtil.hasValue(sign)) {
                    builder.addQueryParameter("sign", sign);
                }
            }
        }

        // Token order is the refreshed token, then the session token; with neither, no accessToken
        // is set here, and any accessToken header already on the request stays from the copied
        // headers.
        if (StringUtil.hasValue(token)) {
            requestBuilder.url(builder.build()).header("accessToken", token);
        } else if (StringUtil.hasValue(params[2])) {
            requestBuilder.url(builder.build()).header("accessToken", params[2]);
        } else {
            requestBuilder.url(builder.build());
        }

        setUserAgentHeader(requestBuilder);

        Response response = chain.proceed(requestBuilder.build());

        // The expired response is closed before retrying so its connection is released; without a
        // refresh token no retry is tried.
        if (isTokenExpired(response) && retryCount <= MAX_RETRY_COUNT && StringUtil.hasValue(params[4])) {
            response.close();
            token = refreshAccessToken(params);
            return handleGetRequest(source, chain, token, ++retryCount);
        }
        return response;
    }

    /**
     * 使用URL中的参数生成签名，合并参数
     */
    public final String mergeQueryAndSign(HashMap<String, String> param, String query) {
        // Splits the raw query on & and then on =, keeping only pairs with exactly two parts; for
        // "a=1&flag&b=x%20y&c=" only a=1 and b=x%20y are kept. Query values replace same-named
        // entries already in param.
        if (StringUtil.hasValue(query)) {
            String[] split = query.split("&");
            for (int i = 0; i < split.length; i++) {
                String[] split1 = split[i].split("=");
                if (split1.length == 2) {
                    param.put(split1[0], split1[1]);
                }
            }
        }
        return decodeAndSignV1(param);
    }

    public String decodeAndSignV1(HashMap<String, String> param) {
        //对参数进行urlDecode
        HashMap<String, String> urlencondeData = new HashMap<String, String>();
        try {

            for (Map.Entry<String, String> entry : param.entrySet()) {
                String key = entry.getKey();
                String oValue = entry.getValue();
                // Decodes with UTF-8, so "x%20y" or "x+y" becomes "x y"; the signature covers the
                // decoded values while the URL keeps the encoded ones.
                String nValue = URLDecoder.decode(oValue, "UTF-8");
                urlencondeData.put(key, nValue);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If decoding stopped partway, only the entries decoded so far are signed; UTF-8 is a
        // charset every Java platform must support, so that catch is not expected to run.
        return ClientConfigJNI.getSignValueV1(session.getContext(), new TreeMap<>(urlencondeData), 1);
    }

    /**
     * 处理 POST 请求,重试处理&添加签名和 Token
     */
    public final Response handlePostRequest(Request oldRequest, Interceptor.Chain chain, String token, int retryCount) throws IOException {
        Request.Builder builder = oldRequest.newBuilder();
        HttpUrl oldUrl = oldRequest.url();
        Headers oldHeaders = oldRequest.headers();

        builder.headers(oldHeaders);

        URL url = (oldUrl != null) ? oldUrl.url() : null;

        // Token-endpoint POSTs bypass signing, as in the other handlers.
        if (url != null && url.toString().contains("android/auth/token.d")) {
            return chain.proceed(oldRequest);
        }

        if (oldRequest.body() instanceof MultipartBody) {
            return handleMultipartRequest(oldRequest, chain, token, retryCount);
        }

        // POST bodies that are neither multipart nor form, such as JSON, go out unchanged, with no
        // userId, code, token, User-Agent or retry.
        if (!(oldRequest.body() instanceof FormBody)) {
            return chain.proceed(oldRequest);
        }

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        FormBody oldFormBody = (FormBody) oldRequest.body();

        // The flags record whether the caller already sent code or userId so they are not added
        // twice; all original fields are copied first, in their order.
        boolean codeFlag = false, userIdFlag = false;
        int encodedSize = oldFormBody.size();
        for (int i = 0; i < encodedSize; i++) {
            if (oldFormBody.name(i).equals("code")) {
                codeFlag = true;
            }
            if (oldFormBody.name(i).equals("userId")) {
                userIdFlag = true;
            }
            formBodyBuilder.add(oldFormBody.name(i), oldFormBody.value(i));
        }

        // The steps below fix the field order of the new body: original fields, V2 sign, userId,
        // code, signVersion, V1 sign.
        String params[] = buildSignArgs(null);

        String signV2 = null;
        if (oldHeaders != null) {
            // v2版本签名
            String issign = oldHeaders.get("Issign");
            // The V2 sign covers the original form plus userId and code, without signVersion, and
            // uses the session's sign secret.
            if (issign != null && issign.equals("open")) {
                signV2 = signFormV2(oldFormBody, encodedSize, params);
            }
        }

        if (signV2 != null) {
            formBodyBuilder.add("sign", signV2);
        }

        // A blank userId is never added, and like code it is skipped when the form already has
        // one.
        if (StringUtil.hasValue(params[0]) && userIdFlag == false) {
            formBodyBuilder.add("userId", params[0]);
        }

        if (StringUtil.hasValue(params[1]) && codeFlag == false) {
            formBodyBuilder.add("code", params[1]);
        }

        //添加sign版本
        formBodyBuilder.add("signVersion", "3");
        if (oldHeaders != null) {
            // v1版本签名
            String issignV1 = oldHeaders.get("IssignV1");
            // The V1 sign is computed from the original form fields, not the rebuilt body; with
            // both Issign and IssignV1 open, the body carries two sign fields.
            if (issignV1 != null && issignV1.equals("open")) {
                String signV1 = signFormV1(oldFormBody, encodedSize, params);
                if (signV1 != null) {
                    formBodyBuilder.add("sign", signV1);
                }
            }
        }

        // Both branches send the rebuilt body to the original URL; accessToken comes from the
        // refreshed token, or else from the session when it is non-blank.
        if (StringUtil.hasValue(token)) {
            builder.post(formBodyBuilder.build()).url(oldUrl).header("accessToken", token);
        } else {
            builder.post(formBodyBuilder.build()).url(oldUrl);
            if (StringUtil.hasValue(params[2])) {
                builder.header("accessToken", params[2]);
            }
        }
        setUserAgentHeader(builder);
        Response response = chain.proceed(builder.build());

        // Retries from the original request, so the added fields are computed afresh rather than
        // stacked on the previous attempt.
        if (isTokenExpired(response) && retryCount <= MAX_RETRY_COUNT && StringUtil.hasValue(params[4])) {
            response.close();
            return handlePostRequest(oldRequest, chain, refreshAccessToken(params), ++retryCount);
        }
        return response;
    }



    /**
     * 处理 MultipartBody 请求
     */
    public final Response handleMultipartRequest(Request oldRequest, Interceptor.Chain chain, String token, int retryCount) throws IOException {
        Request.Builder builder = oldRequest.newBuilder();
        HttpUrl oldUrl = oldRequest.url();
        Headers oldHeaders = oldRequest.headers();
        // 设置原始 headers
        builder.headers(oldHeaders);
        // 创建 MultipartBody.Builder
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // 复制原始请求中的所有 parts
        MultipartBody oldMultipartBody = (MultipartBody) oldRequest.body();
        int partsSize = oldMultipartBody.size();
        for (int i = 0; i < partsSize; i++) {
            multipartBodyBuilder.addPart(oldMultipartBody.part(i));
        }
        // 添加用户 ID、code 和 token
        String[] params = buildSignArgs(null);
        // Generated userId and code parts are added next to any the caller already sent, with no
        // duplicate check; multipart bodies get no sign.
        if (StringUtil.hasValue(params[0])) {
            multipartBodyBuilder.addFormDataPart("userId", params[0]);
        }
        if (StringUtil.hasValue(params[1])) {
            multipartBodyBuilder.addFormDataPart("code", params[1]);
        }
        //添加sign版本
        multipartBodyBuilder.addFormDataPart("signVersion", "3");
        // 目前multipart 不需要签名
        if (StringUtil.hasValue(token)) {
            builder.post(multipartBodyBuilder.build()).url(oldUrl).header("accessToken", token);
        } else {
            builder.post(multipartBodyBuilder.build()).url(oldUrl);
            if (StringUtil.hasValue(params[2])) {
                builder.header("accessToken", params[2]);
            }
        }
        setUserAgentHeader(builder);
        Response response = chain.proceed(builder.build());
        if (isTokenExpired(response) && retryCount <= MAX_RETRY_COUNT && StringUtil.hasValue(params[4])) {
            response.close();
            // The retry passes the original request to handlePostRequest, whose multipart check
            // sends it back here with the new token and retry count.
            return handlePostRequest(oldRequest, chain, refreshAccessToken(params), ++retryCount);
        }
        return response;
    }

    /**
     * 构建签名所需的参数：userId、时间段、accessToken、签名密钥、refreshToken
     */
    public String[] buildSignArgs(String userId) {
        String[] params = new String[5];
        // Slots: 0 userId, 1 time-slot code, 2 access token, 3 sign secret, 4 refresh token; for a
        // null argument the session id is concatenated, so a null session id becomes the text
        // "null".
        params[0] = userId != null ? userId : "" + session.getUserId();
        params[1] = getTimeSlot();
        params[2] = session.getAccessToken();
        params[3] = session.getSignSecret();
        params[4] = session.getRefreshToken();
        return params;
    }

    /**
     * 设置 Header：添加 userAgent Header
     */
    public final void setUserAgentHeader(Request.Builder builder) {
        String userAgent = userAgent();
        if (userAgent != null && userAgent.length() > 0) {
            // Removes any User-Agent set by the caller first so only one value is sent; an empty
            // string leaves the builder untouched.
            builder.removeHeader(USER_AGENT_HEADER).addHeader(USER_AGENT_HEADER, userAgent);
        }
    }

    /**
     * 刷新 Token 逻辑
     */
    public final String refreshAccessToken(String[] params) {
        try {
            // Builds fresh refresh parameters and a new sign each time; returns null on any
            // network or JSON failure, or when the response lacks data.accessToken.
            final HashMap<String, String> newParam = buildTokenParams(params[4]);
            if (newParam != null) {
                final FormBody.Builder newBody=new FormBody.Builder();
                for (Map.Entry<String, String> entry : newParam.entrySet()) {
                    if (entry.getKey().equals("url")) {
                        continue;//请求参数无需这个键URL
                    }
                    newBody.add(entry.getKey(), entry.getValue());
                }
                FormBody fromBody = newBody.build();
                // The target comes from the "url" entry, and the call runs synchronously on the
                // current thread through the session's own OkHttpClient.
                Request newRequest=new Request.Builder().url(newParam.get("url")).post(fromBody).build();
                ResponseBody responseBody;
                try (Response tokenResponse = session.getHttpClient().newCall(newRequest).execute()) {
                    // peekBody copies up to 1 MB into memory, so the body can still be read after
                    // try-with-resources closes the response; a longer body is cut short and then
                    // fails JSON parsing.
                    responseBody = tokenResponse.peekBody(1*1024*1024);
                }
                if (responseBody != null) {
                    JSONObject body = new JSONObject(responseBody.string());
                    if (body.has("data")) {
                        JSONObject data = body.optJSONObject("data");
                        if (data != null && data.has("accessToken")) {
                            // The new token is saved through the session before returning, so
                            // later buildSignArgs calls read it from there.
                            String newToken = data.optString("accessToken");//新的
                            session.saveAccessToken(newToken);
                            return newToken;
                        }
                    }
                }
            }
        } catch (IOException e) {//网络数据的问题
            e.printStackTrace();
        } catch (JSONException e) {//json语法问题
            e.printStackTrace();
        }
        return null;
    }

    public boolean isHarmonyOs(Context context) {
        try {
            // Reads the system string resource config_os_brand; if the platform has none, the
            // lookup yields 0, getString throws and the method returns false.
            return context.getString(Resources.getSystem().getIdentifier("config_os_brand", "string", "android"))
                    .contains("harmony");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查响应是否返回授权过期或失效
     */
    public final boolean isTokenExpired(Response response) {
        if (response == null) return false;
        // 流式响应不做检查
        if (response.body() != null) {
            MediaType contentType = response.body().contentType();
            // Event-stream bodies are not inspected and never count as expired.
            if (contentType != null && "text".equals(contentType.type()) && "event-stream".equals(contentType.subtype())) {
                return false; // 流式数据视为合法，不处理
            }
        }
        boolean readBigData=false;
        // Only 2xx responses are checked; the body is peeked, not consumed, so the caller still
        // receives it intact.
        if (response != null && response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    long bufferSize = 1*1024*1024;
                    HttpUrl connUrl = response.request().url();
                    String url = connUrl.toString();
                    if (url != null && url.contains("/scale/list.json")) {
                        String startTimeRaw = connUrl.queryParameter("startTime");
                        if (startTimeRaw == null || startTimeRaw.isEmpty() || "0".equals(startTimeRaw)) {
                            // 首次拉取数据，预期15MB
                            bufferSize = 15*1024*1024;
                            readBigData = true;
                        }
                    }
                    FileLogger.debug(">>>>>>>>>", "请求地址 url = " + url + "\n 是否是大数据接口 = " + readBigData + " bufferSize = " + bufferSize);
                    // A body longer than the peek limit is cut short, fails JSON parsing and is
                    // treated as not expired.
                    final String body = response.peekBody(bufferSize).string();
                    JSONObject bodyJson = new JSONObject(body);
                    if (bodyJson.has("result")) {
                        JSONObject result = bodyJson.getJSONObject("result");
                        if (result.has("code")) {
                            int code = result.optInt("code");
                            // Only result.code 131 or 132 counts as expired; any other code, a
                            // missing result or a non-JSON body ends in false.
                            if (code == 131 || code == 132) {// 授权过期或失效
                                return true;
                            }
                        }
                    }
                } catch (JSONException e) {//json结构问题
                    e.printStackTrace();
                } catch (IOException e) {//网络数据的问题
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Every read or parse error also ends here, so a broken body never triggers a refresh.
        return false;
    }
}
