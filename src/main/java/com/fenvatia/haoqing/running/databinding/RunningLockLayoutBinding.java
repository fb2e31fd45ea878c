/*
 * Binds the running_lock_layout resource, whose root is a LinearLayout, to typed references.
 * inflate builds the tree and passes the root to bind. bind looks up the reg_content FrameLayout
 * below the root and reuses the root itself as runLockMain. A missing reg_content makes bind throw
 * NullPointerException naming that id.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class RunningLockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout regContent;

  @NonNull
  public final LinearLayout runLockMain;

  private RunningLockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout regContent, @NonNull LinearLayout runLockMain) {
    this.rootView = rootView;
    this.regContent = regContent;
    this.runLockMain = runLockMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunningLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunningLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.running_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunningLockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reg_content;
      FrameLayout regContent = ViewBindings.findChildViewById(rootView, id);
      if (regContent == null) {
        break missingId;
      }

      // runLockMain is the root itself, cast rather than searched for, because findChildViewById
      // looks only below the root; runLockMain and getRoot therefore return the same object.
      LinearLayout runLockMain = (LinearLayout) rootView;

      return new RunningLockLayoutBinding((LinearLayout) rootView, regContent, runLockMain);
    }
    // Reached only when reg_content is missing, the one id looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
