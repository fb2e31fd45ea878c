/*
 * Exposes the views of the activity_family_member layout as typed fields on an object built around
 * its LinearLayout root. inflate turns the layout into views and passes the root to bind. bind
 * resolves four required children in order, throwing on the first one that is absent. When all
 * four are present, it returns an instance holding the root and the four views. Nothing is shared
 * between instances, and fields are set once in the private constructor.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout element with this id must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView idAddFamilyTv;

  @NonNull
  public final CustomListNoDataLayout idFamilyMemberSizeLayout;

  @NonNull
  public final CustomTitleView idFamilyTitleLayout;

  /**
   * Field name follows the merge_recycler_view id; its type is the project's
   * PullToRefreshRecyclerView.
   */
  @NonNull
  public final PullToRefreshRecyclerView mergeRecyclerView;

  private ActivityFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView idAddFamilyTv,
      @NonNull CustomListNoDataLayout idFamilyMemberSizeLayout,
      @NonNull CustomTitleView idFamilyTitleLayout,
      @NonNull PullToRefreshRecyclerView mergeRecyclerView) {
    this.rootView = rootView;
    this.idAddFamilyTv = idAddFamilyTv;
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
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the caller attaches the root and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater lets the root's layout attributes be resolved for it,
    // while false keeps the root detached until addView runs on request.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error only: id_add_family_tv is checked first, so it is reported
      // before any of the other three.
      id = R.ViewIds.id_add_family_tv;
      AppCompatTextView idAddFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (idAddFamilyTv == null) {
        break missingId;
      }

      id = R.ViewIds.id_family_member_size_layout;
      // Like each lookup here, this searches beneath the root and gives null when the id is not
      // found.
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
      PullToRefreshRecyclerView mergeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mergeRecyclerView == null) {
        break missingId;
      }

      // Only reached after all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityFamilyMemberBinding((LinearLayout) rootView, idAddFamilyTv,
          idFamilyMemberSizeLayout, idFamilyTitleLayout, mergeRecyclerView);
    }
    // The failing id becomes a readable resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
