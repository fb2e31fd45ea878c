package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log: one-line messages to logcat through android.util.Log, under the tag given or
 * the default one. Messages with %s arguments are formatted first. (File logs stay with
 * app.logging.FileLogger.)
 */
public class Logger {

    public static final String TAG = "Logger";

    /** Instance side for callers that hold a logger object (Logger.instance, .writer, .tag(t)). */
    public static final Writer instance = new Writer(TAG);
    public static final Writer writer = instance;
    public static final Writer logger = instance;
    public static final Writer INSTANCE = instance;
    public static final Writer Companion = instance;

    /** Receives each line logged. */
    public interface Callback {
        void onLog(String message);
    }

    private static volatile Callback callback;

    public static Writer tag(String tag) { return new Writer(tag); }

    /** A logger for a class; its calls go to the static methods. */
    public static Logger create(String tag) { return new Logger(); }

    /** Also hands every line to the callback (null to stop). */
    public static void setCallback(Callback cb) { callback = cb; }

    static void write(int priority, String tag, Object msg, Throwable t) {
        String text = String.valueOf(msg);
        if (t != null) text = text + '\n' + Log.getStackTraceString(t);
        Log.println(priority, tag == null || tag.isEmpty() ? TAG : tag, text);
        Callback cb = callback;
        if (cb != null) cb.onLog(text);
    }

    /** The pattern with %s arguments filled in; with no % in it, the parts joined by spaces. */
    static String format(String fmt, Object... args) {
        if (args == null || args.length == 0) return fmt;
        if (fmt != null && fmt.contains("%")) {
            try {
                return String.format(Locale.US, fmt, args);
            } catch (RuntimeException ignored) {
                // joined below
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(fmt));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }

    public static void v(String tag, String msg) { write(Log.VERBOSE, tag, msg, null); }
    public static void d(Object msg) { write(Log.DEBUG, TAG, msg, null); }
    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public static void debug(Object msg) { d(msg); }
    public static void debug(String tag, String msg) { d(tag, msg); }
    public static void debug(String fmt, Object... args) { d(format(fmt, args)); }
    public static void tagDebug(String tag, String msg) { d(tag, msg); }
    public static void logDebug(Object msg) { d(msg); }
    public static void b(String tag, String msg) { d(tag, msg); }
    public static void a(Object msg) { d(msg); }
    public static void f(Object msg) { d(msg); }
    public static void f(String tag, String msg) { d(tag, msg); }
    public static void print(Object msg) { d(msg); }
    public static void print(String tag, String msg) { d(tag, msg); }
    public static void log(Object msg) { d(msg); }
    public static void log(String tag, String msg) { d(tag, msg); }
    public static void log(String first, Object... rest) { d(format(first, rest)); }
    public static void myLog(Object msg) { d(msg); }
    public static void logEvent(String tag, String msg) { d(tag, msg); }

    public static void i(Object msg) { write(Log.INFO, TAG, msg, null); }
    public static void i(String tag, String msg) { write(Log.INFO, tag, msg, null); }
    public static void info(Object msg) { i(msg); }
    public static void info(String tag, String msg) { i(tag, msg); }

    public static void w(Object msg) { write(Log.WARN, TAG, msg, null); }
    public static void w(String tag, String msg) { write(Log.WARN, tag, msg, null); }
    public static void warn(Object msg) { w(msg); }
    public static void warn(String tag, String msg) { w(tag, msg); }
    public static void warn(Throwable t, String fmt, Object... args) { write(Log.WARN, TAG, format(fmt, args), t); }

    public static void e(Object msg) { write(Log.ERROR, TAG, msg, null); }
    public static void e(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public static void error(Object msg) { e(msg); }
    public static void error(String tag, String msg) { e(tag, msg); }
    public static void error(Throwable t, String fmt, Object... args) { write(Log.ERROR, TAG, format(fmt, args), t); }
    public static void error(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void errorTagged(String tag, String msg) { e(tag, msg); }
    public static void logError(Object msg) { e(msg); }
    public static void logException(Throwable t) { write(Log.ERROR, TAG, "exception", t); }

    /** A logger bound to one tag. */
    public static class Writer {
        private final String tag;

        public Writer(String tag) { this.tag = tag; }

        public void d(Object msg) { write(Log.DEBUG, tag, msg, null); }
        public void debug(Object msg) { d(msg); }
        public void info(Object msg) { write(Log.INFO, tag, msg, null); }
        public void warn(Object msg) { write(Log.WARN, tag, msg, null); }
        public void error(Object msg) { write(Log.ERROR, tag, msg, null); }
        public void log(Object msg) { d(msg); }
        public void log(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
        public void log(String fmt, Object... args) { d(format(fmt, args)); }
    }
}
