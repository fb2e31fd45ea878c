/*
 * Binds the activity_taldalix_home layout, a LinearLayout holding a TaldalixTabLayout and a
 * FrameLayout content container. inflate creates the tree and hands its root to bind. bind finds
 * main_tab_custom, then tab_content, and builds the holder only when both exist; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixTabLayout;

/**
 * View binding for activity_taldalix_home. It requires the tab view and the content container.
 */
public final class ActivityTaldalixHomeBinding implements ViewBinding {
  /**
   * The LinearLayout root passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaldalixTabLayout mainTabCustom;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Reached only from bind once both children have been found.
   */
  private ActivityTaldalixHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TaldalixTabLayout mainTabCustom, @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.mainTabCustom = mainTabCustom;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaldalixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_taldalix_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaldalixHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      // main_tab_custom is checked first, so if both ids are absent only main_tab_custom is
      // reported.
      id = R.id.main_tab_custom;
      TaldalixTabLayout mainTabCustom = ViewBindings.findChildViewById(rootView, id);
      if (mainTabCustom == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityTaldalixHomeBinding((LinearLayout) rootView, mainTabCustom, tabContent);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
