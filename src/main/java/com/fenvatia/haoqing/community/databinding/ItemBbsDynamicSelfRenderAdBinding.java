/*
 * Binds the item_bbs_dynamic_self_render_ad layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind, which resolves nineteen child ids under the root
 * and stops at the first one it cannot find. The private constructor runs only after every lookup
 * succeeds, so each public field of a returned instance is non-null and lies in the same tree that
 * getRoot() returns. The fields cover the native-ad views (title, description, source, image
 * areas, logo, call-to-action and close) and a separate set of placeholder_* views.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ItemBbsDynamicSelfRenderAdBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child typed as ATNativeView. Like every field below, it is set exactly once, in the
   * constructor.
   */
  @NonNull
  public final ATNativeView atAdNativeView;

  @NonNull
  public final ConstraintLayout groupPlaceholder;

  @NonNull
  public final TextView nativeAdCallAction;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final GeneralRoundFrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final GeneralRoundFrameLayout nativeAdImage;

  @NonNull
  public final ImageDraweeView nativeAdLogo;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * This and the six placeholder_* fields after it are typed as plain View, so using any subclass
   * API on them needs a cast.
   */
  @NonNull
  public final View placeholderAction;

  @NonNull
  public final View placeholderBg;

  @NonNull
  public final View placeholderContent;

  @NonNull
  public final View placeholderDesc;

  @NonNull
  public final View placeholderIcon;

  @NonNull
  public final View placeholderLogoTitle;

  @NonNull
  public final View placeholderTitle;

  /**
   * Found among the root's descendants, so it is a ConstraintLayout separate from the root object,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout selfRenderView;

  private ItemBbsDynamicSelfRenderAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeView atAdNativeView, @NonNull ConstraintLayout groupPlaceholder,
      @NonNull TextView nativeAdCallAction, @NonNull ImageView nativeAdClose,
      @NonNull GeneralRoundFrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdFrom, @NonNull GeneralRoundFrameLayout nativeAdImage,
      @NonNull ImageDraweeView nativeAdLogo, @NonNull FrameLayout nativeAdLogoContainer,
      @NonNull TextView nativeAdTitle, @NonNull View placeholderAction, @NonNull View placeholderBg,
      @NonNull View placeholderContent, @NonNull View placeholderDesc,
      @NonNull View placeholderIcon, @NonNull View placeholderLogoTitle,
      @NonNull View placeholderTitle, @NonNull ConstraintLayout selfRenderView) {
    this.rootView = rootView;
    this.atAdNativeView = atAdNativeView;
    this.groupPlaceholder = groupPlaceholder;
    this.nativeAdCallAction = nativeAdCallAction;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.placeholderAction = placeholderAction;
    this.placeholderBg = placeholderBg;
    this.placeholderContent = placeholderContent;
    this.placeholderDesc = placeholderDesc;
    this.placeholderIcon = placeholderIcon;
    this.placeholderLogoTitle = placeholderLogoTitle;
    this.placeholderTitle = placeholderTitle;
    this.selfRenderView = selfRenderView;
  }

  /**
   * Returns the object passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_* attributes on the layout's root are not turned
   * into LayoutParams. The container that later receives getRoot() supplies them.
   */
  @NonNull
  public static ItemBbsDynamicSelfRenderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicSelfRenderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams. With true, inflate
    // would return parent instead of the new view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_self_render_ad, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all nineteen ids. A root that is not a ConstraintLayout only
   * fails at the cast in the constructor call, after every lookup has succeeded.
   */
  @NonNull
  public static ItemBbsDynamicSelfRenderAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. Reaching the return inside the block means no break was taken.
    missingId: {
      id = R.id.at_ad_native_view;
      // findChildViewById searches below rootView and returns null on no match instead of
      // throwing. The null checks therefore carry all of the error handling.
      ATNativeView atAdNativeView = ViewBindings.findChildViewById(rootView, id);
      if (atAdNativeView == null) {
        break missingId;
      }

      id = R.id.group_placeholder;
      ConstraintLayout groupPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaceholder == null) {
        break missingId;
      }

      id = R.id.native_ad_call_action;
      TextView nativeAdCallAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallAction == null) {
        break missingId;
      }

      id = R.id.native_ad_close;
      ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      GeneralRoundFrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      GeneralRoundFrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      ImageDraweeView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If native_ad_desc and native_ad_title are both
      // absent, the break at native_ad_desc comes first and only that name appears in the message.
      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.placeholder_action;
      View placeholderAction = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAction == null) {
        break missingId;
      }

      id = R.id.placeholder_bg;
      View placeholderBg = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBg == null) {
        break missingId;
      }

      id = R.id.placeholder_content;
      View placeholderContent = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContent == null) {
        break missingId;
      }

      id = R.id.placeholder_desc;
      View placeholderDesc = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDesc == null) {
        break missingId;
      }

      id = R.id.placeholder_icon;
      View placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_logo_title;
      View placeholderLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLogoTitle == null) {
        break missingId;
      }

      id = R.id.placeholder_title;
      View placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      ConstraintLayout selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }

      return new ItemBbsDynamicSelfRenderAdBinding((ConstraintLayout) rootView, atAdNativeView,
          groupPlaceholder, nativeAdCallAction, nativeAdClose, nativeAdContentImageArea,
          nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdLogo, nativeAdLogoContainer,
          nativeAdTitle, placeholderAction, placeholderBg, placeholderContent, placeholderDesc,
          placeholderIcon, placeholderLogoTitle, placeholderTitle, selfRenderView);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing
    // native_ad_close yields a message ending in ":id/native_ad_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
