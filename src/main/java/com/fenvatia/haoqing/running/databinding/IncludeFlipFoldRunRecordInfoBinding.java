/*
 * Holds typed references to the views that the include_flip_fold_run_record_info layout places
 * directly inside a caller-supplied parent: a constraint Group and six TextView labels. No
 * separate root is created: bind is called on the parent itself, and every lookup searches the
 * parent's children.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class IncludeFlipFoldRunRecordInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view bind received, not a root inside
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A constraint-layout Group, which sets the visibility of the views it references together.
   */
  @NonNull
  public final Group groupFlipRunAvgStepFreq;

  @NonNull
  public final TextView tvFlipRunAvgStepFreq;

  @NonNull
  public final TextView tvFlipRunAvgStepFreqTitle;

  @NonNull
  public final TextView tvFlipRunCalorie;

  @NonNull
  public final TextView tvFlipRunDistance;

  @NonNull
  public final TextView tvFlipRunPace;

  @NonNull
  public final TextView tvFlipRunTime;

  private IncludeFlipFoldRunRecordInfoBinding(@NonNull View rootView,
      @NonNull Group groupFlipRunAvgStepFreq, @NonNull TextView tvFlipRunAvgStepFreq,
      @NonNull TextView tvFlipRunAvgStepFreqTitle, @NonNull TextView tvFlipRunCalorie,
      @NonNull TextView tvFlipRunDistance, @NonNull TextView tvFlipRunPace,
      @NonNull TextView tvFlipRunTime) {
    this.rootView = rootView;
    this.groupFlipRunAvgStepFreq = groupFlipRunAvgStepFreq;
    this.tvFlipRunAvgStepFreq = tvFlipRunAvgStepFreq;
    this.tvFlipRunAvgStepFreqTitle = tvFlipRunAvgStepFreqTitle;
    this.tvFlipRunCalorie = tvFlipRunCalorie;
    this.tvFlipRunDistance = tvFlipRunDistance;
    this.tvFlipRunPace = tvFlipRunPace;
    this.tvFlipRunTime = tvFlipRunTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates straight into parent and binds the parent, so the layout's views become parent's own
   * children. A null parent throws a NullPointerException naming it before any inflation.
   */
  @NonNull
  public static IncludeFlipFoldRunRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_flip_fold_run_record_info, parent);
    return bind(parent);
  }

  /**
   * Looks up seven ids in order, setting id before each lookup so a break reports the first one
   * absent. The view passed in is not cast, so any View holding those children can be bound.
   */
  @NonNull
  public static IncludeFlipFoldRunRecordInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.group_flip_run_avg_step_freq;
      Group groupFlipRunAvgStepFreq = ViewBindings.findChildViewById(rootView, id);
      if (groupFlipRunAvgStepFreq == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_avg_step_freq;
      TextView tvFlipRunAvgStepFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipRunAvgStepFreq == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_avg_step_freq_title;
      TextView tvFlipRunAvgStepFreqTitle = ViewBindings.findChildViewById(rootView, id);
      // Example: if only tv_flip_run_avg_step_freq_title is missing, the first two checks pass,
      // this one breaks, and the message names that id.
      if (tvFlipRunAvgStepFreqTitle == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_calorie;
      TextView tvFlipRunCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipRunCalorie == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_distance;
      TextView tvFlipRunDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipRunDistance == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_pace;
      TextView tvFlipRunPace = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipRunPace == null) {
        break missingId;
      }

      id = R.id.tv_flip_run_time;
      TextView tvFlipRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipRunTime == null) {
        break missingId;
      }

      return new IncludeFlipFoldRunRecordInfoBinding(rootView, groupFlipRunAvgStepFreq,
          tvFlipRunAvgStepFreq, tvFlipRunAvgStepFreqTitle, tvFlipRunCalorie, tvFlipRunDistance,
          tvFlipRunPace, tvFlipRunTime);
    }
    // Reached only by a break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
