/*
 * Binds the theme-colour dialog layout, a ConstraintLayout root containing action, content and
 * description sections and two drawee images. It also holds title, content and sub-content texts,
 * yes and no buttons, and a linear layout plus a size-capped recycler for multi-item content.
 * Inflation runs through the three-argument inflate, which passes the root to bind. bind finds
 * twelve children in a fixed order and stops at the first absent one, reporting its resource name
 * in a NullPointerException. When all twelve exist, it returns a binding whose public fields are
 * final.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

public final class YmThemeColorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final ImageDraweeView img;

  @NonNull
  public final LinearLayout llMultiContent;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final ImageDraweeView outImg;

  @NonNull
  public final MaxHeightWidthRecyclerView rvMultiContent;

  @NonNull
  public final TextView subContentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yesBtn;

  /**
   * Only bind calls this, so every argument has already been found non-null and the field set
   * matches the views looked up.
   */
  private YmThemeColorDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTv, @NonNull ConstraintLayout descLayout,
      @NonNull ImageDraweeView img, @NonNull LinearLayout llMultiContent, @NonNull TextView noBtn,
      @NonNull ImageDraweeView outImg, @NonNull MaxHeightWidthRecyclerView rvMultiContent,
      @NonNull TextView subContentTv, @NonNull TextView titleTv, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.descLayout = descLayout;
    this.img = img;
    this.llMultiContent = llMultiContent;
    this.noBtn = noBtn;
    this.outImg = outImg;
    this.rvMultiContent = rvMultiContent;
    this.subContentTv = subContentTv;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root itself, which bind
    // expects. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.ym_theme_color_dialog_layout, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view pointing at the layout root. parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmThemeColorDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id at the view that was not found. For
    // example, a layout lacking only yes_btn passes the first eleven lookups and reports yes_btn.
    missingId: {
      id = R.ViewIds.action_layout;
      // findChildViewById searches below rootView and returns null when nothing matches. That null
      // is the only failure signal checked here.
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.ViewIds.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.ll_multi_content;
      LinearLayout llMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (llMultiContent == null) {
        break missingId;
      }

      id = R.ViewIds.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.ViewIds.out_img;
      ImageDraweeView outImg = ViewBindings.findChildViewById(rootView, id);
      if (outImg == null) {
        break missingId;
      }

      id = R.ViewIds.rv_multi_content;
      MaxHeightWidthRecyclerView rvMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiContent == null) {
        break missingId;
      }

      id = R.ViewIds.sub_content_tv;
      TextView subContentTv = ViewBindings.findChildViewById(rootView, id);
      if (subContentTv == null) {
        break missingId;
      }

      id = R.ViewIds.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.ViewIds.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other view type throws
      // ClassCastException, after all lookups have succeeded.
      return new YmThemeColorDialogLayoutBinding((ConstraintLayout) rootView, actionLayout,
          contentLayout, contentTv, descLayout, img, llMultiContent, noBtn, outImg, rvMultiContent,
          subContentTv, titleTv, yesBtn);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
