/*
 * Binds the recipe list layout: a scroll container, a notification tip frame, title views, a tab
 * layout and a pager. bind checks each child by id in declaration order and throws on the first
 * one missing. The included notification layout gets its own nested binding built from its root
 * view. llContainer is the root LinearLayout itself rather than a looked-up child, so it and
 * getRoot return the same object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.maiwidget.ui.ceiling.CoordinatorScrollview;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityRecipeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorScrollview coordinatorScrollView;

  @NonNull
  public final FrameLayout flSystemNotificationTip;

  /**
   * A nested binding rather than a View; the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewSystemNotificationTipBinding includeNotifycationLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTitleView recipeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager tabViewPager;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLinerLayout;

  /**
   * Private, so every field is set only by bind after its checks.
   */
  private ActivityRecipeListBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorScrollview coordinatorScrollView,
      @NonNull FrameLayout flSystemNotificationTip,
      @NonNull ViewSystemNotificationTipBinding includeNotifycationLayout,
      @NonNull LinearLayout llContainer, @NonNull CustomTitleView recipeTitle,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager tabViewPager,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLinerLayout) {
    this.rootView = rootView;
    this.coordinatorScrollView = coordinatorScrollView;
    this.flSystemNotificationTip = flSystemNotificationTip;
    this.includeNotifycationLayout = includeNotifycationLayout;
    this.llContainer = llContainer;
    this.recipeTitle = recipeTitle;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.titleLayout = titleLayout;
    this.titleLinerLayout = titleLinerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout parameters declared on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.coordinatorScrollView;
      CoordinatorScrollview coordinatorScrollView = (CoordinatorScrollview) rootView.findViewById(id);
      if (coordinatorScrollView == null) {
        break missingId;
      }

      id = R.id.fl_system_notification_tip;
      FrameLayout flSystemNotificationTip = (FrameLayout) rootView.findViewById(id);
      if (flSystemNotificationTip == null) {
        break missingId;
      }

      id = R.id.include_notifycation_layout;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind call below.
      View includeNotifycationLayout = rootView.findViewById(id);
      if (includeNotifycationLayout == null) {
        break missingId;
      }
      // Runs only once the include root is known to be non-null; its own children are resolved
      // inside that call, not through this method's id variable or labeled block.
      ViewSystemNotificationTipBinding binding_includeNotifycationLayout = ViewSystemNotificationTipBinding.bind(includeNotifycationLayout);

      // Taken from the root without a lookup, so id keeps the include's id until recipe_title is
      // assigned.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.recipe_title;
      CustomTitleView recipeTitle = (CustomTitleView) rootView.findViewById(id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      NoScrollViewPager tabViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is the last lookup: if only this view is missing, every earlier lookup succeeds, and
      // id then holds titleLinerLayout's id, which the message names.
      id = R.id.titleLinerLayout;
      LinearLayout titleLinerLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLinerLayout == null) {
        break missingId;
      }

      // Root and llContainer come from the same cast, so a root that is not a LinearLayout fails
      // before reaching this line.
      return new ActivityRecipeListBinding((LinearLayout) rootView, coordinatorScrollView,
          flSystemNotificationTip, binding_includeNotifycationLayout, llContainer, recipeTitle,
          tabLayout, tabViewPager, titleLayout, titleLinerLayout);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
