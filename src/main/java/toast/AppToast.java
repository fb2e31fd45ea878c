/*
 * Shows toasts from any thread, with every named overload reducing its arguments to a context and
 * a text and handing them to toast, the one place a Toast is built. Overloads with a resource id
 * resolve the string first, through the given context or, with none, the context from
 * AppContextHolder. toast drops null or empty text, swaps a given context for its application
 * context, then shows at once on the main thread or posts to the shared main-thread handler. Calls
 * holds no state and forwards each instance method to the static method with the same signature.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import appcontext.AppContextHolder;

/**
 * Short messages for the user, as ToastUtil. Java callers use the static methods; Kotlin callers reach the same calls through
 * INSTANCE or Companion. Names with "Long" show a long toast, the others a short one; a
 * boolean argument asks for a long toast. Shown on the main thread.
 */
public final class AppToast {

    /**
     * One Calls object, built when the class loads; it has no fields, so calling through it
     * behaves exactly as the static call.
     */
    public static final Calls INSTANCE = new Calls();
    /**
     * Companion is the very same object as INSTANCE, so INSTANCE == Companion holds.
     */
    public static final Calls Companion = INSTANCE;

    /**
     * Bound to the main Looper at class load; Looper.getMainLooper() needs no Looper on the
     * loading thread, so the first toast may come from a background thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * No instances: every entry point is static or reached through the shared Calls object.
     */
    private AppToast() {
    }

    /**
     * Fallback context for overloads without one and for a null context passed to toast; it is
     * used as returned.
     */
    private static Context app() {
        return AppContextHolder.getContext();
    }

    /** Shows the text; nothing for empty text. */
    public static void toast(Context context, CharSequence text, boolean longToast) {
        // Checked on the calling thread before anything is posted, so empty text costs no handler
        // message; a resource that resolves to an empty string is dropped here too.
        if (text == null || text.length() == 0) {
            return;
        }
        // The application context outlives any Activity, so a runnable waiting in the main queue
        // holds no Activity passed in; with context null, app() is used without that conversion.
        final Context target = context != null ? context.getApplicationContext() : app();
        // The lambda captures text and longToast and reads them only when it runs, so a mutable
        // CharSequence changed in between shows its new content; longToast true gives LENGTH_LONG,
        // false LENGTH_SHORT.
        Runnable show = () -> Toast.makeText(target, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        // Toast needs a thread with a Looper; on the main thread the Toast is made and show()
        // called before toast returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // From any other thread the work waits in the main queue, so toast returns before the
            // Toast exists; toasts posted from one thread run in the order of the calls.
            MAIN.post(show);
        }
    }

