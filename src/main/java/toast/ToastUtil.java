/*
 * Every public overload, both the statics and those on Calls, ends in toast. toast drops null or
 * empty text, picks a context, then builds and shows an Android Toast: at once on the main thread,
 * or by posting to a Handler bound to the main looper from any other thread. Overloads taking a
 * resource id first resolve the string, against the passed context or, without one, against
 * AppContextHolder's context through app(). A method's name only sets the default length; the
 * boolean overloads pass their boolean through unchanged. Calls holds no state and forwards to the
 * static of the same name.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import appcontext.AppContextHolder;

/**
 * Short messages for the user. Java callers use the static methods; Kotlin callers reach the same calls through
 * INSTANCE or Companion. Names with "Long" show a long toast, the others a short one; a
 * boolean argument asks for a long toast. Shown on the main thread.
 */
public final class ToastUtil {

    /**
     * A single forwarder with no state, so ToastUtil.INSTANCE.show(...) lands in the same static
     * show as a Java call.
     */
    public static final Calls INSTANCE = new Calls();
    /**
     * The same object as INSTANCE, not a second instance, so both spellings behave identically and
     * INSTANCE == Companion is true.
     */
    public static final Calls Companion = INSTANCE;

    /**
     * Created once when the class loads. Looper.getMainLooper() answers on any thread, so this
     * Handler targets the main thread's queue whichever thread first touches ToastUtil.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * No instances of ToastUtil are made; the instance form is Calls.
     */
    private ToastUtil() {
    }

    /**
     * Fallback context for overloads with no Context argument: toast uses it when context is null,
     * and the resId-only overloads use it directly to resolve the string before toast is reached.
     */
    private static Context app() {
        return AppContextHolder.getContext();
    }

    /** Shows the text; nothing for empty text. */
    public static void toast(Context context, CharSequence text, boolean longToast) {
        // Checked before any context lookup, so null or empty text never reaches app(). A resource
        // that resolves to an empty string is also dropped here, though its getString call has
        // already run.
        if (text == null || text.length() == 0) {
            return;
        }
        // Any passed context is swapped for its application context, so the Toast never holds the
        // caller's own context, such as an activity. With null, app() is used instead. The value
        // is final so the lambda below can capture it.
        final Context target = context != null ? context.getApplicationContext() : app();
        // One Runnable serves both branches below; longToast true maps to LENGTH_LONG and false to
        // LENGTH_SHORT.
        Runnable show = () -> Toast.makeText(target, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        // On the main thread the toast is made and shown before toast returns. From any other
        // thread, including one with its own Looper, it is posted, so the caller returns first and
        // the toast appears when the main thread reaches the message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // The boolean returned by post is not read. The queued Runnable keeps text and target
            // reachable until it runs.
            MAIN.post(show);
        }
    }

