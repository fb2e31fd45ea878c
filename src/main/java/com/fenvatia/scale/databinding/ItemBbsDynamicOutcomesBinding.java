/*
 * Binds the child views of the item_bbs_dynamic_outcomes layout, whose root is a LinearLayout, to
 * typed public fields. Both inflate overloads end in bind. bind searches the root's tree for six
 * IDs in a fixed order and passes the views it finds to the private constructor. The first ID that
 * is not found stops the search and is reported in a NullPointerException. The fields are final
 * and set only in the constructor, so a binding is tied to the tree it was built from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemBbsDynamicOutcomesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotoclick;

  /**
   * ivOutcomesBig and ivOutcomesSmall have the same type, so only their IDs, iv_outcomes_big and
   * iv_outcomes_small, tell them apart in bind.
   */
  @NonNull
  public final ImageDraweeView ivOutcomesBig;

  @NonNull
  public final ImageDraweeView ivOutcomesSmall;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvOutcomesClick;

  @NonNull
  public final MomentUserLayout userInfoLayout;

  private ItemBbsDynamicOutcomesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotoclick, @NonNull ImageDraweeView ivOutcomesBig,
      @NonNull ImageDraweeView ivOutcomesSmall, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvOutcomesClick, @NonNull MomentUserLayout userInfoLayout) {
    this.rootView = rootView;
    this.btnGotoclick = btnGotoclick;
    this.ivOutcomesBig = ivOutcomesBig;
    this.ivOutcomesSmall = ivOutcomesSmall;
    this.tvContent = tvContent;
    this.tvOutcomesClick = tvOutcomesClick;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsDynamicOutcomesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicOutcomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than by the inflater. A true value with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_outcomes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicOutcomesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order. When several views are absent, this
      // order decides which ID is reported: only the earliest one.
      id = R.id.btn_gotoclick;
      TextView btnGotoclick = rootView.findViewById(id);
      if (btnGotoclick == null) {
        break missingId;
      }

      id = R.id.iv_outcomes_big;
      ImageDraweeView ivOutcomesBig = rootView.findViewById(id);
      if (ivOutcomesBig == null) {
        break missingId;
      }

      id = R.id.iv_outcomes_small;
      ImageDraweeView ivOutcomesSmall = rootView.findViewById(id);
      if (ivOutcomesSmall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_outcomes_click;
      TextView tvOutcomesClick = rootView.findViewById(id);
      if (tvOutcomesClick == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemBbsDynamicOutcomesBinding((LinearLayout) rootView, btnGotoclick, ivOutcomesBig,
          ivOutcomesSmall, tvContent, tvOutcomesClick, userInfoLayout);
    }
    // Reached only when a lookup returned null, with id still set to the ID of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
