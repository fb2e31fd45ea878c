/*
 * Binds the item_bbs_activies layout into typed fields: a ConstraintLayout root holding a
 * CustomBlockLayout, a cover ImageDraweeView and four TextViews. Callers inflate through inflate,
 * optionally into a parent, or wrap an existing view with bind. bind resolves the six children in
 * a fixed order and throws a NullPointerException naming the first one missing. As a result, the
 * public fields of a built instance are never null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBbsActiviesBinding implements ViewBinding {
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
    // With no parent, the root keeps no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching returns the root itself with parent's layout
    // parameters; the manual addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_activies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsActiviesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure, so the order matters: if both iv_cover and tv_time are
    // missing, only iv_cover is named.
    missingId: {
      id = R.id.block_layout;
      CustomBlockLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_singin_people_num;
      TextView tvSinginPeopleNum = rootView.findViewById(id);
      if (tvSinginPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemBbsActiviesBinding((ConstraintLayout) rootView, blockLayout, ivCover,
          tvSinginPeopleNum, tvStatus, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its package:id/entry name; for example, the name ends
    // in id/tv_status when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
