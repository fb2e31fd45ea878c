package com.fenvatia.scale.preferences;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The topics list's A/B test value (older-version helper, written from its caller
 * {@code CardsDetailBean.setIsevenNumber}): 1 puts the user in the first group, 2 in the second, any other
 * value (0 when nothing is stored) leaves the split by the parity of the user id. The sources store it
 * nowhere.
 */
public final class TopicsPreferences {

    private static final String NAME = "topics";
    private static final String KEY_AB_TEST = "ab_test_value";

    private TopicsPreferences() {
    }

    public static int getABTestValue() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(KEY_AB_TEST, 0);
    }
}
