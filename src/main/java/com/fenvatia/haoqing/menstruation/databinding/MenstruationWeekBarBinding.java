/*
 * Inflates menstruation_week_bar into a required parent and wraps that parent as the binding's
 * root. No child views are looked up, so the holder carries only the root.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.menstruation.R;

public final class MenstruationWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MenstruationWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenstruationWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the parameter name as the message, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.menstruation_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static MenstruationWeekBarBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime. Nothing is looked up
    // afterwards, so this is the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenstruationWeekBarBinding(rootView);
  }
}
