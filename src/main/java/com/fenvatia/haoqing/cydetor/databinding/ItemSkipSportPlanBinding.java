/*
 * Binds the item_skip_sport_plan layout, whose root is a ConstraintLayout, to typed fields for a
 * top background image and two text views. inflate loads the layout and passes the root to bind,
 * which looks up iv_top_bg, tv_open_tip and tv_tip_des in that order and throws on the first one
 * absent. The cl field is not found by id: it is the root itself, so cl and getRoot() return the
 * same object.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemSkipSportPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final TextView tvTipDes;

  private ItemSkipSportPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivTopBg, @NonNull TextView tvOpenTip, @NonNull TextView tvTipDes) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivTopBg = ivTopBg;
    this.tvOpenTip = tvOpenTip;
    this.tvTipDes = tvTipDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkipSportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkipSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_skip_sport_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkipSportPlanBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    // The root was already cast to ConstraintLayout above, so a root of another type fails with
    // ClassCastException before any child id is checked.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      return new ItemSkipSportPlanBinding((ConstraintLayout) rootView, cl, ivTopBg, tvOpenTip,
          tvTipDes);
    }
    // Resolves the failing id to its resource name, so the exception message names the missing
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
