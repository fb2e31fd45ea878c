/*
 * Binds the exit reason item layout, exposing its cover image and reason text as typed fields. The
 * inflate overloads create the view tree from the layout resource and pass it to bind. bind finds
 * the two required children under the root and builds the binding only if both exist.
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

public final class ItemVipMemberBuyExitReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching the root's descendants; that search never matches the root itself.
   */
  @NonNull
  public final ImageDraweeView ivVipMemberExitReasonCover;

  @NonNull
  public final TextView tvVipMemberExitReason;

  private ItemVipMemberBuyExitReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivVipMemberExitReasonCover,
      @NonNull TextView tvVipMemberExitReason) {
    this.rootView = rootView;
    this.ivVipMemberExitReasonCover = ivVipMemberExitReasonCover;
    this.tvVipMemberExitReason = tvVipMemberExitReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberBuyExitReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberBuyExitReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only on request, so the inflater can
    // still use parent for layout params without attaching twice.
    View root = inflater.inflate(R.layout.item_vip_member_buy_exit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberBuyExitReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the cover is absent, the text view is never looked up, and the error names only the
      // cover's id.
      id = R.id.iv_vip_member_exit_reason_cover;
      ImageDraweeView ivVipMemberExitReasonCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMemberExitReasonCover == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_exit_reason;
      TextView tvVipMemberExitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberExitReason == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemVipMemberBuyExitReasonBinding((ConstraintLayout) rootView,
          ivVipMemberExitReasonCover, tvVipMemberExitReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
