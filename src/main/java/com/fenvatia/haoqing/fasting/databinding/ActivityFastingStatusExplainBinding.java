/*
 * Binds the views of the activity_fasting_status_explain layout to typed public fields, so callers
 * can reach them without their own findViewById calls. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up ten required child IDs in a fixed order and passes
 * them, with the root, to the private constructor. An instance only holds these references, and
 * each bind call builds a new one.
 */
package com.fenvatia.haoqing.fasting.databinding;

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
import com.fenvatia.haoqing.fasting.explain.FastingStatusRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.TriangleView;

public final class ActivityFastingStatusExplainBinding implements ViewBinding {
  /**
   * Root view handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup that bind has already checked,
   * so none is null once an instance exists.
   */
  @NonNull
  public final FastingStatusRecyclerView rvFastingStatus;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TriangleView triangleFastingStatusDurationTip;

  @NonNull
  public final TextView tvFastingStatusAttention;

  @NonNull
  public final TextView tvFastingStatusDuration;

  @NonNull
  public final TextView tvFastingStatusHormone;

  @NonNull
  public final TextView tvFastingStatusPhysiology;

  @NonNull
  public final TextView tvFastingStatusReferences;

  @NonNull
  public final TextView tvFastingStatusSensation;

  @NonNull
  public final TextView tvFastingStatusStage;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityFastingStatusExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastingStatusRecyclerView rvFastingStatus, @NonNull CustomTitleView titleLayout,
      @NonNull TriangleView triangleFastingStatusDurationTip,
      @NonNull TextView tvFastingStatusAttention, @NonNull TextView tvFastingStatusDuration,
      @NonNull TextView tvFastingStatusHormone, @NonNull TextView tvFastingStatusPhysiology,
      @NonNull TextView tvFastingStatusReferences, @NonNull TextView tvFastingStatusSensation,
      @NonNull TextView tvFastingStatusStage) {
    this.rootView = rootView;
    this.rvFastingStatus = rvFastingStatus;
    this.titleLayout = titleLayout;
    this.triangleFastingStatusDurationTip = triangleFastingStatusDurationTip;
    this.tvFastingStatusAttention = tvFastingStatusAttention;
    this.tvFastingStatusDuration = tvFastingStatusDuration;
    this.tvFastingStatusHormone = tvFastingStatusHormone;
    this.tvFastingStatusPhysiology = tvFastingStatusPhysiology;
    this.tvFastingStatusReferences = tvFastingStatusReferences;
    this.tvFastingStatusSensation = tvFastingStatusSensation;
    this.tvFastingStatusStage = tvFastingStatusStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingStatusExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingStatusExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent, and bind needs that root. parent only supplies layout params here, and
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_fasting_status_explain, parent, false);
    // attachToParent true needs a non-null parent, because with null the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastingStatusExplainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID whose lookup failed.
    int id;
    // Checks run in declaration order and the first null exits the block. If rv_fasting_status is
    // found but title_layout and tv_fasting_status_stage are both absent, the error names
    // title_layout.
    missingId: {
      id = R.id.rv_fasting_status;
      FastingStatusRecyclerView rvFastingStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvFastingStatus == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.triangle_fasting_status_duration_tip;
      TriangleView triangleFastingStatusDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (triangleFastingStatusDurationTip == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_attention;
      TextView tvFastingStatusAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusAttention == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_duration;
      TextView tvFastingStatusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusDuration == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_hormone;
      TextView tvFastingStatusHormone = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusHormone == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_physiology;
      TextView tvFastingStatusPhysiology = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusPhysiology == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_references;
      TextView tvFastingStatusReferences = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusReferences == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_sensation;
      TextView tvFastingStatusSensation = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusSensation == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_stage;
      TextView tvFastingStatusStage = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusStage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, and the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityFastingStatusExplainBinding((ConstraintLayout) rootView, rvFastingStatus,
          titleLayout, triangleFastingStatusDurationTip, tvFastingStatusAttention,
          tvFastingStatusDuration, tvFastingStatusHormone, tvFastingStatusPhysiology,
          tvFastingStatusReferences, tvFastingStatusSensation, tvFastingStatusStage);
    }
    // Turns the numeric ID into its full resource name (package:type/entry), so the message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
