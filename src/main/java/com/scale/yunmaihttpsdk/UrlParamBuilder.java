package com.scale.yunmaihttpsdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects query parameters in order and writes them as "?k=v&k2=v2", values URL-encoded. */
public class UrlParamBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public UrlParamBuilder put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&').append(e.getKey()).append('=');
            String v = e.getValue() == null ? "" : e.getValue();
            try {
                sb.append(URLEncoder.encode(v, "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                sb.append(v);
            }
        }
        return sb.toString();
    }
}
