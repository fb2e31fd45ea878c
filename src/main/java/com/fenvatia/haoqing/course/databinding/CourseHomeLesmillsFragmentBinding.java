/*
 * Binds the course_home_lesmills_fragment layout, exposing a pull-to-refresh list and a nested
 * binding for an included dialog section. inflate builds the tree and calls bind. bind finds the
 * included section's root by id, wraps it with DialogLesmillsWebviewBinding.bind, then looks up
 * the list. The first id found absent is reported in a NullPointerException.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.member.databinding.DialogLesmillsWebviewBinding;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class CourseHomeLesmillsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a view: callers reach the included section's children through its
   * fields instead of looking them up again.
   */
  @NonNull
  public final DialogLesmillsWebviewBinding dialogInstructions;

  @NonNull
  public final PullToRefreshRecyclerView recycleviewCourse;

  private CourseHomeLesmillsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogLesmillsWebviewBinding dialogInstructions,
      @NonNull PullToRefreshRecyclerView recycleviewCourse) {
    this.rootView = rootView;
    this.dialogInstructions = dialogInstructions;
    this.recycleviewCourse = recycleviewCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeLesmillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeLesmillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the flag below controls attachment, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.course_home_lesmills_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeLesmillsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.dialog_instructions;
      // Fetched as a plain View because only the nested binding's bind needs its concrete type.
      View dialogInstructions = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstructions == null) {
        break missingId;
      }
      // Runs before recycleview_course is searched, so the included section is processed before
      // the list is checked.
      DialogLesmillsWebviewBinding binding_dialogInstructions = DialogLesmillsWebviewBinding.bind(dialogInstructions);

      id = R.id.recycleview_course;
      PullToRefreshRecyclerView recycleviewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewCourse == null) {
        break missingId;
      }

      return new CourseHomeLesmillsFragmentBinding((ConstraintLayout) rootView,
          binding_dialogInstructions, recycleviewCourse);
    }
    // For example, if recycleview_course is absent, id still holds that value here and the message
    // ends in ":id/recycleview_course".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
