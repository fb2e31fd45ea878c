/*
 * Holds typed references to the views of the activity_assistant_chat_recipe_custom layout, so
 * callers reach them without repeated id lookups. An instance comes either from inflate, which
 * inflates the layout and can attach it to a parent, or from bind applied to an already inflated
 * root. Both paths end in bind, which resolves sixteen child views by id and passes them with the
 * root to the private constructor. Once built, every reference is final, and getRoot returns the
 * ConstraintLayout root.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanLoadingProgressView;
import com.fenvatia.haoqing.ui.view.BubbleLayout;

/**
 * The class is final and its constructor private, so bind is the only way to build one, and every
 * instance therefore has all sixteen views present.
 */
public final class ActivityAssistantChatRecipeCustomBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the root it is given to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubbleAssistantChatRecipeCustomQuestion;

  @NonNull
  public final ConstraintLayout clAssistantChatRecipeTitle;

  @NonNull
  public final FrameLayout flAssistantChatRecipeCustomGuideCreate;

  /**
   * These two fields are ConstraintLayout Group helpers. Setting a Group's visibility applies it
   * to all the views it references at once.
   */
  @NonNull
  public final Group groupAssistantChatRecipeCustomGuide;

  @NonNull
  public final Group groupAssistantChatRecipeCustomQuestion;

  @NonNull
  public final ImageView ivAssistantChatRecipeCustomQuestion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SportPlanLoadingProgressView loadingProgress;

  @NonNull
  public final RecyclerView rvAssistantChatRecipeCustomQuestion;

  @NonNull
  public final TextView tvAssistantChatRecipeCustomGuideAttentionContent;

  @NonNull
  public final TextView tvAssistantChatRecipeCustomGuideAttentionTitle;

  @NonNull
  public final TextView tvAssistantChatRecipeCustomGuideCreate;

  @NonNull
  public final TextView tvAssistantChatRecipeCustomGuideSubTip;

  @NonNull
  public final TextView tvAssistantChatRecipeCustomGuideTip;

  @NonNull
  public final TextView tvAssistantChatRecipeQuestionTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments is null.
   */
  private ActivityAssistantChatRecipeCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleAssistantChatRecipeCustomQuestion,
      @NonNull ConstraintLayout clAssistantChatRecipeTitle,
      @NonNull FrameLayout flAssistantChatRecipeCustomGuideCreate,
      @NonNull Group groupAssistantChatRecipeCustomGuide,
      @NonNull Group groupAssistantChatRecipeCustomQuestion,
      @NonNull ImageView ivAssistantChatRecipeCustomQuestion, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull SportPlanLoadingProgressView loadingProgress,
      @NonNull RecyclerView rvAssistantChatRecipeCustomQuestion,
      @NonNull TextView tvAssistantChatRecipeCustomGuideAttentionContent,
      @NonNull TextView tvAssistantChatRecipeCustomGuideAttentionTitle,
      @NonNull TextView tvAssistantChatRecipeCustomGuideCreate,
      @NonNull TextView tvAssistantChatRecipeCustomGuideSubTip,
      @NonNull TextView tvAssistantChatRecipeCustomGuideTip,
      @NonNull TextView tvAssistantChatRecipeQuestionTitle) {
    this.rootView = rootView;
    this.bubbleAssistantChatRecipeCustomQuestion = bubbleAssistantChatRecipeCustomQuestion;
    this.clAssistantChatRecipeTitle = clAssistantChatRecipeTitle;
    this.flAssistantChatRecipeCustomGuideCreate = flAssistantChatRecipeCustomGuideCreate;
    this.groupAssistantChatRecipeCustomGuide = groupAssistantChatRecipeCustomGuide;
    this.groupAssistantChatRecipeCustomQuestion = groupAssistantChatRecipeCustomQuestion;
    this.ivAssistantChatRecipeCustomQuestion = ivAssistantChatRecipeCustomQuestion;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loadingProgress = loadingProgress;
    this.rvAssistantChatRecipeCustomQuestion = rvAssistantChatRecipeCustomQuestion;
    this.tvAssistantChatRecipeCustomGuideAttentionContent = tvAssistantChatRecipeCustomGuideAttentionContent;
    this.tvAssistantChatRecipeCustomGuideAttentionTitle = tvAssistantChatRecipeCustomGuideAttentionTitle;
    this.tvAssistantChatRecipeCustomGuideCreate = tvAssistantChatRecipeCustomGuideCreate;
    this.tvAssistantChatRecipeCustomGuideSubTip = tvAssistantChatRecipeCustomGuideSubTip;
    this.tvAssistantChatRecipeCustomGuideTip = tvAssistantChatRecipeCustomGuideTip;
    this.tvAssistantChatRecipeQuestionTitle = tvAssistantChatRecipeQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and does not attach. The root therefore gets no parent-derived
   * layout params, and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityAssistantChatRecipeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantChatRecipeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, even when attaching. The parent is used here only to
    // build layout params for the root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_assistant_chat_recipe_custom, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so an inflated layout that lacks a required view fails
    // here rather than later.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and fails on the first one that is absent.
   */
  @NonNull
  public static ActivityAssistantChatRecipeCustomBinding bind(@NonNull View rootView) {
    // id holds the resource id currently being looked up. After a break, the code past the block
    // reads it to name the view that was missing.
    int id;
    // Each "break missingId" jumps past the return to the error path. Falling through to the
    // return means every view was found.
    missingId: {
      // The lookups run in a fixed order and stop at the first gap. For example, if iv_back is
      // missing, id equals R.id.iv_back at the break, and the error names iv_back even when later
      // views are also absent.
      id = R.id.bubble_assistant_chat_recipe_custom_question;
      BubbleLayout bubbleAssistantChatRecipeCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAssistantChatRecipeCustomQuestion == null) {
        break missingId;
      }

      id = R.id.cl_assistant_chat_recipe_title;
      ConstraintLayout clAssistantChatRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAssistantChatRecipeTitle == null) {
        break missingId;
      }

      id = R.id.fl_assistant_chat_recipe_custom_guide_create;
      FrameLayout flAssistantChatRecipeCustomGuideCreate = ViewBindings.findChildViewById(rootView, id);
      if (flAssistantChatRecipeCustomGuideCreate == null) {
        break missingId;
      }

      id = R.id.group_assistant_chat_recipe_custom_guide;
      Group groupAssistantChatRecipeCustomGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupAssistantChatRecipeCustomGuide == null) {
        break missingId;
      }

      id = R.id.group_assistant_chat_recipe_custom_question;
      Group groupAssistantChatRecipeCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupAssistantChatRecipeCustomQuestion == null) {
        break missingId;
      }

      id = R.id.iv_assistant_chat_recipe_custom_question;
      ImageView ivAssistantChatRecipeCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantChatRecipeCustomQuestion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so the layout must declare it exactly
      // as loadingProgress.
      id = R.id.loadingProgress;
      SportPlanLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_assistant_chat_recipe_custom_question;
      RecyclerView rvAssistantChatRecipeCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistantChatRecipeCustomQuestion == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_custom_guide_attention_content;
      TextView tvAssistantChatRecipeCustomGuideAttentionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeCustomGuideAttentionContent == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_custom_guide_attention_title;
      TextView tvAssistantChatRecipeCustomGuideAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeCustomGuideAttentionTitle == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_custom_guide_create;
      TextView tvAssistantChatRecipeCustomGuideCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeCustomGuideCreate == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_custom_guide_sub_tip;
      TextView tvAssistantChatRecipeCustomGuideSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeCustomGuideSubTip == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_custom_guide_tip;
      TextView tvAssistantChatRecipeCustomGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeCustomGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_assistant_chat_recipe_question_title;
      TextView tvAssistantChatRecipeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantChatRecipeQuestionTitle == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The cast throws a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAssistantChatRecipeCustomBinding((ConstraintLayout) rootView,
          bubbleAssistantChatRecipeCustomQuestion, clAssistantChatRecipeTitle,
          flAssistantChatRecipeCustomGuideCreate, groupAssistantChatRecipeCustomGuide,
          groupAssistantChatRecipeCustomQuestion, ivAssistantChatRecipeCustomQuestion, ivBack,
          ivClose, loadingProgress, rvAssistantChatRecipeCustomQuestion,
          tvAssistantChatRecipeCustomGuideAttentionContent,
          tvAssistantChatRecipeCustomGuideAttentionTitle,
          tvAssistantChatRecipeCustomGuideCreate, tvAssistantChatRecipeCustomGuideSubTip,
          tvAssistantChatRecipeCustomGuideTip, tvAssistantChatRecipeQuestionTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name for the message, and it throws Resources.NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
