package app.exercise.player;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * <p>
 * 精确倒计时
 *
 */
public class PreciseCountdown {
    /**
     * State shared with its Ticker. remaining is the millis left at the last delivered tick, and
     * resume() restarts from it after a pause.
     */
    public boolean paused = false;
    public boolean finished = false;
    public long duration = 0;
    public long interval = 0;
    public long remaining = 0;
    public long elapsed = 0;
    public long delay = 0;
    /**
     * Created lazily by getInstance(). The constructor is public, so separate instances can still
     * be made.
     */
    public static PreciseCountdown instance = null;
    public TickTimer timer = null;
    public TickListener listener = null;

    /**
     * This is an inner class, so each TickTimer belongs to one PreciseCountdown; Ticker supplies
     * it through countdown.super(...).
     */
    public abstract class TickTimer {
        /**
         * Elapsed-realtime millis at which the timer will stop.
         */
        public long stopTime;

        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TickTimer(long millisInFuture, long countDownInterval) {

            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        /**
         * Cancel the countdown.
         */
        public final synchronized void cancel() {
            cancelled = true;
            handler.removeMessages(MSG);
        }

        /**
         * Start the countdown.
         */
        public final synchronized TickTimer start() {
            cancelled = false;
            // A zero or negative length finishes at once, on the caller's thread, without posting
            // any message.
            if (millisInFuture <= 0) {
                onFinish();
                return this;
            }
            // The end time is fixed against elapsedRealtime, which keeps counting in deep sleep.
            // Each tick measures from it rather than adding up intervals.
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(MSG));
            return this;
        }

        /**
         * Callback fired on regular interval.
         * @param millisUntilFinished The amount of time until finished.
         */
        abstract public void onTick(long millisUntilFinished);

        /**
         * Callback fired when the time is up.
         */
        abstract public void onFinish();

        public final long millisInFuture;

        /**
         * The interval in millis that the user receives callbacks
         */
        public final long countDownInterval;

        public boolean cancelled = false;

        public static final int MSG = 1;

        // handles counting down
        public Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // The flag is checked under the lock, so a message still queued after cancel()
                // returns without calling back.
                synchronized (TickTimer.this) {
                    if (cancelled) {
                        return;
                    }

                    final long millisLeft = stopTime - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else {
                        final long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long delay = 0;
                        long lastTickDuration = SystemClock.elapsedRealtime()
                                - lastTickStart;
                        // Near the end, the next message is timed for the finish itself: 400 ms
                        // left and a 50 ms onTick give a 350 ms delay.
                        if (millisLeft < countDownInterval) {
                            delay = (millisLeft - lastTickDuration);
                            // special case: user's onTick took longer than
                            // the time left, fire immediately
                            if (delay < 0)
                                delay = 0;
                        } else {
                            // Subtracting onTick's run time keeps ticks on the interval grid. With
                            // interval 1000, a 30 ms onTick gives 970. A 2500 ms onTick gives
                            // -1500, raised to 500, so the missed ticks are skipped.
                            delay = (countDownInterval - lastTickDuration);
                            while (delay < 0)
                                delay += countDownInterval;
                        }

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }

    /**
     * Ticks that fall inside the extra delay never reach this listener.
     */
    static public interface TickListener {
        public void onTick(long millisUntilFinished);
        public void onFinish();
    }

    /* singleton */
    public PreciseCountdown() {

    }

    static public PreciseCountdown getInstance() {

        if (instance == null) {
            synchronized (PreciseCountdown.class) {
                if (instance == null) {
                    instance = new PreciseCountdown();
                }
            }
        }

        return instance;
    }

    static public TickListener getListener(PreciseCountdown timer) {
        return timer.listener;
    }
    static public void setFinished(PreciseCountdown timer, boolean finished) {
        timer.finished = finished;
    }
    static public void setElapsed(PreciseCountdown timer, long elapsed) {
        timer.elapsed = elapsed;
    }
    static public void setRemaining(PreciseCountdown timer, long remaining) {
        timer.remaining = remaining;
    }
    static public long getElapsed(PreciseCountdown timer) {
        return timer.elapsed;
    }
    static public long getInterval(PreciseCountdown timer) {
        return timer.interval;
    }

    /**
     * Set the delay added to the countdown before it ends.
     * default is 0 milliseconds.
     * @param delay the period of preparing time(milliseconds).
     * @return this countdown
     */
    public PreciseCountdown setDelay(int delay) {
        // Applied only by the next start(). Resuming after a pause calls start() again, so the
        // delay is added once more.
        this.delay = delay;
        return this;
    }

    /**
     * Set listener to receive ticking callback.
     * @param listener the listener to be bound
     * @return this countdown
     */
    public PreciseCountdown setListener(TickListener listener) {

        this.listener = listener;
        return this;
    }

    /**
     * Cancel the countdown.
     */
    public void cancel() {

        // With no timer nothing changes, so finished is not set in that case.
        if (timer == null) {
            return;
        }

        finished = true;
        paused = false;
        timer.cancel();
        timer = null;
    }

    /**
     * Prepare the countdown; {@link #resume()} starts it.
     * @param duration total milliseconds of the countdown
     * @param interval interval milliseconds to receive listener callback
     * @return this countdown
     */
    public PreciseCountdown start(long duration, long interval) {

        // Rejected arguments leave the previous timer and flags untouched. A negative interval
        // passes this check.
        if (duration <= 0 || interval == 0) {
            return this;
        }

        paused = false;
        finished = false;
        this.duration = duration;
        this.interval = interval;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The timer runs for duration plus delay, but Ticker measures progress against duration
        // alone. With duration 10000 and delay 3000 it runs 13000 ms, and ticks with more than
        // 10000 ms left are dropped.
        timer = new Ticker(this, duration + delay, interval, duration);
        return this;
    }

    /**
     * @return true if the countdown is finished, otherwise false
     */
    public boolean isFinished() {

        return finished;
    }

    /**
     * Pause the countdown if it's running.
     */
    public void pause() {

        // pause drops the timer, so a later resume() rebuilds one from remaining.
        if (timer == null) {
            return;
        }

        paused = true;
        timer.cancel();
        timer = null;
    }

    /**
     * Resume the countdown if it's not running.
     */
    public void resume() {

        if (paused)  {
            paused = false;
            finished = false;
            // This equals remaining: duration 10000 and remaining 4000 give 4000.
            long left = duration - (duration - remaining);
            start(left, interval);
            // paused is now false, so this call takes the other path and starts the new timer. If
            // remaining was 0, start() made no timer and nothing runs.
            resume();
            return;
        }

        if (timer == null)
            return;

        paused = false;
        finished = false;
        timer.start();
    }

}
