/*
 * Concrete BaseAnalytics subclass that only calls the parent's no-argument constructor.
 */
package analytics.sdk;

public final class DefaultAnalytics extends BaseAnalytics {
  public DefaultAnalytics() {
    super();
  }
}
