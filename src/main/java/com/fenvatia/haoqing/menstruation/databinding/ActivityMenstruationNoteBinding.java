/*
 * Binds the six views of the activity_menstruation_note layout (an edit field, two RecyclerViews,
 * a title view and two TextViews) to final fields. inflate creates the tree without attaching it,
 * adds it to parent only on request and passes it to bind. bind fetches each view by id and calls
 * the private constructor only once all six are present; otherwise it throws a
 * NullPointerException carrying the missing resource name.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityMenstruationNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMenstruationDayFeeling;

  @NonNull
  public final RecyclerView rvMenstruationBodyFeeling;

  @NonNull
  public final RecyclerView rvMenstruationMoodFeeling;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvMenstruationDayFeelingTip;

  @NonNull
  public final TextView tvSaveAction;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMenstruationNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMenstruationDayFeeling, @NonNull RecyclerView rvMenstruationBodyFeeling,
      @NonNull RecyclerView rvMenstruationMoodFeeling, @NonNull CustomTitleView title,
      @NonNull TextView tvMenstruationDayFeelingTip, @NonNull TextView tvSaveAction) {
    this.rootView = rootView;
    this.etMenstruationDayFeeling = etMenstruationDayFeeling;
    this.rvMenstruationBodyFeeling = rvMenstruationBodyFeeling;
    this.rvMenstruationMoodFeeling = rvMenstruationMoodFeeling;
    this.title = title;
    this.tvMenstruationDayFeelingTip = tvMenstruationDayFeelingTip;
    this.tvSaveAction = tvSaveAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstruationNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case and attaches by hand below; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_menstruation_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationNoteBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks here with id naming that view; falling off the end of the block
    // cannot happen because it ends in a return.
    missingId: {
      // Checked in this order, so with both et_menstruation_day_feeling and tv_save_action absent,
      // the error names et_menstruation_day_feeling.
      id = R.id.et_menstruation_day_feeling;
      EditText etMenstruationDayFeeling = ViewBindings.findChildViewById(rootView, id);
      if (etMenstruationDayFeeling == null) {
        break missingId;
      }

      id = R.id.rv_menstruation_body_feeling;
      RecyclerView rvMenstruationBodyFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationBodyFeeling == null) {
        break missingId;
      }

      id = R.id.rv_menstruation_mood_feeling;
      RecyclerView rvMenstruationMoodFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationMoodFeeling == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_day_feeling_tip;
      TextView tvMenstruationDayFeelingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDayFeelingTip == null) {
        break missingId;
      }

      id = R.id.tv_save_action;
      TextView tvSaveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMenstruationNoteBinding((ConstraintLayout) rootView,
          etMenstruationDayFeeling, rvMenstruationBodyFeeling, rvMenstruationMoodFeeling, title,
          tvMenstruationDayFeelingTip, tvSaveAction);
    }
    // getResourceName converts the int id to its full resource name for the message, for example
    // one ending in id/tv_save_action when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
