/*
 * Holds typed, final references to the eighteen required child views of the
 * item_assistant_chat_once_diet_v2 layout, whose root is a ConstraintLayout. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves each child by id in
 * declaration order, then either returns a complete binding or throws with the name of the first
 * id it could not find. No field is null on a returned binding. Nothing here sets text, adapters
 * or visibility; the code using the fields does that.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemAssistantChatOnceDietV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields below are all found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, so a layout that declares another view class under cl_message_content
   * makes bind throw ClassCastException at this lookup.
   */
  @NonNull
  public final ConstraintLayout clMessageContent;

  /**
   * ProgressView is a project type. bind only checks that a view with this id exists and can be
   * cast to that class.
   */
  @NonNull
  public final ProgressView dietBurnProgressView;

  @NonNull
  public final FrameLayout flAssistantChatOnceDietFeedback;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to every view it references, so changing this one field can show or hide several siblings at
   * once.
   */
  @NonNull
  public final Group groupOnceDietPunchTips;

  /**
   * This binding attaches no adapter to the RecyclerView, so code using it must supply one before
   * any items can appear.
   */
  @NonNull
  public final RecyclerView rvChatOnceDietPunchTips;

  /**
   * The three Space fields take up layout room without drawing. They are still required lookups,
   * so each must exist in the layout or bind fails.
   */
  @NonNull
  public final Space spaceOnceDietPunch;

  @NonNull
  public final Space spaceOnceDietPunchBottom;

  @NonNull
  public final Space spaceValueAdd;

  @NonNull
  public final View tipsLine;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TextView tvAssistantChatOnceDietBurn;

  @NonNull
  public final TextView tvAssistantChatOnceDietBurnAdd;

  @NonNull
  public final TextView tvAssistantChatOnceDietBurnUnit;

  @NonNull
  public final TextView tvAssistantChatOnceDietFeedback;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvDietPunchList;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewAssistantChatOnceDietContent;

  /**
   * Private and reached only through bind, which passes views in the same order as these
   * parameters. Adding a field means changing the parameter list, the assignments and the call in
   * bind together.
   */
  private ItemAssistantChatOnceDietV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull ProgressView dietBurnProgressView,
      @NonNull FrameLayout flAssistantChatOnceDietFeedback,
      @NonNull FlexboxLayout flexboxOtherReply, @NonNull Group groupOnceDietPunchTips,
      @NonNull RecyclerView rvChatOnceDietPunchTips, @NonNull Space spaceOnceDietPunch,
      @NonNull Space spaceOnceDietPunchBottom, @NonNull Space spaceValueAdd, @NonNull View tipsLine,
      @NonNull TextView tvAssistantAiLabel, @NonNull TextView tvAssistantChatOnceDietBurn,
      @NonNull TextView tvAssistantChatOnceDietBurnAdd,
      @NonNull TextView tvAssistantChatOnceDietBurnUnit,
      @NonNull TextView tvAssistantChatOnceDietFeedback, @NonNull TextView tvAssistantChatTime,
      @NonNull TextView tvDietPunchList, @NonNull View viewAssistantChatOnceDietContent) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.dietBurnProgressView = dietBurnProgressView;
    this.flAssistantChatOnceDietFeedback = flAssistantChatOnceDietFeedback;
    this.flexboxOtherReply = flexboxOtherReply;
    this.groupOnceDietPunchTips = groupOnceDietPunchTips;
    this.rvChatOnceDietPunchTips = rvChatOnceDietPunchTips;
    this.spaceOnceDietPunch = spaceOnceDietPunch;
    this.spaceOnceDietPunchBottom = spaceOnceDietPunchBottom;
    this.spaceValueAdd = spaceValueAdd;
    this.tipsLine = tipsLine;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatOnceDietBurn = tvAssistantChatOnceDietBurn;
    this.tvAssistantChatOnceDietBurnAdd = tvAssistantChatOnceDietBurnAdd;
    this.tvAssistantChatOnceDietBurnUnit = tvAssistantChatOnceDietBurnUnit;
    this.tvAssistantChatOnceDietFeedback = tvAssistantChatOnceDietFeedback;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvDietPunchList = tvDietPunchList;
    this.viewAssistantChatOnceDietContent = viewAssistantChatOnceDietContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatOnceDietV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatOnceDietV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent. With a non-null parent, the inflater still builds layout params of
    // parent's type for it.
    View root = inflater.inflate(R.layout.item_assistant_chat_once_diet_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatOnceDietV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is written before each lookup so that, on a break, it still holds the id that failed.
      // The search covers rootView's descendants, not rootView itself.
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.diet_burn_progress_view;
      ProgressView dietBurnProgressView = ViewBindings.findChildViewById(rootView, id);
      if (dietBurnProgressView == null) {
        break missingId;
      }

      // Example: with cl_message_content and diet_burn_progress_view present but
      // fl_assistant_chat_once_diet_feedback absent, control breaks here with id set to
      // R.id.fl_assistant_chat_once_diet_feedback. The remaining fifteen ids are never checked,
      // and the message names only this one.
      id = R.id.fl_assistant_chat_once_diet_feedback;
      FrameLayout flAssistantChatOnceDietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flAssistantChatOnceDietFeedback == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.group_once_diet_punch_tips;
      Group groupOnceDietPunchTips = ViewBindings.findChildViewById(rootView, id);
      if (groupOnceDietPunchTips == null) {
        break missingId;
      }

      id = R.id.rv_chat_once_diet_punch_tips;
      RecyclerView rvChatOnceDietPunchTips = ViewBindings.findChildViewById(rootView, id);
      if (rvChatOnceDietPunchTips == null) {
        break missingId;
      }

      id = R.id.space_once_diet_punch;
      Space spaceOnceDietPunch = ViewBindings.findChildViewById(rootView, id);
      if (spaceOnceDietPunch == null) {
        break missingId;
      }

      id = R.id.space_once_diet_punch_bottom;
      Space spaceOnceDietPunchBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceOnceDietPunchBottom == null) {
        break missingId;
      }

      id = R.id.space_value_add;
      Space spaceValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (spaceValueAdd == null) {
        break missingId;
      }

      id = R.id.tips_line;
      View tipsLine = ViewBindings.findChildViewById(rootView, id);
      if (tipsLine == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_once_diet_burn;
      TextView tvAssistantChatOnceDietBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceDietBurn == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_once_diet_burn_add;
      TextView tvAssistantChatOnceDietBurnAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceDietBurnAdd == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_once_diet_burn_unit;
      TextView tvAssistantChatOnceDietBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceDietBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_once_diet_feedback;
      TextView tvAssistantChatOnceDietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatOnceDietFeedback == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_diet_punch_list;
      TextView tvDietPunchList = ViewBindings.findChildViewById(rootView, id);
      if (tvDietPunchList == null) {
        break missingId;
      }

      id = R.id.view_assistant_chat_once_diet_content;
      View viewAssistantChatOnceDietContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatOnceDietContent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups pass. The cast to ConstraintLayout throws
      // ClassCastException for any other root type, after the lookups have already run.
      return new ItemAssistantChatOnceDietV2Binding((ConstraintLayout) rootView, clMessageContent,
          dietBurnProgressView, flAssistantChatOnceDietFeedback, flexboxOtherReply,
          groupOnceDietPunchTips, rvChatOnceDietPunchTips, spaceOnceDietPunch,
          spaceOnceDietPunchBottom, spaceValueAdd, tipsLine, tvAssistantAiLabel,
          tvAssistantChatOnceDietBurn, tvAssistantChatOnceDietBurnAdd,
          tvAssistantChatOnceDietBurnUnit, tvAssistantChatOnceDietFeedback, tvAssistantChatTime,
          tvDietPunchList, viewAssistantChatOnceDietContent);
    }
    // Converts the numeric id into its full package:type/entry resource name for the message; code
    // catching this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
