/*
 * Holds references to the views of item_chat_recommend_plan_info_message. These are a content
 * ConstraintLayout, several background views, a ConstraintLayout Group over the sport course area,
 * a TextView, an AiChatSessionWidgetView, LinearLayouts for meal info and course info, two bottom
 * Space views and a course title TextView. Both inflate overloads inflate the layout and hand its
 * root to bind. bind resolves eleven ids in a fixed order and builds the binding only if each one
 * is found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatRecommendPlanInfoMessageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgMessageContent;

  @NonNull
  public final View bgPunchFoodMessage;

  @NonNull
  public final View bgSportPlanCourseInfo;

  /**
   * A ConstraintLayout Group has no children of its own; the visibility set on it is applied to
   * each view it references, so one call can show or hide the course block.
   */
  @NonNull
  public final Group groupSportPlanCourseInfo;

  @NonNull
  public final TextView idChatTyperTextView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final LinearLayout layoutFoodPlanMealInfo;

  @NonNull
  public final LinearLayout layoutSportPlanCourseInfo;

  @NonNull
  public final Space spaceFoodPlanBottom;

  @NonNull
  public final Space spaceSportPlanBottom;

  @NonNull
  public final TextView tvSportPlanCourseInfoTitle;

  /**
   * Called only from bind after every lookup succeeded, so each final field is non-null for the
   * life of the binding.
   */
  private ItemChatRecommendPlanInfoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMessageContent, @NonNull View bgPunchFoodMessage,
      @NonNull View bgSportPlanCourseInfo, @NonNull Group groupSportPlanCourseInfo,
      @NonNull TextView idChatTyperTextView, @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull LinearLayout layoutFoodPlanMealInfo, @NonNull LinearLayout layoutSportPlanCourseInfo,
      @NonNull Space spaceFoodPlanBottom, @NonNull Space spaceSportPlanBottom,
      @NonNull TextView tvSportPlanCourseInfoTitle) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.bgPunchFoodMessage = bgPunchFoodMessage;
    this.bgSportPlanCourseInfo = bgSportPlanCourseInfo;
    this.groupSportPlanCourseInfo = groupSportPlanCourseInfo;
    this.idChatTyperTextView = idChatTyperTextView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.layoutFoodPlanMealInfo = layoutFoodPlanMealInfo;
    this.layoutSportPlanCourseInfo = layoutSportPlanCourseInfo;
    this.spaceFoodPlanBottom = spaceFoodPlanBottom;
    this.spaceSportPlanBottom = spaceSportPlanBottom;
    this.tvSportPlanCourseInfoTitle = tvSportPlanCourseInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendPlanInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendPlanInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; parent is used only
    // to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_chat_recommend_plan_info_message, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendPlanInfoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id at the failing one. If
    // space_food_plan_bottom and tv_sport_plan_course_info_title are both absent, only
    // space_food_plan_bottom is reported because it is checked first.
    missingId: {
      id = R.id.bg_message_content;
      ConstraintLayout bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.bg_punch_food_message;
      View bgPunchFoodMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchFoodMessage == null) {
        break missingId;
      }

      id = R.id.bg_sport_plan_course_info;
      View bgSportPlanCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgSportPlanCourseInfo == null) {
        break missingId;
      }

      id = R.id.group_sport_plan_course_info;
      // Group is a View subclass, so it is found by id like any other child even though it draws
      // nothing.
      Group groupSportPlanCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupSportPlanCourseInfo == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_text_view;
      TextView idChatTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperTextView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      // The target type comes from the generic return of findChildViewById; if the view with this
      // id is of another class, the assignment throws ClassCastException instead of the
      // missing-view error.
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.layout_food_plan_meal_info;
      LinearLayout layoutFoodPlanMealInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodPlanMealInfo == null) {
        break missingId;
      }

      id = R.id.layout_sport_plan_course_info;
      LinearLayout layoutSportPlanCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportPlanCourseInfo == null) {
        break missingId;
      }

      id = R.id.space_food_plan_bottom;
      Space spaceFoodPlanBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceFoodPlanBottom == null) {
        break missingId;
      }

      id = R.id.space_sport_plan_bottom;
      Space spaceSportPlanBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceSportPlanBottom == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_course_info_title;
      TextView tvSportPlanCourseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanCourseInfoTitle == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemChatRecommendPlanInfoMessageBinding((ConstraintLayout) rootView,
          bgMessageContent, bgPunchFoodMessage, bgSportPlanCourseInfo, groupSportPlanCourseInfo,
          idChatTyperTextView, idChatWidgetLayout, layoutFoodPlanMealInfo, layoutSportPlanCourseInfo,
          spaceFoodPlanBottom, spaceSportPlanBottom, tvSportPlanCourseInfoTitle);
    }
    // The numeric id becomes its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
