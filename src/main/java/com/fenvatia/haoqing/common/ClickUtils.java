package com.fenvatia.haoqing.common;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Guards against repeated taps: a click on a view id counts once per interval
 * (default 800 ms). "valid/allowed" forms return true for a click that counts, "fast" forms
 * return true for one that comes too soon. A click that counts is recorded.
 */
public final class ClickUtils {

    public static final long DEFAULT_INTERVAL = 800L;

    private static final SparseArray<Long> LAST_CLICK = new SparseArray<>();

    private ClickUtils() {}

    public static synchronized boolean isValidClickWithin(int id, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(id);
        if (last != null && now - last < intervalMillis) return false;
        LAST_CLICK.put(id, now);
        return true;
    }

    public static boolean isValidClick(int id) { return isValidClickWithin(id, DEFAULT_INTERVAL); }
    public static boolean canClick(int id) { return isValidClick(id); }
    public static boolean checkClick(int id) { return isValidClick(id); }
    public static boolean isAllowedClick(int id) { return isValidClick(id); }
    public static boolean isClickAllowed(int id) { return isValidClick(id); }
    public static boolean checkClickInterval(int id, long intervalMillis) { return isValidClickWithin(id, intervalMillis); }
    public static boolean isClickable(int id, long intervalMillis) { return isValidClickWithin(id, intervalMillis); }
    public static boolean isNotFastClick(int id, long intervalMillis) { return isValidClickWithin(id, intervalMillis); }
    public static boolean notFastClick(int id) { return isValidClick(id); }

    /** Widens the view's touch area by extraDp on each side, through a TouchDelegate on its parent. */
    public static void expandTouchArea(android.view.View view, int extraDp) {
        android.view.View parent = (android.view.View) view.getParent();
        if (parent == null) return;
        parent.post(() -> {
            android.graphics.Rect rect = new android.graphics.Rect();
            view.getHitRect(rect);
            int extra = (int) (extraDp * view.getResources().getDisplayMetrics().density + 0.5f);
            rect.inset(-extra, -extra);
            parent.setTouchDelegate(new android.view.TouchDelegate(rect, view));
        });
    }

    public static boolean isFastClick(int id) { return !isValidClick(id); }
    public static boolean isFastClick(int id, long intervalMillis) { return !isValidClickWithin(id, intervalMillis); }
    public static boolean isFastDoubleClick(int id) { return isFastClick(id); }
    public static boolean isFastDoubleClick(int id, long intervalMillis) { return isFastClick(id, intervalMillis); }

    /** Forgets all recorded clicks. */
    public static synchronized void clearClickState() { LAST_CLICK.clear(); }
}
