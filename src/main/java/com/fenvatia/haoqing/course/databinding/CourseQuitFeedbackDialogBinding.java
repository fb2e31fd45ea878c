/*
 * Binds the course_quit_feedback_dialog layout, whose top view is a FrameLayout, to typed
 * references for its six required child views. Both inflate overloads inflate without attaching
 * and then call bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing ID; if none is missing, it passes all references
 * to the private constructor. getRoot returns the FrameLayout itself.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

public final class CourseQuitFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockSubmit;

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
      @NonNull TextView blockSubmit, @NonNull EditText edInput, @NonNull ImageView ivClose,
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
    // Inflated unattached so that parent only supplies LayoutParams; with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.course_quit_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseQuitFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each id assignment comes before its lookup, so after a break id holds the ID of the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.block_submit;
      TextView blockSubmit = ViewBindings.findChildViewById(rootView, id);
      if (blockSubmit == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a FrameLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new CourseQuitFeedbackDialogBinding((FrameLayout) rootView, blockSubmit, edInput,
          ivClose, llInput, recycleview, tvSubmit);
    }
    // Resource name of the first ID whose lookup returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
