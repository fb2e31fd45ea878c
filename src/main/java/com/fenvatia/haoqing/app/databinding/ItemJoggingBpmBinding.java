/*
 * Wraps the item_jogging_bpm layout, whose root is a single TextView, and exposes that view both
 * as the root and as tvBpm. bind performs no child lookups, so it cannot fail for a missing ID.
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

public final class ItemJoggingBpmBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBpm;

  private ItemJoggingBpmBinding(@NonNull TextView rootView, @NonNull TextView tvBpm) {
    this.rootView = rootView;
    this.tvBpm = tvBpm;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoggingBpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoggingBpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jogging_bpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoggingBpmBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and be stored, because casting null does not
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBpm is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView tvBpm = (TextView) rootView;

    return new ItemJoggingBpmBinding((TextView) rootView, tvBpm);
  }
}
