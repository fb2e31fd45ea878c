/*
 * Binds the guide popup layout, a FrameLayout root holding four ArrowRoundRectView guides, a
 * background FrameLayout and four TextViews, to typed fields. inflate creates the tree unattached,
 * adds it to the parent only when asked, and then passes it to bind. bind finds nine children in a
 * fixed order and throws on the first one absent, so a returned instance never holds a null view.
 * The root is cast only after every child is found, so a wrong root type surfaces as
 * ClassCastException, never as the missing-view error.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.home.view.ArrowRoundRectView;

public final class EmsPopwindowGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArrowRoundRectView guide1;

  @NonNull
  public final ArrowRoundRectView guide2;

  @NonNull
  public final ArrowRoundRectView guide3;

  @NonNull
  public final ArrowRoundRectView guide4;

  @NonNull
  public final FrameLayout idWindowMoreBgLayout;

  @NonNull
  public final TextView tvGuideNext1;

  @NonNull
  public final TextView tvGuideNext2;

  @NonNull
  public final TextView tvGuideNext3;

  @NonNull
  public final TextView tvGuideNext4;

  private EmsPopwindowGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ArrowRoundRectView guide1, @NonNull ArrowRoundRectView guide2,
      @NonNull ArrowRoundRectView guide3, @NonNull ArrowRoundRectView guide4,
      @NonNull FrameLayout idWindowMoreBgLayout, @NonNull TextView tvGuideNext1,
      @NonNull TextView tvGuideNext2, @NonNull TextView tvGuideNext3,
      @NonNull TextView tvGuideNext4) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.idWindowMoreBgLayout = idWindowMoreBgLayout;
    this.tvGuideNext1 = tvGuideNext1;
    this.tvGuideNext2 = tvGuideNext2;
    this.tvGuideNext3 = tvGuideNext3;
    this.tvGuideNext4 = tvGuideNext4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsPopwindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsPopwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, so the root view itself
    // comes back and is what bind receives.
    View root = inflater.inflate(R.layout.ems_popwindow_guide, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsPopwindowGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed; with
      // several children missing, the first in this order is reported, starting with guide_1.
      id = R.id.guide_1;
      ArrowRoundRectView guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      ArrowRoundRectView guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      ArrowRoundRectView guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      ArrowRoundRectView guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      // This background FrameLayout is looked up as a separate child by its own id, so it is a
      // different field from rootView.
      id = R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide_next1;
      TextView tvGuideNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next2;
      TextView tvGuideNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next3;
      TextView tvGuideNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next4;
      TextView tvGuideNext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext4 == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups succeed; a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new EmsPopwindowGuideBinding((FrameLayout) rootView, guide1, guide2, guide3, guide4,
          idWindowMoreBgLayout, tvGuideNext1, tvGuideNext2, tvGuideNext3, tvGuideNext4);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
