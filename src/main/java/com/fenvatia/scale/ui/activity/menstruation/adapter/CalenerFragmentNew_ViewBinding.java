/*
 * Binds the fragment's calendar view: the constructor looks up R.id.calendarview in the source
 * view and stores it in the target's field, and unbind clears both the target and that field.
 */
package com.fenvatia.scale.ui.activity.menstruation.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;

public class CalenerFragmentNew_ViewBinding implements Unbinder {
  private CalenerFragmentNew target;

  @UiThread
  public CalenerFragmentNew_ViewBinding(CalenerFragmentNew target, View source) {
    this.target = target;

    target.calendarview = Utils.f(source, R.id.calendarview, "field 'calendarview'", MenstruationCalendarViewNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenerFragmentNew target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarview = null;
  }
}
