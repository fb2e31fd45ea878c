/*
 * Gives typed access to the question layout, which is a FrameLayout root holding a single WebView.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the WebView and wraps
 * it with the root in an immutable binding, or throws an exception that names the view it could
 * not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbFragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView umengFbQuestion;

  private UmengFbFragmentQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull WebView umengFbQuestion) {
    this.rootView = rootView;
    this.umengFbQuestion = umengFbQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater derives layout params from it
    // without adding the view. The view is added just below, and only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.umeng_fb_fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbFragmentQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.umeng_fb_question;
      WebView umengFbQuestion = rootView.findViewById(id);
      if (umengFbQuestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new UmengFbFragmentQuestionBinding((FrameLayout) rootView, umengFbQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
