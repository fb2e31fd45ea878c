/*
 * Gives typed access to a layout made of a single TextView. inflate builds that view from
 * item_jogging_duration, adds it to a parent if asked, and passes it to bind, which casts it and
 * keeps it as both the root and tvDuration.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class ItemJoggingDurationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDuration;

  private ItemJoggingDurationBinding(@NonNull TextView rootView, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoggingDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoggingDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the TextView as the returned view. A true flag with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_jogging_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoggingDurationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvDuration are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tvDuration = (TextView) rootView;

    return new ItemJoggingDurationBinding((TextView) rootView, tvDuration);
  }
}
