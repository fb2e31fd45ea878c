/*
 * Binds the mall coupon-list dialog. Its root is a GeneralRoundConstraintLayout holding a result
 * group, two result images, a coupon RecyclerView and three text views. inflate builds the layout
 * and passes the root to bind. bind looks up each required child in field order, stops at the
 * first missing one and throws with its resource name; otherwise it builds the binding. The
 * mallWelfare field is the root itself rather than a child lookup, so it and getRoot return the
 * same view.
 */
package com.fenvatia.haoqing.app.mall.databinding;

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

import com.fenvatia.haoqing.app.mall.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogMallCouponListBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * A ConstraintLayout Group that switches the visibility of the views it references as one. It is
   * required like the other children.
   */
  @NonNull
  public final Group groupMallWelfareResultSuccess;

  @NonNull
  public final ImageView ivMallWelfareResult;

  @NonNull
  public final ImageView ivMallWelfareResultBg;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by searching for it.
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
    // attachToRoot is false, so the parent only provides layout params. Adding the view to the
    // parent happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_mall_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallCouponListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root and yields null when the id is
      // absent, which routes to the error.
      Group groupMallWelfareResultSuccess = ViewBindings.findChildViewById(rootView, R.id.group_mall_welfare_result_success);
      if (groupMallWelfareResultSuccess == null) {
        id = R.id.group_mall_welfare_result_success;
        break missingId;
      }
      ImageView ivMallWelfareResult = ViewBindings.findChildViewById(rootView, R.id.iv_mall_welfare_result);
      if (ivMallWelfareResult == null) {
        id = R.id.iv_mall_welfare_result;
        break missingId;
      }
      ImageView ivMallWelfareResultBg = ViewBindings.findChildViewById(rootView, R.id.iv_mall_welfare_result_bg);
      if (ivMallWelfareResultBg == null) {
        id = R.id.iv_mall_welfare_result_bg;
        break missingId;
      }

      // The cast sits mid-sequence. A wrong root type throws ClassCastException here, before the
      // coupon list and text views are checked, so their absence would not be reported.
      GeneralRoundConstraintLayout mallWelfare = (GeneralRoundConstraintLayout) rootView;

      // Example: if both the RecyclerView and tv_mall_welfare_use are absent, the message names
      // rv_mall_welfare_coupon_list, since it is checked first.
      RecyclerView rvMallWelfareCouponList = ViewBindings.findChildViewById(rootView, R.id.rv_mall_welfare_coupon_list);
      if (rvMallWelfareCouponList == null) {
        id = R.id.rv_mall_welfare_coupon_list;
        break missingId;
      }
      TextView tvMallWelfareReceiveFailure = ViewBindings.findChildViewById(rootView, R.id.tv_mall_welfare_receive_failure);
      if (tvMallWelfareReceiveFailure == null) {
        id = R.id.tv_mall_welfare_receive_failure;
        break missingId;
      }
      TextView tvMallWelfareResult = ViewBindings.findChildViewById(rootView, R.id.tv_mall_welfare_result);
      if (tvMallWelfareResult == null) {
        id = R.id.tv_mall_welfare_result;
        break missingId;
      }
      TextView tvMallWelfareUse = ViewBindings.findChildViewById(rootView, R.id.tv_mall_welfare_use);
      if (tvMallWelfareUse == null) {
        id = R.id.tv_mall_welfare_use;
        break missingId;
      }
      // The root is cast a second time for the rootView field. Both casts yield the same
      // reference.
      return new DialogMallCouponListBinding((GeneralRoundConstraintLayout) rootView,
          groupMallWelfareResultSuccess, ivMallWelfareResult, ivMallWelfareResultBg, mallWelfare,
          rvMallWelfareCouponList, tvMallWelfareReceiveFailure, tvMallWelfareResult,
          tvMallWelfareUse);
    }
    // The name is resolved only on failure, so the lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
