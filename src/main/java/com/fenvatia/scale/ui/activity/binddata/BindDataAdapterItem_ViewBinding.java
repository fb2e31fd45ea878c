/*
 * Fills the three BindDataAdapterItem view fields from the row view by id and nulls them again in
 * unbind. Each id must exist in the row layout with a matching widget type, or construction throws
 * an exception that names the field. Calling unbind a second time throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.binddata;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindDataAdapterItem_ViewBinding implements Unbinder {
  private BindDataAdapterItem target;

  @UiThread
  public BindDataAdapterItem_ViewBinding(BindDataAdapterItem target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.bindaccount_title, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.bindaccount_icon, "field 'iconView'", ImageView.class);
    target.mBindSwitch = Utils.findRequiredViewAsType(source, R.id.bind_switch, "field 'mBindSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDataAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iconView = null;
    // After this the holder's view fields are null, so bind or refreshBoundState would throw if
    // they ran again.
    target.mBindSwitch = null;
  }
}
