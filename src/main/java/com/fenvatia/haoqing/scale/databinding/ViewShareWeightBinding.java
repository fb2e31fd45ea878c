/*
 * Gives typed access to the views of the view_share_weight layout, whose root is a
 * ConstraintLayout and which holds custom views such as MagicWeightViewNew and YMShareHeaderView.
 * Both inflate overloads delegate to bind, which looks up six required descendants in order and
 * throws naming the first id not found; a returned instance therefore has every field set.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

public final class ViewShareWeightBinding implements ViewBinding {
  /**
   * Returned by getRoot; all public fields are descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWeightinfo;

  @NonNull
  public final ImageView scaleFamilyMemberMainAdultBg;

  @NonNull
  public final ConstraintLayout scaleWeightinfo;

  @NonNull
  public final SimpleDraweeView sdvData;

  @NonNull
  public final MagicWeightViewNew weightImageNumView;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ViewShareWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWeightinfo, @NonNull ImageView scaleFamilyMemberMainAdultBg,
      @NonNull ConstraintLayout scaleWeightinfo, @NonNull SimpleDraweeView sdvData,
      @NonNull MagicWeightViewNew weightImageNumView, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.llWeightinfo = llWeightinfo;
    this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
    this.scaleWeightinfo = scaleWeightinfo;
    this.sdvData = sdvData;
    this.weightImageNumView = weightImageNumView;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root itself; the parent, if any, only
    // shapes the root's layout params, and adding happens on the next line.
    View root = inflater.inflate(R.layout.view_share_weight, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeightBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The break sends control past the return to the throw with id still holding the failed
    // lookup; e.g. if sdv_data is missing, three views were found and R.id.sdv_data is named.
    missingId: {
      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (llWeightinfo == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = ViewBindings.findChildViewById(rootView, id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.scale_weightinfo;
      ConstraintLayout scaleWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeightinfo == null) {
        break missingId;
      }

      id = R.id.sdv_data;
      SimpleDraweeView sdvData = ViewBindings.findChildViewById(rootView, id);
      if (sdvData == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      // If a view with this id exists but is not a MagicWeightViewNew, the typed assignment throws
      // ClassCastException instead of reaching the break.
      MagicWeightViewNew weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; scaleWeightinfo is a separate, nested
      // ConstraintLayout found by id.
      return new ViewShareWeightBinding((ConstraintLayout) rootView, llWeightinfo,
          scaleFamilyMemberMainAdultBg, scaleWeightinfo, sdvData, weightImageNumView,
          ymShareHeader);
    }
    // Reached only through a break; the resource name makes the message readable instead of a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
