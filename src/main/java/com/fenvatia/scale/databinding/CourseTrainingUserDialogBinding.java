/*
 * Binds the views of the course_training_user_dialog layout: a close image, a data LinearLayout,
 * two text views and a RecyclerView, under a ConstraintLayout root. Both inflate overloads inflate
 * without attaching and end in bind. bind can also wrap a view that was already inflated. bind
 * looks each child up once and stores it in a final field, so callers fill the texts and set up
 * the list through these fields instead of repeated searches. A missing child stops construction
 * with an exception naming it.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * 锻炼人群dialog
 */
public final class CourseTrainingUserDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and returned unchanged by getRoot.
   */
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
    // Equivalent to inflating with a null parent and no attachment, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTrainingUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.course_training_user_dialog, parent, false);
    // addView runs only on request, and a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTrainingUserDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in field order. The first null stops the block, and later views are not
    // checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_data_layout;
      LinearLayout trainingUserDialogDataLayout = rootView.findViewById(id);
      if (trainingUserDialogDataLayout == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_max_tv;
      TextView trainingUserDialogMaxTv = rootView.findViewById(id);
      if (trainingUserDialogMaxTv == null) {
        break missingId;
      }

      id = R.id.training_user_dialog_num_tv;
      TextView trainingUserDialogNumTv = rootView.findViewById(id);
      if (trainingUserDialogNumTv == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Setting its adapter or layout manager is left to
      // the caller.
      id = R.id.training_user_dialog_rv;
      RecyclerView trainingUserDialogRv = rootView.findViewById(id);
      if (trainingUserDialogRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new CourseTrainingUserDialogBinding((ConstraintLayout) rootView, imgClose,
          trainingUserDialogDataLayout, trainingUserDialogMaxTv, trainingUserDialogNumTv,
          trainingUserDialogRv);
    }
    // id names the lookup that failed. For example, a missing list reports training_user_dialog_rv
    // as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
