/*
 * Binds the activity_bbs_knowledge layout: a LinearLayout root holding a title bar and a
 * FrameLayout named knowledgeContent. bind looks up knowledge_content and then title, throwing a
 * NullPointerException that names whichever ID is missing first. If both are present, it returns a
 * binding whose fields never change.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBbsKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout knowledgeContent;

  @NonNull
  public final CustomTitleView title;

  private ActivityBbsKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout knowledgeContent, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.knowledgeContent = knowledgeContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params even when nothing is attached.
    View root = inflater.inflate(R.layout.activity_bbs_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // id is always assigned before any break, so after this labelled block it names the failed
    // lookup.
    missingId: {
      id = R.id.knowledge_content;
      FrameLayout knowledgeContent = (FrameLayout) rootView.findViewById(id);
      if (knowledgeContent == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other type throws
      // ClassCastException.
      return new ActivityBbsKnowledgeBinding((LinearLayout) rootView, knowledgeContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
