/*
 * Binds the activity_deluser layout, whose root is a RelativeLayout, to three typed fields: a
 * SwipeListView, a LinearLayout and a RelativeLayout. inflate builds the layout and delegates to
 * bind, which finds each view by id, stops at the first missing one and throws, or else returns a
 * new instance.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.SwipeListView;

public final class ActivityDeluserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeListView listView;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityDeluserBinding(@NonNull RelativeLayout rootView, @NonNull SwipeListView listView,
      @NonNull LinearLayout rightLl, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.rightLl = rightLl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeluserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root even when a parent is
    // given; addView below attaches it on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeluserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run listView, then rightLl, then titleBar; the first one missing is the one named
      // in the error.
      id = R.ViewIds.listView;
      SwipeListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.ViewIds.rightLl;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityDeluserBinding((RelativeLayout) rootView, listView, rightLl, titleBar);
    }
    // The failing id from the block is turned into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
