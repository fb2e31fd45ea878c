/*
 * Maps the item_assistant_chat_daily_diet_punch layout onto fourteen typed view fields. The two
 * inflate overloads create the view hierarchy and then delegate to bind. bind resolves every child
 * by ID and fails fast on the first one it cannot find. Nothing here fills in data: adapters, text
 * and progress values are all left to whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ai.view.AssistantChatDietCalorieView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;

public final class ItemAssistantChatDailyDietPunchBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to ConstraintLayout, and is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final AssistantChatDietCalorieView dietCalorieProgressView;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  /**
   * The carb, fat and protein fields share one view type and differ only by the ID they were found
   * under.
   */
  @NonNull
  public final NutrientProgressView nutrientCarb;

  @NonNull
  public final NutrientProgressView nutrientFat;

  @NonNull
  public final NutrientProgressView nutrientProtein;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is set here, so the holder of
   * the binding must supply both before items can show.
   */
  @NonNull
  public final RecyclerView rvChatDailyDietPunchTips;

  @NonNull
  public final RecyclerView rvDailyDietPunchInfo;

  /**
   * A Space takes up layout room without drawing anything.
   */
  @NonNull
  public final Space spaceDailyDietPunchBottom;

  @NonNull
  public final TextView tvAssistantAiLabel;

  @NonNull
  public final TextView tvAssistantChatCalorieCurrentValue;

  @NonNull
  public final TextView tvAssistantChatCalorieTargetValue;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final View viewAssistantChatDailyDietContent;

  /**
   * Only bind calls this, after confirming that every view passed in is non-null.
   */
  private ItemAssistantChatDailyDietPunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageContent,
      @NonNull AssistantChatDietCalorieView dietCalorieProgressView,
      @NonNull FlexboxLayout flexboxOtherReply, @NonNull NutrientProgressView nutrientCarb,
      @NonNull NutrientProgressView nutrientFat, @NonNull NutrientProgressView nutrientProtein,
      @NonNull RecyclerView rvChatDailyDietPunchTips, @NonNull RecyclerView rvDailyDietPunchInfo,
      @NonNull Space spaceDailyDietPunchBottom, @NonNull TextView tvAssistantAiLabel,
      @NonNull TextView tvAssistantChatCalorieCurrentValue,
      @NonNull TextView tvAssistantChatCalorieTargetValue, @NonNull TextView tvAssistantChatTime,
      @NonNull View viewAssistantChatDailyDietContent) {
    this.rootView = rootView;
    this.clMessageContent = clMessageContent;
    this.dietCalorieProgressView = dietCalorieProgressView;
    this.flexboxOtherReply = flexboxOtherReply;
    this.nutrientCarb = nutrientCarb;
    this.nutrientFat = nutrientFat;
    this.nutrientProtein = nutrientProtein;
    this.rvChatDailyDietPunchTips = rvChatDailyDietPunchTips;
    this.rvDailyDietPunchInfo = rvDailyDietPunchInfo;
    this.spaceDailyDietPunchBottom = spaceDailyDietPunchBottom;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatCalorieCurrentValue = tvAssistantChatCalorieCurrentValue;
    this.tvAssistantChatCalorieTargetValue = tvAssistantChatCalorieTargetValue;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.viewAssistantChatDailyDietContent = viewAssistantChatDailyDietContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemAssistantChatDailyDietPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyDietPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_diet_punch, parent, false);
    // parent.addView runs only on this path, so a null parent is safe only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this throw even though the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailyDietPunchBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at a break, id names exactly the lookup that
    // failed. For example, a missing nutrient_fat leaves id at R.id.nutrient_fat, and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.diet_calorie_progress_view;
      AssistantChatDietCalorieView dietCalorieProgressView = ViewBindings.findChildViewById(rootView, id);
      if (dietCalorieProgressView == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.nutrient_carb;
      NutrientProgressView nutrientCarb = ViewBindings.findChildViewById(rootView, id);
      if (nutrientCarb == null) {
        break missingId;
      }

      id = R.id.nutrient_fat;
      NutrientProgressView nutrientFat = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFat == null) {
        break missingId;
      }

      id = R.id.nutrient_protein;
      NutrientProgressView nutrientProtein = ViewBindings.findChildViewById(rootView, id);
      if (nutrientProtein == null) {
        break missingId;
      }

      id = R.id.rv_chat_daily_diet_punch_tips;
      RecyclerView rvChatDailyDietPunchTips = ViewBindings.findChildViewById(rootView, id);
      if (rvChatDailyDietPunchTips == null) {
        break missingId;
      }

      id = R.id.rv_daily_diet_punch_info;
      RecyclerView rvDailyDietPunchInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyDietPunchInfo == null) {
        break missingId;
      }

      id = R.id.space_daily_diet_punch_bottom;
      Space spaceDailyDietPunchBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceDailyDietPunchBottom == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_calorie_current_value;
      TextView tvAssistantChatCalorieCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatCalorieCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_calorie_target_value;
      TextView tvAssistantChatCalorieTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatCalorieTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.view_assistant_chat_daily_diet_content;
      View viewAssistantChatDailyDietContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAssistantChatDailyDietContent == null) {
        break missingId;
      }

      // Every local here is known to be non-null. Casting rootView throws ClassCastException when
      // the root is another kind of view.
      return new ItemAssistantChatDailyDietPunchBinding((ConstraintLayout) rootView, clMessageContent,
          dietCalorieProgressView, flexboxOtherReply, nutrientCarb, nutrientFat, nutrientProtein,
          rvChatDailyDietPunchTips, rvDailyDietPunchInfo, spaceDailyDietPunchBottom,
          tvAssistantAiLabel, tvAssistantChatCalorieCurrentValue, tvAssistantChatCalorieTargetValue,
          tvAssistantChatTime, viewAssistantChatDailyDietContent);
    }
    // Converts the failing numeric ID to its resource name for the message. A missing
    // rv_daily_diet_punch_info gives a name ending in id/rv_daily_diet_punch_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
