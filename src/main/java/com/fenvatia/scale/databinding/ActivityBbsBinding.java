/*
 * Holds typed references to the views of the activity_bbs layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which passes
 * the new tree to bind, or passes an existing tree straight to bind. bind checks each required
 * child by ID and throws a NullPointerException naming the first one absent; otherwise it builds a
 * binding whose fields never change.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bbsDividerLine;

  @NonNull
  public final Button bbsShareButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout mainBbsIew;

  @NonNull
  public final CustomTitleView title;

  private ActivityBbsBinding(@NonNull LinearLayout rootView, @NonNull View bbsDividerLine,
      @NonNull Button bbsShareButton, @NonNull LinearLayout content,
      @NonNull LinearLayout mainBbsIew, @NonNull CustomTitleView title) {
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
    // A null parent leaves the inflated root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent alone decides the addView call, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found and skips the rest.
    missingId: {
      id = R.id.bbs_divider_line;
      View bbsDividerLine = rootView.findViewById(id);
      if (bbsDividerLine == null) {
        break missingId;
      }

      id = R.id.bbs_share_button;
      Button bbsShareButton = (Button) rootView.findViewById(id);
      if (bbsShareButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root itself fills this field, so no ID check is needed; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout mainBbsIew = (LinearLayout) rootView;

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityBbsBinding((LinearLayout) rootView, bbsDividerLine, bbsShareButton,
          content, mainBbsIew, title);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.fenvatia.scale:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
