package app.timer

import android.os.CountDownTimer
import app.logging.FileLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fasting Countdown Manager.
 *
 * A static CountDownTimer-based manager.  Consumers register a [CountDownCallback]
 * to receive tick and finish events.
 */
object FastingCountdownManager {

  private const val TAG = "FastingCountdownManager"

  // ── Timer state ──────────────────────────────────────────────────────────

  private var countDownTimer: CountDownTimer? = null
  private var isRunning = false
  /**
   * Copy-on-write lets a listener add or remove itself during a tick without a
   * concurrent-modification error.
   */
  private val listeners = CopyOnWriteArrayList<CountDownCallback>()

  // ── Public API ───────────────────────────────────────────────────────────

  /**
   * Start a countdown with [totalMillis] duration and [countDownInterval] tick interval.
   * Any previously running countdown is cancelled first.
   *
   * @param totalMillis     total countdown duration in milliseconds
   * @param countDownInterval tick interval in milliseconds
   */
  @Synchronized
  fun startCountdown(totalMillis: Long, countDownInterval: Long) {
    // Cancelling first keeps at most one timer alive, so listeners never get ticks from two
    // countdowns.
    stopCountdown()
    countDownTimer = FastingCountdownTimer(totalMillis, countDownInterval)
    countDownTimer!!.start()
    isRunning = true
  }

  /**
   * Stop the current countdown, if any.
   */
  fun stopCountdown() {
    try {
      countDownTimer?.cancel()
      countDownTimer = null
    } catch (e: Exception) {
      FileLogger.error(TAG, "stopCountdown ${e.message}")
    } finally {
      // Cleared in finally, so isRunning() reads false even when cancel throws.
      isRunning = false
    }
  }

  /** @return true if a countdown is currently active. */
  fun isRunning(): Boolean = isRunning

  /**
   * Register a [CountDownCallback] to receive tick and finish events.
   */
  fun addListener(listener: CountDownCallback?) {
    listener?.let {
      // Null and duplicate listeners are ignored, so each listener gets one call per tick.
      if (!listeners.contains(it)) {
        listeners.add(it)
      }
    }
  }

  /**
   * Unregister a [CountDownCallback].
   */
  fun removeListener(listener: CountDownCallback?) {
    listener?.let { listeners.remove(it) }
  }

  /**
   * Cancel the timer and clear all listeners.
   */
  fun destroy() {
    stopCountdown()
    listeners.clear()
  }

  // ── Internal: notify all listeners ───────────────────────────────────────

  private fun notifyTick(totalMillis: Long, millisUntilFinished: Long) {
    listeners.forEach { it.onTick(totalMillis, millisUntilFinished) }
  }

  private fun notifyFinished() {
    listeners.forEach { it.onFinish() }
  }

  // ── Inner CountDownTimer ─────────────────────────────────────────────────

  /**
   * Inner [CountDownTimer] that dispatches tick/finish events to all
   * registered [CountDownCallback] listeners.
   */
  private class FastingCountdownTimer(
    private val totalMillis: Long,
    countDownInterval: Long,
  ) : CountDownTimer(totalMillis, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
      // totalMillis goes with every tick so listeners can derive elapsed time, e.g. 60000 total
      // and 15000 left means 45000 elapsed.
      notifyTick(totalMillis, millisUntilFinished)
    }

    override fun onFinish() {
      // Cleared before notifying, so a listener calling isRunning() inside onFinish sees false.
      isRunning = false
      notifyFinished()
    }
  }
}
