/*
 * Binds the course row layout item_chat_recommend_sport_plan_message_course_child, whose root is a
 * GeneralRoundConstraintLayout, to four typed fields: an ImageDraweeView logo, a status ImageView,
 * and intro and name TextViews. inflate produces the root and passes it to bind. bind looks up the
 * four ids in order and either builds the binding or throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemChatRecommendSportPlanMessageCourseChildBinding implements ViewBinding {
  /**
   * Declared as GeneralRoundConstraintLayout rather than View, so getRoot callers get that type
   * without a cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final ImageView ivSportPlanItemStatus;

  @NonNull
  public final TextView tvSportPlanItemIntro;

  @NonNull
  public final TextView tvSportPlanItemName;

  /**
   * Reached only from bind once all four views are found, so no field is ever null.
   */
  private ItemChatRecommendSportPlanMessageCourseChildBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageDraweeView ivSportPlanItemLogo,
      @NonNull ImageView ivSportPlanItemStatus, @NonNull TextView tvSportPlanItemIntro,
      @NonNull TextView tvSportPlanItemName) {
    this.rootView = rootView;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.ivSportPlanItemStatus = ivSportPlanItemStatus;
    this.tvSportPlanItemIntro = tvSportPlanItemIntro;
    this.tvSportPlanItemName = tvSportPlanItemName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendSportPlanMessageCourseChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendSportPlanMessageCourseChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_chat_recommend_sport_plan_message_course_child, parent, false);
    // Attaching is manual; a true attachToParent with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendSportPlanMessageCourseChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; if the logo and the name view are both absent, the break
    // occurs at iv_sport_plan_item_logo and that id is reported.
    missingId: {
      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_status;
      ImageView ivSportPlanItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_intro;
      TextView tvSportPlanItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_sport_plan_item_name;
      TextView tvSportPlanItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPlanItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a GeneralRoundConstraintLayout.
      return new ItemChatRecommendSportPlanMessageCourseChildBinding((GeneralRoundConstraintLayout) rootView,
          ivSportPlanItemLogo, ivSportPlanItemStatus, tvSportPlanItemIntro, tvSportPlanItemName);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
