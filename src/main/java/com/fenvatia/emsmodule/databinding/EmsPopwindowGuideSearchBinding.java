/*
 * Binds the search guide popup layout ems_popwindow_guide_search. Its FrameLayout root contains a
 * LinearLayout, a background FrameLayout, an EmsArrowRoundRectView and a tips text view. inflate
 * creates the view tree and hands it to bind. bind resolves the four children in order and throws
 * a NullPointerException naming the first missing id; otherwise it returns an instance whose
 * fields are all non-null.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.view.EmsArrowRoundRectView;

public final class EmsPopwindowGuideSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emsGuideSearchLayout;

  /**
   * Uses the same id name as the background in the other guide popup; each binding looks it up
   * only inside its own root.
   */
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
    // A null parent gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsPopwindowGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; attaching, if requested,
    // is done next.
    View root = inflater.inflate(R.layout.ems_popwindow_guide_search, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsPopwindowGuideSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ems_guide_search_layout;
      LinearLayout emsGuideSearchLayout = rootView.findViewById(id);
      if (emsGuideSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = rootView.findViewById(id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      // A view with this id whose class is not EmsArrowRoundRectView fails with ClassCastException
      // at this assignment rather than being reported as missing.
      id = R.id.tips_layout;
      EmsArrowRoundRectView tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All four lookups have succeeded; the cast requires the root to be a FrameLayout.
      return new EmsPopwindowGuideSearchBinding((FrameLayout) rootView, emsGuideSearchLayout,
          idWindowMoreBgLayout, tipsLayout, tvTips);
    }
    // Example: if tv_tips alone is absent, the first three lookups pass and the message ends in
    // id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
