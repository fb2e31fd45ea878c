/*
 * Binds the item_assistant_chat_daily_diet_punch_meal layout, whose root is a ConstraintLayout
 * holding two required TextViews. Both inflate overloads funnel into bind, which looks up the two
 * IDs and either returns the binding or throws naming the one that is absent.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemAssistantChatDailyDietPunchMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssistantChatMealContent;

  @NonNull
  public final TextView tvAssistantChatMealType;

  /**
   * Reachable only from bind, which has already null-checked both text views.
   */
  private ItemAssistantChatDailyDietPunchMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssistantChatMealContent, @NonNull TextView tvAssistantChatMealType) {
    this.rootView = rootView;
    this.tvAssistantChatMealContent = tvAssistantChatMealContent;
    this.tvAssistantChatMealType = tvAssistantChatMealType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailyDietPunchMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyDietPunchMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When a parent is given, it supplies only the layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_diet_punch_meal, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailyDietPunchMealBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    // Meal content is checked before meal type. If both are missing, only
    // tv_assistant_chat_meal_content appears in the error.
    missingId: {
      id = R.id.tv_assistant_chat_meal_content;
      TextView tvAssistantChatMealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatMealContent == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_meal_type;
      TextView tvAssistantChatMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatMealType == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemAssistantChatDailyDietPunchMealBinding((ConstraintLayout) rootView,
          tvAssistantChatMealContent, tvAssistantChatMealType);
    }
    // getResourceName supplies the readable name of whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
