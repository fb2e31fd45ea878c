/*
 * Holds direct references to the seven child views of the item_topic_child layout under a
 * ConstraintLayout root. Either inflate overload inflates that layout and hands the root to bind,
 * and bind can also be called alone on a view that is already inflated. bind looks up each child
 * in a fixed order, barrier_end first and topicTitle last. The first id it cannot find ends the
 * search with a NullPointerException naming that id, so a tree that only partly matches never
 * yields a binding.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemTopicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Space, so the view carrying R.id.barrier_end must be a Space or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space barrierEnd;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageDraweeView topicImg;

  @NonNull
  public final TextView topicMemoTv;

  @NonNull
  public final ImageView topicStart;

  @NonNull
  public final ImageDraweeView topicTagImg;

  @NonNull
  public final TextView topicTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass only views
   * that were found.
   */
  private ItemTopicChildBinding(@NonNull ConstraintLayout rootView, @NonNull Space barrierEnd,
      @NonNull LinearLayout titleLayout, @NonNull ImageDraweeView topicImg,
      @NonNull TextView topicMemoTv, @NonNull ImageView topicStart,
      @NonNull ImageDraweeView topicTagImg, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.titleLayout = titleLayout;
    this.topicImg = topicImg;
    this.topicMemoTv = topicMemoTv;
    this.topicStart = topicStart;
    this.topicTagImg = topicTagImg;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the item root that bind
    // casts to ConstraintLayout; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_topic_child, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_end;
      // The lookup result is cast to Space at this assignment, so a view of another class with
      // this id throws ClassCastException here, while an absent view yields null and the break
      // below.
      Space barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // R.id.titleLayout is also looked up in LayoutMomentShareWindowBinding, but the search runs
      // only below this rootView, so views from the other layout are never matched.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topicImg;
      ImageDraweeView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topicMemoTv;
      TextView topicMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (topicMemoTv == null) {
        break missingId;
      }

      id = R.id.topicStart;
      ImageView topicStart = ViewBindings.findChildViewById(rootView, id);
      if (topicStart == null) {
        break missingId;
      }

      id = R.id.topicTagImg;
      ImageDraweeView topicTagImg = ViewBindings.findChildViewById(rootView, id);
      if (topicTagImg == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ItemTopicChildBinding((ConstraintLayout) rootView, barrierEnd, titleLayout,
          topicImg, topicMemoTv, topicStart, topicTagImg, topicTitle);
    }
    // Reached only through a break, when id holds the missing id; for example it is
    // R.id.topicMemoTv when the first three views were found but the fourth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
