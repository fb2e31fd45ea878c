/*
 * Wraps the header_statistics_sport_total_shadow layout in a ViewBinding that exposes only its
 * root View and looks up no children; inflate builds the tree and bind wraps whatever root it is
 * given.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.statistics.R;

public final class HeaderStatisticsSportTotalShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderStatisticsSportTotalShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportTotalShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportTotalShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.header_statistics_sport_total_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportTotalShadowBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail here with the message rootView, before a binding
    // could ever hold it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderStatisticsSportTotalShadowBinding(rootView);
  }
}
