/*
 * Binds the views of the recognition diet search layout to typed fields. inflate produces the
 * R.layout.fragment_health_recognition_diet_search hierarchy and passes its root to bind; bind can
 * also be given a view already inflated from that layout. bind looks up eight children by id in a
 * fixed order and takes the root itself as exerciseDietSearchLayout; the first child not found
 * stops binding with a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

/**
 * All public fields are non-null and final, and rootView and exerciseDietSearchLayout point at one
 * object.
 */
public final class FragmentHealthRecognitionDietSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockLayout;

  @NonNull
  public final ConstraintLayout clFoodSearchNoResult;

  @NonNull
  public final EditText etExerciseDietSearchInput;

  /**
   * Filled from the root view by a cast rather than a child lookup, so it is never a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout exerciseDietSearchLayout;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final LinearLayout llExerciseDietSearch;

  @NonNull
  public final ProgressBar pbExerciseDietSearch;

  @NonNull
  public final PullToRefreshRecyclerView rvExerciseDietSearchList;

  @NonNull
  public final AppCompatTextView tvExerciseDietSearchCancel;

  /**
   * Private so that instances come only from bind, which passes arguments in field order after
   * checking each for null.
   */
  private FragmentHealthRecognitionDietSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockLayout, @NonNull ConstraintLayout clFoodSearchNoResult,
      @NonNull EditText etExerciseDietSearchInput,
      @NonNull ConstraintLayout exerciseDietSearchLayout, @NonNull ImageView ivClearInput,
      @NonNull LinearLayout llExerciseDietSearch, @NonNull ProgressBar pbExerciseDietSearch,
      @NonNull PullToRefreshRecyclerView rvExerciseDietSearchList,
      @NonNull AppCompatTextView tvExerciseDietSearchCancel) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.clFoodSearchNoResult = clFoodSearchNoResult;
    this.etExerciseDietSearchInput = etExerciseDietSearchInput;
    this.exerciseDietSearchLayout = exerciseDietSearchLayout;
    this.ivClearInput = ivClearInput;
    this.llExerciseDietSearch = llExerciseDietSearch;
    this.pbExerciseDietSearch = pbExerciseDietSearch;
    this.rvExerciseDietSearchList = rvExerciseDietSearchList;
    this.tvExerciseDietSearchCancel = tvExerciseDietSearchCancel;
  }

  /**
   * Returns the root as a ConstraintLayout, the same object held in exerciseDietSearchLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is neither given layout params by a parent nor added to one; the caller places it.
   */
  @NonNull
  public static FragmentHealthRecognitionDietSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the view through
   * addView.
   */
  @NonNull
  public static FragmentHealthRecognitionDietSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind needs, while
    // parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_health_recognition_diet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of fragment_health_recognition_diet_search as a ConstraintLayout, or the casts
   * throw ClassCastException. Checks run in the order written, so with both
   * pb_exercise_diet_search and tv_exercise_diet_search_cancel missing, the error names
   * pb_exercise_diet_search.
   */
  @NonNull
  public static FragmentHealthRecognitionDietSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.HealthIdRes.block_layout;
      CustomBlockLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.cl_food_search_no_result;
      ConstraintLayout clFoodSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (clFoodSearchNoResult == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_exercise_diet_search_input;
      EditText etExerciseDietSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etExerciseDietSearchInput == null) {
        break missingId;
      }

      // The root takes this role directly; there is no lookup or break here, and id keeps the
      // value from the previous step.
      ConstraintLayout exerciseDietSearchLayout = (ConstraintLayout) rootView;

      id = R.HealthIdRes.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_exercise_diet_search;
      LinearLayout llExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.pb_exercise_diet_search;
      ProgressBar pbExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_exercise_diet_search_list;
      PullToRefreshRecyclerView rvExerciseDietSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvExerciseDietSearchList == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_exercise_diet_search_cancel;
      AppCompatTextView tvExerciseDietSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDietSearchCancel == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views; the root is cast again for
      // rootView.
      return new FragmentHealthRecognitionDietSearchBinding((ConstraintLayout) rootView,
          blockLayout, clFoodSearchNoResult, etExerciseDietSearchInput, exerciseDietSearchLayout,
          ivClearInput, llExerciseDietSearch, pbExerciseDietSearch, rvExerciseDietSearchList,
          tvExerciseDietSearchCancel);
    }
    // Converts the failing id to its package:type/entry resource name so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
