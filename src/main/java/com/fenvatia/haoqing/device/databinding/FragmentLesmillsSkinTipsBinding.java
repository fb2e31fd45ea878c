/*
 * Gives typed access to the root ConstraintLayout of one fragment layout through ViewBinding; no
 * child views are bound. The one-argument inflate delegates with a null parent and no attaching,
 * and both inflate paths pass the inflated view to bind, which builds the instance.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.device.R;

public final class FragmentLesmillsSkinTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLesmillsSkinTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLesmillsSkinTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLesmillsSkinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesmills_skin_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLesmillsSkinTipsBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException naming the parameter, before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLesmillsSkinTipsBinding((ConstraintLayout) rootView);
  }
}
