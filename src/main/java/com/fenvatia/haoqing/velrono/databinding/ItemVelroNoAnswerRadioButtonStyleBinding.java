/*
 * Wraps the radio-button answer item layout, whose root is a TrainStepGradeView with no bound
 * children. inflate creates the view from its layout resource and passes it to bind. bind casts
 * the root once and stores it both as the root and as layoutAnswer, so the two fields always refer
 * to the same view.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView;
import com.fenvatia.haoqing.velrono.R;

public final class ItemVelroNoAnswerRadioButtonStyleBinding implements ViewBinding {
  @NonNull
  private final TrainStepGradeView rootView;

  @NonNull
  public final TrainStepGradeView layoutAnswer;

  private ItemVelroNoAnswerRadioButtonStyleBinding(@NonNull TrainStepGradeView rootView,
      @NonNull TrainStepGradeView layoutAnswer) {
    this.rootView = rootView;
    this.layoutAnswer = layoutAnswer;
  }

  @Override
  @NonNull
  public TrainStepGradeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoAnswerRadioButtonStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoAnswerRadioButtonStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_target_answer_radio_button_style, parent, false);
    // inflate returned the item itself because it was not attached, so it is added to parent here.
    // A true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoAnswerRadioButtonStyleBinding bind(@NonNull View rootView) {
    // A null argument stops here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TrainStepGradeView layoutAnswer = (TrainStepGradeView) rootView;

    // If the root is not a TrainStepGradeView, the cast throws ClassCastException.
    return new ItemVelroNoAnswerRadioButtonStyleBinding((TrainStepGradeView) rootView, layoutAnswer);
  }
}
