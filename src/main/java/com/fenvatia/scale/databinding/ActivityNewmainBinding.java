/*
 * Binds the activity_newmain layout to typed fields. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds eight required views under that root and passes them,
 * with the root, to the private constructor. If any required ID is absent, bind throws, so a
 * caller gets every view or no binding at all.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTabLayout;
import com.fenvatia.haoqing.ui.view.HomeFindTipView;
import com.fenvatia.scale.R;

public final class ActivityNewmainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeFindTipView findTipsView;

  @NonNull
  public final FrameLayout flipFoldMainContent;

  @NonNull
  public final ImageView ivAiAssistant;

  @NonNull
  public final RelativeLayout layoutAiAssistant;

  @NonNull
  public final CustomTabLayout mainTabCustom;

  @NonNull
  public final View tabAiDot;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView tabMeasureText;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view; that is
   * what backs the NonNull marks on the public fields.
   */
  private ActivityNewmainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFindTipView findTipsView, @NonNull FrameLayout flipFoldMainContent,
      @NonNull ImageView ivAiAssistant, @NonNull RelativeLayout layoutAiAssistant,
      @NonNull CustomTabLayout mainTabCustom, @NonNull View tabAiDot,
      @NonNull FrameLayout tabContent, @NonNull TextView tabMeasureText) {
    this.rootView = rootView;
    this.findTipsView = findTipsView;
    this.flipFoldMainContent = flipFoldMainContent;
    this.ivAiAssistant = ivAiAssistant;
    this.layoutAiAssistant = layoutAiAssistant;
    this.mainTabCustom = mainTabCustom;
    this.tabAiDot = tabAiDot;
    this.tabContent = tabContent;
    this.tabMeasureText = tabMeasureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so whoever attaches the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root rather than the parent; a
    // non-null parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_newmain, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewmainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.find_tips_view;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      HomeFindTipView findTipsView = ViewBindings.findChildViewById(rootView, id);
      if (findTipsView == null) {
        // break leaves id holding the failed ID. For example, if find_tips_view is found but
        // flip_fold_main_content is not, id stays R.id.flip_fold_main_content and the six lookups
        // after it never run.
        break missingId;
      }

      id = R.id.flip_fold_main_content;
      FrameLayout flipFoldMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flipFoldMainContent == null) {
        break missingId;
      }

      id = R.id.iv_ai_assistant;
      ImageView ivAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistant == null) {
        break missingId;
      }

      id = R.id.layout_ai_assistant;
      RelativeLayout layoutAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiAssistant == null) {
        break missingId;
      }

      id = R.id.main_tab_custom;
      CustomTabLayout mainTabCustom = ViewBindings.findChildViewById(rootView, id);
      if (mainTabCustom == null) {
        break missingId;
      }

      id = R.id.tab_ai_dot;
      View tabAiDot = ViewBindings.findChildViewById(rootView, id);
      if (tabAiDot == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tab_measure_text;
      TextView tabMeasureText = ViewBindings.findChildViewById(rootView, id);
      if (tabMeasureText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityNewmainBinding((ConstraintLayout) rootView, findTipsView,
          flipFoldMainContent, ivAiAssistant, layoutAiAssistant, mainTabCustom, tabAiDot,
          tabContent, tabMeasureText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
