/*
 * Holds typed references to the six views of the view_xiaoqing_ai layout, a layout that is placed
 * inside an existing parent rather than standing alone. inflate adds the layout's views straight
 * into the given parent and then calls bind on that parent, so the parent itself becomes the root
 * that getRoot returns. bind looks each child up by id in a fixed order and builds the holder only
 * when all six are found. The first one absent ends the search with a NullPointerException naming
 * its resource.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.GradientBorderView;
import com.fenvatia.haoqing.ui.view.GradientTextView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

public final class ViewXiaoqingAiBinding implements ViewBinding {
  /**
   * Kept as a plain View, with no cast, because the root is simply whatever parent was handed to
   * inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clHaoqingAi;

  @NonNull
  public final GradientBorderView gradientBorder;

  @NonNull
  public final PAGView pagBall;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final GeneralRoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final GradientTextView tvName;

  private ViewXiaoqingAiBinding(@NonNull View rootView, @NonNull ConstraintLayout clHaoqingAi,
      @NonNull GradientBorderView gradientBorder, @NonNull PAGView pagBall,
      @NonNull PAGView pagView, @NonNull GeneralRoundConstraintLayout roundConstraintLayout,
      @NonNull GradientTextView tvName) {
    this.rootView = rootView;
    this.clHaoqingAi = clHaoqingAi;
    this.gradientBorder = gradientBorder;
    this.pagBall = pagBall;
    this.pagView = pagView;
    this.roundConstraintLayout = roundConstraintLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXiaoqingAiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here: without a container there is nowhere to put the layout's views
    // and nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, so the
    // returned view is not needed and the children are then found under parent.
    inflater.inflate(R.layout.view_xiaoqing_ai, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewXiaoqingAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break out of this block id names the
    // view that was not found. For example, if only tv_name is absent, the five earlier lookups
    // succeed and the message names tv_name.
    missingId: {
      id = R.id.cl_haoqing_ai;
      ConstraintLayout clHaoqingAi = ViewBindings.findChildViewById(rootView, id);
      if (clHaoqingAi == null) {
        break missingId;
      }

      id = R.id.gradient_border;
      GradientBorderView gradientBorder = ViewBindings.findChildViewById(rootView, id);
      if (gradientBorder == null) {
        break missingId;
      }

      id = R.id.pag_ball;
      PAGView pagBall = ViewBindings.findChildViewById(rootView, id);
      if (pagBall == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.round_constraintLayout;
      GeneralRoundConstraintLayout roundConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewXiaoqingAiBinding(rootView, clHaoqingAi, gradientBorder, pagBall, pagView,
          roundConstraintLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
