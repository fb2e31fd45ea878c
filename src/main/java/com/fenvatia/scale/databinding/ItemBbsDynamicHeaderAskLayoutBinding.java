/*
 * Binds the item_bbs_dynamic_header_ask_layout layout, a ConstraintLayout root with three nested
 * ConstraintLayouts, an icon ImageView, two LinearLayouts and four TextViews. llAskLayout is not
 * looked up by id: it is the root itself, so that field and getRoot return the same object.
 * Inflation ends in bind, which resolves the other ten children in a fixed order and throws a
 * NullPointerException naming the first one missing. A built instance therefore has eleven
 * non-null public fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemBbsDynamicHeaderAskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAskFinishLayout;

  @NonNull
  public final ConstraintLayout clAskHeard;

  @NonNull
  public final ConstraintLayout clAskLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llAskFinishDate;

  /**
   * Holds the root view itself, set in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llAskLayout;

  @NonNull
  public final LinearLayout llOtherUserHeard;

  @NonNull
  public final TextView tvAskNo;

  @NonNull
  public final TextView tvAskTitlename;

  @NonNull
  public final TextView tvAskUsernums;

  @NonNull
  public final TextView tvAskYes;

  private ItemBbsDynamicHeaderAskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAskFinishLayout, @NonNull ConstraintLayout clAskHeard,
      @NonNull ConstraintLayout clAskLayout, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llAskFinishDate, @NonNull ConstraintLayout llAskLayout,
      @NonNull LinearLayout llOtherUserHeard, @NonNull TextView tvAskNo,
      @NonNull TextView tvAskTitlename, @NonNull TextView tvAskUsernums,
      @NonNull TextView tvAskYes) {
    this.rootView = rootView;
    this.clAskFinishLayout = clAskFinishLayout;
    this.clAskHeard = clAskHeard;
    this.clAskLayout = clAskLayout;
    this.imgIcon = imgIcon;
    this.llAskFinishDate = llAskFinishDate;
    this.llAskLayout = llAskLayout;
    this.llOtherUserHeard = llOtherUserHeard;
    this.tvAskNo = tvAskNo;
    this.tvAskTitlename = tvAskTitlename;
    this.tvAskUsernums = tvAskUsernums;
    this.tvAskYes = tvAskYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsDynamicHeaderAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicHeaderAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters so the inflater returns the root itself; attaching is done
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_header_ask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicHeaderAskLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven fields are filled in this block. Ten come from lookups that can each break to the
    // throw, and one comes from the root.
    missingId: {
      id = R.id.cl_ask_finish_layout;
      ConstraintLayout clAskFinishLayout = rootView.findViewById(id);
      if (clAskFinishLayout == null) {
        break missingId;
      }

      id = R.id.cl_ask_heard;
      ConstraintLayout clAskHeard = rootView.findViewById(id);
      if (clAskHeard == null) {
        break missingId;
      }

      id = R.id.cl_ask_layout;
      ConstraintLayout clAskLayout = rootView.findViewById(id);
      if (clAskLayout == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_ask_finish_date;
      LinearLayout llAskFinishDate = rootView.findViewById(id);
      if (llAskFinishDate == null) {
        break missingId;
      }

      // This step has no id assignment and no null check: the root was already dereferenced by the
      // lookups above, so it is non-null. A root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout llAskLayout = (ConstraintLayout) rootView;

      id = R.id.ll_other_user_heard;
      LinearLayout llOtherUserHeard = rootView.findViewById(id);
      if (llOtherUserHeard == null) {
        break missingId;
      }

      id = R.id.tv_ask_no;
      TextView tvAskNo = rootView.findViewById(id);
      if (tvAskNo == null) {
        break missingId;
      }

      id = R.id.tv_ask_titlename;
      TextView tvAskTitlename = rootView.findViewById(id);
      if (tvAskTitlename == null) {
        break missingId;
      }

      id = R.id.tv_ask_usernums;
      TextView tvAskUsernums = rootView.findViewById(id);
      if (tvAskUsernums == null) {
        break missingId;
      }

      id = R.id.tv_ask_yes;
      TextView tvAskYes = rootView.findViewById(id);
      if (tvAskYes == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llAskLayout, because both refer to the same
      // view.
      return new ItemBbsDynamicHeaderAskLayoutBinding((ConstraintLayout) rootView,
          clAskFinishLayout, clAskHeard, clAskLayout, imgIcon, llAskFinishDate,
          llAskLayout, llOtherUserHeard, tvAskNo, tvAskTitlename, tvAskUsernums,
          tvAskYes);
    }
    // For example, if tv_ask_usernums and tv_ask_yes are both missing, the message names only
    // tv_ask_usernums, because the tv_ask_yes lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
