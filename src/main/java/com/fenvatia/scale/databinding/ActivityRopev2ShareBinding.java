/*
 * Binds the views of R.layout.activity_dralerex_share to final typed fields. Instances come only
 * from the static factories. Both inflate overloads inflate the layout and pass the result to
 * bind, and bind can also be called on a view already inflated from that layout. bind resolves
 * every id in a fixed order and throws, naming the first id it could not find, so a partly filled
 * binding is never returned.
 */
package com.fenvatia.scale.databinding;
import com.fenvatia.haoqing.dralerex.databinding.LayoutShareRopeRecordDetailBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.haoqing.app.databinding.LayoutScaleLogoShareBottomBinding;

/**
 * Holds direct references to the views of R.layout.activity_dralerex_share, looked up once in bind.
 * Three fields are bindings of included layouts, not views; reach their child views through those
 * bindings.
 */
public final class ActivityRopev2ShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentBg;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageDraweeView imgLayoutBg;

  /**
   * Binding built from the view found under R.id.include_model_detail; its own bind has already
   * checked that included layout's views, so reach them through this binding's fields.
   */
  @NonNull
  public final LayoutShareRopeModeDetailBinding includeModelDetail;

  @NonNull
  public final LayoutShareRopeRecordDetailBinding includeRecordDetail;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final FrameLayout layoutShareInfo;

  /**
   * Also an include binding, built from the view under R.id.layout_share_qr; its class lives in a
   * different databinding package from this one.
   */
  @NonNull
  public final LayoutScaleLogoShareBottomBinding layoutShareQr;

  @NonNull
  public final GeneralRoundConstraintLayout ropeShareView;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvShareModeType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  /**
   * Private, so inflate and bind are the only ways to get an instance, and they pass only
   * references that passed the null checks.
   */
  private ActivityRopev2ShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentBg, @NonNull Guideline endGuideLine,
      @NonNull ImageDraweeView imgLayoutBg,
      @NonNull LayoutShareRopeModeDetailBinding includeModelDetail,
      @NonNull LayoutShareRopeRecordDetailBinding includeRecordDetail,
      @NonNull AvatarView ivAvatar, @NonNull FrameLayout layoutShareInfo,
      @NonNull LayoutScaleLogoShareBottomBinding layoutShareQr,
      @NonNull GeneralRoundConstraintLayout ropeShareView, @NonNull Guideline startGuideLine,
      @NonNull TextView tvShareModeType, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.endGuideLine = endGuideLine;
    this.imgLayoutBg = imgLayoutBg;
    this.includeModelDetail = includeModelDetail;
    this.includeRecordDetail = includeRecordDetail;
    this.ivAvatar = ivAvatar;
    this.layoutShareInfo = layoutShareInfo;
    this.layoutShareQr = layoutShareQr;
    this.ropeShareView = ropeShareView;
    this.startGuideLine = startGuideLine;
    this.tvShareModeType = tvShareModeType;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityRopev2ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopev2ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become matching LayoutParams.
    // Attaching is done by hand below, because inflate with attachToRoot true would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_dralerex_share, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopev2ShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    // Lookups run in the order written here, so when several views are missing only the first in
    // this order is reported; for example, if both tv_time and tv_user_name are absent, the
    // message names tv_time.
    missingId: {
      id = R.id.content_bg;
      RelativeLayout contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.img_layout_bg;
      ImageDraweeView imgLayoutBg = rootView.findViewById(id);
      if (imgLayoutBg == null) {
        break missingId;
      }

      id = R.id.include_model_detail;
      // Only the include's root view is looked up here; the nested bind then checks that layout's
      // own views and throws its own exception if one of them is missing.
      View includeModelDetail = rootView.findViewById(id);
      if (includeModelDetail == null) {
        break missingId;
      }
      LayoutShareRopeModeDetailBinding binding_includeModelDetail = LayoutShareRopeModeDetailBinding.bind(includeModelDetail);

      id = R.id.include_record_detail;
      View includeRecordDetail = rootView.findViewById(id);
      if (includeRecordDetail == null) {
        break missingId;
      }
      LayoutShareRopeRecordDetailBinding binding_includeRecordDetail = LayoutShareRopeRecordDetailBinding.bind(includeRecordDetail);

      id = R.id.iv_avatar;
      AvatarView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_share_info;
      FrameLayout layoutShareInfo = rootView.findViewById(id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.layout_share_qr;
      View layoutShareQr = rootView.findViewById(id);
      if (layoutShareQr == null) {
        break missingId;
      }
      LayoutScaleLogoShareBottomBinding binding_layoutShareQr = LayoutScaleLogoShareBottomBinding.bind(layoutShareQr);

      id = R.id.rope_share_view;
      GeneralRoundConstraintLayout ropeShareView = rootView.findViewById(id);
      if (ropeShareView == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_share_mode_type;
      TextView tvShareModeType = rootView.findViewById(id);
      if (tvShareModeType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ym_share_action_region;
      YMShareBottomLayout ymShareActionRegion = rootView.findViewById(id);
      if (ymShareActionRegion == null) {
        break missingId;
      }

      // If the view passed in is not a ConstraintLayout, this cast makes bind fail with a
      // ClassCastException rather than the missing-view message.
      return new ActivityRopev2ShareBinding((ConstraintLayout) rootView, contentBg, endGuideLine,
          imgLayoutBg, binding_includeModelDetail, binding_includeRecordDetail, ivAvatar,
          layoutShareInfo, binding_layoutShareQr, ropeShareView, startGuideLine, tvShareModeType,
          tvTime, tvUserName, ymShareActionRegion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
