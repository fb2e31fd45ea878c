/*
 * Supplies RxAndroid's main-thread scheduler for observeOn, so Rx results are handled on the
 * Android UI thread; every accessor delegates to mainThread, so any of the names gives the same
 * scheduler.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The Android main-thread scheduler, where Rx results are observed. */
public final class MainScheduler {

    private MainScheduler() {}

    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
    public static Scheduler main() { return mainThread(); }
    public static Scheduler get() { return mainThread(); }
    public static Scheduler scheduler() { return mainThread(); }
    public static Scheduler getMainThread() { return mainThread(); }
}
