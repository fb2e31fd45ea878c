/*
 * Binds the activity_family_member_message layout to typed references for its three required
 * children: a no-data layout, a title view and a RecyclerView. Both inflate methods end in bind,
 * and bind is the only caller of the private constructor. An instance holds nothing beyond the
 * root and these child views.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFamilyMemberMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListNoDataLayout idFamilyMemberSizeLayout;

  @NonNull
  public final CustomTitleView idFamilyTitleLayout;

  @NonNull
  public final RecyclerView mergeRecyclerView;

  private ActivityFamilyMemberMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListNoDataLayout idFamilyMemberSizeLayout,
      @NonNull CustomTitleView idFamilyTitleLayout, @NonNull RecyclerView mergeRecyclerView) {
    this.rootView = rootView;
    this.idFamilyMemberSizeLayout = idFamilyMemberSizeLayout;
    this.idFamilyTitleLayout = idFamilyTitleLayout;
    this.mergeRecyclerView = mergeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view below if asked, so parent only
    // supplies layout params and bind receives the inflated root rather than the parent;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_member_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.id_family_member_size_layout;
      CustomListNoDataLayout idFamilyMemberSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFamilyMemberSizeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.id_family_title_layout;
      CustomTitleView idFamilyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFamilyTitleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.merge_recycler_view;
      RecyclerView mergeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mergeRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivityFamilyMemberMessageBinding((LinearLayout) rootView, idFamilyMemberSizeLayout,
          idFamilyTitleLayout, mergeRecyclerView);
    }
    // Reached only through a break, so id is the first ID not found; if both the title and the
    // RecyclerView are absent, the message ends in id/id_family_title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
