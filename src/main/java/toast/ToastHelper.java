/*
 * Shows toasts from any thread: every overload reduces its arguments to a context and a text and
 * calls toast, which skips null or empty text, prefers the application context of a given context
 * over the one from AppContextHolder, and shows at once on the main thread or posts there
 * otherwise. No method here asks for a long toast by name; only a true boolean argument gives
 * LENGTH_LONG. The nested ToastUtil forwards three calls to the top-level toast.ToastUtil, and
 * Calls forwards every instance method to the static one with the same signature.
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
public final class ToastHelper {

    /**
     * A single stateless Calls object, created when the class loads.
     */
    public static final Calls INSTANCE = new Calls();
    /**
     * The same object as INSTANCE, so both names give identical results.
     */
    public static final Calls Companion = INSTANCE;

    /**
     * This class's own main-thread handler, bound at class load; getMainLooper() works from any
     * loading thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * No instances; everything is static or goes through the Calls object.
     */
    private ToastHelper() {
    }

    /**
     * Context used when none is given, both for showing and for resolving resource ids.
     */
    private static Context app() {
        return AppContextHolder.getContext();
    }

    /** Shows the text; nothing for empty text. */
    public static void toast(Context context, CharSequence text, boolean longToast) {
        // Runs before any posting, so null or empty text, including an empty resolved resource,
        // shows nothing and queues nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        // Only the application context of a given context is kept, so a queued toast holds no
        // Activity passed in.
        final Context target = context != null ? context.getApplicationContext() : app();
        // Reads text when the runnable runs, not when toast is called; the boolean maps true to
        // LENGTH_LONG and false to LENGTH_SHORT.
        Runnable show = () -> Toast.makeText(target, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        // On the main thread the Toast is built and shown before toast returns; elsewhere it would
        // need a Looper the calling thread may lack.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // Background callers return at once; their toasts run later on the main thread in
            // posting order.
            MAIN.post(show);
        }
    }

    /**
     * Text overloads without a context pass null and so show through app(); without a boolean the
     * toast is short.
     */
    public static void makeShortToast(CharSequence text) { toast(null, text, false); }
    /**
     * Resolved on the calling thread through app(); an unknown id throws
     * Resources.NotFoundException here, not on the main thread.
     */
    public static void makeShortToast(int resId) { toast(null, app().getString(resId), false); }
    public static void makeShortToast(CharSequence text, Context context) { toast(context, text, false); }
    /**
     * A context given with a resource id must be non-null, since getString is called on it before
     * toast can fall back.
     */
    public static void makeShortToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeShortToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeShortToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    /**
     * A true boolean overrides the short name: makeShortToast("Done", true) shows LENGTH_LONG.
     */
    public static void makeShortToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeShortToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * makeToast repeats the eight parameter shapes of makeShortToast with the same results.
     */
    public static void makeToast(CharSequence text) { toast(null, text, false); }
    public static void makeToast(int resId) { toast(null, app().getString(resId), false); }
    public static void makeToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void makeToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * show and the three names after it follow the same pattern; any of them can give a long toast
     * only through the boolean.
     */
    public static void show(CharSequence text) { toast(null, text, false); }
    public static void show(int resId) { toast(null, app().getString(resId), false); }
    public static void show(CharSequence text, Context context) { toast(context, text, false); }
    public static void show(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void show(Context context, CharSequence text) { toast(context, text, false); }
    public static void show(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void show(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void show(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * showResource accepts plain text too; showResource("Done") behaves as makeShortToast("Done").
     */
    public static void showResource(CharSequence text) { toast(null, text, false); }
    public static void showResource(int resId) { toast(null, app().getString(resId), false); }
    public static void showResource(CharSequence text, Context context) { toast(context, text, false); }
    public static void showResource(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showResource(Context context, CharSequence text) { toast(context, text, false); }
    public static void showResource(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showResource(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showResource(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * showText also takes resource ids and resolves them before toast, as every other name does.
     */
    public static void showText(CharSequence text) { toast(null, text, false); }
    public static void showText(int resId) { toast(null, app().getString(resId), false); }
    public static void showText(CharSequence text, Context context) { toast(context, text, false); }
    public static void showText(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showText(Context context, CharSequence text) { toast(context, text, false); }
    public static void showText(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showText(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    /**
     * The context supplies only its application context; longToast alone picks the length.
     */
    public static void showText(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * showToast ends the static set: six names with eight overloads each make the 48 methods Calls
     * mirrors.
     */
    public static void showToast(CharSequence text) { toast(null, text, false); }
    public static void showToast(int resId) { toast(null, app().getString(resId), false); }
    public static void showToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void showToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    /**
     * Last static overload; with a null context it falls back to app() because no getString call
     * comes first.
     */
    public static void showToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }

    /** The ToastUtil calls as reached through ToastHelper.ToastUtil. */
    public static final class ToastUtil {
        /**
         * No instances; only the three static forwarders below.
         */
        private ToastUtil() {
        }

        /**
         * The full name toast.ToastUtil is needed: inside this nested class the simple name
         * ToastUtil means the nested class itself, and the call would loop back here.
         */
        public static void showToast(CharSequence text) { toast.ToastUtil.showToast(text); }
        public static void showToast(int resId) { toast.ToastUtil.showToast(resId); }
        /**
         * Only show(int) is offered under this name, beside the two showToast forms.
         */
        public static void show(int resId) { toast.ToastUtil.show(resId); }
    }

    /** The same calls for Kotlin callers (INSTANCE, Companion). */
    public static final class Calls {

        /**
         * Each method forwards its arguments unchanged to the static method with the same name and
         * parameters; an overload added to ToastHelper needs its twin here to be reachable through
         * INSTANCE.
         */
        public void makeShortToast(CharSequence text) { ToastHelper.makeShortToast(text); }
        public void makeShortToast(int resId) { ToastHelper.makeShortToast(resId); }
        public void makeShortToast(CharSequence text, Context context) { ToastHelper.makeShortToast(text, context); }
        public void makeShortToast(int resId, Context context) { ToastHelper.makeShortToast(resId, context); }
        public void makeShortToast(Context context, CharSequence text) { ToastHelper.makeShortToast(context, text); }
        public void makeShortToast(Context context, int resId) { ToastHelper.makeShortToast(context, resId); }
        /**
         * The boolean passes through, so INSTANCE.makeShortToast(text, true) is long, as the
         * static call is.
         */
        public void makeShortToast(CharSequence text, boolean longToast) { ToastHelper.makeShortToast(text, longToast); }
        public void makeShortToast(Context context, CharSequence text, boolean longToast) { ToastHelper.makeShortToast(context, text, longToast); }
        public void makeToast(CharSequence text) { ToastHelper.makeToast(text); }
        public void makeToast(int resId) { ToastHelper.makeToast(resId); }
        public void makeToast(CharSequence text, Context context) { ToastHelper.makeToast(text, context); }
        public void makeToast(int resId, Context context) { ToastHelper.makeToast(resId, context); }
        public void makeToast(Context context, CharSequence text) { ToastHelper.makeToast(context, text); }
        public void makeToast(Context context, int resId) { ToastHelper.makeToast(context, resId); }
        public void makeToast(CharSequence text, boolean longToast) { ToastHelper.makeToast(text, longToast); }
        public void makeToast(Context context, CharSequence text, boolean longToast) { ToastHelper.makeToast(context, text, longToast); }
        public void show(CharSequence text) { ToastHelper.show(text); }
        public void show(int resId) { ToastHelper.show(resId); }
        public void show(CharSequence text, Context context) { ToastHelper.show(text, context); }
        public void show(int resId, Context context) { ToastHelper.show(resId, context); }
        public void show(Context context, CharSequence text) { ToastHelper.show(context, text); }
        public void show(Context context, int resId) { ToastHelper.show(context, resId); }
        public void show(CharSequence text, boolean longToast) { ToastHelper.show(text, longToast); }
        public void show(Context context, CharSequence text, boolean longToast) { ToastHelper.show(context, text, longToast); }
        /**
         * showResource forwarders keep the static null-context rules: a null context with a
         * resource id throws, with text it falls back.
         */
        public void showResource(CharSequence text) { ToastHelper.showResource(text); }
        public void showResource(int resId) { ToastHelper.showResource(resId); }
        public void showResource(CharSequence text, Context context) { ToastHelper.showResource(text, context); }
        public void showResource(int resId, Context context) { ToastHelper.showResource(resId, context); }
        public void showResource(Context context, CharSequence text) { ToastHelper.showResource(context, text); }
        public void showResource(Context context, int resId) { ToastHelper.showResource(context, resId); }
        public void showResource(CharSequence text, boolean longToast) { ToastHelper.showResource(text, longToast); }
        public void showResource(Context context, CharSequence text, boolean longToast) { ToastHelper.showResource(context, text, longToast); }
        /**
         * These reach ToastHelper's static methods by class name, never this object, so forwarding
         * cannot recurse.
         */
        public void showText(CharSequence text) { ToastHelper.showText(text); }
        public void showText(int resId) { ToastHelper.showText(resId); }
        public void showText(CharSequence text, Context context) { ToastHelper.showText(text, context); }
        public void showText(int resId, Context context) { ToastHelper.showText(resId, context); }
        public void showText(Context context, CharSequence text) { ToastHelper.showText(context, text); }
        public void showText(Context context, int resId) { ToastHelper.showText(context, resId); }
        public void showText(CharSequence text, boolean longToast) { ToastHelper.showText(text, longToast); }
        public void showText(Context context, CharSequence text, boolean longToast) { ToastHelper.showText(context, text, longToast); }
        public void showToast(CharSequence text) { ToastHelper.showToast(text); }
        public void showToast(int resId) { ToastHelper.showToast(resId); }
        public void showToast(CharSequence text, Context context) { ToastHelper.showToast(text, context); }
        public void showToast(int resId, Context context) { ToastHelper.showToast(resId, context); }
        public void showToast(Context context, CharSequence text) { ToastHelper.showToast(context, text); }
        public void showToast(Context context, int resId) { ToastHelper.showToast(context, resId); }
        public void showToast(CharSequence text, boolean longToast) { ToastHelper.showToast(text, longToast); }
        /**
         * Last of the 48 forwarders, matching the static overloads one to one.
         */
        public void showToast(Context context, CharSequence text, boolean longToast) { ToastHelper.showToast(context, text, longToast); }
    }
}
