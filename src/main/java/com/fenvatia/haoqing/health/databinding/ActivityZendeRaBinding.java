/*
 * Binds the root ConstraintLayout and six child views of the layout it inflates,
 * R.layout.activity_food_rank, among them closeButton, two close containers, a type layout, a
 * NoScrollViewPager and a title layout. inflate builds the tree and passes its root to bind, which
 * resolves each child by ID and throws on the first missing one, so a constructed binding always
 * holds every view.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;

public final class ActivityZendeRaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LinearLayout zendeRaTypeLayout;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final NoScrollViewPager tabViewPager;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityZendeRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout flClose,
      @NonNull LinearLayout zendeRaTypeLayout, @NonNull LinearLayout llCloseButton,
      @NonNull NoScrollViewPager tabViewPager, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flClose = flClose;
    this.zendeRaTypeLayout = zendeRaTypeLayout;
    this.llCloseButton = llCloseButton;
    this.tabViewPager = tabViewPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZendeRaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZendeRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_food_rank, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZendeRaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.HealthIdRes.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.HealthIdRes.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // The zendeRaTypeLayout field is filled from the food_rank_type_layout ID, so a change to
      // that ID in the layout must be matched here.
      id = R.HealthIdRes.food_rank_type_layout;
      LinearLayout zendeRaTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zendeRaTypeLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.HealthIdRes.tabViewPager;
      NoScrollViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityZendeRaBinding((ConstraintLayout) rootView, closeButton, flClose,
          zendeRaTypeLayout, llCloseButton, tabViewPager, titleLayout);
    }
    // Resolves the failed ID to its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
