package com.fenvatia.scale.prefs;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * Which of the card detail's tip bubbles were shown (older-version helper, written from newdetail.SignDetailActivity):
 * 0 none, 1 the like tip, 2 the comment tip, 3 the share tip (all shown). A SharedPreferences store.
 */
public final class BubblePrefs {

    private static final String SP_NAME = "bubble_prefs";
    private static final String KEY_TIP_STATE = "tip_state";

    private BubblePrefs() {
    }

    public static int getTipState() {
        return AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_TIP_STATE, 0);
    }

    public static void setTipState(int tipState) {
        AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_TIP_STATE, tipState).apply();
    }
}
