/*
 * Binds three views of the target-setting activity into its fields by id and releases them in
 * unbind(), with no click handling attached. A second unbind() call throws IllegalStateException.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

public class NewTargetSetActivity_ViewBinding implements Unbinder {
  private NewTargetSetActivity targetActivity;

  @UiThread
  public NewTargetSetActivity_ViewBinding(NewTargetSetActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the activity's
    // content view is set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTargetSetActivity_ViewBinding(NewTargetSetActivity target, View source) {
    this.targetActivity = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not the expected class.
    target.mNoVelroNoLayout = Utils.findRequiredViewAsType(source, R.id.target_no_weight, "field 'mNoVelroNoLayout'", LinearLayout.class);
    target.mTargetSetLayout = Utils.findRequiredViewAsType(source, R.id.user_target_fragment, "field 'mTargetSetLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.target_title, "field 'titleView'", CustomTitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewTargetSetActivity target = this.targetActivity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a repeated unbind() fail at the check above.
    this.targetActivity = null;

    target.mNoVelroNoLayout = null;
    target.mTargetSetLayout = null;
    target.titleView = null;
  }
}
