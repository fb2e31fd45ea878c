/*
 * Wraps the daily sport child layout, whose root is a GeneralRoundConstraintLayout. The root holds
 * a cover image, a status image, a plain View with the mask_course_cover id, and two text views.
 * inflate creates the layout and delegates to bind. bind resolves the five ids in order and either
 * constructs the instance or throws for the first one missing.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemAssistantChatDailySportChildBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseCoverBg;

  @NonNull
  public final ImageView ivCourseItemStatus;

  /**
   * Declared as a plain View, so any view type carrying the mask_course_cover id satisfies bind,
   * and callers get only the View API for it.
   */
  @NonNull
  public final View maskCourseCover;

  @NonNull
  public final TextView tvCourseItemIntro;

  @NonNull
  public final TextView tvCourseName;

  private ItemAssistantChatDailySportChildBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseCoverBg, @NonNull ImageView ivCourseItemStatus,
      @NonNull View maskCourseCover, @NonNull TextView tvCourseItemIntro,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourseCoverBg = ivCourseCoverBg;
    this.ivCourseItemStatus = ivCourseItemStatus;
    this.maskCourseCover = maskCourseCover;
    this.tvCourseItemIntro = tvCourseItemIntro;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailySportChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailySportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so bind receives this
    // layout's root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_sport_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailySportChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // If iv_course_cover_bg is found but iv_course_item_status is not, the block exits at the
    // second check. The exception then names iv_course_item_status, and the three later ids are
    // never looked up.
    missingId: {
      id = R.id.iv_course_cover_bg;
      ImageDraweeView ivCourseCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_course_item_status;
      ImageView ivCourseItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseItemStatus == null) {
        break missingId;
      }

      id = R.id.mask_course_cover;
      View maskCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (maskCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_item_intro;
      TextView tvCourseItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a
      // GeneralRoundConstraintLayout, otherwise the cast throws a ClassCastException.
      return new ItemAssistantChatDailySportChildBinding((GeneralRoundConstraintLayout) rootView,
          ivCourseCoverBg, ivCourseItemStatus, maskCourseCover, tvCourseItemIntro, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
