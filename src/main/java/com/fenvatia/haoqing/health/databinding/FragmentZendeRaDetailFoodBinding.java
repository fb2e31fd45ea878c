/*
 * Gives typed access to the views of the fragment_food_rank_detail_food layout. Its FrameLayout
 * root holds a ConstraintLayout content area with a cover image, text views, a collect icon, a tag
 * FlexboxLayout, a Group and a MaxHeightWidthRecyclerView. inflate builds the tree and calls bind,
 * which resolves each child by ID in a fixed order and stops at the first one missing. The
 * resulting object keeps every view in a final public field, so a screen holding it can update
 * them without repeated lookups.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

public final class FragmentZendeRaDetailFoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, typed as FrameLayout. bind fills it by casting the root
   * rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout detailFoodContainer;

  @NonNull
  public final ConstraintLayout detailFoodContent;

  @NonNull
  public final FlexboxLayout flexboxLayoutFoodTypeTag;

  /**
   * A ConstraintLayout Group does not contain the views it references; setting its visibility
   * applies to all of them together.
   */
  @NonNull
  public final Group groupFoodCook;

  @NonNull
  public final ImageView ivFoodCollect;

  @NonNull
  public final ImageDraweeView ivFoodCover;

  @NonNull
  public final LinearLayout llFoodContainer;

  @NonNull
  public final MaxHeightWidthRecyclerView rvFoodComposePackage;

  @NonNull
  public final TextView tvFoodCookDesc;

  @NonNull
  public final TextView tvFoodCookTitle;

  @NonNull
  public final TextView tvFoodName;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share a type
   * (three TextViews, two FrameLayouts), so swapping two of them still compiles but binds the
   * wrong view.
   */
  private FragmentZendeRaDetailFoodBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailFoodContainer, @NonNull ConstraintLayout detailFoodContent,
      @NonNull FlexboxLayout flexboxLayoutFoodTypeTag, @NonNull Group groupFoodCook,
      @NonNull ImageView ivFoodCollect, @NonNull ImageDraweeView ivFoodCover,
      @NonNull LinearLayout llFoodContainer,
      @NonNull MaxHeightWidthRecyclerView rvFoodComposePackage, @NonNull TextView tvFoodCookDesc,
      @NonNull TextView tvFoodCookTitle, @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.detailFoodContainer = detailFoodContainer;
    this.detailFoodContent = detailFoodContent;
    this.flexboxLayoutFoodTypeTag = flexboxLayoutFoodTypeTag;
    this.groupFoodCook = groupFoodCook;
    this.ivFoodCollect = ivFoodCollect;
    this.ivFoodCover = ivFoodCover;
    this.llFoodContainer = llFoodContainer;
    this.rvFoodComposePackage = rvFoodComposePackage;
    this.tvFoodCookDesc = tvFoodCookDesc;
    this.tvFoodCookTitle = tvFoodCookTitle;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeRaDetailFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeRaDetailFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root as the return
    // value, while parent still supplies the layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_food_rank_detail_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeRaDetailFoodBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block breaks it names the child that was
    // not found.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself and cannot be missing. The
      // cast still throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout detailFoodContainer = (FrameLayout) rootView;

      // The first absent child ends the search. For example, if both the Group and tv_food_name
      // are missing, only the Group's ID is reported, because it is looked up earlier.
      id = R.id.detail_food_content;
      ConstraintLayout detailFoodContent = ViewBindings.findChildViewById(rootView, id);
      if (detailFoodContent == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_food_type_tag;
      FlexboxLayout flexboxLayoutFoodTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutFoodTypeTag == null) {
        break missingId;
      }

      id = R.id.group_food_cook;
      Group groupFoodCook = ViewBindings.findChildViewById(rootView, id);
      if (groupFoodCook == null) {
        break missingId;
      }

      id = R.id.iv_food_collect;
      ImageView ivFoodCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodCollect == null) {
        break missingId;
      }

      id = R.id.iv_food_cover;
      ImageDraweeView ivFoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodCover == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      LinearLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      id = R.id.rv_food_compose_package;
      MaxHeightWidthRecyclerView rvFoodComposePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodComposePackage == null) {
        break missingId;
      }

      id = R.id.tv_food_cook_desc;
      TextView tvFoodCookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCookDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_cook_title;
      TextView tvFoodCookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCookTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      return new FragmentZendeRaDetailFoodBinding((FrameLayout) rootView, detailFoodContainer,
          detailFoodContent, flexboxLayoutFoodTypeTag, groupFoodCook, ivFoodCollect, ivFoodCover,
          llFoodContainer, rvFoodComposePackage, tvFoodCookDesc, tvFoodCookTitle, tvFoodName);
    }
    // getResourceName converts the int ID to its resource name for the message. It throws
    // Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
