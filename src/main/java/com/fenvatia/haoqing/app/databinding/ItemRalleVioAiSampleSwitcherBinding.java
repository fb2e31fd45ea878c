/*
 * Binds a layout whose only element is a TextView, keeping it as the root with no child fields.
 * Both inflate overloads inflate R.layout.item_flip_fold_record_ai_sample_switcher and pass the
 * result to bind, which checks it for null and casts it.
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

public final class ItemRalleVioAiSampleSwitcherBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRalleVioAiSampleSwitcherBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRalleVioAiSampleSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRalleVioAiSampleSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the TextView rather than the parent.
    View root = inflater.inflate(R.layout.item_flip_fold_record_ai_sample_switcher, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRalleVioAiSampleSwitcherBinding bind(@NonNull View rootView) {
    // A null root throws here with a message naming the argument. A root that is not a TextView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRalleVioAiSampleSwitcherBinding((TextView) rootView);
  }
}
