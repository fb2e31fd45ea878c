/*
 * Holds typed references to the three id-bearing child views of the activity_scale_family_manage
 * layout plus its ConstraintLayout root. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind, which returns a binding only when rv_scale_family_list, title and
 * tv_scale_family_add_child are all found and otherwise throws naming the first missing one.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityScaleFamilyManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScaleFamilyList;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvScaleFamilyAddChild;

  private ActivityScaleFamilyManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScaleFamilyList, @NonNull CustomTitleView title,
      @NonNull TextView tvScaleFamilyAddChild) {
    this.rootView = rootView;
    this.rvScaleFamilyList = rvScaleFamilyList;
    this.title = title;
    this.tvScaleFamilyAddChild = tvScaleFamilyAddChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Not attached by the inflater, which would then return the parent; attachToRoot is handled
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scale_family_manage, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Checked in the order rv_scale_family_list, title, tv_scale_family_add_child; if title were
    // missing, id still holds R.ViewIds.title at the break and the RecyclerView already found is
    // discarded.
    missingId: {
      id = R.ViewIds.rv_scale_family_list;
      RecyclerView rvScaleFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (rvScaleFamilyList == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_scale_family_add_child;
      TextView tvScaleFamilyAddChild = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFamilyAddChild == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed.
      return new ActivityScaleFamilyManageBinding((ConstraintLayout) rootView, rvScaleFamilyList,
          title, tvScaleFamilyAddChild);
    }
    // getResourceName gives the package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
