/*
 * Wraps the weight_message_activity layout, whose root is a LinearLayout, and exposes five of its
 * child views as final fields. Both inflate overloads build the view tree without attaching it,
 * add it to a parent only on request, and then pass the root to bind. bind finds each child by id
 * and stops at the first one missing with a NullPointerException carrying its resource name.
 * Otherwise it returns a holder whose fields are all non-null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.MessageTabLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class WeightMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBlockLayout clearAllMessageLayout;

  @NonNull
  public final ViewPager messageViewpager;

  @NonNull
  public final MessageTabLayout slidingTabLayout;

  @NonNull
  public final CustomTitleView titleCenterTv;

  @NonNull
  public final ConstraintLayout weightMessageTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that was actually found.
   */
  private WeightMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBlockLayout clearAllMessageLayout, @NonNull ViewPager messageViewpager,
      @NonNull MessageTabLayout slidingTabLayout, @NonNull CustomTitleView titleCenterTv,
      @NonNull ConstraintLayout weightMessageTitle) {
    this.rootView = rootView;
    this.clearAllMessageLayout = clearAllMessageLayout;
    this.messageViewpager = messageViewpager;
    this.slidingTabLayout = slidingTabLayout;
    this.titleCenterTv = titleCenterTv;
    this.weightMessageTitle = weightMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree stays unattached, and the root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout params
    // while leaving attachment to the next step. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.weight_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the id of the current lookup, so the error
    // after this block names the first child that is absent.
    missingId: {
      id = R.id.clear_all_message_layout;
      CustomBlockLayout clearAllMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAllMessageLayout == null) {
        break missingId;
      }

      id = R.id.message_viewpager;
      ViewPager messageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewpager == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      MessageTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.title_center_tv;
      CustomTitleView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.weight_message_title;
      ConstraintLayout weightMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightMessageTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new WeightMessageActivityBinding((LinearLayout) rootView, clearAllMessageLayout,
          messageViewpager, slidingTabLayout, titleCenterTv, weightMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
