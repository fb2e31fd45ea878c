/*
 * Binds the native web view layout, whose root is a RelativeLayout, to seven typed child fields,
 * among them a WebView and two custom views from the app's ui.view package. Both inflate overloads
 * go through bind, which looks up the children in a fixed order. It either returns a complete
 * binding or throws a NullPointerException naming the first id that was absent. getRoot returns
 * the RelativeLayout root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public final class FragmentNativeWebviewBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a ConstraintLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Found by id, so this is a child RelativeLayout, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout nonVideoLayout;

  /**
   * Custom text view type; the layout must declare this class under progressTv, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView progressTv;

  /**
   * Custom view type from ui.view, cast the same way as progressTv.
   */
  @NonNull
  public final RotationLoadingView rotationLoadingView;

  /**
   * A second child RelativeLayout, looked up separately from nonVideoLayout.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind calls it, once all seven lookups have succeeded.
   */
  private FragmentNativeWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadingLl, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout nonVideoLayout, @NonNull CustomTextView progressTv,
      @NonNull RotationLoadingView rotationLoadingView, @NonNull RelativeLayout videoLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingLl = loadingLl;
    this.loadingProgress = loadingProgress;
    this.nonVideoLayout = nonVideoLayout;
    this.progressTv = progressTv;
    this.rotationLoadingView = rotationLoadingView;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout root and not parent.
   */
  @NonNull
  public static FragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_webview, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup records its id before searching, so a break leaves id pointing at the view that
   * was not found.
   */
  @NonNull
  public static FragmentNativeWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case names, such as loadingLl and loading_progress, so
      // each lookup must use the exact R.id constant.
      id = R.id.loadingLl;
      LinearLayout loadingLl = rootView.findViewById(id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = rootView.findViewById(id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progressTv;
      CustomTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rotationLoadingView;
      RotationLoadingView rotationLoadingView = rootView.findViewById(id);
      if (rotationLoadingView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // This is the last lookup; if only webView is missing, id ends as R.id.webView and the
      // message names it.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentNativeWebviewBinding((RelativeLayout) rootView, loadingLl, loadingProgress,
          nonVideoLayout, progressTv, rotationLoadingView, videoLayout, webView);
    }
    // Gives the exception a resource name instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
