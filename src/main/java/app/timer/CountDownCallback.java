/*
 * Countdown listener that receives the remaining milliseconds and the tick length on each tick,
 * and a call at completion.
 */
package app.timer;

public interface CountDownCallback {
    void onTick(long millisUntilFinished, long oneTickTime);

    void onFinish();
}
