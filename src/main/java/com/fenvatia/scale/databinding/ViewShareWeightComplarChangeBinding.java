/*
 * Binds the weight share layout rooted at a ConstraintLayout, holding twelve views. These are two
 * image views, one LinearLayout, and nine text views for start and end weight, unit and time plus
 * a day count, its unit and a weight value. inflate creates the root without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind resolves every view in a fixed order
 * or throws an exception naming the first id missing, so a holder never exists with an unset
 * field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ViewShareWeightComplarChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivComplarArrow;

  /**
   * Found through R.id.ll_data_chaneg. The id in the layout must keep that exact spelling for bind
   * to match it.
   */
  @NonNull
  public final LinearLayout llDataChaneg;

  /**
   * tvComplarDays, tvEndTime and tvStartTime use the same id names as fields in
   * ViewShareWeightComplarBinding. Ids are shared across the app, so each holder must be bound to
   * its own root, or it may pick up the other layout's views.
   */
  @NonNull
  public final TextView tvComplarDays;

  @NonNull
  public final TextView tvComplarDaysUnit;

  @NonNull
  public final TextView tvComplarWeight;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndUnit;

  @NonNull
  public final TextView tvEndWeight;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartUnit;

  @NonNull
  public final TextView tvStartWeight;

  /**
   * Called only from bind once all twelve lookups have succeeded; it stores the references without
   * further checks.
   */
  private ViewShareWeightComplarChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivComplarArrow,
      @NonNull LinearLayout llDataChaneg, @NonNull TextView tvComplarDays,
      @NonNull TextView tvComplarDaysUnit, @NonNull TextView tvComplarWeight,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndUnit, @NonNull TextView tvEndWeight,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartUnit,
      @NonNull TextView tvStartWeight) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivComplarArrow = ivComplarArrow;
    this.llDataChaneg = llDataChaneg;
    this.tvComplarDays = tvComplarDays;
    this.tvComplarDaysUnit = tvComplarDaysUnit;
    this.tvComplarWeight = tvComplarWeight;
    this.tvEndTime = tvEndTime;
    this.tvEndUnit = tvEndUnit;
    this.tvEndWeight = tvEndWeight;
    this.tvStartTime = tvStartTime;
    this.tvStartUnit = tvStartUnit;
    this.tvStartWeight = tvStartWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static ViewShareWeightComplarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightComplarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, which bind receives. Attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_weight_complar_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twelve lookups in a fixed order. Each cast throws ClassCastException if a view with
   * the right id has another type, and a null result jumps to the error path.
   */
  @NonNull
  public static ViewShareWeightComplarChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if tv_end_unit is missing, id holds R.id.tv_end_unit at the break. tv_end_weight
    // and the three start views after it are never looked up, and the message names tv_end_unit.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = (ImageView) rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_complar_arrow;
      ImageView ivComplarArrow = (ImageView) rootView.findViewById(id);
      if (ivComplarArrow == null) {
        break missingId;
      }

      id = R.id.ll_data_chaneg;
      LinearLayout llDataChaneg = (LinearLayout) rootView.findViewById(id);
      if (llDataChaneg == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = (TextView) rootView.findViewById(id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_complar_days_unit;
      TextView tvComplarDaysUnit = (TextView) rootView.findViewById(id);
      if (tvComplarDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_complar_weight;
      TextView tvComplarWeight = (TextView) rootView.findViewById(id);
      if (tvComplarWeight == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_unit;
      TextView tvEndUnit = (TextView) rootView.findViewById(id);
      if (tvEndUnit == null) {
        break missingId;
      }

      id = R.id.tv_end_weight;
      TextView tvEndWeight = (TextView) rootView.findViewById(id);
      if (tvEndWeight == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_unit;
      TextView tvStartUnit = (TextView) rootView.findViewById(id);
      if (tvStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_weight;
      TextView tvStartWeight = (TextView) rootView.findViewById(id);
      if (tvStartWeight == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, which getRoot relies on to
      // return that type.
      return new ViewShareWeightComplarChangeBinding((ConstraintLayout) rootView, ivCircle,
          ivComplarArrow, llDataChaneg, tvComplarDays, tvComplarDaysUnit, tvComplarWeight,
          tvEndTime, tvEndUnit, tvEndWeight, tvStartTime, tvStartUnit, tvStartWeight);
    }
    // Resolves the failing id to its full resource name. This lookup itself throws
    // Resources.NotFoundException if the id is not a resource known to rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
