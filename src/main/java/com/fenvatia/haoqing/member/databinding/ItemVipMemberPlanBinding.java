/*
 * Wraps one plan item: bind looks up the two ImageDraweeView children and the name text view once
 * and keeps them in public final fields. Either inflate overload creates the layout and passes its
 * root to bind. bind throws instead of returning a binding if any of the three children is absent.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemVipMemberPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivVipMemberCenterTag;

  @NonNull
  public final ImageDraweeView ivVipMemberPlanCover;

  @NonNull
  public final TextView tvVipMemberPlanName;

  private ItemVipMemberPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberCenterTag, @NonNull ImageDraweeView ivVipMemberPlanCover,
      @NonNull TextView tvVipMemberPlanName) {
    this.rootView = rootView;
    this.ivVipMemberCenterTag = ivVipMemberCenterTag;
    this.ivVipMemberPlanCover = ivVipMemberPlanCover;
    this.tvVipMemberPlanName = tvVipMemberPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params, so
    // whoever later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_member_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the cover and name
    // views were both absent, only the cover id reaches the message, because it is tried first.
    missingId: {
      id = R.id.iv_vip_member_center_tag;
      ImageDraweeView ivVipMemberCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberCenterTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_plan_cover;
      ImageDraweeView ivVipMemberPlanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberPlanCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_plan_name;
      TextView tvVipMemberPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPlanName == null) {
        break missingId;
      }

      return new ItemVipMemberPlanBinding((ConstraintLayout) rootView, ivVipMemberCenterTag,
          ivVipMemberPlanCover, tvVipMemberPlanName);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
