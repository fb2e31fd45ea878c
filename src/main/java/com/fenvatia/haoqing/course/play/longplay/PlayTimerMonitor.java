/*
 * Counts elapsed seconds on an RxJava interval and reports each new count to a TickListener on the
 * Android main thread. startTimer counts from zero with an immediate first tick, and pauseTimer
 * disposes the subscription while keeping the count. resumeTimer continues counting after a
 * one-second delay, and stopTimer also zeroes the count.
 */
package com.fenvatia.haoqing.course.play.longplay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.Logger;

import java.util.concurrent.TimeUnit;

public class PlayTimerMonitor {
    private Disposable timerDisposable;
    private TickListener presenter;
    private int tickCount;

    public PlayTimerMonitor(TickListener tickListener) {
        this.presenter = tickListener;
    }

    public boolean isMonitoring() {
        // Running means a subscription exists and has not been disposed; pause and stop dispose
        // it.
        return timerDisposable != null && !timerDisposable.isDisposed();
    }

    public void scheduleTicks(long initialDelayInSeconds, long intervalInSeconds) {
        // Disposing any running subscription first keeps a single interval feeding tickCount.
        if (isMonitoring()) {
            timerDisposable.dispose();
        }
        Observable.interval(initialDelayInSeconds, intervalInSeconds, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so isMonitoring, pauseTimer and later reschedules can reach
                        // this subscription.
                        timerDisposable = d;
                        Logger.e("tubage:tPlayTimerMonitor resumeMonitor111 onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long value) {
                        // The count persists across subscriptions, so after a pause at 5 the first
                        // resumed tick reports 6.
                        tickCount += 1;
                        notifyPresenter(tickCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void notifyPresenter(int count) {
        if (presenter != null) {
            presenter.onTick(count);
        }
    }

    public void pauseTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Logger.e("tubage:tubage:PlayTimerMonitor pauseMonitor ");
    }

    public void resumeTimer() {
        Logger.e("tubage:PlayTimerMonitor resumeMonitor " + tickCount);
        scheduleTicks(1, 1);
    }

    public void startTimer() {
        tickCount = 0;
        // Zero delay makes the first tick, count 1, arrive at once.
        scheduleTicks(0, 1);
        Logger.e("tubage:tubage:PlayTimerMonitor startMonitor ");
    }

    public void stopTimer() {
        pauseTimer();
        tickCount = 0;
    }

    public interface TickListener {
        void onTick(int count);
    }
}
