/*
 * Wraps the redeem-code exchange screen's layout in a typed holder. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up seven child views by id and
 * stores them in final fields. Callers either inflate a new tree or bind one that already exists.
 * Both paths throw an exception naming the first absent id rather than returning a partial
 * binding.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityVipLesmillsMemberExchangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever root it receives to ConstraintLayout, so a
   * layout with a different top element fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExchangeSuccess;

  @NonNull
  public final EditText etRedeemCode;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvTitle;

  private ActivityVipLesmillsMemberExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExchangeSuccess, @NonNull EditText etRedeemCode,
      @NonNull ImageView ivContent, @NonNull CustomTitleView titleView,
      @NonNull TextView tvConfirm, @NonNull TextView tvExchange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clExchangeSuccess = clExchangeSuccess;
    this.etRedeemCode = etRedeemCode;
    this.ivContent = ivContent;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLesmillsMemberExchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new tree detached, and the root's layout_ attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLesmillsMemberExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The method inflates with false and adds the view afterwards because inflating with true
    // would return the parent instead of the inflated root, and bind needs that root. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_vip_lesmills_member_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLesmillsMemberExchangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below with id still set to
    // the view that was missing; only a full set of views reaches the return inside. Lookups run
    // in id-name order, so if both et_redeem_code and tv_title were absent, only et_redeem_code
    // would be named.
    missingId: {
      id = com.fenvatia.scale.R.id.cl_exchange_success;
      ConstraintLayout clExchangeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeSuccess == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.et_redeem_code;
      EditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemCode == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVipLesmillsMemberExchangeBinding((ConstraintLayout) rootView,
          clExchangeSuccess, etRedeemCode, ivContent, titleView, tvConfirm, tvExchange, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing redeem field is reported
    // with a name ending in id/et_redeem_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
