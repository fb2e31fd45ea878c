/*
 * Gives typed access to the views of the activity_medal_mall layout, whose root must be a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind finds the
 * fourteen required children by id in a fixed order and passes them to the private constructor, or
 * throws a NullPointerException naming the first id it could not find. The result is a set of
 * final references that never change after construction.
 */
package com.fenvatia.haoqing.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Instances come only from bind, so holding one means all fourteen views were present when it was
 * created.
 */
public final class ActivityMedalMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final LinearLayout hisMedalTvLayout;

  @NonNull
  public final LinearLayout llNoMedal;

  @NonNull
  public final ImageView myMedalTvImg;

  @NonNull
  public final ConstraintLayout myMedalTvLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final CustomScrollView targetHomeScrollview;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvHis;

  @NonNull
  public final TextView tvMeadlNum;

  @NonNull
  public final TextView tvMeadlNumUnit;

  @NonNull
  public final TextView tvMeadlTotal;

  /**
   * Stores the references as given; the null checks and type checks have already happened in bind.
   */
  private ActivityMedalMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull LinearLayout hisMedalTvLayout,
      @NonNull LinearLayout llNoMedal, @NonNull ImageView myMedalTvImg,
      @NonNull ConstraintLayout myMedalTvLayout, @NonNull RecyclerView recycleview,
      @NonNull Guideline startGuideLine, @NonNull CustomScrollView targetHomeScrollview,
      @NonNull CustomTitleView titleView, @NonNull ConstraintLayout top, @NonNull TextView tvHis,
      @NonNull TextView tvMeadlNum, @NonNull TextView tvMeadlNumUnit, @NonNull TextView tvMeadlTotal) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.hisMedalTvLayout = hisMedalTvLayout;
    this.llNoMedal = llNoMedal;
    this.myMedalTvImg = myMedalTvImg;
    this.myMedalTvLayout = myMedalTvLayout;
    this.recycleview = recycleview;
    this.startGuideLine = startGuideLine;
    this.targetHomeScrollview = targetHomeScrollview;
    this.titleView = titleView;
    this.top = top;
    this.tvHis = tvHis;
    this.tvMeadlNum = tvMeadlNum;
    this.tvMeadlNumUnit = tvMeadlNumUnit;
    this.tvMeadlTotal = tvMeadlTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root;
    // attaching inside inflate would return parent instead, and bind would then look for the ids
    // under the wrong root and cast the parent.
    View root = inflater.inflate(R.layout.activity_medal_mall, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalMallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id naming the failed lookup; the return at the end of the
    // block is reached only when all fourteen lookups succeed.
    missingId: {
      // A Guideline is looked up like any other view, so it must also exist in the layout under
      // this id; a null result for it aborts bind just as it would for a visible widget.
      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.hisMedalTvLayout;
      LinearLayout hisMedalTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (hisMedalTvLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_medal;
      LinearLayout llNoMedal = ViewBindings.findChildViewById(rootView, id);
      if (llNoMedal == null) {
        break missingId;
      }

      id = R.id.myMedalTvImg;
      ImageView myMedalTvImg = ViewBindings.findChildViewById(rootView, id);
      if (myMedalTvImg == null) {
        break missingId;
      }

      id = R.id.myMedalTvLayout;
      ConstraintLayout myMedalTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMedalTvLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.target_home_scrollview;
      CustomScrollView targetHomeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (targetHomeScrollview == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The child ConstraintLayout with id top is a separate view from the root; the root itself
      // is never looked up by id and is only cast below.
      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_his;
      TextView tvHis = ViewBindings.findChildViewById(rootView, id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num;
      TextView tvMeadlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlNum == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num_unit;
      TextView tvMeadlNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_meadl_total;
      TextView tvMeadlTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeadlTotal == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; calling bind on another root type
      // throws ClassCastException here even after every id was found.
      return new ActivityMedalMallBinding((ConstraintLayout) rootView, endGuideLine,
          hisMedalTvLayout, llNoMedal, myMedalTvImg, myMedalTvLayout, recycleview, startGuideLine,
          targetHomeScrollview, titleView, top, tvHis, tvMeadlNum, tvMeadlNumUnit, tvMeadlTotal);
    }
    // The id is turned into its resource name for the message; because lookups stop at the first
    // failure, if both tv_his and tv_meadl_total are missing, only tv_his is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
