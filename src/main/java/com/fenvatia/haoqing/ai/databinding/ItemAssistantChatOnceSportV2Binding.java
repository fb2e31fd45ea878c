package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Holds typed references to the id-carrying views of item_assistant_chat_once_sport_v2. bind sets
 * every field once and none is ever null afterwards.
 */
public final class ItemAssistantChatOnceSportV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers attach or detach the whole row
   * through that single view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final Group groupOnceSportPunchTips;

  @NonNull
  public final RecyclerView rvChatOnceSportPunchTips;

  @NonNull
  public final Space spaceOnceSportPunch;

  @NonNull
  public final Space spaceOnceSportPunchBottom;

  @NonNull
  public final Space spaceValueAdd;

  @NonNull
  public final ProgressView sportBurnProgressView;

  @NonNull
  public final View tipsLine;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TextView tvAssistantChatOnceSportBurn;

  @NonNull
  public final TextView tvAssistantChatOnceSportBurnAdd;

  @NonNull
  public final TextView tvAssistantChatOnceSportBurnUnit;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvSportPunchList;

  @NonNull
  public final View viewAssistantChatOnceSportContent;

  /**
   * Private, so an instance exists only after bind has found every view. The argument order must
   * match the call at the end of bind.
   */
  private ItemAssistantChatOnceSportV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull Group groupOnceSportPunchTips, @NonNull RecyclerView rvChatOnceSportPunchTips,
      @NonNull Space spaceOnceSportPunch, @NonNull Space spaceOnceSportPunchBottom,
      @NonNull Space spaceValueAdd, @NonNull ProgressView sportBurnProgressView,
      @NonNull View tipsLine, @NonNull TextView tvAssistantAiLabel,
      @NonNull TextView tvAssistantChatOnceSportBurn,
      @NonNull TextView tvAssistantChatOnceSportBurnAdd,
      @NonNull TextView tvAssistantChatOnceSportBurnUnit, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvSportPunchList, @NonNull View viewAssistantChatOnceSportContent) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.groupOnceSportPunchTips = groupOnceSportPunchTips;
    this.rvChatOnceSportPunchTips = rvChatOnceSportPunchTips;
    this.spaceOnceSportPunch = spaceOnceSportPunch;
    this.spaceOnceSportPunchBottom = spaceOnceSportPunchBottom;
    this.spaceValueAdd = spaceValueAdd;
    this.sportBurnProgressView = sportBurnProgressView;
    this.tipsLine = tipsLine;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatOnceSportBurn = tvAssistantChatOnceSportBurn;
    this.tvAssistantChatOnceSportBurnAdd = tvAssistantChatOnceSportBurnAdd;
    this.tvAssistantChatOnceSportBurnUnit = tvAssistantChatOnceSportBurnUnit;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvSportPunchList = tvSportPunchList;
    this.viewAssistantChatOnceSportContent = viewAssistantChatOnceSportContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatOnceSportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root that need the parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatOnceSportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left off here
    // so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_assistant_chat_once_sport_v2, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatOnceSportV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Views are checked in the listed order, and id is set before each lookup. After a break, id
    // therefore names the first missing view, and later views are never looked up.
    missingId: {
      id = R.id_2.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id_2.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id_2.group_once_sport_punch_tips;
      Group groupOnceSportPunchTips = ViewBindings.findChildViewById(rootView, id);
      if (groupOnceSportPunchTips == null) {
        break missingId;
      }

      id = R.id_2.rv_chat_once_sport_punch_tips;
      RecyclerView rvChatOnceSportPunchTips = ViewBindings.findChildViewById(rootView, id);
      if (rvChatOnceSportPunchTips == null) {
        break missingId;
      }

      id = R.id_2.space_once_sport_punch;
      Space spaceOnceSportPunch = ViewBindings.findChildViewById(rootView, id);
      if (spaceOnceSportPunch == null) {
        break missingId;
      }

      id = R.id_2.space_once_sport_punch_bottom;
      Space spaceOnceSportPunchBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceOnceSportPunchBottom == null) {
        break missingId;
      }

      id = R.id_2.space_value_add;
      Space spaceValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (spaceValueAdd == null) {
        break missingId;
      }

      id = R.id_2.sport_burn_progress_view;
      ProgressView sportBurnProgressView = ViewBindings.findChildViewById(rootView, id);
      if (sportBurnProgressView == null) {
        break missingId;
      }

      id = R.id_2.tips_line;
      View tipsLine = ViewBindings.findChildViewById(rootView, id);
      if (tipsLine == null) {
        break missingId;
      }

      id = R.id_2.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id_2.tv_assistant_chat_once_sport_burn;
      TextView tvAssistantChatOnceSportBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceSportBurn == null) {
        break missingId;
      }

      id = R.id_2.tv_assistant_chat_once_sport_burn_add;
      TextView tvAssistantChatOnceSportBurnAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceSportBurnAdd == null) {
        break missingId;
      }

      id = R.id_2.tv_assistant_chat_once_sport_burn_unit;
      TextView tvAssistantChatOnceSportBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceSportBurnUnit == null) {
        break missingId;
      }

      id = R.id_2.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id_2.tv_sport_punch_list;
      TextView tvSportPunchList = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPunchList == null) {
        break missingId;
      }

      id = R.id_2.view_assistant_chat_once_sport_content;
      View viewAssistantChatOnceSportContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatOnceSportContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException even when every child view is present.
      return new ItemAssistantChatOnceSportV2Binding((ConstraintLayout) rootView, clMessageContent,
          flexboxOtherReply, groupOnceSportPunchTips, rvChatOnceSportPunchTips, spaceOnceSportPunch,
          spaceOnceSportPunchBottom, spaceValueAdd, sportBurnProgressView, tipsLine,
          tvAssistantAiLabel, tvAssistantChatOnceSportBurn, tvAssistantChatOnceSportBurnAdd,
          tvAssistantChatOnceSportBurnUnit, tvAssistantChatTime, tvSportPunchList,
          viewAssistantChatOnceSportContent);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout lacking
    // tips_line fails after the eight earlier views were found, and the message names tips_line.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException, so a caller that catches only inflation or cast
    // errors will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
