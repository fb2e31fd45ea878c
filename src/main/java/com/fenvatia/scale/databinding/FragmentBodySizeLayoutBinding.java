/*
 * Binds the fragment_body_size_layout layout to typed fields: a BodySizeCurveLineView, a
 * RecyclerView, a ProgressBar, and a set of image, text and linear-layout views. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind can also wrap a root inflated
 * elsewhere. Bind finds twenty-seven required views by id in a fixed order and passes them with
 * the root to the private constructor. The first missing view stops the lookup with a
 * NullPointerException naming it, so every field of a built holder refers to a found view.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.bodysize.BodySizeCurveLineView;

public final class FragmentBodySizeLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BodySizeCurveLineView, so bind's cast requires the element with id curveView to be
   * of that type.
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
   * Typed only as View, so the element with id line_data_sync can be of any view class.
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
   * Typed ImageView, so the element with id tv_sync_close must be an ImageView, or bind's cast
   * throws ClassCastException rather than the missing-view error. The same holds for tvTargetArrow
   * below.
   */
  @NonNull
  public final ImageView tvSyncClose;

  @NonNull
  public final TextView tvSyncNum;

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

  /**
   * Takes the root plus twenty-seven views in the same order bind finds them. Swapping two
   * parameters of the same type here would still compile but would store each view in the other's
   * field.
   */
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
    return rootView;
  }

  @NonNull
  public static FragmentBodySizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodySizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachment is requested, so bind receives the layout root.
    // Inflating with attach set to true would return the parent, and bind would cast that instead.
    View root = inflater.inflate(R.layout.fragment_body_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout. findViewById searches rootView and its
   * descendants, so an id used twice resolves to whichever match the search reaches first.
   */
  @NonNull
  public static FragmentBodySizeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so a break carries the id that failed. For example, a layout
    // missing only tv_value_diff gets through twenty-six finds and breaks on the last one.
    missingId: {
      id = R.id.curveView;
      BodySizeCurveLineView curveView = (BodySizeCurveLineView) rootView.findViewById(id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.iv_body_tips;
      ImageView ivBodyTips = (ImageView) rootView.findViewById(id);
      if (ivBodyTips == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = (ImageView) rootView.findViewById(id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_value_diff;
      ImageView ivValueDiff = (ImageView) rootView.findViewById(id);
      if (ivValueDiff == null) {
        break missingId;
      }

      id = R.id.line_data_sync;
      // No cast here: any view type is accepted for line_data_sync, and only its absence stops
      // binding.
      View lineDataSync = rootView.findViewById(id);
      if (lineDataSync == null) {
        break missingId;
      }

      id = R.id.ll_data_sync;
      LinearLayout llDataSync = (LinearLayout) rootView.findViewById(id);
      if (llDataSync == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = (LinearLayout) rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = (LinearLayout) rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = (ProgressBar) rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_30_day;
      TextView tv30Day = (TextView) rootView.findViewById(id);
      if (tv30Day == null) {
        break missingId;
      }

      id = R.id.tv_90_day;
      TextView tv90Day = (TextView) rootView.findViewById(id);
      if (tv90Day == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = (TextView) rootView.findViewById(id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = (TextView) rootView.findViewById(id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = (TextView) rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = (TextView) rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync_close;
      ImageView tvSyncClose = (ImageView) rootView.findViewById(id);
      if (tvSyncClose == null) {
        break missingId;
      }

      id = R.id.tv_sync_num;
      TextView tvSyncNum = (TextView) rootView.findViewById(id);
      if (tvSyncNum == null) {
        break missingId;
      }

      id = R.id.tv_target_arrow;
      ImageView tvTargetArrow = (ImageView) rootView.findViewById(id);
      if (tvTargetArrow == null) {
        break missingId;
      }

      id = R.id.tv_target_set;
      TextView tvTargetSet = (TextView) rootView.findViewById(id);
      if (tvTargetSet == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = (TextView) rootView.findViewById(id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = (TextView) rootView.findViewById(id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = (TextView) rootView.findViewById(id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_value_diff;
      TextView tvValueDiff = (TextView) rootView.findViewById(id);
      if (tvValueDiff == null) {
        break missingId;
      }

      // Reached only after all twenty-seven finds succeed. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new FragmentBodySizeLayoutBinding((ConstraintLayout) rootView, curveView, ivBodyTips,
          ivTitleArrow, ivValueDiff, lineDataSync, llDataSync, llMore, llNoData, llSelectDate,
          llTarget, pdLoading, recyclerView, tv30Day, tv90Day, tvAddRecord, tvAllDay, tvDateRange,
          tvRecordTitle, tvSync, tvSyncClose, tvSyncNum, tvTargetArrow, tvTargetSet, tvTargetTitle,
          tvTargetUnit, tvTargetValue, tvValueDiff);
    }
    // getResourceName gives the full name of the form package:id/entry, for example ending in
    // id/tv_sync_num when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
