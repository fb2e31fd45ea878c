/*
 * Binds the views of the fragment_body_size_layout layout to typed final fields, so callers reach
 * them without their own findViewById calls. The inflate overloads inflate that layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one not found, throwing a NullPointerException that names its
 * resource; otherwise it passes them all to the private constructor. Because that constructor is
 * reached only after every lookup succeeds, every public field of a returned binding is non-null
 * and lies in the root's subtree, and the root itself must be a ConstraintLayout.
 */
package com.fenvatia.haoqing.bodysize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.bodysize.BodySizeCurveLineView;
import com.fenvatia.haoqing.bodysize.R;

/**
 * Holds the root plus twenty-seven child views in final fields, so an instance stays tied to the
 * one view tree it was bound to.
 */
public final class FragmentBodySizeLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this one up first, so a layout without R.id.curveView fails before any other view
   * is checked.
   */
  @NonNull
  public final BodySizeCurveLineView curveView;

  @NonNull
  public final ImageView ivBodyTips;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final ImageView ivValueDiff;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineDataSync;

  @NonNull
  public final LinearLayout llDataSync;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv30Day;

  @NonNull
  public final TextView tv90Day;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvSync;

  /**
   * Typed as ImageView, the same type bind requests for R.id.tv_sync_close, so TextView methods
   * are not reachable on it.
   */
  @NonNull
  public final ImageView tvSyncClose;

  @NonNull
  public final TextView tvSyncNum;

  /**
   * Typed as ImageView, the same type bind requests for R.id.tv_target_arrow.
   */
  @NonNull
  public final ImageView tvTargetArrow;

  @NonNull
  public final TextView tvTargetSet;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTargetUnit;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvValueDiff;

  private FragmentBodySizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodySizeCurveLineView curveView, @NonNull ImageView ivBodyTips,
      @NonNull ImageView ivTitleArrow, @NonNull ImageView ivValueDiff, @NonNull View lineDataSync,
      @NonNull LinearLayout llDataSync, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSelectDate,
      @NonNull LinearLayout llTarget, @NonNull ProgressBar pdLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv30Day, @NonNull TextView tv90Day,
      @NonNull TextView tvAddRecord, @NonNull TextView tvAllDay, @NonNull TextView tvDateRange,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvSync, @NonNull ImageView tvSyncClose,
      @NonNull TextView tvSyncNum, @NonNull ImageView tvTargetArrow, @NonNull TextView tvTargetSet,
      @NonNull TextView tvTargetTitle, @NonNull TextView tvTargetUnit,
      @NonNull TextView tvTargetValue, @NonNull TextView tvValueDiff) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.ivBodyTips = ivBodyTips;
    this.ivTitleArrow = ivTitleArrow;
    this.ivValueDiff = ivValueDiff;
    this.lineDataSync = lineDataSync;
    this.llDataSync = llDataSync;
    this.llMore = llMore;
    this.llNoData = llNoData;
    this.llSelectDate = llSelectDate;
    this.llTarget = llTarget;
    this.pdLoading = pdLoading;
    this.recyclerView = recyclerView;
    this.tv30Day = tv30Day;
    this.tv90Day = tv90Day;
    this.tvAddRecord = tvAddRecord;
    this.tvAllDay = tvAllDay;
    this.tvDateRange = tvDateRange;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSync = tvSync;
    this.tvSyncClose = tvSyncClose;
    this.tvSyncNum = tvSyncNum;
    this.tvTargetArrow = tvTargetArrow;
    this.tvTargetSet = tvTargetSet;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetValue = tvTargetValue;
    this.tvValueDiff = tvValueDiff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; when built through inflate, this is the inflated layout
    // root, already added to the parent if attaching was requested.
    return rootView;
  }

  @NonNull
  public static FragmentBodySizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodySizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than the parent,
    // which bind needs, while a non-null parent still gives the root layout params built for that
    // parent.
    View root = inflater.inflate(R.layout.fragment_body_size_layout, parent, false);
    // Attaching is done by hand instead; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodySizeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, and only a full pass reaches the return inside
    // it, so control leaving the block means id holds the id that was not found.
    missingId: {
      id = R.id.curveView;
      // findChildViewById searches only the root's descendants and returns null when the id is
      // absent or rootView is not a ViewGroup; either case takes the break.
      BodySizeCurveLineView curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.iv_body_tips;
      ImageView ivBodyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyTips == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_value_diff;
      ImageView ivValueDiff = ViewBindings.findChildViewById(rootView, id);
      if (ivValueDiff == null) {
        break missingId;
      }

      id = R.id.line_data_sync;
      View lineDataSync = ViewBindings.findChildViewById(rootView, id);
      if (lineDataSync == null) {
        break missingId;
      }

      id = R.id.ll_data_sync;
      LinearLayout llDataSync = ViewBindings.findChildViewById(rootView, id);
      if (llDataSync == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      // Lookups continue in the same pattern; their order only decides which id is reported when
      // several views are missing at once.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_30_day;
      TextView tv30Day = ViewBindings.findChildViewById(rootView, id);
      if (tv30Day == null) {
        break missingId;
      }

      id = R.id.tv_90_day;
      TextView tv90Day = ViewBindings.findChildViewById(rootView, id);
      if (tv90Day == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync_close;
      ImageView tvSyncClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncClose == null) {
        break missingId;
      }

      id = R.id.tv_sync_num;
      TextView tvSyncNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNum == null) {
        break missingId;
      }

      id = R.id.tv_target_arrow;
      ImageView tvTargetArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetArrow == null) {
        break missingId;
      }

      id = R.id.tv_target_set;
      TextView tvTargetSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSet == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_value_diff;
      TextView tvValueDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDiff == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, and that
      // check happens only after all children were found.
      return new FragmentBodySizeLayoutBinding((ConstraintLayout) rootView, curveView, ivBodyTips,
          ivTitleArrow, ivValueDiff, lineDataSync, llDataSync, llMore, llNoData, llSelectDate,
          llTarget, pdLoading, recyclerView, tv30Day, tv90Day, tvAddRecord, tvAllDay, tvDateRange,
          tvRecordTitle, tvSync, tvSyncClose, tvSyncNum, tvTargetArrow, tvTargetSet, tvTargetTitle,
          tvTargetUnit, tvTargetValue, tvValueDiff);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, and throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only ll_more is absent, the six lookups before it succeed, id is set to
    // R.id.ll_more, the break skips the rest, and the message ends with the name for id/ll_more.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
