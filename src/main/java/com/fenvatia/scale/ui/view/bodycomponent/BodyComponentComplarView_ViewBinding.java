/*
 * Binds the comparison row's eight child views by id, and clears them again on unbind. Each typed
 * lookup fails with an exception if the id is missing or has the wrong type. A second unbind
 * throws.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public class BodyComponentComplarView_ViewBinding implements Unbinder {
  private BodyComponentComplarView target;

  @UiThread
  public BodyComponentComplarView_ViewBinding(BodyComponentComplarView target) {
    // The row view itself is the source, so lookups search its own inflated children.
    this(target, target);
  }

  @UiThread
  public BodyComponentComplarView_ViewBinding(BodyComponentComplarView target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameTv'", TextView.class);
    target.mStartValueTv = Utils.findRequiredViewAsType(source, R.id.tv_start_value, "field 'mStartValueTv'", TextView.class);
    target.mStartStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_start_status, "field 'mStartStatusTv'", TextView.class);
    target.mStartStatusBg = Utils.findRequiredViewAsType(source, R.id.item_start_status, "field 'mStartStatusBg'", CustomBlockLayout.class);
    target.mEndValueTv = Utils.findRequiredViewAsType(source, R.id.tv_end_value, "field 'mEndValueTv'", TextView.class);
    target.mEndStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_end_status, "field 'mEndStatusTv'", TextView.class);
    target.mEndStatusBg = Utils.findRequiredViewAsType(source, R.id.item_end_status, "field 'mEndStatusBg'", CustomBlockLayout.class);
    // The divider is looked up as a plain View, so only its presence is checked, not its type.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyComponentComplarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of clearing the fields
    // again.
    this.target = null;

    target.mNameTv = null;
    target.mStartValueTv = null;
    target.mStartStatusTv = null;
    target.mStartStatusBg = null;
    target.mEndValueTv = null;
    target.mEndStatusTv = null;
    target.mEndStatusBg = null;
    target.mBottomLine = null;
  }
}
