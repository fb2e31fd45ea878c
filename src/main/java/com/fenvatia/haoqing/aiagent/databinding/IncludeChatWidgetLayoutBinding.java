/*
 * Wraps a layout whose top view is itself the LinearLayout that callers use, so bind does no child
 * lookup. The root is returned both by getRoot and as idChatWidgetLayout, and the two refer to the
 * same object.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.aiagent.R;

public final class IncludeChatWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idChatWidgetLayout;

  private IncludeChatWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idChatWidgetLayout) {
    this.rootView = rootView;
    this.idChatWidgetLayout = idChatWidgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller must add the returned LinearLayout to a container.
   */
  @NonNull
  public static IncludeChatWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_chat_widget_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatWidgetLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    LinearLayout idChatWidgetLayout = (LinearLayout) rootView;

    return new IncludeChatWidgetLayoutBinding((LinearLayout) rootView, idChatWidgetLayout);
  }
}
