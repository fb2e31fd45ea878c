package animation2;

import com.airbnb.lottie.LottieLogger;

/**
 * <p>
 * 日志。
 * <p>
 */
public class LottieLog {
  /**
   * One logger shared by all callers; setLogger replaces it for everyone.
   */
  public static LottieLogger logger = new LogcatLogger();

  public static void debug(String message) {
    logger.debug(message);
  }

  public static void debug(String message, Throwable exception) {
    logger.debug(message, exception);
  }

  /**
   * Routed to error, which LogcatLogger writes at debug level, gated by L.DBG.
   */
  public static void error(String message, Throwable exception) {
    logger.error(message, exception);
  }

  public static void warning(String message, Throwable exception) {
    logger.warning(message, exception);
  }

  /**
   * Routed to warning, which LogcatLogger deduplicates.
   */
  public static void warning(String message) {
    logger.warning(message);
  }

  /**
   * 设置一个全局 logger。
   * @see LogcatLogger
   */
  public static void setLogger(LottieLogger logger) {
    LottieLog.logger = logger;
  }
}
