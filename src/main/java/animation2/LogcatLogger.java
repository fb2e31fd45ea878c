package animation2;

import android.util.Log;

import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes Lottie messages to Logcat under the LOTTIE tag. The b and d output only appears when
 * com.airbnb.lottie.e.a is true.
 */
public class LogcatLogger implements LottieLogger {

    /**
     * Static and never cleared, so each distinct warning is logged once per process and the set
     * grows with every new message.
     */
    public static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void a(String message) {
        c(message, null);
    }

    @Override
    public void b(String message, Throwable exception) {
        if (com.airbnb.lottie.e.a) {
            Log.d("LOTTIE", message, exception);
        }
    }

    @Override
    public void c(String message, Throwable exception) {
        // 同一条警告只输出一次
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, exception);
        loggedMessages.add(message);
    }

    @Override
    public void d(String message, Throwable exception) {
        if (com.airbnb.lottie.e.a) {
            Log.d("LOTTIE", message, exception);
        }
    }

    @Override
    public void e(String message) {
        d(message, null);
    }
}
