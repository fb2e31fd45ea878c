/*
 * Binds the layout_target_plan_share_dialog layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and calls bind, which looks up twelve children by ID beneath the
 * root and passes them to the private constructor. One child, the included share-bottom layout, is
 * not kept as a view. It is wrapped in its own LayoutScaleLogoShareBottomBinding, so its inner
 * views are reached through that nested binding. The root ConstraintLayout is returned by getRoot,
 * and the object keeps no state beyond these references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPreviewCharView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.app.databinding.LayoutScaleLogoShareBottomBinding;

public final class LayoutTargetPlanShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewTargetPreviewCharView chartViewTargetPlanShareDialog;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AvatarView ivTargetPlanShareDialogHead;

  @NonNull
  public final ImageView newTargetDeclarationFace;

  @NonNull
  public final ImageView sealTargetPlanShareDialog;

  @NonNull
  public final ConstraintLayout targetPlanShareDialogBtnLayout;

  @NonNull
  public final TextView targetPlanShareDialogShareBtn;

  @NonNull
  public final TextView targetPlanShareDialogYesBtn;

  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  /**
   * Holds a nested binding, not a view. bind finds the included layout's root by ID and passes it
   * to LayoutScaleLogoShareBottomBinding.bind, so callers use this field's own members to reach
   * that layout's views.
   */
  @NonNull
  public final LayoutScaleLogoShareBottomBinding targetPlanShareQrcodeLayout;

  @NonNull
  public final TextView tvDeclarationTargetPlanShareDialog;

  @NonNull
  public final TextView tvTargetPlanShareDialogName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutTargetPlanShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewTargetPreviewCharView chartViewTargetPlanShareDialog,
      @NonNull ConstraintLayout contentView, @NonNull AvatarView ivTargetPlanShareDialogHead,
      @NonNull ImageView newTargetDeclarationFace, @NonNull ImageView sealTargetPlanShareDialog,
      @NonNull ConstraintLayout targetPlanShareDialogBtnLayout,
      @NonNull TextView targetPlanShareDialogShareBtn,
      @NonNull TextView targetPlanShareDialogYesBtn,
      @NonNull ConstraintLayout targetPlanShareLayout,
      @NonNull LayoutScaleLogoShareBottomBinding targetPlanShareQrcodeLayout,
      @NonNull TextView tvDeclarationTargetPlanShareDialog,
      @NonNull TextView tvTargetPlanShareDialogName) {
    this.rootView = rootView;
    this.chartViewTargetPlanShareDialog = chartViewTargetPlanShareDialog;
    this.contentView = contentView;
    this.ivTargetPlanShareDialogHead = ivTargetPlanShareDialogHead;
    this.newTargetDeclarationFace = newTargetDeclarationFace;
    this.sealTargetPlanShareDialog = sealTargetPlanShareDialog;
    this.targetPlanShareDialogBtnLayout = targetPlanShareDialogBtnLayout;
    this.targetPlanShareDialogShareBtn = targetPlanShareDialogShareBtn;
    this.targetPlanShareDialogYesBtn = targetPlanShareDialogYesBtn;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.targetPlanShareQrcodeLayout = targetPlanShareQrcodeLayout;
    this.tvDeclarationTargetPlanShareDialog = tvDeclarationTargetPlanShareDialog;
    this.tvTargetPlanShareDialogName = tvTargetPlanShareDialogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetPlanShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetPlanShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view. When attachToParent is true the view is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_target_plan_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetPlanShareDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order, and the first missing ID ends binding. For example, if
      // content_view is absent, no later child is looked up and content_view is the name reported.
      id = R.id.chartView_target_plan_share_dialog;
      NewTargetPreviewCharView chartViewTargetPlanShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (chartViewTargetPlanShareDialog == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_target_plan_share_dialog_head;
      AvatarView ivTargetPlanShareDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetPlanShareDialogHead == null) {
        break missingId;
      }

      id = R.id.new_target_declaration_face;
      ImageView newTargetDeclarationFace = ViewBindings.findChildViewById(rootView, id);
      if (newTargetDeclarationFace == null) {
        break missingId;
      }

      id = R.id.seal_target_plan_share_dialog;
      ImageView sealTargetPlanShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (sealTargetPlanShareDialog == null) {
        break missingId;
      }

      id = R.id.target_plan_share_dialog_btn_layout;
      ConstraintLayout targetPlanShareDialogBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareDialogBtnLayout == null) {
        break missingId;
      }

      id = R.id.target_plan_share_dialog_share_btn;
      TextView targetPlanShareDialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareDialogShareBtn == null) {
        break missingId;
      }

      id = R.id.target_plan_share_dialog_yes_btn;
      TextView targetPlanShareDialogYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareDialogYesBtn == null) {
        break missingId;
      }

      id = R.id.target_plan_share_layout;
      ConstraintLayout targetPlanShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      id = R.id.target_plan_share_qrcode_layout;
      // Fetched as a plain View because only its presence and identity matter here; typed access
      // to its children comes from the nested bind call that follows.
      View targetPlanShareQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareQrcodeLayout == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, before the last two lookups. Its result, not
      // the raw view, is what the targetPlanShareQrcodeLayout field stores.
      LayoutScaleLogoShareBottomBinding binding_targetPlanShareQrcodeLayout = LayoutScaleLogoShareBottomBinding.bind(targetPlanShareQrcodeLayout);

      id = R.id.tv_declaration_target_plan_share_dialog;
      TextView tvDeclarationTargetPlanShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationTargetPlanShareDialog == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_share_dialog_name;
      TextView tvTargetPlanShareDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanShareDialogName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout or a subclass; any
      // other root type throws ClassCastException.
      return new LayoutTargetPlanShareDialogBinding((ConstraintLayout) rootView,
          chartViewTargetPlanShareDialog, contentView, ivTargetPlanShareDialogHead,
          newTargetDeclarationFace, sealTargetPlanShareDialog, targetPlanShareDialogBtnLayout,
          targetPlanShareDialogShareBtn, targetPlanShareDialogYesBtn, targetPlanShareLayout,
          binding_targetPlanShareQrcodeLayout, tvDeclarationTargetPlanShareDialog,
          tvTargetPlanShareDialogName);
    }
    // Reached only after a break, with id still set to the lookup that failed; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
