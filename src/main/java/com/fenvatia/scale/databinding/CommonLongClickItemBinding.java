/*
 * Wraps the common_long_click_item layout, a ConstraintLayout holding one TextView, so an item can
 * be inflated or bound once and its text view read from a field. The short inflate overload passes
 * a null parent and no attachment, so the view gets no layout params derived from a parent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CommonLongClickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonLongClickItemTv;

  private CommonLongClickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonLongClickItemTv) {
    this.rootView = rootView;
    this.commonLongClickItemTv = commonLongClickItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLongClickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLongClickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the inflater uses the parent only for layout params. If
    // attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.common_long_click_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLongClickItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_long_click_item_tv;
      TextView commonLongClickItemTv = rootView.findViewById(id);
      if (commonLongClickItemTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommonLongClickItemBinding((ConstraintLayout) rootView, commonLongClickItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
