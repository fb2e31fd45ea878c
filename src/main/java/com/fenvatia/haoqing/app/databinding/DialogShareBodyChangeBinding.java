/*
 * Holds typed references to the views of dialog_share_body_change, whose root is a FrameLayout.
 * The two included sub-layouts are exposed as their own nested bindings rather than as raw views.
 * inflate inflates the layout and delegates to bind. bind looks up 19 children in a fixed order
 * and constructs the object only when all are present; otherwise it throws with the id of the
 * first one missing.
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
import com.fenvatia.haoqing.base.view.databinding.LayoutShareUserBinding;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;

public final class DialogShareBodyChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, and bind casts the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flShareClick;

  /**
   * A nested binding over the included layout's root, so that layout's views are reached through
   * this object rather than directly.
   */
  @NonNull
  public final LayoutShareQrBinding includeShareQr;

  @NonNull
  public final LayoutShareUserBinding includeShareUser;

  @NonNull
  public final ImageView ivBodyChangeArrow;

  @NonNull
  public final ImageView ivBodyLast;

  @NonNull
  public final ImageView ivBodyNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeightChangeArrow;

  @NonNull
  public final TextView tvBodyChange;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDaysNum;

  @NonNull
  public final TextView tvLastBody;

  @NonNull
  public final TextView tvLastNow;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvShareClick;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Typed as a plain View, so bind accepts any view type at user_line.
   */
  @NonNull
  public final View userLine;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  /**
   * Private, so instances come only from bind after all 19 lookups succeed.
   */
  private DialogShareBodyChangeBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flShareClick, @NonNull LayoutShareQrBinding includeShareQr,
      @NonNull LayoutShareUserBinding includeShareUser, @NonNull ImageView ivBodyChangeArrow,
      @NonNull ImageView ivBodyLast, @NonNull ImageView ivBodyNow, @NonNull ImageView ivClose,
      @NonNull ImageView ivWeightChangeArrow, @NonNull TextView tvBodyChange,
      @NonNull TextView tvCancel, @NonNull TextView tvDaysNum, @NonNull TextView tvLastBody,
      @NonNull TextView tvLastNow, @NonNull TextView tvRightValue, @NonNull TextView tvShareClick,
      @NonNull TextView tvWeightUnit, @NonNull View userLine,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flShareClick = flShareClick;
    this.includeShareQr = includeShareQr;
    this.includeShareUser = includeShareUser;
    this.ivBodyChangeArrow = ivBodyChangeArrow;
    this.ivBodyLast = ivBodyLast;
    this.ivBodyNow = ivBodyNow;
    this.ivClose = ivClose;
    this.ivWeightChangeArrow = ivWeightChangeArrow;
    this.tvBodyChange = tvBodyChange;
    this.tvCancel = tvCancel;
    this.tvDaysNum = tvDaysNum;
    this.tvLastBody = tvLastBody;
    this.tvLastNow = tvLastNow;
    this.tvRightValue = tvRightValue;
    this.tvShareClick = tvShareClick;
    this.tvWeightUnit = tvWeightUnit;
    this.userLine = userLine;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBodyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores layout attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBodyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned, and a non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_share_body_change, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBodyChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are absent, because only the
    // first in the order below reaches the exception.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_share_click;
      FrameLayout flShareClick = ViewBindings.findChildViewById(rootView, id);
      if (flShareClick == null) {
        break missingId;
      }

      id = R.id.include_share_qr;
      // The include's id sits on the included layout's root, so the lookup finds it as a plain
      // View and then wraps it.
      View includeShareQr = ViewBindings.findChildViewById(rootView, id);
      if (includeShareQr == null) {
        break missingId;
      }
      // This nested bind runs before the remaining outer lookups, so anything it raises surfaces
      // before those views are checked.
      LayoutShareQrBinding binding_includeShareQr = LayoutShareQrBinding.bind(includeShareQr);

      id = R.id.include_share_user;
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      LayoutShareUserBinding binding_includeShareUser = LayoutShareUserBinding.bind(includeShareUser);

      id = R.id.iv_body_change_arrow;
      ImageView ivBodyChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyChangeArrow == null) {
        break missingId;
      }

      id = R.id.iv_body_last;
      ImageView ivBodyLast = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyLast == null) {
        break missingId;
      }

      id = R.id.iv_body_now;
      ImageView ivBodyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_weight_change_arrow;
      ImageView ivWeightChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightChangeArrow == null) {
        break missingId;
      }

      id = R.id.tv_body_change;
      TextView tvBodyChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyChange == null) {
        break missingId;
      }

      // Lookups search only beneath rootView, so the same id used in another layout does not
      // interfere.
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

      id = R.id.tv_last_body;
      TextView tvLastBody = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBody == null) {
        break missingId;
      }

      id = R.id.tv_last_now;
      TextView tvLastNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNow == null) {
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

      id = R.id.user_line;
      View userLine = ViewBindings.findChildViewById(rootView, id);
      if (userLine == null) {
        break missingId;
      }

      id = R.id.ym_share_action_region;
      // findChildViewById is generic, so this assignment casts, and a view of another type at this
      // id throws ClassCastException.
      YMShareBottomLayout ymShareActionRegion = ViewBindings.findChildViewById(rootView, id);
      if (ymShareActionRegion == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw included views found earlier.
      return new DialogShareBodyChangeBinding((FrameLayout) rootView, cardView, flShareClick,
          binding_includeShareQr, binding_includeShareUser, ivBodyChangeArrow, ivBodyLast,
          ivBodyNow, ivClose, ivWeightChangeArrow, tvBodyChange, tvCancel, tvDaysNum, tvLastBody,
          tvLastNow, tvRightValue, tvShareClick, tvWeightUnit, userLine, ymShareActionRegion);
    }
    // Produces the full resource name, so a missing ym_share_action_region gives a message ending
    // in id/ym_share_action_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
