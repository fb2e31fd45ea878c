/*
 * Binds HealthSignInSuccesDialog to its layout with ButterKnife: five views go into the dialog's
 * fields and two views are wired to signInCompleteClick and publishDynamicsClicked, and unbind
 * clears both. The dialog calls unbind from onDestroyView, and a second call throws.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HealthSignInSuccesDialog_ViewBinding implements Unbinder {
  private HealthSignInSuccesDialog target;

  private View viewSignInComplete;

  private View viewPublishDynamics;

  @UiThread
  public HealthSignInSuccesDialog_ViewBinding(HealthSignInSuccesDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, when the id is absent or the view
    // is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_success_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_success_cal, "field 'tvCalories'", AppCompatTextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_success_hold, "field 'tvDays'", AppCompatTextView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_success_grow_up, "field 'tvGrowthValue'", AppCompatTextView.class);
    target.clContentParent = Utils.findRequiredViewAsType(source, R.id.cl_health_sign_in_content_parent, "field 'clContentParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_health_sign_success, "method 'signInCompleteClick'");
    // Kept so unbind can detach its listener; the debouncing listener drops repeat clicks until
    // the main thread has handled the first one.
    viewSignInComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInCompleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_health_sign_in_success_dialog_view, "method 'publishDynamicsClicked'");
    viewPublishDynamics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishDynamicsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSignInSuccesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCalories = null;
    target.tvDays = null;
    target.tvGrowthValue = null;
    target.clContentParent = null;

    // Removing the listeners stops the two views from keeping the dialog reachable through these
    // anonymous classes.
    viewSignInComplete.setOnClickListener(null);
    viewSignInComplete = null;
    viewPublishDynamics.setOnClickListener(null);
    viewPublishDynamics = null;
  }
}
