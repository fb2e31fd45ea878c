/*
 * Binds the nine required views of HealthPackageDetailDialog's layout into its fields by id. No
 * click listeners are attached here, because the dialog sets its own in init. unbind clears every
 * field and may run only once.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HealthPackageDetailDialog_ViewBinding implements Unbinder {
  private HealthPackageDetailDialog target;

  @UiThread
  public HealthPackageDetailDialog_ViewBinding(HealthPackageDetailDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is of another type, so
    // the layout must contain all nine ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mPackageNameTv'", TextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mSaveTv'", TextView.class);
    target.mTotalCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_components_totle, "field 'mTotalCalorieTv'", TextView.class);
    target.mTotalProteinTv = Utils.findRequiredViewAsType(source, R.id.tv_components_protein, "field 'mTotalProteinTv'", TextView.class);
    target.mTotalFatTv = Utils.findRequiredViewAsType(source, R.id.tv_components_fat, "field 'mTotalFatTv'", TextView.class);
    target.mTotalCarbohydrateTv = Utils.findRequiredViewAsType(source, R.id.tv_components_carbohydrate, "field 'mTotalCarbohydrateTv'", TextView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mCloseLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPackageDetailDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.mPackageNameTv = null;
    target.mSaveTv = null;
    target.mTotalCalorieTv = null;
    target.mTotalProteinTv = null;
    target.mTotalFatTv = null;
    target.mTotalCarbohydrateTv = null;
    target.mCloseLayout = null;
    target.mContentLayout = null;
  }
}
