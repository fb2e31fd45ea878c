/*
 * Binds item_course_gardania_jump, whose LinearLayout root holds one required TextView, nameTv.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up nameTv and
 * throws a NullPointerException naming the id if it is absent, so a returned binding always has
 * both fields set.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.gardania.R;

/**
 * Binding for item_course_gardania_jump; bind creates it only once nameTv has been found.
 */
public final class ItemCourseGardaniaJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemCourseGardaniaJumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGardaniaJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGardaniaJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The inflater does not attach
    // it; addView below does that when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_course_gardania_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGardaniaJumpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if a required view is missing.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemCourseGardaniaJumpBinding((LinearLayout) rootView, nameTv);
    }
    // getResourceName expands the id of nameTv into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
