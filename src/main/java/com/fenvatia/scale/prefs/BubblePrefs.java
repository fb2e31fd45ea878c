package com.fenvatia.scale.prefs;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * Which of the card detail's tip bubbles were shown (older-version helper, written from newdetail.SignDetailActivity):
 * 0 none, 1 the like tip, 2 the comment tip, 3 the share tip (all shown); and whether the video clock-in's
 * private-switch bubble is still to show (until it has shown once; HotGroupUploadVideoActivity and
 * HotGroupAddPhotoActivity); and the text of the character tag picked in the card editor (HotGroupEditPhotoActivity's
 * CardTagAdapter), which the photo clock-in puts after the card's first tag. A SharedPreferences store.
 */
public final class BubblePrefs {

    private static final String SP_NAME = "bubble_prefs";
    private static final String KEY_TIP_STATE = "tip_state";
    private static final String KEY_SHOW_PRIVATE = "show_private_bubble";
    private static final String KEY_SAVED_TAG = "saved_tag";

    private BubblePrefs() {
    }

    public static int getTipState() {
        return AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_TIP_STATE, 0);
    }

    public static void setTipState(int tipState) {
        AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_TIP_STATE, tipState).apply();
    }

    public static boolean shouldShowBubble() {
        return AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_PRIVATE, true);
    }

    public static void setShowBubble(boolean show) {
        AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW_PRIVATE, show).apply();
    }

    /** The character tag's text picked in the card editor, "" for none. */
    public static String getSavedTag() {
        return AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_SAVED_TAG, "");
    }

    public static void setSavedTag(String tag) {
        AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_SAVED_TAG, tag).apply();
    }
}
