/*
 * Counts whole seconds on a one-second RxJava interval observed on the Android main thread and
 * reports each new count through onCountChanged. The count lives in elapsedSeconds and survives
 * pause and resume; restart and release set it to zero, and release also drops the listener. Each
 * startTimer disposes the previous subscription, and the new Disposable is stored in onSubscribe
 * so pauseTimer can cancel it.
 */
package player;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import logging.Logger;

public class PlayTimerMonitor {

    public Disposable timerDisposable;
    public int elapsedSeconds;
    public PlayerEventListener playerCallback;

    public PlayTimerMonitor(PlayerEventListener playerCallback) {
        this.playerCallback = playerCallback;
    }

    public void startTimer(long initialDelay, long period) {
        // Disposing first keeps a single interval running, so repeated resume or restart calls do
        // not double the count rate.
        if (timerDisposable != null) timerDisposable.dispose();
        Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(Long value) {
                        // 每 period 秒执行一次的代码处理逻辑
                        elapsedSeconds++;
                        // The listener sees the count after the increment; after restart the first
                        // report is 1, sent at once because the initial delay is 0.
                        notifyListener(elapsedSeconds);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setTimerDisposable(PlayTimerMonitor.this, d);
                        Logger.e("devlog:tPlayTimerMonitor"+" resumeMonitor111"+" onSubscribe"+" onSubscribe");
                    }
                });
    }

    /**
     * The value passed is the seconds count, despite the parameter name.
     */
    public final void notifyListener(int currentMillers) {
        if (playerCallback != null) {
            playerCallback.onCountChanged(currentMillers);
        }
    }


    public void pauseTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Logger.e("devlog:devlog:PlayTimerMonitor"+" pauseMonitor ");
    }


    public void resumeTimer() {
        Logger.e("devlog:PlayTimerMonitor"+" resumeMonitor "+elapsedSeconds);
        // Waits a full second before the next tick, so resuming does not add a second immediately.
        startTimer(1, 1);
    }

    public void restart(){
        elapsedSeconds = 0;
        startTimer(0 ,1);
    }

    public void release() {
        pauseTimer();
        elapsedSeconds = 0;
        playerCallback = null;
    }

    /**
     * Static helpers that act on the instance passed in, not on any shared state.
     */
    public static void setTimerDisposable(PlayTimerMonitor playTimerMonitor, Disposable d) {
        playTimerMonitor.timerDisposable = d;
    }

    public static int getElapsedSeconds(PlayTimerMonitor playTimerMonitor) {
        return playTimerMonitor.elapsedSeconds;
    }

    public static void setElapsedSeconds(PlayTimerMonitor playTimerMonitor, int i) {
        playTimerMonitor.elapsedSeconds = i;
    }

    public static void notifyTick(PlayTimerMonitor playTimerMonitor, int elapsedSeconds) {
        playTimerMonitor.notifyListener(elapsedSeconds);
    }
}
