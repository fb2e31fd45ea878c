/*
 * Binds the comparison header layout, exposing its three text views as typed fields. Both inflate
 * overloads end in bind. bind checks the three ids in turn and either returns a fully populated
 * binding or throws, naming the first missing id.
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

public final class ItemVipMemberCompareHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never null afterwards.
   */
  @NonNull
  public final TextView tvVipMemberCompareItemNameTitle;

  @NonNull
  public final TextView tvVipMemberCompareNormalLevel;

  @NonNull
  public final TextView tvVipMemberCompareVipLevel;

  private ItemVipMemberCompareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVipMemberCompareItemNameTitle,
      @NonNull TextView tvVipMemberCompareNormalLevel,
      @NonNull TextView tvVipMemberCompareVipLevel) {
    this.rootView = rootView;
    this.tvVipMemberCompareItemNameTitle = tvVipMemberCompareItemNameTitle;
    this.tvVipMemberCompareNormalLevel = tvVipMemberCompareNormalLevel;
    this.tvVipMemberCompareVipLevel = tvVipMemberCompareVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a view that the caller will attach later.
   */
  @NonNull
  public static ItemVipMemberCompareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberCompareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout_* attributes even though attaching
    // is deferred.
    View root = inflater.inflate(R.layout.item_vip_member_compare_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberCompareHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the error path below always knows which view was missing.
    missingId: {
      // Descendants are searched, not the root, so a root carrying this id would not satisfy the
      // lookup.
      id = R.id.tv_vip_member_compare_item_name_title;
      TextView tvVipMemberCompareItemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCompareItemNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_compare_normal_level;
      TextView tvVipMemberCompareNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCompareNormalLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_compare_vip_level;
      TextView tvVipMemberCompareVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberCompareVipLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // the lookups pass.
      return new ItemVipMemberCompareHeaderBinding((ConstraintLayout) rootView,
          tvVipMemberCompareItemNameTitle, tvVipMemberCompareNormalLevel,
          tvVipMemberCompareVipLevel);
    }
    // For a missing tv_vip_member_compare_vip_level, for instance, the message ends with that id's
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
