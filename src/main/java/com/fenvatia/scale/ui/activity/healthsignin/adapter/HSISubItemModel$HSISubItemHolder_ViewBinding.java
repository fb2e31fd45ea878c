/*
 * Connects an HSISubItemHolder to the views of one sub-item row. The constructor finds the parent
 * frame and the value text by id and stores them in the holder, and unbind clears them.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HSISubItemModel$HSISubItemHolder_ViewBinding implements Unbinder {
  private HSISubItemModel.HSISubItemHolder target;

  @UiThread
  public HSISubItemModel$HSISubItemHolder_ViewBinding(HSISubItemModel.HSISubItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the layout must contain both views.
    target.flParent = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_list_item_sub_item_parent, "field 'flParent'", FrameLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_list_item_sub_item_value, "field 'tvValue'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSISubItemModel.HSISubItemHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flParent = null;
    target.tvValue = null;
  }
}
