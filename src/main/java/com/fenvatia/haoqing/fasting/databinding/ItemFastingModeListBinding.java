/*
 * Binds the item_fasting_mode_list layout, whose root is a GeneralRoundConstraintLayout holding an
 * ImageDraweeView and three TextViews. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the four child IDs in order and builds the instance through the private
 * constructor. getRoot returns the root with its concrete type, so callers need no cast.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemFastingModeListBinding implements ViewBinding {
  /**
   * Typed as GeneralRoundConstraintLayout rather than View because getRoot overrides with that
   * narrower return type.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivFastingMode;

  @NonNull
  public final TextView tvFastingModeName;

  @NonNull
  public final TextView tvFastingModeSubTitle;

  @NonNull
  public final TextView tvFastingModeUsingStatus;

  private ItemFastingModeListBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivFastingMode, @NonNull TextView tvFastingModeName,
      @NonNull TextView tvFastingModeSubTitle, @NonNull TextView tvFastingModeUsingStatus) {
    this.rootView = rootView;
    this.ivFastingMode = ivFastingMode;
    this.tvFastingModeName = tvFastingModeName;
    this.tvFastingModeSubTitle = tvFastingModeSubTitle;
    this.tvFastingModeUsingStatus = tvFastingModeUsingStatus;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which bind
    // needs. parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_fasting_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingModeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Lookups run image, name, subtitle, then using-status. When several views are absent, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.iv_fasting_mode;
      ImageDraweeView ivFastingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMode == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_name;
      TextView tvFastingModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeName == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_sub_title;
      TextView tvFastingModeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_using_status;
      TextView tvFastingModeUsingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeUsingStatus == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as a ClassCastException, not as the missing-view error.
      return new ItemFastingModeListBinding((GeneralRoundConstraintLayout) rootView, ivFastingMode,
          tvFastingModeName, tvFastingModeSubTitle, tvFastingModeUsingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
