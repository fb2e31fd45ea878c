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
    logger.e(message);
  }

  public static void debug(String message, Throwable exception) {
    logger.d(message, exception);
  }

  /**
   * Routed to b, which LogcatLogger writes at debug level, gated by e.a.
   */
  public static void error(String message, Throwable exception) {
    logger.b(message, exception);
  }

  public static void warning(String message, Throwable exception) {
    logger.c(message, exception);
  }

  /**
   * Routed to a, which LogcatLogger deduplicates.
   */
  public static void warning(String message) {
    logger.a(message);
  }

  /**
   * 设置一个全局 logger。
   * @see LogcatLogger
   */
  public static void setLogger(LottieLogger logger) {
    LottieLog.logger = logger;
  }
}
