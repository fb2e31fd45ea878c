/*
 * Binds the shake-select layout, a LinearLayout root with four slots, to twelve typed fields so
 * callers can update each slot's container, image and label directly. inflate builds the tree and
 * hands the root to bind, which searches all twelve IDs in a fixed order: images 1 to 4,
 * containers 1 to 4, then labels 1 to 4. The first null stops the search and is reported by
 * resource name in a NullPointerException; only when all twelve exist is the root cast and the
 * binding built.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * Binding for layout_taldalix_shake_select: four numbered slots, each a FrameLayout container with
 * an ImageView and a TextView.
 */
public final class LayoutTaldalixShakeSelectBinding implements ViewBinding {
  /**
   * No public field exposes the root, so getRoot is the only way to reach it.
   */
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

  /**
   * Private; bind passes in views it has already found, so each field is non-null for the
   * binding's lifetime.
   */
  private LayoutTaldalixShakeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull FrameLayout llSelect1,
      @NonNull FrameLayout llSelect2, @NonNull FrameLayout llSelect3,
      @NonNull FrameLayout llSelect4, @NonNull TextView tvSelect1, @NonNull TextView tvSelect2,
      @NonNull TextView tvSelect3, @NonNull TextView tvSelect4) {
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
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets parent supply layout params; addView then attaches
   * only when requested, so a null parent with attachToParent true is not allowed.
   */
  @NonNull
  public static LayoutTaldalixShakeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taldalix_shake_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaldalixShakeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the report bindings, the root is not cast before the lookups here, so its type is
      // only checked at the constructor call.
      id = R.id.iv_select_1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      // In this layout the ll_select_* views are FrameLayout, while layout_taldalix_weight_select
      // uses LinearLayout for the same IDs. Each binding casts to its own layout's type, so the
      // XML must keep matching.
      id = R.id.ll_select_1;
      FrameLayout llSelect1 = rootView.findViewById(id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.ll_select_2;
      FrameLayout llSelect2 = rootView.findViewById(id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.ll_select_3;
      FrameLayout llSelect3 = rootView.findViewById(id);
      if (llSelect3 == null) {
        break missingId;
      }

      id = R.id.ll_select_4;
      FrameLayout llSelect4 = rootView.findViewById(id);
      if (llSelect4 == null) {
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

      id = R.id.tv_select_3;
      TextView tvSelect3 = rootView.findViewById(id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_select_4;
      TextView tvSelect4 = rootView.findViewById(id);
      if (tvSelect4 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup: a root of another type with all children
      // present throws ClassCastException here, while a missing child is reported first as the
      // missing-view error.
      return new LayoutTaldalixShakeSelectBinding((LinearLayout) rootView, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, llSelect1, llSelect2, llSelect3, llSelect4, tvSelect1, tvSelect2,
          tvSelect3, tvSelect4);
    }
    // For example, if every image and container is found but tv_select_2 is missing, id was last
    // set to R.id.tv_select_2 and that name is reported; tv_select_3 and tv_select_4 are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
