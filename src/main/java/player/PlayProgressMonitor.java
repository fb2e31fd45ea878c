/*
 * Drives playback progress from a 100 ms RxJava tick observed on the Android main thread. Each
 * tick adds 100 ms to the run's progress and to a static elapsed total, then dispatchProgress
 * turns that into per-action or per-second callbacks plus overall progress. When progress reaches
 * the duration, the timer is disposed, a FilterResetTrigger is posted on EventBus, and 200 ms
 * later timerRunnable reports STATE_ENDED and, for looping runs, onFinish. start must run before
 * resume does anything, and release detaches both listeners.
 */
package player;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.google.android.exoplayer2.Player;
import course.download.CourseFilterModels;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;
import logging.Logger;
import playback.PlayerCallback;

public class PlayProgressMonitor  {

    public Disposable timerDisposable;

    /**
     * Milliseconds counted in the current run; start resets it to 0 and each tick after the first
     * adds 100.
     */
    public int progressMillis;
    public float durationSeconds;
    public int videoIndex;
    public boolean isLooping;
    public int actionMode;
    public float actionIntervalSeconds;


    /**
     * Set by start and cleared once progress reaches 100 or by reset; resume restarts the timer
     * only while it is set.
     */
    public boolean isMonitoring;
    /**
     * Set by start and by a successful pauseTimer. While it is set, the first tick of a new
     * subscription reports 0 instead of advancing.
     */
    public boolean isPaused;
    public int totalCount;
    public int minCount;
    /**
     * Static, so it is shared by every instance and not reset by start; it keeps counting across
     * runs and is reported in whole seconds through onElapsed.
     */
    public static long  elapsedMillis;
    public PlayerCallback playbackListener;
    public PlayerEventListener playerCallback;



    public PlayProgressMonitor(PlayerEventListener playerCallback,PlayerCallback callback) {
        this.playbackListener = callback;
        this.playerCallback = playerCallback;
    }
    /**
     * Posted 200 ms after a run reaches its duration. Both listener fields are read when it runs,
     * not when it is posted.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if(playbackListener!=null){
                playbackListener.onStateChanged(true,Player.STATE_ENDED,null);
            }
            if(isLooping){
                if(playerCallback!=null) playerCallback.onFinish();
            }
        }
    };

    public void startTimer(long initialDelay, long period) {
        // The interval emits 0, 1, 2…; the flatMap multiplies by 100, so the value is 0 only on
        // the first tick of each subscription.
        Observable.interval(initialDelay,period, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply( Long aLong) {
                        return Observable.just(100 * aLong);

                    }
                })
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
                        Logger.e("devlog:tt newInterval "+value);
                        if(value==0&&isPaused){
                            notifyProgress(0);
                            isPaused = false;
                        }else{
                            progressMillis += 100;
                            elapsedMillis += 100;
                            notifyProgress(progressMillis);
                            // Example: a duration of 10 s gives a limit of 10000, reached after
                            // 100 advancing ticks.
                            if(progressMillis>=(int)(durationSeconds * 1000)){
                                Logger.e("devlog:tt 继续！单次播放结束 "+progressMillis+" duration："+durationSeconds);
                                pauseTimer();
                                // Posts FilterResetTrigger(false) on the default EventBus as the
                                // run ends.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterResetTrigger(false));
                                // Removing before posting leaves at most one pending end callback.
                                ActivityStack.getInstance().getHandler().removeCallbacks(timerRunnable);
                                ActivityStack.getInstance().getHandler().postDelayed(timerRunnable,200);

                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so pauseTimer can cancel this subscription.
                        timerDisposable = d;
                        Logger.e("devlog:tPlayTimerMonitor"+" resumeMonitor111"+" onSubscribe"+" onSubscribe");
                    }
                });
    }

    /**
     * Ticks that do not land on a boundary return early and skip onProgress and onElapsed as well.
     */
    public final void dispatchProgress(int currentMillers) {
        if (playerCallback == null) return;
        int currentSeconds = currentMillers / 1000;
        // 1：按个数，其他：按秒
        if(actionMode == 1) {
            // Example: with an interval of 2.5 s, a duration of 10 s and minCount 3, at 5000 ms
            // num = 5000/2500 + 1 = 3. The remainder is 0, so the tick proceeds and totalCount =
            // max((int)(10/2.5), 3) = 4. Because 4 >= 3, onActionProgress(5, 1, videoIndex, 3, 4)
            // fires. At 4900 ms the remainder is non-zero and the tick returns.
            int num = (int) (currentMillers/(actionIntervalSeconds * 1000) ) + 1;
            if(currentMillers%(actionIntervalSeconds * 1000) != 0){
                Logger.e("devlog:tt 按个数 num:"+num+" currentMillers:"+currentMillers+" actionPerDuratio："+(actionIntervalSeconds));
                return;
            }
            Logger.e("devlog:tt 按个数 num:"+num+" currentMillers:"+currentMillers+"index:"+(actionIntervalSeconds));
            int allCount =  (int)(durationSeconds / (actionIntervalSeconds));
            totalCount = allCount > minCount ? allCount : minCount;

            if(totalCount >= num){
                playerCallback.onActionProgress(currentSeconds,actionMode,videoIndex,num,totalCount);
            }
        }else{
            // Per-second mode reports only on whole seconds, i.e. once every tenth tick.
            if(currentMillers%1000 != 0){
                return;
            }
            Logger.e("devlog:tt 按秒 currentMillers:"+currentMillers+" dutaion:"+durationSeconds);

            playerCallback.onSecondProgress(currentSeconds,actionMode,videoIndex,(int)durationSeconds);
        }
        // Uses whole seconds: 5 s of 10 s gives 50. At 100 the run stops being monitored, so
        // resume will not restart it.
        float progress = ((float) (currentSeconds) / (float) durationSeconds) * 100;
        Logger.e("devlog:tt notifyTimer progress:"+progress+" currentMillers:"+currentMillers+"index:"+videoIndex);

        if (progress >= 100) {
            isMonitoring = false;
        }

        playerCallback.onProgress(videoIndex,currentSeconds,(long)durationSeconds,progress);
        playerCallback.onElapsed(elapsedMillis/1000);

    }

