/*
 * Connects the calendar dialog's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that on unbind. Each view is looked up by id and cast to its field type; a
 * missing view makes the lookup throw. Click handlers use ButterKnife's DebouncingOnClickListener,
 * which drops repeated taps that arrive together. Views with listeners are also kept in fields so
 * unbind can detach them later.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInCalendarFrameLayout;

public class HealthSignInCalendarDialog_ViewBinding implements Unbinder {
  private HealthSignInCalendarDialog target;

  /**
   * Kept only so unbind can detach the listener from this view; the same goes for the four view
   * fields below.
   */
  private View view2131296632;

  private View view2131297496;

  private View view2131297499;

  private View view2131297501;

  private View view2131297931;

  @UiThread
  public HealthSignInCalendarDialog_ViewBinding(final HealthSignInCalendarDialog target,
      View source) {
    this.target = target;

    View view;
    // cvCalendar and tvTitle only need a field binding, so they have no click listener and no held
    // view reference.
    target.cvCalendar = Utils.findRequiredViewAsType(source, R.id.hf_health_sign_in_custom_calendar, "field 'cvCalendar'", HealthSignInCalendarFrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_custom_calendar_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_health_sign_in_pre_month, "field 'imgBtnPreMonth' and method 'onPreMonthClick'");
    target.imgBtnPreMonth = Utils.castView(view, R.id.imgBtn_health_sign_in_pre_month, "field 'imgBtnPreMonth'", AppCompatImageButton.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_health_sign_in_next_month, "field 'imgBtnNextMonth' and method 'onNextMonthClick'");
    target.imgBtnNextMonth = Utils.castView(view, R.id.imgBtn_health_sign_in_next_month, "field 'imgBtnNextMonth'", AppCompatImageButton.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextMonthClick();
      }
    });
    // Routes to an empty handler; the listener exists so that taps on the calendar panel are
    // consumed before reaching the dismissing parent.
    view = Utils.findRequiredView(source, R.id.cl_health_sign_in_custom_calendar_parent, "field 'clCalendarParent' and method 'onCalendarParentClick'");
    target.clCalendarParent = Utils.castView(view, R.id.cl_health_sign_in_custom_calendar_parent, "field 'clCalendarParent'", ConstraintLayout.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarParentClick();
      }
    });
    // The outer layout and the up button both call onArrowUpClick, so a tap on the backdrop or on
    // the button dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.ll_health_sign_in_custom_calendar_dialog_parent, "field 'llDialogParent' and method 'onArrowUpClick'");
    target.llDialogParent = Utils.castView(view, R.id.ll_health_sign_in_custom_calendar_dialog_parent, "field 'llDialogParent'", LinearLayout.class);
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_health_sign_in_custom_calendar_up, "method 'onArrowUpClick'");
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowUpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSignInCalendarDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled so the dialog keeps no views after its view is destroyed; listeners
    // are then removed so the views no longer reference the dialog.
    target.cvCalendar = null;
    target.tvTitle = null;
    target.imgBtnPreMonth = null;
    target.imgBtnNextMonth = null;
    target.clCalendarParent = null;
    target.llDialogParent = null;

    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
  }
}
