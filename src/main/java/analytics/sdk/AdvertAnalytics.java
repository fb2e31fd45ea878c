/*
 * Presenter subclass that only hands the given bind-phone view to BindPhonePresenter and adds no
 * behaviour of its own.
 */
package analytics.sdk;

import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneContract;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhonePresenter;

public final class AdvertAnalytics extends BindPhonePresenter {
  public AdvertAnalytics(BindPhoneContract.ViewApi view) {
    super(view);
  }
}
