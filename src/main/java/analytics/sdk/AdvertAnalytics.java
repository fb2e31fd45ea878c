package analytics.sdk;

/**
 * Adds nothing to BindPhonePresenter; construction only runs the parent constructor.
 */
public final class AdvertAnalytics extends BindPhonePresenter {
  public AdvertAnalytics() {
    super();
  }
}
