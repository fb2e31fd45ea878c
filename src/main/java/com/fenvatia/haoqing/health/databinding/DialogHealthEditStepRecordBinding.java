/*
 * Binds the views of the dialog_health_edit_step_record layout to final fields. The layout has a
 * FrameLayout root, a ConstraintLayout, a CustomKeyboard and five TextViews. inflate builds the
 * tree and passes it to bind. bind uses the root itself as clDialogFragmentAddExerciseParent, then
 * resolves the seven children in a fixed order. It returns the holder only when every lookup
 * succeeds and otherwise throws with the resource name of the first missing one.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class DialogHealthEditStepRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind stores the cast root here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout clDialogFragmentAddExerciseParent;

  @NonNull
  public final ConstraintLayout layoutStepRecord;

  @NonNull
  public final CustomKeyboard stepKeyboard;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStepOptGuide;

  @NonNull
  public final TextView tvStepRecord;

  /**
   * Private constructor, reached only from bind after all seven lookups have produced non-null
   * views.
   */
  private DialogHealthEditStepRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clDialogFragmentAddExerciseParent,
      @NonNull ConstraintLayout layoutStepRecord, @NonNull CustomKeyboard stepKeyboard,
      @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvStepOptGuide, @NonNull TextView tvStepRecord) {
    this.rootView = rootView;
    this.clDialogFragmentAddExerciseParent = clDialogFragmentAddExerciseParent;
    this.layoutStepRecord = layoutStepRecord;
    this.stepKeyboard = stepKeyboard;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvStepOptGuide = tvStepOptGuide;
    this.tvStepRecord = tvStepRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthEditStepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthEditStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. If it were true, LayoutInflater would return the parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_health_edit_step_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthEditStepRecordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the failing ID when control breaks
    // out.
    int id;
    missingId: {
      // Cast before any lookup. A non-FrameLayout root fails immediately with ClassCastException
      // instead of reporting a missing ID.
      FrameLayout clDialogFragmentAddExerciseParent = (FrameLayout) rootView;

      // id is assigned ahead of each lookup. For example, if layout_step_record is found but
      // step_keyboard is not, the break leaves id holding step_keyboard and only that ID is
      // reported.
      id = R.id.layout_step_record;
      ConstraintLayout layoutStepRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepRecord == null) {
        break missingId;
      }

      id = R.id.step_keyboard;
      // The result is cast to CustomKeyboard through the generic return type. A different view
      // class under this ID would throw ClassCastException instead of the missing-view error.
      CustomKeyboard stepKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (stepKeyboard == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_step_opt_guide;
      TextView tvStepOptGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOptGuide == null) {
        break missingId;
      }

      id = R.id.tv_step_record;
      TextView tvStepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRecord == null) {
        break missingId;
      }

      // Reached only after all seven children were found. The root is passed twice: once as
      // rootView and once as clDialogFragmentAddExerciseParent.
      return new DialogHealthEditStepRecordBinding((FrameLayout) rootView,
          clDialogFragmentAddExerciseParent, layoutStepRecord, stepKeyboard, titleTv, tvCancel,
          tvConfirm, tvStepOptGuide, tvStepRecord);
    }
    // Turns the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
