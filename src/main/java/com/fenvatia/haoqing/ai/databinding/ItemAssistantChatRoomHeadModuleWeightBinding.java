/*
 * Binds the weight head-module item: inflate turns the weight layout resource into a view tree and
 * passes its root to bind. Bind resolves one ImageView and four TextViews under that root and
 * wraps them, with the root, in a holder whose fields never change after construction. Callers
 * read the fields to show the logo, current value, unit, status and subtitle. A layout without any
 * required view ends in an exception that names the view's id.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemAssistantChatRoomHeadModuleWeightBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final TextView tvWeightCurrentValue;

  @NonNull
  public final TextView tvWeightCurrentValueUnit;

  @NonNull
  public final TextView tvWeightStatus;

  @NonNull
  public final TextView tvWeightSubTitle;

  private ItemAssistantChatRoomHeadModuleWeightBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageView ivCardLogo,
      @NonNull TextView tvWeightCurrentValue, @NonNull TextView tvWeightCurrentValueUnit,
      @NonNull TextView tvWeightStatus, @NonNull TextView tvWeightSubTitle) {
    this.rootView = rootView;
    this.ivCardLogo = ivCardLogo;
    this.tvWeightCurrentValue = tvWeightCurrentValue;
    this.tvWeightCurrentValueUnit = tvWeightCurrentValueUnit;
    this.tvWeightStatus = tvWeightStatus;
    this.tvWeightSubTitle = tvWeightSubTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleWeightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleWeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent only shapes the layout params; attaching happens in
    // the addView below, so passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_assistant_chat_room_head_module_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatRoomHeadModuleWeightBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and the first null jumps past the constructor call with
    // id left on the failing lookup. For example, if both tv_weight_status and tv_weight_sub_title
    // are absent, the error names tv_weight_status, because that id is checked first.
    missingId: {
      id = R.id.iv_card_logo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.tv_weight_current_value;
      TextView tvWeightCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_current_value_unit;
      TextView tvWeightCurrentValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCurrentValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_status;
      TextView tvWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight_sub_title;
      TextView tvWeightSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSubTitle == null) {
        break missingId;
      }

      // The root must itself be a GeneralRoundConstraintLayout. Any other root type throws a
      // ClassCastException, but only after all five children were found.
      return new ItemAssistantChatRoomHeadModuleWeightBinding((GeneralRoundConstraintLayout) rootView,
          ivCardLogo, tvWeightCurrentValue, tvWeightCurrentValueUnit, tvWeightStatus,
          tvWeightSubTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // the view without the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
