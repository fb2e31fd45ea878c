/*
 * Binds the normal-training screen, whose ConstraintLayout root holds nine required children.
 * Among them are a nested ConstraintLayout for the title area, a PAG animation view, and image and
 * text views for the mode. inflate builds the view tree, then bind walks the nine ids in field
 * order. bind returns a binding only when all nine resolve, and otherwise throws with the first
 * missing id. Fields are final and set only in the constructor, which only bind calls.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import com.fenvatia.maiwidget.ui.AnchorZoomView;

import org.libpag.PAGView;

/**
 * Binds dralerex_normal_train_layout. All nine child views are non-null after bind.
 */
public final class Ropev2NormalTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorPoint;

  @NonNull
  public final AnchorZoomView anchorView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView darkThemeMask;

  @NonNull
  public final ImageView ivRopeModeSetting;

  @NonNull
  public final PAGView pagRopev2TrainHeartRateWarning;

  @NonNull
  public final View ropeThemeDarkTipRedDot;

  @NonNull
  public final ConstraintLayout ropev2NormalTrainFragment;

  @NonNull
  public final TextView tvRopeModeName;

  /**
   * Several parameters share a type: two Views, two ImageViews, and three ConstraintLayouts
   * counting the root. Swapping such a pair at the call in bind still compiles but binds the wrong
   * views.
   */
  private Ropev2NormalTrainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorPoint, @NonNull AnchorZoomView anchorView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView darkThemeMask,
      @NonNull ImageView ivRopeModeSetting, @NonNull PAGView pagRopev2TrainHeartRateWarning,
      @NonNull View ropeThemeDarkTipRedDot, @NonNull ConstraintLayout ropev2NormalTrainFragment,
      @NonNull TextView tvRopeModeName) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.anchorView = anchorView;
    this.clTitleLayout = clTitleLayout;
    this.darkThemeMask = darkThemeMask;
    this.ivRopeModeSetting = ivRopeModeSetting;
    this.pagRopev2TrainHeartRateWarning = pagRopev2TrainHeartRateWarning;
    this.ropeThemeDarkTipRedDot = ropeThemeDarkTipRedDot;
    this.ropev2NormalTrainFragment = ropev2NormalTrainFragment;
    this.tvRopeModeName = tvRopeModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2NormalTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root to add or set as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2NormalTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's own root rather than the
    // parent, which bind needs for its cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dralerex_normal_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2NormalTrainLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stops at the first null, so later ids are never searched once one is missing.
      id = R.id.anchorPoint;
      View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = R.id.anchorView;
      AnchorZoomView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.dark_theme_mask;
      ImageView darkThemeMask = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeMask == null) {
        break missingId;
      }

      id = R.id.iv_rope_mode_setting;
      ImageView ivRopeModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeModeSetting == null) {
        break missingId;
      }

      id = R.id.pag_dralerex_train_heart_rate_warning;
      PAGView pagRopev2TrainHeartRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (pagRopev2TrainHeartRateWarning == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes, and only a null result fails
      // the lookup.
      id = R.id.rope_theme_dark_tip_red_dot;
      View ropeThemeDarkTipRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ropeThemeDarkTipRedDot == null) {
        break missingId;
      }

      id = R.id.dralerex_normal_train_fragment;
      ConstraintLayout ropev2NormalTrainFragment = ViewBindings.findChildViewById(rootView, id);
      if (ropev2NormalTrainFragment == null) {
        break missingId;
      }

      id = R.id.tv_rope_mode_name;
      TextView tvRopeModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeModeName == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root cast comes last, so a
      // non-ConstraintLayout root with every child present throws ClassCastException here.
      return new Ropev2NormalTrainLayoutBinding((ConstraintLayout) rootView, anchorPoint,
          anchorView, clTitleLayout, darkThemeMask, ivRopeModeSetting,
          pagRopev2TrainHeartRateWarning, ropeThemeDarkTipRedDot, ropev2NormalTrainFragment,
          tvRopeModeName);
    }
    // For example, if only tv_rope_mode_name is absent, all eight earlier lookups succeed and id
    // is left at R.id.tv_rope_mode_name. The message then ends with id/tv_rope_mode_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
