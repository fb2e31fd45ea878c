/*
 * Binds the views of the report layout to public final fields: a level image, four block views, a
 * LinearLayout target row, seven text views and a share header. inflate adds the layout's content
 * directly into a caller-supplied parent and binds that parent, so the parent itself becomes the
 * root. bind resolves the ids in a fixed order and throws NullPointerException naming the first id
 * it cannot resolve. A returned binding therefore has every field set.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.report.view.DradeFenHeartRateBlockView;
import com.fenvatia.haoqing.report.view.DradeFenKeepBlockView;
import com.fenvatia.haoqing.report.view.DradeFenSpeedBlockView;
import com.fenvatia.haoqing.report.view.DradeFenSummaryBlockView;
import com.fenvatia.scale.R;

public final class LayoutDradeFenBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was handed to bind; after inflate it is the
   * caller's parent, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRopeLevel;

  @NonNull
  public final DradeFenHeartRateBlockView layoutRopeHeartRateBlock;

  @NonNull
  public final DradeFenKeepBlockView layoutRopeKeepBlock;

  @NonNull
  public final DradeFenSpeedBlockView layoutRopeSpeedBlock;

  @NonNull
  public final DradeFenSummaryBlockView layoutRopeSummary;

  @NonNull
  public final LinearLayout layoutRopeTarget;

  @NonNull
  public final TextView tvRopeCount;

  @NonNull
  public final TextView tvRopeCountUnit;

  @NonNull
  public final TextView tvRopeModeCount;

  @NonNull
  public final TextView tvRopeModeName;

  @NonNull
  public final TextView tvRopeProductName;

  @NonNull
  public final TextView tvRopeRealSkip;

  @NonNull
  public final TextView tvRopeTargetSkip;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private, so instances exist only through bind, and only after every lookup has succeeded.
   */
  private LayoutDradeFenBinding(@NonNull View rootView, @NonNull ImageView ivRopeLevel,
      @NonNull DradeFenHeartRateBlockView layoutRopeHeartRateBlock,
      @NonNull DradeFenKeepBlockView layoutRopeKeepBlock,
      @NonNull DradeFenSpeedBlockView layoutRopeSpeedBlock,
      @NonNull DradeFenSummaryBlockView layoutRopeSummary,
      @NonNull LinearLayout layoutRopeTarget, @NonNull TextView tvRopeCount,
      @NonNull TextView tvRopeCountUnit, @NonNull TextView tvRopeModeCount,
      @NonNull TextView tvRopeModeName, @NonNull TextView tvRopeProductName,
      @NonNull TextView tvRopeRealSkip, @NonNull TextView tvRopeTargetSkip,
      @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.ivRopeLevel = ivRopeLevel;
    this.layoutRopeHeartRateBlock = layoutRopeHeartRateBlock;
    this.layoutRopeKeepBlock = layoutRopeKeepBlock;
    this.layoutRopeSpeedBlock = layoutRopeSpeedBlock;
    this.layoutRopeSummary = layoutRopeSummary;
    this.layoutRopeTarget = layoutRopeTarget;
    this.tvRopeCount = tvRopeCount;
    this.tvRopeCountUnit = tvRopeCountUnit;
    this.tvRopeModeCount = tvRopeModeCount;
    this.tvRopeModeName = tvRopeModeName;
    this.tvRopeProductName = tvRopeProductName;
    this.tvRopeRealSkip = tvRopeRealSkip;
    this.tvRopeTargetSkip = tvRopeTargetSkip;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDradeFenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime. A null parent fails here
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the lookups in bind search parent's children. Inflating twice into the same
    // parent adds a second copy of that content.
    inflater.inflate(R.layout.layout_rope_report, parent);
    // Binds parent itself rather than the value returned by inflate, so getRoot on the result
    // returns the parent passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutDradeFenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only passing every
    // check reaches the constructor call.
    missingId: {
      id = R.id.iv_rope_level;
      ImageView ivRopeLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeLevel == null) {
        break missingId;
      }

      id = R.id.layout_rope_heart_rate_block;
      DradeFenHeartRateBlockView layoutRopeHeartRateBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeHeartRateBlock == null) {
        break missingId;
      }

      id = R.id.layout_rope_keep_block;
      DradeFenKeepBlockView layoutRopeKeepBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeKeepBlock == null) {
        break missingId;
      }

      id = R.id.layout_rope_speed_block;
      DradeFenSpeedBlockView layoutRopeSpeedBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeSpeedBlock == null) {
        break missingId;
      }

      id = R.id.layout_rope_summary;
      DradeFenSummaryBlockView layoutRopeSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeSummary == null) {
        break missingId;
      }

      id = R.id.layout_rope_target;
      LinearLayout layoutRopeTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeTarget == null) {
        break missingId;
      }

      id = R.id.tv_rope_count;
      TextView tvRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_count_unit;
      TextView tvRopeCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_mode_count;
      TextView tvRopeModeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeModeCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_mode_name;
      TextView tvRopeModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeModeName == null) {
        break missingId;
      }

      id = R.id.tv_rope_product_name;
      TextView tvRopeProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeProductName == null) {
        break missingId;
      }

      id = R.id.tv_rope_real_skip;
      TextView tvRopeRealSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeRealSkip == null) {
        break missingId;
      }

      id = R.id.tv_rope_target_skip;
      TextView tvRopeTargetSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTargetSkip == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are TextView, so swapping
      // two of them would still compile but wire the wrong views to the fields.
      return new LayoutDradeFenBinding((View) rootView, ivRopeLevel, layoutRopeHeartRateBlock,
          layoutRopeKeepBlock, layoutRopeSpeedBlock, layoutRopeSummary, layoutRopeTarget,
          tvRopeCount, tvRopeCountUnit, tvRopeModeCount, tvRopeModeName, tvRopeProductName,
          tvRopeRealSkip, tvRopeTargetSkip, ymShareHeader);
    }
    // getResourceName turns the int id into a "package:id/name" string for the message. For
    // example, if iv_rope_level through tv_rope_real_skip are found but tv_rope_target_skip is
    // not, the message names tv_rope_target_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
