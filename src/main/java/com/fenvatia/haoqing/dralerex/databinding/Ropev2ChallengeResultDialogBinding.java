/*
 * Gives typed access to the fifteen child views of the challenge result dialog, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout into a fresh root and pass it to
 * bind, and bind can also be called on a root inflated elsewhere. bind fetches each child by
 * resource id in a fixed order and calls the private constructor only after all are found, so a
 * partly filled binding never exists. The fields are plain references into the view tree, so text
 * or visibility set through them changes the shown dialog directly.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Holds the views of the dralerex_challenge_result_dialog layout. Instances come only from bind,
 * which checks all fifteen children first, so no field of a built instance is ever null.
 */
public final class Ropev2ChallengeResultDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout only after every lookup succeeds, so a
   * missing child is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any widget type at challenge_result_content_bg. The
   * typed fields, by contrast, need the layout element to be that class or a subclass, or the
   * assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final View challengeResultContentBg;

  @NonNull
  public final View challengeResultHeadBg;

  @NonNull
  public final ConstraintLayout challengeResultInfo;

  @NonNull
  public final Space endGuideLine;

  /**
   * Bound to the view with id iv_rope_challenge_result, an id that does not match the field name.
   * tvBelleLorButton, tvBelleLorDate and tvBelleLorResult likewise map to the
   * tv_rope_challenge_button, _date and _result ids, so trace these by id, not by field name, when
   * editing the layout.
   */
  @NonNull
  public final ImageView ivBelleLorResult;

  @NonNull
  public final CustomLottieView lvStrewFlowers;

  @NonNull
  public final TextView tvRopeBurn;

  @NonNull
  public final TextView tvRopeBurnTitle;

  @NonNull
  public final TextView tvBelleLorButton;

  @NonNull
  public final TextView tvBelleLorDate;

  @NonNull
  public final TextView tvBelleLorResult;

  @NonNull
  public final TextView tvRopeCount;

  @NonNull
  public final TextView tvRopeCountTitle;

  @NonNull
  public final TextView tvRopeDuration;

  @NonNull
  public final TextView tvRopeDurationTitle;

  /**
   * Arguments follow bind's lookup order, sorted by id name. Nine are TextViews, so a swapped pair
   * compiles and silently binds the wrong view; keep this list, the assignments and the call in
   * bind in step.
   */
  private Ropev2ChallengeResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View challengeResultContentBg, @NonNull View challengeResultHeadBg,
      @NonNull ConstraintLayout challengeResultInfo, @NonNull Space endGuideLine,
      @NonNull ImageView ivBelleLorResult, @NonNull CustomLottieView lvStrewFlowers,
      @NonNull TextView tvRopeBurn, @NonNull TextView tvRopeBurnTitle,
      @NonNull TextView tvBelleLorButton, @NonNull TextView tvBelleLorDate,
      @NonNull TextView tvBelleLorResult, @NonNull TextView tvRopeCount,
      @NonNull TextView tvRopeCountTitle, @NonNull TextView tvRopeDuration,
      @NonNull TextView tvRopeDurationTitle) {
    this.rootView = rootView;
    this.challengeResultContentBg = challengeResultContentBg;
    this.challengeResultHeadBg = challengeResultHeadBg;
    this.challengeResultInfo = challengeResultInfo;
    this.endGuideLine = endGuideLine;
    this.ivBelleLorResult = ivBelleLorResult;
    this.lvStrewFlowers = lvStrewFlowers;
    this.tvRopeBurn = tvRopeBurn;
    this.tvRopeBurnTitle = tvRopeBurnTitle;
    this.tvBelleLorButton = tvBelleLorButton;
    this.tvBelleLorDate = tvBelleLorDate;
    this.tvBelleLorResult = tvBelleLorResult;
    this.tvRopeCount = tvRopeCount;
    this.tvRopeCountTitle = tvRopeCountTitle;
    this.tvRopeDuration = tvRopeDuration;
    this.tvRopeDurationTitle = tvRopeDurationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ropev2ChallengeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2ChallengeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the layout root that bind needs. The parent still supplies layout params.
    // attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.dralerex_challenge_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2ChallengeResultDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each id assignment comes before its lookup, so at any break id names the view that was not
    // found.
    missingId: {
      id = R.id.challenge_result_content_bg;
      View challengeResultContentBg = ViewBindings.findChildViewById(rootView, id);
      if (challengeResultContentBg == null) {
        break missingId;
      }

      id = R.id.challenge_result_head_bg;
      View challengeResultHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (challengeResultHeadBg == null) {
        break missingId;
      }

      id = R.id.challenge_result_info;
      ConstraintLayout challengeResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (challengeResultInfo == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Space endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_rope_challenge_result;
      ImageView ivBelleLorResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBelleLorResult == null) {
        break missingId;
      }

      id = R.id.lv_strew_flowers;
      CustomLottieView lvStrewFlowers = ViewBindings.findChildViewById(rootView, id);
      if (lvStrewFlowers == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn;
      TextView tvRopeBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurn == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_title;
      TextView tvRopeBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_challenge_button;
      TextView tvBelleLorButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBelleLorButton == null) {
        break missingId;
      }

      id = R.id.tv_rope_challenge_date;
      TextView tvBelleLorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBelleLorDate == null) {
        break missingId;
      }

      id = R.id.tv_rope_challenge_result;
      TextView tvBelleLorResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBelleLorResult == null) {
        break missingId;
      }

      id = R.id.tv_rope_count;
      TextView tvRopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_count_title;
      TextView tvRopeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration;
      TextView tvRopeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration_title;
      TextView tvRopeDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDurationTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new Ropev2ChallengeResultDialogBinding((ConstraintLayout) rootView,
          challengeResultContentBg, challengeResultHeadBg, challengeResultInfo, endGuideLine,
          ivBelleLorResult, lvStrewFlowers, tvRopeBurn, tvRopeBurnTitle, tvBelleLorButton,
          tvBelleLorDate, tvBelleLorResult, tvRopeCount, tvRopeCountTitle, tvRopeDuration,
          tvRopeDurationTitle);
    }
    // For example, if tv_rope_count is missing, the eleven earlier lookups succeed, id holds
    // R.id.tv_rope_count at the break, and tv_rope_count_title, tv_rope_duration and
    // tv_rope_duration_title are never tried. getResourceName then yields the name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
