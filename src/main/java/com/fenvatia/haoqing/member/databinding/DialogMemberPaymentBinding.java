/*
 * Gives typed access to a payment dialog layout, with a RecyclerView of pay methods and a
 * TextView, under a ConstraintLayout root. The inflate overloads inflate dialog_member_payment,
 * attach the root to the parent only when requested, and delegate to bind. bind finds
 * rv_pay_method and then tv_pay, and it throws with the resource name of the first one missing.
 */
package com.fenvatia.haoqing.member.databinding;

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

public final class DialogMemberPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayMethod;

  @NonNull
  public final TextView tvPay;

  private DialogMemberPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPayMethod, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.rvPayMethod = rvPayMethod;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs, while
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_member_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If rv_pay_method is missing, tv_pay is never looked up, and the error names rv_pay_method
    // even when both are absent.
    missingId: {
      id = R.id.rv_pay_method;
      RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new DialogMemberPaymentBinding((ConstraintLayout) rootView, rvPayMethod, tvPay);
    }
    // Resolves the failing id to its full resource name, so the NullPointerException message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
