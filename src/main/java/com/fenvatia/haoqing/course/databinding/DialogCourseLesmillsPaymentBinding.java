/*
 * Binds a payment dialog layout to a holder of its memberVipBuy view, rvBuyPlatform list and
 * tvTitle text. inflate builds the tree and passes it to bind. bind resolves the three children by
 * id in that order and, if any is absent, throws an exception naming the first missing id.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.member.VipLesmillsMemberBuyView;

public final class DialogCourseLesmillsPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This custom view is found and cast like any other child. bind does nothing else to set it up.
   */
  @NonNull
  public final VipLesmillsMemberBuyView memberVipBuy;

  @NonNull
  public final RecyclerView rvBuyPlatform;

  @NonNull
  public final TextView tvTitle;

  private DialogCourseLesmillsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipLesmillsMemberBuyView memberVipBuy, @NonNull RecyclerView rvBuyPlatform,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.memberVipBuy = memberVipBuy;
    this.rvBuyPlatform = rvBuyPlatform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseLesmillsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseLesmillsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_course_lesmills_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseLesmillsPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if member_vip_buy resolves but rv_buy_platform does not, tv_title is never searched
    // and the exception names rv_buy_platform.
    missingId: {
      id = R.id.member_vip_buy;
      VipLesmillsMemberBuyView memberVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBuy == null) {
        break missingId;
      }

      id = R.id.rv_buy_platform;
      RecyclerView rvBuyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyPlatform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, which getRoot then returns
      // unchanged.
      return new DialogCourseLesmillsPaymentBinding((ConstraintLayout) rootView, memberVipBuy,
          rvBuyPlatform, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
