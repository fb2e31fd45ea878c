/*
 * Binds the weight-select layout, a LinearLayout root with three slots, each holding a container,
 * a value TextView and a unit TextView. inflate builds the tree and passes its root to bind, which
 * looks up containers 1 to 3, then values 1 to 3, then units 1 to 3, stopping at the first absent
 * ID and throwing a NullPointerException that names it. Only after all nine are found is the root
 * cast and the binding created; the binding holds references and sets no view state.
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
 * Binding for layout_taldalix_weight_select: three numbered slots, each a LinearLayout container
 * with a value TextView and a unit TextView.
 */
public final class LayoutTaldalixWeightSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; none of the public fields points at the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect1;

  @NonNull
  public final LinearLayout llSelect2;

  @NonNull
  public final LinearLayout llSelect3;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  /**
   * Private; bind is the only caller, so all nine slot views are known non-null when stored.
   */
  private LayoutTaldalixWeightSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelect1, @NonNull LinearLayout llSelect2,
      @NonNull LinearLayout llSelect3, @NonNull TextView tvSelect1, @NonNull TextView tvSelect2,
      @NonNull TextView tvSelect3, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3) {
    this.rootView = rootView;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
    this.llSelect3 = llSelect3;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixWeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only to supply layout params, and addView is called when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static LayoutTaldalixWeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_weight_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixWeightSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is not cast first here, so its type is checked only when the constructor is
      // called.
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

      id = R.id.ll_select_3;
      LinearLayout llSelect3 = rootView.findViewById(id);
      if (llSelect3 == null) {
        break missingId;
      }

      // tv_select_* IDs are also used in layout_taldalix_shake_select. The lookup is scoped to this
      // root, so the other layout's views are never found here.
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

      id = R.id.tv_select_3;
      TextView tvSelect3 = rootView.findViewById(id);
      if (tvSelect3 == null) {
        break missingId;
      }

      // Units are checked last; a layout missing only tv_unit_2 passes the first seven lookups and
      // then reports tv_unit_2, leaving tv_unit_3 unsearched.
      id = R.id.tv_unit_1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit_3;
      TextView tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      // With every view present, a root that is not a LinearLayout throws ClassCastException at
      // this cast instead of the missing-view error.
      return new LayoutTaldalixWeightSelectBinding((LinearLayout) rootView, llSelect1, llSelect2,
          llSelect3, tvSelect1, tvSelect2, tvSelect3, tvUnit1, tvUnit2, tvUnit3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
