/*
 * Wraps the view tree of layout_moment_share_window, whose ConstraintLayout root holds a plain
 * background View, a large ImageDraweeView, several TextViews and LinearLayouts, a ProgressBar, a
 * Space and five ImageViews (layoutQq through layoutWechatCircle). inflate creates the tree and
 * passes it to bind, which resolves all seventeen children one after another and throws naming the
 * first id it cannot find. Nothing here sets text, images or listeners; callers do that through
 * the public fields after the binding exists.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Every public field is final and set once in the private constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class LayoutMomentShareWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageDraweeView bigImgView;

  /**
   * A separate ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView endLvTv;

  @NonNull
  public final TextView firstTimeTv;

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
   * Private, so the only way in is through bind, which has already null-checked each argument.
   */
  private LayoutMomentShareWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageDraweeView bigImgView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView endLvTv, @NonNull TextView firstTimeTv, @NonNull ImageView layoutQq,
      @NonNull ImageView layoutSave, @NonNull ImageView layoutSina, @NonNull ImageView layoutWechat,
      @NonNull ImageView layoutWechatCircle, @NonNull TextView nextLevelCountTv,
      @NonNull LinearLayout nextLevelLayout, @NonNull ProgressBar nextLevelProgress,
      @NonNull LinearLayout progressLayout, @NonNull Space spaceView,
      @NonNull TextView startLvTv, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bigImgView = bigImgView;
    this.contentLayout = contentLayout;
    this.endLvTv = endLvTv;
    this.firstTimeTv = firstTimeTv;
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
    // Without a parent the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_moment_share_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentShareWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The seventeen lookups run top to bottom and the first null wins: if bgView and titleLayout
      // are both absent, the exception names bgView.
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bigImgView;
      ImageDraweeView bigImgView = rootView.findViewById(id);
      if (bigImgView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The assignment fixes findViewById's type, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.endLvTv;
      TextView endLvTv = rootView.findViewById(id);
      if (endLvTv == null) {
        break missingId;
      }

      id = R.id.firstTimeTv;
      TextView firstTimeTv = rootView.findViewById(id);
      if (firstTimeTv == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      ImageView layoutQq = rootView.findViewById(id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ImageView layoutSave = rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_sina;
      ImageView layoutSina = rootView.findViewById(id);
      if (layoutSina == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ImageView layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_wechat_circle;
      ImageView layoutWechatCircle = rootView.findViewById(id);
      if (layoutWechatCircle == null) {
        break missingId;
      }

      id = R.id.nextLevelCountTv;
      TextView nextLevelCountTv = rootView.findViewById(id);
      if (nextLevelCountTv == null) {
        break missingId;
      }

      id = R.id.nextLevelLayout;
      LinearLayout nextLevelLayout = rootView.findViewById(id);
      if (nextLevelLayout == null) {
        break missingId;
      }

      id = R.id.nextLevelProgress;
      ProgressBar nextLevelProgress = rootView.findViewById(id);
      if (nextLevelProgress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.startLvTv;
      TextView startLvTv = rootView.findViewById(id);
      if (startLvTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, the type getRoot
      // returns.
      return new LayoutMomentShareWindowBinding((ConstraintLayout) rootView, bgView, bigImgView,
          contentLayout, endLvTv, firstTimeTv, layoutQq, layoutSave, layoutSina, layoutWechat,
          layoutWechatCircle, nextLevelCountTv, nextLevelLayout, nextLevelProgress, progressLayout,
          spaceView, startLvTv, titleLayout);
    }
    // Reached only via a break, so id is the failed lookup. getResourceName can itself throw
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
