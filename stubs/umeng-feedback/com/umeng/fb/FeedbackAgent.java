// Stand-in for the Umeng Feedback SDK class com.umeng.fb.FeedbackAgent (the older feedback screen
// names it by its minified name). No feedback service is present: the agent keeps the ids of the
// conversations started on this phone in the app's preferences, and starts the default one the
// first time it is asked for them.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class FeedbackAgent {
    private static final String PREF_NAME = "umeng_feedback_conversations";
    private static final String KEY_IDS = "ids";

    private final SharedPreferences preferences;

    public FeedbackAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The conversation ids, oldest first; never empty. */
    public List<String> getAllConversationIds() {
        String ids = preferences.getString(KEY_IDS, "");
        if (ids.isEmpty()) {
            ids = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_IDS, ids).apply();
        }
        return new ArrayList<>(Arrays.asList(ids.split(",")));
    }
}