    public void pauseTimer() {
        // isPaused is set only when a live subscription was actually disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            isPaused = true;
            Logger.e("devlog:tt 暂停！pauseMonitor "+isMonitoring);
        }
    }

    public void release() {
        pauseTimer();
        // Drops a pending end callback so it cannot fire after release.
        ActivityStack.getInstance().getHandler().removeCallbacks(timerRunnable);
        playbackListener = null;
        playerCallback = null;
    }

    /**
     * Clears the flags only; a running subscription is not disposed here.
     */
    public void reset() {
        isMonitoring = false;
        isPaused = false;
    }

    public void resume() {
        if(isMonitoring){
            Logger.e("devlog:tt 继续！resumeMonitor "+progressMillis);
              startTimer( 0,100);
              isPaused = false;

        }
    }

    /**
     * index is stored as the per-action interval in seconds. The first tick comes after 1 s and,
     * because isPaused is set, reports 0 without advancing, so counting starts 1.1 s after start.
     */
    public void start(float duration ,int videoIndex,boolean isLooping,int actionMode,float index,int minCount) {
        pauseTimer();
        isMonitoring = true;
        isPaused = true;
        progressMillis = 0;
        durationSeconds = duration;
        this.videoIndex = videoIndex;
        this.isLooping = isLooping;
        this.actionMode = actionMode;
        this.actionIntervalSeconds = index;
        this.minCount = minCount;
        Logger.e("devlog:tt 开始监听！播放"+duration+"秒 ，startMonitor videoIndex:"+videoIndex+" allCount:"+totalCount);
        startTimer(1000,100);

    }

    private void notifyProgress(int millis) {
        dispatchProgress(millis);
    }

    public void pause() {
        pauseTimer();
    }

    /**
     * Writes the static total that every instance shares.
     */
    public static void setElapsedMillis(long millis) {
        elapsedMillis  = millis;
    }

    public static long getElapsedMillis() {
        return elapsedMillis;
    }


}
