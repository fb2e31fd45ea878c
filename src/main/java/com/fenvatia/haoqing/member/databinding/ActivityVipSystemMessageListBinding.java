/*
 * Gives typed access to the two views of the activity_vip_system_message_list layout, a
 * RecyclerView and a CustomTitleView, both held in final fields. The inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and then hand the root to
 * bind. bind is the only way to construct the binding and throws if either view is missing.
 */
package com.fenvatia.haoqing.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityVipSystemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVipSystemMessage;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityVipSystemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVipSystemMessage, @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.rvVipSystemMessage = rvVipSystemMessage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, and parent, if given, only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_system_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSystemMessageListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The recycler view is checked before the title, so if both are absent the error names
    // rv_vip_system_message.
    missingId: {
      id = R.id.rv_vip_system_message;
      RecyclerView rvVipSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipSystemMessage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityVipSystemMessageListBinding((ConstraintLayout) rootView,
          rvVipSystemMessage, titleLayout);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
