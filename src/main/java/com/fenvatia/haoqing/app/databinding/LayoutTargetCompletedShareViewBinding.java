/*
 * Binds the share view for a completed target: a scrolling animation area, a chart, a Lottie view,
 * an avatar, a declaration image, text views and a share footer. inflate adds the layout straight
 * into a required parent and then binds that parent, so rootView is the parent rather than a view
 * from the layout. bind looks up each required child by id in a fixed order. It either returns a
 * binding holding all thirteen views or throws naming the first missing id. The binding only holds
 * references and sets no content.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class LayoutTargetCompletedShareViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate binds whatever parent the caller passed, so no cast is
   * applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView animLayout;

  @NonNull
  public final NewTargetDetailCharView chartView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CustomLottieView flowerLayout;

  @NonNull
  public final AvatarView ivTargetCompletedShareDialogHead;

  @NonNull
  public final LinearLayout llChartBottom;

  @NonNull
  public final ImageView newTargetDeclarationFace;

  @NonNull
  public final ConstraintLayout newTargetDeclarationLayout;

  @NonNull
  public final ConstraintLayout targetCompletedShareLayout;

  @NonNull
  public final TextView tvDeclarationTargetCompletedShareDialog;

  @NonNull
  public final TextView tvTargetCompletedProcess;

  @NonNull
  public final TextView tvTargetCompletedShareDialogName;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  private LayoutTargetCompletedShareViewBinding(@NonNull View rootView,
      @NonNull NestedScrollView animLayout, @NonNull NewTargetDetailCharView chartView,
      @NonNull ConstraintLayout contentView, @NonNull CustomLottieView flowerLayout,
      @NonNull AvatarView ivTargetCompletedShareDialogHead, @NonNull LinearLayout llChartBottom,
      @NonNull ImageView newTargetDeclarationFace,
      @NonNull ConstraintLayout newTargetDeclarationLayout,
      @NonNull ConstraintLayout targetCompletedShareLayout,
      @NonNull TextView tvDeclarationTargetCompletedShareDialog,
      @NonNull TextView tvTargetCompletedProcess,
      @NonNull TextView tvTargetCompletedShareDialogName, @NonNull YMShareFooterView ymShareFooter) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.chartView = chartView;
    this.contentView = contentView;
    this.flowerLayout = flowerLayout;
    this.ivTargetCompletedShareDialogHead = ivTargetCompletedShareDialogHead;
    this.llChartBottom = llChartBottom;
    this.newTargetDeclarationFace = newTargetDeclarationFace;
    this.newTargetDeclarationLayout = newTargetDeclarationLayout;
    this.targetCompletedShareLayout = targetCompletedShareLayout;
    this.tvDeclarationTargetCompletedShareDialog = tvDeclarationTargetCompletedShareDialog;
    this.tvTargetCompletedProcess = tvTargetCompletedProcess;
    this.tvTargetCompletedShareDialogName = tvTargetCompletedShareDialogName;
    this.ymShareFooter = ymShareFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetCompletedShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The only inflate offered here always adds the layout to a parent, so null is rejected before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the new views become children of
    // parent and are found from there.
    inflater.inflate(R.layout.layout_target_completed_share_view, parent);
    // Binds parent rather than a view returned from the layout, so every lookup in bind searches
    // below parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutTargetCompletedShareViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a miss it still holds the id that failed and the message
    // can name it.
    int id;
    // Each break jumps past the return straight to the exception, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.animLayout;
      // The search runs below rootView. A view with this id but a different class throws
      // ClassCastException on assignment rather than yielding null.
      NestedScrollView animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.chartView;
      NewTargetDetailCharView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.flower_layout;
      // Example: if flower_layout is absent, the first three lookups succeed, id stays
      // R.id.flower_layout, and the exception names that resource.
      CustomLottieView flowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerLayout == null) {
        break missingId;
      }

      id = R.id.iv_target_completed_share_dialog_head;
      AvatarView ivTargetCompletedShareDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetCompletedShareDialogHead == null) {
        break missingId;
      }

      id = R.id.ll_chart_bottom;
      LinearLayout llChartBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChartBottom == null) {
        break missingId;
      }

      id = R.id.new_target_declaration_face;
      ImageView newTargetDeclarationFace = ViewBindings.findChildViewById(rootView, id);
      if (newTargetDeclarationFace == null) {
        break missingId;
      }

      id = R.id.new_target_declaration_layout;
      ConstraintLayout newTargetDeclarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTargetDeclarationLayout == null) {
        break missingId;
      }

      id = R.id.target_completed_share_layout;
      ConstraintLayout targetCompletedShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetCompletedShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_declaration_target_completed_share_dialog;
      TextView tvDeclarationTargetCompletedShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationTargetCompletedShareDialog == null) {
        break missingId;
      }

      id = R.id.tv_target_completed_process;
      TextView tvTargetCompletedProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCompletedProcess == null) {
        break missingId;
      }

      id = R.id.tv_target_completed_share_dialog_name;
      TextView tvTargetCompletedShareDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCompletedShareDialogName == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so every field is non-null as
      // annotated.
      return new LayoutTargetCompletedShareViewBinding(rootView, animLayout, chartView, contentView,
          flowerLayout, ivTargetCompletedShareDialogHead, llChartBottom, newTargetDeclarationFace,
          newTargetDeclarationLayout, targetCompletedShareLayout,
          tvDeclarationTargetCompletedShareDialog, tvTargetCompletedProcess,
          tvTargetCompletedShareDialogName, ymShareFooter);
    }
    // getResourceName returns the full package:type/name form of the id. It throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
