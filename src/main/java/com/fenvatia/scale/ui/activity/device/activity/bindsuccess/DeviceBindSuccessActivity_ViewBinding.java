/*
 * Connects DeviceBindSuccessActivity's eight annotated view fields to the views in its layout,
 * using ButterKnife's Unbinder contract. The constructor looks each view up by id under a root
 * view and assigns it straight to the activity's package-visible field. unbind() nulls every field
 * and may be called only once per binding.
 */
package com.fenvatia.scale.ui.activity.device.activity.bindsuccess;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DeviceBindSuccessActivity_ViewBinding implements Unbinder {
  private DeviceBindSuccessActivity target;

  @UiThread
  public DeviceBindSuccessActivity_ViewBinding(DeviceBindSuccessActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBindSuccessActivity_ViewBinding(DeviceBindSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only goes into that error message.
    target.bindLayout = Utils.findRequiredViewAsType(source, R.id.bind_success_bind_layout, "field 'bindLayout'", ConstraintLayout.class);
    target.bindFailTipsTTv = Utils.findRequiredViewAsType(source, R.id.bind_success_fail_tips_tv, "field 'bindFailTipsTTv'", TextView.class);
    target.noBindBtn = Utils.findRequiredViewAsType(source, R.id.bind_success_not_bind_tv, "field 'noBindBtn'", TextView.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.bind_success_bind_tv, "field 'bindBtn'", TextView.class);
    target.renameLayout = Utils.findRequiredViewAsType(source, R.id.bind_success_rename_layout, "field 'renameLayout'", ConstraintLayout.class);
    target.renameJumpBtn = Utils.findRequiredViewAsType(source, R.id.bind_success_rename_jump_tv, "field 'renameJumpBtn'", TextView.class);
    target.renameBtn = Utils.findRequiredViewAsType(source, R.id.bind_success_rename_tv, "field 'renameBtn'", TextView.class);
    target.renameEt = Utils.findRequiredViewAsType(source, R.id.bind_success_rename_et, "field 'renameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBindSuccessActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind hits the check above.
    this.target = null;

    target.bindLayout = null;
    target.bindFailTipsTTv = null;
    target.noBindBtn = null;
    target.bindBtn = null;
    target.renameLayout = null;
    target.renameJumpBtn = null;
    target.renameBtn = null;
    target.renameEt = null;
  }
}
