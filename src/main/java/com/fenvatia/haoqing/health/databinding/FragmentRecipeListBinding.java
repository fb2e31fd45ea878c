/*
 * Binds the recipe-list layout's root ConstraintLayout to typed references for its scroll
 * container, notification-tip frame, included tip layout, tab strip, pager and title row. Callers
 * either call inflate, which inflates the layout and hands its root to bind, or call bind on a
 * view tree they already have. bind resolves every reference before construction, so an instance
 * exists only when all six child views were found. Otherwise the first missing one aborts with a
 * NullPointerException naming its resource.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.haoqing.health.R;
import com.fenvatia.maiwidget.ui.ceiling.CoordinatorScrollview;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;

public final class FragmentRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorScrollview coordinatorScrollView;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  /**
   * Holds a nested binding rather than a raw view, so the included tip's own children are
   * reachable as fields of includeLayout.
   */
  @NonNull
  public final HealthSystemNotificationTipBinding includeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager tabViewPager;

  @NonNull
  public final LinearLayout titleLinerLayout;

  private FragmentRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorScrollview coordinatorScrollView,
      @NonNull FrameLayout flSystemNotificationTip,
      @NonNull HealthSystemNotificationTipBinding includeLayout, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager tabViewPager, @NonNull LinearLayout titleLinerLayout) {
    this.rootView = rootView;
    this.coordinatorScrollView = coordinatorScrollView;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.includeLayout = includeLayout;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.titleLinerLayout = titleLinerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params
    // during inflation. Attaching is done below, so that bind always receives the inflated layout
    // root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.HealthIdRes.coordinatorScrollView;
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported.
      CoordinatorScrollview coordinatorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorScrollView == null) {
        break missingId;
      }

      id = R.HealthIdRes.fl_system_notification_tip;
      FrameLayout flSystemNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included view is bound as a tip layout of its own. If one of its children is missing,
      // that nested bind throws with the child's id instead of this one, and the included view
      // must be a ConstraintLayout for the cast there to succeed.
      HealthSystemNotificationTipBinding binding_includeLayout = HealthSystemNotificationTipBinding.bind(includeLayout);

      id = R.HealthIdRes.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.HealthIdRes.tabViewPager;
      NoScrollViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.HealthIdRes.titleLinerLayout;
      LinearLayout titleLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinerLayout == null) {
        break missingId;
      }

      return new FragmentRecipeListBinding((ConstraintLayout) rootView, coordinatorScrollView,
          flSystemNotificationTip, binding_includeLayout, tabLayout, tabViewPager,
          titleLinerLayout);
    }
    // Reached only by a break, when id holds the failing lookup's resource; getResourceName turns
    // it into the full package:type/entry name, so a missing tab strip yields a message ending in
    // its tabLayout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
