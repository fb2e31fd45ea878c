/*
 * Binds a layout whose root view is itself a YMShareBottomLayout, so bind does no child lookups.
 * The root field and ymShareActionRegion refer to the same object.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;

public final class YmShareDialogWebBinding implements ViewBinding {
  /**
   * Always the same reference as ymShareActionRegion, because bind passes one object to both
   * constructor parameters.
   */
  @NonNull
  private final YMShareBottomLayout rootView;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  private YmShareDialogWebBinding(@NonNull YMShareBottomLayout rootView,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public YMShareBottomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmShareDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout parameters, and adds the root only when
   * attachToParent is true.
   */
  @NonNull
  public static YmShareDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ym_share_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is searched for. The null check reports the argument name, and the view must itself be
   * a YMShareBottomLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static YmShareDialogWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YMShareBottomLayout ymShareActionRegion = (YMShareBottomLayout) rootView;

    return new YmShareDialogWebBinding((YMShareBottomLayout) rootView, ymShareActionRegion);
  }
}
