package analytics.sdk;

/**
 * Base of the analytics SDK's trackers. Its only caller, DefaultAnalytics, calls the no-argument
 * constructor and nothing else, so it holds no state and no behaviour.
 */
public class BaseAnalytics {
  public BaseAnalytics() {
  }
}
