/*
 * Binds the dialog_fascia_course_retry_connect layout, two guidelines and three text views under a
 * ConstraintLayout root, to final fields. Inflate builds the tree, and bind resolves each child by
 * id, constructing the binding only when all five exist. The first absent child ends bind with a
 * NullPointerException naming its id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogFasciaCourseRetryConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only anchor constraints and draw nothing; the text views are laid out between the
   * start and end lines.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvFasciaCourseConnectExit;

  @NonNull
  public final TextView tvFasciaCourseConnectStatus;

  @NonNull
  public final TextView tvFasciaCourseConnectStatusDesc;

  /**
   * Reached only from bind with all five views found, so none of the fields is ever null.
   */
  private DialogFasciaCourseRetryConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull Guideline startGuideLine,
      @NonNull TextView tvFasciaCourseConnectExit,
      @NonNull TextView tvFasciaCourseConnectStatus,
      @NonNull TextView tvFasciaCourseConnectStatusDesc) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.startGuideLine = startGuideLine;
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
    // No parent is passed, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCourseRetryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_fascia_course_retry_connect, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the five ids. The search includes rootView itself.
   */
  @NonNull
  public static DialogFasciaCourseRetryConnectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in this order, and only the first missing one is reported.
      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_exit;
      TextView tvFasciaCourseConnectExit = rootView.findViewById(id);
      if (tvFasciaCourseConnectExit == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_status;
      TextView tvFasciaCourseConnectStatus = rootView.findViewById(id);
      if (tvFasciaCourseConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_connect_status_desc;
      TextView tvFasciaCourseConnectStatusDesc = rootView.findViewById(id);
      if (tvFasciaCourseConnectStatusDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead.
      return new DialogFasciaCourseRetryConnectBinding((ConstraintLayout) rootView, endGuideLine,
          startGuideLine, tvFasciaCourseConnectExit, tvFasciaCourseConnectStatus,
          tvFasciaCourseConnectStatusDesc);
    }
    // The failing id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so that is the type to catch for a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
