/*
 * OkHttp interceptor that lets each request choose its server. A Domain-Name header's value
 * replaces a fixed base-URL prefix in the request URL, and the header itself is removed before the
 * request is sent.
 */
package app.util7;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.date.StringUtil;

/**
 * 根据接口 Header Domain-Name 的值替换当前域名.
 */
public class DomainNameInterceptor implements Interceptor {

    /**
     * 该 header 的值用于替换 url 中的域名.
     */
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 获取当前请求的全部 header.
        Headers heardAllKey = request.headers();
        int size = heardAllKey.size();
        // 新的 header 集合，不含 DOMAIN_NAME_HEADER。
        Headers.Builder builder_00 = new Headers.Builder();
        // 获取domainName字段.
        String domainName = null;
        // Header names are matched case-sensitively, and if the header appears more than once, the
        // last value wins.
        for (int i = 0; i < size; i++) {
            String key = heardAllKey.name(i);
            if (DOMAIN_NAME_HEADER.equals(key)) {
                domainName = heardAllKey.value(i);
            } else {
                builder_00.add(key, heardAllKey.value(i));
            }
        }
        // 如未添加 header，则直接执行本次请求.
        if (StringUtil.isNullOrEmpty(domainName)) {
            // Without a non-empty value, the original request proceeds unchanged, still carrying
            // an empty Domain-Name header if one was sent.
            return chain.proceed(request);
        }
        Request.Builder builder_01 = request.newBuilder();
        // 将 url 中的默认地址前缀替换为 header 中指定的地址。
        String url = request
                .url()
                .toString()
                .replace("https://apisvr.example/api/android/", domainName);
        // header 体，由 builder_00 构造。
        builder_01.headers(builder_00.build());
        // If the URL does not contain the fixed prefix, replace changes nothing and only the
        // header is removed.
        builder_01.url(url);
        return chain.proceed(builder_01.build());
    }
}
