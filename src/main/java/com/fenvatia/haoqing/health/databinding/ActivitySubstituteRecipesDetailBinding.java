/*
 * Binds the substitute recipe detail layout, a title area, a bottom bar, two text views and a
 * WebView, to typed final fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass its root to bind; bind resolves the six children by ID in declaration order and
 * returns a binding only when all of them exist. The first missing ID stops the lookups and is
 * reported in a NullPointerException.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySubstituteRecipesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final TextView tvPrepareSubstitute;

  @NonNull
  public final TextView tvUseRecipe;

  @NonNull
  public final WebView webView;

  /**
   * Private so that bind is the sole creator, keeping every field non-null.
   */
  private ActivitySubstituteRecipesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout llBottom,
      @NonNull CustomTitleView targetTitle, @NonNull TextView tvPrepareSubstitute,
      @NonNull TextView tvUseRecipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.targetTitle = targetTitle;
    this.tvPrepareSubstitute = tvPrepareSubstitute;
    this.tvUseRecipe = tvUseRecipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstituteRecipesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstituteRecipesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind working on the inflated root, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_substitute_recipes_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstituteRecipesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this block with id still set to the failing ID; e.g. if webView alone
    // is missing, the five earlier lookups succeed and the message names the webView ID.
    missingId: {
      id = R.HealthIdRes.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.HealthIdRes.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_prepare_substitute;
      TextView tvPrepareSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareSubstitute == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_use_recipe;
      TextView tvUseRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRecipe == null) {
        break missingId;
      }

      // The WebView is looked up like any other child; if it is found but is not a WebView, the
      // assignment throws ClassCastException instead.
      id = R.HealthIdRes.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivitySubstituteRecipesDetailBinding((ConstraintLayout) rootView, layoutTitle,
          llBottom, targetTitle, tvPrepareSubstitute, tvUseRecipe, webView);
    }
    // The resource name makes the exception identify which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
