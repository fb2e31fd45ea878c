/*
 * Wraps the plus-member operation dialog layout so callers reach its twelve child views through
 * typed final fields instead of looking each one up by id. Both inflate methods end in bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves every view once,
 * up front, and either returns a binding with all fields filled or throws. The constructor is
 * private and only bind calls it, so no instance ever holds a null field.
 */
package com.fenvatia.haoqing.member.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

public final class DialogPlusMemberOperationBinding implements ViewBinding {
  /**
   * Outermost view of the layout, typed as ConstraintLayout because bind casts the view it
   * receives to that type; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPlusMemberOperationContent;

  @NonNull
  public final ImageView ivPlusMemberOperationClose;

  @NonNull
  public final ImageDraweeView ivPlusMemberOperationContent;

  @NonNull
  public final ImageView ivPlusMemberPrivacyCheckStatus;

  @NonNull
  public final GeneralRoundConstraintLayout layoutPlusMemberOperationButton;

  /**
   * Animation view from the libpag library, found by id like the others; nothing here loads or
   * starts an animation on it.
   */
  @NonNull
  public final PAGView pagLight;

  @NonNull
  public final TextView tvPlusMemberOperationAutoDesc;

  @NonNull
  public final TextView tvPlusMemberOperationButton;

  @NonNull
  public final TextView tvPlusMemberOperationDesc;

  @NonNull
  public final TextView tvPlusMemberOperationPrivacyContent;

  @NonNull
  public final TextView tvPlusMemberOperationTag;

  @NonNull
  public final TextView tvPlusMemberOperationTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private DialogPlusMemberOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPlusMemberOperationContent, @NonNull ImageView ivPlusMemberOperationClose,
      @NonNull ImageDraweeView ivPlusMemberOperationContent,
      @NonNull ImageView ivPlusMemberPrivacyCheckStatus,
      @NonNull GeneralRoundConstraintLayout layoutPlusMemberOperationButton,
      @NonNull PAGView pagLight, @NonNull TextView tvPlusMemberOperationAutoDesc,
      @NonNull TextView tvPlusMemberOperationButton, @NonNull TextView tvPlusMemberOperationDesc,
      @NonNull TextView tvPlusMemberOperationPrivacyContent, @NonNull TextView tvPlusMemberOperationTag,
      @NonNull TextView tvPlusMemberOperationTitle) {
    this.rootView = rootView;
    this.bgPlusMemberOperationContent = bgPlusMemberOperationContent;
    this.ivPlusMemberOperationClose = ivPlusMemberOperationClose;
    this.ivPlusMemberOperationContent = ivPlusMemberOperationContent;
    this.ivPlusMemberPrivacyCheckStatus = ivPlusMemberPrivacyCheckStatus;
    this.layoutPlusMemberOperationButton = layoutPlusMemberOperationButton;
    this.pagLight = pagLight;
    this.tvPlusMemberOperationAutoDesc = tvPlusMemberOperationAutoDesc;
    this.tvPlusMemberOperationButton = tvPlusMemberOperationButton;
    this.tvPlusMemberOperationDesc = tvPlusMemberOperationDesc;
    this.tvPlusMemberOperationPrivacyContent = tvPlusMemberOperationPrivacyContent;
    this.tvPlusMemberOperationTag = tvPlusMemberOperationTag;
    this.tvPlusMemberOperationTitle = tvPlusMemberOperationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so for an inflated binding it is the
    // layout's top-level view.
    return rootView;
  }

  @NonNull
  public static DialogPlusMemberOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusMemberOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attachment is always false here and done separately below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.dialog_plus_member_operation, parent, false);
    // When attachToParent is true the root is appended as the last child of parent before binding,
    // which requires parent to be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusMemberOperationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bg_plus_member_operation_content;
      View bgPlusMemberOperationContent = ViewBindings.findChildViewById(rootView, id);
      if (bgPlusMemberOperationContent == null) {
        break missingId;
      }

      id = R.id.iv_plus_member_operation_close;
      ImageView ivPlusMemberOperationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusMemberOperationClose == null) {
        break missingId;
      }

      id = R.id.iv_plus_member_operation_content;
      ImageDraweeView ivPlusMemberOperationContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusMemberOperationContent == null) {
        break missingId;
      }

      id = R.id.iv_plus_member_privacy_check_status;
      ImageView ivPlusMemberPrivacyCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusMemberPrivacyCheckStatus == null) {
        break missingId;
      }

      id = R.id.layout_plus_member_operation_button;
      GeneralRoundConstraintLayout layoutPlusMemberOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusMemberOperationButton == null) {
        break missingId;
      }

      id = R.id.pag_light;
      PAGView pagLight = ViewBindings.findChildViewById(rootView, id);
      if (pagLight == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_auto_desc;
      TextView tvPlusMemberOperationAutoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationAutoDesc == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_button;
      TextView tvPlusMemberOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationButton == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_desc;
      TextView tvPlusMemberOperationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationDesc == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_privacy_content;
      TextView tvPlusMemberOperationPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_tag;
      TextView tvPlusMemberOperationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationTag == null) {
        break missingId;
      }

      id = R.id.tv_plus_member_operation_title;
      TextView tvPlusMemberOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberOperationTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, only after all twelve lookups have passed.
      return new DialogPlusMemberOperationBinding((ConstraintLayout) rootView,
          bgPlusMemberOperationContent, ivPlusMemberOperationClose, ivPlusMemberOperationContent,
          ivPlusMemberPrivacyCheckStatus, layoutPlusMemberOperationButton, pagLight,
          tvPlusMemberOperationAutoDesc, tvPlusMemberOperationButton, tvPlusMemberOperationDesc,
          tvPlusMemberOperationPrivacyContent, tvPlusMemberOperationTag, tvPlusMemberOperationTitle);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
