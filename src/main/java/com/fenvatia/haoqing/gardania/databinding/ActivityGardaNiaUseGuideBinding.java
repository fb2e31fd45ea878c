/*
 * Binds the use-guide screen's layout to typed fields through the same steps as the other
 * bindings: inflate builds the tree, bind checks the children, and the private constructor stores
 * them. bind looks up four child ids in order and throws NullPointerException naming the first one
 * it cannot find. The background field is not looked up at all; it is the root itself, so
 * layoutFasciaGuideBg and getRoot() return the same object.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ActivityGardaNiaUseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFasciaGuide;

  @NonNull
  public final ConstraintLayout layoutFasciaGuideBg;

  @NonNull
  public final FrameLayout layoutSkipFasciaGuide;

  @NonNull
  public final TextView tvConfirmFasciaGuide;

  @NonNull
  public final TextView tvFasciaGuideDesc;

  @NonNull
  public final TextView tvFasciaGuideTitle;

  /**
   * Receives the root twice, once as rootView and once as layoutFasciaGuideBg, because bind passes
   * the same cast view for both.
   */
  private ActivityGardaNiaUseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFasciaGuide, @NonNull ConstraintLayout layoutFasciaGuideBg,
      @NonNull FrameLayout layoutSkipFasciaGuide, @NonNull TextView tvConfirmFasciaGuide,
      @NonNull TextView tvFasciaGuideDesc, @NonNull TextView tvFasciaGuideTitle) {
    this.rootView = rootView;
    this.ivFasciaGuide = ivFasciaGuide;
    this.layoutFasciaGuideBg = layoutFasciaGuideBg;
    this.layoutSkipFasciaGuide = layoutSkipFasciaGuide;
    this.tvConfirmFasciaGuide = tvConfirmFasciaGuide;
    this.tvFasciaGuideDesc = tvFasciaGuideDesc;
    this.tvFasciaGuideTitle = tvFasciaGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach stays false so the manual addView below is
    // the only attach.
    View root = inflater.inflate(R.layout.activity_fascia_gun_use_guide, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardaNiaUseGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_fascia_guide;
      ImageView ivFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaGuide == null) {
        break missingId;
      }

      // The background is the root view, not a child, so it is cast rather than searched for, and
      // it never sets id; a failure report can only name one of the four child ids.
      ConstraintLayout layoutFasciaGuideBg = (ConstraintLayout) rootView;

      id = R.id.layout_skip_fascia_guide;
      FrameLayout layoutSkipFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipFasciaGuide == null) {
        break missingId;
      }

      id = R.id.tv_confirm_fascia_guide;
      TextView tvConfirmFasciaGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFasciaGuide == null) {
        break missingId;
      }

      id = R.id.tv_fascia_guide_desc;
      TextView tvFasciaGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_fascia_guide_title;
      TextView tvFasciaGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaGuideTitle == null) {
        break missingId;
      }

      // Both the first and third arguments are the same rootView cast; a root that is not a
      // ConstraintLayout fails at the earlier cast on the background line.
      return new ActivityGardaNiaUseGuideBinding((ConstraintLayout) rootView, ivFasciaGuide,
          layoutFasciaGuideBg, layoutSkipFasciaGuide, tvConfirmFasciaGuide, tvFasciaGuideDesc,
          tvFasciaGuideTitle);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
