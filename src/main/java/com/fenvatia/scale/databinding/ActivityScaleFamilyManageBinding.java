/*
 * Binds the views of the activity_scale_family_manage layout: inflate builds the tree and bind
 * finds the family list RecyclerView, the CustomTitleView title and the add-child TextView under a
 * ConstraintLayout root. Lookups run in that order, and the first ID that is not found raises a
 * NullPointerException naming its resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_scale_family_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyManageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A break from any failed lookup jumps past the return to the error path below.
    missingId: {
      id = R.id.rv_scale_family_list;
      RecyclerView rvScaleFamilyList = rootView.findViewById(id);
      if (rvScaleFamilyList == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_scale_family_add_child;
      TextView tvScaleFamilyAddChild = rootView.findViewById(id);
      if (tvScaleFamilyAddChild == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityScaleFamilyManageBinding((ConstraintLayout) rootView, rvScaleFamilyList,
          title, tvScaleFamilyAddChild);
    }
    // Converts the failing ID into its resource name, for example a message ending in id/title
    // when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
