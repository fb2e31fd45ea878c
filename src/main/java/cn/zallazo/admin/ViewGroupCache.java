/*
 * Static, process-wide cache of RootTouchViewGroup instances keyed by string. Each operation
 * swallows any Throwable, so get returns null for a missing key and also for a stored value of
 * another type.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.view.RootTouchViewGroup;

import java.util.HashMap;

public abstract class ViewGroupCache {
    public static HashMap cache = new HashMap();

    public static void remove(String k) {
        try {
            cache.remove(k);
        } catch (Throwable throwable) {
        }
    }

    public static RootTouchViewGroup get(String k) {
        try {
            return (RootTouchViewGroup) cache.get(k);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static void put(String k, RootTouchViewGroup v) {
        try {
            cache.put(k, v);
        } catch (Throwable throwable) {
        }
    }
}
