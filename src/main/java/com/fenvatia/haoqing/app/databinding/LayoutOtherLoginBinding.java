/*
 * Gives typed access to the child views of the layout_other_login layout, whose root is a
 * RelativeLayout. Inflation goes through inflate, which hands the root to bind. bind looks up the
 * three image views and one text view in order and fails on the first absent one with a
 * NullPointerException naming its ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutOtherLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root that is not a RelativeLayout fails the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final TextView tvOtherLoginWay;

  private LayoutOtherLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWeibo,
      @NonNull TextView tvOtherLoginWay) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.tvOtherLoginWay = tvOtherLoginWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step so bind sees
    // the layout's root.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so a break reports the first
      // missing view. If iv_qq and iv_weibo are both absent, iv_qq is reported.
      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.tv_other_login_way;
      TextView tvOtherLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginWay == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new LayoutOtherLoginBinding((RelativeLayout) rootView, ivQq, ivWechat, ivWeibo,
          tvOtherLoginWay);
    }
    // getResourceName maps the failed ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
