/*
 * Wraps the weight_message_title layout, whose root is a RelativeLayout, and exposes that root a
 * second time as weighingNoRecordLayout. It draws its layout id from com.fenvatia.haoqing.app.R,
 * and bind performs no child lookups, so binding succeeds for any RelativeLayout root.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class WeightMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout weighingNoRecordLayout;

  private WeightMessageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout weighingNoRecordLayout) {
    this.rootView = rootView;
    this.weighingNoRecordLayout = weighingNoRecordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, attachment happens only via addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMessageTitleBinding bind(@NonNull View rootView) {
    // bind makes no lookup that would dereference rootView, and casting null succeeds, so without
    // this check a holder with two null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child, so both fields refer to the same object; a root that
    // is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout weighingNoRecordLayout = (RelativeLayout) rootView;

    return new WeightMessageTitleBinding((RelativeLayout) rootView, weighingNoRecordLayout);
  }
}
