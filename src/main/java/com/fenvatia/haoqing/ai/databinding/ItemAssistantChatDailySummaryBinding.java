/*
 * Keeps direct, typed references to the root and 29 child views of
 * R.layout.item_assistant_chat_daily_summary, so callers can use them without repeated lookups. An
 * instance comes from one of the inflate overloads or from bind. Inflate builds the view tree and
 * passes its root to bind. Bind finds each child by ID and hands the children, with the root, to
 * the private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * object, so every field of a returned instance is non-null, and because all fields are final the
 * references never change.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.fenvatia.haoqing.ai.view.TyperTextView;

/**
 * Implements ViewBinding so code that handles bindings in general can call getRoot; the class is
 * final and its only constructor is private, so the static factories are the only way to obtain an
 * instance.
 */
public final class ItemAssistantChatDailySummaryBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to ConstraintLayout in bind; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once in the constructor to a view found under the root by
   * its ID; callers read these fields directly instead of calling findViewById.
   */
  @NonNull
  public final Space barrierSport;

  @NonNull
  public final ConstraintLayout clDailySummaryCalorie;

  @NonNull
  public final ConstraintLayout clDailySummaryDiet;

  @NonNull
  public final ConstraintLayout clDailySummaryDrink;

  @NonNull
  public final ConstraintLayout clDailySummarySport;

  @NonNull
  public final ConstraintLayout clDailySummaryWeight;

  @NonNull
  public final ConstraintLayout clMessageContent;

  @NonNull
  public final FlexboxLayout flexboxOtherReply;

  @NonNull
  public final ConstraintLayout layoutActionButton;

  @NonNull
  public final ProgressBar pbDailySummaryCalorieProgress;

  @NonNull
  public final ProgressBar pbDailySummaryDrinkProgress;

  @NonNull
  public final RecyclerView rvDailySummarySport;

  @NonNull
  public final TextView tvAssistantAiLabel;

  /**
   * Typed as TyperTextView, so the view carrying R.id.tv_assistant_chat_normal_text must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final TyperTextView tvAssistantChatNormalText;

  @NonNull
  public final TextView tvAssistantChatTime;

  @NonNull
  public final TextView tvAssistantMoreActionLeft;

  @NonNull
  public final TextView tvAssistantMoreActionRight;

  @NonNull
  public final TextView tvDailySummaryCalorie;

  @NonNull
  public final TextView tvDailySummaryCalorieCurrentValue;

  @NonNull
  public final TextView tvDailySummaryCalorieTargetValue;

  @NonNull
  public final TextView tvDailySummaryDiet;

  @NonNull
  public final TextView tvDailySummaryDietMorning;

  @NonNull
  public final TextView tvDailySummaryDietNight;

  @NonNull
  public final TextView tvDailySummaryDietNoon;

  @NonNull
  public final TextView tvDailySummaryDrink;

  @NonNull
  public final TextView tvDailySummaryDrinkCurrentValue;

  @NonNull
  public final TextView tvDailySummaryDrinkTargetValue;

  @NonNull
  public final TextView tvDailySummarySport;

  @NonNull
  public final TextView tvDailySummaryWeight;

  /**
   * Only bind calls this, after it has confirmed that each argument is non-null; the parameters
   * follow the same order as the lookups in bind.
   */
  private ItemAssistantChatDailySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space barrierSport, @NonNull ConstraintLayout clDailySummaryCalorie,
      @NonNull ConstraintLayout clDailySummaryDiet, @NonNull ConstraintLayout clDailySummaryDrink,
      @NonNull ConstraintLayout clDailySummarySport, @NonNull ConstraintLayout clDailySummaryWeight,
      @NonNull ConstraintLayout clMessageContent, @NonNull FlexboxLayout flexboxOtherReply,
      @NonNull ConstraintLayout layoutActionButton,
      @NonNull ProgressBar pbDailySummaryCalorieProgress,
      @NonNull ProgressBar pbDailySummaryDrinkProgress, @NonNull RecyclerView rvDailySummarySport,
      @NonNull TextView tvAssistantAiLabel, @NonNull TyperTextView tvAssistantChatNormalText,
      @NonNull TextView tvAssistantChatTime, @NonNull TextView tvAssistantMoreActionLeft,
      @NonNull TextView tvAssistantMoreActionRight, @NonNull TextView tvDailySummaryCalorie,
      @NonNull TextView tvDailySummaryCalorieCurrentValue,
      @NonNull TextView tvDailySummaryCalorieTargetValue, @NonNull TextView tvDailySummaryDiet,
      @NonNull TextView tvDailySummaryDietMorning, @NonNull TextView tvDailySummaryDietNight,
      @NonNull TextView tvDailySummaryDietNoon, @NonNull TextView tvDailySummaryDrink,
      @NonNull TextView tvDailySummaryDrinkCurrentValue,
      @NonNull TextView tvDailySummaryDrinkTargetValue, @NonNull TextView tvDailySummarySport,
      @NonNull TextView tvDailySummaryWeight) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.barrierSport = barrierSport;
    this.clDailySummaryCalorie = clDailySummaryCalorie;
    this.clDailySummaryDiet = clDailySummaryDiet;
    this.clDailySummaryDrink = clDailySummaryDrink;
    this.clDailySummarySport = clDailySummarySport;
    this.clDailySummaryWeight = clDailySummaryWeight;
    this.clMessageContent = clMessageContent;
    this.flexboxOtherReply = flexboxOtherReply;
    this.layoutActionButton = layoutActionButton;
    this.pbDailySummaryCalorieProgress = pbDailySummaryCalorieProgress;
    this.pbDailySummaryDrinkProgress = pbDailySummaryDrinkProgress;
    this.rvDailySummarySport = rvDailySummarySport;
    this.tvAssistantAiLabel = tvAssistantAiLabel;
    this.tvAssistantChatNormalText = tvAssistantChatNormalText;
    this.tvAssistantChatTime = tvAssistantChatTime;
    this.tvAssistantMoreActionLeft = tvAssistantMoreActionLeft;
    this.tvAssistantMoreActionRight = tvAssistantMoreActionRight;
    this.tvDailySummaryCalorie = tvDailySummaryCalorie;
    this.tvDailySummaryCalorieCurrentValue = tvDailySummaryCalorieCurrentValue;
    this.tvDailySummaryCalorieTargetValue = tvDailySummaryCalorieTargetValue;
    this.tvDailySummaryDiet = tvDailySummaryDiet;
    this.tvDailySummaryDietMorning = tvDailySummaryDietMorning;
    this.tvDailySummaryDietNight = tvDailySummaryDietNight;
    this.tvDailySummaryDietNoon = tvDailySummaryDietNoon;
    this.tvDailySummaryDrink = tvDailySummaryDrink;
    this.tvDailySummaryDrinkCurrentValue = tvDailySummaryDrinkCurrentValue;
    this.tvDailySummaryDrinkTargetValue = tvDailySummaryDrinkTargetValue;
    this.tvDailySummarySport = tvDailySummarySport;
    this.tvDailySummaryWeight = tvDailySummaryWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view to add to a container or
    // return to whatever displays the item.
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemAssistantChatDailySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static ItemAssistantChatDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the call then returns the
    // inflated root rather than the parent, and bind must search the item's own tree; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required ID fails during inflation
    // with the same NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; the root must be a ConstraintLayout and its descendants must
   * include all 29 IDs, or an exception is thrown.
   */
  @NonNull
  public static ItemAssistantChatDailySummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed check jump straight past the return to the error code
    // while id still holds the ID that failed; the success path returns from inside the block. For
    // example, if the first two lookups succeed but R.id.cl_daily_summary_diet is absent, id holds
    // that value when the break runs, and the message names cl_daily_summary_diet.
    missingId: {
      id = R.id.barrier_sport;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing carries the ID; the result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException here instead of
      // the missing-view error.
      Space barrierSport = ViewBindings.findChildViewById(rootView, id);
      if (barrierSport == null) {
        break missingId;
      }

      id = R.id.cl_daily_summary_calorie;
      ConstraintLayout clDailySummaryCalorie = ViewBindings.findChildViewById(rootView, id);
      if (clDailySummaryCalorie == null) {
        break missingId;
      }

      id = R.id.cl_daily_summary_diet;
      ConstraintLayout clDailySummaryDiet = ViewBindings.findChildViewById(rootView, id);
      if (clDailySummaryDiet == null) {
        break missingId;
      }

      id = R.id.cl_daily_summary_drink;
      ConstraintLayout clDailySummaryDrink = ViewBindings.findChildViewById(rootView, id);
      if (clDailySummaryDrink == null) {
        break missingId;
      }

      id = R.id.cl_daily_summary_sport;
      ConstraintLayout clDailySummarySport = ViewBindings.findChildViewById(rootView, id);
      if (clDailySummarySport == null) {
        break missingId;
      }

      id = R.id.cl_daily_summary_weight;
      ConstraintLayout clDailySummaryWeight = ViewBindings.findChildViewById(rootView, id);
      if (clDailySummaryWeight == null) {
        break missingId;
      }

      id = R.id.cl_message_content;
      ConstraintLayout clMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (clMessageContent == null) {
        break missingId;
      }

      id = R.id.flexbox_other_reply;
      FlexboxLayout flexboxOtherReply = ViewBindings.findChildViewById(rootView, id);
      if (flexboxOtherReply == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      ConstraintLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      id = R.id.pb_daily_summary_calorie_progress;
      ProgressBar pbDailySummaryCalorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDailySummaryCalorieProgress == null) {
        break missingId;
      }

      id = R.id.pb_daily_summary_drink_progress;
      ProgressBar pbDailySummaryDrinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDailySummaryDrinkProgress == null) {
        break missingId;
      }

      id = R.id.rv_daily_summary_sport;
      RecyclerView rvDailySummarySport = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySummarySport == null) {
        break missingId;
      }

      id = R.id.tv_assistant_ai_label;
      TextView tvAssistantAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_normal_text;
      TyperTextView tvAssistantChatNormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatNormalText == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_time;
      TextView tvAssistantChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatTime == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_left;
      TextView tvAssistantMoreActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_assistant_more_action_right;
      TextView tvAssistantMoreActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMoreActionRight == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_calorie;
      TextView tvDailySummaryCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryCalorie == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_calorie_current_value;
      TextView tvDailySummaryCalorieCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryCalorieCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_calorie_target_value;
      TextView tvDailySummaryCalorieTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryCalorieTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_diet;
      TextView tvDailySummaryDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDiet == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_diet_morning;
      TextView tvDailySummaryDietMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDietMorning == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_diet_night;
      TextView tvDailySummaryDietNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDietNight == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_diet_noon;
      TextView tvDailySummaryDietNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDietNoon == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_drink;
      TextView tvDailySummaryDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDrink == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_drink_current_value;
      TextView tvDailySummaryDrinkCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDrinkCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_drink_target_value;
      TextView tvDailySummaryDrinkTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryDrinkTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_sport;
      TextView tvDailySummarySport = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummarySport == null) {
        break missingId;
      }

      id = R.id.tv_daily_summary_weight;
      TextView tvDailySummaryWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySummaryWeight == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout, and it runs only after every child lookup has
      // already been done.
      return new ItemAssistantChatDailySummaryBinding((ConstraintLayout) rootView, barrierSport,
          clDailySummaryCalorie, clDailySummaryDiet, clDailySummaryDrink, clDailySummarySport,
          clDailySummaryWeight, clMessageContent, flexboxOtherReply, layoutActionButton,
          pbDailySummaryCalorieProgress, pbDailySummaryDrinkProgress, rvDailySummarySport,
          tvAssistantAiLabel, tvAssistantChatNormalText, tvAssistantChatTime,
          tvAssistantMoreActionLeft, tvAssistantMoreActionRight, tvDailySummaryCalorie,
          tvDailySummaryCalorieCurrentValue, tvDailySummaryCalorieTargetValue, tvDailySummaryDiet,
          tvDailySummaryDietMorning, tvDailySummaryDietNight, tvDailySummaryDietNoon,
          tvDailySummaryDrink, tvDailySummaryDrinkCurrentValue, tvDailySummaryDrinkTargetValue,
          tvDailySummarySport, tvDailySummaryWeight);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to recover must catch that type;
    // nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
