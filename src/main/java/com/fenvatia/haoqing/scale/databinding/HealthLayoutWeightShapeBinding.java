/*
 * Binds health_layout_weight_shape, a rounded constraint layout that holds two text views and a
 * SomatoTypeTreemapView. Creation goes through inflate, which delegates to bind. bind looks up the
 * three children in the order result, segmental, treemap. The first child not found ends the
 * lookup, and its resource name goes into a NullPointerException; otherwise the root and children
 * are stored in final fields for the life of the instance.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class HealthLayoutWeightShapeBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView tvWeightResult;

  @NonNull
  public final TextView tvWeightSegmental;

  /**
   * Custom view class. It is checked last, so it is reported only when both text views were found.
   */
  @NonNull
  public final SomatoTypeTreemapView weightTreemap;

  private HealthLayoutWeightShapeBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvWeightResult, @NonNull TextView tvWeightSegmental,
      @NonNull SomatoTypeTreemapView weightTreemap) {
    this.rootView = rootView;
    this.tvWeightResult = tvWeightResult;
    this.tvWeightSegmental = tvWeightSegmental;
    this.weightTreemap = weightTreemap;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLayoutWeightShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLayoutWeightShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always gets the layout root even when
    // a parent is supplied.
    View root = inflater.inflate(R.layout.health_layout_weight_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLayoutWeightShapeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.tv_weight_result;
      TextView tvWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightResult == null) {
        break missingId;
      }

      id = R.id.tv_weight_segmental;
      TextView tvWeightSegmental = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSegmental == null) {
        break missingId;
      }

      id = R.id.weight_treemap;
      SomatoTypeTreemapView weightTreemap = ViewBindings.findChildViewById(rootView, id);
      if (weightTreemap == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a GeneralRoundConstraintLayout.
      return new HealthLayoutWeightShapeBinding((GeneralRoundConstraintLayout) rootView,
          tvWeightResult, tvWeightSegmental, weightTreemap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
