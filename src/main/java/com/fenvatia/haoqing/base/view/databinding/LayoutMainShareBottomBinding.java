/*
 * Binds a bottom share bar whose LinearLayout root holds five ImageViews: layoutQq, layoutSave,
 * layoutSina, layoutWechat and layoutWechatCircle. The root is also exposed as llShareType.
 * inflate creates the layout and passes it to bind. bind resolves the five images in that order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * id not found.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutMainShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Not resolved by id: bind assigns the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llShareType;

  /**
   * Parameter order must match the call in bind, because the five ImageView arguments share one
   * type and a swap would still compile.
   */
  private LayoutMainShareBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutQq,
      @NonNull ImageView layoutSave, @NonNull ImageView layoutSina,
      @NonNull ImageView layoutWechat, @NonNull ImageView layoutWechatCircle,
      @NonNull LinearLayout llShareType) {
    this.rootView = rootView;
    this.layoutQq = layoutQq;
    this.layoutSave = layoutSave;
    this.layoutSina = layoutSina;
    this.layoutWechat = layoutWechat;
    this.layoutWechatCircle = layoutWechatCircle;
    this.llShareType = llShareType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. The manual addView below
    // gives the same result when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_main_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainShareBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search below rootView, so an ImageView with this id must be a descendant of the
      // root, not the root itself.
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

      LinearLayout llShareType = (LinearLayout) rootView;

      return new LayoutMainShareBottomBinding((LinearLayout) rootView, layoutQq, layoutSave,
          layoutSina, layoutWechat, layoutWechatCircle, llShareType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
