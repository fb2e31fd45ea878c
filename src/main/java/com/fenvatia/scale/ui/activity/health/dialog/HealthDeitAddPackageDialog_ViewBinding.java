/*
 * ButterKnife binding for HealthDeitAddPackageDialog. The constructor fills the dialog's ten bound
 * view fields by id and type. unbind sets them back to null. No click listeners are wired here;
 * the dialog attaches its own in init.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HealthDeitAddPackageDialog_ViewBinding implements Unbinder {
  private HealthDeitAddPackageDialog target;

  @UiThread
  public HealthDeitAddPackageDialog_ViewBinding(HealthDeitAddPackageDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.ed_input_name, "field 'mNameEd'", EditText.class);
    target.mAddPackageTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAddPackageTv'", TextView.class);
    target.mTotalCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_components_totle, "field 'mTotalCalorieTv'", TextView.class);
    target.mTotalProteinTv = Utils.findRequiredViewAsType(source, R.id.tv_components_protein, "field 'mTotalProteinTv'", TextView.class);
    target.mTotalFatTv = Utils.findRequiredViewAsType(source, R.id.tv_components_fat, "field 'mTotalFatTv'", TextView.class);
    target.mTotalCarbohydrateTv = Utils.findRequiredViewAsType(source, R.id.tv_components_carbohydrate, "field 'mTotalCarbohydrateTv'", TextView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'mCloseLayout'", LinearLayout.class);
    target.mInputNumIv = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'mInputNumIv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDeitAddPackageDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to views in the discarded layout.
    target.recyclerView = null;
    target.mNameEd = null;
    target.mAddPackageTv = null;
    target.mTotalCalorieTv = null;
    target.mTotalProteinTv = null;
    target.mTotalFatTv = null;
    target.mTotalCarbohydrateTv = null;
    target.mCloseLayout = null;
    target.mInputNumIv = null;
    target.mContentLayout = null;
  }
}
