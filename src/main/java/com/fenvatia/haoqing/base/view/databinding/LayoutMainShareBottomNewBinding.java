/*
 * Binds a share bar like the one in LayoutMainShareBottomBinding, but with a ConstraintLayout root
 * and six ImageViews, with layoutHqCommunity joining the five targets that class binds. The root
 * is exposed again as llShareType. inflate hands the inflated root to bind. bind looks up
 * layout_hq_community first and then the other five in a fixed order. It returns only when all six
 * are found and otherwise throws a NullPointerException that names the first missing id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutMainShareBottomNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 到社区
   */
  @NonNull
  public final ImageView layoutHqCommunity;

  /**
   * 结果QQ
   */
  @NonNull
  public final ImageView layoutQq;

  /**
   * 保存相册
   */
  @NonNull
  public final ImageView layoutSave;

  /**
   * 结果微博
   */
  @NonNull
  public final ImageView layoutSina;

  /**
   * 结果微信
   */
  @NonNull
  public final ImageView layoutWechat;

  /**
   * 结果朋友圈
   */
  @NonNull
  public final ImageView layoutWechatCircle;

  /**
   * Typed as ConstraintLayout here, so code written against LayoutMainShareBottomBinding's
   * LinearLayout llShareType does not compile against this field without change.
   */
  @NonNull
  public final ConstraintLayout llShareType;

  /**
   * Six ImageView parameters of one type follow the root. bind passes them in field order, and a
   * reordering would compile but bind the wrong views.
   */
  private LayoutMainShareBottomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutHqCommunity, @NonNull ImageView layoutQq,
      @NonNull ImageView layoutSave, @NonNull ImageView layoutSina,
      @NonNull ImageView layoutWechat, @NonNull ImageView layoutWechatCircle,
      @NonNull ConstraintLayout llShareType) {
    this.rootView = rootView;
    this.layoutHqCommunity = layoutHqCommunity;
    this.layoutQq = layoutQq;
    this.layoutSave = layoutSave;
    this.layoutSina = layoutSina;
    this.layoutWechat = layoutWechat;
    this.layoutWechatCircle = layoutWechatCircle;
    this.llShareType = llShareType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainShareBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainShareBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning this layout's root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_main_share_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainShareBottomNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_hq_community is checked before the other five ids, so a layout lacking it fails
      // with its name even if the other five are present.
      id = R.id.layout_hq_community;
      ImageView layoutHqCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutHqCommunity == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      ImageView layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ImageView layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_sina;
      ImageView layoutSina = ViewBindings.findChildViewById(rootView, id);
      if (layoutSina == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ImageView layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_wechat_circle;
      ImageView layoutWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatCircle == null) {
        break missingId;
      }

      // The root is reused here instead of looked up. A root that is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout llShareType = (ConstraintLayout) rootView;

      return new LayoutMainShareBottomNewBinding((ConstraintLayout) rootView, layoutHqCommunity,
          layoutQq, layoutSave, layoutSina, layoutWechat, layoutWechatCircle, llShareType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
