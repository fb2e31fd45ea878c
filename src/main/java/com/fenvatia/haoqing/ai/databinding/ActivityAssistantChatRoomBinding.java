/*
 * Binds the views of the activity_assistant_chat_room layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and passes its root to bind. Bind looks up sixteen child views by id in a fixed order and, once
 * all are found, casts the root to ConstraintLayout and hands everything to the private
 * constructor. The first absent view ends binding with a NullPointerException naming its id. A
 * binding object therefore exists only when every field holds a view.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.chatroom.ChatRecyclerView;
import com.fenvatia.haoqing.ai.chatroom.head.AssistantChatHeadView;
import com.fenvatia.haoqing.ai.chatroom.menu.AssistantChatBottomLoadingView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityAssistantChatRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the given root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssistantChatBottomLoadingView bottomLoadingView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final EditText etChatContent;

  @NonNull
  public final FrameLayout flAssistantChatMenuRecipeCustom;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatMenu;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final ConstraintLayout layoutChatInput;

  @NonNull
  public final ChatRecyclerView rvChatRoom;

  @NonNull
  public final View sendMessageLongPressBg;

  @NonNull
  public final FrameLayout sendMessageLongPressRoot;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAssistantChatMenuRecipeCustom;

  @NonNull
  public final TextView tvCloseStream;

  @NonNull
  public final AssistantChatHeadView viewAssistantChatHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * and is stored without further checks.
   */
  private ActivityAssistantChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssistantChatBottomLoadingView bottomLoadingView, @NonNull View bottomView,
      @NonNull EditText etChatContent, @NonNull FrameLayout flAssistantChatMenuRecipeCustom,
      @NonNull FrameLayout flBack, @NonNull ImageView ivBack, @NonNull ImageView ivChatMenu,
      @NonNull ImageView ivChatSend, @NonNull ConstraintLayout layoutChatInput,
      @NonNull ChatRecyclerView rvChatRoom, @NonNull View sendMessageLongPressBg,
      @NonNull FrameLayout sendMessageLongPressRoot, @NonNull CustomTitleView titleView,
      @NonNull TextView tvAssistantChatMenuRecipeCustom, @NonNull TextView tvCloseStream,
      @NonNull AssistantChatHeadView viewAssistantChatHeader) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomView = bottomView;
    this.etChatContent = etChatContent;
    this.flAssistantChatMenuRecipeCustom = flAssistantChatMenuRecipeCustom;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivChatMenu = ivChatMenu;
    this.ivChatSend = ivChatSend;
    this.layoutChatInput = layoutChatInput;
    this.rvChatRoom = rvChatRoom;
    this.sendMessageLongPressBg = sendMessageLongPressBg;
    this.sendMessageLongPressRoot = sendMessageLongPressRoot;
    this.titleView = titleView;
    this.tvAssistantChatMenuRecipeCustom = tvAssistantChatMenuRecipeCustom;
    this.tvCloseStream = tvCloseStream;
    this.viewAssistantChatHeader = viewAssistantChatHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a parent container.
    return rootView;
  }

  @NonNull
  public static ActivityAssistantChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout root itself rather than the
    // parent; a given parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_assistant_chat_room, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so a non-null parent is required whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Bind runs after attaching, so if a view is missing the exception is thrown while the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantChatRoomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_loading_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; assigning the result casts it to the declared type.
      AssistantChatBottomLoadingView bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of id, and the first failure is the one reported: if both
      // bottom_view and et_chat_content are absent, the break here leaves id equal to
      // R.id.bottom_view and et_chat_content is never checked.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.et_chat_content;
      EditText etChatContent = ViewBindings.findChildViewById(rootView, id);
      if (etChatContent == null) {
        break missingId;
      }

      id = R.id.fl_assistant_chat_menu_recipe_custom;
      FrameLayout flAssistantChatMenuRecipeCustom = ViewBindings.findChildViewById(rootView, id);
      if (flAssistantChatMenuRecipeCustom == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat_menu;
      ImageView ivChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMenu == null) {
        break missingId;
      }

      id = R.id.iv_chat_send;
      ImageView ivChatSend = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSend == null) {
        break missingId;
      }

      id = R.id.layout_chat_input;
      ConstraintLayout layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }

      id = R.id.rv_chat_room;
      ChatRecyclerView rvChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRoom == null) {
        break missingId;
      }

      id = R.id.send_message_long_press_bg;
      View sendMessageLongPressBg = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLongPressBg == null) {
        break missingId;
      }

      id = R.id.send_message_long_press_root;
      FrameLayout sendMessageLongPressRoot = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLongPressRoot == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_menu_recipe_custom;
      TextView tvAssistantChatMenuRecipeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatMenuRecipeCustom == null) {
        break missingId;
      }

      id = R.id.tv_close_stream;
      TextView tvCloseStream = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStream == null) {
        break missingId;
      }

      id = R.id.view_assistant_chat_header;
      AssistantChatHeadView viewAssistantChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view exception if the layout
      // root is not a ConstraintLayout.
      return new ActivityAssistantChatRoomBinding((ConstraintLayout) rootView,
          bottomLoadingView, bottomView, etChatContent, flAssistantChatMenuRecipeCustom, flBack,
          ivBack, ivChatMenu, ivChatSend, layoutChatInput, rvChatRoom, sendMessageLongPressBg,
          sendMessageLongPressRoot, titleView, tvAssistantChatMenuRecipeCustom, tvCloseStream,
          viewAssistantChatHeader);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows, for
    // example, an entry of tv_close_stream rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind get this exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
