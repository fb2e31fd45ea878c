/*
 * View binding for the dialog_mall_coupon_list layout, whose root is a
 * GeneralRoundConstraintLayout. inflate creates the layout and can add it to a parent, then bind
 * fills the fields. bind looks up seven descendants in a fixed order and takes the eighth field
 * from the root itself. The first lookup that fails ends the search and becomes the message of a
 * NullPointerException. When every lookup succeeds, all fields are non-null.
 */
package com.fenvatia.scale.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class DialogMallCouponListBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group groupMallWelfareResultSuccess;

  @NonNull
  public final ImageView ivMallWelfareResult;

  @NonNull
  public final ImageView ivMallWelfareResultBg;

  /**
   * Same object as rootView, exposed again under its own id name.
   */
  @NonNull
  public final GeneralRoundConstraintLayout mallWelfare;

  @NonNull
  public final RecyclerView rvMallWelfareCouponList;

  @NonNull
  public final TextView tvMallWelfareReceiveFailure;

  @NonNull
  public final TextView tvMallWelfareResult;

  @NonNull
  public final TextView tvMallWelfareUse;

  private DialogMallCouponListBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull Group groupMallWelfareResultSuccess, @NonNull ImageView ivMallWelfareResult,
      @NonNull ImageView ivMallWelfareResultBg, @NonNull GeneralRoundConstraintLayout mallWelfare,
      @NonNull RecyclerView rvMallWelfareCouponList, @NonNull TextView tvMallWelfareReceiveFailure,
      @NonNull TextView tvMallWelfareResult, @NonNull TextView tvMallWelfareUse) {
    this.rootView = rootView;
    this.groupMallWelfareResultSuccess = groupMallWelfareResultSuccess;
    this.ivMallWelfareResult = ivMallWelfareResult;
    this.ivMallWelfareResultBg = ivMallWelfareResultBg;
    this.mallWelfare = mallWelfare;
    this.rvMallWelfareCouponList = rvMallWelfareCouponList;
    this.tvMallWelfareReceiveFailure = tvMallWelfareReceiveFailure;
    this.tvMallWelfareResult = tvMallWelfareResult;
    this.tvMallWelfareUse = tvMallWelfareUse;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives the layout root itself; that root is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mall_coupon_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallCouponListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      Group groupMallWelfareResultSuccess;
      // Lookups run in this order. For example, if both iv_mall_welfare_result and
      // tv_mall_welfare_use are missing, only iv_mall_welfare_result is reported.
      id = R.id.group_mall_welfare_result_success;
      groupMallWelfareResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupMallWelfareResultSuccess == null) {
        break missingId;
      }

      ImageView ivMallWelfareResult;
      id = R.id.iv_mall_welfare_result;
      ivMallWelfareResult = ViewBindings.findChildViewById(rootView, id);
      if (ivMallWelfareResult == null) {
        break missingId;
      }

      ImageView ivMallWelfareResultBg;
      id = R.id.iv_mall_welfare_result_bg;
      ivMallWelfareResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMallWelfareResultBg == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot cause the missing-view error; a root of
      // another type fails with ClassCastException instead.
      GeneralRoundConstraintLayout mallWelfare = (GeneralRoundConstraintLayout) rootView;

      RecyclerView rvMallWelfareCouponList;
      // The RecyclerView is only found here. Its adapter and layout manager are not set in this
      // class.
      id = R.id.rv_mall_welfare_coupon_list;
      rvMallWelfareCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvMallWelfareCouponList == null) {
        break missingId;
      }

      TextView tvMallWelfareReceiveFailure;
      id = R.id.tv_mall_welfare_receive_failure;
      tvMallWelfareReceiveFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvMallWelfareReceiveFailure == null) {
        break missingId;
      }

      TextView tvMallWelfareResult;
      id = R.id.tv_mall_welfare_result;
      tvMallWelfareResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMallWelfareResult == null) {
        break missingId;
      }

      TextView tvMallWelfareUse;
      id = R.id.tv_mall_welfare_use;
      tvMallWelfareUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMallWelfareUse == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups found a view, which is what keeps the
      // @NonNull fields non-null.
      return new DialogMallCouponListBinding((GeneralRoundConstraintLayout) rootView,
          groupMallWelfareResultSuccess, ivMallWelfareResult, ivMallWelfareResultBg, mallWelfare,
          rvMallWelfareCouponList, tvMallWelfareReceiveFailure, tvMallWelfareResult, tvMallWelfareUse
          );
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
