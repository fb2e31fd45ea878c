/*
 * Binds a PreciseCountdown to its timer callbacks: ticks past the lead-in delay reach the
 * countdown's listener and record the remaining time, and finish marks the countdown finished.
 */
package app.exercise.player;

public class Ticker extends PreciseCountdown.TickTimer {
    private final PreciseCountdown countdown;
    private final long initialMillis;

    public Ticker(PreciseCountdown countdown, long millisInFuture, long countDownInterval,
                  long initialMillis) {
        // TickTimer is an inner class of PreciseCountdown, so its constructor needs the enclosing
        // countdown as qualifier.
        countdown.super(millisInFuture, countDownInterval);
        this.countdown = countdown;
        this.initialMillis = initialMillis;
    }

    @Override
    public void onFinish() {
        if (PreciseCountdown.getListener(countdown) == null) {
            PreciseCountdown.setFinished(countdown, true);
            return;
        }

        // With a listener bound, finished is set only after the listener returns.
        PreciseCountdown.getListener(countdown).onFinish();
        PreciseCountdown.setFinished(countdown, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (PreciseCountdown.getListener(countdown) == null) {
            return;
        }

        // ticks during the extra delay are skipped
        long uptime = initialMillis - millisUntilFinished;
        // With duration 10000 and delay 3000 the timer runs 13000 ms; at 12000 left, uptime is
        // -2000 and the tick is dropped.
        if (uptime < 0) {
            return;
        }

        PreciseCountdown.setElapsed(countdown, PreciseCountdown.getElapsed(countdown) + PreciseCountdown.getInterval(countdown));
        if (PreciseCountdown.getElapsed(countdown) >= PreciseCountdown.getInterval(countdown)) {
            PreciseCountdown.setElapsed(countdown, 0);
            PreciseCountdown.getListener(countdown).onTick(millisUntilFinished);
        }

        // Remaining is stored only when a listener is bound, and PreciseCountdown.resume restarts
        // from it.
        PreciseCountdown.setRemaining(countdown, millisUntilFinished);
    }
}
