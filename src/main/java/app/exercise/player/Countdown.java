package app.exercise.player;

import android.os.CountDownTimer;

/**
 * <p>
 * CountDownTimer
 *
 */
public class Countdown {
    /**
     * Same pattern as PreciseCountdown, but backed by android.os.CountDownTimer, with no start
     * delay and an extra running flag.
     */
    public boolean paused = false;
    public boolean finished = false;
    /**
     * running is set only by resume() and cleared only by cancel(). pause() and finishing leave it
     * true.
     */
    public boolean running = false;
    public long duration = 0;
    public long interval = 0;
    public long remaining = 0;
    /**
     * Created lazily by getInstance(). The public constructor still allows other instances.
     */
    public static Countdown instance = null;
    public CountDownTimer timer = null;
    public CountdownListener listener = null;

    static public interface CountdownListener {
        void onTick2(long millisUntilFinished);
        void onFinish();
    }

    /* singleton */
    public Countdown() {
    }

    static public Countdown getInstance() {

        if (instance == null) {
            synchronized (Countdown.class) {
                if (instance == null) {
                    instance = new Countdown();
                }
            }
        }

        return instance;
    }

    static public CountdownListener getListener(Countdown timer) {
        return timer.listener;
    }
    static public void setFinished(Countdown timer, boolean finished) {
        timer.finished = finished;
    }
    static public void setRemaining(Countdown timer, long remaining) {
        timer.remaining = remaining;
    }

    /**
     * Set listener to receive ticking callback.
     * @param listener the listener to be bound
     * @return this countdown
     */
    public Countdown setListener(CountdownListener listener) {

        this.listener = listener;
        return this;
    }

    /**
     * Cancel the countdown.
     */
    public void cancel() {

        // Flags are set before the null check, so cancel() marks the countdown finished even when
        // no timer exists.
        finished = true;
        paused = false;
        running = false;
        if (timer == null) {
            return;
        }

        timer.cancel();
        timer = null;
    }

    /**
     * Prepare the countdown; {@link #resume()} starts it.
     * @param duration total milliseconds of the countdown
     * @param interval interval milliseconds to receive listener callback
     * @return this countdown
     */
    public Countdown start(long duration, long interval) {

        // Only zero is rejected. A negative duration creates a timer whose start() finishes at
        // once.
        if (duration == 0 || interval == 0) {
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

        // CountDownTimer binds its handler to the looper of the constructing thread, so these
        // callbacks run there.
        timer = new CountDownTimer(duration, interval) {
            @Override
            public void onFinish() {

                if (getListener(Countdown.this) == null) {
                    setFinished(Countdown.this, true);
                    return;
                }

                getListener(Countdown.this).onFinish();
                setFinished(Countdown.this, true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (getListener(Countdown.this) == null) {
                    return;
                }

                // remaining is recorded after the listener call, so resuming after a pause
                // restarts from the last tick delivered.
                getListener(Countdown.this).onTick2(millisUntilFinished);
                setRemaining(Countdown.this, millisUntilFinished);
            }
        };

        return this;
    }

    /**
     * @return true if the countdown is finished, otherwise false
     */
    public boolean isFinished() {

        return finished;
    }

    /**
     * @return true if the countdown is running, otherwise false
     */
    public boolean isRunning() {

        return running;
    }

    /**
     * Pause the countdown if it's running.
     */
    public void pause() {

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

        if (paused) {
            paused = false;
            finished = false;
            // This equals remaining: duration 10000 and remaining 4000 give 4000.
            long left = duration - (duration - remaining);
            start(left, interval);
            // paused is now false, so this call starts the new timer. If remaining was 0, start()
            // made no timer and nothing runs.
            resume();
            return;
        }

        if (timer == null)
            return;

        paused = false;
        finished = false;
        running = true;
        timer.start();
    }

}
