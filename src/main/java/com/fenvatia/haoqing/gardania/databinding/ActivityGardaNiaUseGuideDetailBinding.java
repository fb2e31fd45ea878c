/*
 * Binds the detailed use-guide layout, which holds a RecyclerView, an indicator row and close and
 * complete controls, to typed fields. inflate creates the tree and hands its root to bind. bind
 * checks four child ids in order and passes them to the private constructor. As in the simpler
 * guide binding, layoutFasciaGuideBg is the root itself, cast in bind, not a separate child view.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityGardaNiaUseGuideDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutCloseFasciaGuide;

  @NonNull
  public final ConstraintLayout layoutFasciaGuideBg;

  @NonNull
  public final LinearLayout layoutIndicatorFasciaGuide;

  @NonNull
  public final RecyclerView rvFasciaGuideDetail;

  @NonNull
  public final TextView tvCompleteFasciaGuide;

  /**
   * Stores references only; bind guarantees none are null, and rootView and layoutFasciaGuideBg
   * refer to one object.
   */
  private ActivityGardaNiaUseGuideDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutCloseFasciaGuide,
      @NonNull ConstraintLayout layoutFasciaGuideBg,
      @NonNull LinearLayout layoutIndicatorFasciaGuide, @NonNull RecyclerView rvFasciaGuideDetail,
      @NonNull TextView tvCompleteFasciaGuide) {
    this.rootView = rootView;
    this.layoutCloseFasciaGuide = layoutCloseFasciaGuide;
    this.layoutFasciaGuideBg = layoutFasciaGuideBg;
    this.layoutIndicatorFasciaGuide = layoutIndicatorFasciaGuide;
    this.rvFasciaGuideDetail = rvFasciaGuideDetail;
    this.tvCompleteFasciaGuide = tvCompleteFasciaGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaUseGuideDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaUseGuideDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below keeps the attach under this method's
    // control.
    View root = inflater.inflate(R.layout.activity_fascia_gun_use_guide_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaUseGuideDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_close_fascia_guide;
      FrameLayout layoutCloseFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseFasciaGuide == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not changed here; if the indicator
      // lookup then fails, the report names layout_indicator_fascia_guide.
      ConstraintLayout layoutFasciaGuideBg = (ConstraintLayout) rootView;

      id = R.id.layout_indicator_fascia_guide;
      LinearLayout layoutIndicatorFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorFasciaGuide == null) {
        break missingId;
      }

      // Only the view is bound here; the adapter and layout manager are left for the caller to set
      // before the list shows items.
      id = R.id.rv_fascia_guide_detail;
      RecyclerView rvFasciaGuideDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvFasciaGuideDetail == null) {
        break missingId;
      }

      id = R.id.tv_complete_fascia_guide;
      TextView tvCompleteFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteFasciaGuide == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every public field of the result is
      // non-null.
      return new ActivityGardaNiaUseGuideDetailBinding((ConstraintLayout) rootView,
          layoutCloseFasciaGuide, layoutFasciaGuideBg, layoutIndicatorFasciaGuide,
          rvFasciaGuideDetail, tvCompleteFasciaGuide);
    }
    // Converts the numeric id into its package:type/entry name so the exception text shows which
    // view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
