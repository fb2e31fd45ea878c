/*
 * Exposes three required child views of the bbs_home_tab_item layout, whose root is a
 * ConstraintLayout, through typed fields. inflate creates the tree and bind resolves the ids. A
 * missing view makes bind throw instead of returning.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class BbsHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers get no narrower type for it.
   */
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
    // Returns the ConstraintLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static BbsHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.bbs_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsHomeTabItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The checks stop at the first miss. With dot_view present but new_tips absent, id equals
    // R.id.new_tips when control leaves the block.
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.new_tips;
      ImageView newTips = ViewBindings.findChildViewById(rootView, id);
      if (newTips == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BbsHomeTabItemBinding((ConstraintLayout) rootView, dotView, newTips, titleTv);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
