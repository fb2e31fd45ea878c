/*
 * Wraps the wear medal layout: a medal image, its background, a name text and the name background,
 * plus the ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * resolves the children by id in order and throws naming the first missing one. medalLayout is not
 * a child looked up by id but the root itself cast to ConstraintLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class LayoutWearMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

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
    // Inflating without a parent means the root has no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWearMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.layout_wear_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWearMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageDraweeView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = rootView.findViewById(id);
      if (ivMedalBg == null) {
        break missingId;
      }

      // The cast runs after iv_medal and iv_medal_bg were found. A root of another type therefore
      // throws ClassCastException only when those two exist; otherwise the missing-view exception
      // comes first.
      ConstraintLayout medalLayout = (ConstraintLayout) rootView;

      id = R.id.medalNameTvBg;
      ImageView medalNameTvBg = rootView.findViewById(id);
      if (medalNameTvBg == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new LayoutWearMedalBinding((ConstraintLayout) rootView, ivMedal, ivMedalBg,
          medalLayout, medalNameTvBg, tvMedalName);
    }
    // If iv_medal and iv_medal_bg exist but medalNameTvBg does not, the message names
    // medalNameTvBg and tv_medal_name is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
