/*
 * Binds the share-weight-change dialog layout to typed fields so callers can reach its views
 * without repeated lookups. Both inflate overloads inflate the layout and pass the resulting root
 * to bind. bind resolves every required child by id, in a fixed order, inside one labeled block,
 * and builds the instance only when all of them are found. The first missing id ends the lookup
 * and is reported by resource name in a NullPointerException. The included QR section gets its own
 * binding, and the close-area field is the root view itself rather than a separate child.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.LayoutShareQrBinding;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.haoqing.ui.activity.main.share.ShareWeightReportCurveView;
import com.fenvatia.haoqing.ui.view.AvatarView;

/**
 * Instances come only from bind, so every public field is non-null for the life of the object.
 */
public final class DialogShareWeightChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the layout root with the type the
   * interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout closeFl;

  @NonNull
  public final ShareWeightReportCurveView curveView;

  @NonNull
  public final FrameLayout flShareClick;

  @NonNull
  public final FrameLayout flUser;

  /**
   * A nested binding over the included QR layout rather than a plain view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutShareQrBinding includeShareQr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWeightChangeArrow;

  @NonNull
  public final AvatarView shareHealthAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDaysNum;

  @NonNull
  public final TextView tvLevelText;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvShareClick;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  /**
   * Private so that construction always goes through bind, which guarantees that none of the
   * arguments is null.
   */
  private DialogShareWeightChangeBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout closeFl, @NonNull ShareWeightReportCurveView curveView,
      @NonNull FrameLayout flShareClick, @NonNull FrameLayout flUser,
      @NonNull LayoutShareQrBinding includeShareQr, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevel, @NonNull ImageView ivWeightChangeArrow,
      @NonNull AvatarView shareHealthAvatar, @NonNull TextView tvCancel,
      @NonNull TextView tvDaysNum, @NonNull TextView tvLevelText, @NonNull TextView tvRightValue,
      @NonNull TextView tvShareClick, @NonNull TextView tvWeightUnit,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeFl = closeFl;
    this.curveView = curveView;
    this.flShareClick = flShareClick;
    this.flUser = flUser;
    this.includeShareQr = includeShareQr;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.ivWeightChangeArrow = ivWeightChangeArrow;
    this.shareHealthAvatar = shareHealthAvatar;
    this.tvCancel = tvCancel;
    this.tvDaysNum = tvDaysNum;
    this.tvLevelText = tvLevelText;
    this.tvRightValue = tvRightValue;
    this.tvShareClick = tvShareClick;
    this.tvWeightUnit = tvWeightUnit;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a view hierarchy
   * itself.
   */
  @NonNull
  public static DialogShareWeightChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static DialogShareWeightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout's own root rather than the parent, which is
    // the view bind expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_share_weight_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's root: it is cast to FrameLayout, so any other view type fails
   * with a ClassCastException.
   */
  @NonNull
  public static DialogShareWeightChangeBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so the failure path after the block can name
    // exactly the view that was missing.
    int id;
    // Any break leaves this block early and falls through to the throw below; only the return
    // inside the block avoids the error.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view itself is the close area
      FrameLayout closeFl = (FrameLayout) rootView;

      id = R.id.curveView;
      ShareWeightReportCurveView curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.fl_share_click;
      FrameLayout flShareClick = ViewBindings.findChildViewById(rootView, id);
      if (flShareClick == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.include_share_qr;
      View includeShareQr = ViewBindings.findChildViewById(rootView, id);
      if (includeShareQr == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the QR layout fails in that binding's
      // own bind, before the remaining lookups run.
      LayoutShareQrBinding binding_includeShareQr = LayoutShareQrBinding.bind(includeShareQr);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_weight_change_arrow;
      ImageView ivWeightChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightChangeArrow == null) {
        break missingId;
      }

      id = R.id.share_health_avatar;
      AvatarView shareHealthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shareHealthAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_days_num;
      TextView tvDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysNum == null) {
        break missingId;
      }

      id = R.id.tv_level_text;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_share_click;
      TextView tvShareClick = ViewBindings.findChildViewById(rootView, id);
      if (tvShareClick == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.ym_share_action_region;
      YMShareBottomLayout ymShareActionRegion = ViewBindings.findChildViewById(rootView, id);
      if (ymShareActionRegion == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; closeFl was already cast from the same
      // object.
      return new DialogShareWeightChangeBinding((FrameLayout) rootView, cardView, closeFl,
          curveView, flShareClick, flUser, binding_includeShareQr, ivClose, ivLevel,
          ivWeightChangeArrow, shareHealthAvatar, tvCancel, tvDaysNum, tvLevelText, tvRightValue,
          tvShareClick, tvWeightUnit, ymShareActionRegion);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
