/*
 * Binds the bbs_home_tab_item layout, whose root is a ConstraintLayout, to three final view
 * fields. inflate creates the tree and calls bind, which finds dot_view, new_tips and title_tv by
 * id in that order, stopping and throwing at the first absent one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BbsHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView newTips;

  @NonNull
  public final TextView titleTv;

  private BbsHomeTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dotView,
      @NonNull ImageView newTips, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.newTips = newTips;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. It gains the root as a child only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.bbs_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsHomeTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // If new_tips is absent, id is R.id.new_tips at the break and title_tv is never searched.
    missingId: {
      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.new_tips;
      ImageView newTips = rootView.findViewById(id);
      if (newTips == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast is the last step, so a missing view is reported before a wrong root type; a wrong
      // root type throws ClassCastException.
      return new BbsHomeTabItemBinding((ConstraintLayout) rootView, dotView, newTips, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
