/*
 * Binds the exit-confirm dialog layout: a RecyclerView for reasons, cancel and confirm text views,
 * and three tip text views, all exposed as final fields. The root is a
 * GeneralRoundConstraintLayout rather than a plain ConstraintLayout, so getRoot returns that type
 * and bind requires the inflated root to be one. Inflation goes through bind, which checks the six
 * children in order and throws on the first one missing.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogVipMemberBuyExitConfirmBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to GeneralRoundConstraintLayout, so a layout with another root
   * type cannot be bound.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvVipMemberBuyExitReason;

  @NonNull
  public final TextView tvVipMemberBuyExitCancel;

  @NonNull
  public final TextView tvVipMemberBuyExitConfirm;

  @NonNull
  public final TextView tvVipMemberBuyExitTip1;

  @NonNull
  public final TextView tvVipMemberBuyExitTip2;

  @NonNull
  public final TextView tvVipMemberBuyExitTip3;

  private DialogVipMemberBuyExitConfirmBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull RecyclerView rvVipMemberBuyExitReason, @NonNull TextView tvVipMemberBuyExitCancel,
      @NonNull TextView tvVipMemberBuyExitConfirm, @NonNull TextView tvVipMemberBuyExitTip1,
      @NonNull TextView tvVipMemberBuyExitTip2, @NonNull TextView tvVipMemberBuyExitTip3) {
    this.rootView = rootView;
    this.rvVipMemberBuyExitReason = rvVipMemberBuyExitReason;
    this.tvVipMemberBuyExitCancel = tvVipMemberBuyExitCancel;
    this.tvVipMemberBuyExitConfirm = tvVipMemberBuyExitConfirm;
    this.tvVipMemberBuyExitTip1 = tvVipMemberBuyExitTip1;
    this.tvVipMemberBuyExitTip2 = tvVipMemberBuyExitTip2;
    this.tvVipMemberBuyExitTip3 = tvVipMemberBuyExitTip3;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipMemberBuyExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipMemberBuyExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent below,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_vip_member_buy_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipMemberBuyExitConfirmBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.rv_vip_member_buy_exit_reason;
      RecyclerView rvVipMemberBuyExitReason = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMemberBuyExitReason == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_exit_cancel;
      TextView tvVipMemberBuyExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyExitCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_exit_confirm;
      TextView tvVipMemberBuyExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyExitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_exit_tip_1;
      TextView tvVipMemberBuyExitTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyExitTip1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_exit_tip_2;
      TextView tvVipMemberBuyExitTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyExitTip2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_member_buy_exit_tip_3;
      TextView tvVipMemberBuyExitTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMemberBuyExitTip3 == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a GeneralRoundConstraintLayout, even though
      // every child was found.
      return new DialogVipMemberBuyExitConfirmBinding((GeneralRoundConstraintLayout) rootView,
          rvVipMemberBuyExitReason, tvVipMemberBuyExitCancel, tvVipMemberBuyExitConfirm,
          tvVipMemberBuyExitTip1, tvVipMemberBuyExitTip2, tvVipMemberBuyExitTip3);
    }
    // Reached only via a break, so id names the first missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
