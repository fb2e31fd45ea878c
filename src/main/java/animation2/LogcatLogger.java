/*
 * Sends Lottie log calls to Logcat under the LOTTIE tag. Warnings are always written, but each
 * distinct message text is written only once, tracked in a static set. Errors go out at debug
 * level.
 */
package animation2;

import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes Lottie messages to Logcat under the LOTTIE tag. The error and debug output only appears
 * when L.DBG is true.
 */
public class LogcatLogger implements LottieLogger {

    /**
     * Static, so deduplication is shared by every instance for the life of the process; entries
     * are never removed.
     */
    public static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void warning(String message) {
        // Delegates with a null throwable so that this form is deduplicated too.
        warning(message, null);
    }

    @Override
    public void error(String message, Throwable exception) {
        if (L.DBG) {
            Log.d("LOTTIE", message, exception);
        }
    }

    @Override
    public void warning(String message, Throwable exception) {
        // 同一条警告只输出一次
        if (loggedMessages.contains(message)) {
            return;
        }
        // The message is written before it is recorded, so only later calls with the same text are
        // suppressed.
        Log.w("LOTTIE", message, exception);
        loggedMessages.add(message);
    }

    @Override
    public void debug(String message, Throwable exception) {
        if (L.DBG) {
            Log.d("LOTTIE", message, exception);
        }
    }

    @Override
    public void debug(String message) {
        debug(message, null);
    }
}
