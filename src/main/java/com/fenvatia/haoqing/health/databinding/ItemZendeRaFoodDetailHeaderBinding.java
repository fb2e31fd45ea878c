/*
 * Binds a header layout's child views to typed fields so callers can reach them without doing
 * their own lookups. inflate adds the layout's content straight into the given parent and then
 * runs bind on that parent, so the parent itself becomes the root. bind looks up each child by id
 * in a fixed order. It builds the instance through the private constructor only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Holds one reference per required child view; every field is final and set once, so the binding
 * is a fixed snapshot of the views found when bind ran.
 */
public final class ItemZendeRaFoodDetailHeaderBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the caller's parent, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so
   * setting visibility here affects that whole set rather than one view.
   */
  @NonNull
  public final Group groupZendeRaFoodType;

  @NonNull
  public final Group groupFoodTypeDesc;

  /**
   * A Space draws nothing, so changes made through the guide and space fields matter only through
   * their size, position or visibility.
   */
  @NonNull
  public final Space guideBottom1;

  @NonNull
  public final Space guideBottom2;

  @NonNull
  public final Space guideBottom3;

  @NonNull
  public final Space guideFooter1Bottom;

  @NonNull
  public final Space guideFooter1End;

  @NonNull
  public final Space guideFooter1Start;

  @NonNull
  public final Space guideTop1;

  @NonNull
  public final Space guideTop2;

  @NonNull
  public final Space guideTop3;

  @NonNull
  public final ImageView ivZendeRaFoodTypeDescBottom;

  @NonNull
  public final ImageView ivFoodTypeDescLeftTalk;

  @NonNull
  public final ImageView ivFoodTypeDescRightTalk;

  /**
   * The three cover fields are typed as ImageDraweeView rather than ImageView, so code filling
   * them works through that type's own methods.
   */
  @NonNull
  public final ImageDraweeView ivFoodTypeTop1Cover;

  @NonNull
  public final ImageView ivFoodTypeTop1Footer;

  @NonNull
  public final ImageView ivFoodTypeTop1Tag;

  @NonNull
  public final ImageDraweeView ivFoodTypeTop2Cover;

  @NonNull
  public final ImageView ivFoodTypeTop2Footer;

  @NonNull
  public final ImageView ivFoodTypeTop2Tag;

  @NonNull
  public final ImageDraweeView ivFoodTypeTop3Cover;

  @NonNull
  public final ImageView ivFoodTypeTop3Footer;

  @NonNull
  public final ImageView ivFoodTypeTop3Tag;

  @NonNull
  public final Space spaceFoodTypeDesc;

  @NonNull
  public final TextView tvFoodTypeDesc;

  /**
   * Slots 1 to 3 each have the same name, desc1 and desc2 text views plus cover, footer and tag
   * images, and their fields differ only in the slot digit.
   */
  @NonNull
  public final TextView tvFoodTypeTop1FoodDesc1;

  @NonNull
  public final TextView tvFoodTypeTop1FoodDesc2;

  @NonNull
  public final TextView tvFoodTypeTop1FoodName;

  @NonNull
  public final TextView tvFoodTypeTop2FoodDesc1;

  @NonNull
  public final TextView tvFoodTypeTop2FoodDesc2;

  @NonNull
  public final TextView tvFoodTypeTop2FoodName;

  @NonNull
  public final TextView tvFoodTypeTop3FoodDesc1;

  @NonNull
  public final TextView tvFoodTypeTop3FoodDesc2;

  @NonNull
  public final TextView tvFoodTypeTop3FoodName;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDescBg;

  private ItemZendeRaFoodDetailHeaderBinding(@NonNull View rootView,
      @NonNull Group groupZendeRaFoodType, @NonNull Group groupFoodTypeDesc,
      @NonNull Space guideBottom1, @NonNull Space guideBottom2, @NonNull Space guideBottom3,
      @NonNull Space guideFooter1Bottom, @NonNull Space guideFooter1End,
      @NonNull Space guideFooter1Start, @NonNull Space guideTop1, @NonNull Space guideTop2,
      @NonNull Space guideTop3, @NonNull ImageView ivZendeRaFoodTypeDescBottom,
      @NonNull ImageView ivFoodTypeDescLeftTalk, @NonNull ImageView ivFoodTypeDescRightTalk,
      @NonNull ImageDraweeView ivFoodTypeTop1Cover, @NonNull ImageView ivFoodTypeTop1Footer,
      @NonNull ImageView ivFoodTypeTop1Tag, @NonNull ImageDraweeView ivFoodTypeTop2Cover,
      @NonNull ImageView ivFoodTypeTop2Footer, @NonNull ImageView ivFoodTypeTop2Tag,
      @NonNull ImageDraweeView ivFoodTypeTop3Cover, @NonNull ImageView ivFoodTypeTop3Footer,
      @NonNull ImageView ivFoodTypeTop3Tag, @NonNull Space spaceFoodTypeDesc,
      @NonNull TextView tvFoodTypeDesc, @NonNull TextView tvFoodTypeTop1FoodDesc1,
      @NonNull TextView tvFoodTypeTop1FoodDesc2, @NonNull TextView tvFoodTypeTop1FoodName,
      @NonNull TextView tvFoodTypeTop2FoodDesc1, @NonNull TextView tvFoodTypeTop2FoodDesc2,
      @NonNull TextView tvFoodTypeTop2FoodName, @NonNull TextView tvFoodTypeTop3FoodDesc1,
      @NonNull TextView tvFoodTypeTop3FoodDesc2, @NonNull TextView tvFoodTypeTop3FoodName,
      @NonNull View viewDescBg) {
    this.rootView = rootView;
    this.groupZendeRaFoodType = groupZendeRaFoodType;
    this.groupFoodTypeDesc = groupFoodTypeDesc;
    this.guideBottom1 = guideBottom1;
    this.guideBottom2 = guideBottom2;
    this.guideBottom3 = guideBottom3;
    this.guideFooter1Bottom = guideFooter1Bottom;
    this.guideFooter1End = guideFooter1End;
    this.guideFooter1Start = guideFooter1Start;
    this.guideTop1 = guideTop1;
    this.guideTop2 = guideTop2;
    this.guideTop3 = guideTop3;
    this.ivZendeRaFoodTypeDescBottom = ivZendeRaFoodTypeDescBottom;
    this.ivFoodTypeDescLeftTalk = ivFoodTypeDescLeftTalk;
    this.ivFoodTypeDescRightTalk = ivFoodTypeDescRightTalk;
    this.ivFoodTypeTop1Cover = ivFoodTypeTop1Cover;
    this.ivFoodTypeTop1Footer = ivFoodTypeTop1Footer;
    this.ivFoodTypeTop1Tag = ivFoodTypeTop1Tag;
    this.ivFoodTypeTop2Cover = ivFoodTypeTop2Cover;
    this.ivFoodTypeTop2Footer = ivFoodTypeTop2Footer;
    this.ivFoodTypeTop2Tag = ivFoodTypeTop2Tag;
    this.ivFoodTypeTop3Cover = ivFoodTypeTop3Cover;
    this.ivFoodTypeTop3Footer = ivFoodTypeTop3Footer;
    this.ivFoodTypeTop3Tag = ivFoodTypeTop3Tag;
    this.spaceFoodTypeDesc = spaceFoodTypeDesc;
    this.tvFoodTypeDesc = tvFoodTypeDesc;
    this.tvFoodTypeTop1FoodDesc1 = tvFoodTypeTop1FoodDesc1;
    this.tvFoodTypeTop1FoodDesc2 = tvFoodTypeTop1FoodDesc2;
    this.tvFoodTypeTop1FoodName = tvFoodTypeTop1FoodName;
    this.tvFoodTypeTop2FoodDesc1 = tvFoodTypeTop2FoodDesc1;
    this.tvFoodTypeTop2FoodDesc2 = tvFoodTypeTop2FoodDesc2;
    this.tvFoodTypeTop2FoodName = tvFoodTypeTop2FoodName;
    this.tvFoodTypeTop3FoodDesc1 = tvFoodTypeTop3FoodDesc1;
    this.tvFoodTypeTop3FoodDesc2 = tvFoodTypeTop3FoodDesc2;
    this.tvFoodTypeTop3FoodName = tvFoodTypeTop3FoodName;
    this.viewDescBg = viewDescBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate forms in the other bindings, this one has no attachToParent
   * choice: the content is always added to parent, and the binding wraps parent itself.
   */
  @NonNull
  public static ItemZendeRaFoodDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not checked at runtime, so a null parent is rejected here before it
    // reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root argument is non-null, this two-argument inflate attaches the inflated
    // content to parent. Its returned view is ignored, and the lookups run on parent instead.
    inflater.inflate(R.layout.item_food_rank_food_detail_header, parent);
    // findChildViewById searches the children of parent and their descendants, so a view with the
    // same id that is already in parent could be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ItemZendeRaFoodDetailHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // break missingId skips the rest of the block, including the return, and falls through to the
    // throw below with id still holding the lookup that failed.
    missingId: {
      id = R.id.group_food_rank_food_type;
      // findChildViewById returns null when no view has the id. Its generic result is cast to the
      // declared type unchecked, so a view of another class with this id fails with a
      // ClassCastException.
      Group groupZendeRaFoodType = ViewBindings.findChildViewById(rootView, id);
      if (groupZendeRaFoodType == null) {
        break missingId;
      }

      id = R.id.group_food_type_desc;
      Group groupFoodTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupFoodTypeDesc == null) {
        break missingId;
      }

      id = R.id.guide_bottom_1;
      Space guideBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom1 == null) {
        break missingId;
      }

      id = R.id.guide_bottom_2;
      Space guideBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom2 == null) {
        break missingId;
      }

      id = R.id.guide_bottom_3;
      Space guideBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom3 == null) {
        break missingId;
      }

      id = R.id.guide_footer_1_bottom;
      Space guideFooter1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (guideFooter1Bottom == null) {
        break missingId;
      }

      id = R.id.guide_footer_1_end;
      Space guideFooter1End = ViewBindings.findChildViewById(rootView, id);
      if (guideFooter1End == null) {
        break missingId;
      }

      id = R.id.guide_footer_1_start;
      Space guideFooter1Start = ViewBindings.findChildViewById(rootView, id);
      if (guideFooter1Start == null) {
        break missingId;
      }

      id = R.id.guide_top_1;
      Space guideTop1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTop1 == null) {
        break missingId;
      }

      // Example: if guide_top_2 is absent, the checks through guide_top_1 pass, id becomes
      // R.id.guide_top_2, the null test breaks out, and later ids are never looked up.
      id = R.id.guide_top_2;
      Space guideTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTop2 == null) {
        break missingId;
      }

      id = R.id.guide_top_3;
      Space guideTop3 = ViewBindings.findChildViewById(rootView, id);
      if (guideTop3 == null) {
        break missingId;
      }

      id = R.id.iv_food_rank_food_type_desc_bottom;
      ImageView ivZendeRaFoodTypeDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivZendeRaFoodTypeDescBottom == null) {
        break missingId;
      }

      id = R.id.iv_food_type_desc_left_talk;
      ImageView ivFoodTypeDescLeftTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeDescLeftTalk == null) {
        break missingId;
      }

      id = R.id.iv_food_type_desc_right_talk;
      ImageView ivFoodTypeDescRightTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeDescRightTalk == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_1_cover;
      // The same unchecked cast applies here, so the view under this id must be an ImageDraweeView
      // or a subclass of it.
      ImageDraweeView ivFoodTypeTop1Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop1Cover == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_1_footer;
      ImageView ivFoodTypeTop1Footer = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop1Footer == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_1_tag;
      ImageView ivFoodTypeTop1Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop1Tag == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_2_cover;
      ImageDraweeView ivFoodTypeTop2Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop2Cover == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_2_footer;
      ImageView ivFoodTypeTop2Footer = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop2Footer == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_2_tag;
      ImageView ivFoodTypeTop2Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop2Tag == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_3_cover;
      ImageDraweeView ivFoodTypeTop3Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop3Cover == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_3_footer;
      ImageView ivFoodTypeTop3Footer = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop3Footer == null) {
        break missingId;
      }

      id = R.id.iv_food_type_top_3_tag;
      ImageView ivFoodTypeTop3Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTypeTop3Tag == null) {
        break missingId;
      }

      id = R.id.space_food_type_desc;
      Space spaceFoodTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (spaceFoodTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_type_desc;
      TextView tvFoodTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_1_food_desc1;
      TextView tvFoodTypeTop1FoodDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop1FoodDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_1_food_desc2;
      TextView tvFoodTypeTop1FoodDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop1FoodDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_1_food_name;
      TextView tvFoodTypeTop1FoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop1FoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_2_food_desc1;
      TextView tvFoodTypeTop2FoodDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop2FoodDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_2_food_desc2;
      TextView tvFoodTypeTop2FoodDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop2FoodDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_2_food_name;
      TextView tvFoodTypeTop2FoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop2FoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_3_food_desc1;
      TextView tvFoodTypeTop3FoodDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop3FoodDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_3_food_desc2;
      TextView tvFoodTypeTop3FoodDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop3FoodDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_food_type_top_3_food_name;
      TextView tvFoodTypeTop3FoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTypeTop3FoodName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every lookup found a view.
      id = R.id.view_desc_bg;
      View viewDescBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDescBg == null) {
        break missingId;
      }

      // The references are passed by position, and many share a type, so this list must match the
      // constructor's parameter order; a swap would still compile.
      return new ItemZendeRaFoodDetailHeaderBinding(rootView, groupZendeRaFoodType,
          groupFoodTypeDesc, guideBottom1, guideBottom2, guideBottom3, guideFooter1Bottom,
          guideFooter1End, guideFooter1Start, guideTop1, guideTop2, guideTop3,
          ivZendeRaFoodTypeDescBottom, ivFoodTypeDescLeftTalk, ivFoodTypeDescRightTalk,
          ivFoodTypeTop1Cover, ivFoodTypeTop1Footer, ivFoodTypeTop1Tag, ivFoodTypeTop2Cover,
          ivFoodTypeTop2Footer, ivFoodTypeTop2Tag, ivFoodTypeTop3Cover, ivFoodTypeTop3Footer,
          ivFoodTypeTop3Tag, spaceFoodTypeDesc, tvFoodTypeDesc, tvFoodTypeTop1FoodDesc1,
          tvFoodTypeTop1FoodDesc2, tvFoodTypeTop1FoodName, tvFoodTypeTop2FoodDesc1,
          tvFoodTypeTop2FoodDesc2, tvFoodTypeTop2FoodName, tvFoodTypeTop3FoodDesc1,
          tvFoodTypeTop3FoodDesc2, tvFoodTypeTop3FoodName, viewDescBg);
    }
    // getResourceName turns the int id into its full package:type/entry name; in the guide_top_2
    // example the message ends with id/guide_top_2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a layout mismatch, so a caller
    // catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
