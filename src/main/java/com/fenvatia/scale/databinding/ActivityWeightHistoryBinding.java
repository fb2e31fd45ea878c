/*
 * Holds typed references to the views of the activity_weight_history layout, rooted at a
 * LinearLayout. The layout holds a title bar with a close control, a type selector of four radio
 * buttons in a RadioGroup, start and end date and weight texts, a deletion row, a second row with
 * cancel and submit texts, and a RecyclerView with a ProgressBar. Both inflate overloads funnel
 * into bind, which looks up all 28 views in order, stops at the first one that is absent, and
 * builds the binding only when none is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityWeightHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot and narrowed by bind's cast, so the root passed to bind must itself be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so whatever widget the layout puts at block_end is accepted as long
   * as it exists.
   */
  @NonNull
  public final View blockEnd;

  @NonNull
  public final View blockStart;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flSelectType;

  @NonNull
  public final ImageView ivDelect;

  /**
   * Despite its prefix this is bound as a GeneralRoundConstraintLayout, not an image view, and
   * callers reach it with that type.
   */
  @NonNull
  public final GeneralRoundConstraintLayout ivSelect;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llDelect;

  /**
   * Bound as a ConstraintLayout although its name starts with ll, so code using it must treat it
   * as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llSelectComplar;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMorning;

  @NonNull
  public final RadioButton rbNignt;

  @NonNull
  public final RadioButton rbNoon;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleviewTv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvComplarCancle;

  @NonNull
  public final TextView tvComplarDays;

  @NonNull
  public final TextView tvComplarSubmit;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final TextView tvDelectNum;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndWeight;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartWeight;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * Filled from R.id.weight_summary_detail_list, not from an ID matching the field name, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final RecyclerView zalvaDexDetailList;

  /**
   * Filled from R.id.weight_summary_detail_pb, paired with the list above by ID naming only.
   */
  @NonNull
  public final ProgressBar zalvaDexDetailPb;

  /**
   * Takes the root plus the 28 views in the same order bind finds them. It is private, so only
   * bind calls it, after every lookup has passed.
   */
  private ActivityWeightHistoryBinding(@NonNull LinearLayout rootView, @NonNull View blockEnd,
      @NonNull View blockStart, @NonNull ImageView closeButton,
      @NonNull FrameLayout flSelectType, @NonNull ImageView ivDelect,
      @NonNull GeneralRoundConstraintLayout ivSelect, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llDelect, @NonNull ConstraintLayout llSelectComplar,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbMorning, @NonNull RadioButton rbNignt,
      @NonNull RadioButton rbNoon, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleviewTv, @NonNull TextView tvCancle, @NonNull TextView tvComplarCancle,
      @NonNull TextView tvComplarDays, @NonNull TextView tvComplarSubmit,
      @NonNull TextView tvDelect, @NonNull TextView tvDelectNum, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndWeight, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartWeight, @NonNull RadioGroup typeRg,
      @NonNull RecyclerView zalvaDexDetailList, @NonNull ProgressBar zalvaDexDetailPb) {
    this.rootView = rootView;
    this.blockEnd = blockEnd;
    this.blockStart = blockStart;
    this.closeButton = closeButton;
    this.flSelectType = flSelectType;
    this.ivDelect = ivDelect;
    this.ivSelect = ivSelect;
    this.llCloseButton = llCloseButton;
    this.llDelect = llDelect;
    this.llSelectComplar = llSelectComplar;
    this.rbAll = rbAll;
    this.rbMorning = rbMorning;
    this.rbNignt = rbNignt;
    this.rbNoon = rbNoon;
    this.titleLayout = titleLayout;
    this.titleviewTv = titleviewTv;
    this.tvCancle = tvCancle;
    this.tvComplarCancle = tvComplarCancle;
    this.tvComplarDays = tvComplarDays;
    this.tvComplarSubmit = tvComplarSubmit;
    this.tvDelect = tvDelect;
    this.tvDelectNum = tvDelectNum;
    this.tvEndDate = tvEndDate;
    this.tvEndWeight = tvEndWeight;
    this.tvStartDate = tvStartDate;
    this.tvStartWeight = tvStartWeight;
    this.typeRg = typeRg;
    this.zalvaDexDetailList = zalvaDexDetailList;
    this.zalvaDexDetailPb = zalvaDexDetailPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches, and attachToParent is
    // applied by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_weight_history, parent, false);
    // Calling with attachToParent true and a null parent fails here on addView, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root passes through bind, so a layout that lacks any of the 28 IDs throws
    // rather than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. With tv_cancle absent but all earlier views present, the message names tv_cancle, and
    // none of the later lookups run.
    missingId: {
      id = R.id.block_end;
      View blockEnd = rootView.findViewById(id);
      if (blockEnd == null) {
        break missingId;
      }

      id = R.id.block_start;
      View blockStart = rootView.findViewById(id);
      if (blockStart == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_select_type;
      FrameLayout flSelectType = rootView.findViewById(id);
      if (flSelectType == null) {
        break missingId;
      }

      id = R.id.iv_delect;
      ImageView ivDelect = rootView.findViewById(id);
      if (ivDelect == null) {
        break missingId;
      }

      // findViewById is generic and its result is cast on assignment. A view of another class at
      // this ID throws ClassCastException here instead of taking the missing-ID path.
      id = R.id.iv_select;
      GeneralRoundConstraintLayout ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_delect;
      LinearLayout llDelect = rootView.findViewById(id);
      if (llDelect == null) {
        break missingId;
      }

      id = R.id.ll_select_complar;
      ConstraintLayout llSelectComplar = rootView.findViewById(id);
      if (llSelectComplar == null) {
        break missingId;
      }

      // The four radio buttons are each looked up from the root rather than through typeRg, so
      // they must all be descendants of the root but may sit anywhere in it.
      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_morning;
      RadioButton rbMorning = rootView.findViewById(id);
      if (rbMorning == null) {
        break missingId;
      }

      id = R.id.rb_nignt;
      RadioButton rbNignt = rootView.findViewById(id);
      if (rbNignt == null) {
        break missingId;
      }

      id = R.id.rb_noon;
      RadioButton rbNoon = rootView.findViewById(id);
      if (rbNoon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleview_tv;
      TextView titleviewTv = rootView.findViewById(id);
      if (titleviewTv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_complar_cancle;
      TextView tvComplarCancle = rootView.findViewById(id);
      if (tvComplarCancle == null) {
        break missingId;
      }

      id = R.id.tv_complar_days;
      TextView tvComplarDays = rootView.findViewById(id);
      if (tvComplarDays == null) {
        break missingId;
      }

      id = R.id.tv_complar_submit;
      TextView tvComplarSubmit = rootView.findViewById(id);
      if (tvComplarSubmit == null) {
        break missingId;
      }

      id = R.id.tv_delect;
      TextView tvDelect = rootView.findViewById(id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_delect_num;
      TextView tvDelectNum = rootView.findViewById(id);
      if (tvDelectNum == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_weight;
      TextView tvEndWeight = rootView.findViewById(id);
      if (tvEndWeight == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_weight;
      TextView tvStartWeight = rootView.findViewById(id);
      if (tvStartWeight == null) {
        break missingId;
      }

      // The RadioGroup is found after its radio buttons. If both a button and the group are
      // missing, the button's ID is the one reported.
      id = R.id.type_rg;
      RadioGroup typeRg = rootView.findViewById(id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_list;
      RecyclerView zalvaDexDetailList = rootView.findViewById(id);
      if (zalvaDexDetailList == null) {
        break missingId;
      }

      id = R.id.weight_summary_detail_pb;
      ProgressBar zalvaDexDetailPb = rootView.findViewById(id);
      if (zalvaDexDetailPb == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The argument order must match the
      // constructor's parameter order, because neighbouring parameters of the same type, such as
      // the many TextViews, would otherwise be swapped silently.
      return new ActivityWeightHistoryBinding((LinearLayout) rootView, blockEnd, blockStart,
          closeButton, flSelectType, ivDelect, ivSelect, llCloseButton, llDelect, llSelectComplar,
          rbAll, rbMorning, rbNignt, rbNoon, titleLayout, titleviewTv, tvCancle, tvComplarCancle,
          tvComplarDays, tvComplarSubmit, tvDelect, tvDelectNum, tvEndDate, tvEndWeight, tvStartDate,
          tvStartWeight, typeRg, zalvaDexDetailList, zalvaDexDetailPb);
    }
    // Turns the stored numeric ID into a readable resource name for the message, such as one
    // ending in id/type_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
