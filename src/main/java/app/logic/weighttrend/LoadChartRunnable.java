package app.logic.weighttrend;

import rxcore.Observable2;

import schedulers.RxSchedulers;

/**
 * Loads chart data in the background and delivers to a new DataObserver, without using the item's
 * dataSource.
 */
public class LoadChartRunnable implements Runnable {
    private final VelroNoItem item;
    public LoadChartRunnable(VelroNoItem velroNoItem) {
        this.item = velroNoItem;
    }

    @Override
    public void run() {
        Observable2.create(emitter -> item.loadChartData())
                .subscribeOn(mc0.b_2.d())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(item.new DataObserver());
    }
}
