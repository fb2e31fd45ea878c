/*
 * Inflates the invite-friend activity layout and keeps typed references to its title bar, web view
 * and share action region under a LinearLayout root. Both inflate overloads lead to bind, which
 * looks up each child by id in a fixed order. It either builds the binding or throws an exception
 * naming the first id it could not find.
 */
package com.fenvatia.haoqing.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityInviteFriendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleView titleBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YMShareBottomLayout ymShareActionRegion;

  /**
   * Private so that instances come only from bind, after every child view has been found non-null.
   */
  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleView titleBar, @NonNull WebView webView,
      @NonNull YMShareBottomLayout ymShareActionRegion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
    this.ymShareActionRegion = ymShareActionRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      CustomTitleView titleBar = (CustomTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.ym_share_action_region;
      YMShareBottomLayout ymShareActionRegion = (YMShareBottomLayout) ViewBindings.findChildViewById(rootView, id);
      if (ymShareActionRegion == null) {
        break missingId;
      }

      return new ActivityInviteFriendBinding((LinearLayout) rootView, titleBar, webView,
          ymShareActionRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
