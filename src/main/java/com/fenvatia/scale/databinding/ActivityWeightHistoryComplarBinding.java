/*
 * Holds typed references to the views of the activity_weight_history_complar layout: a
 * LinearLayout root holding a CustomTitleView title, an EnhanceTabLayout and a FrameLayout content
 * area. Both inflate overloads inflate the layout and pass its root to bind, which finds the three
 * views in order and builds the binding only when all exist.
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
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityWeightHistoryComplarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found by R.id.content; nothing in this class fills it, so its children come from
   * whoever uses the binding.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleLayout;

  /**
   * Private, so bind is the only caller, and it passes the three views only after each has been
   * found.
   */
  private ActivityWeightHistoryComplarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull EnhanceTabLayout tabLayout,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still supplies the root's layout params.
    // The attach happens on the next lines only when requested, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_weight_history_complar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightHistoryComplarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break reports the first missing one in order: content,
    // then tab_layout, then title_layout.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      EnhanceTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must get the layout's own root and not a view
      // wrapping it.
      return new ActivityWeightHistoryComplarBinding((LinearLayout) rootView, content, tabLayout,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
