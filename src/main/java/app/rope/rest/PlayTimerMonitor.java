/*
 * Counts elapsed seconds with an RxJava interval and reports each new total to a listener on the
 * main thread. start() zeroes the count and ticks at once. pause() disposes the subscription but
 * keeps the count. resume() restarts ticking one second later, so counting carries on, and stop()
 * pauses and then zeroes.
 */
package app.rope.rest;

import observer.HttpObserver;
import io.reactivex.Observable;

import schedulers.RxSchedulers;
import logging.Logger;

import io.reactivex.disposables.Disposable;


import java.util.concurrent.TimeUnit;

public class PlayTimerMonitor {

    /**
     * Survives pause and resume; only start and stop reset it.
     */
    private int elapsedSeconds;//持续时间
    /**
     * Captured in onSubscribe; it is null until the first startTimer, and pausing disposes it but
     * does not clear it.
     */
    private Disposable subscription;

    public interface TickListener {
        void onTick(int seconds);
    }

    private TickListener listener;

    public PlayTimerMonitor(TickListener listener) {
        this.listener = listener;
    }

    // 检查是否正在运行
    public boolean isRunning() {
        return subscription != null && !subscription.isDisposed();
    }

    // 启动每秒一次的计时器
    public void startTimer(long firstTime, long timeCycle) {
        // Disposing the previous interval first keeps a single counting stream alive, so a second
        // call cannot double the tick rate.
        if (isRunning()) {
            subscription.dispose();
        }
        Observable.interval(firstTime, timeCycle, TimeUnit.SECONDS)// 操作符 interval()；
                .subscribeOn(RxSchedulers.io())// 指定 subscribe() 发生的线程
                .observeOn(RxSchedulers.mainThread())// 指定 Subscriber 的回调发生主线程
                .subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                        Logger.e("tubage:tPlayTimerMonitor resumeMonitor111 onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each emission adds one regardless of the interval's own index, so the
                        // count carries across restarts: after five ticks, a pause and a resume,
                        // the next tick reports 6.
                        elapsedSeconds++;
                        notifyListener(elapsedSeconds);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void notifyListener(int seconds) {
        if (listener != null) {
            listener.onTick(seconds);
        }
    }

    public void pause() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();// 取消订阅
        }
        Logger.e("tubage:tubage:PlayTimerMonitor pauseMonitor ");
    }

    // 恢复监控
    public void resume() {
        // 继续计时
        Logger.e("tubage:PlayTimerMonitor resumeMonitor " + elapsedSeconds);
        startTimer(1, 1);
    }

    public void start() {
        elapsedSeconds = 0;// 开始时重置计时
        startTimer(0, 1);
        Logger.e("tubage:tubage:PlayTimerMonitor startMonitor ");
    }

    public void stop() {
        pause();
        elapsedSeconds = 0;// 停止时重置计时器
    }
}
