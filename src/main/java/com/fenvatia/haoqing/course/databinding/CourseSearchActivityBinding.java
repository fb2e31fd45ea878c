/*
 * Gives typed access to the views of the course_search_activity layout: the search input and its
 * clear button, the history-clear icon, a recommend text, the search and result containers, a
 * progress bar, five list views and three texts. inflate inflates the layout and then calls bind,
 * and bind can also take a root inflated elsewhere. bind takes clContent straight from the root.
 * It then resolves fifteen children in field order and throws on the first id it cannot find. A
 * returned binding thus has every field set.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class CourseSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etExerciseDietSearchInput;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivClearInput;

  /**
   * The view behind this id must be an AppCompatTextView or a subclass. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView llExerciseDietRecommend;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout llSearchResult;

  @NonNull
  public final ProgressBar pbExerciseDietSearch;

  @NonNull
  public final RecyclerView rvSearchGuysTraining;

  @NonNull
  public final RecyclerView rvSearchHistoryList;

  @NonNull
  public final RecyclerView rvSearchHotList;

  /**
   * Unlike the other list fields, this one has the PullToRefreshRecyclerView type. The view under
   * rv_search_list must match it.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvSearchTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  private CourseSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etExerciseDietSearchInput,
      @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearInput,
      @NonNull AppCompatTextView llExerciseDietRecommend, @NonNull LinearLayout llSearch,
      @NonNull FrameLayout llSearchResult, @NonNull ProgressBar pbExerciseDietSearch,
      @NonNull RecyclerView rvSearchGuysTraining, @NonNull RecyclerView rvSearchHistoryList,
      @NonNull RecyclerView rvSearchHotList, @NonNull PullToRefreshRecyclerView rvSearchList,
      @NonNull RecyclerView rvSearchTip, @NonNull AppCompatTextView tvCancel,
      @NonNull TextView tvHistory, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etExerciseDietSearchInput = etExerciseDietSearchInput;
    this.ivClearHistory = ivClearHistory;
    this.ivClearInput = ivClearInput;
    this.llExerciseDietRecommend = llExerciseDietRecommend;
    this.llSearch = llSearch;
    this.llSearchResult = llSearchResult;
    this.pbExerciseDietSearch = pbExerciseDietSearch;
    this.rvSearchGuysTraining = rvSearchGuysTraining;
    this.rvSearchHistoryList = rvSearchHistoryList;
    this.rvSearchHotList = rvSearchHotList;
    this.rvSearchList = rvSearchList;
    this.rvSearchTip = rvSearchTip;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's root. A parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.course_search_activity, parent, false);
    // The explicit addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block's break statements all jump to the error path. Each lookup assigns id first, so
    // the message names the one view that was missing. With fifteen lookups in order, a layout
    // missing several views reports only the earliest in field order.
    missingId: {
      // This cast runs before any lookup. A root of any other type fails at once with
      // ClassCastException, and clContent needs no missing-id check.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_exercise_diet_search_input;
      // findChildViewById is generic, so the assignment to EditText checks the view's class. The
      // same typed check applies to every lookup in this method.
      EditText etExerciseDietSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etExerciseDietSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ll_exercise_diet_recommend;
      AppCompatTextView llExerciseDietRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDietRecommend == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      FrameLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.pb_exercise_diet_search;
      ProgressBar pbExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbExerciseDietSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_guys_training;
      RecyclerView rvSearchGuysTraining = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGuysTraining == null) {
        break missingId;
      }

      id = R.id.rv_search_history_list;
      RecyclerView rvSearchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_search_hot_list;
      RecyclerView rvSearchHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHotList == null) {
        break missingId;
      }

      // The lookup returns the view already cast to PullToRefreshRecyclerView. A plain
      // RecyclerView under this id would fail on the typed assignment, not on the null check.
      id = R.id.rv_search_list;
      PullToRefreshRecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.rv_search_tip;
      RecyclerView rvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // rootView and clContent are the same object and are passed as two separate constructor
      // arguments. getRoot() and clContent therefore return that single view.
      return new CourseSearchActivityBinding((ConstraintLayout) rootView, clContent,
          etExerciseDietSearchInput, ivClearHistory, ivClearInput, llExerciseDietRecommend,
          llSearch, llSearchResult, pbExerciseDietSearch, rvSearchGuysTraining,
          rvSearchHistoryList, rvSearchHotList, rvSearchList, rvSearchTip, tvCancel, tvHistory,
          tvHot);
    }
    // Only a break reaches this point, so id holds the lookup that came back null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
