/*
 * Binds the child views of the item_bbs_dynamic_header layout to typed public fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind. bind finds
 * each required child by resource ID under the given root and passes all of them, with the root
 * cast to ConstraintLayout, to the private constructor. Every field is final and set only there,
 * so one binding describes one inflated tree. If any of the nine IDs is absent, bind throws
 * instead of returning a partial binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;
import com.fenvatia.scale.R;

public final class ItemBbsDynamicHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBbsRecommend;

  @NonNull
  public final FlexboxLayout flexboxLayoutRowBottom;

  @NonNull
  public final FlexboxLayout flexboxLayoutRowTop;

  /**
   * This is a constraint-layout Group, so a visibility set on it is applied to every view it
   * references, and they show or hide together.
   */
  @NonNull
  public final Group groupTopicSquare;

  @NonNull
  public final HorizontalScrollView hsTopicLayout;

  @NonNull
  public final TextView tvAllTopicTitle;

  @NonNull
  public final TextView tvDynamicFilterTitle;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvTopicSquareTitle;

  private ItemBbsDynamicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerBbsRecommend, @NonNull FlexboxLayout flexboxLayoutRowBottom,
      @NonNull FlexboxLayout flexboxLayoutRowTop, @NonNull Group groupTopicSquare,
      @NonNull HorizontalScrollView hsTopicLayout, @NonNull TextView tvAllTopicTitle,
      @NonNull TextView tvDynamicFilterTitle, @NonNull TextView tvDynamicTitle,
      @NonNull TextView tvTopicSquareTitle) {
    this.rootView = rootView;
    this.bannerBbsRecommend = bannerBbsRecommend;
    this.flexboxLayoutRowBottom = flexboxLayoutRowBottom;
    this.flexboxLayoutRowTop = flexboxLayoutRowTop;
    this.groupTopicSquare = groupTopicSquare;
    this.hsTopicLayout = hsTopicLayout;
    this.tvAllTopicTitle = tvAllTopicTitle;
    this.tvDynamicFilterTitle = tvDynamicFilterTitle;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvTopicSquareTitle = tvTopicSquareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it. Attaching is
    // always done by the next step, not by the inflater.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the ID that was not found. For example, if banner_bbs_recommend is found but
    // flexbox_layout_row_bottom is not, id holds the second ID and none of the later lookups run.
    missingId: {
      id = R.id.banner_bbs_recommend;
      Banner bannerBbsRecommend = rootView.findViewById(id);
      if (bannerBbsRecommend == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_row_bottom;
      FlexboxLayout flexboxLayoutRowBottom = rootView.findViewById(id);
      if (flexboxLayoutRowBottom == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_row_top;
      FlexboxLayout flexboxLayoutRowTop = rootView.findViewById(id);
      if (flexboxLayoutRowTop == null) {
        break missingId;
      }

      id = R.id.group_topic_square;
      Group groupTopicSquare = rootView.findViewById(id);
      if (groupTopicSquare == null) {
        break missingId;
      }

      id = R.id.hs_topic_layout;
      HorizontalScrollView hsTopicLayout = rootView.findViewById(id);
      if (hsTopicLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_topic_title;
      TextView tvAllTopicTitle = rootView.findViewById(id);
      if (tvAllTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_filter_title;
      TextView tvDynamicFilterTitle = rootView.findViewById(id);
      if (tvDynamicFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_title;
      TextView tvDynamicTitle = rootView.findViewById(id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_square_title;
      TextView tvTopicSquareTitle = rootView.findViewById(id);
      if (tvTopicSquareTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. A root of another type would throw
      // ClassCastException here, even after every lookup succeeded.
      return new ItemBbsDynamicHeaderBinding((ConstraintLayout) rootView, bannerBbsRecommend,
          flexboxLayoutRowBottom, flexboxLayoutRowTop, groupTopicSquare, hsTopicLayout,
          tvAllTopicTitle, tvDynamicFilterTitle, tvDynamicTitle, tvTopicSquareTitle);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
