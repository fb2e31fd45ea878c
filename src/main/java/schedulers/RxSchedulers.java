package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The Rx schedulers the app uses: Android's main thread for results, Rx's io pool for work. */
public final class RxSchedulers {

    private RxSchedulers() {}

    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
    public static Scheduler main() { return mainThread(); }
    public static Scheduler getScheduler() { return mainThread(); }
    public static Scheduler defaultScheduler() { return mainThread(); }
    public static Scheduler observeThread() { return mainThread(); }

    public static Scheduler io() { return Schedulers.io(); }
    public static Scheduler ioScheduler() { return io(); }
}
