/*
 * Gives typed, fixed references to the four required children of the run_share_all_view layout,
 * whose root must be a ConstraintLayout. inflate builds the layout and hands its root to bind.
 * bind checks each id in order and either builds the object with every view present or throws,
 * naming the first one it could not find.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.scale.ui.view.CustomScrollView;

public final class RunShareAllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final RunMapLineView mapLine;

  @NonNull
  public final CustomScrollView scrollView;

  private RunShareAllViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrivacy,
      @NonNull ImageView mapImg, @NonNull RunMapLineView mapLine,
      @NonNull CustomScrollView scrollView) {
    this.rootView = rootView;
    this.ivPrivacy = ivPrivacy;
    this.mapImg = mapImg;
    this.mapLine = mapLine;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters with nothing to resolve against and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the root comes back rather than the parent. A true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.run_share_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareAllViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.map_img;
      ImageView mapImg = rootView.findViewById(id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_line;
      RunMapLineView mapLine = rootView.findViewById(id);
      if (mapLine == null) {
        break missingId;
      }

      // scrollView is assigned as a CustomScrollView, so the view with this id must be that type
      // or a subclass, or the typed assignment throws ClassCastException.
      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new RunShareAllViewBinding((ConstraintLayout) rootView, ivPrivacy, mapImg, mapLine,
          scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
