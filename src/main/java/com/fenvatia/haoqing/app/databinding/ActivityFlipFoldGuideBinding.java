/*
 * Binds the activity_flip_fold_guide layout to typed fields. inflate turns the layout resource
 * into a view tree, optionally attaches it to parent, and passes it to bind. bind resolves four
 * child views by id in a fixed order and builds the holder with the root ConstraintLayout only
 * when all four are found. The first id that resolves to null ends the lookup and is turned into a
 * readable resource name in the thrown NullPointerException.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFlipFoldGuideBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flipFoldGuideIndicatorLayout;

  @NonNull
  public final RecyclerView rvFlipFoldGuide;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvFlipFoldGuideLogin;

  private ActivityFlipFoldGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flipFoldGuideIndicatorLayout, @NonNull RecyclerView rvFlipFoldGuide,
      @NonNull CustomTitleView titleView, @NonNull TextView tvFlipFoldGuideLogin) {
    this.rootView = rootView;
    this.flipFoldGuideIndicatorLayout = flipFoldGuideIndicatorLayout;
    this.rvFlipFoldGuide = rvFlipFoldGuide;
    this.titleView = titleView;
    this.tvFlipFoldGuideLogin = tvFlipFoldGuideLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlipFoldGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipFoldGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view itself; parent, when given, only
    // supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_flip_fold_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipFoldGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if title_view is absent, the first two lookups succeed, id is set to
    // R.id.title_view, the null check breaks out, and the message reports that id's name;
    // tv_flip_fold_guide_login is never searched.
    missingId: {
      id = R.id.flip_fold_guide_indicator_layout;
      LinearLayout flipFoldGuideIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipFoldGuideIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.rv_flip_fold_guide;
      RecyclerView rvFlipFoldGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvFlipFoldGuide == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_guide_login;
      TextView tvFlipFoldGuideLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldGuideLogin == null) {
        break missingId;
      }

      return new ActivityFlipFoldGuideBinding((ConstraintLayout) rootView,
          flipFoldGuideIndicatorLayout, rvFlipFoldGuide, titleView, tvFlipFoldGuideLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
