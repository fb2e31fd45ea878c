/*
 * Binds the item_chat_recommend_course_message layout to seven typed views and its root, including
 * a RecyclerView, a LinearLayout and a title text view. inflate creates the tree from the layout
 * and passes its root to bind. bind checks each id in declaration order and builds an instance
 * only when all are found, so no field of a returned binding is null. The first missing id is
 * reported through a NullPointerException. getRoot returns the root the views were found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatRecommendCourseMessageBinding implements ViewBinding {
  /**
   * Stored after bind casts it to ConstraintLayout, so a different root element in the layout
   * fails in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View here, so the layout may use any view class for bg_message_content without
   * breaking the lookup.
   */
  @NonNull
  public final View bgMessageContent;

  @NonNull
  public final Group groupRecommendCourse;

  /**
   * Only the reference is bound; layout manager and adapter are not set here and must be supplied
   * by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView idChatTyperRecyclerView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final LinearLayout layoutRecommendCourse;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvChatRecommendCourseTitle;

  private ItemChatRecommendCourseMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgMessageContent, @NonNull Group groupRecommendCourse,
      @NonNull RecyclerView idChatTyperRecyclerView, @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull LinearLayout layoutRecommendCourse, @NonNull Space spaceBottom,
      @NonNull TextView tvChatRecommendCourseTitle) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.groupRecommendCourse = groupRecommendCourse;
    this.idChatTyperRecyclerView = idChatTyperRecyclerView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.layoutRecommendCourse = layoutRecommendCourse;
    this.spaceBottom = spaceBottom;
    this.tvChatRecommendCourseTitle = tvChatRecommendCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ItemChatRecommendCourseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendCourseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes the root's layout
    // params, and addView does the attaching. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_chat_recommend_course_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendCourseMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_message_content;
      // The lookup order below decides which id is reported: with both group_recommend_course and
      // space_bottom missing, the exception names group_recommend_course.
      View bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.group_recommend_course;
      Group groupRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendCourse == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_recycler_view;
      RecyclerView idChatTyperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.layout_recommend_course;
      LinearLayout layoutRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendCourse == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat_recommend_course_title;
      TextView tvChatRecommendCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecommendCourseTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views of the declared types.
      return new ItemChatRecommendCourseMessageBinding((ConstraintLayout) rootView, bgMessageContent,
          groupRecommendCourse, idChatTyperRecyclerView, idChatWidgetLayout, layoutRecommendCourse,
          spaceBottom, tvChatRecommendCourseTitle);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
