/*
 * Wraps the activity_elogin_web layout, a ConstraintLayout root holding a WebView and a
 * CustomTitleView, in typed fields. inflate creates the layout and calls bind, which checks both
 * ids in turn and throws a NullPointerException naming the first one absent. Otherwise it returns
 * an instance whose three fields stay fixed.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityEloginWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView eloginWeb;

  @NonNull
  public final CustomTitleView titleBar;

  private ActivityEloginWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView eloginWeb, @NonNull CustomTitleView titleBar) {
    this.rootView = rootView;
    this.eloginWeb = eloginWeb;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEloginWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEloginWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_elogin_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEloginWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // elogin_web is looked up first, so if both views are missing the error names it rather than
      // title_bar.
      id = R.ViewIds.elogin_web;
      WebView eloginWeb = ViewBindings.findChildViewById(rootView, id);
      if (eloginWeb == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      CustomTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both lookups passed; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new ActivityEloginWebBinding((ConstraintLayout) rootView, eloginWeb, titleBar);
    }
    // Maps the id left by the failing check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
