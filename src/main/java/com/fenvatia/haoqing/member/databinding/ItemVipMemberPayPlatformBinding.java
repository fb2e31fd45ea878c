/*
 * Holds typed references to the children of one pay-platform list item, so callers can set its
 * icon, status image and label without searching the view tree themselves. Both inflate overloads
 * end in bind. bind is the one place that checks the inflated tree has every required child, and
 * it builds the binding only when all three are found.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;

public final class ItemVipMemberPayPlatformBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a layout whose top view
   * is some other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipMemberPayPlatform;

  @NonNull
  public final ImageView ivVipMemberPayPlatformStatus;

  @NonNull
  public final TextView tvVipMemberPayPlatform;

  private ItemVipMemberPayPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipMemberPayPlatform, @NonNull ImageView ivVipMemberPayPlatformStatus,
      @NonNull TextView tvVipMemberPayPlatform) {
    this.rootView = rootView;
    this.ivVipMemberPayPlatform = ivVipMemberPayPlatform;
    this.ivVipMemberPayPlatformStatus = ivVipMemberPayPlatformStatus;
    this.tvVipMemberPayPlatform = tvVipMemberPayPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberPayPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so it returns the item root rather than the parent,
    // while the parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_member_pay_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberPayPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first child that was
    // not found.
    missingId: {
      id = R.id.iv_vip_member_pay_platform;
      ImageView ivVipMemberPayPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberPayPlatform == null) {
        break missingId;
      }

      id = R.id.iv_vip_member_pay_platform_status;
      ImageView ivVipMemberPayPlatformStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberPayPlatformStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_pay_platform;
      TextView tvVipMemberPayPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberPayPlatform == null) {
        break missingId;
      }

      return new ItemVipMemberPayPlatformBinding((ConstraintLayout) rootView, ivVipMemberPayPlatform,
          ivVipMemberPayPlatformStatus, tvVipMemberPayPlatform);
    }
    // getResourceName gives the id in package:type/entry form, so the exception text names the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
