/*
 * Runs the card's loadChartData on an RxJava IO thread. Its emitter is never signalled, so the
 * trend view refreshes through loadChartData's own callbacks rather than through this
 * subscription.
 */
package app.logic.weighttrend;

import io.reactivex.Observable;

import schedulers.RxSchedulers;

public class LoadChartRunnable implements Runnable {
    private final VelroNoItem item;
    public LoadChartRunnable(VelroNoItem velroNoItem) {
        this.item = velroNoItem;
    }

    @Override
    public void run() {
        Observable.create(emitter -> item.loadChartData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(item.new DataObserver());
    }
}
