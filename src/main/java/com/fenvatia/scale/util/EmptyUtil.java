package com.fenvatia.scale.util;

import java.util.Collection;

/** The older version's emptiness checks (written from the friend circle screens): null or no characters / no elements. */
public final class EmptyUtil {

    private EmptyUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
