package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;

public final class YmShareDialogWechatTextBinding implements ViewBinding {
  /**
   * Shares its reference with ymShareActionRegion. Both fields point to the one view handed to
   * bind.
   */
  @NonNull
  private final YMShareBottomLayout rootView;

  /**
   * The root view itself, exposed under a named field so callers can use either name
   * interchangeably.
   */
  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  private YmShareDialogWechatTextBinding(@NonNull YMShareBottomLayout rootView,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public YMShareBottomLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent. The caller must attach getRoot() to a container.
   */
  @NonNull
  public static YmShareDialogWechatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation. The root is added to parent by an explicit
   * addView only when attachToParent is true, and bind always gets the inflated root.
   */
  @NonNull
  public static YmShareDialogWechatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ym_share_dialog_wechat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Skips id lookups entirely: it checks for null, then casts the given view itself. The view must
   * therefore be a YMShareBottomLayout, or ClassCastException is thrown.
   */
  @NonNull
  public static YmShareDialogWechatTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YMShareBottomLayout ymShareActionRegion = (YMShareBottomLayout) rootView;

    return new YmShareDialogWechatTextBinding((YMShareBottomLayout) rootView, ymShareActionRegion);
  }
}
