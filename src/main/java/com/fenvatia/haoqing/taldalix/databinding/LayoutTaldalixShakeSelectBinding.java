/*
 * Binds the four-slot shake-select layout: inflate builds the view tree and passes its root to
 * bind. bind looks up twelve children, grouped by type rather than by slot, and hands them with
 * the LinearLayout root to the private constructor. Callers use the numbered fields to reach one
 * slot's image, frame and text. bind returns only after all twelve are found. The first absent one
 * ends the lookup with a NullPointerException naming its id, so a partial binding never escapes.
 */
package com.fenvatia.haoqing.taldalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.taldalix.R;

/**
 * Holds the views of layout_taldalix_shake_select: four slots numbered 1 to 4. Each slot has an
 * ImageView, a FrameLayout and a TextView carrying the same number. The LinearLayout root is not
 * bound as a public field and is reachable only through getRoot.
 */
public final class LayoutTaldalixShakeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final FrameLayout llSelect1;

  @NonNull
  public final FrameLayout llSelect2;

  @NonNull
  public final FrameLayout llSelect3;

  @NonNull
  public final FrameLayout llSelect4;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  @NonNull
  public final TextView tvSelect4;

  private LayoutTaldalixShakeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull FrameLayout llSelect1, @NonNull FrameLayout llSelect2,
      @NonNull FrameLayout llSelect3, @NonNull FrameLayout llSelect4, @NonNull TextView tvSelect1,
      @NonNull TextView tvSelect2, @NonNull TextView tvSelect3, @NonNull TextView tvSelect4) {
    this.rootView = rootView;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
    this.llSelect3 = llSelect3;
    this.llSelect4 = llSelect4;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvSelect4 = tvSelect4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaldalixShakeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaldalixShakeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. addView attaches it only on
    // request, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_taldalix_shake_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixShakeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Here the root is not cast up front. Its LinearLayout cast happens only at construction,
    // after all twelve lookups succeed, so a root of another type passes every lookup and then
    // throws ClassCastException.
    missingId: {
      // Lookups go ImageViews 1 to 4, then FrameLayouts 1 to 4, then TextViews 1 to 4. id is set
      // before each null test, so the first failure is the one reported.
      id = R.id.iv_select_1;
      ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.ll_select_1;
      // Each found view is cast to the declared type on assignment, so a view of another class
      // under ll_select_1 throws ClassCastException instead of breaking out.
      FrameLayout llSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select_2;
      FrameLayout llSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_select_3;
      FrameLayout llSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect3 == null) {
        break missingId;
      }

      id = R.id.ll_select_4;
      FrameLayout llSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect4 == null) {
        break missingId;
      }

      id = R.id.tv_select_1;
      TextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select_2;
      TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select_3;
      TextView tvSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_select_4;
      TextView tvSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type would
      // still compile and would mix up slots.
      return new LayoutTaldalixShakeSelectBinding((LinearLayout) rootView, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, llSelect1, llSelect2, llSelect3, llSelect4, tvSelect1, tvSelect2,
          tvSelect3, tvSelect4);
    }
    // Example: if iv_select_3 and tv_select_1 are both missing, the block breaks at iv_select_3
    // first, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
