/*
 * Wraps the intelligent_recog_more layout, whose root LinearLayout is itself the add-new-member
 * view, so no child lookup is needed. The inflate methods delegate to bind, which only rejects a
 * null root and casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class IntelligentRecogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout irAddNewMember;

  private IntelligentRecogMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout irAddNewMember) {
    this.rootView = rootView;
    this.irAddNewMember = irAddNewMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentRecogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentRecogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intelligent_recog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogMoreBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences the root here, so without this check a null root would
    // pass through the casts and yield a binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // irAddNewMember and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout irAddNewMember = (LinearLayout) rootView;

    return new IntelligentRecogMoreBinding((LinearLayout) rootView, irAddNewMember);
  }
}
