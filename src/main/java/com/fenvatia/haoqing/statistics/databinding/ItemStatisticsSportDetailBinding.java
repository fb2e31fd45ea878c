/*
 * Wraps one inflated row layout and its twenty required child views so callers reach them as typed
 * final fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree and hands its root to bind. bind resolves every child
 * by id, and only when all are found does it build the holder. A missing child aborts with a
 * NullPointerException naming that resource, so any instance that exists has every field set.
 */
package com.fenvatia.haoqing.statistics.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemStatisticsSportDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is set once by the constructor. Each is non-null because bind throws
   * before construction if any lookup fails, and each stays tied to this one view tree for the
   * life of the holder.
   */
  @NonNull
  public final View itemBottomRoundView;

  @NonNull
  public final View itemTopRoundView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageDraweeView ivRunPic;

  @NonNull
  public final ImageView ivSportLogo;

  @NonNull
  public final GeneralRoundConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRecordSubInfo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvCustomRecord;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFromdevice;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPunchcardTime;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRopeCount;

  @NonNull
  public final TextView tvRunRecordTime;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvWalk;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * checking of its own.
   */
  private ItemStatisticsSportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomRoundView, @NonNull View itemTopRoundView, @NonNull ImageView ivArrow,
      @NonNull ImageDraweeView ivRunPic, @NonNull ImageView ivSportLogo,
      @NonNull GeneralRoundConstraintLayout layoutContent,
      @NonNull LinearLayout layoutRecordSubInfo, @NonNull View line, @NonNull TextView tvBurn,
      @NonNull TextView tvCustomRecord, @NonNull TextView tvDuration, @NonNull TextView tvFirst,
      @NonNull TextView tvFromdevice, @NonNull TextView tvPace, @NonNull TextView tvPunchcardTime,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRopeCount,
      @NonNull TextView tvRunRecordTime, @NonNull TextView tvSportName, @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.itemBottomRoundView = itemBottomRoundView;
    this.itemTopRoundView = itemTopRoundView;
    this.ivArrow = ivArrow;
    this.ivRunPic = ivRunPic;
    this.ivSportLogo = ivSportLogo;
    this.layoutContent = layoutContent;
    this.layoutRecordSubInfo = layoutRecordSubInfo;
    this.line = line;
    this.tvBurn = tvBurn;
    this.tvCustomRecord = tvCustomRecord;
    this.tvDuration = tvDuration;
    this.tvFirst = tvFirst;
    this.tvFromdevice = tvFromdevice;
    this.tvPace = tvPace;
    this.tvPunchcardTime = tvPunchcardTime;
    this.tvRecordTime = tvRecordTime;
    this.tvRopeCount = tvRopeCount;
    this.tvRunRecordTime = tvRunRecordTime;
    this.tvSportName = tvSportName;
    this.tvWalk = tvWalk;
  }

  /**
   * Returns the same view that was given to bind, which is the whole row. After inflate with
   * attachToParent false this view has no parent yet, so the caller must add it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters derived from a
   * container.
   */
  @NonNull
  public static ItemStatisticsSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching is done by a later
   * addView call.
   */
  @NonNull
  public static ItemStatisticsSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root by
    // hand. Passing true would make the inflater return the parent, and bind would then search and
    // cast the wrong view; parent is still supplied so the root's layout attributes resolve
    // against it.
    View root = inflater.inflate(R.layout.item_statistics_sport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed sequence and stops at the first one
   * that is absent. rootView must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemStatisticsSportDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_bottom_round_view;
      View itemBottomRoundView = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomRoundView == null) {
        break missingId;
      }

      id = R.id.item_top_round_view;
      View itemTopRoundView = ViewBindings.findChildViewById(rootView, id);
      if (itemTopRoundView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ImageDraweeView; a view of another
      // class under this id fails with ClassCastException rather than being reported as missing.
      id = R.id.iv_run_pic;
      ImageDraweeView ivRunPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRunPic == null) {
        break missingId;
      }

      id = R.id.iv_sport_logo;
      ImageView ivSportLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportLogo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      GeneralRoundConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_record_sub_info;
      LinearLayout layoutRecordSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordSubInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_custom_record;
      TextView tvCustomRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomRecord == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fromdevice;
      TextView tvFromdevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFromdevice == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_punchcard_time;
      TextView tvPunchcardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchcardTime == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_rope_count;
      TextView tvRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCount == null) {
        break missingId;
      }

      id = R.id.tv_run_record_time;
      TextView tvRunRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tv_walk;
      TextView tvWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvWalk == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ItemStatisticsSportDetailBinding((ConstraintLayout) rootView, itemBottomRoundView,
          itemTopRoundView, ivArrow, ivRunPic, ivSportLogo, layoutContent, layoutRecordSubInfo,
          line, tvBurn, tvCustomRecord, tvDuration, tvFirst, tvFromdevice, tvPace, tvPunchcardTime,
          tvRecordTime, tvRopeCount, tvRunRecordTime, tvSportName, tvWalk);
    }
    // For example, if tv_pace were absent, id would still hold R.id.tv_pace at the break and the
    // views found before it would be dropped. The message would then end with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
