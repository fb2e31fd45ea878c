/*
 * Holds typed references to the views of one grid_item_body_detail layout, whose root is a
 * GeneralRoundConstraintLayout. The two inflate overloads create the tree and hand its root to
 * bind. bind finds ten children by id, reuses the root for clBodyDetailRoot, and builds the
 * instance only when all ten are found. A missing child ends the search at the first failed lookup
 * and raises a NullPointerException naming that id; a root or child of an unexpected class raises
 * ClassCastException instead.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundRelativeLayout;

import eightbitlab.com.blurview.BlurView;

public final class GridItemBodyDetailBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * BlurView from the blurview library. It is looked up first, so if it is absent the error names
   * blur_view even when other views are also missing.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CustomBlockLayout cblItemStandard;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final GeneralRoundConstraintLayout clBodyDetailRoot;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final ImageView imgStatic;

  @NonNull
  public final GeneralRoundRelativeLayout rlImgindex;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvItemValueUnit;

  @NonNull
  public final TextView tvStaticResult;

  @NonNull
  public final TextView tvStatusText;

  private GridItemBodyDetailBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull CustomBlockLayout cblItemStandard,
      @NonNull GeneralRoundConstraintLayout clBodyDetailRoot, @NonNull ImageView imgIndex,
      @NonNull ImageView imgStatic, @NonNull GeneralRoundRelativeLayout rlImgindex,
      @NonNull TextView tvItemName, @NonNull TextView tvItemValue,
      @NonNull TextView tvItemValueUnit, @NonNull TextView tvStaticResult,
      @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cblItemStandard = cblItemStandard;
    this.clBodyDetailRoot = clBodyDetailRoot;
    this.imgIndex = imgIndex;
    this.imgStatic = imgStatic;
    this.rlImgindex = rlImgindex;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
    this.tvItemValueUnit = tvItemValueUnit;
    this.tvStaticResult = tvStaticResult;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBodyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and nothing is attached; the caller must
    // add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBodyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value passed to bind is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.grid_item_body_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then a non-null parent is required.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBodyDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cbl_item_standard;
      CustomBlockLayout cblItemStandard = ViewBindings.findChildViewById(rootView, id);
      if (cblItemStandard == null) {
        break missingId;
      }

      // The root doubles as this field, so there is no lookup and no id update. id keeps
      // cbl_item_standard until img_index is assigned on the next step.
      GeneralRoundConstraintLayout clBodyDetailRoot = (GeneralRoundConstraintLayout) rootView;

      id = R.id.img_index;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.img_static;
      ImageView imgStatic = ViewBindings.findChildViewById(rootView, id);
      if (imgStatic == null) {
        break missingId;
      }

      id = R.id.rl_imgindex;
      GeneralRoundRelativeLayout rlImgindex = ViewBindings.findChildViewById(rootView, id);
      if (rlImgindex == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_item_value_unit;
      TextView tvItemValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_static_result;
      TextView tvStaticResult = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticResult == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a GeneralRoundConstraintLayout. Both
      // the first and fourth arguments are that same object.
      return new GridItemBodyDetailBinding((GeneralRoundConstraintLayout) rootView, blurView,
          cblItemStandard, clBodyDetailRoot, imgIndex, imgStatic, rlImgindex, tvItemName,
          tvItemValue, tvItemValueUnit, tvStaticResult, tvStatusText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
