/*
 * Prefixes each log message with the calling thread's numeric id and a space, then forwards it to
 * android.util.Log at the chosen level, returning Log's result.
 */
package download;

import android.util.Log;

public class ThreadLog {
    /**
     * Example: on thread 12, "start" becomes "12 start".
     */
    public static String withThreadId(String pLogMsg) {
        final Thread currentThread = Thread.currentThread();
        return currentThread.getId() + " " + pLogMsg;
    }

    public static int debug(String TAG, String pLogMsg) {
        return Log.d(TAG, withThreadId(pLogMsg));
    }

    public static int error(String TAG, String pLogMsg) {
        return Log.e(TAG, withThreadId(pLogMsg));
    }

    public static int errorWithThrowable(String TAG,String pLogMsg, Throwable throwable) {
        return Log.e(TAG, withThreadId(pLogMsg), throwable);
    }

    public static int info(String TAG,String pLogMsg) {
        return Log.i(TAG, withThreadId(pLogMsg));
    }

    public static int verbose(String TAG,String pLogMsg) {
        return Log.v(TAG, withThreadId(pLogMsg));
    }

    public static int warning(String TAG,String pLogMsg) {
        return Log.w(TAG, withThreadId(pLogMsg));
    }
}
