/*
 * Binds the item_bbs_activies layout, a ConstraintLayout holding a CustomBlockLayout, an
 * ImageDraweeView cover and four text views. The layout comes from this module's R class, but
 * every child id that bind looks up comes from com.fenvatia.scale.R, so lookups succeed only if
 * the layout's children carry those ids. inflate creates the root unattached and passes it to
 * bind. bind finds the six children in turn and returns the holder, throwing on the first one
 * missing.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ItemBbsActiviesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the passed view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockLayout;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvSinginPeopleNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemBbsActiviesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockLayout, @NonNull ImageDraweeView ivCover,
      @NonNull TextView tvSinginPeopleNum, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.ivCover = ivCover;
    this.tvSinginPeopleNum = tvSinginPeopleNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned View is the layout root; if attachToParent is true the
   * root is added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemBbsActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bbs_activies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsActiviesBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error after the block can name it: for example,
    // tv_status when the first three views are found and it is not.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.block_layout;
      CustomBlockLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_singin_people_num;
      TextView tvSinginPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSinginPeopleNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBbsActiviesBinding((ConstraintLayout) rootView, blockLayout, ivCover,
          tvSinginPeopleNum, tvStatus, tvTime, tvTitle);
    }
    // Reached only through a break; getResourceName resolves the recorded id against the root's
    // resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
