/*
 * Binds the activity_weight_history_complar layout, whose root frame holds a content frame, a
 * WeightEnhanceTabLayout and a title bar. inflate builds the layout and passes it to bind. bind
 * looks up the three children in order and throws, naming the id, at the first one it cannot find.
 * Otherwise it wraps the three views in a new instance, and getRoot returns the same root view.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.zalvadex.history.WeightEnhanceTabLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityWeightHistoryComplarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final WeightEnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityWeightHistoryComplarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull WeightEnhanceTabLayout tabLayout,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_weight_history_complar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the tab layout is missing, id still equals R.id.tab_layout at the break, so the message
    // reports that name and the title is never looked up.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      WeightEnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityWeightHistoryComplarBinding((FrameLayout) rootView, content, tabLayout,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
