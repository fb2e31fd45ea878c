/*
 * Binds the wear-medal layout, a ConstraintLayout root holding a medal image, its background, a
 * name background and a name TextView. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and uses the root itself as medalLayout. The private
 * constructor runs only once all four lookups succeed; a missing one ends in a
 * NullPointerException naming it.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutWearMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under iv_medal is of another type, the implicit cast on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

  /**
   * Same object as rootView, so getRoot and medalLayout return one view.
   */
  @NonNull
  public final ConstraintLayout medalLayout;

  @NonNull
  public final ImageView medalNameTvBg;

  @NonNull
  public final TextView tvMedalName;

  private LayoutWearMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivMedal, @NonNull ImageView ivMedalBg,
      @NonNull ConstraintLayout medalLayout, @NonNull ImageView medalNameTvBg,
      @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.ivMedalBg = ivMedalBg;
    this.medalLayout = medalLayout;
    this.medalNameTvBg = medalNameTvBg;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWearMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWearMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wear_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWearMedalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups are ordered iv_medal, iv_medal_bg, medalNameTvBg, tv_medal_name, and the first
      // null among them is the one reported.
      id = R.id.iv_medal;
      ImageDraweeView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout is only
      // caught once both medal images were found.
      ConstraintLayout medalLayout = (ConstraintLayout) rootView;

      id = R.id.medalNameTvBg;
      ImageView medalNameTvBg = ViewBindings.findChildViewById(rootView, id);
      if (medalNameTvBg == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new LayoutWearMedalBinding((ConstraintLayout) rootView, ivMedal, ivMedalBg,
          medalLayout, medalNameTvBg, tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
