/*
 * Butter Knife binding that finds the title view, calorie input and message text by id and assigns
 * them to the activity's fields. unbind clears them again.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Provides unbinding capabilities for <T>.
 */
public class HealthCalorieChangeActivity_ViewBinding implements Unbinder {
  private HealthCalorieChangeActivity target;

  @UiThread
  public HealthCalorieChangeActivity_ViewBinding(HealthCalorieChangeActivity target) {
    // With no root given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthCalorieChangeActivity_ViewBinding(HealthCalorieChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'customTitleView'", CustomTitleView.class);
    target.mInputEd = Utils.findRequiredViewAsType(source, R.id.input_value, "field 'mInputEd'", EditText.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCalorieChangeActivity target = this.target;
    // Bindings can be cleared only once; calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.mInputEd = null;
    target.mMessageTv = null;
  }
}
