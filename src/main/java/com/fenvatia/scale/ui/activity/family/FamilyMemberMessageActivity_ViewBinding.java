/*
 * Connects the message activity's annotated fields to views in its layout. A constructor looks up
 * three views by id under a root view and writes them into the activity. unbind nulls those fields
 * and detaches the activity.
 */
package com.fenvatia.scale.ui.activity.family;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class FamilyMemberMessageActivity_ViewBinding implements Unbinder {
  private FamilyMemberMessageActivity target;

  @UiThread
  public FamilyMemberMessageActivity_ViewBinding(FamilyMemberMessageActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberMessageActivity_ViewBinding(FamilyMemberMessageActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has the wrong
    // type; the quoted field name goes into that error message.
    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.id_family_title_layout, "field 'mCustomTitleView'", CustomTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.merge_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFamilyMemberCountLayout = Utils.findRequiredViewAsType(source, R.id.id_family_member_size_layout, "field 'mFamilyMemberCountLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTitleView = null;
    target.mRecyclerView = null;
    target.mFamilyMemberCountLayout = null;
  }
}
