/*
 * Wraps the view_voice_record layout: it inflates the layout or takes an existing root view, finds
 * its four required children by id, and keeps them in final public fields with the root as a
 * ConstraintLayout. Both inflate overloads end in bind. bind is the only place that checks the
 * layout: if any required child is missing, it throws, so a binding object never holds a null
 * view.
 */
package com.fenvatia.haoqing.aiagent.databinding;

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

import com.soundwave.lib.SoundWaveView;
import com.fenvatia.haoqing.aiagent.R;

/**
 * Holds direct references to the views so callers do not repeat findViewById; the fields are fixed
 * once the private constructor runs.
 */
public final class ViewVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final FrameLayout flRecordGradient;

  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final ConstraintLayout viewRecord;

  private ViewVoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull FrameLayout flRecordGradient,
      @NonNull SoundWaveView soundWaveView, @NonNull TextView tvRecordHint,
      @NonNull ConstraintLayout viewRecord) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.flRecordGradient = flRecordGradient;
    this.soundWaveView = soundWaveView;
    this.tvRecordHint = tvRecordHint;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // is false so that adding to the parent is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.view_voice_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRecordBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // end of all four lookups returns from inside the block instead.
    missingId: {
      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.fl_record_gradient;
      FrameLayout flRecordGradient = ViewBindings.findChildViewById(rootView, id);
      if (flRecordGradient == null) {
        break missingId;
      }

      id = R.id.soundWaveView;
      SoundWaveView soundWaveView = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
        break missingId;
      }

      // viewRecord is the root view itself, not a child lookup, so the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewRecord = (ConstraintLayout) rootView;

      return new ViewVoiceRecordBinding((ConstraintLayout) rootView, clRecord, flRecordGradient,
          soundWaveView, tvRecordHint, viewRecord);
    }
    // Only the first missing view in lookup order is reported: if cl_record exists but
    // fl_record_gradient does not, id still equals R.id.fl_record_gradient and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
