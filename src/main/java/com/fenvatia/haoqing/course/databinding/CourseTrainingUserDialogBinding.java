/*
 * Binds the course_training_user_dialog layout: a close ImageView, a LinearLayout data container,
 * two TextViews and a RecyclerView under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind resolves the five children in a fixed order and either returns a holder whose
 * fields all hold non-null views, or throws a NullPointerException naming the first id it could
 * not resolve.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseTrainingUserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout trainingUserDialogDataLayout;

  @NonNull
  public final TextView trainingUserDialogMaxTv;

  @NonNull
  public final TextView trainingUserDialogNumTv;

  /**
   * Only the view reference is held. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView trainingUserDialogRv;

  private CourseTrainingUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout trainingUserDialogDataLayout,
      @NonNull TextView trainingUserDialogMaxTv, @NonNull TextView trainingUserDialogNumTv,
      @NonNull RecyclerView trainingUserDialogRv) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.trainingUserDialogDataLayout = trainingUserDialogDataLayout;
    this.trainingUserDialogMaxTv = trainingUserDialogMaxTv;
    this.trainingUserDialogNumTv = trainingUserDialogNumTv;
    this.trainingUserDialogRv = trainingUserDialogRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTrainingUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTrainingUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params while leaving the view
    // detached. The add below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.course_training_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTrainingUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup so that, after a break, it names the view that
    // was missing. Example: a layout missing training_user_dialog_num_tv passes img_close, the
    // data layout and the max text, then fails at the fourth check.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_data_layout;
      LinearLayout trainingUserDialogDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserDialogDataLayout == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_max_tv;
      TextView trainingUserDialogMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserDialogMaxTv == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_num_tv;
      TextView trainingUserDialogNumTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserDialogNumTv == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_rv;
      RecyclerView trainingUserDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingUserDialogRv == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires a ConstraintLayout root
      // element.
      return new CourseTrainingUserDialogBinding((ConstraintLayout) rootView, imgClose,
          trainingUserDialogDataLayout, trainingUserDialogMaxTv, trainingUserDialogNumTv,
          trainingUserDialogRv);
    }
    // Converts the failing numeric id to its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
