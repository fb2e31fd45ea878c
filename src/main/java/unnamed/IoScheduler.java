package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Rx's background schedulers: the io pool for requests and disk, the computation pool for work. */
public final class IoScheduler {

    private IoScheduler() {}

    public static Scheduler io() { return Schedulers.io(); }
    public static Scheduler get() { return io(); }
    public static Scheduler computation() { return Schedulers.computation(); }
}
