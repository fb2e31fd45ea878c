/*
 * Binds BindAccountAdapterItem in ButterKnife's generated form. The constructor finds the title,
 * icon and switch by id in source and fails if any is missing or has the wrong type. unbind()
 * clears the three fields.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindAccountAdapterItem_ViewBinding implements Unbinder {
  private BindAccountAdapterItem target;

  @UiThread
  public BindAccountAdapterItem_ViewBinding(BindAccountAdapterItem target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.bindaccount_title, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.bindaccount_icon, "field 'iconView'", ImageView.class);
    target.mBindSwitch = Utils.findRequiredViewAsType(source,R.id.bind_switch ,"field 'mBindSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountAdapterItem target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iconView = null;
    target.mBindSwitch = null;
  }
}
