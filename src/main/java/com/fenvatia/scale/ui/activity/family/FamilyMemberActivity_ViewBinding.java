/*
 * Attaches and detaches FamilyMemberActivity's four annotated view fields. The constructor looks
 * each one up by id in the source view, by default the window's decor view, and casts it to the
 * field's type; unbind sets them all back to null.
 */
package com.fenvatia.scale.ui.activity.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  private FamilyMemberActivity target;

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout without one of these ids fails here.
    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.id_family_title_layout, "field 'mCustomTitleView'", CustomTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.merge_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.id_add_family_tv, "field 'mAddTv'", TextView.class);
    target.mFamilyMemberCountLayout = Utils.findRequiredViewAsType(source, R.id.id_family_member_size_layout, "field 'mFamilyMemberCountLayout'", CustomListNoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mCustomTitleView = null;
    target.mRecyclerView = null;
    target.mAddTv = null;
    target.mFamilyMemberCountLayout = null;
  }
}
