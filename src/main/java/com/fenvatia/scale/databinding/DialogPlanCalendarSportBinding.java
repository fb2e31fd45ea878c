/*
 * Holds typed references to the views of the dialog_plan_calendar_sport layout. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up eleven child views by ID in
 * a fixed order, throws on the first one absent, and otherwise passes them all to the private
 * constructor. Every field is final, so the only way to get another set of views is to inflate or
 * bind again.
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
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;

public final class DialogPlanCalendarSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgLast;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout llDown;

  @NonNull
  public final FrameLayout llLast;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final DialogScrollView scroll;

  @NonNull
  public final TextView tvBottomSure;

  @NonNull
  public final TextureVideoPlayer videoplayerview;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check.
   */
  private DialogPlanCalendarSportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDown, @NonNull ImageView imgLast, @NonNull ImageView imgNext,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout llDown, @NonNull FrameLayout llLast,
      @NonNull FrameLayout llNext, @NonNull DialogScrollView scroll, @NonNull TextView tvBottomSure,
      @NonNull TextureVideoPlayer videoplayerview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgLast = imgLast;
    this.imgNext = imgNext;
    this.llBottom = llBottom;
    this.llDown = llDown;
    this.llLast = llLast;
    this.llNext = llNext;
    this.scroll = scroll;
    this.tvBottomSure = tvBottomSure;
    this.videoplayerview = videoplayerview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanCalendarSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanCalendarSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; with true it
    // would return parent, and bind would search the wrong tree. A non-null parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_plan_calendar_sport, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanCalendarSportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and leaves the block on null, so id names the first
    // missing view. For example, if img_down and img_last are found but img_next is not, id is
    // R.id.img_next when the block ends.
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_last;
      ImageView imgLast = rootView.findViewById(id);
      if (imgLast == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_down;
      FrameLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_last;
      FrameLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_next;
      FrameLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sure;
      TextView tvBottomSure = rootView.findViewById(id);
      if (tvBottomSure == null) {
        break missingId;
      }

      id = R.id.videoplayerview;
      TextureVideoPlayer videoplayerview = rootView.findViewById(id);
      if (videoplayerview == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException
      // comes here, after every lookup has passed.
      return new DialogPlanCalendarSportBinding((LinearLayout) rootView, imgDown, imgLast, imgNext,
          llBottom, llDown, llLast, llNext, scroll, tvBottomSure, videoplayerview, webView);
    }
    // getResourceName turns the numeric ID into its full name, such as one ending in id/img_next,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
