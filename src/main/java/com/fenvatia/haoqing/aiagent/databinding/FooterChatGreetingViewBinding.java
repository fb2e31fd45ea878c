/*
 * Binds the chat greeting footer layout. inflate builds R.layout.footer_chat_greeting_view, and
 * bind finds two ImageViews and a TypewriterTextView beneath a ConstraintLayout root. A binding is
 * built only when all three views are present; otherwise bind throws, so its public fields are
 * never null.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.ui.view.TypewriterTextView;

public final class FooterChatGreetingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseQuote;

  @NonNull
  public final ImageView ivOpenQuote;

  @NonNull
  public final TypewriterTextView typewriter;

  private FooterChatGreetingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseQuote, @NonNull ImageView ivOpenQuote,
      @NonNull TypewriterTextView typewriter) {
    this.rootView = rootView;
    this.ivCloseQuote = ivCloseQuote;
    this.ivOpenQuote = ivOpenQuote;
    this.typewriter = typewriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller adds the returned root to its container.
   */
  @NonNull
  public static FooterChatGreetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterChatGreetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view by hand keeps root as the
    // layout's own top view for bind.
    View root = inflater.inflate(R.layout.footer_chat_greeting_view, parent, false);
    // A true flag with a null parent fails at this addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterChatGreetingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run close quote, open quote, then typewriter; when several are absent, the earliest
    // in that order is named in the exception.
    missingId: {
      id = R.id.iv_close_quote;
      ImageView ivCloseQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseQuote == null) {
        break missingId;
      }

      id = R.id.iv_open_quote;
      ImageView ivOpenQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenQuote == null) {
        break missingId;
      }

      id = R.id.typewriter;
      // findChildViewById is generic, so a view with this id that is not a TypewriterTextView
      // fails on this assignment with ClassCastException.
      TypewriterTextView typewriter = ViewBindings.findChildViewById(rootView, id);
      if (typewriter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FooterChatGreetingViewBinding((ConstraintLayout) rootView, ivCloseQuote,
          ivOpenQuote, typewriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
