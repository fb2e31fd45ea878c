/*
 * Connects an AddHealthSignInDietHolder to the views of one diet cell. The constructor finds the
 * parent layout, the icon and the name text by id and stores them in the holder, and unbind sets
 * all three back to null.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class AddHealthSignInDietModel$AddHealthSignInDietHolder_ViewBinding implements Unbinder {
  private AddHealthSignInDietModel.AddHealthSignInDietHolder target;

  @UiThread
  public AddHealthSignInDietModel$AddHealthSignInDietHolder_ViewBinding(AddHealthSignInDietModel.AddHealthSignInDietHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has a different type, so
    // the cell layout must contain all three.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_add_health_sign_in_diet_parent, "field 'clParent'", ConstraintLayout.class);
    target.sdIcon = Utils.findRequiredViewAsType(source, R.id.sd_add_health_sign_in_diet_icon, "field 'sdIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_add_health_sign_in_diet_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHealthSignInDietModel.AddHealthSignInDietHolder target = this.target;
    // A repeated unbind is rejected because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.sdIcon = null;
    target.tvName = null;
  }
}
