/*
 * Binds the layout_home_tab_find_tip layout, exposing its ConstraintLayout root, a plain View and
 * an ImageDraweeView. bind locates both children by id and returns the holder, or throws a
 * NullPointerException naming the first id it could not find. The inflate overloads build the view
 * tree and delegate to bind.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutHomeTabFindTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final ImageDraweeView ivBannber;

  private LayoutHomeTabFindTipBinding(@NonNull ConstraintLayout rootView, @NonNull View closeView,
      @NonNull ImageDraweeView ivBannber) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.ivBannber = ivBannber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabFindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabFindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the view is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_home_tab_find_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabFindTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_bannber;
      ImageDraweeView ivBannber = ViewBindings.findChildViewById(rootView, id);
      if (ivBannber == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast requires the layout's root
      // to be a ConstraintLayout.
      return new LayoutHomeTabFindTipBinding((ConstraintLayout) rootView, closeView, ivBannber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
