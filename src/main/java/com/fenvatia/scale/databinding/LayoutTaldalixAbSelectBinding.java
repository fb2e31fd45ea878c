/*
 * Binds layout_taldalix_ab_select, a LinearLayout root with two LinearLayout children and two
 * TextViews, named by suffix 1 and 2. inflate creates the tree and hands it to bind, which checks
 * each child in turn and either constructs the binding or throws naming the first id it could not
 * resolve.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the views of layout_taldalix_ab_select. Instances come only from bind, so every field is
 * non-null.
 */
public final class LayoutTaldalixAbSelectBinding implements ViewBinding {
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
   * Private and reached only from bind after every argument has passed its null check.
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
    // No parent: the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixAbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. Attaching happens below and requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_taldalix_ab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixAbSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go ll_select_1, ll_select_2, tv_select_1, tv_select_2; with tv_select_1 and
      // tv_select_2 both absent, the message names tv_select_1.
      id = R.id.ll_select_1;
      LinearLayout llSelect1 = rootView.findViewById(id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select_2;
      LinearLayout llSelect2 = rootView.findViewById(id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select_1;
      TextView tvSelect1 = rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select_2;
      TextView tvSelect2 = rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's type and fails with ClassCastException for any
      // other root.
      return new LayoutTaldalixAbSelectBinding((LinearLayout) rootView, llSelect1, llSelect2,
          tvSelect1, tvSelect2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
