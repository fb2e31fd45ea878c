/*
 * Binds the course_quit_feedback_dialog layout, whose root must be a FrameLayout, to six typed
 * view references. Either inflate overload produces the root and calls bind. bind looks up each
 * child by ID in a fixed order and throws NullPointerException naming the first absent ID;
 * otherwise the private constructor stores all the references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class CourseQuitFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBlockLayout blockSubmit;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvSubmit;

  private CourseQuitFeedbackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CustomBlockLayout blockSubmit, @NonNull EditText edInput, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInput, @NonNull RecyclerView recycleview,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.blockSubmit = blockSubmit;
    this.edInput = edInput;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.recycleview = recycleview;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseQuitFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseQuitFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from the parent's type, but never
    // attaches at this step.
    View root = inflater.inflate(R.layout.course_quit_feedback_dialog, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws. Attaching happens
    // before bind, so a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseQuitFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this labeled block with id still set to the failed ID. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.block_submit;
      CustomBlockLayout blockSubmit = rootView.findViewById(id);
      if (blockSubmit == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = rootView.findViewById(id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new CourseQuitFeedbackDialogBinding((FrameLayout) rootView, blockSubmit, edInput,
          ivClose, llInput, recycleview, tvSubmit);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
