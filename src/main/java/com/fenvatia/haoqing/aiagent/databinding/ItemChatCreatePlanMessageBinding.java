/*
 * Binds a message item layout with a background view, an inner ConstraintLayout, a TextView, an
 * AiChatSessionWidgetView, an ImageDraweeView, a Space and a detail TextView. inflate builds
 * R.layout.item_chat_create_plan_message, and bind finds each child by id beneath a
 * ConstraintLayout root. An instance exists only when all seven are found. The first missing one
 * in lookup order stops bind with a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemChatCreatePlanMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View bgCreatePlanMessage;

  @NonNull
  public final ConstraintLayout bgMessageContent;

  @NonNull
  public final TextView idChatTyperTextView;

  /**
   * Uses the same id constant as IncludeChatWidgetLayoutBinding's root, but here the view found
   * must be an AiChatSessionWidgetView, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final ImageDraweeView ivChatMessageImgCover;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCreatePlanDetail;

  private ItemChatCreatePlanMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCreatePlanMessage, @NonNull ConstraintLayout bgMessageContent,
      @NonNull TextView idChatTyperTextView, @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull ImageDraweeView ivChatMessageImgCover, @NonNull Space spaceBottom,
      @NonNull TextView tvCreatePlanDetail) {
    this.rootView = rootView;
    this.bgCreatePlanMessage = bgCreatePlanMessage;
    this.bgMessageContent = bgMessageContent;
    this.idChatTyperTextView = idChatTyperTextView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.ivChatMessageImgCover = ivChatMessageImgCover;
    this.spaceBottom = spaceBottom;
    this.tvCreatePlanDetail = tvCreatePlanDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller places the root itself.
   */
  @NonNull
  public static ItemChatCreatePlanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCreatePlanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as this layout's own top view
    // for bind.
    View root = inflater.inflate(R.layout.item_chat_create_plan_message, parent, false);
    // Needs a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCreatePlanMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is bg_create_plan_message through tv_create_plan_detail. If bg_message_content
    // and space_bottom are both absent, the break happens at bg_message_content, so only that id
    // is reported.
    missingId: {
      id = R.id.bg_create_plan_message;
      View bgCreatePlanMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgCreatePlanMessage == null) {
        break missingId;
      }

      id = R.id.bg_message_content;
      ConstraintLayout bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_text_view;
      TextView idChatTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperTextView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat_message_img_cover;
      ImageDraweeView ivChatMessageImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessageImgCover == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_create_plan_detail;
      TextView tvCreatePlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlanDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemChatCreatePlanMessageBinding((ConstraintLayout) rootView, bgCreatePlanMessage,
          bgMessageContent, idChatTyperTextView, idChatWidgetLayout, ivChatMessageImgCover,
          spaceBottom, tvCreatePlanDetail);
    }
    // Reached only through a break; the numeric id is turned into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
