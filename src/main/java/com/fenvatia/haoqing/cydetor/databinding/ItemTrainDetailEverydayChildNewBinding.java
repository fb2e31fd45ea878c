/*
 * Binds the item_train_detail_everyday_child_new layout, whose root is a single TextView. The
 * binding exposes that view twice, as the root and as tvCourseInfo, and both refer to the same
 * object. The inflate overloads produce the root, and bind wraps it without any child lookup.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainDetailEverydayChildNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, because the view with this id is the layout root itself. Changing
   * its text changes what getRoot returns.
   */
  @NonNull
  public final TextView tvCourseInfo;

  private ItemTrainDetailEverydayChildNewBinding(@NonNull TextView rootView,
      @NonNull TextView tvCourseInfo) {
    this.rootView = rootView;
    this.tvCourseInfo = tvCourseInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout root comes back; addView then attaches it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the view, so a cast replaces findChildViewById. A
    // root that is not a TextView throws ClassCastException here.
    TextView tvCourseInfo = (TextView) rootView;

    return new ItemTrainDetailEverydayChildNewBinding((TextView) rootView, tvCourseInfo);
  }
}
