package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class AddHealthSignInActivity_ViewBinding implements Unbinder {
  private AddHealthSignInActivity target;

  @UiThread
  public AddHealthSignInActivity_ViewBinding(AddHealthSignInActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so
    // setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHealthSignInActivity_ViewBinding(AddHealthSignInActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_add_health_sign_in_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHealthSignInActivity target = this.target;
    // unbind may run only once; afterwards rvList is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
