/*
 * Binds the challenge list screen, exposing a RecyclerView, a back image and an EnhanceTabLayout
 * as final fields. Both inflate overloads end in bind. bind resolves the three ids in order and
 * either calls the private constructor with all of them or throws, naming the first absent id.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

/**
 * Holds the views of layout_activity_dralerex_list. bind needs a ConstraintLayout root containing
 * challengeRv, imgBack and tabLayout, each of its declared class.
 */
public final class LayoutActivityRopev2ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView challengeRv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  private LayoutActivityRopev2ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView challengeRv, @NonNull ImageView imgBack,
      @NonNull EnhanceTabLayout tabLayout) {
    this.rootView = rootView;
    this.challengeRv = challengeRv;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityRopev2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are dropped. Callers that need them should use
    // the three-argument form with the eventual parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityRopev2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_dralerex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityRopev2ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If challengeRv is present and imgBack is absent, id equals imgBack at the break, tabLayout
      // is never searched, and the error names imgBack's resource.
      id = R.id.challengeRv;
      RecyclerView challengeRv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRv == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The tab layout view must be an EnhanceTabLayout. Any other class with this id fails the
      // implicit cast here with ClassCastException.
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though all three child lookups succeeded.
      return new LayoutActivityRopev2ListBinding((ConstraintLayout) rootView, challengeRv, imgBack,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
