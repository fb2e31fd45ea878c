/*
 * Wraps a layout whose root is itself a Space with no child views, so binding needs no lookups;
 * inflate builds the view and passes it to bind, which casts and stores it.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.account.R;

public final class ItemScaleFamilyManageFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemScaleFamilyManageFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleFamilyManageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleFamilyManageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scale_family_manage_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleFamilyManageFooterBinding bind(@NonNull View rootView) {
    // Only this null check guards the input; a root of any type other than Space fails at the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemScaleFamilyManageFooterBinding((Space) rootView);
  }
}
