/*
 * View binding for the activity_bbs_knowledge layout, with a LinearLayout root holding a
 * FrameLayout content container and a title view. inflate inflates the layout detached, attaches
 * it only on request, and delegates to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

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
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a null parent with attachToParent set would fail at addView.
    View root = inflater.inflate(R.layout.activity_bbs_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsKnowledgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // The id is recorded before each lookup so that the exception names the missing view.
      id = R.id.knowledge_content;
      FrameLayout knowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeContent == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ActivityBbsKnowledgeBinding((LinearLayout) rootView, knowledgeContent, title);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
