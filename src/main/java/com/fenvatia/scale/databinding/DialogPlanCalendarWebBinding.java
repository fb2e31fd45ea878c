/*
 * Holds typed references to the five child views of the dialog_plan_calendar_web layout and to its
 * LinearLayout root. Each inflate overload builds the layout and passes the root to bind. bind
 * checks the views in the order img_down, ll_down, scroll, tv_title, webView and throws on the
 * first one absent, before any holder exists.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.target.DialogScrollView;

public final class DialogPlanCalendarWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final FrameLayout llDown;

  @NonNull
  public final DialogScrollView scroll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogPlanCalendarWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
      @NonNull FrameLayout llDown, @NonNull DialogScrollView scroll, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.llDown = llDown;
    this.scroll = scroll;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanCalendarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanCalendarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent so the returned View is this layout's root rather than the
    // parent. Attaching, when asked, is done next by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_plan_calendar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanCalendarWebBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID. For example, if tv_title is
    // absent the lookups stop before webView and the message names tv_title.
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.ll_down;
      FrameLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast expects a LinearLayout root.
      return new DialogPlanCalendarWebBinding((LinearLayout) rootView, imgDown, llDown, scroll,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the resource name of the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
