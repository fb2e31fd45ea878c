/*
 * Wraps the rank screen layout in a binding that exposes its close button, rule icon, tab strip,
 * title bar and view pager as typed fields. The inflate overloads create the tree and pass it to
 * bind, which resolves each child by id in a fixed order and throws on the first one absent.
 * fragmentWholeLayout is not a separate child: it is the same LinearLayout object as the root, so
 * both names refer to one view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout fragmentWholeLayout;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, so all arguments have already been found non-null or taken from the
   * root.
   */
  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout fragmentWholeLayout, @NonNull ImageView ivRule,
      @NonNull LinearLayout llCloseButton, @NonNull LinearLayout tabLayout,
      @NonNull RelativeLayout title, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentWholeLayout = fragmentWholeLayout;
    this.ivRule = ivRule;
    this.llCloseButton = llCloseButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout parameters are applied and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Filled from the root itself, with no lookup and no change to id, so this step can never
      // take the error path.
      LinearLayout fragmentWholeLayout = (LinearLayout) rootView;

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = (LinearLayout) rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Lookups run in this order, so if both title and viewpager are absent, the loop stops at
      // title and only its id appears in the exception.
      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the same cast above has already
      // produced fragmentWholeLayout.
      return new ActivityRankBinding((LinearLayout) rootView, closeButton, fragmentWholeLayout,
          ivRule, llCloseButton, tabLayout, title, viewpager);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // message shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
