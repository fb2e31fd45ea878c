/*
 * Gives typed access to the layout_feedback_and_help_bottom layout: a FrameLayout root holding two
 * LinearLayouts. inflate creates the view tree and hands it to bind, which finds both children.
 * The resulting object keeps those references, so no further findViewById calls are needed.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutFeedbackAndHelpBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFeedbackHistory;

  private LayoutFeedbackAndHelpBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFeedbackHistory) {
    this.rootView = rootView;
    this.llFeedback = llFeedback;
    this.llFeedbackHistory = llFeedbackHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackAndHelpBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackAndHelpBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the argument, so the parent only supplies layout
    // params; the conditional addView does the actual attachment.
    View root = inflater.inflate(R.layout.layout_feedback_and_help_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackAndHelpBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failing lookup leaves its id in id and jumps past the return to the exception, so
    // ll_feedback_history is only searched once ll_feedback was found.
    missingId: {
      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_feedback_history;
      LinearLayout llFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackHistory == null) {
        break missingId;
      }

      return new LayoutFeedbackAndHelpBottomBinding((FrameLayout) rootView, llFeedback,
          llFeedbackHistory);
    }
    // Converts the numeric id to its package:type/entry resource name, so the NullPointerException
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
