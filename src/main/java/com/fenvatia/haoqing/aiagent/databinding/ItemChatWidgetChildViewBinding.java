/*
 * Wraps a layout whose root is itself a single TextView, so there are no child views to look up.
 * The root and tvWidgetTitle are the same object. inflate calls bind, and bind only checks for
 * null and casts.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.aiagent.R;

public final class ItemChatWidgetChildViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWidgetTitle;

  private ItemChatWidgetChildViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWidgetChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWidgetChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_widget_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWidgetChildViewBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path besides the cast, and it reports the parameter
    // name instead of a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the title view itself, so both fields hold the same reference. A root that
    // is not a TextView throws ClassCastException.
    TextView tvWidgetTitle = (TextView) rootView;

    return new ItemChatWidgetChildViewBinding((TextView) rootView, tvWidgetTitle);
  }
}
