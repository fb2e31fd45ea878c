/*
 * Wraps the activity_train_preview_new layout and exposes six of its child views as typed final
 * fields. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both inflate paths end in bind, which looks up each child by id
 * in a fixed order. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that id, so a binding object exists only when all six views were
 * found.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityTrainPreviewNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutPost;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTrainDetail;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final CourseExerciseScrollView trainPreviewView;

  @NonNull
  public final TextView tvPost;

  private ActivityTrainPreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutPost, @NonNull FrameLayout layoutTitle,
      @NonNull RecyclerView rvTrainDetail, @NonNull CustomTitleView targetTitle,
      @NonNull CourseExerciseScrollView trainPreviewView, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.layoutPost = layoutPost;
    this.layoutTitle = layoutTitle;
    this.rvTrainDetail = rvTrainDetail;
    this.targetTitle = targetTitle;
    this.trainPreviewView = trainPreviewView;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view tree is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, yet still passes parent so LayoutInflater can build
    // layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_train_preview_new, parent, false);
    // Attaching is done here by hand instead of by the inflater; with attachToParent true and a
    // null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPreviewNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view: if
    // layout_post is found but layout_title is not, id equals R.id.layout_title and the message
    // names that entry.
    missingId: {
      id = R.id.layout_post;
      FrameLayout layoutPost = (FrameLayout) rootView.findViewById(id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = (FrameLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_train_detail;
      RecyclerView rvTrainDetail = (RecyclerView) rootView.findViewById(id);
      if (rvTrainDetail == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = (CustomTitleView) rootView.findViewById(id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.train_preview_view;
      CourseExerciseScrollView trainPreviewView = (CourseExerciseScrollView) rootView.findViewById(id);
      if (trainPreviewView == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = (TextView) rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws ClassCastException here.
      return new ActivityTrainPreviewNewBinding((ConstraintLayout) rootView, layoutPost,
          layoutTitle, rvTrainDetail, targetTitle, trainPreviewView, tvPost);
    }
    // getResourceName returns the full package:type/entry form of the id, which is placed into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