    /**
     * Every method family below has the same eight shapes: text; resId; text, context; resId,
     * context; context, text; context, resId; text, boolean; and context, text, boolean. In this
     * family, each of the first six asks for a long toast.
     */
    public static void makeLongToast(CharSequence text) { toast(null, text, true); }
    public static void makeLongToast(int resId) { toast(null, app().getString(resId), true); }
    public static void makeLongToast(CharSequence text, Context context) { toast(context, text, true); }
    /**
     * context must not be null in the resId-with-context shapes: getString is called on it before
     * toast can fall back to app(), so a null context throws NullPointerException here.
     */
    public static void makeLongToast(int resId, Context context) { toast(context, context.getString(resId), true); }
    public static void makeLongToast(Context context, CharSequence text) { toast(context, text, true); }
    public static void makeLongToast(Context context, int resId) { toast(context, context.getString(resId), true); }
    /**
     * The boolean wins over the name: makeLongToast("Saved", false) becomes toast(null, "Saved",
     * false) and shows a short toast.
     */
    public static void makeLongToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeLongToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * Short by default: the first six shapes pass false. For example, makeShortToast(resId)
     * resolves the string against app() and then calls toast(null, text, false).
     */
    public static void makeShortToast(CharSequence text) { toast(null, text, false); }
    public static void makeShortToast(int resId) { toast(null, app().getString(resId), false); }
    public static void makeShortToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void makeShortToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void makeShortToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void makeShortToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    /**
     * With true this shows a long toast despite the name, because only the boolean reaches toast.
     */
    public static void makeShortToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void makeShortToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * makeToast, show, showTextToast, showToast, showToastRes, showToastShort and showToastText
     * all behave alike: short for the first six shapes, and the caller's choice in the two boolean
     * shapes.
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
     * show(null) resolves to the CharSequence shape, since int cannot be null, and does nothing:
     * toast returns before it looks up a context or creates a Toast.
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
     * The second long family has the same eight shapes as makeLongToast with identical results, so
     * showLong(ctx, text) and makeLongToast(ctx, text) produce the same toast.
     */
    public static void showLong(CharSequence text) { toast(null, text, true); }
    public static void showLong(int resId) { toast(null, app().getString(resId), true); }
    public static void showLong(CharSequence text, Context context) { toast(context, text, true); }
    public static void showLong(int resId, Context context) { toast(context, context.getString(resId), true); }
    public static void showLong(Context context, CharSequence text) { toast(context, text, true); }
    public static void showLong(Context context, int resId) { toast(context, context.getString(resId), true); }
    public static void showLong(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showLong(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * Here text first and context first give the same call: showTextToast(text, ctx) and
     * showTextToast(ctx, text) both become toast(ctx, text, false).
     */
    public static void showTextToast(CharSequence text) { toast(null, text, false); }
    public static void showTextToast(int resId) { toast(null, app().getString(resId), false); }
    public static void showTextToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void showTextToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showTextToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void showTextToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showTextToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showTextToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * showToast(context, resId) takes the string from the passed context's resources; toast then
     * switches to that context's application context to build the Toast.
     */
    public static void showToast(CharSequence text) { toast(null, text, false); }
    public static void showToast(int resId) { toast(null, app().getString(resId), false); }
    public static void showToast(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToast(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToast(Context context, CharSequence text) { toast(context, text, false); }
    public static void showToast(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToast(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showToast(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * A third long family: its first six shapes pass true, and its two boolean shapes pass the
     * caller's value.
     */
    public static void showToastLong(CharSequence text) { toast(null, text, true); }
    public static void showToastLong(int resId) { toast(null, app().getString(resId), true); }
    public static void showToastLong(CharSequence text, Context context) { toast(context, text, true); }
    public static void showToastLong(int resId, Context context) { toast(context, context.getString(resId), true); }
    public static void showToastLong(Context context, CharSequence text) { toast(context, text, true); }
    public static void showToastLong(Context context, int resId) { toast(context, context.getString(resId), true); }
    public static void showToastLong(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showToastLong(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * Its CharSequence shapes take the text directly; only the int shapes look up a resource.
     * Shape for shape, the results match showToast.
     */
    public static void showToastRes(CharSequence text) { toast(null, text, false); }
    public static void showToastRes(int resId) { toast(null, app().getString(resId), false); }
    public static void showToastRes(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToastRes(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToastRes(Context context, CharSequence text) { toast(context, text, false); }
    public static void showToastRes(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToastRes(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showToastRes(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * Short family: passing true in the boolean shapes still yields LENGTH_LONG.
     */
    public static void showToastShort(CharSequence text) { toast(null, text, false); }
    public static void showToastShort(int resId) { toast(null, app().getString(resId), false); }
    public static void showToastShort(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToastShort(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToastShort(Context context, CharSequence text) { toast(context, text, false); }
    public static void showToastShort(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToastShort(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showToastShort(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }
    /**
     * As in every family, the int shapes call getString before toast runs, so an unknown id raises
     * Resources.NotFoundException there rather than being dropped by the empty-text check.
     */
    public static void showToastText(CharSequence text) { toast(null, text, false); }
    public static void showToastText(int resId) { toast(null, app().getString(resId), false); }
    public static void showToastText(CharSequence text, Context context) { toast(context, text, false); }
    public static void showToastText(int resId, Context context) { toast(context, context.getString(resId), false); }
    public static void showToastText(Context context, CharSequence text) { toast(context, text, false); }
    public static void showToastText(Context context, int resId) { toast(context, context.getString(resId), false); }
    public static void showToastText(CharSequence text, boolean longToast) { toast(null, text, longToast); }
    public static void showToastText(Context context, CharSequence text, boolean longToast) { toast(context, text, longToast); }

    /** The same calls for Kotlin callers (INSTANCE, Companion). */
    public static final class Calls {

        /**
         * Each method forwards to the ToastUtil static with the same name and arguments. Calls
         * adds no behaviour, so any change in behaviour belongs in the statics or in toast.
         */
        public void makeLongToast(CharSequence text) { ToastUtil.makeLongToast(text); }
        public void makeLongToast(int resId) { ToastUtil.makeLongToast(resId); }
        public void makeLongToast(CharSequence text, Context context) { ToastUtil.makeLongToast(text, context); }
        public void makeLongToast(int resId, Context context) { ToastUtil.makeLongToast(resId, context); }
        public void makeLongToast(Context context, CharSequence text) { ToastUtil.makeLongToast(context, text); }
        public void makeLongToast(Context context, int resId) { ToastUtil.makeLongToast(context, resId); }
        public void makeLongToast(CharSequence text, boolean longToast) { ToastUtil.makeLongToast(text, longToast); }
        public void makeLongToast(Context context, CharSequence text, boolean longToast) { ToastUtil.makeLongToast(context, text, longToast); }
        public void makeShortToast(CharSequence text) { ToastUtil.makeShortToast(text); }
        public void makeShortToast(int resId) { ToastUtil.makeShortToast(resId); }
        public void makeShortToast(CharSequence text, Context context) { ToastUtil.makeShortToast(text, context); }
        public void makeShortToast(int resId, Context context) { ToastUtil.makeShortToast(resId, context); }
        public void makeShortToast(Context context, CharSequence text) { ToastUtil.makeShortToast(context, text); }
        public void makeShortToast(Context context, int resId) { ToastUtil.makeShortToast(context, resId); }
        public void makeShortToast(CharSequence text, boolean longToast) { ToastUtil.makeShortToast(text, longToast); }
        public void makeShortToast(Context context, CharSequence text, boolean longToast) { ToastUtil.makeShortToast(context, text, longToast); }
        public void makeToast(CharSequence text) { ToastUtil.makeToast(text); }
        public void makeToast(int resId) { ToastUtil.makeToast(resId); }
        public void makeToast(CharSequence text, Context context) { ToastUtil.makeToast(text, context); }
        public void makeToast(int resId, Context context) { ToastUtil.makeToast(resId, context); }
        public void makeToast(Context context, CharSequence text) { ToastUtil.makeToast(context, text); }
        public void makeToast(Context context, int resId) { ToastUtil.makeToast(context, resId); }
        public void makeToast(CharSequence text, boolean longToast) { ToastUtil.makeToast(text, longToast); }
        public void makeToast(Context context, CharSequence text, boolean longToast) { ToastUtil.makeToast(context, text, longToast); }
        /**
         * A Kotlin caller of ToastUtil.Companion.show("Done") reaches ToastUtil.show("Done"), and
         * so toast(null, "Done", false).
         */
        public void show(CharSequence text) { ToastUtil.show(text); }
        public void show(int resId) { ToastUtil.show(resId); }
        public void show(CharSequence text, Context context) { ToastUtil.show(text, context); }
        public void show(int resId, Context context) { ToastUtil.show(resId, context); }
        public void show(Context context, CharSequence text) { ToastUtil.show(context, text); }
        public void show(Context context, int resId) { ToastUtil.show(context, resId); }
        public void show(CharSequence text, boolean longToast) { ToastUtil.show(text, longToast); }
        public void show(Context context, CharSequence text, boolean longToast) { ToastUtil.show(context, text, longToast); }
        public void showLong(CharSequence text) { ToastUtil.showLong(text); }
        public void showLong(int resId) { ToastUtil.showLong(resId); }
        public void showLong(CharSequence text, Context context) { ToastUtil.showLong(text, context); }
        public void showLong(int resId, Context context) { ToastUtil.showLong(resId, context); }
        public void showLong(Context context, CharSequence text) { ToastUtil.showLong(context, text); }
        public void showLong(Context context, int resId) { ToastUtil.showLong(context, resId); }
        public void showLong(CharSequence text, boolean longToast) { ToastUtil.showLong(text, longToast); }
        public void showLong(Context context, CharSequence text, boolean longToast) { ToastUtil.showLong(context, text, longToast); }
        public void showTextToast(CharSequence text) { ToastUtil.showTextToast(text); }
        public void showTextToast(int resId) { ToastUtil.showTextToast(resId); }
        public void showTextToast(CharSequence text, Context context) { ToastUtil.showTextToast(text, context); }
        public void showTextToast(int resId, Context context) { ToastUtil.showTextToast(resId, context); }
        public void showTextToast(Context context, CharSequence text) { ToastUtil.showTextToast(context, text); }
        public void showTextToast(Context context, int resId) { ToastUtil.showTextToast(context, resId); }
        public void showTextToast(CharSequence text, boolean longToast) { ToastUtil.showTextToast(text, longToast); }
        public void showTextToast(Context context, CharSequence text, boolean longToast) { ToastUtil.showTextToast(context, text, longToast); }
        public void showToast(CharSequence text) { ToastUtil.showToast(text); }
        public void showToast(int resId) { ToastUtil.showToast(resId); }
        public void showToast(CharSequence text, Context context) { ToastUtil.showToast(text, context); }
        public void showToast(int resId, Context context) { ToastUtil.showToast(resId, context); }
        public void showToast(Context context, CharSequence text) { ToastUtil.showToast(context, text); }
        public void showToast(Context context, int resId) { ToastUtil.showToast(context, resId); }
        public void showToast(CharSequence text, boolean longToast) { ToastUtil.showToast(text, longToast); }
        public void showToast(Context context, CharSequence text, boolean longToast) { ToastUtil.showToast(context, text, longToast); }
        /**
         * Argument order is kept when forwarding, so showToastLong(context, resId) here still
         * needs a non-null context.
         */
        public void showToastLong(CharSequence text) { ToastUtil.showToastLong(text); }
        public void showToastLong(int resId) { ToastUtil.showToastLong(resId); }
        public void showToastLong(CharSequence text, Context context) { ToastUtil.showToastLong(text, context); }
        public void showToastLong(int resId, Context context) { ToastUtil.showToastLong(resId, context); }
        public void showToastLong(Context context, CharSequence text) { ToastUtil.showToastLong(context, text); }
        public void showToastLong(Context context, int resId) { ToastUtil.showToastLong(context, resId); }
        public void showToastLong(CharSequence text, boolean longToast) { ToastUtil.showToastLong(text, longToast); }
        public void showToastLong(Context context, CharSequence text, boolean longToast) { ToastUtil.showToastLong(context, text, longToast); }
        public void showToastRes(CharSequence text) { ToastUtil.showToastRes(text); }
        public void showToastRes(int resId) { ToastUtil.showToastRes(resId); }
        public void showToastRes(CharSequence text, Context context) { ToastUtil.showToastRes(text, context); }
        public void showToastRes(int resId, Context context) { ToastUtil.showToastRes(resId, context); }
        public void showToastRes(Context context, CharSequence text) { ToastUtil.showToastRes(context, text); }
        public void showToastRes(Context context, int resId) { ToastUtil.showToastRes(context, resId); }
        public void showToastRes(CharSequence text, boolean longToast) { ToastUtil.showToastRes(text, longToast); }
        public void showToastRes(Context context, CharSequence text, boolean longToast) { ToastUtil.showToastRes(context, text, longToast); }
        public void showToastShort(CharSequence text) { ToastUtil.showToastShort(text); }
        public void showToastShort(int resId) { ToastUtil.showToastShort(resId); }
        public void showToastShort(CharSequence text, Context context) { ToastUtil.showToastShort(text, context); }
        public void showToastShort(int resId, Context context) { ToastUtil.showToastShort(resId, context); }
        public void showToastShort(Context context, CharSequence text) { ToastUtil.showToastShort(context, text); }
        public void showToastShort(Context context, int resId) { ToastUtil.showToastShort(context, resId); }
        public void showToastShort(CharSequence text, boolean longToast) { ToastUtil.showToastShort(text, longToast); }
        public void showToastShort(Context context, CharSequence text, boolean longToast) { ToastUtil.showToastShort(context, text, longToast); }
        public void showToastText(CharSequence text) { ToastUtil.showToastText(text); }
        public void showToastText(int resId) { ToastUtil.showToastText(resId); }
        public void showToastText(CharSequence text, Context context) { ToastUtil.showToastText(text, context); }
        public void showToastText(int resId, Context context) { ToastUtil.showToastText(resId, context); }
        public void showToastText(Context context, CharSequence text) { ToastUtil.showToastText(context, text); }
        public void showToastText(Context context, int resId) { ToastUtil.showToastText(context, resId); }
        public void showToastText(CharSequence text, boolean longToast) { ToastUtil.showToastText(text, longToast); }
        /**
         * The boolean passes through unchanged: showToastText(ctx, text, true) on Calls shows a
         * long toast, just like the static.
         */
        public void showToastText(Context context, CharSequence text, boolean longToast) { ToastUtil.showToastText(context, text, longToast); }
    }
}
