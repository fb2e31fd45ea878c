/*
 * Binds a comparison row item with one label, two level icons and two Space views, giving callers
 * typed access to each. inflate creates the row from its layout and forwards to bind. bind
 * resolves the five required children in order, stops at the first missing one and reports it by
 * resource name. The Space views carry no content but are still required, so removing one from the
 * layout makes bind throw.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;

public final class ItemVipMemberCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipMemberCompareNormalLevel;

  @NonNull
  public final ImageView ivVipMemberCompareVipLevel;

  /**
   * A Space is bound like any other child; its absence fails bind just as a missing icon would.
   */
  @NonNull
  public final Space spaceVipMemberCompareNormalLevel;

  @NonNull
  public final Space spaceVipMemberCompareVipLevel;

  @NonNull
  public final TextView tvVipMemberCompareItemName;

  /**
   * Private, so a binding exists only after bind has confirmed every child.
   */
  private ItemVipMemberCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipMemberCompareNormalLevel,
      @NonNull ImageView ivVipMemberCompareVipLevel,
      @NonNull Space spaceVipMemberCompareNormalLevel,
      @NonNull Space spaceVipMemberCompareVipLevel,
      @NonNull TextView tvVipMemberCompareItemName) {
    this.rootView = rootView;
    this.ivVipMemberCompareNormalLevel = ivVipMemberCompareNormalLevel;
    this.ivVipMemberCompareVipLevel = ivVipMemberCompareVipLevel;
    this.spaceVipMemberCompareNormalLevel = spaceVipMemberCompareNormalLevel;
    this.spaceVipMemberCompareVipLevel = spaceVipMemberCompareVipLevel;
    this.tvVipMemberCompareItemName = tvVipMemberCompareItemName;
  }

  /**
   * Returns the same root instance each time; callers add this view, not a new one, to their
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from item_vip_member_compare and is not yet in any parent at this point.
    View root = inflater.inflate(R.layout.item_vip_member_compare, parent, false);
    // When true, parent must be non-null; the root is then added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberCompareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First check; a layout lacking both level icons reports only
      // iv_vip_member_compare_normal_level.
      id = R.id.iv_vip_member_compare_normal_level;
      ImageView ivVipMemberCompareNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCompareNormalLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_compare_vip_level;
      ImageView ivVipMemberCompareVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCompareVipLevel == null) {
        break missingId;
      }

      id = R.id.space_vip_member_compare_normal_level;
      Space spaceVipMemberCompareNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (spaceVipMemberCompareNormalLevel == null) {
        break missingId;
      }

      id = R.id.space_vip_member_compare_vip_level;
      Space spaceVipMemberCompareVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (spaceVipMemberCompareVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_compare_item_name;
      TextView tvVipMemberCompareItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCompareItemName == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the root cast is the last step that can fail.
      return new ItemVipMemberCompareBinding((ConstraintLayout) rootView,
          ivVipMemberCompareNormalLevel, ivVipMemberCompareVipLevel,
          spaceVipMemberCompareNormalLevel, spaceVipMemberCompareVipLevel,
          tvVipMemberCompareItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
