/*
 * Binds the view_choice_feeling layout: a ConstraintLayout root, three CustomLottieView children
 * at the lt_feedback_common, lt_feedback_hard and lt_feedback_simple IDs, and four TextViews. Both
 * inflate overloads route through bind. bind fetches and casts the children in order and builds
 * the binding only when all seven are present; otherwise it throws NullPointerException naming the
 * first absent ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ViewChoiceFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLottieView ltFeedbackCommon;

  @NonNull
  public final CustomLottieView ltFeedbackHard;

  @NonNull
  public final CustomLottieView ltFeedbackSimple;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final TextView tvTitle;

  private ViewChoiceFeelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLottieView ltFeedbackCommon, @NonNull CustomLottieView ltFeedbackHard,
      @NonNull CustomLottieView ltFeedbackSimple, @NonNull TextView tvCommon,
      @NonNull TextView tvHard, @NonNull TextView tvSimple, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ltFeedbackCommon = ltFeedbackCommon;
    this.ltFeedbackHard = ltFeedbackHard;
    this.ltFeedbackSimple = ltFeedbackSimple;
    this.tvCommon = tvCommon;
    this.tvHard = tvHard;
    this.tvSimple = tvSimple;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no LayoutParams from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the LayoutParams. Attachment is done by addView below and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_choice_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceFeelingBinding bind(@NonNull View rootView) {
    // Leaving the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lt_feedback_common;
      // The cast throws ClassCastException if the view at lt_feedback_common is not a
      // CustomLottieView.
      CustomLottieView ltFeedbackCommon = (CustomLottieView) rootView.findViewById(id);
      if (ltFeedbackCommon == null) {
        break missingId;
      }

      id = R.id.lt_feedback_hard;
      CustomLottieView ltFeedbackHard = (CustomLottieView) rootView.findViewById(id);
      if (ltFeedbackHard == null) {
        break missingId;
      }

      id = R.id.lt_feedback_simple;
      CustomLottieView ltFeedbackSimple = (CustomLottieView) rootView.findViewById(id);
      if (ltFeedbackSimple == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = (TextView) rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_hard;
      TextView tvHard = (TextView) rootView.findViewById(id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tv_simple;
      TextView tvSimple = (TextView) rootView.findViewById(id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup, so an absent
      // child is reported before a wrong root type is.
      return new ViewChoiceFeelingBinding((ConstraintLayout) rootView, ltFeedbackCommon,
          ltFeedbackHard, ltFeedbackSimple, tvCommon, tvHard, tvSimple, tvTitle);
    }
    // id keeps the last assigned ID because break skips the rest of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
