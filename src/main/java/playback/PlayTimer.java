/*
 * Simulates the clock of one course section in 100 ms steps and turns it into progress callbacks.
 * start resets the section state and launches an RxJava interval after a one-second delay. Each
 * tick adds 100 ms to the section time and to a static total shared by all instances, and
 * notifyProgress then reports completed action counts or whole seconds and raises tips near the
 * end. When the section time reaches its duration, the timer is cancelled, a filter reset event is
 * posted, and completionTask runs 200 ms later. pause and resume dispose and recreate the interval
 * but leave the section time unchanged.
 */
package playback;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;
import app.log2.CourseLogger;
import com.google.android.exoplayer2.Player;
import course.download.CourseFilterModels;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import io.reactivex.schedulers.Schedulers;
import app.date.NumberUtils;

import java.util.concurrent.TimeUnit;

public class PlayTimer {

    public PlayerCallback listener;

    public PlayerCallback2 reporter;
    public PositionListener tipsNotifier;

    //当前时间
    public int currentMillis;
    /**
     * The larger of durationSeconds / actionDuration and actionCount; it is recomputed on each
     * count-mode report.
     */
    public int allCount;

    public float durationSeconds;

    public int videoIndex;

    public boolean isLastItem;

    public int playMode;

    public float actionDuration;

    public int actionCount;

    /**
     * True from start until the first tick, which then reports zero instead of advancing the time;
     * pause also sets it.
     */
    public boolean isPaused;

    /**
     * Cleared by reset or when progress reaches 100; after that, resume does nothing.
     */
    public boolean isRunning;

    /**
     * Static, so it accumulates across every section and instance; start does not reset it, and
     * only setElapsedMillis changes it directly.
     */
    public static long elapsedMillis;

    public PlayTimer(PlayerCallback2 eventListener, PlayerCallback listener,PositionListener tipsNotifier) {
        this.listener = listener;
        this.reporter = eventListener;
        this.tipsNotifier = tipsNotifier;
    }

    public Disposable timerDisposable;

    public void start(float durationSeconds, int videoIndex, boolean isLastItem, int playMode, float actionDuration, int actionCount) {
        cancelTimer();
        isRunning = true;
        // Makes the first tick report position 0 without adding 100 ms.
        isPaused = true;
        currentMillis = 0;
        this.durationSeconds = durationSeconds;
        this.videoIndex = videoIndex;
        this.isLastItem = isLastItem;
        this.playMode = playMode;
        this.actionDuration = actionDuration;
        this.actionCount = actionCount;
        CourseLogger.INSTANCE.info("课程小节开始播放 " + durationSeconds + " 秒，videoIndex: " + videoIndex + " allCount: " + allCount);
        startTimer(1000L, 100L);
    }




