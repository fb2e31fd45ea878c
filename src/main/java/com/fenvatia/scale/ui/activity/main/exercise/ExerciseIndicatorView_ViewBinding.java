/*
 * Looks up the indicator's label and bar views by ID and assigns them to its fields; unbind nulls
 * them and throws if called a second time.
 */
package com.fenvatia.scale.ui.activity.main.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseIndicatorView_ViewBinding implements Unbinder {
  private ExerciseIndicatorView target;

  @UiThread
  public ExerciseIndicatorView_ViewBinding(ExerciseIndicatorView target) {
    // The indicator is both target and source, since the bound views are its own children.
    this(target, target);
  }

  @UiThread
  public ExerciseIndicatorView_ViewBinding(ExerciseIndicatorView target, View source) {
    this.target = target;

    target.tabname = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabname'", TextView.class);
    target.tabindicator = Utils.findRequiredView(source, R.id.tab_index, "field 'tabindicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabname = null;
    target.tabindicator = null;
  }
}
