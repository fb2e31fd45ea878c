/*
 * Inflates or wraps the item_assistant_chat_daily_drink_v2 layout and holds direct references to
 * fifteen of its child views. Either inflate overload produces a root view and passes it to bind,
 * which looks up each child by ID in a fixed order and throws as soon as one is absent. Because
 * the private constructor is reached only after every lookup succeeds, every public field of an
 * instance is non-null. The root is exposed through getRoot and must be a ConstraintLayout.
 */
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
import com.fenvatia.haoqing.ai.view.AssistantChatDrinkView;

public final class ItemAssistantChatDailyDrinkV2Binding implements ViewBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final AssistantChatDrinkView drinkViewProgress;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * A ConstraintLayout Group, so one visibility change here applies to all the views it references
   * together.
   */
  @NonNull
  public final Group groupDrinkTips;

  @NonNull
  public final RecyclerView rvChatDrinkTips;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space spaceValueAdd;

  @NonNull
  public final View tipsLine;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TextView tvAssistantChatDrinkCurrentValue;

  @NonNull
  public final TextView tvAssistantChatDrinkTargetValue;

  @NonNull
  public final TextView tvAssistantChatDrinkUnit;

  @NonNull
  public final TextView tvAssistantChatDrinkValue;

  @NonNull
  public final TextView tvAssistantChatDrinkValueAdd;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final View viewAssistantChatOnceDrinkContent;

  /**
   * Only bind calls this, and only after all fifteen lookups returned a view, which is what makes
   * every field non-null.
   */
  private ItemAssistantChatDailyDrinkV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent, @NonNull AssistantChatDrinkView drinkViewProgress,
      @NonNull FlexboxLayout flexboxOtherReply, @NonNull Group groupDrinkTips,
      @NonNull RecyclerView rvChatDrinkTips, @NonNull Space spaceValueAdd,
      @NonNull View tipsLine, @NonNull TextView tvAssistantAiLabel,
      @NonNull TextView tvAssistantChatDrinkCurrentValue,
      @NonNull TextView tvAssistantChatDrinkTargetValue,
      @NonNull TextView tvAssistantChatDrinkUnit, @NonNull TextView tvAssistantChatDrinkValue,
      @NonNull TextView tvAssistantChatDrinkValueAdd, @NonNull TextView tvAssistantChatTime,
      @NonNull View viewAssistantChatOnceDrinkContent) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.drinkViewProgress = drinkViewProgress;
    this.flexboxOtherReply = flexboxOtherReply;
    this.groupDrinkTips = groupDrinkTips;
    this.rvChatDrinkTips = rvChatDrinkTips;
    this.spaceValueAdd = spaceValueAdd;
    this.tipsLine = tipsLine;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatDrinkCurrentValue = tvAssistantChatDrinkCurrentValue;
    this.tvAssistantChatDrinkTargetValue = tvAssistantChatDrinkTargetValue;
    this.tvAssistantChatDrinkUnit = tvAssistantChatDrinkUnit;
    this.tvAssistantChatDrinkValue = tvAssistantChatDrinkValue;
    this.tvAssistantChatDrinkValueAdd = tvAssistantChatDrinkValueAdd;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.viewAssistantChatOnceDrinkContent = viewAssistantChatOnceDrinkContent;
  }

  /**
   * The outermost view of the layout, for the caller to add to a hierarchy or hand to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is not attached and, with no parent to build layout params
   * from, layout attributes on the root are not applied at this point.
   */
  @NonNull
  public static ItemAssistantChatDailyDrinkV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyDrinkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned view is the root, not the parent, which is
    // what bind must receive; parent still serves to generate layout params for the root.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_drink_v2, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a ConstraintLayout containing all fifteen IDs; if the root is
   * some other type, every lookup can still succeed and the cast before the constructor call then
   * throws ClassCastException.
   */
  @NonNull
  public static ItemAssistantChatDailyDrinkV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labelled block before the return, with id still set to the lookup that
    // failed: if the first four views are found but rv_chat_drink_tips is not, id equals
    // R.id.rv_chat_drink_tips at the throw.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.drink_view_progress;
      AssistantChatDrinkView drinkViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (drinkViewProgress == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.group_drink_tips;
      Group groupDrinkTips = ViewBindings.findChildViewById(rootView, id);
      if (groupDrinkTips == null) {
        break missingId;
      }

      id = R.id.rv_chat_drink_tips;
      RecyclerView rvChatDrinkTips = ViewBindings.findChildViewById(rootView, id);
      if (rvChatDrinkTips == null) {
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

      id = R.id.tv_assistant_chat_drink_current_value;
      TextView tvAssistantChatDrinkCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatDrinkCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_drink_target_value;
      TextView tvAssistantChatDrinkTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatDrinkTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_drink_unit;
      TextView tvAssistantChatDrinkUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatDrinkUnit == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_drink_value;
      TextView tvAssistantChatDrinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatDrinkValue == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_drink_value_add;
      TextView tvAssistantChatDrinkValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatDrinkValueAdd == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.view_assistant_chat_once_drink_content;
      View viewAssistantChatOnceDrinkContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatOnceDrinkContent == null) {
        break missingId;
      }

      // Reached only when no lookup failed; argument order must match the constructor's parameters
      // exactly, since many share the type TextView and a swap would still compile.
      return new ItemAssistantChatDailyDrinkV2Binding((ConstraintLayout) rootView, clMessageContent,
          drinkViewProgress, flexboxOtherReply, groupDrinkTips, rvChatDrinkTips, spaceValueAdd,
          tipsLine, tvAssistantAiLabel, tvAssistantChatDrinkCurrentValue,
          tvAssistantChatDrinkTargetValue, tvAssistantChatDrinkUnit, tvAssistantChatDrinkValue,
          tvAssistantChatDrinkValueAdd, tvAssistantChatTime, viewAssistantChatOnceDrinkContent);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
