/*
 * ButterKnife binding for BindAdapterItem, found by ButterKnife.bind through the _ViewBinding
 * class name. The constructor assigns the four row views to the holder's public fields, and
 * unbind() clears them and can run only once.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindAdapterItem_ViewBinding<T extends BindAdapterItem> implements Unbinder {
  protected T target;

  @UiThread
  public BindAdapterItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.bindaccount_title, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.bindaccount_icon, "field 'iconView'", ImageView.class);
    target.bind_Btn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bind_Btn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bind_btn_loadingPb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.iconView = null;
    target.bind_Btn = null;
    target.progressBar = null;

    this.target = null;
  }
}
