/*
 * Inflates the my_device_item_title layout and wraps its LinearLayout root, which getRoot returns
 * typed; no child views are referenced. Both inflate overloads end in bind, which only checks the
 * root for null and casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class MyDeviceItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyDeviceItemTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeviceItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeviceItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so addView below does the attaching. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_device_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeviceItemTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyDeviceItemTitleBinding((LinearLayout) rootView);
  }
}
