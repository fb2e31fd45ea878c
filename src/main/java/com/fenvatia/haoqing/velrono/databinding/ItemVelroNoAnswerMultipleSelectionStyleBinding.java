/*
 * Wraps the multiple-selection answer item layout, whose root view is also its only bound view, so
 * bind looks up no children. inflate builds the tree from its layout resource and passes the root
 * to bind. bind casts the root to TrainStepFilterRoundView and stores it both as the root and as
 * layoutAnswer.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView;
import com.fenvatia.haoqing.velrono.R;

public final class ItemVelroNoAnswerMultipleSelectionStyleBinding implements ViewBinding {
  @NonNull
  private final TrainStepFilterRoundView rootView;

  @NonNull
  public final TrainStepFilterRoundView layoutAnswer;

  private ItemVelroNoAnswerMultipleSelectionStyleBinding(
      @NonNull TrainStepFilterRoundView rootView,
      @NonNull TrainStepFilterRoundView layoutAnswer) {
    this.rootView = rootView;
    this.layoutAnswer = layoutAnswer;
  }

  @Override
  @NonNull
  public TrainStepFilterRoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoAnswerMultipleSelectionStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoAnswerMultipleSelectionStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_target_answer_multiple_selection_style, parent, false);
    // The view is inflated unattached so that root is the item itself, then added by hand. Passing
    // attachToParent as true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoAnswerMultipleSelectionStyleBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException whose message is rootView,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TrainStepFilterRoundView layoutAnswer = (TrainStepFilterRoundView) rootView;

    // layoutAnswer and rootView refer to the same object. A root of any other type fails the cast
    // with ClassCastException.
    return new ItemVelroNoAnswerMultipleSelectionStyleBinding((TrainStepFilterRoundView) rootView, layoutAnswer);
  }
}
