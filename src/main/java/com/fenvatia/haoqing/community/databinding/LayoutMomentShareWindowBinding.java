/*
 * Wraps the layout_moment_share_window tree. Its ConstraintLayout root holds a background view, a
 * large image, a content area with level text and a progress bar, and five ImageViews with ids
 * layout_qq through layout_wechat_circle. inflate builds the tree and passes its root to bind,
 * which resolves sixteen children by id in the order the fields are declared and returns a holder
 * whose fields never change. If any child is absent the search stops there and a
 * NullPointerException names the missing id, so callers either get every field non-null or get no
 * binding at all.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutMomentShareWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout uses for R.id.bgView is accepted without a
   * class check.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageDraweeView bigImgView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView, found by
   * R.id.contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView endLvTv;

  @NonNull
  public final ImageView layoutQq;

  @NonNull
  public final ImageView layoutSave;

  @NonNull
  public final ImageView layoutSina;

  @NonNull
  public final ImageView layoutWechat;

  @NonNull
  public final ImageView layoutWechatCircle;

  @NonNull
  public final TextView nextLevelCountTv;

  @NonNull
  public final LinearLayout nextLevelLayout;

  /**
   * Found by R.id.nextLevelProgress; its range and progress value are not set here and come from
   * the layout or from callers.
   */
  @NonNull
  public final ProgressBar nextLevelProgress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView startLvTv;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so only bind calls it, after all sixteen lookups have succeeded.
   */
  private LayoutMomentShareWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageDraweeView bigImgView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView endLvTv, @NonNull ImageView layoutQq, @NonNull ImageView layoutSave,
      @NonNull ImageView layoutSina, @NonNull ImageView layoutWechat,
      @NonNull ImageView layoutWechatCircle, @NonNull TextView nextLevelCountTv,
      @NonNull LinearLayout nextLevelLayout, @NonNull ProgressBar nextLevelProgress,
      @NonNull LinearLayout progressLayout, @NonNull Space spaceView, @NonNull TextView startLvTv,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bigImgView = bigImgView;
    this.contentLayout = contentLayout;
    this.endLvTv = endLvTv;
    this.layoutQq = layoutQq;
    this.layoutSave = layoutSave;
    this.layoutSina = layoutSina;
    this.layoutWechat = layoutWechat;
    this.layoutWechatCircle = layoutWechatCircle;
    this.nextLevelCountTv = nextLevelCountTv;
    this.nextLevelLayout = nextLevelLayout;
    this.nextLevelProgress = nextLevelProgress;
    this.progressLayout = progressLayout;
    this.spaceView = spaceView;
    this.startLvTv = startLvTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root rather than
    // the parent, which bind needs because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_moment_share_window, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentShareWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so the first one that returns null decides which id the
      // exception reports, even when later views are missing too.
      id = R.id.bgView;
      // Assigning to View needs no narrowing cast, unlike the typed lookups below, which throw
      // ClassCastException on a view of the wrong class.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bigImgView;
      ImageDraweeView bigImgView = ViewBindings.findChildViewById(rootView, id);
      if (bigImgView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.endLvTv;
      TextView endLvTv = ViewBindings.findChildViewById(rootView, id);
      if (endLvTv == null) {
        break missingId;
      }

      // All five share and save targets, layout_qq, layout_save, layout_sina, layout_wechat and
      // layout_wechat_circle, must be present; a layout variant that lacks any one of them cannot
      // be bound.
      id = R.id.layout_qq;
      ImageView layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ImageView layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_sina;
      ImageView layoutSina = ViewBindings.findChildViewById(rootView, id);
      if (layoutSina == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ImageView layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_wechat_circle;
      ImageView layoutWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatCircle == null) {
        break missingId;
      }

      id = R.id.nextLevelCountTv;
      TextView nextLevelCountTv = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelCountTv == null) {
        break missingId;
      }

      id = R.id.nextLevelLayout;
      LinearLayout nextLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelLayout == null) {
        break missingId;
      }

      id = R.id.nextLevelProgress;
      ProgressBar nextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelProgress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // spaceView and startLvTv are checked after the progress views, so when several are missing
      // the earliest one in this sequence is named.
      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.startLvTv;
      TextView startLvTv = ViewBindings.findChildViewById(rootView, id);
      if (startLvTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // R.id.titleLayout also exists in item_topic_child, but the search covers only this
      // rootView's descendants, so that other layout's view is never matched here.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share a type,
      // such as the five ImageViews, so a swap would still compile but bind the wrong views.
      return new LayoutMomentShareWindowBinding((ConstraintLayout) rootView, bgView, bigImgView,
          contentLayout, endLvTv, layoutQq, layoutSave, layoutSina, layoutWechat, layoutWechatCircle,
          nextLevelCountTv, nextLevelLayout, nextLevelProgress, progressLayout, spaceView,
          startLvTv, titleLayout);
    }
    // Example: a tree lacking only layout_sina passes the first six checks and throws with a
    // message ending ':id/layout_sina'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
