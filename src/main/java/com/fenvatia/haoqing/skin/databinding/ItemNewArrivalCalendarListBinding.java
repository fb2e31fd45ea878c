/*
 * Gives typed access to the views of item_new_arrival_calendar_list: a ConstraintLayout root, an
 * ImageDraweeView cover and four TextViews for the book flag, launch time, name and theme. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves the five views in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemNewArrivalCalendarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvBookFlag;

  @NonNull
  public final TextView tvLaunchTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTheme;

  private ItemNewArrivalCalendarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvBookFlag,
      @NonNull TextView tvLaunchTime, @NonNull TextView tvName, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookFlag = tvBookFlag;
    this.tvLaunchTime = tvLaunchTime;
    this.tvName = tvName;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewArrivalCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewArrivalCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind requires; parent still shapes the layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_new_arrival_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewArrivalCalendarListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_cover, tv_book_flag, tv_launch_time, tv_name, tv_theme, and id
    // keeps the last one tried. For example, if the first three are found and tv_name is missing,
    // the break leaves id as tv_name.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_flag;
      TextView tvBookFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookFlag == null) {
        break missingId;
      }

      id = R.id.tv_launch_time;
      TextView tvLaunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNewArrivalCalendarListBinding((ConstraintLayout) rootView, ivCover,
          tvBookFlag, tvLaunchTime, tvName, tvTheme);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
