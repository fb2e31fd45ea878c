/*
 * Binds the main_share_weight_change_view layout to eighteen typed child fields under a
 * ConstraintLayout root. These include plain text and image views, nested layouts, and the project
 * types CustomBlockLayout, AvatarView, MagicWeightResultView and MagicWeightViewNew. Inflation
 * runs through inflate, which passes the new root to bind. bind resolves every child by id in a
 * fixed order, then either calls the private constructor or throws naming the first id it could
 * not find.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class MainShareWeightChangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout cblItemStandard;

  @NonNull
  public final ConstraintLayout clBmiLayout;

  @NonNull
  public final ConstraintLayout clShareUser;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final AvatarView imgShareuserHead;

  @NonNull
  public final ImageView imgStatic;

  @NonNull
  public final ConstraintLayout layoutWeightChangInfo;

  @NonNull
  public final LinearLayout llWeightinfo;

  @NonNull
  public final RelativeLayout rlImgindex;

  @NonNull
  public final ConstraintLayout scaleWeightinfo;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvItemValueUnit;

  @NonNull
  public final TextView tvShareuserName;

  @NonNull
  public final TextView tvStaticResult;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final MagicWeightResultView weightCompareResultView;

  @NonNull
  public final MagicWeightViewNew weightImageNumView;

  /**
   * Fields are filled by position from the call in bind. Six TextView parameters and several
   * ConstraintLayout parameters are adjacent, so a reordering on either side compiles silently and
   * mixes up which view shows which text.
   */
  private MainShareWeightChangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout cblItemStandard, @NonNull ConstraintLayout clBmiLayout,
      @NonNull ConstraintLayout clShareUser, @NonNull ImageView imgIndex,
      @NonNull AvatarView imgShareuserHead, @NonNull ImageView imgStatic,
      @NonNull ConstraintLayout layoutWeightChangInfo, @NonNull LinearLayout llWeightinfo,
      @NonNull RelativeLayout rlImgindex, @NonNull ConstraintLayout scaleWeightinfo,
      @NonNull TextView tvItemName, @NonNull TextView tvItemValue,
      @NonNull TextView tvItemValueUnit, @NonNull TextView tvShareuserName,
      @NonNull TextView tvStaticResult, @NonNull TextView tvStatusText,
      @NonNull MagicWeightResultView weightCompareResultView,
      @NonNull MagicWeightViewNew weightImageNumView) {
    this.rootView = rootView;
    this.cblItemStandard = cblItemStandard;
    this.clBmiLayout = clBmiLayout;
    this.clShareUser = clShareUser;
    this.imgIndex = imgIndex;
    this.imgShareuserHead = imgShareuserHead;
    this.imgStatic = imgStatic;
    this.layoutWeightChangInfo = layoutWeightChangInfo;
    this.llWeightinfo = llWeightinfo;
    this.rlImgindex = rlImgindex;
    this.scaleWeightinfo = scaleWeightinfo;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
    this.tvItemValueUnit = tvItemValueUnit;
    this.tvShareuserName = tvShareuserName;
    this.tvStaticResult = tvStaticResult;
    this.tvStatusText = tvStatusText;
    this.weightCompareResultView = weightCompareResultView;
    this.weightImageNumView = weightImageNumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root as a ConstraintLayout, the view a caller adds to a container or
    // draws.
    return rootView;
  }

  @NonNull
  public static MainShareWeightChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied and the caller
    // supplies layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareWeightChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than the
    // parent. The parent only shapes layout parameters. When attachToParent is true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.main_share_weight_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareWeightChangeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this block early with id holding the lookup that just returned null. Only
    // when all eighteen lookups succeed is the return at its end reached.
    missingId: {
      id = R.id.cbl_item_standard;
      CustomBlockLayout cblItemStandard = ViewBindings.findChildViewById(rootView, id);
      if (cblItemStandard == null) {
        break missingId;
      }

      id = R.id.cl_bmi_layout;
      ConstraintLayout clBmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBmiLayout == null) {
        break missingId;
      }

      id = R.id.cl_share_user;
      ConstraintLayout clShareUser = ViewBindings.findChildViewById(rootView, id);
      if (clShareUser == null) {
        break missingId;
      }

      id = R.id.img_index;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.img_shareuser_head;
      AvatarView imgShareuserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgShareuserHead == null) {
        break missingId;
      }

      id = R.id.img_static;
      ImageView imgStatic = ViewBindings.findChildViewById(rootView, id);
      if (imgStatic == null) {
        break missingId;
      }

      id = R.id.layout_weight_chang_info;
      ConstraintLayout layoutWeightChangInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightChangInfo == null) {
        break missingId;
      }

      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (llWeightinfo == null) {
        break missingId;
      }

      // rl_imgindex is also bound by the body composition progress binding. Each binding searches
      // only below the root it is given, so each one finds the view inside its own layout.
      id = R.id.rl_imgindex;
      RelativeLayout rlImgindex = ViewBindings.findChildViewById(rootView, id);
      if (rlImgindex == null) {
        break missingId;
      }

      id = R.id.scale_weightinfo;
      ConstraintLayout scaleWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeightinfo == null) {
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

      id = R.id.tv_shareuser_name;
      TextView tvShareuserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareuserName == null) {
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

      id = R.id.weight_compare_result_view;
      // The found view is cast to MagicWeightResultView on assignment; if the layout puts a
      // different class under this id, a ClassCastException is thrown here rather than the
      // missing-view exception.
      MagicWeightResultView weightCompareResultView = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareResultView == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; binding any other kind of view throws
      // ClassCastException after all lookups have passed.
      return new MainShareWeightChangeViewBinding((ConstraintLayout) rootView, cblItemStandard,
          clBmiLayout, clShareUser, imgIndex, imgShareuserHead, imgStatic, layoutWeightChangInfo,
          llWeightinfo, rlImgindex, scaleWeightinfo, tvItemName, tvItemValue, tvItemValueUnit,
          tvShareuserName, tvStaticResult, tvStatusText, weightCompareResultView,
          weightImageNumView);
    }
    // For example, if tv_item_value is absent, the eleven lookups before it succeed and the
    // twelfth breaks out. getResourceName gives a name ending in id/tv_item_value, and the six
    // later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
