/*
 * Wraps item_moment_topics_choice_feedback, a ConstraintLayout root with one required TextView, in
 * a typed binding. inflate creates the views, and bind checks for that text view before returning
 * the binding.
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

public final class ItemMomentTopicsChoiceFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  private ItemMomentTopicsChoiceFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTopicsChoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentTopicsChoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout params; with attachToParent true the root is
    // then added, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_topics_choice_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTopicsChoiceFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tv_feedback leaves id set to it, so the exception names exactly that view.
      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new ItemMomentTopicsChoiceFeedbackBinding((ConstraintLayout) rootView, tvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
