/*
 * Wraps a layout whose root is a single TextView so callers get it back with its exact type. Both
 * inflate overloads build the view from the layout resource and pass it to bind. bind checks the
 * root, casts it and stores it as the binding's only reference.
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

public final class ItemFlipFoldVoiceSampleSwitcherBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFlipFoldVoiceSampleSwitcherBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipFoldVoiceSampleSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipFoldVoiceSampleSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. The call also
    // returns the new TextView rather than the parent, which bind needs, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_flip_fold_voice_sample_switcher, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipFoldVoiceSampleSwitcherBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument. A root that is not a TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFlipFoldVoiceSampleSwitcherBinding((TextView) rootView);
  }
}
