/*
 * Binds a progress indicator layout: a ProgressBar, a RelativeLayout and a TextView under a
 * ConstraintLayout root, which is also exposed as progressLayout. inflate creates the layout and
 * hands it to bind. bind finds the three children in order, stops at the first absent id and
 * throws a NullPointerException naming it.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutIconProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar iconProgressBar;

  @NonNull
  public final RelativeLayout iconProgressTransLayout;

  @NonNull
  public final TextView iconProgressTv;

  /**
   * Same object as the root; both getRoot() and this field return it.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  private LayoutIconProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar iconProgressBar, @NonNull RelativeLayout iconProgressTransLayout,
      @NonNull TextView iconProgressTv, @NonNull ConstraintLayout progressLayout) {
    this.rootView = rootView;
    this.iconProgressBar = iconProgressBar;
    this.iconProgressTransLayout = iconProgressTransLayout;
    this.iconProgressTv = iconProgressTv;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. It is attached below when attachToParent is
    // true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.layout_icon_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the shared throw below. Its label
    // shares its name with the later String, which is legal because labels and variables live in
    // different namespaces.
    missingId: {
      id = R.id.icon_progress_bar;
      ProgressBar iconProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (iconProgressBar == null) {
        break missingId;
      }

      id = R.id.icon_progress_trans_layout;
      RelativeLayout iconProgressTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconProgressTransLayout == null) {
        break missingId;
      }

      id = R.id.icon_progress_tv;
      TextView iconProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (iconProgressTv == null) {
        break missingId;
      }

      // No lookup is needed for the root alias, so this step cannot fail. The cast requires the
      // layout root to be a ConstraintLayout.
      ConstraintLayout progressLayout = (ConstraintLayout) rootView;

      return new LayoutIconProgressViewBinding((ConstraintLayout) rootView, iconProgressBar,
          iconProgressTransLayout, iconProgressTv, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
