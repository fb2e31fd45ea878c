/*
 * Holds typed references to the views of the course_search_activity layout: a search EditText,
 * clear and cancel controls, a progress bar, several RecyclerViews and a
 * PullToRefreshRecyclerView. inflate creates the tree from that layout and passes it to bind. bind
 * takes the root itself as clContent and finds the other fifteen views by id in a fixed order. Any
 * absent view ends binding with a NullPointerException that names it. Every public field is final
 * and set once in the constructor, so the references never change after bind returns.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class CourseSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView instead of looking this up, so clContent and
   * getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etExerciseDietSearchInput;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivClearInput;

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
   * The only field typed with a class from the com.fenvatia.haoqing package; the layout must hold
   * that exact class, or a subclass of it, under rv_search_list.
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

  /**
   * Takes seventeen views, the root twice (as rootView and clContent); only bind calls it, after
   * every lookup has passed its null check.
   */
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
    // Leaves the root detached; an activity typically passes getRoot() to setContentView after
    // this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately so the inflater always
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.course_search_activity, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent together with true throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Needs no lookup, so it cannot fail the null check; a root that is not a ConstraintLayout
      // throws ClassCastException here before id is first assigned.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first absent id, so a layout missing several
      // views fails on one name per run.
      id = R.id.et_exercise_diet_search_input;
      EditText etExerciseDietSearchInput = rootView.findViewById(id);
      if (etExerciseDietSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = rootView.findViewById(id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ll_exercise_diet_recommend;
      AppCompatTextView llExerciseDietRecommend = rootView.findViewById(id);
      if (llExerciseDietRecommend == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      FrameLayout llSearchResult = rootView.findViewById(id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.pb_exercise_diet_search;
      ProgressBar pbExerciseDietSearch = rootView.findViewById(id);
      if (pbExerciseDietSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_guys_training;
      RecyclerView rvSearchGuysTraining = rootView.findViewById(id);
      if (rvSearchGuysTraining == null) {
        break missingId;
      }

      id = R.id.rv_search_history_list;
      RecyclerView rvSearchHistoryList = rootView.findViewById(id);
      if (rvSearchHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_search_hot_list;
      RecyclerView rvSearchHotList = rootView.findViewById(id);
      if (rvSearchHotList == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      // The generic return of findViewById is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      PullToRefreshRecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.rv_search_tip;
      RecyclerView rvSearchTip = rootView.findViewById(id);
      if (rvSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same instance already passed as
      // clContent.
      return new CourseSearchActivityBinding((ConstraintLayout) rootView, clContent,
          etExerciseDietSearchInput, ivClearHistory, ivClearInput, llExerciseDietRecommend, llSearch,
          llSearchResult, pbExerciseDietSearch, rvSearchGuysTraining, rvSearchHistoryList,
          rvSearchHotList, rvSearchList, rvSearchTip, tvCancel, tvHistory, tvHot);
    }
    // id still holds the lookup that broke out, and getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
