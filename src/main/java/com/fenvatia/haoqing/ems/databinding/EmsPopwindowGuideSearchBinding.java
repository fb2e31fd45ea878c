/*
 * Binds the search guide popup layout, a FrameLayout root holding a LinearLayout, a background
 * FrameLayout, an EmsArrowRoundRectView and a TextView, to typed fields. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind finds
 * the four children in a fixed order and throws on the first one absent. The root is cast only
 * once every child is found.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ems.activity.home.view.EmsArrowRoundRectView;

public final class EmsPopwindowGuideSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emsGuideSearchLayout;

  @NonNull
  public final FrameLayout idWindowMoreBgLayout;

  @NonNull
  public final EmsArrowRoundRectView tipsLayout;

  @NonNull
  public final TextView tvTips;

  private EmsPopwindowGuideSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emsGuideSearchLayout, @NonNull FrameLayout idWindowMoreBgLayout,
      @NonNull EmsArrowRoundRectView tipsLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.emsGuideSearchLayout = emsGuideSearchLayout;
    // A separate child found by its own id; it is a different view from rootView.
    this.idWindowMoreBgLayout = idWindowMoreBgLayout;
    this.tipsLayout = tipsLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsPopwindowGuideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsPopwindowGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popup root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.ems_popwindow_guide_search, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsPopwindowGuideSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the missing view; if
      // several are absent, the earliest in this order is reported.
      id = R.id.ems_guide_search_layout;
      LinearLayout emsGuideSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsGuideSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      EmsArrowRoundRectView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, so a root of another type throws
      // ClassCastException after every child lookup has passed.
      return new EmsPopwindowGuideSearchBinding((FrameLayout) rootView, emsGuideSearchLayout,
          idWindowMoreBgLayout, tipsLayout, tvTips);
    }
    // The failed lookup's id is turned into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
