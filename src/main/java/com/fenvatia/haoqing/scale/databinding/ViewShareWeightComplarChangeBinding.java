/*
 * Builds a typed handle over the inflated view_share_weight_complar_change layout, holding one
 * final reference per named child so callers avoid repeated findViewById calls. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up all seventeen child IDs
 * in a fixed order and stops at the first absent one, throwing with that ID's resource name. The
 * include_share_user child is wrapped in its own LayoutShareUserNewBinding instead of being kept
 * as a plain View. Only bind constructs instances, so once an object exists every field is set and
 * non-null.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.LayoutShareUserNewBinding;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.scale.R;

public final class ViewShareWeightComplarChangeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the supplied
   * root to FrameLayout only after all lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Holds a nested binding for the included layout rather than the include's View, so its inner
   * views are reached through this object's fields.
   */
  @NonNull
  public final LayoutShareUserNewBinding includeShareUser;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivComplarArrow;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShareHeaderBg;

  @NonNull
  public final LinearLayout llDataChaneg;

  @NonNull
  public final YMShareFooterView shareView;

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
   * Private, so bind is the only way in; it just stores references that bind has already checked
   * for null.
   */
  private ViewShareWeightComplarChangeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull LayoutShareUserNewBinding includeShareUser,
      @NonNull ImageView ivCircle, @NonNull ImageView ivComplarArrow, @NonNull ImageView ivShareBg,
      @NonNull ImageView ivShareHeaderBg, @NonNull LinearLayout llDataChaneg,
      @NonNull YMShareFooterView shareView, @NonNull TextView tvComplarDays,
      @NonNull TextView tvComplarDaysUnit, @NonNull TextView tvComplarWeight,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndUnit, @NonNull TextView tvEndWeight,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartUnit,
      @NonNull TextView tvStartWeight) {
    this.rootView = rootView;
    this.clData = clData;
    this.includeShareUser = includeShareUser;
    this.ivCircle = ivCircle;
    this.ivComplarArrow = ivComplarArrow;
    this.ivShareBg = ivShareBg;
    this.ivShareHeaderBg = ivShareHeaderBg;
    this.llDataChaneg = llDataChaneg;
    this.shareView = shareView;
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

  /**
   * Satisfies ViewBinding by returning the stored root, typed as FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ViewShareWeightComplarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightComplarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for that parent
    // from the root's layout attributes without adding the view yet.
    View root = inflater.inflate(R.layout.view_share_weight_complar_change, parent, false);
    // Attaching is done here by hand instead of through the inflater, so the inflated root, not
    // the parent, is what reaches bind. A true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of the given root and returns a binding only if all are present.
   * Works on a root from either inflate overload or on a view inflated elsewhere from the same
   * layout.
   */
  @NonNull
  public static ViewShareWeightComplarChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path with id still holding the ID that was not found.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.include_share_user;
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      // The wrap happens right after the include is found and before the later lookups, so
      // anything the nested bind throws stops this one early.
      LayoutShareUserNewBinding binding_includeShareUser = LayoutShareUserNewBinding.bind(includeShareUser);

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_complar_arrow;
      ImageView ivComplarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivComplarArrow == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_header_bg;
      ImageView ivShareHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_data_chaneg;
      LinearLayout llDataChaneg = ViewBindings.findChildViewById(rootView, id);
      if (llDataChaneg == null) {
        break missingId;
      }

      id = R.id.share_view;
      YMShareFooterView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_complar_days_unit;
      TextView tvComplarDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_complar_weight;
      TextView tvComplarWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvComplarWeight == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_unit;
      TextView tvEndUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUnit == null) {
        break missingId;
      }

      id = R.id.tv_end_weight;
      TextView tvEndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvEndWeight == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_unit;
      TextView tvStartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_weight;
      TextView tvStartWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeight == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast is the last step
      // that can still fail.
      return new ViewShareWeightComplarChangeBinding((FrameLayout) rootView, clData,
          binding_includeShareUser, ivCircle, ivComplarArrow, ivShareBg, ivShareHeaderBg,
          llDataChaneg, shareView, tvComplarDays, tvComplarDaysUnit, tvComplarWeight, tvEndTime,
          tvEndUnit, tvEndWeight, tvStartTime, tvStartUnit, tvStartWeight);
    }
    // Example: if cl_data and include_share_user are found but iv_circle is absent, the block
    // exits with id set to iv_circle's ID. getResourceName turns that ID into its full
    // package:type/entry name, which ends the message. The exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
