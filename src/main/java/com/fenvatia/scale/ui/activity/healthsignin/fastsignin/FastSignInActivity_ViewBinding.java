/*
 * Binds the activity's list and button fields to their views and sets them back to null on unbind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class FastSignInActivity_ViewBinding implements Unbinder {
  private FastSignInActivity target;

  @UiThread
  public FastSignInActivity_ViewBinding(FastSignInActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastSignInActivity_ViewBinding(FastSignInActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_fast_sign_in_list, "field 'rvList'", RecyclerView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_fast_sign_in, "field 'btnSignIn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastSignInActivity target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnSignIn = null;
  }
}
