/*
 * Binds the activity_train_preview_new layout, exposing two FrameLayout containers, a
 * RecyclerView, a CustomTitleView, a CourseExerciseScrollView and a TextView as non-null fields.
 * inflate creates the tree, optionally attaches it to a parent, and always passes the root to
 * bind. bind checks the six ids in declaration order and throws on the first one absent, so a
 * constructed binding always has every field set.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityTrainPreviewNewBinding implements ViewBinding {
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

  /**
   * Reached only from bind after every lookup has succeeded; it stores the references and does no
   * checks.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root LayoutParams suited to parent,
    // while leaving the add to the caller's flag.
    View root = inflater.inflate(R.layout.activity_train_preview_new, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPreviewNewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: every failed lookup breaks to the same error path
    // below, carrying the id assigned last.
    missingId: {
      id = R.id.layout_post;
      FrameLayout layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_train_detail;
      RecyclerView rvTrainDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDetail == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.train_preview_view;
      // The lookup is generic, so the declared type drives the cast; a view with this id but of
      // another class throws ClassCastException here.
      CourseExerciseScrollView trainPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (trainPreviewView == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      return new ActivityTrainPreviewNewBinding((ConstraintLayout) rootView, layoutPost,
          layoutTitle, rvTrainDetail, targetTitle, trainPreviewView, tvPost);
    }
    // getResourceName turns the failing id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
