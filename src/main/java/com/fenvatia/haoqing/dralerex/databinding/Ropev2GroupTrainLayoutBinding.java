/*
 * Wraps the group-training layout, a ConstraintLayout with six required children, including a PAG
 * animation view and custom progress and pager views. Both inflate overloads go through bind,
 * which resolves the children by id in declaration order. bind either returns a binding with every
 * field filled or throws for the first id it cannot find. Fields are final and bind changes no
 * views, so binding the same root twice yields two bindings over the same child views.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainViewPage;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainProgressView;
import com.fenvatia.maiwidget.ui.AnchorZoomView;

import org.libpag.PAGView;

/**
 * Binds dralerex_group_train_layout. After a successful bind, all six child views are non-null.
 */
public final class Ropev2GroupTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View anchorPoint;

  @NonNull
  public final AnchorZoomView anchorView;

  @NonNull
  public final ImageView darkThemeMask;

  @NonNull
  public final PAGView pagRopev2TrainHeartRateWarning;

  @NonNull
  public final RopeV2TrainProgressView ropev2GroupTrainTitleLayout;

  @NonNull
  public final RopeV2GroupTrainViewPage ropev2GroupTrainViewpager;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private Ropev2GroupTrainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorPoint, @NonNull AnchorZoomView anchorView,
      @NonNull ImageView darkThemeMask, @NonNull PAGView pagRopev2TrainHeartRateWarning,
      @NonNull RopeV2TrainProgressView ropev2GroupTrainTitleLayout,
      @NonNull RopeV2GroupTrainViewPage ropev2GroupTrainViewpager) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.anchorView = anchorView;
    this.darkThemeMask = darkThemeMask;
    this.pagRopev2TrainHeartRateWarning = pagRopev2TrainHeartRateWarning;
    this.ropev2GroupTrainTitleLayout = ropev2GroupTrainTitleLayout;
    this.ropev2GroupTrainViewpager = ropev2GroupTrainViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2GroupTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2GroupTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, and attaching happens
    // separately below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dralerex_group_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2GroupTrainLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and reordering them changes which id is reported when
      // several children are absent.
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

      id = R.id.dark_theme_mask;
      ImageView darkThemeMask = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeMask == null) {
        break missingId;
      }

      id = R.id.pag_dralerex_train_heart_rate_warning;
      // findChildViewById is generic, so the assignment casts implicitly. A view with this id but
      // of another class fails with ClassCastException here, not with the missing-view message.
      PAGView pagRopev2TrainHeartRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (pagRopev2TrainHeartRateWarning == null) {
        break missingId;
      }

      id = R.id.dralerex_group_train_title_layout;
      RopeV2TrainProgressView ropev2GroupTrainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupTrainTitleLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_group_train_viewpager;
      RopeV2GroupTrainViewPage ropev2GroupTrainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ropev2GroupTrainViewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces after the missing-id checks.
      return new Ropev2GroupTrainLayoutBinding((ConstraintLayout) rootView, anchorPoint, anchorView,
          darkThemeMask, pagRopev2TrainHeartRateWarning, ropev2GroupTrainTitleLayout,
          ropev2GroupTrainViewpager);
    }
    // Reached only by a break. The message names the id from the lookup that broke out, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
