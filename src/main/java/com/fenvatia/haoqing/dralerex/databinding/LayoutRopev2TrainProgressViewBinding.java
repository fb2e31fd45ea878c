/*
 * Binds a ConstraintLayout-rooted progress layout to four TextViews and a ProgressView, so callers
 * reach them as fields instead of finding them by id. Both inflate methods end in bind. It finds
 * each child by id in field order and throws NullPointerException naming the first id it cannot
 * find. Otherwise it passes the cast root and all five views to the private constructor.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class LayoutRopev2TrainProgressViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ropev2TrainCombinationCurrentProgressIndex;

  @NonNull
  public final TextView ropev2TrainCombinationDescription;

  /**
   * The lookup matches on id alone; if the view found under this id is not a ProgressView,
   * assigning it to this type throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressView ropev2TrainCombinationProgressview;

  @NonNull
  public final TextView ropev2TrainCombinationTotalDuration;

  @NonNull
  public final TextView ropev2TrainCombinationTotalProgressIndex;

  /**
   * Reached only from bind once every view was found, so no field is ever null.
   */
  private LayoutRopev2TrainProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ropev2TrainCombinationCurrentProgressIndex,
      @NonNull TextView ropev2TrainCombinationDescription,
      @NonNull ProgressView ropev2TrainCombinationProgressview,
      @NonNull TextView ropev2TrainCombinationTotalDuration,
      @NonNull TextView ropev2TrainCombinationTotalProgressIndex) {
    this.rootView = rootView;
    this.ropev2TrainCombinationCurrentProgressIndex = ropev2TrainCombinationCurrentProgressIndex;
    this.ropev2TrainCombinationDescription = ropev2TrainCombinationDescription;
    this.ropev2TrainCombinationProgressview = ropev2TrainCombinationProgressview;
    this.ropev2TrainCombinationTotalDuration = ropev2TrainCombinationTotalDuration;
    this.ropev2TrainCombinationTotalProgressIndex = ropev2TrainCombinationTotalProgressIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2TrainProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2TrainProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, so bind
    // always works on the detached root returned here.
    View root = inflater.inflate(R.layout.layout_dralerex_train_progress_view, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2TrainProgressViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Ids are checked in field order. For example, if the description view is missing, id holds
    // R.id.dralerex_train_combination_description at the break, and the progress view and later
    // ids are never looked up.
    missingId: {
      id = R.id.dralerex_train_combination_current_progress_index;
      TextView ropev2TrainCombinationCurrentProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainCombinationCurrentProgressIndex == null) {
        break missingId;
      }

      id = R.id.dralerex_train_combination_description;
      TextView ropev2TrainCombinationDescription = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainCombinationDescription == null) {
        break missingId;
      }

      id = R.id.dralerex_train_combination_progressview;
      ProgressView ropev2TrainCombinationProgressview = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainCombinationProgressview == null) {
        break missingId;
      }

      id = R.id.dralerex_train_combination_total_duration;
      TextView ropev2TrainCombinationTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainCombinationTotalDuration == null) {
        break missingId;
      }

      id = R.id.dralerex_train_combination_total_progress_index;
      TextView ropev2TrainCombinationTotalProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainCombinationTotalProgressIndex == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new LayoutRopev2TrainProgressViewBinding((ConstraintLayout) rootView,
          ropev2TrainCombinationCurrentProgressIndex, ropev2TrainCombinationDescription,
          ropev2TrainCombinationProgressview, ropev2TrainCombinationTotalDuration,
          ropev2TrainCombinationTotalProgressIndex);
    }
    // Only a break reaches this line; the numeric id becomes its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
