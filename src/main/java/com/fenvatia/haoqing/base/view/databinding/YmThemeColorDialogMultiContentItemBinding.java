/*
 * Binds a one-view item layout for the theme-colour dialog's multi-content list, in which the root
 * view is itself the TextView.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.base.view.R;

public final class YmThemeColorDialogMultiContentItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private YmThemeColorDialogMultiContentItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YmThemeColorDialogMultiContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmThemeColorDialogMultiContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView root, not the parent.
    View root = inflater.inflate(R.layout.ym_theme_color_dialog_multi_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmThemeColorDialogMultiContentItemBinding bind(@NonNull View rootView) {
    // Since there are no child lookups, this explicit check is the only place a null root is
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvContent, so both fields hold the same view. A root that is not a
    // TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new YmThemeColorDialogMultiContentItemBinding((TextView) rootView, tvContent);
  }
}
