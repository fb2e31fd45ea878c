/*
 * Binds the exercise diet list fragment's views to its fields and wires click handling for the ad
 * banner and its close button, then undoes all of it on unbind. The constructor looks up each
 * required view in the source hierarchy and forwards debounced clicks to the fragment's handler
 * methods. It keeps the two clickable views in fields so unbind can detach their listeners. unbind
 * must follow the constructor and may run only once, since a second call throws.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether the bindings are still
   * live.
   */
  private ExerciseDietListFragment target;

  /**
   * Kept only so unbind can remove the listener set on the ad layout.
   */
  private View adLayoutView;

  private View adCloseView;

  @UiThread
  public ExerciseDietListFragment_ViewBinding(final ExerciseDietListFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_diet_list, "field 'rvList'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_exercise_diet_list, "field 'pbProgress'", ProgressBar.class);
    // One view serves both the field and the click listener, so it is found once untyped and cast
    // afterwards; the description string appears in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.exercise_diet_ad_layout, "field 'slimmingAdLayout' and method 'onSlimmingAdLayouClick'");
    target.slimmingAdLayout = Utils.castView(view, R.id.exercise_diet_ad_layout, "field 'slimmingAdLayout'", RelativeLayout.class);
    adLayoutView = view;
    // Debouncing drops a second tap that arrives before the first one's handling re-enables
    // clicks, so a quick double tap calls onSlimmingAdLayouClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSlimmingAdLayouClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_diet_ad_close, "field 'slimmingAdClose' and method 'onSlimmingAdCloseClick'");
    target.slimmingAdClose = Utils.castView(view, R.id.exercise_diet_ad_close, "field 'slimmingAdClose'", AppCompatImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSlimmingAdCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietListFragment target = this.target;
    // Because this.target is cleared before the fields, a repeated call fails at this check
    // instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.pbProgress = null;
    target.slimmingAdLayout = null;
    target.slimmingAdClose = null;

    // The anonymous listeners hold the fragment, so they are removed before the references are
    // dropped; otherwise the views would keep the fragment reachable.
    adLayoutView.setOnClickListener(null);
    adLayoutView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
