/*
 * Gives typed references into the item_recommend_course_list layout: three ImageDraweeViews and
 * four TextViews beneath a ConstraintLayout root. The single-argument inflate creates an
 * unparented view tree. The three-argument one can size the tree against a parent and add it
 * there. Both hand the result to bind, which resolves the seven children in a fixed sequence and
 * builds the binding only when none is missing, so callers can use every field without null
 * checks.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemRecommendCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseLogo;

  @NonNull
  public final ImageDraweeView ivCourseRank;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTrainCount;

  private ItemRecommendCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseLogo, @NonNull ImageDraweeView ivCourseRank,
      @NonNull ImageDraweeView ivCourseTag, @NonNull TextView rankTv,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTrainCount) {
    this.rootView = rootView;
    this.ivCourseLogo = ivCourseLogo;
    this.ivCourseRank = ivCourseRank;
    this.ivCourseTag = ivCourseTag;
    this.rankTv = rankTv;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCourseTrainCount = tvCourseTrainCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching. That way the returned view is always
    // the item root, not the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_recommend_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the right view. If the first six are
    // present and tv_course_train_count is missing, the message names tv_course_train_count.
    missingId: {
      id = R.id.iv_course_logo;
      // The lookup does not check the view's class; if a view with this id has another type, the
      // cast throws ClassCastException instead of the missing-view error.
      ImageDraweeView ivCourseLogo = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = R.id.iv_course_rank;
      ImageDraweeView ivCourseRank = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseRank == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_train_count;
      TextView tvCourseTrainCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainCount == null) {
        break missingId;
      }

      return new ItemRecommendCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          ivCourseRank, ivCourseTag, rankTv, tvCourseDesc, tvCourseName, tvCourseTrainCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