    /**
     * Overloads without a context pass null, so toast falls back to app(); the makeLongToast
     * overloads without a boolean all ask for LENGTH_LONG.
     */
    public static void makeLongToast(CharSequence text) { toast(null, text, true); }
    /**
     * The string is resolved here, on the calling thread, through app(); an unknown id throws
     * Resources.NotFoundException before toast is reached.
     */
    public static void makeLongToast(int resId) { toast(null, app().getString(resId), true); }
    public static void makeLongToast(CharSequence text, Context context) { toast(context, text, true); }
    /**
     * Resource overloads that take a context call context.getString directly, so unlike the text
     * overloads a null context throws NullPointerException instead of falling back to app().
     */
    public static void makeLongToast(int resId, Context context) { toast(context, context.getString(resId), true); }
    public static void makeLongToast(Context context, CharSequence text) { toast(context, text, true); }
    public static void makeLongToast(Context context, int resId) { toast(context, context.getString(resId), true); }
    /**
     * The boolean wins over the name: makeLongToast("Saved", false) reaches toast with longToast
     * false and shows LENGTH_SHORT.
     */
    public static void makeLongToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeLongToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * Overloads without a boolean pass false here; the context and resource rules are those of the
     * makeLongToast group above.
     */
    public static void makeShortToast(CharSequence text) { toast(null, text, false); }
    public static void makeShortToast(int resId) { toast(null, app().getString(resId), false); }
    public static void makeShortToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeShortToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeShortToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeShortToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    /**
     * makeShortToast("Saved", true) shows LENGTH_LONG, since the boolean is passed through
     * unchanged.
     */
    public static void makeShortToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeShortToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * makeShortToastRes takes text as well as resource ids, and each of its eight overloads
     * behaves as the makeShortToast overload with the same parameters.
     */
    public static void makeShortToastRes(CharSequence text) { toast(null, text, false); }
    public static void makeShortToastRes(int resId) { toast(null, app().getString(resId), false); }
    public static void makeShortToastRes(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeShortToastRes(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeShortToastRes(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeShortToastRes(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void makeShortToastRes(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeShortToastRes(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * makeShortToastText matches makeShortToast overload for overload; given a resource id it
     * still resolves the string first.
     */
    public static void makeShortToastText(CharSequence text) { toast(null, text, false); }
    public static void makeShortToastText(int resId) { toast(null, app().getString(resId), false); }
    public static void makeShortToastText(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeShortToastText(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeShortToastText(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeShortToastText(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void makeShortToastText(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeShortToastText(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * makeToast, show and showToast below repeat the same eight parameter shapes, each with the
     * same result as makeShortToast.
     */
    public static void makeToast(CharSequence text) { toast(null, text, false); }
    public static void makeToast(int resId) { toast(null, app().getString(resId), false); }
    public static void makeToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void makeToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    public static void show(CharSequence text) { toast(null, text, false); }
    public static void show(int resId) { toast(null, app().getString(resId), false); }
    public static void show(CharSequence text, Context context) { toast(context, text, false); }
    public static void show(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void show(Context context, CharSequence text) { toast(context, text, false); }
    public static void show(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void show(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    /**
     * The context here only supplies its application context; the boolean alone decides the
     * length.
     */
    public static void show(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    public static void showToast(CharSequence text) { toast(null, text, false); }
    public static void showToast(int resId) { toast(null, app().getString(resId), false); }
    public static void showToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToast(Context context, CharSequence text) { toast(context, text, false); }
    /**
     * With context null this throws from context.getString, while showToast(null, "text") with a
     * text argument shows through app().
     */
    public static void showToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    /**
     * Last static entry point; seven names with eight overloads each make the 56 methods that
     * Calls mirrors one to one.
     */
    public static void showToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }

    /** The same calls for Kotlin callers (INSTANCE, Companion). */
    public static final class Calls {

        /**
         * Each method forwards its arguments unchanged to the static method with the same name and
         * parameters, so it passes the same checks and throws in the same cases; an overload added
         * to AppToast needs its twin here to be reachable through INSTANCE.
         */
        public void makeLongToast(CharSequence text) { AppToast.makeLongToast(text); }
        public void makeLongToast(int resId) { AppToast.makeLongToast(resId); }
        public void makeLongToast(CharSequence text, Context context) { AppToast.makeLongToast(text, context); }
        public void makeLongToast(int resId, Context context) { AppToast.makeLongToast(resId, context); }
        public void makeLongToast(Context context, CharSequence text) { AppToast.makeLongToast(context, text); }
        public void makeLongToast(Context context, int resId) { AppToast.makeLongToast(context, resId); }
        /**
         * The boolean is passed on, so INSTANCE.makeLongToast(text, false) is short just as the
         * static call is.
         */
        public void makeLongToast(CharSequence text, boolean longToast) { AppToast.makeLongToast(text, longToast); }
        public void makeLongToast(Context context, CharSequence text, boolean longToast) { AppToast.makeLongToast(context, text, longToast); }
        public void makeShortToast(CharSequence text) { AppToast.makeShortToast(text); }
        public void makeShortToast(int resId) { AppToast.makeShortToast(resId); }
        public void makeShortToast(CharSequence text, Context context) { AppToast.makeShortToast(text, context); }
        public void makeShortToast(int resId, Context context) { AppToast.makeShortToast(resId, context); }
        public void makeShortToast(Context context, CharSequence text) { AppToast.makeShortToast(context, text); }
        public void makeShortToast(Context context, int resId) { AppToast.makeShortToast(context, resId); }
        public void makeShortToast(CharSequence text, boolean longToast) { AppToast.makeShortToast(text, longToast); }
        public void makeShortToast(Context context, CharSequence text, boolean longToast) { AppToast.makeShortToast(context, text, longToast); }
        /**
         * These forward to the static methods by class name, never back into this object, so no
         * call loops between the two sets.
         */
        public void makeShortToastRes(CharSequence text) { AppToast.makeShortToastRes(text); }
        public void makeShortToastRes(int resId) { AppToast.makeShortToastRes(resId); }
        public void makeShortToastRes(CharSequence text, Context context) { AppToast.makeShortToastRes(text, context); }
        public void makeShortToastRes(int resId, Context context) { AppToast.makeShortToastRes(resId, context); }
        public void makeShortToastRes(Context context, CharSequence text) { AppToast.makeShortToastRes(context, text); }
        public void makeShortToastRes(Context context, int resId) { AppToast.makeShortToastRes(context, resId); }
        public void makeShortToastRes(CharSequence text, boolean longToast) { AppToast.makeShortToastRes(text, longToast); }
        public void makeShortToastRes(Context context, CharSequence text, boolean longToast) { AppToast.makeShortToastRes(context, text, longToast); }
        public void makeShortToastText(CharSequence text) { AppToast.makeShortToastText(text); }
        public void makeShortToastText(int resId) { AppToast.makeShortToastText(resId); }
        public void makeShortToastText(CharSequence text, Context context) { AppToast.makeShortToastText(text, context); }
        public void makeShortToastText(int resId, Context context) { AppToast.makeShortToastText(resId, context); }
        public void makeShortToastText(Context context, CharSequence text) { AppToast.makeShortToastText(context, text); }
        public void makeShortToastText(Context context, int resId) { AppToast.makeShortToastText(context, resId); }
        public void makeShortToastText(CharSequence text, boolean longToast) { AppToast.makeShortToastText(text, longToast); }
        public void makeShortToastText(Context context, CharSequence text, boolean longToast) { AppToast.makeShortToastText(context, text, longToast); }
        /**
         * Same forwarding for makeToast; a null context with a resource id throws here exactly as
         * in the static overload.
         */
        public void makeToast(CharSequence text) { AppToast.makeToast(text); }
        public void makeToast(int resId) { AppToast.makeToast(resId); }
        public void makeToast(CharSequence text, Context context) { AppToast.makeToast(text, context); }
        public void makeToast(int resId, Context context) { AppToast.makeToast(resId, context); }
        public void makeToast(Context context, CharSequence text) { AppToast.makeToast(context, text); }
        public void makeToast(Context context, int resId) { AppToast.makeToast(context, resId); }
        public void makeToast(CharSequence text, boolean longToast) { AppToast.makeToast(text, longToast); }
        public void makeToast(Context context, CharSequence text, boolean longToast) { AppToast.makeToast(context, text, longToast); }
        public void show(CharSequence text) { AppToast.show(text); }
        public void show(int resId) { AppToast.show(resId); }
        public void show(CharSequence text, Context context) { AppToast.show(text, context); }
        public void show(int resId, Context context) { AppToast.show(resId, context); }
        public void show(Context context, CharSequence text) { AppToast.show(context, text); }
        public void show(Context context, int resId) { AppToast.show(context, resId); }
        public void show(CharSequence text, boolean longToast) { AppToast.show(text, longToast); }
        public void show(Context context, CharSequence text, boolean longToast) { AppToast.show(context, text, longToast); }
        /**
         * showToast forwarders close the set; each still reaches toast on the calling thread
         * before any posting.
         */
        public void showToast(CharSequence text) { AppToast.showToast(text); }
        public void showToast(int resId) { AppToast.showToast(resId); }
        public void showToast(CharSequence text, Context context) { AppToast.showToast(text, context); }
        public void showToast(int resId, Context context) { AppToast.showToast(resId, context); }
        public void showToast(Context context, CharSequence text) { AppToast.showToast(context, text); }
        public void showToast(Context context, int resId) { AppToast.showToast(context, resId); }
        public void showToast(CharSequence text, boolean longToast) { AppToast.showToast(text, longToast); }
        /**
         * Last of the 56 forwarders, matching the static side one to one.
         */
        public void showToast(Context context, CharSequence text, boolean longToast) { AppToast.showToast(context, text, longToast); }
    }
}
