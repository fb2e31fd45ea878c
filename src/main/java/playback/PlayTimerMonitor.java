/*
 * Counts seconds on an Rx interval and reports the running total to a listener on the main thread.
 * Every tick adds one to elapsed and passes it to onTrack. pauseTimer disposes the subscription
 * but keeps the count, resumeTimer restarts ticking after one second from that count, and
 * resetTimer zeroes it and ticks at once. stopTimer also drops the listener.
 */
package playback;

import observer.HttpObserver;
import io.reactivex.Observable;
import schedulers.RxSchedulers;
import logging.Logger;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 计时模式计时器
 */
public class PlayTimerMonitor {



    // 计时相关
    public Disposable timerDisposable;
    /**
     * Survives pauseTimer, so a resume continues from it; zeroed by resetTimer and stopTimer.
     */
    public int elapsed;

    public PlayerCallback2 listener;


    public PlayTimerMonitor(PlayerCallback2 listener){
        this.listener=listener;
    }


    /**
     * 开始计时
     */
    public void startTimer(long initialDelay,long period) {
        // Ending the previous subscription first keeps a single interval alive; without it
        // repeated resumes would each add another tick per second.
        if (timerDisposable != null) timerDisposable.dispose();
        Observable.interval(initialDelay, period, TimeUnit.SECONDS).subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that pauseTimer() and the next startTimer() can dispose it.
                        setTimerDisposable(PlayTimerMonitor.this,d);
                        Logger.e("trace:tPlayTimerMonitor resumeMonitor111 onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example after resetTimer: the first tick arrives with no delay and
                        // reports 1, and the next, a second later, reports 2.
                        setElapsed(PlayTimerMonitor.this,getElapsed(PlayTimerMonitor.this) + 1);
                        dispatchProgress(PlayTimerMonitor.this,getElapsed(PlayTimerMonitor.this));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void setElapsed(PlayTimerMonitor playTimerMonitor, int elapsed) {
        playTimerMonitor.elapsed=elapsed;
    }

    public static void dispatchProgress(PlayTimerMonitor playTimerMonitor, int elapsed) {
        playTimerMonitor.notifyProgress(elapsed);
    }

    public static int getElapsed(PlayTimerMonitor playTimerMonitor) {
        return playTimerMonitor.elapsed;
    }

    public static void setTimerDisposable(PlayTimerMonitor playTimerMonitor, Disposable disposable) {
        playTimerMonitor.timerDisposable=disposable;
    }


    /**
     * After stopTimer the listener is null, so later ticks are still counted but reported to no
     * one.
     */
    public final void notifyProgress(int elapsed) {
        if (listener != null) {
            listener.onTrack(elapsed);
        }
    }

    /**
     * 暂停计时
     */
    public void pauseTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Logger.e("trace:trace:PlayTimerMonitor pauseMonitor ");


    }

    /**
     * 恢复计时
     */
    public void resumeTimer(){
        Logger.e("trace:PlayTimerMonitor resumeMonitor " + elapsed);
        // The one-second initial delay keeps the resumed count from going up by one immediately on
        // resume.
        startTimer(1,1);
    }

    /**
     * 重置计时
     */
    public void resetTimer(){
        this.elapsed=0;
        startTimer(0,1);
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        pauseTimer();
        elapsed = 0;
        listener = null;
    }

}
