/*
 * Wraps the weight share layout, whose root must be a ConstraintLayout, holding six child views
 * found by id. inflate creates the layout without attaching it, adds it to a parent only on
 * request, and passes the new root to bind. bind returns a holder with every view or throws an
 * exception naming the first id it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;

public final class ViewShareWeightBinding implements ViewBinding {
  /**
   * This is the inflated layout's root. bind casts it to ConstraintLayout, so getRoot can return
   * that type without a cast at the call site.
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

  private ViewShareWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWeightinfo, @NonNull ImageView scaleFamilyMemberMainAdultBg,
      @NonNull ConstraintLayout scaleWeightinfo, @NonNull SimpleDraweeView sdvData,
      @NonNull MagicWeightViewNew weightImageNumView,
      @NonNull YMShareHeaderView ymShareHeader) {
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

  /**
   * Passes no parent. LayoutInflater then has no parent to build layout params from, so the root's
   * layout attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ViewShareWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the new
    // root rather than parent. That root is what bind receives, and the addView below is the only
    // step that attaches it.
    View root = inflater.inflate(R.layout.view_share_weight, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the same early-exit search as the other holders. The final cast requires rootView itself
   * to be a ConstraintLayout, so another root type fails with ClassCastException only after all
   * six lookups have succeeded.
   */
  @NonNull
  public static ViewShareWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = (LinearLayout) rootView.findViewById(id);
      if (llWeightinfo == null) {
        break missingId;
      }

      id = R.id.scale_family_member_main_adult_bg;
      ImageView scaleFamilyMemberMainAdultBg = (ImageView) rootView.findViewById(id);
      if (scaleFamilyMemberMainAdultBg == null) {
        break missingId;
      }

      id = R.id.scale_weightinfo;
      ConstraintLayout scaleWeightinfo = (ConstraintLayout) rootView.findViewById(id);
      if (scaleWeightinfo == null) {
        break missingId;
      }

      id = R.id.sdv_data;
      SimpleDraweeView sdvData = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvData == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = (MagicWeightViewNew) rootView.findViewById(id);
      if (weightImageNumView == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = (YMShareHeaderView) rootView.findViewById(id);
      if (ymShareHeader == null) {
        break missingId;
      }

      return new ViewShareWeightBinding((ConstraintLayout) rootView, llWeightinfo,
          scaleFamilyMemberMainAdultBg, scaleWeightinfo, sdvData, weightImageNumView, ymShareHeader);
    }
    // Example: if only sdv_data is absent, the first three lookups pass and id holds R.id.sdv_data
    // at the break. The message then names that resource, and the last two views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
