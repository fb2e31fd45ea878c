/*
 * Wraps CacheStore lookups in static calls, each of which fetches a store for the given Context
 * and forwards one query to it. The account getters, getAccountName and getAccountToken, look the
 * store up through getAccountInstance; every other method uses getInstance. When the lookup yields
 * null, containsAll and isReady answer false and the rest answer null, so callers must expect null
 * instead of an exception.
 */
package app.cache;

import android.content.Context;

import java.util.List;

/**
 * 缓存门面，提供简洁的静态方法访问
 */
public class CacheFacade {

    public static boolean isReady(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        if (cache == null) return false;
        // The non-null check only gates this call. Readiness itself comes from the static
        // CacheStore.isReady(), not from the instance fetched above.
        return CacheStore.isReady();
    }

    public static boolean containsAll(Context context, List<String> list) {
        CacheStore cache = CacheStore.getInstance(context);
        // The && short-circuit answers false when no store is found, without consulting the list.
        return cache != null && cache.containsAll(list);
    }

    public static String getKey(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getKey();
    }

    public static List filterItems(Context context, List<String> list) {
        CacheStore cache = CacheStore.getInstance(context);
        // The result is an untyped List, so callers cast its elements; null signals that no store
        // was found.
        return cache == null ? null : cache.filterItems(list);
    }

    public static String getSummary(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getSummary();
    }

    public static String getTitle(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getTitle();
    }

    public static String getDescription(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getDescription();
    }

    public static String getUrl(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getUrl();
    }

    public static String getToken(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getToken();
    }

    public static String getUserKey(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getUserKey();
    }

    public static String getRegion(Context context) {
        CacheStore cache = CacheStore.getInstance(context);
        return cache == null ? null : cache.getRegion();
    }

    public static String getAccountName(Context context) {
        CacheStore cache = CacheStore.getAccountInstance(context);
        return cache == null ? null : cache.getAccountName();
    }

    public static String getAccountToken(Context context) {
        CacheStore cache = CacheStore.getAccountInstance(context);
        return cache == null ? null : cache.getAccountToken();
    }
}
