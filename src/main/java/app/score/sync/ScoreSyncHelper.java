package app.score.sync;

import android.content.Context;

import app.registry.ServiceRegistry;

/**
 * Checks whether the app-score (rating) prompt is switched on: the stored online parameter
 * AC_appscore_enable, which FenvatiaPreferences.isAppScoreEnabled reads.
 */
public class ScoreSyncHelper {

    /** Receives the check's result; may be left out. */
    public interface Callback {
        void onResult(boolean scoreEnabled);
    }

    public void checkScore(Context context, Callback callback) {
        boolean enabled = ServiceRegistry.getInstance().getFenvatia().isAppScoreEnabled();
        if (callback != null) callback.onResult(enabled);
    }
}
