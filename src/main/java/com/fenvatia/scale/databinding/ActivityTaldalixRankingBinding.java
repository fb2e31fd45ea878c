/*
 * Wraps the ranking layout's view tree in typed fields. inflate creates the tree and passes it to
 * bind, which looks up content, title and title_layout by id in that order and stops at the first
 * one that is missing. The root is cast to LinearLayout, so a layout with a different root class
 * fails in bind with ClassCastException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Holds the views of activity_taldalix_ranking. The root is a LinearLayout and three child ids are
 * required.
 */
public final class ActivityTaldalixRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout mainBbsIew;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityTaldalixRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout mainBbsIew, @NonNull CustomTitleView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.mainBbsIew = mainBbsIew;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_taldalix_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // mainBbsIew needs no lookup: it is the root itself, so it can never be missing and does not
      // change which id gets reported.
      LinearLayout mainBbsIew = (LinearLayout) rootView;

      id = R.id.title;
      // findViewById is generic, so the type comes from this variable; a view with this id that is
      // not a CustomTitleView throws ClassCastException here rather than returning null.
      CustomTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityTaldalixRankingBinding((LinearLayout) rootView, content, mainBbsIew, title,
          titleLayout);
    }
    // Reached only after a break, so id is the first missing one, e.g. R.id.title when content
    // exists but title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
