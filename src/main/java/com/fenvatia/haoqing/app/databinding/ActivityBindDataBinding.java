/*
 * Binds R.layout.activity_bind_data, exposing a RecyclerView bindAccountRcy and a CustomTitleView
 * title under a LinearLayout root. Here R comes from com.fenvatia.haoqing.app, and the IDs are
 * read from R.ViewId rather than R.id. Both inflate overloads end in bind, which requires both
 * views and throws NullPointerException for the first one it cannot find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBindDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bindAccountRcy;

  @NonNull
  public final CustomTitleView title;

  private ActivityBindDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bindAccountRcy, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.bindAccountRcy = bindAccountRcy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and the optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_data, parent, false);
    // Only a non-null parent may be combined with a true attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDataBinding bind(@NonNull View rootView) {
    int id;
    // bind_account_rcy is looked up before title, so if both are absent the exception reports
    // bind_account_rcy.
    missingId: {
      id = R.ViewId.bind_account_rcy;
      RecyclerView bindAccountRcy = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountRcy == null) {
        break missingId;
      }

      id = R.ViewId.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBindDataBinding((LinearLayout) rootView, bindAccountRcy, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
