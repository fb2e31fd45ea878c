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
import com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom.AssistantRecipeAnswerTextView;

/**
 * Typed references to the question number, title and three answer views of
 * item_assistant_chat_recipe_custom_question. All are non-null after bind.
 */
public final class ItemAssistantChatRecipeCustomQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssistantChatRecipeQuestionNum;

  /**
   * The answer views are declared as AssistantRecipeAnswerTextView, so the layout must use that
   * class for these ids.
   */
  @NonNull
  public final AssistantRecipeAnswerTextView tvQuestionAnswer1;

  @NonNull
  public final AssistantRecipeAnswerTextView tvQuestionAnswer2;

  @NonNull
  public final AssistantRecipeAnswerTextView tvQuestionAnswer3;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemAssistantChatRecipeCustomQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssistantChatRecipeQuestionNum,
      @NonNull AssistantRecipeAnswerTextView tvQuestionAnswer1,
      @NonNull AssistantRecipeAnswerTextView tvQuestionAnswer2,
      @NonNull AssistantRecipeAnswerTextView tvQuestionAnswer3, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvAssistantChatRecipeQuestionNum = tvAssistantChatRecipeQuestionNum;
    this.tvQuestionAnswer1 = tvQuestionAnswer1;
    this.tvQuestionAnswer2 = tvQuestionAnswer2;
    this.tvQuestionAnswer3 = tvQuestionAnswer3;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatRecipeCustomQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatRecipeCustomQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_chat_recipe_custom_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatRecipeCustomQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first gap. If tv_question_answer_2 is absent,
    // answer_3 and the title are never checked.
    missingId: {
      id = R.id_2.tv_assistant_chat_recipe_question_num;
      TextView tvAssistantChatRecipeQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeQuestionNum == null) {
        break missingId;
      }

      id = R.id_2.tv_question_answer_1;
      // A view with this id but a different class passes the null check and fails at this
      // assignment with ClassCastException.
      AssistantRecipeAnswerTextView tvQuestionAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer1 == null) {
        break missingId;
      }

      id = R.id_2.tv_question_answer_2;
      AssistantRecipeAnswerTextView tvQuestionAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer2 == null) {
        break missingId;
      }

      id = R.id_2.tv_question_answer_3;
      AssistantRecipeAnswerTextView tvQuestionAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer3 == null) {
        break missingId;
      }

      id = R.id_2.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemAssistantChatRecipeCustomQuestionBinding((ConstraintLayout) rootView,
          tvAssistantChatRecipeQuestionNum, tvQuestionAnswer1, tvQuestionAnswer2, tvQuestionAnswer3,
          tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
