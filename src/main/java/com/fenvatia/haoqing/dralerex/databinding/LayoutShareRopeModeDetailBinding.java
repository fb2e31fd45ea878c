/*
 * Binds a share-detail layout whose root is a GeneralRoundConstraintLayout to one divider View and
 * five TextViews. Callers inflate through either inflate method or pass a root to bind. bind looks
 * up the children in field order and throws NullPointerException naming the first id it cannot
 * find. The root is exposed twice: through getRoot and through layoutShareModelDetail.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutShareRopeModeDetailBinding implements ViewBinding {

  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutShareModelDetail;

  /**
   * Typed as plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvRopeRecordCount;

  @NonNull
  public final TextView tvRopeRecordCountUnit;

  /**
   * Filled from the view with id tv_rope_train_burn, and the next two fields come from
   * tv_rope_train_duration and tv_rope_train_times, so match these fields by those ids rather than
   * by their names.
   */
  @NonNull
  public final TextView tvRalviVoBurn;

  @NonNull
  public final TextView tvRalviVoDuration;

  @NonNull
  public final TextView tvRalviVoTimes;

  private LayoutShareRopeModeDetailBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout layoutShareModelDetail, @NonNull View line,
      @NonNull TextView tvRopeRecordCount, @NonNull TextView tvRopeRecordCountUnit,
      @NonNull TextView tvRalviVoBurn, @NonNull TextView tvRalviVoDuration,
      @NonNull TextView tvRalviVoTimes) {
    this.rootView = rootView;
    this.layoutShareModelDetail = layoutShareModelDetail;
    this.line = line;
    this.tvRopeRecordCount = tvRopeRecordCount;
    this.tvRopeRecordCountUnit = tvRopeRecordCountUnit;
    this.tvRalviVoBurn = tvRalviVoBurn;
    this.tvRalviVoDuration = tvRalviVoDuration;
    this.tvRalviVoTimes = tvRalviVoTimes;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRopeModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRopeModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; bind runs on the root whether or not it was
    // attached below.
    View root = inflater.inflate(R.layout.layout_share_rope_mode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRopeModeDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once rather than the missing-view error.
      GeneralRoundConstraintLayout layoutShareModelDetail = (GeneralRoundConstraintLayout) rootView;

      // Lookups go in field order. For example, if line is found but tv_rope_record_count is not,
      // id holds R.id.tv_rope_record_count and the remaining four ids are never checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_rope_record_count;
      TextView tvRopeRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_record_count_unit;
      TextView tvRopeRecordCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeRecordCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_train_burn;
      TextView tvRalviVoBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvRalviVoBurn == null) {
        break missingId;
      }

      id = R.id.tv_rope_train_duration;
      TextView tvRalviVoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRalviVoDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_train_times;
      TextView tvRalviVoTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRalviVoTimes == null) {
        break missingId;
      }

      return new LayoutShareRopeModeDetailBinding((GeneralRoundConstraintLayout) rootView,
          layoutShareModelDetail, line, tvRopeRecordCount, tvRopeRecordCountUnit, tvRalviVoBurn,
          tvRalviVoDuration, tvRalviVoTimes);
    }
    // Only a break reaches here; the id becomes its resource name so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
