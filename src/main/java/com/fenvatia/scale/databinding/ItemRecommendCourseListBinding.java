/*
 * Binds the item_recommend_course_list layout to typed view fields so callers need not search the
 * view tree themselves. The one-argument inflate calls the three-argument inflate, which inflates
 * the layout, optionally attaches it, and passes the root to bind. bind looks up each required
 * child once and builds the binding. After that, callers read the public fields or getRoot, and
 * the object holds no other state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * All references are final and set once in the constructor, so a binding always points at the
 * views under the single root it was built from.
 */
public final class ItemRecommendCourseListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseLogo;

  @NonNull
  public final ImageView ivCourseRank;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTrainCount;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ItemRecommendCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseLogo, @NonNull ImageView ivCourseRank,
      @NonNull TextView rankTv, @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTrainCount) {
    this.rootView = rootView;
    this.ivCourseLogo = ivCourseLogo;
    this.ivCourseRank = ivCourseRank;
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
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, and
    // false stops it from attaching; attaching is done below only on request.
    View root = inflater.inflate(R.layout.item_recommend_course_list, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_course_logo;
      ImageDraweeView ivCourseLogo = rootView.findViewById(id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = R.id.iv_course_rank;
      ImageView ivCourseRank = rootView.findViewById(id);
      if (ivCourseRank == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = rootView.findViewById(id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_train_count;
      TextView tvCourseTrainCount = rootView.findViewById(id);
      if (tvCourseTrainCount == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemRecommendCourseListBinding((ConstraintLayout) rootView, ivCourseLogo,
          ivCourseRank, rankTv, tvCourseDesc, tvCourseName, tvCourseTrainCount);
    }
    // id still holds the lookup that failed. For example, if the logo and rank image are found but
    // rank_tv is absent, the message names rank_tv in package:type/entry form, and the views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
