/*
 * Binds the views of the activity_substitute_recipes_detail layout, a title view, a bottom bar
 * with two text views, and a WebView, to typed fields. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds six children by id in a fixed order and stops
 * at the first one absent, throwing with that id's resource name. It calls the private constructor
 * only when all six are found, so callers never see a partly filled binding.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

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
    // The parent, when given, only supplies layout params here. The explicit addView below keeps
    // the return value the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_substitute_recipes_detail, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstituteRecipesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw at the end, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.layout_title;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = rootView.findViewById(id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tv_prepare_substitute;
      TextView tvPrepareSubstitute = rootView.findViewById(id);
      if (tvPrepareSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_use_recipe;
      TextView tvUseRecipe = rootView.findViewById(id);
      if (tvUseRecipe == null) {
        break missingId;
      }

      // The lookup uses id webView as written, unlike the underscore style of the other ids.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new ActivitySubstituteRecipesDetailBinding((ConstraintLayout) rootView, layoutTitle,
          llBottom, targetTitle, tvPrepareSubstitute, tvUseRecipe, webView);
    }
    // getResourceName turns the integer id into a readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
