/*
 * Binds a LinearLayout root to two LinearLayout children and two TextViews, found by id in the
 * order ll_select_1, ll_select_2, tv_select_1, tv_select_2. inflate() feeds bind(), and bind()
 * feeds the private constructor. The first absent id aborts binding with its resource name.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Binding for R.layout.layout_taldalix_ab_select: a LinearLayout root holding two select rows and
 * their two labels, all required.
 */
public final class LayoutTaldalixAbSelectBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind(), typed as LinearLayout for getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect1;

  @NonNull
  public final LinearLayout llSelect2;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  /**
   * Both pairs share a type, so llSelect1 and llSelect2, or tvSelect1 and tvSelect2, could be
   * swapped at the call site without a compile error.
   */
  private LayoutTaldalixAbSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelect1, @NonNull LinearLayout llSelect2,
      @NonNull TextView tvSelect1, @NonNull TextView tvSelect2) {
    this.rootView = rootView;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixAbSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixAbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater keep the root's layout_* attributes. Attach is false, so
    // the inflater returns the root rather than parent.
    View root = inflater.inflate(R.layout.layout_taldalix_ab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixAbSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: with ll_select_2 and tv_select_1 both absent, the
      // message names ll_select_2.
      id = com.fenvatia.scale.R.id.ll_select_1;
      LinearLayout llSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_select_2;
      LinearLayout llSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_select_1;
      TextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_select_2;
      TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, after all four lookups.
      return new LayoutTaldalixAbSelectBinding((LinearLayout) rootView, llSelect1, llSelect2,
          tvSelect1, tvSelect2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
