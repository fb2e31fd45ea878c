/*
 * Wires two views of the HwPremissionActivityNewV1 layout to its onStepClick and onWeightClick
 * handlers, and undoes that wiring in unbind. The binding keeps both views in fields so that
 * unbind can detach their listeners.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class HwPremissionActivityNewV1_ViewBinding implements Unbinder {
  private HwPremissionActivityNewV1 target;

  private View stepView;

  private View weightView;

  @UiThread
  public HwPremissionActivityNewV1_ViewBinding(HwPremissionActivityNewV1 target) {
    // The window's decor view is the search root, so both ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwPremissionActivityNewV1_ViewBinding(final HwPremissionActivityNewV1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297613, "method 'onStepClick'");
    stepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStepClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297614, "method 'onWeightClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one has already cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a path to it.
    stepView.setOnClickListener(null);
    stepView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
