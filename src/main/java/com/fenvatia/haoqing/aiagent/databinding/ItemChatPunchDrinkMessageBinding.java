/*
 * Wraps one inflated item_chat_punch_drink_message layout as typed references to fourteen named
 * child views plus its ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * each id in a fixed order and only then calls the private constructor, so an instance exists only
 * when every view was found. All references are final and set once. Callers reach the views
 * through the public fields and getRoot.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatPunchDrinkMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout only after all
   * fourteen lookups succeed, so a root of another class fails with ClassCastException at that
   * final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgMessageContent;

  @NonNull
  public final View bgPunchDrinkInfo;

  @NonNull
  public final View bgPunchDrinkMessage;

  @NonNull
  public final Space drinkInfoSpace;

  /**
   * This is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references in the layout, not to a view of its own.
   */
  @NonNull
  public final Group groupDrinkInfo;

  @NonNull
  public final TextView idChatTyperTextView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final ImageView ivChatDrinkLogo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDrinkInfo;

  @NonNull
  public final TextView tvDrinkInfoUnit;

  @NonNull
  public final TextView tvDrinkSave;

  @NonNull
  public final TextView tvDrinkSaveSuccess;

  @NonNull
  public final TextView tvDrinkTime;

  private ItemChatPunchDrinkMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMessageContent, @NonNull View bgPunchDrinkInfo,
      @NonNull View bgPunchDrinkMessage, @NonNull Space drinkInfoSpace,
      @NonNull Group groupDrinkInfo, @NonNull TextView idChatTyperTextView,
      @NonNull AiChatSessionWidgetView idChatWidgetLayout, @NonNull ImageView ivChatDrinkLogo,
      @NonNull Space spaceBottom, @NonNull TextView tvDrinkInfo, @NonNull TextView tvDrinkInfoUnit,
      @NonNull TextView tvDrinkSave, @NonNull TextView tvDrinkSaveSuccess,
      @NonNull TextView tvDrinkTime) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.bgPunchDrinkInfo = bgPunchDrinkInfo;
    this.bgPunchDrinkMessage = bgPunchDrinkMessage;
    this.drinkInfoSpace = drinkInfoSpace;
    this.groupDrinkInfo = groupDrinkInfo;
    this.idChatTyperTextView = idChatTyperTextView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.ivChatDrinkLogo = ivChatDrinkLogo;
    this.spaceBottom = spaceBottom;
    this.tvDrinkInfo = tvDrinkInfo;
    this.tvDrinkInfoUnit = tvDrinkInfoUnit;
    this.tvDrinkSave = tvDrinkSave;
    this.tvDrinkSaveSuccess = tvDrinkSaveSuccess;
    this.tvDrinkTime = tvDrinkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPunchDrinkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the layout_
    // attributes on the root element are not applied until the view is added somewhere with
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPunchDrinkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_punch_drink_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPunchDrinkMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, and the first null breaks out of the block. For
    // example, if tv_drink_save is absent, the eleven earlier lookups succeed and id is set to
    // R.id.tv_drink_save. The break then skips tv_drink_save_success and tv_drink_time, and the
    // exception names tv_drink_save.
    missingId: {
      id = R.id.bg_message_content;
      // findChildViewById takes its result type from the variable it is assigned to. A view that
      // carries this id but is not a ConstraintLayout therefore fails here with ClassCastException
      // instead of producing null.
      ConstraintLayout bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.bg_punch_drink_info;
      // Declared as plain View, so any view class carrying bg_punch_drink_info satisfies this
      // lookup. Only its presence is checked.
      View bgPunchDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchDrinkInfo == null) {
        break missingId;
      }

      id = R.id.bg_punch_drink_message;
      View bgPunchDrinkMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchDrinkMessage == null) {
        break missingId;
      }

      id = R.id.drink_info_space;
      Space drinkInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (drinkInfoSpace == null) {
        break missingId;
      }

      id = R.id.group_drink_info;
      Group groupDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDrinkInfo == null) {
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

      id = R.id.iv_chat_drink_logo;
      ImageView ivChatDrinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatDrinkLogo == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_drink_info;
      TextView tvDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfo == null) {
        break missingId;
      }

      id = R.id.tv_drink_info_unit;
      TextView tvDrinkInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfoUnit == null) {
        break missingId;
      }

      id = R.id.tv_drink_save;
      TextView tvDrinkSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkSave == null) {
        break missingId;
      }

      id = R.id.tv_drink_save_success;
      TextView tvDrinkSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_drink_time;
      TextView tvDrinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The argument order must match
      // the constructor's parameters. Several of them share the type TextView or Space, so
      // swapping two of those would still compile but bind the wrong views.
      return new ItemChatPunchDrinkMessageBinding((ConstraintLayout) rootView, bgMessageContent,
          bgPunchDrinkInfo, bgPunchDrinkMessage, drinkInfoSpace, groupDrinkInfo, idChatTyperTextView,
          idChatWidgetLayout, ivChatDrinkLogo, spaceBottom, tvDrinkInfo, tvDrinkInfoUnit,
          tvDrinkSave, tvDrinkSaveSuccess, tvDrinkTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer. The NullPointerException reports a required child
    // absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
