/*
 * Binds the layout_share_medal views, which are inflated straight into a caller-supplied
 * container, so the container becomes the binding's root. inflate therefore needs a non-null
 * parent and always attaches. bind resolves six children by id in a fixed order: the image, the
 * rounded medal card, the rank and weight-day texts, the bottom view and the share header. It
 * throws naming the first one that is absent. Calling bind directly works on any container that
 * already holds these views.
 */
package com.fenvatia.scale.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class LayoutShareMedalBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller supplied, not a root
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageDraweeView ivShareMedal;

  @NonNull
  public final GeneralRoundConstraintLayout medalView;

  @NonNull
  public final TextView tvMedalRank;

  @NonNull
  public final TextView tvRecordWeightDay;

  @NonNull
  public final View viewShareMedalBottom;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  private LayoutShareMedalBinding(@NonNull View rootView, @NonNull ImageDraweeView ivShareMedal,
      @NonNull GeneralRoundConstraintLayout medalView, @NonNull TextView tvMedalRank,
      @NonNull TextView tvRecordWeightDay, @NonNull View viewShareMedalBottom,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.ivShareMedal = ivShareMedal;
    this.medalView = medalView;
    this.tvMedalRank = tvMedalRank;
    this.tvRecordWeightDay = tvRecordWeightDay;
    this.viewShareMedalBottom = viewShareMedalBottom;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null, so a null parent fails here with the message
    // "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.layout_share_medal, parent);
    // bind receives the parent itself, since no separate inflated root exists to pass on.
    return bind(parent);
  }

  @NonNull
  public static LayoutShareMedalBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the earliest one is
      // named.
      id = R.id.iv_share_medal;
      ImageDraweeView ivShareMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMedal == null) {
        break missingId;
      }

      id = R.id.medal_view;
      GeneralRoundConstraintLayout medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.tv_medal_rank;
      TextView tvMedalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalRank == null) {
        break missingId;
      }

      id = R.id.tv_record_weight_day;
      TextView tvRecordWeightDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeightDay == null) {
        break missingId;
      }

      id = R.id.view_share_medal_bottom;
      View viewShareMedalBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShareMedalBottom == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted. A root that is not a ViewGroup finds
      // no children and fails on the first lookup.
      return new LayoutShareMedalBinding(rootView, ivShareMedal, medalView, tvMedalRank,
          tvRecordWeightDay, viewShareMedalBottom, ymShareHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
