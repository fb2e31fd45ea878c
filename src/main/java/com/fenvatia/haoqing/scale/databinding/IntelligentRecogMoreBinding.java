/*
 * Binds the intelligent_recog_more layout, whose LinearLayout root is itself the add-new-member
 * view. No child lookup is done, and both fields refer to the same object.
 */
package com.fenvatia.haoqing.scale.databinding;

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
    // Inflation never attaches; when attachToParent is true the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.intelligent_recog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRecogMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root itself serves as irAddNewMember; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout irAddNewMember = (LinearLayout) rootView;

    return new IntelligentRecogMoreBinding((LinearLayout) rootView, irAddNewMember);
  }
}
