package com.fenvatia.haoqing;

import android.content.Context;

import com.fenvatia.haoqing.logic.config.ClientConfigJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test stand-in for the native library "config" behind {@link ClientConfigJNI}, which the sources lack and
 * the JVM can't load: it signs with a plain MD5 of the sorted parameters and derives keys from the package
 * name, each in the form its callers decode (AesCipher: Base64 of a 16-byte AES key). No server secret is known or
 * made.
 */
@Implements(ClientConfigJNI.class)
public class ShadowClientConfigJNI {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void init(Context ctx) {
    }

    @Implementation
    protected static String getToken(Context ctx, String userId, String ver) {
        return md5(userId + ver);
    }

    @Implementation
    protected static String getMd5Token(Context ctx, String code, String ver) {
        return md5(code + ver);
    }

    @Implementation
    protected static String getSignValue(Context ctx, TreeMap params, String ver) {
        return md5(join(params) + ver);
    }

    @Implementation
    protected static String getSignValueV1(Context ctx, TreeMap params, int type) {
        return md5(join(params) + type);
    }

    @Implementation
    protected static String getShareKey(Context ctx) {
        return key(ctx, "share");
    }

    @Implementation
    protected static String getWebEncryptKey(Context ctx) {
        return key(ctx, "web");
    }

    @Implementation
    protected static String getWebParamKey(Context ctx) {
        return key(ctx, "param");
    }

    @Implementation
    protected static String getServiceEncryptKey(Context ctx) {
        return key(ctx, "service");
    }

    @Implementation
    protected static String getServiceGpsEncryptKey(Context ctx) {
        return key(ctx, "gps");
    }

    private static String key(Context ctx, String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((ctx.getPackageName() + name).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
