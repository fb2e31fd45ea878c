/*
 * Holds typed references to the root and eighteen child views of the main_share_weight_change_view
 * layout, so callers can reach them without doing their own lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id, checks
 * that it is present, and hands all of them to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The fields are final and set once, so a binding keeps
 * pointing at the views it was built from even if the tree later changes.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

public final class MainShareWeightChangeViewBinding implements ViewBinding {

  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MainShareWeightChangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout cblItemStandard, @NonNull ConstraintLayout clBmiLayout,
      @NonNull ConstraintLayout clShareUser, @NonNull ImageView imgIndex,
      @NonNull AvatarView imgShareuserHead, @NonNull ImageView imgStatic,
      @NonNull ConstraintLayout layoutWeightChangInfo, @NonNull LinearLayout llWeightinfo,
      @NonNull RelativeLayout rlImgindex, @NonNull ConstraintLayout scaleWeightinfo,
      @NonNull TextView tvItemName, @NonNull TextView tvItemValue, @NonNull TextView tvItemValueUnit,
      @NonNull TextView tvShareuserName, @NonNull TextView tvStaticResult, @NonNull TextView tvStatusText,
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
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root's layout attributes are not
   * turned into layout params and the view is left detached.
   */
  @NonNull
  public static MainShareWeightChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareWeightChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout's own root rather than the parent. Passing the parent still lets its layout params
    // apply to that root.
    View root = inflater.inflate(R.layout.main_share_weight_change_view, parent, false);
    // Attaching by hand afterwards keeps bind working on the layout root. With attachToParent true
    // the parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, so a layout that lacks any of these
   * views fails here at bind time rather than later, at first use of the field.
   */
  @NonNull
  public static MainShareWeightChangeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id still holds the one that
      // was not found. The order of the checks decides which id is reported when several are
      // missing.
      id = R.id.cbl_item_standard;
      // findViewById searches rootView and all its descendants, so the match can be any nested
      // view with this id.
      CustomBlockLayout cblItemStandard = rootView.findViewById(id);
      if (cblItemStandard == null) {
        break missingId;
      }

      id = R.id.cl_bmi_layout;
      ConstraintLayout clBmiLayout = rootView.findViewById(id);
      if (clBmiLayout == null) {
        break missingId;
      }

      id = R.id.cl_share_user;
      ConstraintLayout clShareUser = rootView.findViewById(id);
      if (clShareUser == null) {
        break missingId;
      }

      id = R.id.img_index;
      ImageView imgIndex = rootView.findViewById(id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.img_shareuser_head;
      AvatarView imgShareuserHead = rootView.findViewById(id);
      if (imgShareuserHead == null) {
        break missingId;
      }

      id = R.id.img_static;
      ImageView imgStatic = rootView.findViewById(id);
      if (imgStatic == null) {
        break missingId;
      }

      id = R.id.layout_weight_chang_info;
      ConstraintLayout layoutWeightChangInfo = rootView.findViewById(id);
      if (layoutWeightChangInfo == null) {
        break missingId;
      }

      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = rootView.findViewById(id);
      if (llWeightinfo == null) {
        break missingId;
      }

      id = R.id.rl_imgindex;
      RelativeLayout rlImgindex = rootView.findViewById(id);
      if (rlImgindex == null) {
        break missingId;
      }

      id = R.id.scale_weightinfo;
      ConstraintLayout scaleWeightinfo = rootView.findViewById(id);
      if (scaleWeightinfo == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = rootView.findViewById(id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_item_value_unit;
      TextView tvItemValueUnit = rootView.findViewById(id);
      if (tvItemValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_shareuser_name;
      TextView tvShareuserName = rootView.findViewById(id);
      if (tvShareuserName == null) {
        break missingId;
      }

      id = R.id.tv_static_result;
      TextView tvStaticResult = rootView.findViewById(id);
      if (tvStaticResult == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.weight_compare_result_view;
      MagicWeightResultView weightCompareResultView = rootView.findViewById(id);
      if (weightCompareResultView == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = rootView.findViewById(id);
      if (weightImageNumView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded.
      return new MainShareWeightChangeViewBinding((ConstraintLayout) rootView, cblItemStandard,
          clBmiLayout, clShareUser, imgIndex, imgShareuserHead, imgStatic, layoutWeightChangInfo,
          llWeightinfo, rlImgindex, scaleWeightinfo, tvItemName, tvItemValue, tvItemValueUnit,
          tvShareuserName, tvStaticResult, tvStatusText, weightCompareResultView, weightImageNumView
          );
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
