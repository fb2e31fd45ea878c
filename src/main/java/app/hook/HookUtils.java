package app.hook;

import android.app.Activity;
import android.util.Log;

/**
 * Called for each activity as it is created. Records the activity under the given tag.
 */
public final class HookUtils {
    private HookUtils() {
    }

    public static void hook(String tag, Activity activity) {
        Log.i(tag, "created " + activity.getClass().getName() + " task " + activity.getTaskId());
    }
}
