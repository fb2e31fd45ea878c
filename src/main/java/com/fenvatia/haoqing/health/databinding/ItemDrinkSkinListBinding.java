/*
 * Collects the seven views of a drink skin list item: the skin image and its rounded container,
 * the selection icon and selection view, and the title, expiry and invalid-tip texts. inflate
 * creates the layout and optionally attaches it, then bind resolves each view by ID so callers can
 * update a row without repeated lookups. bind checks IDs in a fixed order and stops at the first
 * absent one. It also requires the root to be a ConstraintLayout, so a binding exists only for a
 * complete layout.
 */
package com.fenvatia.haoqing.health.databinding;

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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemDrinkSkinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivDrinkSkinImg;

  @NonNull
  public final ImageView ivDrinkSkinSelect;

  /**
   * The generic lookup result is cast to this type on assignment, so a view with this ID of
   * another class would fail with ClassCastException.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutDrinkSkinImg;

  @NonNull
  public final TextView tvDrinkSkinExpire;

  @NonNull
  public final TextView tvDrinkSkinTitle;

  @NonNull
  public final TextView tvSkinInvalidTip;

  @NonNull
  public final View viewDrinkSkinSelect;

  private ItemDrinkSkinListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivDrinkSkinImg, @NonNull ImageView ivDrinkSkinSelect,
      @NonNull GeneralRoundConstraintLayout layoutDrinkSkinImg,
      @NonNull TextView tvDrinkSkinExpire, @NonNull TextView tvDrinkSkinTitle,
      @NonNull TextView tvSkinInvalidTip, @NonNull View viewDrinkSkinSelect) {
    this.rootView = rootView;
    this.ivDrinkSkinImg = ivDrinkSkinImg;
    this.ivDrinkSkinSelect = ivDrinkSkinSelect;
    this.layoutDrinkSkinImg = layoutDrinkSkinImg;
    this.tvDrinkSkinExpire = tvDrinkSkinExpire;
    this.tvDrinkSkinTitle = tvDrinkSkinTitle;
    this.tvSkinInvalidTip = tvSkinInvalidTip;
    this.viewDrinkSkinSelect = viewDrinkSkinSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkSkinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards only if asked, so bind receives
    // the item root rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_drink_skin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkSkinListBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. For example, if tv_drink_skin_title and
    // view_drink_skin_select are both absent, checking stops at the title and only that ID is
    // reported.
    missingId: {
      ImageDraweeView ivDrinkSkinImg = ViewBindings.findChildViewById(rootView, R.id.iv_drink_skin_img);
      if (ivDrinkSkinImg == null) {
        id = R.id.iv_drink_skin_img;
        break missingId;
      }
      ImageView ivDrinkSkinSelect = ViewBindings.findChildViewById(rootView, R.id.iv_drink_skin_select);
      if (ivDrinkSkinSelect == null) {
        id = R.id.iv_drink_skin_select;
        break missingId;
      }
      GeneralRoundConstraintLayout layoutDrinkSkinImg = ViewBindings.findChildViewById(rootView, R.id.layout_drink_skin_img);
      if (layoutDrinkSkinImg == null) {
        id = R.id.layout_drink_skin_img;
        break missingId;
      }
      TextView tvDrinkSkinExpire = ViewBindings.findChildViewById(rootView, R.id.tv_drink_skin_expire);
      if (tvDrinkSkinExpire == null) {
        id = R.id.tv_drink_skin_expire;
        break missingId;
      }
      TextView tvDrinkSkinTitle = ViewBindings.findChildViewById(rootView, R.id.tv_drink_skin_title);
      if (tvDrinkSkinTitle == null) {
        id = R.id.tv_drink_skin_title;
        break missingId;
      }
      TextView tvSkinInvalidTip = ViewBindings.findChildViewById(rootView, R.id.tv_skin_invalid_tip);
      if (tvSkinInvalidTip == null) {
        id = R.id.tv_skin_invalid_tip;
        break missingId;
      }
      View viewDrinkSkinSelect = ViewBindings.findChildViewById(rootView, R.id.view_drink_skin_select);
      if (viewDrinkSkinSelect == null) {
        id = R.id.view_drink_skin_select;
        break missingId;
      }
      // This line is reached only once all seven views are non-null, which matches the @NonNull
      // contract on every public field.
      return new ItemDrinkSkinListBinding((ConstraintLayout) rootView, ivDrinkSkinImg,
          ivDrinkSkinSelect, layoutDrinkSkinImg, tvDrinkSkinExpire, tvDrinkSkinTitle,
          tvSkinInvalidTip, viewDrinkSkinSelect);
    }
    // id holds the ID of the failed lookup here, since every path into this line sets it before
    // breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
