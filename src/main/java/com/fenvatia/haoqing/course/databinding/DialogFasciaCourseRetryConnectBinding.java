/*
 * Binds the small dialog_fascia_course_retry_connect layout to typed fields; its root is itself
 * one of the exposed views. inflate delegates to bind, which casts the root, checks the five
 * children by id in field order, and throws with the missing id's name if one is absent.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;

public final class DialogFasciaCourseRetryConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns the cast root to it instead of searching,
   * since child lookups match only descendants.
   */
  @NonNull
  public final ConstraintLayout fasciaCourseRetryConnect;

  @NonNull
  public final Guideline fold;

  @NonNull
  public final View holderView;

  @NonNull
  public final TextView tvFasciaCourseConnectExit;

  @NonNull
  public final TextView tvFasciaCourseConnectStatus;

  @NonNull
  public final TextView tvFasciaCourseConnectStatusDesc;

  private DialogFasciaCourseRetryConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fasciaCourseRetryConnect, @NonNull Guideline fold,
      @NonNull View holderView, @NonNull TextView tvFasciaCourseConnectExit,
      @NonNull TextView tvFasciaCourseConnectStatus,
      @NonNull TextView tvFasciaCourseConnectStatusDesc) {
    this.rootView = rootView;
    this.fasciaCourseRetryConnect = fasciaCourseRetryConnect;
    this.fold = fold;
    this.holderView = holderView;
    this.tvFasciaCourseConnectExit = tvFasciaCourseConnectExit;
    this.tvFasciaCourseConnectStatus = tvFasciaCourseConnectStatus;
    this.tvFasciaCourseConnectStatusDesc = tvFasciaCourseConnectStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaCourseRetryConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCourseRetryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the new root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.dialog_fascia_course_retry_connect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaCourseRetryConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root of another type fails with a
      // ClassCastException before any missing-child message can be produced.
      ConstraintLayout fasciaCourseRetryConnect = (ConstraintLayout) rootView;

      // id is set before each search so a break leaves it naming the first absent view. For
      // example, a missing tv_fascia_course_connect_status stops at the fourth check with id still
      // holding that value.
      id = R.id.fold;
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_exit;
      TextView tvFasciaCourseConnectExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseConnectExit == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_status;
      TextView tvFasciaCourseConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_status_desc;
      TextView tvFasciaCourseConnectStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseConnectStatusDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fasciaCourseRetryConnect, so both
      // fields point at the same view.
      return new DialogFasciaCourseRetryConnectBinding((ConstraintLayout) rootView,
          fasciaCourseRetryConnect, fold, holderView, tvFasciaCourseConnectExit,
          tvFasciaCourseConnectStatus, tvFasciaCourseConnectStatusDesc);
    }
    // Turns the remembered id into its package:type/entry name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
