/*
 * Binds the activity_assistant_push_setting layout, a ConstraintLayout root holding a RecyclerView
 * and a CustomTitleView, to final fields. Inflate builds the tree and calls bind. Bind looks up
 * the two views in turn and throws a NullPointerException naming the first absent id. Otherwise it
 * builds the binding through the private constructor.
 */
package com.fenvatia.haoqing.ai.databinding;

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

public final class ActivityAssistantPushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAssistantPushSetting;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityAssistantPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAssistantPushSetting, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.rvAssistantPushSetting = rvAssistantPushSetting;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assistant_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantPushSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This lookup is checked first, so if both views are absent the error names
      // rv_assistant_push_setting.
      id = R.id.rv_assistant_push_setting;
      RecyclerView rvAssistantPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistantPushSetting == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityAssistantPushSettingBinding((ConstraintLayout) rootView,
          rvAssistantPushSetting, titleView);
    }
    // The name comes from the id that failed last, so the message identifies the absent view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
