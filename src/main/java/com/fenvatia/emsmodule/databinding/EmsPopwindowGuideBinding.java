/*
 * Binds the guide popup layout ems_popwindow_guide. Its FrameLayout root holds four
 * ArrowRoundRectView panels, a background FrameLayout and four numbered text views. bind resolves
 * the nine children in a fixed order: the four panels, then the background, then the four texts.
 * It stops at the first absent one, throwing a NullPointerException with that id's resource name.
 * Both inflate overloads delegate to bind, so every entry point yields either a complete instance
 * or an exception.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.view.ArrowRoundRectView;

public final class EmsPopwindowGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * guide1 to guide4 are separate lookups; bind does not tie each panel to the text view of the
   * same number, and that pairing exists only in the names.
   */
  @NonNull
  public final ArrowRoundRectView guide1;

  @NonNull
  public final ArrowRoundRectView guide2;

  @NonNull
  public final ArrowRoundRectView guide3;

  @NonNull
  public final ArrowRoundRectView guide4;

  /**
   * The id name id_window_more_bg_layout is also used by the search guide popup. findViewById
   * searches only the tree under the root given to bind, so the two layouts do not interfere.
   */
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

  private EmsPopwindowGuideBinding(@NonNull FrameLayout rootView, @NonNull ArrowRoundRectView guide1,
      @NonNull ArrowRoundRectView guide2, @NonNull ArrowRoundRectView guide3,
      @NonNull ArrowRoundRectView guide4, @NonNull FrameLayout idWindowMoreBgLayout,
      @NonNull TextView tvGuideNext1, @NonNull TextView tvGuideNext2, @NonNull TextView tvGuideNext3,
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
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsPopwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.ems_popwindow_guide, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsPopwindowGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if guide_3 and tv_guide_next1 are both absent, the search stops at guide_3. id then
    // holds that id, and only guide_3 is reported.
    missingId: {
      id = R.id.guide_1;
      ArrowRoundRectView guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      ArrowRoundRectView guide2 = rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      ArrowRoundRectView guide3 = rootView.findViewById(id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      ArrowRoundRectView guide4 = rootView.findViewById(id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.id_window_more_bg_layout;
      FrameLayout idWindowMoreBgLayout = rootView.findViewById(id);
      if (idWindowMoreBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide_next1;
      TextView tvGuideNext1 = rootView.findViewById(id);
      if (tvGuideNext1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next2;
      TextView tvGuideNext2 = rootView.findViewById(id);
      if (tvGuideNext2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next3;
      TextView tvGuideNext3 = rootView.findViewById(id);
      if (tvGuideNext3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_next4;
      TextView tvGuideNext4 = rootView.findViewById(id);
      if (tvGuideNext4 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs a FrameLayout root.
      return new EmsPopwindowGuideBinding((FrameLayout) rootView, guide1, guide2, guide3, guide4,
          idWindowMoreBgLayout, tvGuideNext1, tvGuideNext2, tvGuideNext3, tvGuideNext4);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
