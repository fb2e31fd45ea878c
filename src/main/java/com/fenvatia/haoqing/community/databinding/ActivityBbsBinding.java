/*
 * View binding for the activity_bbs layout, with a LinearLayout root holding a divider, a share
 * button, a content area and a title view. Both inflate methods inflate the layout without
 * attaching it, add it to the parent only on request, and pass the result to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bbsDividerLine;

  @NonNull
  public final Button bbsShareButton;

  @NonNull
  public final LinearLayout content;

  /**
   * Refers to the same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout mainBbsIew;

  @NonNull
  public final CustomTitleView title;

  private ActivityBbsBinding(@NonNull LinearLayout rootView, @NonNull View bbsDividerLine,
      @NonNull Button bbsShareButton, @NonNull LinearLayout content, @NonNull LinearLayout mainBbsIew,
      @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.bbsDividerLine = bbsDividerLine;
    this.bbsShareButton = bbsShareButton;
    this.content = content;
    this.mainBbsIew = mainBbsIew;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the view that failed.
      id = R.id.bbs_divider_line;
      View bbsDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bbsDividerLine == null) {
        break missingId;
      }

      id = R.id.bbs_share_button;
      Button bbsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (bbsShareButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout root must be a LinearLayout.
      LinearLayout mainBbsIew = (LinearLayout) rootView;

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityBbsBinding((LinearLayout) rootView, bbsDividerLine, bbsShareButton,
          content, mainBbsIew, title);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