    public void pause() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            isPaused = true;
            CourseLogger.INSTANCE.info("课程小节 暂停！pauseMonitor " + isRunning);

        }

    }

    public void resume() {
        if (!isRunning) {
            return;
        }
        CourseLogger.INSTANCE.info("课程小节 继续！resumeMonitor " + currentMillis);
        cancelTimer();
        // With isPaused false, the first tick of the new timer fires at once and advances the time
        // by 100 ms instead of reporting zero.
        isPaused = false;
        startTimer(0L, 100L);
    }

    public void release() {
        cancelTimer();
        // Removing the posted completionTask stops a section that just ended from reporting after
        // release.
        ActivityStack.getInstance().getHandler().removeCallbacks(completionTask);
        this.listener = null;
        this.reporter = null;
        this.tipsNotifier = null;
    }

    public void reset() {
        isRunning = false;
        isPaused = false;
    }

    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            Logger.e("kovar:tt 停止计时器 ");
        }
    }

    public final void notifyProgress(int currentMillers) {
        if (null != reporter) {
            int currentSeconds = currentMillers / 1000;
            // playMode 1 counts actions; any other mode reports by whole seconds.
            if (playMode == 1) {
                //按个数
                int num = (int) ((float) currentMillers / (actionDuration * 1000f)) + 1;
                // Only exact action boundaries pass this check, so count mode reports, and updates
                // buffer and seek, once per action.
                if ((float) currentMillers % (actionDuration * 1000f) != 0f) {
                    Logger.e("kovar:tt 按个数 num:" + num + " currentMillers:" + currentMillers + " actionPerDuratio：" + actionDuration);
                    return;
                }
                Logger.e("kovar:tt 按个数 num:" + num + " currentMillers:" + currentMillers + "index:" + actionDuration);
                int totalCount = (int) (durationSeconds / actionDuration);
                // With a 25 s duration, actionDuration 2.5 and actionCount 8, totalCount and
                // allCount are both 10, and the tip fires at num 7, that is at 15000 ms, passing
                // 3.
                allCount = totalCount >= actionCount ? totalCount : actionCount;
                if (allCount >= num) {
                    reporter.onQuality(currentSeconds, playMode, videoIndex, num,allCount);
                    if (allCount - num == 3) {
                        tipsNotifier.onPositionChanged(allCount - num);
                    }
                }
            }else {
                // Seconds mode reports only on whole seconds, which is every tenth tick.
                if (currentMillers % 1000 != 0) {
                    return;
                }
                Logger.e("kovar:tt 按秒 currentMillers:" + currentMillers + " dutaion:" + durationSeconds);
                reporter.onRange(currentSeconds,playMode, videoIndex, (int) durationSeconds);
                // Tips fire at 7 remaining seconds for sections under 30 s, at 17 and 7 for
                // 30–59 s, and at 32 and 7 for 60 s and over. For example, a 45 s section at
                // second 28 gives 17.
                int remainingSeconds = NumberUtils.roundToInt(durationSeconds) - currentSeconds;
                if (remainingSeconds == 7 && durationSeconds < 30) {
                    tipsNotifier.onStatusChanged(remainingSeconds);
                } else if ((remainingSeconds == 17 || remainingSeconds == 7) && durationSeconds >= 30 && durationSeconds < 60) {
                    tipsNotifier.onStatusChanged(remainingSeconds);
                } else if ((remainingSeconds == 32 || remainingSeconds == 7) && durationSeconds >= 60) {
                    tipsNotifier.onStatusChanged(remainingSeconds);
                }
            }
            // Percentage of whole seconds elapsed: 9 s of a 45 s section gives 20.
            float progress = (float) currentSeconds / ((float) durationSeconds) * 100;
            Logger.e("kovar:tt notifyTimer progress:" + progress + " currentMillers:" + currentMillers + "index:" + videoIndex);
            // Reaching 100 marks the section as no longer running, so a later resume is ignored.
            if (progress >= 100) {
                isRunning = false;
            }
            reporter.onBufferUpdate(videoIndex, currentSeconds, (long) durationSeconds, progress);
            // Passes the shared total in whole seconds, not the position within the section.
            reporter.onSeek(elapsedMillis / 1000);
        }
    }

    public static long getElapsedMillis() {
        return elapsedMillis;
    }

    public static void setElapsedMillis(long elapsedMillis) {
        PlayTimer.elapsedMillis = elapsedMillis;
    }

    /**
     * Posted 200 ms after the section time reaches its duration. The last item ends the course
     * through reporter.onStop; any other item sends STATE_ENDED with a null URL to listener.
     */
    public final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (isLastItem) {
                if (null != reporter) {
                    reporter.onStop();
                }
                CourseLogger.INSTANCE.info("课程播放结束 ^ 0 - 0 ^\r\n" + "\n");
            } else {
                if (null != listener) {
                    listener.onStateChanged(true, Player.STATE_ENDED, null);
                }
                CourseLogger.INSTANCE.info("课程小节播放结束 " + "\n ");
            }
        }
    };

    /**
     * 启动一个间隔定时器，开始时有delay毫秒延迟，然后每隔interval毫秒运行一次。
     *
     * @param delay    开始延迟
     * @param interval 间隔时间
     */
    public void startTimer(long delay, long interval) {
        Observable.interval(delay, interval, TimeUnit.MILLISECONDS).flatMap(new Function<Long, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Long aLong) {
                // Tick n becomes n*100, but only the first tick's value 0 is checked; the section
                // time advances by a fixed 100 per tick.
                return Observable.just(aLong * 100L);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
                CourseLogger.INSTANCE.info(
                        "课程小节 onSubscribe " + timerDisposable
                );
            }

            @Override
            public void onNext(Long aLong) {
                Logger.e("kovar:tt newInterval " + aLong + "timerDisposable = " + timerDisposable + " isPause = " + isPaused + "  isRunning = " + isRunning);
                if (aLong == 0L && isPaused) {
                    notifyProgress(0);
                    isPaused = false;
                    return;
                }
                currentMillis += 100;
                elapsedMillis += 100L;
                //每次进行更新
                notifyProgress(currentMillis);
                // Compares against the duration in ms truncated to int, so a 12.5 s section ends
                // at 12500 ms.
                if (currentMillis >= (int) (durationSeconds * 1000)) {
                    CourseLogger.INSTANCE.info(
                            "课程小节 单次播放结束 " + currentMillis + " duration：" + durationSeconds);

                    cancelTimer();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterResetTrigger(false));
                    // Removing before posting leaves at most one completionTask pending.
                    ActivityStack.getInstance().getHandler().removeCallbacks(completionTask);
                    ActivityStack.getInstance().getHandler().postDelayed(completionTask, 200);
                }
            }
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

}
