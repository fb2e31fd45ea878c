/*
 * Binds the views of the item_ad_mall layout, whose root is a LinearLayout, to typed public
 * fields. Inflation goes through bind, which looks up twelve children by resource ID in the order
 * the fields are declared. The children mix platform views with ImageDraweeView and MallSlideView
 * instances, and the binding is built only after all of them are found. If any one is missing, the
 * call fails with an exception instead of yielding a partial binding. No field is the root itself,
 * so getRoot is the only way to reach the outer LinearLayout.
 */
package com.fenvatia.haoqing.app.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.measure.view.MallSlideView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * A view binding class for the layout file R.layout.item_ad_mall
 */
public final class ItemAdMallBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsTitleTv;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitleTv;

  @NonNull
  public final ImageDraweeView idGoodsIv;

  @NonNull
  public final ImageDraweeView idGroupIv;

  @NonNull
  public final ImageDraweeView idOnlyGoodsIv;

  @NonNull
  public final ImageView idTitleRightIcon;

  @NonNull
  public final TextView idTitleRightTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ConstraintLayout itemTitleLayout;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MallSlideView mallAdSlideview;

  /**
   * Reachable only from bind, which calls it once all twelve lookups have returned non-null views.
   */
  private ItemAdMallBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsTitleTv,
      @NonNull LinearLayout groupLayout, @NonNull TextView groupTitleTv,
      @NonNull ImageDraweeView idGoodsIv, @NonNull ImageDraweeView idGroupIv,
      @NonNull ImageDraweeView idOnlyGoodsIv, @NonNull ImageView idTitleRightIcon,
      @NonNull TextView idTitleRightTv, @NonNull TextView idTitleTv,
      @NonNull ConstraintLayout itemTitleLayout, @NonNull ImageView ivTitle,
      @NonNull MallSlideView mallAdSlideview) {
    this.rootView = rootView;
    this.goodsTitleTv = goodsTitleTv;
    this.groupLayout = groupLayout;
    this.groupTitleTv = groupTitleTv;
    this.idGoodsIv = idGoodsIv;
    this.idGroupIv = idGroupIv;
    this.idOnlyGoodsIv = idOnlyGoodsIv;
    this.idTitleRightIcon = idTitleRightIcon;
    this.idTitleRightTv = idTitleRightTv;
    this.idTitleTv = idTitleTv;
    this.itemTitleLayout = itemTitleLayout;
    this.ivTitle = ivTitle;
    this.mallAdSlideview = mallAdSlideview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root, which bind needs, and
    // attachment is done by hand below. A null parent together with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.item_ad_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout that contains every ID below. Only its descendants
   * are searched, not the view itself.
   */
  @NonNull
  public static ItemAdMallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried, so the code
    // after the block knows which view was missing. For example, if only iv_title is absent, the
    // first ten lookups succeed and id equals R.id.iv_title at the throw.
    missingId: {
      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.group_layout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_title_tv;
      TextView groupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTv == null) {
        break missingId;
      }

      id = R.id.id_goods_iv;
      // findChildViewById takes its return type from the variable, so the ImageDraweeView declared
      // here sets the cast. A view with this ID of another class throws ClassCastException.
      ImageDraweeView idGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (idGoodsIv == null) {
        break missingId;
      }

      id = R.id.id_group_iv;
      ImageDraweeView idGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (idGroupIv == null) {
        break missingId;
      }

      id = R.id.id_only_goods_iv;
      ImageDraweeView idOnlyGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (idOnlyGoodsIv == null) {
        break missingId;
      }

      id = R.id.id_title_right_icon;
      ImageView idTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.id_title_right_tv;
      TextView idTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRightTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = R.id.item_title_layout;
      ConstraintLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.mall_ad_slideview;
      MallSlideView mallAdSlideview = ViewBindings.findChildViewById(rootView, id);
      if (mallAdSlideview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new ItemAdMallBinding((LinearLayout) rootView, goodsTitleTv, groupLayout, groupTitleTv,
          idGoodsIv, idGroupIv, idOnlyGoodsIv, idTitleRightIcon, idTitleRightTv, idTitleTv,
          itemTitleLayout, ivTitle, mallAdSlideview);
    }
    // Runs only after a break; the resource name turns the numeric ID into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
