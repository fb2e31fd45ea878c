/*
 * Listener for a countdown's remaining-time ticks and for its end.
 */
package core.di;

public interface CountdownCallback {
  void onTick(long remainingTime);

  void onFinish();
}
