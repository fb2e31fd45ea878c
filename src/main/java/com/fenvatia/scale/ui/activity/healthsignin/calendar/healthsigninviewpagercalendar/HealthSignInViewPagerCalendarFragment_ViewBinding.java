/*
 * Binds the fragment's pager view: the constructor finds it by id and stores it in the fragment's
 * field, and unbind clears that field again.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigninviewpagercalendar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInViewPager;

public class HealthSignInViewPagerCalendarFragment_ViewBinding implements Unbinder {
  private HealthSignInViewPagerCalendarFragment target;

  @UiThread
  public HealthSignInViewPagerCalendarFragment_ViewBinding(HealthSignInViewPagerCalendarFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a
    // HealthSignInViewPager.
    target.vpCalendar = Utils.findRequiredViewAsType(source, R.id.vp_health_sign_in_view_pager_calendar, "field 'vpCalendar'", HealthSignInViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSignInViewPagerCalendarFragment target = this.target;
    // A second unbind throws; the target is cleared first, so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCalendar = null;
  }
}
